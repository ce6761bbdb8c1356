/*
 * Adapts RandomAccessFile to SeekableInput; its inherited readFully and seek methods satisfy the
 * interface, and size reports the file length.
 */
package lt.meltelix.pki.signatures.api.io;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SeekableFile extends RandomAccessFile implements SeekableInput {

  public SeekableFile(String name, String mode) throws FileNotFoundException {
    super(name, mode);
  }

  @Override
  public long size() throws IOException {
    return length();
  }
}
