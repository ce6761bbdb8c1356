package lt.meltelix.pki.signatures.container.data;

import java.io.Closeable;
import java.io.IOException;

/**
 * A generalised data source implementation that can be used to express
 * streams of data that can be queried multiple times.
 *
 */
public interface DataSource extends Closeable
{
    /**
     * Returns the byte at the absolute offset as 0..255, or -1 past the end; reads do not move any
     * position.
     */
    int readByte(long offset) throws IOException;

    /**
     * Like InputStream.read but at an absolute offset; returns the count copied or -1 at or past
     * the end.
     */
    int read2(long offset, byte[] data, int off, int len) throws IOException;

    /**
     * Return the length of the data captured by this data source.
     *
     * @return data source length in bytes
     */
    long length();
}
