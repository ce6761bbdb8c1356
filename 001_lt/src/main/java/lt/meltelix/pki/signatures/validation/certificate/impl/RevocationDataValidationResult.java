/*
 * Reports the outcome of checking revocation data: a data status, the revocation kind that
 * produced it, an optional error and the certificate validation result it belongs to. format
 * renders these as indented lines, and release passes through to the certificate result to free
 * what validation accumulated.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.security.cert.X509Certificate;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificateInfo;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationErrors;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.core.RevocationType;

public class RevocationDataValidationResult implements CertificateValidationErrors
{
	private SignatureDataStatus status;
	private RevocationType result;
	private ErrorItem error;

	private CertificateValidationResultImpl certificateInfo;

	RevocationDataValidationResult(SignatureDataStatus status, RevocationType result, ErrorItem error,
			 CertificateValidationResultImpl certInfo)
	{
		this.status = status;
		this.result = result;
		this.error = error;

		this.certificateInfo = certInfo;
	}

	public final SignatureDataStatus getStatus()
	{
		return status;
	}
	
	@Override
	public final RevocationType getRevocationType()
	{
		return result;
	}
	
	public final ErrorItem getError()
	{
		return error;
	}
	
	@Override
	public final CertificateValidationResult getResult()
	{
		// Returns the package-private accessor's value, exposing the implementation only through
		// the public result interface.
		return certificateInfo();
	}

	final CertificateValidationResultImpl certificateInfo()
	{
		return certificateInfo;
	}

	public final String toString()
	{
		return format(0);
	}

	final String format(int indent)
	{
		StringBuilder sb = new StringBuilder();

		CertificateStoreUtils.appendIndent(sb, indent);
		sb.append("RevocationDataValidationResult:\r\n");

		// Child lines are indented one level deeper than the heading.
		++indent;
		
		CertificateStoreUtils.appendIndent(sb, indent);
		sb.append("- Status: ").append(this.status).append("\r\n");
		if(error != null){
			// The message follows the status line on its own line, without indentation.
			sb.append(" (").append(error.getMessage()).append(")\r\n");
		}
		
		// The subject comes from the cumulative result of the certificate result; if either is
		// missing, the line reads NULL.
		X509Certificate cert = null;
		if(this.certificateInfo != null){
			CertificateInfo rinfo = this.certificateInfo.getCumulativeResult();
			if(rinfo != null){
				cert = rinfo.getCertificate();
			}
		}
		CertificateStoreUtils.appendIndent(sb, indent);
		sb.append("- Signing certificate: ");
		if(cert != null){
			sb.append(cert.getSubjectDN()).append("\r\n");
		}else{
			sb.append(" NULL\r\n");
		}
		
		return sb.toString();
	}

	/*
	 * Frees objects accumulated during the validation
	 */
	public final void release()
	{
		// Does nothing when no certificate result was attached.
		if(this.certificateInfo != null){
			certificateInfo.release();
		}
	}
}
