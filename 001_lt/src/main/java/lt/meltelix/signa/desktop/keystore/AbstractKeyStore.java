/*
 * Defines the common shape of a key store shown to the user: subclasses list and delete entries
 * and release resources in close, while the nested Entry wraps one alias of a JCA KeyStore. An
 * Entry reads its certificate once when it is built, builds its certificate chain lazily on first
 * request, and asks the underlying store for the private key on every call. Because Entry is an
 * inner class, each one is bound to the AbstractKeyStore that created it and hands that store back
 * through getKeyStore.
 */
package lt.meltelix.signa.desktop.keystore;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.keystore.SecureKeyStoreException;

public abstract class AbstractKeyStore
{
	protected CertificateFilter certificateFilter;
	
	abstract public void deleteEntry(Entry entry);

	abstract public void close();

	abstract public List<AbstractKeyStore.Entry> getEntries();

	/**
	 * Stores the predicate in the protected field for subclasses to use; KeyStoreManager installs
	 * a qualified-certificate check on the platform store this way.
	 */
	public final void setCertificateFilter(CertificateFilter filter)
	{
		this.certificateFilter = filter;
	}
	
	@FunctionalInterface
    public interface CertificateFilter 
    {
        boolean include(X509Certificate cert);
    }	
	
	public final class Entry
	{
		private final KeyStore keyStore;
		private final String alias;
		private final String type;
		private final X509Certificate certificate;
		private final String userId;
		private List<X509Certificate> certificateChain;
		
		public Entry(KeyStore keyStore, String alias, String type, String userId) throws KeyStoreException
		{
			this.keyStore = keyStore;
			this.alias = alias;
			this.type = type;
			this.userId = userId;
			// The certificate is read once here, so getCertificate returns this stored value
			// rather than querying the KeyStore again.
			this.certificate = (X509Certificate)keyStore.getCertificate(alias);
		}

		public AbstractKeyStore getKeyStore()
		{
			return AbstractKeyStore.this;
		}
		
		public String getAlias()
		{
			return alias;
		}
		
		public String getType()
		{
			return type;
		}
		
		public String getUserId()
		{
			return userId;
		}

		public X509Certificate getCertificate()
		{
			return certificate;
		}
		
		public String getCertSubjectName()
		{
			return X509CertificateUtils.getSubjectName(certificate);
		}

		public String getCertIssuerName()
		{
			return X509CertificateUtils.getIssuerName(certificate);
		}
		
		public List<X509Certificate> getCertificateChain() throws KeyStoreException
		{
			// The chain is built on first call and cached as an unmodifiable list; toString shows
			// null for it until this has run.
			if (certificateChain == null)
			{
				final Certificate[] chain = keyStore.getCertificateChain(alias);
				final List<X509Certificate> list = new ArrayList<>(chain.length);
				for (final Certificate cert : chain)
				{
					list.add((X509Certificate)cert);
				}
				certificateChain = Collections.unmodifiableList(list);
			}
			return certificateChain;
		}
		
		public PrivateKey getPrivateKey() throws SecureKeyStoreException
		{
			try 
			{
				// No password is passed; any GeneralSecurityException is rethrown as a
				// SecureKeyStoreException with the OPEN_FAILED code.
				return (PrivateKey)keyStore.getKey(alias, null);
			} 
			catch (GeneralSecurityException ex) 
			{
				throw new SecureKeyStoreException(SecureKeyStoreException.Code.OPEN_FAILED, ex);
			}
		}

		@Override
		public String toString()
		{
			return new StringBuilder()
				.append(getClass().getSimpleName())
				.append("[KeyStore:").append(keyStore)
				.append(",alias:").append(alias)
				.append(",certificateChain:").append(certificateChain)
				.append("]")
				.toString();
		}
		
	}
	
}
