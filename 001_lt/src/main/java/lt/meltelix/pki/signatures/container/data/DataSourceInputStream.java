/*
 * Presents a DataSource as a sequential, markable stream that keeps its own read position. The
 * DataSource methods it also implements pass absolute-offset reads straight to the wrapped source
 * and leave that position alone. The inherited empty array is never read, because every reading
 * method is overridden to go through the source. I/O failures are rethrown unchecked, since those
 * overrides cannot declare IOException.
 */
package lt.meltelix.pki.signatures.container.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DataSourceInputStream extends ByteArrayInputStream implements DataSource
{

    private DataSource source;
    private long position;
    private long markPosition;
    
    public DataSourceInputStream(DataSource source) {
        super(new byte[0]);
        this.source = source;
    }

    @Override
    public int read()
    {
        try {
            int i = source.readByte(position);
            if (i > -1)
            {
                ++position;
            }
            return i;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    @Override
    public int read(byte[] b, int off, int len)
    {
        try
        {
            // The position advances only by the bytes actually delivered, so a -1 at the end
            // leaves it unchanged.
            int readLen = source.read2(position, b, off, len);
            if (readLen > 0)
            {
                position += readLen;
            }
            return readLen;
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] readAllBytes()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            transferTo(out);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }

    @Override
    public long transferTo(OutputStream out) throws IOException
    {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        // Stops at the first read that returns 0 or -1; the source reports -1 once the position
        // reaches its length.
        while ((n = read(buffer, 0, buffer.length)) > 0)
        {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }

    @Override
    public long skip(long n) {
        if (n <= 0) {
            return 0;
        }
        // Clamps to the bytes left: with length 100 and position 90, skip(20) moves 10 and returns
        // 10.
        long skip = Math.min(n, source.length() - position);
        position += skip;
        return skip;
    }

    @Override
    public int available() {
        return (int) (source.length() - position);
    }

    @Override
    public boolean markSupported() 
    {
        return true;
    }

    @Override
    public void mark(int readlimit) 
    {
        // readlimit is ignored because rewinding only restores a number. reset returns to this
        // position, or to 0 if mark was never called.
        markPosition = position;
    }

    @Override
    public synchronized void reset() 
    {
        position = markPosition;
    }

    @Override
    public void close() throws IOException {
        
    }

    @Override
    public int readByte(long offset) throws IOException
    {
        return source.readByte(offset);
    }

    @Override
    public int read2(long offset, byte[] data, int off, int len) throws IOException
    {
        return source.read2(offset, data, off, len);
    }

    @Override
    public long length()
    {
        return source.length();
    }

}
