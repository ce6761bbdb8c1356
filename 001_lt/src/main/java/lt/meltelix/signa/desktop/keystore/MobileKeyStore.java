/*
 * Presents remote mobile-signature identities as key store entries. Identities saved in
 * preferences are matched by operator id to the configured signature services, and each becomes an
 * entry backed by a provider key store whose client builds a fresh MssSigner from the current
 * access key on every call. addEntry registers a new identity with the remote service and can
 * persist it, while deleteEntry removes it from memory and from preferences. A listener on the
 * provider shows a progress dialog on the UI thread while a hash is being signed and reports
 * cancellation back.
 */
package lt.meltelix.signa.desktop.keystore;

import java.io.IOException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.ws.Holder;

import lt.meltelix.pki.signatures.api.params.KeyAlgorithm;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.jce.mssp.MobileSignatureProvider;
import lt.meltelix.pki.signatures.jce.mssp.MssClient;
import lt.meltelix.pki.signatures.jce.mssp.MssException;
import lt.meltelix.pki.signatures.jce.mssp.MssUtils;
import lt.meltelix.pki.signatures.jce.mssp.SigningListenerAdapter;
import lt.meltelix.pki.signatures.jce.mssp.soap.MssSigner;
import lt.meltelix.pki.signatures.keystore.SecureKeyStoreException;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.dialogs.MobileSigningProgressDialog;
import lt.meltelix.signa.desktop.preferences.ApplicationPreferences;
import lt.meltelix.signa.desktop.utils.AccessKey;
import lt.meltelix.signa.desktop.utils.StringUtils;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public final class MobileKeyStore extends AbstractKeyStore
{
	private static MobileKeyStore instance;
	/**
	 * Read once in the constructor from preferences; findSignatureService searches it by id.
	 */
	private final List<SignatureService> signatureServices;
	private final MobileSignatureProvider provider;
	/**
	 * Null until getEntries loads it; close resets it to null so the next getEntries rebuilds it
	 * from preferences.
	 */
	private List<Entry> entries;
	private AccessKey accessKey;
	/**
	 * True when the current access key was read from or saved to preferences.
	 */
	private boolean accessKeyFromPrefs;
	
	public static final class SignatureService
	{
		private final String id;
		private final String name;
		private final String profile;
		private final MssClient.PinMode displayFormat;
		private final Image logo;

		public SignatureService(String id, String name, String profile, MssClient.PinMode displayFormat, Image logo)
		{
			this.id = id;
			this.name = name;
			this.profile = profile;
			this.displayFormat = displayFormat;
			this.logo = logo;
		}

		public String getId()
		{
			return id;
		}

		public String getName()
		{
			return name;
		}

		public String getProfile()
		{
			return profile;
		}

		public MssClient.PinMode getDisplayFormat()
		{
			return displayFormat;
		}

		public Image getLogo()
		{
			return logo;
		}
		
		public URL getInfoUrl()
		{
			// Example: id "abc/2" gives "abc"; an id with no '/' or starting with '/' is used
			// whole, then combined with the current language from LocalizedResources.
			int serviceCode = id.indexOf('/');
			String serviceId = serviceCode > 0 ? id.substring(0, serviceCode) : id;

			return StringUtils.getValidUrl(MessageFormat.format("https://info.example/mss-info/{0}/{1}", serviceId, LocalizedResources.getLanguage2()));
		}
	}
	
	/**
	 * Adapts MssClient for one service; each call builds a new signer, so an access key changed
	 * after the entry was created is used on the next request. init is not supported.
	 */
	private final class SignatureServiceClient implements MssClient
	{
		private final SignatureService signatureService;

		SignatureServiceClient(SignatureService serviceInfo)
		{
			this.signatureService = serviceInfo;
		}

		public void init(String baseUrl, String operatorId, String serviceId, String profile, String operatorName, String operatorUrl, Map<String, Object> props)
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public X509Certificate getCertificate(String userId, String keyIdentifier, KeyAlgorithm keyAlgorithm) throws IOException, CertificateException
		{
			return createSigningClient(signatureService).getCertificate(userId, keyIdentifier, keyAlgorithm);
		}

		@Override
		public byte[] signHash(String userId, String keyIdentifier, byte[] hash, MssClient.PinMode pinMode, SignatureAlgorithm2 algorithm) throws IOException, SignatureException
		{
			return createSigningClient(signatureService).signHash(userId, keyIdentifier, hash, pinMode, algorithm);
		}

		@Override
		public PendingSignature signHashAsync(String userId, String keyIdentifier, byte[] hash, PinMode pinMode, SignatureAlgorithm2 algorithm) throws IOException
		{
			return createSigningClient(signatureService).signHashAsync(userId, keyIdentifier, hash, pinMode, algorithm);
		}
	}

	private MobileKeyStore()
	{
		super();		
		// Runs only when the singleton is first created, so the provider is installed once for it.
		provider = MobileSignatureProvider.install("Signa", false);
		signatureServices = ApplicationPreferences.getInstance().getSignatureServiceList();
	}

	public static MobileKeyStore getInstance()
	{
		if (instance == null)
		{
			instance = new MobileKeyStore();
		}
		return instance;
	}

	public AccessKey getAccessKey()
	{
		return accessKey;
	}

	public void setAccessKey(AccessKey accessKey, boolean saveToPrefs)
	{
		this.accessKey = accessKey;
		if (saveToPrefs)
		{
			// Stored in its toString form, which loadEntries reads back through AccessKey.of.
			ApplicationPreferences.getInstance().setSignatureServiceAccessKey(accessKey.toString());
			accessKeyFromPrefs = true;
		}
		else
		{
			accessKeyFromPrefs = false;
		}
	}

	public boolean isAccessKeyFromPrefs()
	{
		return accessKeyFromPrefs;
	}

	/**
	 * Shows a progress dialog while a hash is being signed.
	 */
	public void setThreadEventListener()
	{
		provider.setListener(new SigningListenerAdapter() 
		{
			MobileSigningProgressDialog dialog;
			int dialogResult;

			@Override
			public void signingHash(String userId, String keyIdentifier, PrivateKey key, byte[] hash, MssClient.PinMode pinMode) 
			{
				// Builds and opens the dialog on the UI thread; dialogResult is reset to -1 before
				// opening so a result from an earlier dialog is not read as a cancel while this
				// one is shown.
				Display.getDefault().asyncExec(() -> 
				{
					dialog = new MobileSigningProgressDialog(Display.getDefault().getActiveShell(),
							MssUtils.formatForDisplay(hash, pinMode), pinMode, true);
					dialogResult = -1;
					dialogResult = dialog.open();
				});
			}

			@Override
			public boolean isCancelRequested() 
			{
				// Cancel is requested only while the stored dialog result is Window.CANCEL.
				return (dialogResult == Window.CANCEL);
			}

			@Override
			public void signingFinished() 
			{
				// Posted through asyncExec like the dialog creation, so it runs on the UI thread
				// after that earlier runnable has assigned dialog.
				Display.getDefault().asyncExec(() -> dialog.close());
			}
		});
	}
	
	public void removeThreadEventListener()
	{
		provider.clearListener();
	}

	private boolean isEntriesLoaded()
	{
		return entries != null;
	}

	/**
	 * Replaces the in-memory list and reloads the access key from preferences on every call.
	 */
	private void loadEntries() throws SecureKeyStoreException
	{
		entries = new ArrayList<>();

		ApplicationPreferences prefs = ApplicationPreferences.getInstance();
		accessKey = AccessKey.of(prefs.getSignatureServiceAccessKey());
		accessKeyFromPrefs = true;

		Collection<ApplicationPreferences.MobileIdentity> mobileIdentities = prefs.getMobileIdentities();
		Collection<ApplicationPreferences.MobileIdentity> removeList = new ArrayList<>();

		for (ApplicationPreferences.MobileIdentity identity : mobileIdentities)
		{
			try
			{
				SignatureService signatureService = findSignatureService(identity.getOperatorId());

				if (signatureService != null)
				{
					entries.add(createEntry(signatureService, identity.getUserId(), identity.getCertificate()));
				}
				else
				{
					// Identities whose operator id matches no configured service are collected and
					// removed after the loop, so the collection is not changed while it is being
					// iterated.
					removeList.add(identity);
				}
			}
			catch (GeneralSecurityException | IOException ex)
			{
				// A failure for one identity is reported and the loop carries on with the rest.
				ApplicationStatus.handleError(ex, 1);
			}
		}

		if (!removeList.isEmpty())
		{
			ApplicationPreferences.getInstance().getMobileIdentities().removeAll(removeList);
		}
	}

	@Override
	public void close()
	{
		entries = null;
	}

	@Override
	public List<AbstractKeyStore.Entry> getEntries()
	{
		try
		{
			if (!isEntriesLoaded())
			{
				loadEntries();
			}

			return entries;
		}
		catch (SecureKeyStoreException ex)
		{
			// The checked failure is rethrown unchecked because the overridden method declares no
			// exception.
			throw new RuntimeException(ex);
		}
	}

	@Override
	public void deleteEntry(Entry entry)
	{
		// Expects entries to be loaded already; preference identities are matched by certificate
		// rather than by user id, then the preferences are saved.
		entries.remove(entry);
		ApplicationPreferences prefs = ApplicationPreferences.getInstance();
		prefs.getMobileIdentities().removeIf(i -> X509CertificateUtils.isCertEqual(i.getCertificate(), entry.getCertificate()));
		prefs.save();
	}

	public List<SignatureService> getSignatureServiceList()
	{
		return signatureServices;
	}

	public Entry addEntry(SignatureService serviceInfo, String msspId, String m, String passCode, String accessKey, boolean isFixed) throws GeneralSecurityException, IOException
	{
		// Example: msspId "7" and accessKey "k" give "etsi/PNO7-k"; with no msspId and passCode
		// "p" the result is "k/p"; with neither, the key is sent unchanged. The parameter shadows
		// the field, and the field is what createSigningClient and persistence use.
		if (!StringUtils.isEmpty(msspId))
		{
			accessKey = "etsi/PNO" + msspId + "-" + accessKey;
		}
		else
		{
			if (!StringUtils.isEmpty(passCode))
			{
				accessKey = accessKey + '/' + passCode;
			}
		}

		Holder<String> userId = new Holder<>();
		// register returns the certificate and fills userId through the Holder.
		X509Certificate certificate = createSigningClient(serviceInfo).register(m, accessKey, userId);

		Entry entry = createEntry(serviceInfo, userId.value, certificate);
		// An existing entry with the same user id is replaced, so registering the same identity
		// twice leaves one row; entries must already be loaded.
		entries.removeIf(i -> Objects.equals(i.getUserId(), userId.value));
		entries.add(entry);

		if (isFixed)
		{
			ApplicationPreferences.MobileIdentity identity = new ApplicationPreferences.MobileIdentity(serviceInfo.getId(), userId.value, certificate);
			ApplicationPreferences prefs = ApplicationPreferences.getInstance();
			Collection<ApplicationPreferences.MobileIdentity> mobileIndentities = prefs.getMobileIdentities();
			mobileIndentities.removeIf(i -> Objects.equals(i.getUserId(), userId.value));
			mobileIndentities.add(identity);
			// Saves the field access key, not the string built above from the parameters.
			prefs.setSignatureServiceAccessKey(this.accessKey.toString());
			prefs.save();
		}

		return entry;
	}

	private Entry createEntry(SignatureService serviceInfo, String userId, X509Certificate certificate) throws GeneralSecurityException, IOException
	{
		KeyStore keyStore = KeyStore.getInstance("MKS", provider);
		// The load parameter binds the store to a client for this service, along with the user id,
		// the certificate and the service's display format.
		keyStore.load(provider.createLoadParameter(new SignatureServiceClient(serviceInfo), null, userId, certificate, serviceInfo.getDisplayFormat(), 1000L));

		// Only the first alias is used; null is returned when the loaded store has no alias.
		if (keyStore.aliases().hasMoreElements())
		{
			String alias = keyStore.aliases().nextElement();
			return new Entry(keyStore, alias, serviceInfo.getName(), userId);
		}

		return null;
	}

	private SignatureService findSignatureService(String operatorId)
	{
		for (SignatureService signatureService : signatureServices)
		{
			if (signatureService.getId().equals(operatorId))
			{
				return signatureService;
			}
		}

		return null;
	}

	private MssSigner createSigningClient(SignatureService signatureService) throws MssException
	{
		// An empty access key fails before any signer is built.
		if (accessKey.isEmpty())
		{
			throw new MssException(MssException.ErrorCode.UNAUTHORIZED_ACCESS);
		}

		String serviceUrl = "https://tsp.example/mssp/signa";
		String relyingParty = "http://tsp.example";
		String operatorName = "http://" + accessKey.getUsr() + "@desktop.example";
		String serviceId = accessKey.getPwd();

		// The service profile is passed for two of the signer's parameters.
		return new MssSigner(serviceUrl, relyingParty, operatorName, serviceId, signatureService.getProfile(), signatureService.getProfile(), "http://tsp.example");
	}

}
