/*
 * Serves random-access reads over a byte array held by reference; offsets at or past the end read
 * as -1 rather than failing, and close has nothing to release.
 */
package lt.meltelix.pki.signatures.container.data;

import java.io.IOException;

public class ByteArraySource implements DataSource
{
    private byte[] data;

    public ByteArraySource(byte[] data)
    {
        this.data = data;
    }

    @Override
    public int readByte(long offset) throws IOException
    {
        return offset < data.length ? data[(int)offset] & 0xFF : -1;
        
    }

    /**
     * Copies at most len bytes from the absolute offset and clamps to the array end. For example,
     * a 10-byte array with offset 8 and len 5 copies 2 bytes and returns 2, while an offset
     * outside the array returns -1.
     */
    @Override
    public int read2(long offset, byte[] b, int off, int len) throws IOException
    {
        if (b == null) 
        {
            throw new NullPointerException();
        } else if (off < 0 || len < 0 || off + len > b.length || off + len < 0) 
        {
            throw new IndexOutOfBoundsException();
        }

        if (offset >= data.length || offset < 0) 
        {
            return -1;
        }
        if (offset + len > data.length) 
        {
            len = (int)(data.length - offset);
        }
        if (len <= 0) 
        {
            return 0;
        }
        System.arraycopy(data, (int)offset, b, off, len);
        offset += len;
        return len;
    }

    @Override
    public long length()
    {
        return data.length;
    }

    @Override
    public void close() throws IOException
    {
    }

}
