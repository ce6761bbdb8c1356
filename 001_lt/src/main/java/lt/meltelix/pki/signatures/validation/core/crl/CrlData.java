package lt.meltelix.pki.signatures.validation.core.crl;

import java.io.IOException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CRLException;
import java.security.cert.X509CRL;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.services.crl.CrlUtils;
import lt.meltelix.pki.signatures.services.crl.OwnCRLException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.Revocation;
import lt.meltelix.pki.signatures.validation.core.RevocationType;

/**
 * One CRL and the URL it came from (null when read from a signature). Two values are equal when
 * their encoded CRLs are equal, so sets of revocation data drop repeats.
 */
public final class CrlData implements Revocation {

	private final X509CRL crl;
	private final String url;
	/**
	 * Encoded once in the constructor, and equality, hashing and digests all use these bytes. A
	 * CRL that cannot be encoded fails with IllegalArgumentException.
	 */
	private final byte[] encoded;

	public CrlData(X509CRL crl, String url) {
		this.crl = crl;
		this.url = url;
		try {
			this.encoded = crl.getEncoded();
		} catch (CRLException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public RevocationType getType() {
		return RevocationType.CRL;
	}

	@Override
	public Date getThisUpdate() {
		return crl.getThisUpdate();
	}

	/**
	 * Same value as getThisUpdate, so the CRL's period starts at its thisUpdate.
	 */
	public Date getStartDate() {
		return crl.getThisUpdate();
	}

	/**
	 * The CRL's nextUpdate, or null when it has none.
	 */
	public Date getFinalDate() {
		return crl.getNextUpdate();
	}

	public X509CRL getCrl() {
		return crl;
	}

	public X509CRL getContent() {
		return crl;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Issuer name of the CRL (RFC 2253).
	 */
	public String getSubjectDn() {
		return crl.getIssuerX500Principal().getName();
	}

	/**
	 * The CRL number, or null when the CRL has none.
	 */
	public BigInteger getCrlNumber() throws OwnCRLException {
		try {
			// A CRL number extension that cannot be read is reported as CRL_INVALID_CRL.
			return CrlUtils.getCrlNumber(crl);
		} catch (IOException e) {
			throw new OwnCRLException(new ErrorItem(ErrorItem.CrlError.CRL_INVALID_CRL, e));
		}
	}

	public String getBase64Encoded() throws OwnCRLException {
		return Base64.getEncoder().encodeToString(encoded);
	}

	public DigestValue computeDigest(DigestAlgorithm algorithm) throws OwnCRLException {
		return algorithm.digest(encoded);
	}

	/**
	 * Base64 digest of the encoded CRL with the digest named by its JCA name or URI.
	 */
	public String computeDigest(String algorithm) throws OwnCRLException {
		// The URI form is tried first. Only when it finds nothing is the name tried, and an
		// unknown name becomes CRL_UNSUPPORTED_ALGO with the name attached.
		DigestAlgorithm alg = DigestAlgorithm.fromUri(algorithm);
		try {
			if (alg == null) {
				alg = DigestAlgorithm.fromName(algorithm);
			}
		} catch (NoSuchAlgorithmException e) {
			throw new OwnCRLException(new ErrorItem(ErrorItem.CrlError.CRL_UNSUPPORTED_ALGO, e, algorithm));
		}
		return computeDigest(alg).encode(Base64.getEncoder());
	}

	@Override
	public boolean equals(Object o) {
		// The URL is ignored, so the same CRL fetched from two URLs counts as one entry.
		return o instanceof CrlData && Arrays.equals(encoded, ((CrlData) o).encoded);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(encoded);
	}

	@Override
	public String toString() {
		return "CRL[issuer=" + getSubjectDn() + ", thisUpdate=" + getThisUpdate() + ", url=" + url + "]";
	}
}
