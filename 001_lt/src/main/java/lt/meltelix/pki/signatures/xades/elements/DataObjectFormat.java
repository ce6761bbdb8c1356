/*
 * Builds and wraps the XAdES 1.3.2 DataObjectFormat element from a DataObjectFormatInfo. create
 * makes the element, inserts it into the parent at position 5 and sets the ObjectReference
 * attribute. It then adds Description, ObjectIdentifier, MimeType and Encoding children only for
 * the info values that are non-null, and passes each of them position 6. Finally the finished
 * element is wrapped with the constructor. createFromContext takes the parent and base URI from an
 * existing wrapper.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.DataObjectFormatInfo;
import lt.meltelix.pki.signatures.xades.elements.model.ObjectIdentifier;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <xsd:complexType name="DataObjectFormatType">
 * <xsd:sequence>
 * <xsd:element ref="xades:Description" minOccurs="0" maxOccurs="1"/>
 * <xsd:element ref="xades:ObjectIdentifier" minOccurs="0" maxOccurs="1"/>
 * <xsd:element ref="xades:MimeType" minOccurs="0" maxOccurs="1"/>
 * <xsd:element ref="xades:Encoding" minOccurs="0" maxOccurs="1"/>
 * </xsd:sequence>
 * <xsd:attribute name="ObjectReference" use="required" type="xsd:anyURI"/>
 * </xsd:complexType>
 */
public class DataObjectFormat extends XadesObjectElement implements TypedObject {

    /**
     * Namespace and local name used both when creating the element and when wrapping it.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "DataObjectFormat", false);

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.DataObjectFormat_XAdES_1_3_2;
    }

    public DataObjectFormat(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseURI, descriptor);
    }

    /**
     * Descriptors for the three plain-text children; the ObjectIdentifier child is built through
     * ObjectIdentifierElement instead.
     */
    private static final ElementDescriptor
            descriptionRef = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "Description", false),
            mimeTypeRef = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "MimeType", false),
            encodingRef = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "Encoding", false);

    /**
     * Forwards the context's element and base URI, so the new element becomes a child of that
     * wrapper's node.
     */
    public static DataObjectFormat createFromContext(XadesObjectElement context, DataObjectFormatInfo ia) throws SimpleXAdESException {
        return create(context.getElement(), context.getBaseURI(), ia);
    }

    /**
     * Example: if info has description "Invoice" and MIME type "application/pdf", and everything
     * else except the object reference is null, the result has an ObjectReference attribute plus
     * Description and MimeType children, and no ObjectIdentifier or Encoding. A null info fails
     * with NullPointerException after the element is already in the parent.
     */
    public static DataObjectFormat create(Element parent, String baseURI, DataObjectFormatInfo info) throws SimpleXAdESException {
        try {
            // Every new node comes from the parent's owning document, so each one can be appended
            // within that tree.
            Document document = parent.getOwnerDocument();

            Element element = createElement(document, descriptor.getNamespaceUri(), descriptor.getLocalName(), parent);
            insertElement(parent, element, getChildIndex());

            /* ObjectReference -> required */
            String objectReference = info.getObjectReference();
            // Set with a null namespace, which makes it an unqualified attribute as the schema's
            // attribute declaration expects.
            element.setAttributeNS(null, "ObjectReference", objectReference);


            // Optional children are handled in schema order: Description, ObjectIdentifier,
            // MimeType, then Encoding.
            String description = info.getDescription();
            if (description != null) {
                Element descriptionEl = createElement(document, descriptionRef.getNamespaceUri(), descriptionRef.getLocalName(), element);
                descriptionEl.appendChild(document.createTextNode(description));
                // Each optional child is passed the same index, getChildIndex() + 1, which is 6.
                insertElement(element, descriptionEl, getChildIndex() + 1);
            }

            ObjectIdentifier oid = info.getObjectIdentifier();
            if (oid != null) {
                // The ObjectIdentifier subtree is built by ObjectIdentifierElement with the same
                // index 6 and the same base URI.
                ObjectIdentifierElement.appendDescribedElement(element, baseURI, ObjectIdentifierElement.ELEMENT_NAME,
                        oid, getChildIndex() + 1);
            }

            String mime = info.getMimeType();
            if (mime != null) {
                Element mimeTypeEl = createElement(document, mimeTypeRef.getNamespaceUri(), mimeTypeRef.getLocalName(), element);
                mimeTypeEl.appendChild(document.createTextNode(mime));
                insertElement(element, mimeTypeEl, getChildIndex() + 1);
            }

            String encoding = info.getEncoding();
            if (encoding != null) {
                Element encodingEl = createElement(document, encodingRef.getNamespaceUri(), encodingRef.getLocalName(), element);
                encodingEl.appendChild(document.createTextNode(encoding));
                insertElement(element, encodingEl, getChildIndex() + 1);
            }

            // Wrapping happens only after all children exist, so the constructor sees the complete
            // element.
            return new DataObjectFormat(element, baseURI);
        } catch (XMLSecurityException e) {
            // Any XMLSecurityException from the steps above becomes
            // SUB_XML_ELEMENT_CREATION_FAILED, naming DataObjectFormat and the parent's local
            // name.
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e,
                    descriptor.getLocalName(), parent.getLocalName());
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
     * Position passed to insertElement for the DataObjectFormat element in its parent.
     */
    public static int getChildIndex() {
        return 5;
    }

}
