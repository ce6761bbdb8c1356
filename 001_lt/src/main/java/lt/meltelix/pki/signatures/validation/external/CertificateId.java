/*
 * Builds a certificate identity (subject, issuer and serial number, plus a certificate hash with
 * its algorithm for timestamps) from a certificate, a CRL, an OCSP responder ID or a timestamp
 * token. The certificate constructor fills all three name fields directly, while the CRL and
 * responder constructors set only subject, taken from the CRL issuer or the responder name. The
 * timestamp constructor reads the signing-certificate attribute or the signer ID. It then uses the
 * fields it has filled as filters over the token's embedded certificates, and when exactly one
 * matches, it stores that certificate and fills any fields still null from it.
 */
package lt.meltelix.pki.signatures.validation.external;

import java.io.OutputStream;
import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;

import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.util.DataUtils;

import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.ess.ESSCertID;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.ess.SigningCertificate;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.ocsp.ResponderID;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.IssuerSerial;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.bc.BcDigestCalculatorProvider;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.util.Selector;

public class CertificateId
{
	private static final Log log = Log.of();

	/**
	 * Null unless the identity was built from a certificate or resolved from a timestamp's
	 * embedded certificates.
	 */
	private X509Certificate certificate;
	private X500Name subject;
	private X500Name issuer;
	private BigInteger serialNumber;

	/**
	 * Set only from a timestamp's signing-certificate attribute; hashAlgorithm and certHash are
	 * assigned together in each branch that reads one.
	 */
	private AlgorithmIdentifier hashAlgorithm;
	private byte[] certHash;
	
	public CertificateId(X509Certificate certificate)
	{
		this.certificate =  certificate;
		subject = X509CertificateUtils.getSubjectX500Name(certificate);
		issuer = X509CertificateUtils.getIssuerX500Name(certificate);
		serialNumber = certificate.getSerialNumber();
	}
	
	public CertificateId(X509CRL crl)
	{
		subject = X500Name.getInstance(crl.getIssuerX500Principal().getEncoded());
	}
	
	public CertificateId(ResponderID responderId)
	{
		subject = responderId.getName();
	}
	
	public CertificateId(TimeStampToken timestamp)
	{
		GeneralName tsa = timestamp.getTimeStampInfo().getTsa();
		// Only a directory-name TSA field gives a subject; any other GeneralName form leaves
		// subject null, so it does not filter the certificates below.
		if (tsa != null && tsa.getTagNo() == GeneralName.directoryName) {
			this.subject = X500Name.getInstance(tsa.getName());
		}
		
		IssuerSerial issuerSerial = null;
		AttributeTable attrs = timestamp.getSignedAttributes();
		// The v2 attribute is checked first, and the v1 attribute is read only when v2 is absent;
		// in either case only the first certificate ID in the list is used.
		Attribute attr = attrs.get(PKCSObjectIdentifiers.id_aa_signingCertificateV2);
		if (attr != null) {
			SigningCertificateV2 stc = SigningCertificateV2.getInstance(attr.getAttrValues().getObjectAt(0));
			if (stc != null) {
				ESSCertIDv2 essCert = stc.getCerts()[0];
				issuerSerial = essCert.getIssuerSerial();
				this.hashAlgorithm = essCert.getHashAlgorithm();
				this.certHash = essCert.getCertHash();
			}
		} else {
			attr = attrs.get(PKCSObjectIdentifiers.id_aa_signingCertificate);
			if (attr != null) {
				SigningCertificate stc = SigningCertificate.getInstance(attr.getAttrValues().getObjectAt(0));
				if (stc != null) {
					ESSCertID essCert = stc.getCerts()[0];
					issuerSerial = essCert.getIssuerSerial();
					// The v1 ESSCertID carries no algorithm field and its hash is SHA-1, so that
					// algorithm is fixed here for the digest comparison.
					this.hashAlgorithm = new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1);
					this.certHash = essCert.getCertHash();
				}
			}
		}
		
		if (issuerSerial != null)
		{
			// Takes the first directory name among the issuer's general names; if there is none,
			// issuer stays null and does not filter.
			for (GeneralName name : issuerSerial.getIssuer().getNames()) {
				if (name.getTagNo() == GeneralName.directoryName) {
					this.issuer = X500Name.getInstance(name.getName());
					break;
				}
			}
			
			serialNumber = issuerSerial.getSerial().getValue();
		}
		else
		{
			// Without a signing-certificate attribute, issuer and serial come from the token's
			// signer identifier instead.
			SignerId sign = timestamp.getSID();
			issuer = sign.getIssuer();
			serialNumber = sign.getSerialNumber(); 
		}
		
		final Collection<X509CertificateHolder> certCollection = 
				timestamp.getCertificates().getMatches(new Selector() {
			
			@Override
			public boolean match(Object obj)
			{
				final X509CertificateHolder certHolder = (X509CertificateHolder) obj;
				// Each non-null field must agree and null fields are skipped; for example, with
				// only serial 5 and an issuer set, any embedded certificate with serial 5 from
				// that issuer matches whatever its subject.
				if (serialNumber != null && !certHolder.getSerialNumber().equals(serialNumber)) return false;
				if (issuer != null && !X509CertificateUtils.isDnEqual(issuer, certHolder.getIssuer())) return false;
				if (subject != null && !X509CertificateUtils.isDnEqual(subject, certHolder.getSubject())) return false;
				// computeDigest returns null on failure, and Arrays.equals of a hash with null is
				// false, so a digest error rejects the candidate.
				if (certHash != null && !Arrays.equals(certHash, computeDigest(certHolder, hashAlgorithm))) return false;
				return true;
			}
			
			@Override
			public Object clone()
			{
				throw new UnsupportedOperationException();
			}
		});
		
		// Zero or several matches leave certificate null and keep the fields already found
		// unfilled.
		if (certCollection.size() == 1) {
			try {
				certificate = new JcaX509CertificateConverter().getCertificate((X509CertificateHolder) DataUtils.first((Iterable) certCollection));
				if (subject == null) subject = X509CertificateUtils.getSubjectX500Name(certificate);
				if (issuer == null) issuer = X509CertificateUtils.getIssuerX500Name(certificate);
				if (serialNumber == null) serialNumber = certificate.getSerialNumber();
			} catch (CertificateException e) {
				// On conversion failure the error is only logged, so certificate stays null and
				// the fields keep their earlier values.
				log.error(e, "Unable to convert certificate");
			}
		}
	}
	
	private static byte[] computeDigest(X509CertificateHolder certificate, AlgorithmIdentifier algorithmIdentifier)
	{
		// Returns null when no algorithm is known or the provider cannot compute the digest; the
		// selector treats that null as a mismatch.
		if (algorithmIdentifier != null) {
			try {
				DigestCalculator digestCalculator = new BcDigestCalculatorProvider().get(algorithmIdentifier);
				OutputStream digestOutputStream = digestCalculator.getOutputStream();
				digestOutputStream.write(certificate.getEncoded());
				digestOutputStream.close();
				return digestCalculator.getDigest();
			} catch (Exception e) {
				log.error(e, "Unable to calculate certificate digest");
			}
		}
		return null;
	}

}
