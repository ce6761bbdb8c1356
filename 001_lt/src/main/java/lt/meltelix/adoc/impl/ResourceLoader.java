/*
 * Opens a classpath resource relative to this class and throws a RuntimeException naming the
 * resource when it is missing, so callers never receive null.
 */
package lt.meltelix.adoc.impl;

import java.io.InputStream;
import java.text.MessageFormat;

public final class ResourceLoader {
  public static InputStream loadResource(String resource) {
    InputStream stream = ResourceLoader.class.getResourceAsStream(resource);
    if (stream == null) {
      throw new RuntimeException(MessageFormat.format("Resource {0} not found", resource));
    }
    return stream;
  }
}
