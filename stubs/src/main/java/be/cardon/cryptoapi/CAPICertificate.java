/*
 * Stand-in for be.cardon.cryptoapi.CAPICertificate of the CryptoAPI library (Windows only, not on any
 * registry): a certificate context of a CryptoAPI store, holding the certificate's encoded bytes.
 */
package be.cardon.cryptoapi;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import be.cardon.nativecall.cryptoapi.CryptoAPIException;

public class CAPICertificate {

    private final byte[] encoded;

    private CAPICertificate(byte[] encoded) {
        this.encoded = encoded;
    }

    /** Splits a certificate file (one DER certificate or PEM blocks) into certificate contexts. */
    static List<CAPICertificate> read(byte[] file) {
        List<CAPICertificate> certificates = new ArrayList<>();
        try {
            for (Certificate certificate : CertificateFactory.getInstance("X.509")
                    .generateCertificates(new ByteArrayInputStream(file))) {
                certificates.add(new CAPICertificate(certificate.getEncoded()));
            }
        }
        catch (CertificateException ex) {
            // not a certificate file: the store holds the bytes, and getX509Certificate reports them
            certificates.add(new CAPICertificate(file));
        }
        return certificates;
    }

    public X509Certificate getX509Certificate() throws CertificateException, CryptoAPIException {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(encoded));
    }
}
