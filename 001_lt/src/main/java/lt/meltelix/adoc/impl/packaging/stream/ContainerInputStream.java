/*
 * Presents a DataSource as a seekable stream by keeping its own byte offset into it, since the
 * source itself holds no cursor. Every read asks the source for bytes at that offset and advances
 * the offset by what came back, while mark, reset and seek only save or overwrite it.
 */
package lt.meltelix.adoc.impl.packaging.stream;

import java.io.IOException;

import lt.meltelix.pki.signatures.api.io.SignatureInputStream;
import lt.meltelix.pki.signatures.container.data.DataSource;

public class ContainerInputStream extends SignatureInputStream {

    private DataSource container;
    private long position;
    private long markPosition;

    public ContainerInputStream(DataSource container) {
        this.container = container;
    }

    @Override
    public long length() {
        return container.length();
    }

    @Override
    public int read() throws IOException {
        int value = container.readByte(position);
        if (value >= 0)
            ++position;
        return value;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int read = container.read2(position, buffer, offset, count);
        if (read > 0)
            position += read;
        return read;
    }

    @Override
    public long skip(long count) throws IOException {
        if (count <= 0) return 0;
        // Clamps to the bytes left: length 100 at position 90 skipping 50 moves 10.
        count = Math.min(count, container.length() - position);
        position += count;
        return count;
    }

    @Override
    public int available() throws IOException {
        return (int) (container.length() - position);
    }

    @Override
    public void mark(int readLimit) {
        // readLimit is ignored; the saved offset stays usable however far the stream reads
        // afterwards.
        markPosition = position;
    }

    @Override
    public void reset() throws IOException {
        position = markPosition;
    }

    @Override
    public void seek(long newPosition) throws IOException {
        position = newPosition;
    }

    @Override
    public void close() throws IOException {
        // don't close entry's source here
    }
}
