/*
 * Closeable byte source of known size, read by seeking to a position and then filling all or part
 * of a buffer.
 */
package lt.meltelix.pki.signatures.api.io;

import java.io.Closeable;
import java.io.IOException;

public interface SeekableInput extends Closeable {

  long size() throws IOException;

  void readFully(byte[] buffer) throws IOException;

  void readFully(byte[] buffer, int bufferOffset, int bufferSize) throws IOException;

  void seek(long position) throws IOException;
}
