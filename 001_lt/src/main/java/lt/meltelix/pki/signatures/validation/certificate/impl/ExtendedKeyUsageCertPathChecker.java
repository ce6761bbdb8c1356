package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;

/**
 * 
 * It implements PKIXCertPathChecker and checks if this path is valid for extended key usage purposes.
 *
 */
final class ExtendedKeyUsageCertPathChecker extends PKIXCertPathChecker {
    
	/**
	 * Built lazily and shared by all instances; it only ever holds the extended key usage
	 * extension OID.
	 */
	private static Set<String> supportedExtensions;

	private X509Certificate certificate;
	private Collection<String> extendedKeyUsages;
	
	/**
	 * The usages are matched as OID strings against the certificate's extended key usage list.
	 */
	ExtendedKeyUsageCertPathChecker(X509Certificate certificate, Collection<String> extendedKeyUsages) {
        this.certificate = certificate;
        this.extendedKeyUsages = extendedKeyUsages;
	}

    @Override
    public void init(boolean forward) throws CertPathValidatorException {
        // nothing to do
    }

    @Override
    public boolean isForwardCheckingSupported() {
        // forward checking supported
        return true;
    }

    @Override
	public Set<String> getSupportedExtensions() {
        if (supportedExtensions == null) {
        	supportedExtensions = new HashSet<String>();
        	supportedExtensions.add("2.5.29.37");
        	supportedExtensions = Collections.unmodifiableSet(supportedExtensions);
        }
        return supportedExtensions;
	}

    /**
     * Performs the check and removes supported extension. See {@link PKIXCertPathChecker#check(Certificate, Collection)}
     * for details description.
     */
	@Override
	public void check(Certificate cert, Collection<String> collection /** unresolved critical extensions */) throws CertPathValidatorException {
   		// do nothing if unresolved critical extensions do not contain 2.5.29.37 OID (extendedKeyUsage extension)
   		if (collection == null || !collection.contains("2.5.29.37"))
   			return;
        // do nothing if cert is not an instance of X509Certificate (should normally not happen)
   		if (!(cert instanceof X509Certificate))
   			return;
   		// do nothing if cert is not tested certificate
   		X509Certificate c = (X509Certificate) cert;
   		// Other certificates in the path are left alone, so a critical extended key usage on them
   		// stays unresolved and the path validator will reject it.
   		if (!X509CertificateUtils.isCertEqual(certificate, c))
   			return;
   		// resolve the extension if cert contains at least one of extended key usages
   		try {
   			// getExtendedKeyUsage can return null when the extension is absent; here it is only
   			// reached when the extension is listed as critical and unresolved.
   			List<String> extendedKeyUsage = c.getExtendedKeyUsage();
   			for (String eku : extendedKeyUsages) {
   				if (extendedKeyUsage.contains(eku)) {
   					// Removing the OID from the unresolved set is what tells the validator the
   					// critical extension was processed.
   					collection.remove("2.5.29.37"); // done
   					return;
   				}
   			}
		} catch(CertificateParsingException e) {
			// do nothing
		}
	}
}
