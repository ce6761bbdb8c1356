/*
 * Orders an unordered set of X.509 certificates into an issuer chain and returns its head, the one
 * certificate that no other member names as its issuer. Issuer links come from isIssuedBy, which
 * compares distinguished names and then checks the signature with the candidate issuer's public
 * key. buildCertificateChain stores these links as array indexes and walks them from the head.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;

public class CertificateChains {

    /**
     * Returns null for an empty input, several possible heads, a cycle, or any certificate left
     * off the walked path, such as an unrelated self-signed one that makes the two sizes differ. A
     * lone certificate is returned without any issuer check.
     */
    public static X509Certificate getChainHead(Collection<X509Certificate> certificatesUnordered) {
        List<X509Certificate> certChain = buildCertificateChain(null, certificatesUnordered);
        if (certChain != null && certificatesUnordered.size() == certChain.size()) {
            return certChain.get(0);
        }
        return null;
    }

    /**
     * Orders the certificates into a chain starting from the end certificate; the issuer of each
     * certificate is searched from its own position onward.
     */
    private static List<X509Certificate> buildCertificateChain(X509Certificate signingCertificate, Collection<X509Certificate> certificatesUnordered) {
        int count = certificatesUnordered.size();

        if (signingCertificate != null) {
            count++;
        }

        if (count == 1) {

            if (signingCertificate != null) {
                return Arrays.asList(signingCertificate);
            }
            return Arrays.asList(certificatesUnordered.iterator().next());
        } else if (count == 0) {
            return null;
        }
        X509Certificate[] certificates = new X509Certificate[count];
        int idx = 0;
        if (signingCertificate != null) {
            certificates[idx] = signingCertificate;
            idx++;
        }
        for (X509Certificate c : certificatesUnordered) {
            certificates[idx] = c;
            idx++;
        }

        int[] chain = new int[count];
        int NO_PARENT = -1;
        int PROCESSED = -2;
        // Because the search starts at t = i, a self-signed certificate matches itself first and
        // gets chain[i] == i, which marks a root. Example: the input [root, leaf, inter] gives
        // chain [0, 2, 0].
        for (int i = 0; i < certificates.length; i++) {
            chain[i] = NO_PARENT; //assume that no parent
            for (int t = i; t < certificates.length+i ; t++) {
                int tt = t % certificates.length;
                if (isIssuedBy(certificates[i], certificates[tt])) {
                    chain[i] = tt;
                    break;
                }
            }
        }

        int lastCert;
        if (signingCertificate != null) {
            lastCert = 0;
        } else {
            int cnt = 0;
            int possibleLastCert = PROCESSED;
            // The head is the single index that no entry of chain points at, and any count other
            // than one gives null. A self-signed certificate points at itself, so it is never a
            // candidate. In the example only index 1, the leaf, qualifies.
            for (int i = 0; i < certificates.length; i++) {
                boolean isLast = true;
                for (int t = 0;t<certificates.length; t++) {
                    if (chain[t] == i) {
                        isLast = false;
                        break;
                    }
                }
                if (isLast) {
                    cnt++;
                    possibleLastCert = i;
                }
            }
            if (cnt == 1) {
                lastCert = possibleLastCert;
            } else {
                return null;
            }
        }

        if (lastCert != PROCESSED) {
            List<X509Certificate> collected = new ArrayList<>();
            collected.add(certificates[lastCert]);
            int nextIdx = chain[lastCert];
            // Each visited entry is overwritten with PROCESSED, so revisiting a certificate ends
            // the walk on PROCESSED and the result is null. The example collects leaf, inter and
            // root, then stops at the root's self-link.
            while (nextIdx != NO_PARENT && nextIdx != lastCert && nextIdx != PROCESSED) {
                chain[lastCert] = PROCESSED;
                lastCert = nextIdx;
                nextIdx = chain[lastCert];
                collected.add(certificates[lastCert]);
            }
            if (nextIdx == NO_PARENT || nextIdx == lastCert) {
                return collected;
            }
        }
        return null;
    }

    /**
     * Checks whether a subject certificate was issued by a given issuer.
     */
    public static boolean isIssuedBy(X509Certificate subject, X509Certificate issuer) {
        try {
            if (!X509CertificateUtils.isDnEqual(X509CertificateUtils.getIssuerX500Name(subject),
                    X509CertificateUtils.getSubjectX500Name(issuer))) {
                return false;
            }
            PublicKey publicKey = issuer.getPublicKey();
            X509CertificateUtils.verify(subject, publicKey);
            return true;
        } catch (CertificateEncodingException ce) {
            throw new RuntimeException(ce);
        } catch (NoSuchAlgorithmException e) {
            ErrorItem error = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, e);
            throw new RuntimeException(error.getMessage(), e);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
