/*
 * Reads and writes a XAdES 1.3.2 CommitmentTypeIndication element. On the read side,
 * getCommitmentTypeId looks up the CommitmentTypeId child and wraps it, returning null when that
 * child is absent. On the write side, create builds the element under a parent in a fixed order:
 * CommitmentTypeId first, then either one AllSignedDataObjects or the ObjectReference list, then
 * optional qualifiers. It then re-wraps the result with the normal constructor. Any
 * XMLSecurityException along the way becomes a SimpleXAdESException carrying an ErrorItem.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.CommitmentTypeIndicationInfo;
import lt.meltelix.pki.signatures.xades.elements.model.CommitmentTypeQualifierList;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CommitmentTypeIndicationElement extends XadesObjectElement implements TypedObject {
    /**
     * Namespace and local name of the wrapped element; package-visible, and reused by create and
     * the name getters so all of them agree.
     */
    static final ElementDescriptor COMMITMENT_TYPE_INDICATION = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2,
            "CommitmentTypeIndication",
            false
    );

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.CommitmentTypeIndication_XAdES_1_3_2;
    }

    public CommitmentTypeIndicationElement(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, COMMITMENT_TYPE_INDICATION);
    }

    /**
     * A missing child gives null rather than an error. A child that fails to wrap is reported as
     * SUB_XML_INVALID_ELEM with the child's local name, so callers only ever see
     * SimpleXAdESException.
     */
    public CommitmentTypeId getCommitmentTypeId() throws SimpleXAdESException {
        ElementDescriptor d = CommitmentTypeId.descriptor;
        Element child = findChild(d);
        if (child == null) {
            return null;
        }

        try {
            return new CommitmentTypeId(child, getBaseURI());
        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, new Object[]{d.getLocalName()});
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * Used only by create, once per entry of the indication's object reference list.
     */
    private static final ElementDescriptor OBJECT_REFERENCE = new ElementDescriptor(
        ElementDescriptor.Namespace.XAdES_1_3_2,
        "ObjectReference",
        false
    );

    /**
     * Used only by create when the indication covers all signed data objects.
     */
    private static final ElementDescriptor ALL_SIGNED_DATA_OBJECTS = new ElementDescriptor(
        ElementDescriptor.Namespace.XAdES_1_3_2,
        "AllSignedDataObjects",
        false
    );

    /**
     * Convenience overload that takes the DOM element and base URI from an existing wrapper, so
     * the new indication is built under that wrapper's element.
     */
    public static CommitmentTypeIndicationElement createFrom(
        XadesObjectElement element, CommitmentTypeIndicationInfo indication
    ) throws SimpleXAdESException {
        return create(element.getElement(), element.getBaseURI(), indication);
    }

    /**
     * Every step sits inside one try, so a failure at any child stage is reported as
     * SUB_XML_ELEMENT_CREATION_FAILED with this element's name and the parent's name. Children
     * already inserted before the failure stay in the document.
     */
    public static CommitmentTypeIndicationElement create(
        Element element, String baseUri, CommitmentTypeIndicationInfo indication
    ) throws SimpleXAdESException {

        try {
            Document document = element.getOwnerDocument();
            Element ctiElement = createElement(
                document,
                COMMITMENT_TYPE_INDICATION.getNamespaceUri(),
                COMMITMENT_TYPE_INDICATION.getLocalName(),
                element
            );
            // The indication is inserted into the parent at depth 5 before any child is added;
            // each later child goes into ctiElement at depth 6.
            insertElement(element, ctiElement, getDepth());

            // CommitmentTypeId is written before the object references and qualifiers, which fixes
            // the child order of the element.
            CommitmentTypeId.create(ctiElement, baseUri, indication.getCommitmentTypeId());

            // Either a single AllSignedDataObjects element or one ObjectReference per reference
            if (indication.isAllSignedDataObjects()) {
                insertElement(
                    ctiElement,
                    createElement(
                        document,
                        ALL_SIGNED_DATA_OBJECTS.getNamespaceUri(),
                        ALL_SIGNED_DATA_OBJECTS.getLocalName(),
                        ctiElement
                    ),
                    getDepth() + 1
                );
            } else {
                // When the list is null or empty, no ObjectReference is written, and the element
                // holds only CommitmentTypeId (plus any qualifiers). For example, refs ["#a",
                // "#b"] produce two ObjectReference elements with those texts, in list order.
                List<String> refs = indication.getObjectReferences();
                if (refs != null && !refs.isEmpty()) {
                    for (String ref : refs) {
                        Element refElem = createElement(
                            document,
                            OBJECT_REFERENCE.getNamespaceUri(),
                            OBJECT_REFERENCE.getLocalName(),
                            ctiElement
                        );
                        // The reference string becomes the element's text exactly as given; it is
                        // not checked against any reference in the signature.
                        refElem.appendChild(document.createTextNode(ref));

                        insertElement(ctiElement, refElem, getDepth() + 1);
                    }
                }
            }

            CommitmentTypeQualifierList docRefs = indication.getCommitmentTypeQualifiers();
            // Qualifiers are written only when present.
            if (docRefs != null) {
                // Qualifiers are appended last, after the references.
                CommitmentTypeQualifiers.create(ctiElement, baseUri, docRefs);
            }

            // The new element is re-read through the public constructor, so it is checked against
            // COMMITMENT_TYPE_INDICATION like any parsed element.
            return new CommitmentTypeIndicationElement(ctiElement, baseUri);
        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(
                ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                e,
                new Object[]{COMMITMENT_TYPE_INDICATION.getLocalName(), element.getLocalName()}
            );
            throw new SimpleXAdESException(error);
        }
    }

    @Override
    public String getBaseLocalName() {
        return COMMITMENT_TYPE_INDICATION.getLocalName();
    }

    public String getBaseNamespace() {
        return COMMITMENT_TYPE_INDICATION.getNamespaceUri();
    }

    /**
     * Depth passed to insertElement for this element; its direct children use this value plus one
     * (6).
     */
    public static int getDepth() {
        return 5;
    }
}
