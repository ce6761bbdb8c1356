/*
 * Holds the process-wide list of key stores shown to the user, built lazily with the platform key
 * store first and the mobile key store second. A refresh request closes the current stores and
 * builds a new list; disposeKeyStoreList closes them and clears the list so the next request
 * rebuilds it.
 */
package lt.meltelix.signa.desktop.keystore;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.signa.desktop.platform.PlatformServices;

public class KeyStoreManager
{
	private static KeyStoreManager instance;
	
	List<AbstractKeyStore> keyStores;

	private KeyStoreManager()
	{
	}

	public static KeyStoreManager getInstance()
	{
		if (instance == null)
		{
			instance = new KeyStoreManager();
		}
		return instance;
	}

	public List<AbstractKeyStore> getKeyStoreList(boolean refresh)
	{
		if (refresh || keyStores == null)
		{
			disposeKeyStoreList();
			
			keyStores = new ArrayList<>();								
			AbstractKeyStore ks = PlatformServices.getInstance().getKeyStore();
			ks.setCertificateFilter(X509CertificateUtils::isQualified);			
			keyStores.add(ks);
			keyStores.add(MobileKeyStore.getInstance());
		}

		return keyStores;
	}

	public void disposeKeyStoreList()
	{
		if (keyStores != null)
		{
			for (AbstractKeyStore ks : keyStores) 
			{
				ks.close();
			}
			keyStores = null;
		}
	}

}
