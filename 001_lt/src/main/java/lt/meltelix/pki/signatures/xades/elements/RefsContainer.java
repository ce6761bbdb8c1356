/*
 * Base for elements that hold a list of certificate reference children. getCertificateElements
 * wraps each matching child, and getCertificateRefs returns the same entries typed as
 * CertificateDigestBase. createElement lets subclasses add a new child of a given descriptor at a
 * sort position.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public abstract class RefsContainer extends XadesObjectElement {

        RefsContainer(Element elem, String baseURI, ElementDescriptor descriptor) throws XMLSecurityException, SimpleXAdESException {
            super(elem, baseURI, descriptor);
        }

        /**
         * Builds a fresh list from getCertificateElements on every call, so adding to or removing
         * from the returned list does not change the wrapped element.
         */
        public List<CertificateDigestBase> getCertificateRefs() throws SimpleXAdESException {
            List<CertificateDigestBase> refs = new ArrayList<>();
            for (CertificateDigestBase value : this.getCertificateElements()) {
                refs.add(value);
            }
            return refs;
        }

        public List<CertificateElement> getCertificateElements() throws SimpleXAdESException {
            ElementDescriptor prop = CertificateElement.descriptor;
            List<CertificateElement> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new CertificateElement(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    // i counts only the entries already wrapped, so the index is zero-based: a
                    // failure on the third match reports the local name with [2].
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Creates the element in the parent's document first, then places it among the parent's
         * children by sortOrder.
         */
        static Element createElement(Element parent, ElementDescriptor descriptor, int sortOrder) throws SimpleXAdESException {
            Element elem = XadesObjectElement.createElement(parent.getOwnerDocument(), descriptor.getNamespaceUri(), descriptor.getLocalName(), parent);
            insertElement(parent, elem, sortOrder);
            return elem;
        }


    }
