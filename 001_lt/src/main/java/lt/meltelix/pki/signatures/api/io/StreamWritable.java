/*
 * Lambda-friendly contract for content that writes itself into a given stream.
 */
package lt.meltelix.pki.signatures.api.io;

import java.io.IOException;
import java.io.OutputStream;

@FunctionalInterface
public interface StreamWritable {
  
  void writeTo(OutputStream outputStream) throws IOException;
}
