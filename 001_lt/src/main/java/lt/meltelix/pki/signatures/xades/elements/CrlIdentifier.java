/*
 * Reads and writes a CRLIdentifier element that holds a CRL's issuer DN, issue time and optional
 * number. The getters locate each child by its descriptor and convert its text. create builds the
 * element from CrlData, fills the children, and only then inserts it into the given context at
 * order 8.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.math.BigInteger;
import java.util.Calendar;

import lt.meltelix.pki.signatures.services.crl.OwnCRLException;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <pre>
 * <xs:element name="CRLIdentifier"/>
 * </pre>
 */
public class CrlIdentifier extends XadesObjectElement {

    static final ElementDescriptor descriptor = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2, "CRLIdentifier", false);

    /**
     * Constructor of the class
     *
     * @param element
     * @throws XMLSecurityException
     * @throws SimpleXAdESException
     */
    public CrlIdentifier(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, descriptor);
    }

    /**
     * @return the URI attribute, or null when absent
     */
    public String getUri() {
        return getAttribute(getElement(), "URI");
    }

    private static final ElementDescriptor issuerDescriptor = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2, "Issuer", true);

    /**
     * @return issuer dn
     * @throws SimpleXAdESException if operation fails
     */
    public String getIssuer() throws SimpleXAdESException {
        // Returns the Issuer text as written; CrlRef compares it as a DN rather than as a plain
        // string.
        return getTextValue(findChild(issuerDescriptor));
    }

    private static final ElementDescriptor issueTimeDescriptor = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2, "IssueTime", true);

    /**
     * @return issue time
     * @throws SimpleXAdESException if operation fails
     */
    public Calendar getIssueTime() throws SimpleXAdESException {
        ElementDescriptor desc = issueTimeDescriptor;
        // The child text is parsed as a date, with the local name IssueTime passed along for error
        // reporting.
        return parseDate(getTextValue(findChild(desc)), desc.getLocalName());
    }

    private static final ElementDescriptor numberDescriptor = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2, "Number", false);

    /**
     * @return CRL number, or null if absent
     * @throws SimpleXAdESException if operation fails
     */
    public BigInteger getNumber() throws SimpleXAdESException {
        ElementDescriptor desc = numberDescriptor;
        Element val = findChild(desc);
        // An absent Number child is not an error; the null result lets callers skip the number
        // check.
        if (val == null)
            return null;
        String txt = getTextValue(val);
        try {
            // Text such as 12a fails BigInteger parsing and is reported as an invalid Number
            // element instead of a NumberFormatException.
            return new BigInteger(txt);

        } catch (NumberFormatException e) {
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, desc.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * @param context    element in which new element will be added.
     * @param baseUri    base URI of given element.
     * @param crlDataSrc source of the CRL data.
     * @return new class instance
     * @throws SimpleXAdESException if operation fails
     */
    public static CrlIdentifier create(Element context, String baseUri, CrlData crlDataSrc) throws SimpleXAdESException {
        try {
            Document document = context.getOwnerDocument();
            // The identifier element is assembled fully, children included, before it is inserted
            // into context.
            Element parentChild = createElement(document, descriptor.getNamespaceUri(), descriptor.getLocalName(), context);

            Element issuerElem = createElement(document, issuerDescriptor.getNamespaceUri(), issuerDescriptor.getLocalName(), parentChild);
            issuerElem.appendChild(document.createTextNode(crlDataSrc.getSubjectDn()));
            // Each child is inserted with order 9, one above the identifier's own 8; Issuer takes
            // the CRL's subject DN.
            insertElement(parentChild, issuerElem, getElementOrder() + 1);

            Element timeElem = createElement(document, issueTimeDescriptor.getNamespaceUri(), issueTimeDescriptor.getLocalName(), parentChild);
            // Issue time comes from the CRL's thisUpdate, formatted as text by DomUtils.
            String crlIssueTime = DomUtils.formatDate(crlDataSrc.getThisUpdate());
            timeElem.appendChild(document.createTextNode(crlIssueTime));
            insertElement(parentChild, timeElem, getElementOrder() + 1);

            // getCrlNumber can throw OwnCRLException. A null result just leaves out the Number
            // element, matching the null case of getNumber.
            BigInteger crlNumberBI = crlDataSrc.getCrlNumber();
            if (crlNumberBI != null) {
                Element numberElem = createElement(document, numberDescriptor.getNamespaceUri(), numberDescriptor.getLocalName(), parentChild);
                numberElem.appendChild(document.createTextNode(crlNumberBI.toString()));
                insertElement(parentChild, numberElem, getElementOrder() + 1);
            }

            insertElement(context, parentChild, getElementOrder());

            return new CrlIdentifier(parentChild, baseUri);
        } catch (OwnCRLException e) {
            // A CRL read failure becomes an element-creation error for CRLIdentifier under
            // context. The CRL error is kept inside it, with its stack trace recorded.
            ErrorItem error = e.getError();
            error.captureStackTrace(e);
            ErrorItem error2 = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, error, descriptor.getLocalName(), context.getLocalName());
            throw new SimpleXAdESException(error2);
        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), context.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    @Override
    public String getBaseLocalName() {
        return descriptor.getLocalName();
    }

    public String getBaseNamespace() {
        return descriptor.getNamespaceUri();
    }

    /**
     * @return order of underlying element.
     */
    public static int getElementOrder() {
        // Fixed order value used when inserting into the parent; CrlRef uses 7, and the children
        // written here use 9.
        return 8;
    }
}
