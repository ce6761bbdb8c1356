/*
 * Base for XAdES elements that identify a certificate by a CertDigest child and, in subclasses, an
 * issuer-serial element. getCertDigest finds and wraps the digest child. matchesCertificate hashes
 * a certificate's encoding with the algorithm named in that child and compares the result with the
 * stored Base64 value, so a caller can test whether a given certificate is the one referenced.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.security.MessageDigest;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.DigestFactory;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public abstract class CertificateDigestBase extends XadesObjectElement {

        public CertificateDigestBase(Element elem, String baseURI, ElementDescriptor descriptor) throws XMLSecurityException, SimpleXAdESException {
            super(elem, baseURI, descriptor);
        }

        /**
         * Returns null when no CertDigest child exists. A child that cannot be wrapped is reported
         * as SUB_XML_INVALID_ELEM with the child's local name and no index.
         */
        public CertDigest getCertDigest() throws SimpleXAdESException {
            ElementDescriptor prop = CertDigest.descriptor;
            Element it = this.findChild(prop);
            if (it == null) {
                return null;
            }
            try {
                return new CertDigest(it, this.getBaseURI());
            } catch (XMLSecurityException e) {
                ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName());
                throw new SimpleXAdESException(item);
            }
        }

        public abstract AbstractIssuerSerial getIssuerSerialElement() throws SimpleXAdESException;

        /**
         * A missing digest or a certificate that cannot be encoded yields false rather than an
         * error. The catch covers the whole call, so any IllegalArgumentException raised inside
         * the try is reported as UNSUPPORTED_ALGO carrying the algorithm URI.
         */
        public boolean matchesCertificate(X509Certificate cert) throws SimpleXAdESException {
            CertDigest certDigest = this.getCertDigest();
            if (certDigest == null) {
                return false;
            }
            String algo = certDigest.getAlgorithm();
            String expectedDigest = certDigest.getDigestValue();
            try {
                return digestMatches(expectedDigest, DigestFactory.getMessageDigestByUri(algo), cert.getEncoded());
            } catch (IllegalArgumentException iae) {
                ErrorItem item = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, iae, algo);
                throw new SimpleXAdESException(item);
            } catch (CertificateEncodingException e) {
                return false;
            }
        }

        /**
         * Hashes the full encoded certificate in one call and compares the result byte for byte
         * with the decoded expected value, so the lengths must match as well as the contents.
         */
        protected static boolean digestMatches(String expectedDigest, MessageDigest digest, byte[] certEncoded) {
            return Arrays.equals(digest.digest(certEncoded), DataUtils.fromBase64(expectedDigest));
        }

        public static int getSortOrder() {
            return 6;
        }

    }
