/*
 * Holds the outcome of checking one certificate on its own: a status derived from an error list,
 * three flags, and the errors and warnings themselves. Results are made only through the
 * package-private create factory, which turns a filled ValidationErrorList into the status and
 * lists. describe renders the result as indented text, and toString reuses it at level zero.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificateCheckResult;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;

public final class CertificateCheckResultImpl implements CertificateCheckResult {

	private CertificateStatusCode status;
	
	private boolean trustAnchored;
	
	private boolean selfSigned;
	
	private boolean qualified;
	
	private List<ErrorItem> errors;
	
	private List<ErrorItem> warnings;
	
	/**
	 * Null lists become new empty lists, so the getters never return null; non-null lists are kept
	 * by reference, so later changes to them show through the getters.
	 */
	private CertificateCheckResultImpl(CertificateStatusCode status, boolean trustAnchored, 
			boolean selfSigned, boolean qualified, List<ErrorItem> errors, List<ErrorItem> warnings) {
		this.status = status;
		this.trustAnchored = trustAnchored;
		this.selfSigned = selfSigned;
		this.qualified = qualified;
		if (errors != null) {
			this.errors = errors;
		} else {
			this.errors = new ArrayList<ErrorItem>();
		}
		if (warnings != null) {
			this.warnings = warnings;
		} else {
			this.warnings = new ArrayList<ErrorItem>();
		}
	}
	
	/**
	 * Errors outrank warnings: a registry with one warning and no errors gives
	 * VALIDATION_PASSED_WITH_WARNING, while any error gives CERTIFICATE_INVALID whatever the
	 * warnings.
	 */
	static CertificateCheckResultImpl create(boolean trustAnchored, boolean selfSigned, boolean qualified, ValidationErrorList setRegistry) {
		CertificateStatusCode status;
		if (setRegistry.hasErrors()) {
			status = CertificateStatusCode.CERTIFICATE_INVALID;
		} else if (setRegistry.hasWarnings()) {
			status = CertificateStatusCode.VALIDATION_PASSED_WITH_WARNING;
		} else {
			status = CertificateStatusCode.VALIDATION_PASSED;
		}
		return new CertificateCheckResultImpl(status, trustAnchored, selfSigned, qualified, setRegistry.getErrors(), setRegistry.getWarnings());
	}
	
	public final CertificateStatusCode getStatus() {
		return status;
	}
	
	@Override
	public final boolean isValid() {
		return trustAnchored;
	}
	
	@Override
	public final boolean isSelfSigned() {
		return selfSigned;
	}
	
	public final boolean isQualified() {
		return qualified;
	}
	
	public final List<ErrorItem> getErrors() {
		return errors;
	}
	
	public final List<ErrorItem> getWarnings() {
		return warnings;
	}
	
	@Override
	public final String toString() {
		return describe(0);
	}
	
	/**
	 * Writes a header at the given indent and the status line one level deeper, ending lines with
	 * CRLF; a qualified self-signed result prints ", Qualified Self-signed certificate" after the
	 * status.
	 */
	final String describe(int level) {
		StringBuilder builder = new StringBuilder();
		
		CertificateStoreUtils.appendIndent(builder, level);
		builder.append("- OneCertificateValidationResult:\r\n");
		
		level++;
		CertificateStoreUtils.appendIndent(builder, level);
		builder.append("- Status: ").append(status);
		if (isQualified()) {
			builder.append(", Qualified");
		} else {
			builder.append(", Non-Qualified");
		}
		if (isSelfSigned()) {
			builder.append(" Self-signed");
		}
		builder.append(" certificate\r\n");
		
		CertificateStoreUtils.appendErrorsAndWarnings(builder, level, errors, warnings);
		
		return builder.toString();
	}
	
	public final void release() {
		
	}
}
