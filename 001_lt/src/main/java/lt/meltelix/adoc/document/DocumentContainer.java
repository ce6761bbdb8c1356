/*
 * Top document node, with separate entry collections for nested containers and for envelopes.
 */
package lt.meltelix.adoc.document;

import lt.meltelix.adoc.packaging.EntryCollection;

public interface DocumentContainer extends DocumentNode<DocumentContainer> {
  EntryCollection<Container> getContainerPackage();

  EntryCollection<Envelope> getEnvelopePackage();
}
