/*
 * Windows implementation of the platform services. Trusted and intermediate certificates come from
 * the Windows Root and CA system stores, the key store is the Windows personal store, and mail
 * goes through MAPI. DOCX documents are registered to open in an embedded Word viewer. Checked
 * CryptoAPI failures are rethrown as RuntimeException so the overriding methods need no throws
 * clause.
 */
package lt.meltelix.signa.desktop.platform.impl;

import be.cardon.nativecall.cryptoapi.CryptoAPIException;

import java.util.Collection;
import java.util.Map;

import lt.meltelix.adoc.specification.PredefinedFileFormat;
import lt.meltelix.signa.desktop.container.visualizers.document.ole.word.WordDocumentContentProvider;
import lt.meltelix.signa.desktop.keystore.AbstractKeyStore;
import lt.meltelix.signa.desktop.platform.PlatformServices;
import lt.meltelix.signa.jni.MAPI;

import org.eclipse.swt.widgets.Shell;

public final class PlatformServicesImpl extends PlatformServices {


    @Override
    public final Collection getTrustedCerts() {
        try {
            return WindowsCertificateStore.getRootInstance().getCertificateList();
        }
        catch ( CryptoAPIException ex ) {
            throw new RuntimeException( ex );
        }
    }

    @Override
    public final Collection getIntermediateCerts() {
        try {
            return WindowsCertificateStore.getCaInstance().getCertificateList();
        }
        catch ( CryptoAPIException ex ) {
            throw new RuntimeException( ex );
        }
    }

    @Override
    public final AbstractKeyStore getKeyStore() {
        return WindowsPersonalKeyStore.getInstance();
    }

    @Override
    public final boolean sendMail( Shell parentShell, String recipient, String subject, String messageBody, String attachmentPath ) {
        return MAPI.sendMail( parentShell, recipient, subject, messageBody, attachmentPath );
    }

    @Override
    public final void registerContentProviders( Map providers ) {
        // Register Windows-specific content providers
        String wordMediaType = PredefinedFileFormat.DOCX.getInstance().getMediaTypes().get( 0 );
        // Registers the provider class, not an instance, under the first media type listed for the
        // DOCX format; as with any Map.put, an existing mapping for that key is replaced.
        providers.put( wordMediaType, WordDocumentContentProvider.class );
    }
}
