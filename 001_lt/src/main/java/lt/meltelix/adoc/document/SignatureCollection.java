/*
 * Anything that holds signatures: a membership test plus a listing.
 */
package lt.meltelix.adoc.document;

import java.util.Collection;

public interface SignatureCollection {
  boolean contains(Signature2 signature);

  Collection<Signature2> getSignatures();
}
