/*
 * Handles the XAdES IssuerSerialV2 element, whose content is a single Base64 text value instead of
 * child elements. encodeCertificate produces that text from a certificate. It builds an ASN.1
 * IssuerSerial from the issuer name, held as a single directory-name GeneralName, and the serial
 * number, DER-encodes it and Base64-encodes the bytes. create writes such a string as the text of
 * a new element inserted into the parent with order 7.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.utils.Base64;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.IssuerSerial;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class IssuerSerialV2Element extends AbstractIssuerSerial {

	static final ElementDescriptor ELEMENT_NAME = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2,
			"IssuerSerialV2", false);

	public IssuerSerialV2Element(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseUri, ELEMENT_NAME);
	}

	/**
	 * This element has no plain issuer name, so the inherited accessor always returns null.
	 */
	@Override
	public String getIssuerName() throws SimpleXAdESException {
		return null;
	}

	/**
	 * The text is appended after the element is attached. base64value is not checked, so any
	 * string, such as the output of encodeCertificate, becomes the content as given.
	 */
	public static IssuerSerialV2Element create(Element parent, String baseUri, String base64value)
			throws SimpleXAdESException {
		try {
			Document doc = parent.getOwnerDocument();
			Element el = createElement(doc, ELEMENT_NAME.getNamespaceUri(), ELEMENT_NAME.getLocalName(), parent);
			insertElement(parent, el, getOrder());
			el.appendChild(doc.createTextNode(base64value));
			return new IssuerSerialV2Element(el, baseUri);
		} catch (XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e,
					ELEMENT_NAME.getLocalName(), parent.getLocalName());
			throw new SimpleXAdESException(error);
		}
	}

	/**
	 * Both the certificate-encoding failure and the DER-encoding IOException are mapped to the
	 * same invalid-element error naming IssuerSerialV2.
	 */
	public static String encodeCertificate(X509Certificate cert) throws SimpleXAdESException {
		try {
			IssuerSerial issuer = buildIssuerSerial(cert);
			return Base64.encode(issuer.getEncoded(ASN1Encoding.DER));
		} catch (CertificateEncodingException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, ELEMENT_NAME.getLocalName());
			throw new SimpleXAdESException(error);
		} catch (IOException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, ELEMENT_NAME.getLocalName());
			throw new SimpleXAdESException(error);
		}
	}

	/**
	 * The Bouncy Castle holder re-reads the certificate's encoding, which can throw
	 * CertificateEncodingException. IssuerAndSerialNumber takes the issuer name and serial from
	 * that structure, and GeneralName built from an X500Name is a directoryName entry.
	 */
	private static IssuerSerial buildIssuerSerial(final X509Certificate signerCertificate)
			throws CertificateEncodingException {
		final JcaX509CertificateHolder certHolder = new JcaX509CertificateHolder(signerCertificate);
		final IssuerAndSerialNumber ias = new IssuerAndSerialNumber(certHolder.toASN1Structure());
		final GeneralName generalName = new GeneralName(ias.getName());
		final GeneralNames general = new GeneralNames(generalName);
		return new IssuerSerial(general, ias.getSerialNumber());
	}

	@Override
	public String getBaseLocalName() {
		return ELEMENT_NAME.getLocalName();
	}

	@Override
	public String getBaseNamespace() {
		return ELEMENT_NAME.getNamespaceUri();
	}

	public static int getOrder() {
		return 7;
	}
}
