/*
 * Reads and writes a XAdES 1.3.2 ResponderID. The readers return the text of the ByName or ByKey
 * child, or null when that child is absent. create fills in one child from the OCSP response data:
 * the name is preferred, and the key hash is used only when there is no name but a key exists.
 * With neither present, creation fails with an error that names both options. OCSP exceptions keep
 * their own ErrorItem, while XML errors become SUB_XML_ELEMENT_CREATION_FAILED.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.services.ocsp.OwnOCSPException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ResponderIdElement extends XadesObjectElement {
    /**
     * The element name and namespace checked by the constructor and used when building.
     */
    static final ElementDescriptor RESPONDER_ID = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2,
            "ResponderID",
            true
    );

    public ResponderIdElement(Element child, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        super(child, baseUri, RESPONDER_ID);
    }

    /**
     * Name form of the responder identity. create writes it whenever the response data has a
     * responder name.
     */
    private static final ElementDescriptor BY_NAME = new ElementDescriptor(
        ElementDescriptor.Namespace.XAdES_1_3_2,
        "ByName",
        false
    );

    /**
     * Returns null when there is no ByName child, as happens for a key-identified responder;
     * otherwise returns the child's text.
     */
    public String getByName() throws SimpleXAdESException {
        Element byName = findChild(BY_NAME);
        if (byName == null) {
            return null;
        }
        return getTextValue(byName);
    }

    private static final ElementDescriptor BY_KEY = new ElementDescriptor(
        ElementDescriptor.Namespace.XAdES_1_3_2,
        "ByKey",
        false
    );

    /**
     * Same null-on-absence rule as getByName. The text is the value that create wrote from the
     * responder key hash.
     */
    public String getByKey() throws SimpleXAdESException {
        Element byKey = findChild(BY_KEY);
        if (byKey == null) {
            return null;
        }
        return getTextValue(byKey);
    }

    /**
     * The tsId argument is used only as the base URI of the returned wrapper.
     */
    public static ResponderIdElement create(
        Element element, String tsId, OcspResponseData e
    ) throws SimpleXAdESException {

        try {
            Document document = element.getOwnerDocument();
            Element newElement = createElement(
                document,
                RESPONDER_ID.getNamespaceUri(),
                RESPONDER_ID.getLocalName(),
                element
            );

            String name = e.getResponderName();
            Element child;

            // The name takes precedence: a response with both a name and a key gets only ByName.
            if (name != null) {
                child = createElement(
                    document,
                    BY_NAME.getNamespaceUri(),
                    BY_NAME.getLocalName(),
                    newElement
                );
                child.appendChild(document.createTextNode(name));
            } else if (e.getResponderKey() != null) {
                child = createElement(
                    document,
                    BY_KEY.getNamespaceUri(),
                    BY_KEY.getLocalName(),
                    newElement
                );
                child.appendChild(document.createTextNode(e.getResponderKeyHash()));
            } else {
                // This ErrorItem is built from plain strings rather than a cause. The last value
                // names both acceptable children as "ByName / ByKey".
                ErrorItem error = new ErrorItem(
                    ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                    RESPONDER_ID.getLocalName(),
                    element.getLocalName(),
                    BY_NAME.getLocalName() + " / " + BY_KEY.getLocalName()
                );
                throw new SimpleXAdESException(error);
            }

            // The child is attached to the ResponderID at depth 10 first, and the ResponderID is
            // inserted into the parent at depth 9 only after that.
            insertElement(newElement, child, getDepth() + 1);
            insertElement(element, newElement, getDepth());

            return new ResponderIdElement(newElement, tsId);
        } catch (OwnOCSPException exception) {
            // The OCSP exception's own ErrorItem is reused, and the exception's stack trace is
            // captured on it, so the original error code is kept.
            ErrorItem error = exception.getError();
            error.captureStackTrace(exception);
            throw new SimpleXAdESException(error);
        } catch (XMLSecurityException exception) {
            ErrorItem error = new ErrorItem(
                ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                exception,
                new Object[]{RESPONDER_ID.getLocalName(), element.getLocalName()}
            );
            throw new SimpleXAdESException(error);
        }
    }

    @Override
    public String getBaseLocalName() {
        return RESPONDER_ID.getLocalName();
    }

    public String getBaseNamespace() {
        return RESPONDER_ID.getNamespaceUri();
    }

    public static int getDepth() {
        // Depth 9, deeper than the depth-5 properties, since ResponderID sits inside the OCSP
        // reference structures.
        return 9;
    }
}
