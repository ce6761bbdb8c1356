/*
 * Collects X509 certificates in a hash set, so an equal certificate added more than once is kept
 * once. It offers them as an emptiness check, a CertificateCollection built on each call, and an
 * iterator over the live set.
 */
package lt.meltelix.pki.signatures.validation.core;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Basic implementation of a simple certificaet collection
 *
 */
public class CertificateSet implements CertificateSource {


	private Set<X509Certificate> certificates = new HashSet<>();

	@Override
	public boolean isEmpty() {
		return certificates.isEmpty();
	}

	@Override
	public CertificateCollection getCertificates() {
		return new CertificateCollection(certificates);
	}

	@Override
	public Iterator<X509Certificate> certificateIterator() {
		return certificates.iterator();
	}

	public void add(X509Certificate x509Certificate) {
		certificates.add(x509Certificate);
	}

	public void addAll(Collection<X509Certificate> list) {
		// A null list is ignored rather than failing.
		if (list != null)
			certificates.addAll(list);
	}
	
	/**
	 * Append all from another data provider
	 * @param certProvider
	 */
	void addAllFrom(CertificateSource certProvider) {
		// Copies every certificate the other source iterates over, one at a time through add, so
		// duplicates collapse.
		for(Iterator<X509Certificate> iter = certProvider.certificateIterator(); iter.hasNext(); ) {
			X509Certificate cert = iter.next();
			add(cert);
		}
	}

}
