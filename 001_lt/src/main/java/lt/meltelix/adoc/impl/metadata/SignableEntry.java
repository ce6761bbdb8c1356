/*
 * Gives signable metadata entries an id, taken from the element when it implements Identifiable
 * and null otherwise. It resolves the signatures related to the entry through the owner's
 * container.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.Collection;

import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.impl.metadata.elements.Identifiable;
import lt.meltelix.adoc.impl.packaging.MetadataEntry;
import lt.meltelix.adoc.impl.signatures.SignatureList;

import org.apache.xmlbeans.XmlObject;

/**
 * Base class fr {@link SignableMetadataEntry} implmementations.
 *
 */
abstract class SignableEntry<F extends MetadataEntry, T extends XmlObject> extends BaseEntry<F, T> {

    public SignableEntry(F owner, T element) {
        super(owner, element);
    }

    @Override
    public String getId() {
        return (element instanceof Identifiable) ? ((Identifiable) element).getID() : null;
    }

    public boolean contains(Signature2 s) {
        // Passes the same owner, id and DOM node as getSignatures; the id is null for elements
        // that are not Identifiable.
        return SignatureList.isSignatureRelationship(owner, getId(), element.getDomNode(), s);
    }

    public Collection<Signature2> getSignatures() {
        return owner.getContainer().getSignatures().getSignaturesForRelationship(owner, getId(), element.getDomNode());
    }
}
