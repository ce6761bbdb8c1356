/*
 * Base for elements that hold certificate values as CertWithIssuerSerial children.
 * getValueElements wraps the matches, and getCertificateRefs exposes them as CertificateDigestBase
 * so they can be matched against certificates through matchesCertificate. createElement lets
 * subclasses add a new child at a sort position.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public abstract class ValuesContainer extends XadesObjectElement {

        ValuesContainer(Element elem, String baseURI, ElementDescriptor descriptor) throws XMLSecurityException, SimpleXAdESException {
            super(elem, baseURI, descriptor);
        }

        /**
         * Calls getValueElements, so every call builds new wrappers, and any invalid child raises
         * the same exception here.
         */
        public List<CertificateDigestBase> getCertificateRefs() throws SimpleXAdESException {
            List<CertificateDigestBase> refs = new ArrayList<CertificateDigestBase>();
            for (CertificateDigestBase value : this.getValueElements()) {
                refs.add(value);
            }
            return refs;
        }

        public List<CertWithIssuerSerial> getValueElements() throws SimpleXAdESException {
            ElementDescriptor prop = CertWithIssuerSerial.descriptor;
            List<CertWithIssuerSerial> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new CertWithIssuerSerial(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    // i advances only after a successful wrap, so the reported index is the
                    // zero-based position of the failing child among the matches.
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Works in two steps: build the element in the parent's document, then insert it by
         * sortOrder among the parent's children.
         */
        static Element createElement(Element parent, ElementDescriptor descriptor, int sortOrder) throws SimpleXAdESException {
            Element e = XadesObjectElement.createElement(parent.getOwnerDocument(), descriptor.getNamespaceUri(), descriptor.getLocalName(), parent);
            insertElement(parent, e, sortOrder);
            return e;
        }


    }
