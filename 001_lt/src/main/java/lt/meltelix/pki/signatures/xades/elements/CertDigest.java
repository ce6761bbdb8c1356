/*
 * Wraps and builds the XAdES 1.3.2 CertDigest element, which holds a digest algorithm and a digest
 * value. Both create overloads append the child to a given parent through the inherited
 * appendDigest helper. They then wrap the new node in a CertDigest, whose constructor hands the
 * shared descriptor to the base class. The overloads differ only in taking the algorithm and
 * digest as two strings or as one DigestAlgAndValueInfo.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.elements.model.DigestAlgAndValueInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Implementation of generic CertDigest elements.
 */
public class CertDigest extends AbstractDigestElement
{
    static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "CertDigest", true);

    /**
     * Constructs the CertDigest element.
     */
    public CertDigest(Element base41Element, String baseURI) throws XMLSecurityException, SimpleXAdESException
    {
        super(base41Element, baseURI, descriptor);
    }

    static public CertDigest create(Element element, String baseURI, String digestAlgorithm, String digest) throws SimpleXAdESException {
        // appendDigest runs before the try, so only an XMLSecurityException from the wrapping
        // constructor is converted below, into an error naming the new element and the parent's
        // local name.
        Element elem = appendDigest(element, descriptor, digestAlgorithm, digest, getDigestVersion());
        try {
            return new CertDigest(elem, baseURI);
        } catch (XMLSecurityException e) {
            ErrorItem errorItem = new ErrorItem(XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), element.getLocalName());
            throw new SimpleXAdESException(errorItem);
        }
    }

    static public CertDigest create(Element element, String baseURI, DigestAlgAndValueInfo resource) throws SimpleXAdESException {
        Element elem = appendDigest(element, descriptor, resource, getDigestVersion());
        try {
            return new CertDigest(elem, baseURI);
        } catch (XMLSecurityException e) {
            ErrorItem errorItem = new ErrorItem(XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), element.getLocalName());

            throw new SimpleXAdESException(errorItem);
        }
    }
    
    /**
     * Fixed value that both create overloads pass to appendDigest.
     */
    public static final int getDigestVersion()
	{
		return 7;
	}

    @Override
    public String getBaseLocalName() {
        return descriptor.getLocalName();
    }

    @Override
    public String getBaseNamespace() {
        return descriptor.getNamespaceUri();
    }
}
