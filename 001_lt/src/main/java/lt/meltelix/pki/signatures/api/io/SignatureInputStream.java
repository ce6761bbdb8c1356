/*
 * An abstract random-access input stream: subclasses supply seek and length, and this class
 * derives size from length and reads exact byte counts on top of read.
 */
package lt.meltelix.pki.signatures.api.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public abstract class SignatureInputStream extends InputStream implements SeekableInput {

  @Override
  public final boolean markSupported() {
    return true;
  }

  @Override
  public abstract void seek(long position) throws IOException;

  /**
   * Length of the whole stream in bytes.
   */
  public abstract long length();

  @Override
  public long size() {
    return length();
  }

  @Override
  public void readFully(byte[] buffer) throws IOException {
    readFully(buffer, 0, buffer.length);
  }

  @Override
  public void readFully(byte[] buffer, int bufferOffset, int bufferSize) throws IOException {
    int count = 0;
    // Loops because read may return fewer bytes than asked; reaching end of stream first throws
    // EOFException, as when 10 bytes are asked with 6 left.
    do {
      int r = read(buffer, bufferOffset + count, bufferSize - count);
      if (r < 0) {
        throw new EOFException();
      }
      count += r;
    } while (count < bufferSize);
  }
}
