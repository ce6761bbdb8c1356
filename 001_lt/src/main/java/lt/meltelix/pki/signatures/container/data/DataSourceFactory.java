/*
 * Buffers an input stream into a DataSource that can be read repeatedly at any offset. create
 * keeps inputs shorter than 64 chunks of 4096 bytes as a chunk list in memory and spills larger
 * ones to a temporary file. The other two factory methods always copy to a temporary file, and one
 * of them also opens that file as a zip archive. Every temporary-file source goes into a weak map,
 * so the shutdown hook of the single shared factory can close it and delete its file, while
 * sources their callers drop can still be collected.
 */
package lt.meltelix.pki.signatures.container.data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.WeakHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import lt.meltelix.pki.signatures.api.io.PemUtils;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.util.zip.ZipArchive;
import lt.meltelix.pki.signatures.util.zip.ZipFileArchive;

/**
 * Factory for {@link DataSource} implementations that keep the data read
 * from an {@link InputStream} either in memory or in a temporary file.
 */
public final class DataSourceFactory
{
    private static final Log log = Log.of();

    private static DataSourceFactory instance = null;

    /**
     * Keys are the registered temporary-file sources and the values are unused; because the keys
     * are weak, the map does not keep a source alive after its caller drops it.
     */
    private WeakHashMap<TempFileSource, Object> sources = new WeakHashMap<>();

    //
    // Various implementations of DataSource below. All of them have the same
    // general approach to readByte(), read2() and length(), while the very
    // matter of copying content differs.

    private static class MemoryChunkSource implements DataSource
    {
        private static final int CHUNK_SIZE = 4096;

        private List<byte[]> chunks;
        private int lastChunkLength;

        private MemoryChunkSource(List<byte[]> chunks, int lastChunkLength)
        {
            this.chunks = chunks;
            this.lastChunkLength = lastChunkLength;
        }

        @Override
        public int readByte(long position) throws IOException
        {
            // Maps an absolute position to a chunk and an offset inside it: position 5000 gives
            // chunk 1, offset 904. Positions in the unfilled tail of the last chunk read as -1.
            int chunkNo = (int)position / CHUNK_SIZE;
            int off = (int)position - CHUNK_SIZE * chunkNo;
            if (chunkNo >= chunks.size() || (chunkNo == chunks.size() - 1 && off >= lastChunkLength))
            {
                return -1;
            }
            return chunks.get(chunkNo)[off] & 0xFF;
        }

        @Override
        public int read2(long position, byte[] b, int off, int len) throws IOException
        {
            if (b == null) 
            {
                throw new NullPointerException();
            } else if (off < 0 || len < 0 || off + len > b.length || off + len < 0) {
                throw new IndexOutOfBoundsException();
            }

            // Clamps the request to the bytes left, so with 8292 bytes stored, a read of 500 at
            // position 8000 copies 292.
            long size = length();
            if (position >= size || position < 0) {
                return -1;
            }
            if (position + len > size) {
                len = (int)(size - position);
            }
            if (len <= 0) {
                return 0;
            }

            int startchunk = (int)position / CHUNK_SIZE;
            int startoff = (int)position - CHUNK_SIZE * startchunk;

            copyChunks(startchunk, startoff, b, off, len);
            return len;
        }

        /**
         * Copies across chunk boundaries. The first copy starts at chunkoff and stops at the chunk
         * end, and later copies start at offset 0 of the next chunk until len is used up; read2
         * clamps len first, so no chunk past the end is touched.
         */
        private void copyChunks(int chunk, int chunkoff, byte[] b, int off, int len)
        {
            while (len != 0)
            {
                int copylen = Math.min(CHUNK_SIZE - chunkoff, len);
                System.arraycopy(chunks.get(chunk), chunkoff, b, off, copylen);
                off += copylen;
                len -= copylen;
                ++chunk;
                chunkoff = 0;
            }
        }

