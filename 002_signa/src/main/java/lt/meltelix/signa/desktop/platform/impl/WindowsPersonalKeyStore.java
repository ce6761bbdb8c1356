/*
 * Lists and deletes entries of the current user's Windows personal certificate store through the
 * SunMSCAPI provider. A single instance is created lazily. The underlying KeyStore is opened on
 * demand by getEntries and dropped by close, so the next getEntries call loads the store again and
 * sees changes made since. deleteEntry works on whatever store getEntries last opened.
 */
package lt.meltelix.signa.desktop.platform.impl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import lt.meltelix.pki.signatures.keystore.SecureKeyStoreException;
import lt.meltelix.signa.desktop.keystore.AbstractKeyStore;

public final class WindowsPersonalKeyStore extends AbstractKeyStore {

    private static WindowsPersonalKeyStore instance;

    private final Provider provider;

    private KeyStore keyStore;

    private WindowsPersonalKeyStore() {
        // Construction throws NullPointerException when the SunMSCAPI provider is not registered.
        provider = Objects.requireNonNull( Security.getProvider( "SunMSCAPI" ) );
    }

    public static WindowsPersonalKeyStore getInstance() {
        // Create the singleton instance if it's the first class invocation.
        if ( instance == null ) {
            instance = new WindowsPersonalKeyStore();
        }
        return instance;
    }

    public final void close() {
        keyStore = null;
    }

    @Override
    public final List getEntries() {
        try {
            List entries = new ArrayList();

            // If the store is closed - try opening it
            if ( keyStore == null ) {
                try {
                    // Load the Windows personal certificate store
                    keyStore = KeyStore.getInstance( "Windows-MY", provider );
                    keyStore.load( null, null );
                }
                catch ( Exception ex ) {
                    // Opening failures become SecureKeyStoreException with code OPEN_FAILED, which
                    // the outer catch then wraps in a RuntimeException.
                    throw new SecureKeyStoreException( SecureKeyStoreException.Code.OPEN_FAILED, ex );
                }
            }
            for ( Enumeration aliases = keyStore.aliases(); aliases.hasMoreElements(); ) {
                String alias = ( String ) aliases.nextElement();
                try {
                    Certificate[] certificateChain = keyStore.getCertificateChain( alias );
                    // Only the first certificate of each chain, the entry's own certificate, is
                    // tested against the filter.
                    X509Certificate certificate = ( X509Certificate ) certificateChain[ 0 ];
                    if ( certificateFilter != null && !certificateFilter.include( certificate ) ) {
                        continue;
                    }
                    entries.add( new Entry( keyStore, alias, "Windows", alias ) );
                }
                catch ( Exception ex ) {
                    // A failing alias, for example one whose chain is null, is logged and left
                    // out, while the remaining aliases are still listed.
                    Logger.getLogger( "global" ).log( Level.WARNING, ex.getMessage(), ex );
                }
            }
            return entries;
        }
        catch ( Exception ex ) {
            throw new RuntimeException( ex );
        }
    }

    @Override
    public final void deleteEntry( Entry entry ) {
        try {
            // Requires getEntries to have opened the store first; a KeyStoreException is only
            // logged, so the caller gets no failure signal.
            keyStore.deleteEntry( entry.getAlias() );
        }
        catch ( KeyStoreException ex ) {
            Logger.getLogger( "global" ).log( Level.WARNING, ex.getMessage(), ex );
        }
    }

}
