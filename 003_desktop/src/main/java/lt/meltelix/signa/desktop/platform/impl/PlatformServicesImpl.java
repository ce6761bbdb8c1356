/*
 * Supplies the Windows versions of the platform services: certificate lists from the Windows root
 * and CA stores, the personal key store, mail sending and the content provider registrations. The
 * certificate lookups turn the checked CryptoAPIException into an unchecked RuntimeException,
 * since the overridden methods declare no checked exceptions.
 */
package lt.meltelix.signa.desktop.platform.impl;

import be.cardon.nativecall.cryptoapi.CryptoAPIException;

import java.util.Collection;
import java.util.Map;

import lt.meltelix.adoc.specification.PredefinedFileFormat;
import lt.meltelix.pki.signatures.creation.keystore.SecureKeyStore;
import lt.meltelix.signa.desktop.container.visualizers.document.ole.word.WordDocumentContentProvider;
import lt.meltelix.signa.desktop.platform.PlatformServices;
import lt.meltelix.signa.jni.MAPI;

import org.eclipse.swt.widgets.Shell;

/**
 * Windows platform services implementation.
 */
public final class PlatformServicesImpl extends PlatformServices {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Collection getTrustedCerts() {
		try {
			// The root store supplies the trust anchors; intermediate certificates come from the
			// CA store in getIntermediateCerts.
			return WindowsCertificateStore.getRootInstance().getCertificateList();
		} catch (CryptoAPIException ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Collection getIntermediateCerts() {
		try {
			return WindowsCertificateStore.getCaInstance().getCertificateList();
		} catch (CryptoAPIException ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final SecureKeyStore getKeyStore() {
		// Each call returns the same singleton, so all callers share its open state and
		// certificate filter.
		return WindowsPersonalKeyStore.getInstance();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean sendMail(Shell shell, String recipient, String subject, String body, String attachmentPath) {
		return MAPI.a(shell, recipient, subject, body, attachmentPath);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void registerContentProviders(Map map) {
		// Only the first media type listed for DOCX is mapped; any other media types of the format
		// get no provider from this method.
		map.put(PredefinedFileFormat.DOCX.getInstance().getMediaTypes().get(0), WordDocumentContentProvider.class);
	}
	
}
