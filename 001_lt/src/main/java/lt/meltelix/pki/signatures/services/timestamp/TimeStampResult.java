/*
 * Wraps a Bouncy Castle TimeStampToken as a TimeStampToken2. The constructor runs once. It
 * resolves the signer's issuer and serial from the signed attributes or the SID, converts the
 * embedded certificates and CRLs into read-only JCA collections, and picks the signer certificate
 * by trying signature verification on matching candidates. Most accessors re-read the token's
 * TSTInfo on every call. The digest and signature algorithm OIDs look up the SignerInformation
 * each time. Equality uses serial number, generation time and encoding.
 */
package lt.meltelix.pki.signatures.services.timestamp;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.Principal;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import javax.security.auth.x500.X500Principal;

import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.api.timestamping.TimeStampToken2;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.util.ProviderLoader;
import lt.meltelix.pki.signatures.util.ToStringBuilder;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.ess.SigningCertificate;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.tsp.Accuracy;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.IssuerSerial;
import org.bouncycastle.cert.X509CRLHolder;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CRLConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.OperatorException;
import org.bouncycastle.tsp.GenTimeAccuracy;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampToken;

public class TimeStampResult implements TimeStampToken2 {
    private static final Log log = Log.of();

    private final TimeStampToken token;
    /**
     * These fields are set only in the constructor. signerIssuer and signerCert stay null when no
     * signer can be resolved.
     */
    private X500Principal signerIssuer;
    private BigInteger signerSerialNumber;
    private Collection<X509Certificate> x509Certs;
    private Collection<X509CRL> x509CRLs;
    private X509Certificate signerCert;

    public TimeStampResult(TimeStampToken token) {
        this.token = token;

        AttributeTable signedAttributes = token.getSignedAttributes();
        CMSSignedData cmsData = token.toCMSSignedData();

        IssuerSerial issuerSerial = null;
        // SigningCertificateV2 is preferred. The v1 SigningCertificate attribute is read only when
        // no V2 attribute exists. In both cases only the first certificate reference is used.
        Attribute signingCertificateV2Attr = signedAttributes.get(PKCSObjectIdentifiers.id_aa_signingCertificateV2);
        if (signingCertificateV2Attr != null) {
            SigningCertificateV2 signingCertificateV2 =
                    SigningCertificateV2.getInstance(signingCertificateV2Attr.getAttrValues().getObjectAt(0));

            if (signingCertificateV2 != null) {
                issuerSerial = signingCertificateV2.getCerts()[0].getIssuerSerial();
            }
        } else {
            Attribute signingCertificateAttr = signedAttributes.get(PKCSObjectIdentifiers.id_aa_signingCertificate);

            if (signingCertificateAttr != null) {
                SigningCertificate signingCertificate =
                        SigningCertificate.getInstance(signingCertificateAttr.getAttrValues().getObjectAt(0));

                if (signingCertificate != null) {
                    issuerSerial = signingCertificate.getCerts()[0].getIssuerSerial();
                }
            }
        }

        X500Name signerCertIssuer = null;
        if (issuerSerial != null) {
            // The issuer is taken from the first directoryName entry. Other GeneralName forms are
            // ignored, which leaves signerCertIssuer null.
            for (GeneralName name : issuerSerial.getIssuer().getNames()) {
                if (name.getTagNo() == GeneralName.directoryName) {
                    signerCertIssuer = X500Name.getInstance(name.getName());
                    break;
                }
            }
            this.signerSerialNumber = issuerSerial.getSerial().getValue();
        } else {
            // Without a signing-certificate attribute, the issuer and serial come from the
            // SignerId. Either can be null, for example when the signer is identified by key
            // identifier.
            SignerId sid = token.getSID();
            signerCertIssuer = sid.getIssuer();
            this.signerSerialNumber = sid.getSerialNumber();
        }

        try {
            JcaX509CertificateConverter converter = new JcaX509CertificateConverter()
                    .setProvider(ProviderLoader.getProvider());

            // getMatches(null) returns every certificate held in the token's CMS structure.
            Collection<X509CertificateHolder> x509Certs = cmsData.getCertificates().getMatches(null);

            this.x509Certs = new ArrayList<>(x509Certs.size());
            for (X509CertificateHolder certHolder : x509Certs) {
                try {
                    X509Certificate cert = converter.getCertificate(certHolder);
                    this.x509Certs.add(cert);
                    // A null serial or issuer acts as a wildcard. For example, with serial 12345
                    // resolved above, certificates with any other serial are kept in the
                    // collection but never verified. Only the first candidate whose signature
                    // check passes becomes signerCert.
                    if (signerCert == null &&
                            (signerSerialNumber == null || certHolder.getSerialNumber().equals(signerSerialNumber)) &&
                            (signerCertIssuer == null || X509CertificateUtils.isDnEqual(certHolder.getIssuer(), signerCertIssuer))
                    ) {
                        if (isSignerCertificate(token, certHolder)) {
                            signerCert = cert;

                            // This fills a serial that was unknown from the SID. signerIssuer is
                            // always taken from the verified certificate.
                            if (signerSerialNumber == null) {
                                signerSerialNumber = signerCert.getSerialNumber();
                            }
                            signerIssuer = signerCert.getIssuerX500Principal();
                        }
                    }
                } catch (CertificateException e) {
                    // A certificate that fails conversion is logged and left out of the
                    // collection, and the remaining certificates are still processed.
                    log.error("Certificate conversion error", e);
                }
            }
        } finally {
            // Wrapping in finally keeps the field read-only for getCertificates and other callers.
            this.x509Certs = Collections.unmodifiableCollection(this.x509Certs);
        }

        // When no embedded certificate verified, the issuer still comes from the attribute or SID
        // name, so toString can report it.
        if (signerIssuer == null && signerCertIssuer != null) {
            try {
                signerIssuer = new X500Principal(signerCertIssuer.getEncoded());
            } catch (IOException e) {
                log.error("X500Name conversion error", e);
            }
        }

        try {
            JcaX509CRLConverter converter = new JcaX509CRLConverter()
                    .setProvider(ProviderLoader.getProvider());

            Collection<X509CRLHolder> x509CRLs = cmsData.getCRLs().getMatches(null);

            this.x509CRLs = new ArrayList<>(x509CRLs.size());
            for (X509CRLHolder crlHolder : x509CRLs) {
                try {
                    X509CRL crl = converter.getCRL(crlHolder);
                    this.x509CRLs.add(crl);
                } catch (CRLException e) {
                    log.error("CRL conversion error", e);
                }
            }
        } finally {
            // CRLs get the same treatment: entries that fail conversion are logged and skipped,
            // and the result is read-only.
            this.x509CRLs = Collections.unmodifiableCollection(this.x509CRLs);
        }
    }

