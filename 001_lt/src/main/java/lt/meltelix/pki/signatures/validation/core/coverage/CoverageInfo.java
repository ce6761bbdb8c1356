package lt.meltelix.pki.signatures.validation.core.coverage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampToken;

import lt.meltelix.pki.signatures.api.timestamping.TimeStampToken2;
import lt.meltelix.pki.signatures.services.timestamp.TimeStampResult;
import lt.meltelix.pki.signatures.validation.core.CollectedCertificateSource;
import lt.meltelix.pki.signatures.validation.core.ImmutableValidationContext;
import lt.meltelix.pki.signatures.validation.core.ValidationContext;
import lt.meltelix.pki.signatures.validation.core.ValidationDataSet;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;

/**
 * One time-stamp token together with the name of what it covers (the qualified name of the
 * time-stamp element). Instances are compared by identity, as they serve as map keys.
 */
public class CoverageInfo {

	private final String name;
	private final TimeStampResult token;
	/**
	 * Built on the first call to getValidationContext and reused afterwards. The getter is
	 * synchronized, so concurrent callers share one instance.
	 */
	private ValidationContext validationContext;

	/**
	 * A token read from a signature.
	 */
	public CoverageInfo(String name, TimeStampToken token) {
		this.name = name;
		this.token = new TimeStampResult(token);
	}

	/**
	 * A token just received from the TSA at tsaUri.
	 */
	public CoverageInfo(String name, TimeStampToken2 token, String tsaUri) {
		this.name = name;
		// A TimeStampResult is kept as it is. Any other token is re-parsed from its encoding, and
		// bytes that do not parse fail with IllegalArgumentException.
		this.token = (token instanceof TimeStampResult) ? (TimeStampResult) token : new TimeStampResult(parse(token.getEncoded()));
	}

	/**
	 * Wraps the checked parsing errors as IllegalArgumentException, so the constructor declares
	 * none.
	 */
	private static TimeStampToken parse(byte[] encoded) {
		try {
			return new TimeStampToken(new CMSSignedData(encoded));
		} catch (CMSException | TSPException | IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public String getName() {
		return name;
	}

	/**
	 * The generation time of the token.
	 */
	public Date getTime() {
		return token.getToken().getTimeStampInfo().getGenTime();
	}

	public TimeStampToken getTimeStampToken() {
		return token.getToken();
	}

	/**
	 * OID of the message imprint digest algorithm.
	 */
	public String getDigestAlgorithmId() {
		return token.getToken().getTimeStampInfo().getMessageImprintAlgOID().getId();
	}

	/**
	 * Base64 of the DER-encoded token.
	 */
	public String getBase64Encoded() {
		return Base64.getEncoder().encodeToString(token.getEncoded());
	}

	/**
	 * The certificates and CRLs carried in the token.
	 */
	public synchronized ValidationContext getValidationContext() {
		if (validationContext == null) {
			Collection<CrlData> crls = new ArrayList<>();
			// CRLs carried inside the token have no download URL, so their URL is null.
			token.getCrls().forEach(crl -> crls.add(new CrlData(crl, null)));
			// The token supplies CRLs only, so the OCSP side of the data set is null.
			validationContext = new ImmutableValidationContext(
					new CollectedCertificateSource(token.getCertificates()),
					new ValidationDataSet(null, crls));
		}
		return validationContext;
	}

	@Override
	public String toString() {
		return name + " " + getTime();
	}
}
