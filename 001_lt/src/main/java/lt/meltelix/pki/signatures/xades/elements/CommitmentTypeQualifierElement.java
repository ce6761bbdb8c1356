/*
 * Builds a CommitmentTypeQualifier under a given parent and wraps it. create hands the parent,
 * descriptor, qualifier data and depth 7 to the inherited createElement helper, then re-reads the
 * result through the constructor. An XMLSecurityException from either step is reported as
 * SUB_XML_ELEMENT_CREATION_FAILED, naming the new element and the parent.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.CommitmentTypeQualifierInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Wraps a XAdES 1.3.2 CommitmentTypeQualifier built from a CommitmentTypeQualifierInfo.
 */
public class CommitmentTypeQualifierElement extends PropertyBase {
    static final ElementDescriptor COMMITMENT_TYPE_QUALIFIER = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2,
            "CommitmentTypeQualifier",
            false
    );

    public CommitmentTypeQualifierElement(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, COMMITMENT_TYPE_QUALIFIER);
    }

    /**
     * The content of the new element comes entirely from the qualifier info through the inherited
     * helper. This method only adds the wrapping and the error conversion.
     */
    public static CommitmentTypeQualifierElement create(
        Element element, String baseUri, CommitmentTypeQualifierInfo qualifier
    ) throws SimpleXAdESException {

        try {
            Element newElement = createElement(
                element,
                COMMITMENT_TYPE_QUALIFIER,
                qualifier,
                getDepth()
            );
            // Wrapping through the constructor checks the built element against
            // COMMITMENT_TYPE_QUALIFIER.
            return new CommitmentTypeQualifierElement(newElement, baseUri);
        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(
                ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                e,
                new Object[]{COMMITMENT_TYPE_QUALIFIER.getLocalName(), element.getLocalName()}
            );
            throw new SimpleXAdESException(error);
        }
    }

    @Override
    public String getBaseLocalName() {
        return COMMITMENT_TYPE_QUALIFIER.getLocalName();
    }

    public String getBaseNamespace() {
        return COMMITMENT_TYPE_QUALIFIER.getNamespaceUri();
    }

    public static int getDepth() {
        // Depth 7, two levels below the CommitmentTypeIndication at depth 5.
        return 7;
    }
}
