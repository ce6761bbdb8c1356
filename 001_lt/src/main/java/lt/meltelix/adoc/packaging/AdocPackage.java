/*
 * A package handle that must be closed after use, through Closeable.
 */
package lt.meltelix.adoc.packaging;

import java.io.Closeable;

public interface AdocPackage extends Closeable {

}
