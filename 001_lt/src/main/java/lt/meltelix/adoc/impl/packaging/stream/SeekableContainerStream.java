/*
 * Serves reads of one container entry through whichever stream activeStream points at, starting in
 * counting mode unless the caller passed a DataSource. seek, mark and reset decide on each call
 * whether the counting stream can still serve them. When it cannot, openContainerStream switches
 * for good to a ContainerInputStream over a DataSource, carrying over the current offset and mark.
 * close releases whichever streams and source are held at that point.
 */
package lt.meltelix.adoc.impl.packaging.stream;

import java.io.IOException;
import java.io.InputStream;

import lt.meltelix.adoc.impl.packaging.AdocContainer;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;
import lt.meltelix.pki.signatures.container.data.DataSource;
import lt.meltelix.pki.signatures.container.data.DataSourceFactory;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.CountingInputStream;

/**
 * Seekable input stream over a container entry.
 * <p>A plain input stream is read through a counting stream for as long as
 * possible. When it has to seek backwards, reset to an earlier mark or cannot
 * skip far enough, the entry is re-opened as a {@link DataSource} and read
 * from there. A {@link DataSource} given directly is used without re-opening.</p>
 */
public class SeekableContainerStream extends SignatureInputStream {

    private AdocContainer container;
    private String entryName;
    private DataSource containerSource;
    private ContainerInputStream containerStream;
    private CountingInputStream countingStream;
    private InputStream activeStream;
    /**
     * Entry size taken from the container once; available() in counting mode is derived from it.
     */
    private long length;
    /**
     * Used only in counting mode; in DataSource mode ContainerInputStream keeps its own mark.
     */
    private long markPosition;

    public SeekableContainerStream(InputStream stream, AdocContainer container, String entryName) {
        this.container = container;
        this.entryName = entryName;
        this.length = container.getEntrySize(entryName);

        if (stream instanceof DataSource) {
            containerSource = (DataSource) stream;
            containerStream = new ContainerInputStream(containerSource);
            activeStream = containerStream;
        } else {
            countingStream = new CountingInputStream(stream);
            activeStream = countingStream;
        }
    }

    @Override
    public long length() {
        return length;
    }

    @Override
    public void seek(long position) throws IOException {

        // In counting mode a forward seek is a skip, and a zero difference does nothing; e.g. at
        // byte 100, seek(160) skips 60 and re-opens only if fewer than 60 were skipped, while
        // seek(40) always re-opens.
        if (containerStream != null) {
            containerStream.seek(position);
        } else {
            // try to skip from the current position
            long difference = position - countingStream.getByteCount();

            // skip if skipping is possible
            if (difference > 0 && countingStream.skip(difference) != difference) {
                // re-open and skip
                openContainerStream().seek(position);
            }

            // failing back -> open and seek
            else if (difference < 0) {
                openContainerStream().seek(position);
            }

        }
    }

    @Override
    public int read() throws IOException {
        return activeStream.read();
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return activeStream.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return activeStream.read(buffer, offset, count);
    }

    @Override
    public long skip(long count) throws IOException {
        return activeStream.skip(count);
    }

    @Override
    public int available() throws IOException {
        if (containerStream != null) {
            return containerStream.available();
        } else {
            // Capped so the int cast cannot wrap: 5 000 000 000 bytes left reports
            // Integer.MAX_VALUE.
            return (int) Math.min(length - countingStream.getByteCount(), Integer.MAX_VALUE);
        }
    }

    @Override
    public void close() throws IOException {
        if (activeStream != null)
            activeStream.close();
        // The source is closed here whether it was handed in or created by openContainerStream,
        // since ContainerInputStream.close leaves it open.
        if (containerSource != null)
            containerSource.close();
        // With every field null, a second close does nothing.
        containerSource = null;
        containerStream = null;
        countingStream = null;
        activeStream = null;
    }

    @Override
    public void mark(int readLimit) {
        if (containerStream != null) {
            containerStream.mark(readLimit);
        } else {
            this.markPosition = countingStream.getByteCount();
        }
    }

    @Override
    public void reset() throws IOException {
        if (containerStream != null) {
            containerStream.reset();
        } else if (countingStream.getByteCount() != markPosition) {
            openContainerStream().reset();
        }
    }

    // open after reset() or after an illegal seek()
    private ContainerInputStream openContainerStream() throws IOException {
        // The switch happens at most once; afterwards every call takes this early return.
        if (containerStream != null)
            return containerStream;

        assert activeStream == countingStream;
        assert containerSource == null;

        // Captured before the counting stream is closed, so the new stream resumes at the same
        // byte.
        long byteCount = countingStream.getByteCount();
        IOUtils.closeQuietly(countingStream);
        countingStream = null;
        InputStream stream = this.container.getInputStream(this.entryName);
        try {
            containerSource = DataSourceFactory.getInstance().create(stream);
        } finally {
            // The raw entry stream is closed once the DataSource is built from it, and also when
            // building fails.
            stream.close();
        }
        containerStream = new ContainerInputStream(containerSource);
        activeStream = containerStream;
        // Moves the counting-mode mark over: seek to it, mark there, then seek back to the current
        // offset. A mark of 0 needs no move because ContainerInputStream's mark also starts at 0.
        if (markPosition > 0) {
            containerStream.seek(markPosition);
            containerStream.mark(-1);
        }
        containerStream.seek(byteCount);
        return containerStream;
    }
}
