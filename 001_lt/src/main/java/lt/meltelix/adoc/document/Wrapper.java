/*
 * Gives access to the writable item an object wraps.
 */
package lt.meltelix.adoc.document;

import lt.meltelix.adoc.packaging.WritableItem;

public interface Wrapper<F extends WritableItem> {
  F getElement();
}
