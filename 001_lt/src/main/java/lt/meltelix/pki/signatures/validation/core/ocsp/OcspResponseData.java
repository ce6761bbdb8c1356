package lt.meltelix.pki.signatures.validation.core.ocsp;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Arrays;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ocsp.ResponderID;
import org.bouncycastle.cert.ocsp.BasicOCSPResp;
import org.bouncycastle.cert.ocsp.OCSPResp;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.services.ocsp.OcspResponseUtils;
import lt.meltelix.pki.signatures.services.ocsp.OwnOCSPException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.Revocation;
import lt.meltelix.pki.signatures.validation.core.RevocationType;

/**
 * One OCSP response and the URL it came from (null when read from a signature). Two entries are
 * equal when their encoded responses are equal, so sets of revocation data drop repeats.
 */
public final class OcspResponseData implements Revocation {

	private final BasicOCSPResp response;
	private final String url;
	private final byte[] encoded;

	public OcspResponseData(OCSPResp ocspResp, String url) throws OwnOCSPException {
		// When no basic response can be extracted, the whole object is rejected as
		// OCSP_RESPONSE_INVALID before any other field is set.
		this.response = OcspResponseUtils.getBasicResponse(ocspResp, url);
		if (response == null) {
			throw new OwnOCSPException(new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID));
		}
		this.url = url;
		try {
			// The full OCSPResp is encoded, not just the basic response. Equality and digests
			// therefore cover the outer envelope too.
			this.encoded = ocspResp.getEncoded();
		} catch (IOException e) {
			throw new OwnOCSPException(new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID, e));
		}
	}

	@Override
	public RevocationType getType() {
		return RevocationType.OCSP;
	}

	/**
	 * The time the responder signed the response.
	 */
	@Override
	public Date getThisUpdate() {
		// Uses producedAt, not the thisUpdate of any single response inside.
		return response.getProducedAt();
	}

	public Date getProducedAt() {
		return response.getProducedAt();
	}

	public Date getStartDate() {
		return response.getProducedAt();
	}

	/**
	 * Start and final dates are both producedAt, so the period is a single instant.
	 */
	public Date getFinalDate() {
		return response.getProducedAt();
	}

	public BasicOCSPResp getResponse() {
		return response;
	}

	public BasicOCSPResp getContent() {
		return response;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Responder name (RFC 2253) when the response names its responder, otherwise null.
	 */
	public String getResponderName() throws OwnOCSPException {
		// A responder ID is either by name or by key hash. For the key form getName is null, and
		// this method returns null.
		ResponderID id = response.getResponderId().toASN1Primitive();
		try {
			return id.getName() != null ? new X500Principal(id.getName().getEncoded()).getName() : null;
		} catch (IOException e) {
			throw new OwnOCSPException(new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID, e));
		}
	}

	/**
	 * SHA-1 hash of the responder key when the response identifies its responder by key,
	 * otherwise null.
	 */
	public byte[] getResponderKey() {
		return response.getResponderId().toASN1Primitive().getKeyHash();
	}

	/**
	 * Base64 of {@link #getResponderKey()}, as CertificateCollection indexes keys, or null.
	 */
	public String getResponderKeyHash() throws OwnOCSPException {
		byte[] key = getResponderKey();
		return key != null ? Base64.getEncoder().encodeToString(key) : null;
	}

	public byte[] getEncoded() {
		// Returns a copy, so callers cannot alter the bytes behind equals and hashCode.
		return encoded.clone();
	}

	public String getBase64Encoded() throws OwnOCSPException {
		return Base64.getEncoder().encodeToString(encoded);
	}

	public DigestValue getDigest(DigestAlgorithm algorithm) throws OwnOCSPException {
		return algorithm.digest(encoded);
	}

	/**
	 * Base64 digest of the encoded response with the digest named by its JCA name or URI.
	 */
	public String getEncodedDigest(String algorithm) throws OwnOCSPException {
		// Same lookup order as for CRLs: URI first, then name. An unknown name becomes
		// OCSP_UNSUPPORTED_ALGO.
		DigestAlgorithm alg = DigestAlgorithm.fromUri(algorithm);
		try {
			if (alg == null) {
				alg = DigestAlgorithm.fromName(algorithm);
			}
		} catch (NoSuchAlgorithmException e) {
			throw new OwnOCSPException(new ErrorItem(ErrorItem.OcspError.OCSP_UNSUPPORTED_ALGO, e, algorithm));
		}
		return getDigest(alg).encode(Base64.getEncoder());
	}

	@Override
	public boolean equals(Object o) {
		// The URL is ignored, so one response obtained from two sources is a single entry.
		return o instanceof OcspResponseData && Arrays.equals(encoded, ((OcspResponseData) o).encoded);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(encoded);
	}

	@Override
	public String toString() {
		return "OCSP[producedAt=" + getProducedAt() + ", url=" + url + "]";
	}
}