    public int getVersion2() {
        return token.getTimeStampInfo()
                .toASN1Structure()
                .getVersion()
                .getValue()
                .intValue();
    }

    @Override
    public String getPolicy() {
        return token.getTimeStampInfo().getPolicy().getId();
    }

    @Override
    public BigInteger getSerialNumber() {
        return token.getTimeStampInfo().getSerialNumber();
    }

    @Override
    public Instant getTime() {
        return token.getTimeStampInfo().getGenTime().toInstant();
    }

    public TimeStampTokenOptions getAccuracy3() {
        Accuracy accuracy = token.getTimeStampInfo().getAccuracy();
        // Returns null when the token states no accuracy.
        return accuracy != null ? new TimeStampAccuracyImpl(accuracy) : null;
    }

    public boolean isOrdered2() {
        return token.getTimeStampInfo().isOrdered();
    }

    public BigInteger getNonce2() {
        return token.getTimeStampInfo().getNonce();
    }

    public Principal getTsa2() {
        GeneralName tsa = token.getTimeStampInfo().getTsa();
        if (tsa == null) {
            return null;
        }
        // A directoryName TSA becomes an X500Principal. Any other name form, or an encoding
        // failure, falls back to GeneralNamePrincipal.
        if (tsa.getTagNo() == GeneralName.directoryName) {
            try {
                return new X500Principal(tsa.getName().toASN1Primitive().getEncoded());
            } catch (IOException e) {
                //NOP
            }
        }
        return new GeneralNamePrincipal(tsa);
    }

    public String getMessageImprintAlgOid() {
        return token.getTimeStampInfo().getMessageImprintAlgOID().getId();
    }

    public byte[] getMessageImprintDigest3() {
        return token.getTimeStampInfo().getMessageImprintDigest();
    }

    public String getDigestAlgOid() {
        // Returns null when the CMS data, its signer infos, the SID or a matching entry is
        // missing.
        SignerInformation si = findSignerInformation();
        return si != null ? si.getDigestAlgOID() : null;
    }

    public String getSignatureAlgOid() {
        SignerInformation si = findSignerInformation();
        return si != null ? si.getEncryptionAlgOID() : null;
    }

    @Override
    public Collection<X509Certificate> getCertificates() {
        return x509Certs;
    }

    @Override
    public Collection<X509CRL> getCrls() {
        return x509CRLs;
    }