        @Override
        public long length()
        {
            // Counts the full chunks plus the filled part of the last one: 3 chunks with
            // lastChunkLength 100 give 2 * 4096 + 100 = 8292, and an empty input leaves one chunk
            // of length 0.
            return (chunks.size() - 1) * CHUNK_SIZE + lastChunkLength;
        }

        @Override
        public void close() throws IOException
        {
            chunks = null;
        }
    }

    /**
     * Keeps the data in a temporary file, written either in one pass by copyFrom or piecewise
     * through the private write methods, and read by seeking a lazily opened RandomAccessFile.
     */
    public static class TempFileSource implements DataSource
    {
        protected File file;
        private RandomAccessFile raf;

        protected TempFileSource() throws IOException
        {
            // The file is created empty here; deleteOnExit covers the case where close never runs.
            file = File.createTempFile("adoc", null);
            file.deleteOnExit();
            log.debug("Created temporary file {0}", file.getName());
        }

        protected void copyFrom(InputStream is) throws IOException
        {
            try (FileOutputStream tempFileOs = new FileOutputStream(file))
            {
                PemUtils.copy(is, tempFileOs);
            }
        }

        /**
         * Opens the file in read-write mode on first use, so writes, reads and length all share
         * one handle, created by whichever of them runs first.
         */
        private void ensureOpen() throws IOException
        {
            if (raf == null)
            {
                raf = new RandomAccessFile(file, "rw");
            }
        }

        private void write(byte[] data) throws IOException
        {
            ensureOpen();
            raf.write(data);
        }

        private void write(byte[] data, int offset, int len) throws IOException
        {
            ensureOpen();
            raf.write(data, offset, len);
        }

        @Override
        public int readByte(long position) throws IOException
        {
            ensureOpen();
            // Each read seeks first because every other read and write moves the shared handle's
            // file pointer; at or past the end, RandomAccessFile returns -1.
            raf.seek(position);
            return raf.read();
        }

        @Override
        public int read2(long position, byte[] data, int offset, int len) throws IOException
        {
            ensureOpen();
            raf.seek(position);
            return raf.read(data, offset, len);
        }

        @Override
        public long length()
        {
            // The interface's length cannot throw, so an I/O failure while opening or sizing the
            // file is rethrown unchecked.
            try
            {
                ensureOpen();
                return raf.length();
            }
            catch (IOException e)
            {
                throw new RuntimeException(e);
            }
        }

        @Override
        public synchronized void close() throws IOException
        
        {
            try
            {
                PemUtils.close(raf, null);
                raf = null;
            } finally {
                // The file reference is cleared only after a successful delete, so a repeated
                // close, including the one from finalize, tries the delete again.
                if (file != null)
                {
                    if (file.delete())
                    {
                        file = null;
                    } else {
                        log.error("Failed to delete temporary file {0}", file.getName());
                    }
                }
            }
        }

        /**
         * Closes the source when it is garbage-collected, which covers sources their caller never
         * closed.
         */
        @Override
        protected void finalize() throws Throwable
        {
            try {
                close();
            } finally {
                super.finalize();
            }
        }
    }

    /**
     * A temporary-file source whose content is also exposed as a zip archive. The zip methods
     * delegate to the archive that copyFrom opens, so they can be used only after copyFrom.
     */
    public static class ZipTempFileSource extends TempFileSource implements ZipArchive
    {
        private ZipFileArchive archive;

        protected ZipTempFileSource() throws IOException
        {
        }

        @Override
        protected void copyFrom(InputStream is) throws IOException
        {
            super.copyFrom(is);
            archive = new ZipFileArchive(new ZipFile(file));
        }

        @Override
        public ZipEntry getEntry(String name)
        {
            return archive.getEntry(name);
        }

        @Override
        public InputStream getInputStream(ZipEntry entry) throws IOException
        {
            return archive.getInputStream(entry);
        }

        @Override
        public Enumeration<? extends ZipEntry> entries()
        {
            return archive.entries();
        }

        @Override
        public String getName()
        {
            return archive.getName();
        }

