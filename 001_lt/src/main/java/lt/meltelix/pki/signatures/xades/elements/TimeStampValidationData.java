/*
 * Wraps and creates the XAdES 1.4.1 TimeStampValidationData element, which may hold
 * CertificateValues and RevocationValues children. The two getters find and wrap those children,
 * returning null when one is missing. getValidationData turns whatever is present into an
 * ImmutableValidationContext of collected certificates and revocation data. create inserts a new
 * empty element into the parent at order 5, either by order alone or relative to a given
 * time-stamp element, and remove detaches it again. matches tests a raw element by local name and
 * namespace.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.validation.core.CollectedCertificateSource;
import lt.meltelix.pki.signatures.validation.core.ImmutableValidationContext;
import lt.meltelix.pki.signatures.validation.core.ValidationDataSet;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TimeStampValidationData extends IdentifiedElement implements TypedObject {
    static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_4_1, "TimeStampValidationData", false);

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.TimeStampValidationData_XAdES_1_4_1;
    }

    public TimeStampValidationData(Element element, String serverUrl) throws XMLSecurityException, SimpleXAdESException {
        super(element, serverUrl, ELEMENT);
    }

    /**
     * Returns null when findChild finds no CertificateValues child; a child that cannot be wrapped
     * becomes SUB_XML_INVALID_ELEM.
     */
    public CertificateValues getCertificateValues() throws SimpleXAdESException {
        ElementDescriptor ed = CertificateValues.descriptor;

        Element el = findChild(ed);
        if (el == null) {                                                                            //optional element
            return null;
        }

        try {
            return new CertificateValues(el, getBaseURI());
        } catch (XMLSecurityException ex) {
            ErrorItem error = new ErrorItem(XmlError.SUB_XML_INVALID_ELEM, ex, ed.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * Same lookup for RevocationValues, using the REVOCATION_VALUES descriptor.
     */
    public RevocationValuesElement getRevocationValues() throws SimpleXAdESException {
        ElementDescriptor ed = RevocationValuesElement.REVOCATION_VALUES;

        Element el = findChild(ed);
        if (el == null) {                                                                            //optional element
            return null;
        }

        try {
            return new RevocationValuesElement(el, getBaseURI());
        } catch (XMLSecurityException ex) {
            ErrorItem error = new ErrorItem(XmlError.SUB_XML_INVALID_ELEM, ex, ed.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * Returns the URI attribute through getAttribute, with no parsing.
     */
    public String getUri() {
        return getAttribute(getElement(), "URI");
    }

    /**
     * Each part stays null when its child is absent, so an element with neither child yields a
     * context with two null parts. Each getter runs findChild again on every call.
     */
    public ImmutableValidationContext getValidationData() throws SimpleXAdESException {
        CollectedCertificateSource certificates = null;
        CertificateValues certificateValues = getCertificateValues();
        if (certificateValues != null) {
            certificates = new CollectedCertificateSource(certificateValues.getCertificates());
        }

        ValidationDataSet revocationValues = null;
        RevocationValuesElement revocationValuesEl = getRevocationValues();
        if (revocationValuesEl != null) {
            revocationValues = revocationValuesEl.getCollections();
        }

        return new ImmutableValidationContext(certificates, revocationValues);
    }

    /**
     * Both the local name and the namespace URI must equal the descriptor's; the && stops after a
     * name mismatch.
     */
    public static boolean matches(Element element) {
        return ELEMENT.getLocalName().equals(element.getLocalName()) && ELEMENT.getNamespaceUri().equals(element.getNamespaceURI());
    }

    /**
     * No start point: the cast selects the private three-argument overload, and insertion uses the
     * order value alone.
     */
    public static TimeStampValidationData create(XadesObjectElement parent) throws SimpleXAdESException {
        return TimeStampValidationData.create(parent.getElement(), (Element) null, parent.getBaseURI());
    }

    /**
     * tsStartPoint must be non-null, since its element is read directly.
     */
    public static TimeStampValidationData create(XadesObjectElement parent, XadesObjectElement tsStartPoint) throws SimpleXAdESException {
        return TimeStampValidationData.create(parent.getElement(), tsStartPoint.getElement(), parent.getBaseURI());
    }

    private static TimeStampValidationData create(Element parent, Element tsStartPoint, String serverUrl) throws SimpleXAdESException {
        try {
            Document doc = parent.getOwnerDocument();
            Element element = createElement(
                    doc,
                    ELEMENT.getNamespaceUri(),
                    ELEMENT.getLocalName(),
                    parent);

            if (tsStartPoint == null) {
                insertElement(parent, element, getOrder());
            } else {
                // With a start point, the four-argument insertElement receives it together with
                // the order value 5.
                insertElement(parent, tsStartPoint, element, getOrder());
            }
            return new TimeStampValidationData(element, serverUrl);
        } catch (XMLSecurityException ex) {
            ErrorItem error = new ErrorItem(
                    XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                    ex,
                    ELEMENT.getLocalName(),
                    parent.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * parent must be the element's DOM parent; Node.removeChild throws a DOMException otherwise.
     */
    public void remove(XadesObjectElement parent) throws SimpleXAdESException {
        parent.getElement().removeChild(getElement());
    }

    @Override
    public String getBaseLocalName() {
        return ELEMENT.getLocalName();
    }

    public String getBaseNamespace() {
        return ELEMENT.getNamespaceUri();
    }

    public static int getOrder() {
        return 5;
    }
}
