/*
 * Wraps a forward-only InputStream and counts the bytes consumed, so mark and reset work without
 * buffering. A reset to an earlier point closes the stream, gets a new one from the subclass's
 * openStream, and skips forward to the marked position. Every consuming method therefore adds to
 * the position, and I/O failures are rethrown unchecked.
 */
package lt.meltelix.pki.signatures.container.data;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ResettableInputStream extends ByteArrayInputStream
{
    private InputStream is;
    private long position = 0;
    private long markPosition = 0;
    
    public ResettableInputStream(InputStream is) {
        super(new byte[0]);
        this.is = is;
    }


    @Override
    public int read()
    {
        try
        {
            int i = is.read();
            if (i != -1) ++position;
            return i;
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int read(byte[] b, int off, int len)
    {
        try
        {
            int readLen = is.read(b, off, len);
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
        try
        {
            byte[] bytes = is.readAllBytes();
            position += bytes.length;
            return bytes;
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public long transferTo(OutputStream out) throws IOException
    {
        long count = is.transferTo(out);
        position += count;
        return count;
    }

    @Override
    public long skip(long n) {
        try
        {
            long skip = is.skip(n);
            position += skip;
            return skip;
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int available() {
        try
        {
            return is.available();
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void mark(int readlimit) 
    {
        markPosition = position;
    }

    @Override
    public void reset() 
    {
        // Rewinding is only possible by reopening: a mark at 100 after reading to 250 reopens at 0
        // and then skips 100. When nothing was read since mark, the difference is 0 and nothing
        // happens.
        if (markPosition < position) {
            try
            {
                // A failure while closing the old stream is ignored, since the stream is replaced
                // anyway.
                is.close();
            }
            catch (IOException e)
            {
                // ignore
            }
            is = openStream();
            position = 0;
        }
        long toSkip = markPosition - position;
        // Short skips are retried; the new stream ending before the mark counts as failure.
        while (toSkip > 0)
        {
            // Goes through this class's own skip and read, so position advances as the new stream
            // is consumed.
            long skipped = skip(toSkip);
            if (skipped <= 0)
            {
                if (read() == -1)
                {
                    throw new RuntimeException("Unable to skip the necessary number of bytes");
                }
                skipped = 1;
            }
            toSkip -= skipped;
        }
    }

    @Override
    public void close() throws IOException {
        is.close();
    }

    /**
     * Must return a fresh stream over the same content from its start, because reset sets position
     * to 0 after the call.
     */
    protected abstract InputStream openStream();
}