        /**
         * The archive is closed before the base class deletes the file, because the ZipFile keeps
         * the file open.
         */
        @Override
        public void close() throws IOException
        {
            try {
                PemUtils.close(archive, null);
                archive = null;
            } finally {
                super.close();
            }
        }
    }

    //
    // Actual factory implementation follows

    private DataSourceFactory()
    {
        // The shutdown hook closes every source still registered and logs failures as warnings
        // instead of stopping. A security manager may refuse the hook, in which case only
        // deleteOnExit remains.
        try {
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                for (DataSource ds : sources.keySet())
                {
                    PemUtils.close(ds, log::warn);
                }
            }));
        } catch (SecurityException e) {
            log.warn("No additional temporary file cleanup will be done on shutdown " +
                  "because of: {0}", e);
        }
    }

    /**
     * Creates the one shared factory lazily on the first call, so the shutdown hook is installed
     * once.
     */
    public static DataSourceFactory getInstance()
    {
        if (instance == null)
        {
            instance = new DataSourceFactory();
        }
        return instance;
    }

    /**
     * Provides a {@link DataSource} for the data provided through {@code is},
     * choosing the best implementation depending on the size of the input stream.
     *
     * @param is input data stream
     * @return suitable data source that can be queried multiple times
     * @throws IOException if reading the stream or writing the temporary file fails
     */
    public DataSource create(InputStream is) throws IOException
    {
        byte[] chunk;
        int chunkLen;
        int nchunks = 0;

        List<byte[]> chunks = new ArrayList<>();
        // Reads the stream into fresh 4096-byte chunks, filling each completely unless the stream
        // ends. For 10000 bytes the chunks hold 4096, 4096 and 1808 bytes, and a memory source is
        // returned; exactly 8192 bytes end with an empty third chunk, which lastChunkLength 0
        // accounts for.
        while (true)
        {
            chunk = new byte[MemoryChunkSource.CHUNK_SIZE];
            chunks.add(chunk);
            ++nchunks;

            chunkLen = 0;
            while (chunkLen < MemoryChunkSource.CHUNK_SIZE)
            {
                int bytesRead = is.read(chunk, chunkLen, MemoryChunkSource.CHUNK_SIZE - chunkLen);
                if (bytesRead < 0)
                {
                    break;
                }
                chunkLen += bytesRead;
            }

            if (chunkLen < MemoryChunkSource.CHUNK_SIZE)
            {
                // The data we have ran out before filling a whole chunk, so we can use
                // the memory-based alternative.
                return new MemoryChunkSource(chunks, chunkLen);
            }

            // After 64 full chunks (262144 bytes), reading stops and the data moves to a temporary
            // file, even when the stream ends exactly there.
            if (nchunks == 64) // 256kb
            {
                break;
            }
        }

        // all chunks are written to the file first, so the last one can be reused as a read buffer
        TempFileSource tfs = new TempFileSource();
        // The source is registered before any write, so a failure while copying still leaves the
        // file to the shutdown cleanup.
        sources.put(tfs, null);
        for (byte[] ch : chunks)
        {
            tfs.write(ch);
        }
        int len;
        while (-1 != (len = is.read(chunk)))
        {
            tfs.write(chunk, 0, len);
        }
        return tfs;
    }

    public TempFileSource createTempFileSource(InputStream inputStream) throws IOException
    {
        TempFileSource tempFileSource = new TempFileSource();
        sources.put(tempFileSource, null);
        tempFileSource.copyFrom(inputStream);
        return tempFileSource;
    }

    /**
     * Works like createTempFileSource, except that copyFrom also opens the copied file as a zip
     * archive; an input that is not a valid zip therefore fails here, after the file is
     * registered.
     */
    public ZipTempFileSource createZipSource(InputStream inputStream) throws IOException
    {
        ZipTempFileSource zipTempFileSource = new ZipTempFileSource();
        sources.put(zipTempFileSource, null);
        zipTempFileSource.copyFrom(inputStream);
        return zipTempFileSource;
    }

}
