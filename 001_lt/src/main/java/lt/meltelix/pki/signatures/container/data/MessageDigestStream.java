/*
 * Lets stream-copying code such as transferTo compute a hash: every byte written is fed to the
 * wrapped MessageDigest, and nothing is stored.
 */
package lt.meltelix.pki.signatures.container.data;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

public class MessageDigestStream extends OutputStream
{
    private MessageDigest digest;

    public MessageDigestStream(MessageDigest digest)
    {
        this.digest = digest;
    }

    @Override
    public void write(int i) throws IOException {
        digest.update((byte)i);
    }

    @Override
    public void write(byte[] b) throws IOException
    {
        digest.update(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException
    {
        digest.update(b, off, len);
    }

    /**
     * Returns the hash of everything written so far; MessageDigest.digest also resets the digest
     * for reuse.
     */
    public byte[] finish()
    {
        return digest.digest();
    }
}
