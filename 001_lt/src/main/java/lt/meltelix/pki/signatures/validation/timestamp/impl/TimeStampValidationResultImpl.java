/*
 * Holds the outcome of one timestamp validation; its fields are set only by the constructor. The
 * constructor pulls errors and warnings out of a ValidationErrorList, and the invalid factory
 * builds an INVALID result around a single error with no certificate result. getValidationReport
 * derives a report from the certificate result, and toString renders a multi-line summary with
 * CRLF line breaks.
 */
package lt.meltelix.pki.signatures.validation.timestamp.impl;

import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.core.MutableValidationContext;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult;

public final class TimeStampValidationResultImpl implements TimeStampValidationResult {
	
	/**
	 * These initial values never show, because the only constructor assigns every field.
	 */
	private Status status = Status.INVALID;
	private CoverageInfo timeStampData = null;
	private CertificateValidationResult certificateResult = null;
	private List<ErrorItem> errors = null;
	private List<ErrorItem> warnings = null;
	

	/**
	 * Package-private, so results are built by TimeStampValidatorImpl or by the invalid factory;
	 * errorList must not be null, since both of its lists are read here.
	 */
	TimeStampValidationResultImpl(Status status, CoverageInfo signedTimeStamp,
			CertificateValidationResult certificateResult, ValidationErrorList errorList) {
		this.status = status;
		this.timeStampData = signedTimeStamp;
		this.certificateResult = certificateResult;
		this.errors = errorList.getErrors();
		this.warnings = errorList.getWarnings();
	}
	
	public static TimeStampValidationResult invalid(ErrorItem error, CoverageInfo timeStamp) {
		ValidationErrorList errorList = new ValidationErrorList();
		errorList.addError(error);
		// With no certificate result, getValidationReport returns an empty report and toString
		// prints NULL for the certificate part.
		return new TimeStampValidationResultImpl(Status.INVALID, timeStamp, null, errorList);
	}


	@Override
	public final Status getStatus() {
		return this.status;
	}

	@Override
	public final CoverageInfo getTimeStampData() {
		return timeStampData;
	}

	@Override
	public final CertificateValidationResult getCertificateResult() {
		return certificateResult;
	}	

	@Override
	public final MutableValidationContext getValidationReport() {
		// A new context is built on each call, and the certificate result collects into it with
		// the flag set to true.
		MutableValidationContext report = new MutableValidationContext();
		
		if (certificateResult != null) {
			certificateResult.collect(report, true);
		}
		return report;
	}

	@Override
	public final List<ErrorItem> getErrors() {
		return errors;
	}

	@Override
	public final List<ErrorItem> getWarnings() {
		return warnings;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName()).append(": ").append("\r\n");
		sb.append("    - status: ").append(status).append(";\r\n");
		sb.append("    - signing certificate validation result: ").append((certificateResult != null) ? certificateResult.describe(3) : "NULL");
		
		// Null and empty lists are treated alike and both produce the NO ... line; the same holds
		// for warnings below.
		if (errors != null && errors.size() > 0) {
			sb.append("\r\n    - Found TimeStamp validation errors (").append(errors.size()).append(") : \r\n");
			ValidationErrorList.appendErrorItems(sb, errors);
		} else {
			sb.append("\r\n    - NO TimeStamp validation Errors !");
		}
		
		if (warnings != null && warnings.size() > 0) {
			sb.append("\r\n    - Found TimeStamp validation Warnings (").append(warnings.size()).append(") : \r\n");
			ValidationErrorList.appendErrorItems(sb, warnings);
		} else {
			sb.append("\r\n    - NO TimeStamp validation Warnings !");
		}
		
		return sb.toString();
	}

	


	
}
