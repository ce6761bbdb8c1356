/*
 * Wraps and creates the XAdES 1.3.2 SigningTime property, whose element holds the signing moment
 * as text. create formats the holder's time with DomUtils.formatDate and hands the string to
 * createWithValue. createWithValue builds the element, adds the text, inserts it into the parent
 * at order 5 and wraps it. Reading goes the other way: getSigningTime parses the element's text
 * with parseDate, and getSigningDate converts that Calendar to a Date.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.Calendar;
import java.util.Date;

import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.elements.model.SigningTimeHolder;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SigningTime extends XadesObjectElement implements TypedObject {
    static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "SigningTime", false);

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.SigningTime_XAdES_1_3_2;
    }

    public SigningTime(Element element, String serverUrl) throws XMLSecurityException, SimpleXAdESException {
        super(element, serverUrl, ELEMENT);
    }

    /**
     * The text is read from the DOM on every call, so no value is cached; the local name is passed
     * to parseDate together with the text.
     */
    public Calendar getSigningTime() throws SimpleXAdESException {
        String timeStr = getTextValue(getElement());
        return parseDate(timeStr, ELEMENT.getLocalName());
    }

    /**
     * Calendar.getTime gives the same instant as a Date.
     */
    public Date getSigningDate() throws SimpleXAdESException {
        return getSigningTime().getTime();
    }

    /**
     * Uses the wrapped parent's DOM element and base URI.
     */
    static SigningTime create(XadesObjectElement parent,
                              SigningTimeHolder signingTime) throws SimpleXAdESException {
        return SigningTime.create(parent.getElement(), parent.getBaseURI(), signingTime);
    }

    private static SigningTime create(Element parent, String serverUrl,
                                      SigningTimeHolder signingTime) throws SimpleXAdESException {
        // signingTime.getSigningTime() must be non-null. The value is formatted by
        // DomUtils.formatDate, and getSigningTime() later parses it back, so the two formats must
        // stay in step.
        return createWithValue(parent, serverUrl, DomUtils.formatDate(signingTime.getSigningTime().getTime()));
    }

    private static SigningTime createWithValue(Element parent, String serverUrl,
                                               String sigTimeValue) throws SimpleXAdESException {
        try {
            Document doc = parent.getOwnerDocument();
            Element element = createElement(
                    doc,
                    ELEMENT.getNamespaceUri(),
                    ELEMENT.getLocalName(),
                    parent);
            // The text node is added before insertion, so the element is complete when it enters
            // the parent.
            element.appendChild(doc.createTextNode(sigTimeValue));

            // insertElement gets the order value 5 from getOrder().
            insertElement(parent, element, getOrder());
            return new SigningTime(element, serverUrl);
        } catch (XMLSecurityException ex) {
            // Only XMLSecurityException is converted, and the error names SigningTime and the
            // parent.
            ErrorItem error = new ErrorItem(
                    XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                    ex,
                    ELEMENT.getLocalName(),
                    parent.getLocalName());
            throw new SimpleXAdESException(error);
        }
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
