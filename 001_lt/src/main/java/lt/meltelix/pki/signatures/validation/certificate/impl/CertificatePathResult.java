/*
 * Holds the outcome of validating one certificate path: a path status plus its errors and
 * warnings, built through the package-private create factory and rendered as indented text by
 * describe, which toString calls at level zero.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificatePathValidationStatus;

/**
 * Certificate path validation result.
 */
public class CertificatePathResult implements CertificatePathValidationStatus {

	private CertificatePathStatus status;
	
	private List<ErrorItem> errors;
	
	private List<ErrorItem> warnings;
	
	/**
	 * Null lists are replaced by empty ones, so getErrors and getWarnings never return null; given
	 * lists are stored by reference.
	 */
	private CertificatePathResult(CertificatePathStatus status, List<ErrorItem> errors, List<ErrorItem> warnings) {
		this.status = status;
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
	
	static CertificatePathResult create(CertificatePathStatus status, List<ErrorItem> errors, List<ErrorItem> warnings) {
		return new CertificatePathResult(status, errors, warnings);
	}
	
	public final CertificatePathStatus getStatus() {
		return status;
	}
	
	@Override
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
	 * The header sits at the given indent; the status line and the errors and warnings go one
	 * level deeper, each line ending in CRLF.
	 */
	final String describe(int level) {
		StringBuilder builder = new StringBuilder();
		
		CertificateStoreUtils.appendIndent(builder, level);
		builder.append("- OneCertificatePathValidationResult:\r\n");
		
		level++;
		CertificateStoreUtils.appendIndent(builder, level);
		builder.append("- Status: ").append(status).append("\r\n");
		
		CertificateStoreUtils.appendErrorsAndWarnings(builder, level, errors, warnings);
		
		return builder.toString();
	}
	
	public final void release() {
		
	}
}
