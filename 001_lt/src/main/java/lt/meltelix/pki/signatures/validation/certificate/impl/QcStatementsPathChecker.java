/*
 * Lets PKIX path validation accept a critical QC statements extension by reporting it as supported
 * and removing it from the unresolved set, without examining its content. No per-path state is
 * kept, so init does nothing and both checking directions are supported.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.PKIXCertPathChecker;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import lt.meltelix.pki.signatures.certificate.X509CertificateExtensions;

public class QcStatementsPathChecker extends PKIXCertPathChecker
{
	QcStatementsPathChecker(){
	}
	
	public void init(boolean forward) throws CertPathValidatorException
	{
		//No state needs initializaion
	}

	public boolean isForwardCheckingSupported()
	{
		return true;
	}

	private static Set<String> supportedExtensions;

	public Set<String> getSupportedExtensions()
	{
		// Built on the first call and wrapped as unmodifiable, so later calls return the same set
		// and callers cannot change it.
		if(supportedExtensions == null){
			supportedExtensions = new HashSet<String>();
			supportedExtensions.add(X509CertificateExtensions.ID_PE_QC_STATEMENTS);

			supportedExtensions =
				Collections.unmodifiableSet(supportedExtensions);
		}
		return supportedExtensions;
	}

	public void check(Certificate cert, Collection<String> unresolvedCriticalExtensions)
		throws CertPathValidatorException
	{
		// The collection may be null; removing the identifier is what tells the validator that the
		// critical extension was handled.
		if(unresolvedCriticalExtensions != null
				&& unresolvedCriticalExtensions.contains(X509CertificateExtensions.ID_PE_QC_STATEMENTS)){
			unresolvedCriticalExtensions.remove(X509CertificateExtensions.ID_PE_QC_STATEMENTS);
		}
	}
}
