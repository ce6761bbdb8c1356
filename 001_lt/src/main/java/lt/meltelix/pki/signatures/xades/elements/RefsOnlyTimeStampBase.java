/*
 * Common abstract parent of the two RefsOnly time-stamp wrappers. It only forwards the descriptor,
 * the time-stamp type and the validation data to ReferencingElement.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public abstract class RefsOnlyTimeStampBase extends ReferencingElement {

    /**
     * Package-private, so only classes in this package can extend it. Each subclass supplies its
     * own descriptor and TimeStampType.
     */
    RefsOnlyTimeStampBase(
        Element element,
        String baseUri,
        ElementDescriptor descriptor,
        TimeStampType refsOnlyType,
        TimeStampValidationData timeStampValidationData
    ) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, descriptor, refsOnlyType, timeStampValidationData);
    }
}
