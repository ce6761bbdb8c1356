/*
 * Adds no behaviour to ReferencingElement beyond a constructor that passes every argument through,
 * plus a static getVersion.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public abstract class TimestampBaseElement extends ReferencingElement {
    TimestampBaseElement(Element element, String baseURI, ElementDescriptor elementSpec, TimeStampType scope, TimeStampValidationData timeStampValidationData)
            throws XMLSecurityException, SimpleXAdESException
    {
        super(element, baseURI, elementSpec, scope, timeStampValidationData);
    }

    /**
     * Returns the constant 5 for every caller; no instance state is involved.
     */
    public static int getVersion() {
        return 5;
    }
}
