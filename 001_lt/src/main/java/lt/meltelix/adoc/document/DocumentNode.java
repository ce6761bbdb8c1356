/*
 * Tree node that wraps its own type, holds signatures, can be written, and links upward through
 * getParent.
 */
package lt.meltelix.adoc.document;

import lt.meltelix.adoc.packaging.WritableItem;

public interface DocumentNode<F extends WritableItem>
    extends Wrapper<F>, SignatureCollection, WritableItem {
  DocumentNode<?> getParent();
}
