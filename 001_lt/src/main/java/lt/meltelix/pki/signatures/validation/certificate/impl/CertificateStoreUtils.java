/*
 * Static helpers for certificate validation. One part tests whether a certificate is present in a
 * collection or a CertStore by matching it with a CertificateSelector. The other part writes
 * plain-text reports of errors and warnings, indented and ending each line with CRLF.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificateSelector;
import lt.meltelix.pki.signatures.validation.core.CollectedCertificateSource;

final class CertificateStoreUtils {
	private static final Log log = Log.of();
	
	static boolean containsCertificate(Collection<X509Certificate> collection,
			X509Certificate certificate) {
		// An empty collection returns false at once, so no store is built.
		if (collection.isEmpty()) {
			return false;
		}
		return storeContainsCertificate(
				CollectedCertificateSource.toCertStore(collection), certificate);
	}

	
	/**
	 * A certificate counts as present when the store returns at least one match for a selector
	 * built from it. A null store gives false, and so does a CertStoreException, which is logged
	 * as a warning.
	 */
	static boolean storeContainsCertificate(CertStore store, X509Certificate certificate) {
		if (store == null) {
			return false;
		}
		CertificateSelector selector = new CertificateSelector(certificate);
		try {
			Collection certificates = store.getCertificates(selector);
			return certificates != null && !certificates.isEmpty();
		} catch (CertStoreException e) {
			log.warn(e);
			return false;
		}
	}

	
	/**
	 * Each indent level adds two spaces, so an indent of zero or less adds nothing.
	 */
	static void appendIndent(StringBuilder builder, int indent) {
		for (int index = 0; index < indent; index++) {
			builder.append("  ");
		}
	}

	
	/**
	 * Always writes an errors block and then a warnings block at the same indent. A null list and
	 * an empty list both give the "No ..." line. List items sit one level deeper.
	 */
	static void appendErrorsAndWarnings(StringBuilder builder, int indent,
			List<ErrorItem> errors, List<ErrorItem> warnings) {
		appendIndent(builder, indent);
		if (errors == null || errors.isEmpty()) {
			builder.append("- No Errors\r\n");
		} else {
			builder.append("- Errors:\r\n");
			appendErrorList(builder, indent + 1, errors);
		}
		appendIndent(builder, indent);
		if (warnings == null || warnings.isEmpty()) {
			builder.append("- No Warnings\r\n");
		} else {
			builder.append("- Warnings:\r\n");
			appendErrorList(builder, indent + 1, warnings);
		}
	}

	private static void appendErrorList(StringBuilder builder, int indent, List<ErrorItem> errors) {
		for (int index = 0; index < errors.size(); index++) {
			ErrorItem error = errors.get(index);
			appendIndent(builder, indent);
			// Numbering starts at 1. For example, the second error at indent 2 is written as four
			// spaces, then "2) ", the message and CRLF.
			builder.append(index + 1).append(") ").append(error.getMessage())
					.append("\r\n");
		}
	}
}