    @Override
    public byte[] getEncoded() {
        try {
            return token.getEncoded();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean hasUnsupportedCriticalExtension() {
        Set<String> criticalExtensionOIDs = getCriticalExtensionOIDs();
        // Any critical extension in the TSTInfo counts as unsupported, because the set of critical
        // OIDs only needs to be non-empty.
        return !DataUtils.isEmpty(criticalExtensionOIDs);
    }

    @Override
    public Set<String> getCriticalExtensionOIDs() {
        Extensions exts = token.getTimeStampInfo().getExtensions();
        // Returns null, not an empty set, when the TSTInfo has no extensions at all.
        return exts != null ?
                Arrays.stream(exts.getCriticalExtensionOIDs())
                        .map(ASN1ObjectIdentifier::getId)
                        .collect(Collectors.toSet()) :
                null;
    }

    @Override
    public Set<String> getNonCriticalExtensionOIDs() {
        Extensions exts = token.getTimeStampInfo().getExtensions();
        return exts != null ?
                Arrays.stream(exts.getNonCriticalExtensionOIDs())
                        .map(ASN1ObjectIdentifier::getId)
                        .collect(Collectors.toSet()) :
                null;
    }

    @Override
    public byte[] getExtensionValue(String oid) {
        Extensions exts = token.getTimeStampInfo().getExtensions();
        Extension ext = exts != null ? exts.getExtension(new ASN1ObjectIdentifier(oid)) : null;
        try {
            // Returns the DER encoding of the extnValue OCTET STRING, with tag and length
            // included, and null when the extension is absent.
            return ext != null ? ext.getExtnValue().getEncoded() : null;
        } catch (IOException e) {
            // An encoding failure is turned into an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        byte[] encoded = getEncoded();
        output.write(encoded);
    }

    private SignerInformation findSignerInformation() {
        SignerInformation si = null;
        CMSSignedData cmsData = token.toCMSSignedData();
        if (cmsData != null) {
            SignerInformationStore signerInfos = cmsData.getSignerInfos();
            if (signerInfos != null) {
                SignerId signerId = token.getSID();
                if (signerId != null) {
                    // The SignerId from the token is used as the key to pick its entry from the
                    // store.
                    si = signerInfos.get(signerId);
                }
            }
        }
        return si;
    }

    /**
     * Returns underlying Bouncy-Castle TimeStampToken object
     */
    public TimeStampToken getToken() {
        return token;
    }

    private static boolean isSignerCertificate(TimeStampToken token, X509CertificateHolder x509Cert) {
        JcaSimpleSignerInfoVerifierBuilder builder = new JcaSimpleSignerInfoVerifierBuilder()
                .setProvider(ProviderLoader.getProvider());

        try {
            // isSignatureValid only checks the signature against this certificate's key. Errors
            // are logged and count as not the signer.
            return token.isSignatureValid(builder.build(x509Cert));
        } catch (OperatorException | TSPException | CertificateException e) {
            log.error("Error looking for a signer certificate", e);
        }

        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof TimeStampToken2) {
            TimeStampToken2 that = (TimeStampToken2) o;
            // This matches any TimeStampToken2, not only TimeStampResult. The serial and time
            // checks run before the byte-for-byte encoding comparison.
            return getSerialNumber().equals(that.getSerialNumber())
                    && getTime().equals(that.getTime())
                    && Arrays.equals(getEncoded(), that.getEncoded());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashing only the serial stays consistent with equals, because equal tokens must share a
        // serial.
        return getSerialNumber().hashCode();
    }

    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this)
                .append("version", getVersion2())
                .append("policyOid", getPolicy())
                .append("serialNumber", getSerialNumber())
                .append("time", token.getTimeStampInfo().toASN1Structure().getGenTime().getTimeString())
                .append("accuracy", getAccuracy3())
                .append("ordered", isOrdered2())
                .append("nonce", getNonce2())
                .append("tsa", getTsa2())
                .append("messageImprintAlgOid", getMessageImprintAlgOid())
                .append("messageImprintDigest", getMessageImprintDigest3())
                .append("digestAlgOid", getDigestAlgOid())
                .append("signatureAlgOid", getSignatureAlgOid())
                .append("signerCertIssuer", signerIssuer)
                .append("signerCertSerialNumber", signerSerialNumber)
                .append("signerCertPresent", signerCert != null)
                .append("certCount", x509Certs.size())
                .append("crlCount", x509CRLs.size())
                .append("criticalExtensionOids", getCriticalExtensionOIDs())
                .append("nonCriticalExtensionOids", getNonCriticalExtensionOIDs());

        return ToStringBuilder.indent(builder.toString());
    }

    /**
     * Wraps the ASN.1 Accuracy so it can be returned as TimeStampTokenOptions through
     * GenTimeAccuracy.
     */
    private static class TimeStampAccuracyImpl extends GenTimeAccuracy implements TimeStampTokenOptions {

        private TimeStampAccuracyImpl(Accuracy accuracy) {
            super(accuracy);
        }
    }

    /**
     * GeneralNamePrincipal implements Principal object for GeneralName
     * object which is not X500 name.
     */
    private static class GeneralNamePrincipal implements Principal {
        private GeneralName name;

        GeneralNamePrincipal(GeneralName name) {
            this.name = name;
        }

        @Override
        public String getName() {
            // Gives the string form of the name's ASN.1 value, for example a URI or DNS name.
            return name.getName().toString();
        }

        byte[] getEncoded3() throws IOException {
            return name.getEncoded();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof GeneralNamePrincipal) {
                GeneralNamePrincipal that = (GeneralNamePrincipal) o;

                try {
                    // Two principals are equal when their GeneralName encodings match byte for
                    // byte. An encoding failure counts as not equal.
                    return Arrays.equals(getEncoded3(), that.getEncoded3());
                } catch (IOException e) {
                    return false;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name.toString();
        }
    }

}
