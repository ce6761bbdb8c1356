/*
 * Document node whose package entries are typed as nested containers.
 */
package lt.meltelix.adoc.document;

import lt.meltelix.adoc.packaging.EntryCollection;

public interface Container extends DocumentNode<Container> {
  EntryCollection<Container> getContainerPackage();
}
