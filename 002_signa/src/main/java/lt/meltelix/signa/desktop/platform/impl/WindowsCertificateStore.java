/*
 * Loads the certificates of a named Windows system store once and keeps them as an unmodifiable
 * list of X509Certificate. Two lazily created instances exist, one for the "CA" store and one for
 * "Root". Each is built on the first call to its getter and reused afterwards.
 */
package lt.meltelix.signa.desktop.platform.impl;

import be.cardon.cryptoapi.CAPICertificate;
import be.cardon.cryptoapi.CAPIStore;
import be.cardon.nativecall.cryptoapi.CryptoAPIException;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class WindowsCertificateStore {

    private static WindowsCertificateStore caInstance;
    private static WindowsCertificateStore rootInstance;


    private List certificates;


    private WindowsCertificateStore( String name ) throws CryptoAPIException {
        // open the store
        CAPIStore store = CAPIStore.openStore( name );

        // enumerate the certificates
        certificates = new ArrayList();
        for ( Iterator itr = store.iterator(); itr.hasNext(); ) {
            CAPICertificate capiCertificate = ( CAPICertificate ) itr.next();

            try {
                X509Certificate certificate = capiCertificate.getX509Certificate();
                certificates.add( certificate );
            }
            catch ( GeneralSecurityException ex ) {
                // A certificate that cannot be converted is logged and skipped, so the list may
                // hold fewer entries than the store.
                Logger.getLogger( "global" ).log( Level.WARNING, ex.getMessage(), ex );

            }
        }
        // Wrapping makes the list returned by getCertificateList read-only for callers.
        certificates = Collections.unmodifiableList( certificates );
    }

    public static WindowsCertificateStore getCaInstance() throws CryptoAPIException {
        // If construction throws, the field stays null and the next call tries to open the store
        // again.
        if ( caInstance == null ) {
            caInstance = new WindowsCertificateStore( "CA" );
        }
        return caInstance;
    }

    public static WindowsCertificateStore getRootInstance() throws CryptoAPIException {
        if ( rootInstance == null ) {
            rootInstance = new WindowsCertificateStore( "Root" );
        }
        return rootInstance;
    }

    public final List getCertificateList() {
        return certificates;
    }

}
