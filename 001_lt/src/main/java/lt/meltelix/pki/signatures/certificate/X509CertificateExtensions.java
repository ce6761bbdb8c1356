/*
 * Decodes the extensions of any java.security.cert.X509Extension source into typed objects built
 * on Bouncy Castle's ASN.1 classes. A static map from OID to implementation class is filled by the
 * static block at the end of the class. ExtensionImpl.create looks up an OID and then each shorter
 * dot-separated prefix until it finds a registered class, creates an instance and calls init.
 * Several subclasses decode their value eagerly in init, while others decode it in each getter or
 * lazily on first use. The constructor parses every critical and non-critical extension into an
 * ordered list and a map keyed by concrete class, and the static get decodes one extension on
 * demand. Display names come from this class's LocalizedResources bundle, with the raw OID used
 * when no entry exists.
 */
package lt.meltelix.pki.signatures.certificate;

import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.cert.CRLReason;
import java.security.cert.X509Extension;
import java.text.MessageFormat;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import lt.meltelix.pki.signatures.api.certificate.extension.AuthorityInfoAccess;
import lt.meltelix.pki.signatures.api.certificate.extension.AuthorityKeyIdentifier2;
import lt.meltelix.pki.signatures.api.certificate.extension.CRLDistributionPoints;
import lt.meltelix.pki.signatures.api.certificate.extension.CRLNumber;
import lt.meltelix.pki.signatures.api.certificate.extension.CRLReasonCode;
import lt.meltelix.pki.signatures.api.certificate.extension.Marker;
import lt.meltelix.pki.signatures.api.certificate.extension.CertificatePolicies;
import lt.meltelix.pki.signatures.api.certificate.extension.CertsrvCaVersion;
import lt.meltelix.pki.signatures.api.certificate.extension.DeltaCRLIndicator;
import lt.meltelix.pki.signatures.api.certificate.extension.ExtendedKeyUsage2;
import lt.meltelix.pki.signatures.api.certificate.extension.ExtensionBase;
import lt.meltelix.pki.signatures.api.certificate.extension.ExtensionIterable;
import lt.meltelix.pki.signatures.api.certificate.extension.KeyIdentifierHolder;
import lt.meltelix.pki.signatures.api.certificate.extension.MicrosoftExtension;
import lt.meltelix.pki.signatures.api.certificate.extension.NetscapeExtension;
import lt.meltelix.pki.signatures.api.certificate.extension.OcspNoCheck;
import lt.meltelix.pki.signatures.api.certificate.extension.PrivateInternetExtension;
import lt.meltelix.pki.signatures.api.certificate.extension.QcStatements;
import lt.meltelix.pki.signatures.api.certificate.extension.SubjectDirectoryAttributes;
import lt.meltelix.pki.signatures.api.certificate.extension.SubjectKeyIdentifier;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.pki.signatures.util.DataUtils;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.util.ASN1Dump;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.Attribute;
import org.bouncycastle.asn1.x509.AuthorityInformationAccess;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.PolicyInformation;
import org.bouncycastle.asn1.x509.PolicyQualifierId;
import org.bouncycastle.asn1.x509.PolicyQualifierInfo;
import org.bouncycastle.asn1.x509.UserNotice;
import org.bouncycastle.asn1.x509.qualified.ETSIQCObjectIdentifiers;
import org.bouncycastle.asn1.x509.qualified.QCStatement;
import org.bouncycastle.asn1.x509.qualified.RFC3739QCObjectIdentifiers;
import org.bouncycastle.asn1.x509.qualified.SemanticsInformation;

public class X509CertificateExtensions implements Localizable
{
    private static final Log logger = Log.of();

    // Interfaces for extensions are defined in extension sub-package:
    // lt.meltelix.pki.signatures.api.certificate.extension.*

    private static Map<String, Class<? extends ExtensionImpl>> extensionClasses = new HashMap<>();

    /**
     * These OID constants are blank finals assigned only in the static block at the end of the
     * class. Most are also registered there as keys for create. Constants built only with joinOid,
     * such as the sub-OIDs under ID_NETSCAPE_CE, are not registered and resolve through the class
     * registered for their prefix.
     */
    public static final String ID_CE;
    public static final String ID_CE_SUBJECT_DIRECTORY_ATTRIBUTES; // 2.5.29.9
    public static final String ID_CE_SUBJECT_KEY_IDENTIFIER; // 2.5.29.14
    public static final String ID_CE_KEY_USAGE; // 2.5.29.15
    public static final String ID_CE_SUBJECT_ALT_NAME; // 2.5.29.17
    public static final String ID_CE_ISSUER_ALT_NAME; // 2.5.29.18
    public static final String ID_CE_CRL_NUMBER;
    public static final String ID_CE_CRL_REASON;
    public static final String ID_CE_DELTA_CRL_INDICATOR;
    public static final String ID_CE_CRL_DISTRIBUTION_POINTS; // 2.5.29.31
    public static final String ID_CE_CERTIFICATE_POLICIES; // 2.5.29.32
    public static final String ID_CE_AUTHORITY_KEY_IDENTIFIER; // 2.5.29.35
    public static final String ID_CE_EXTENDED_KEY_USAGE; // 2.5.29.37

    public static final String ID_NETSCAPE_CE;
    public static final String ID_NETSCAPE_CE_CERT_TYPE;
    public static final String ID_NETSCAPE_CE_BASE_URL;
    public static final String ID_NETSCAPE_CE_REVOCATION_URL;
    public static final String ID_NETSCAPE_CE_CA_REVOCATION_URL;
    public static final String ID_NETSCAPE_CE_CERT_RENEWAL_URL;
    public static final String ID_NETSCAPE_CE_CA_POLICY_URL;
    public static final String ID_NETSCAPE_CE_SSL_SERVER_NAME;
    public static final String ID_NETSCAPE_CE_COMMENT;

    public static final String ID_PKIX;
    public static final String ID_PE; // 1.3.6.1.5.5.7.1
    public static final String ID_PE_AUTHORITY_INFO_ACCESS; // 1.3.6.1.5.5.7.1.1
    public static final String ID_PE_BIOMETRIC_INFO; // 1.3.6.1.5.5.7.1.2
    public static final String ID_PE_QC_STATEMENTS; // 1.3.6.1.5.5.7.1.3
    public static final String ID_OCSP_NO_CHECK; // 1.3.6.1.5.5.7.48.1.5

    public static final String ID_MS;
    public static final String ID_MS_ENROLL;
    public static final String ID_MS_ENROLL_CERTTYPE;
    public static final String ID_MS_CERTSRV;
    public static final String ID_MS_CERTSRV_CA_VERSION;

    /**
     * Compared against statement ids in QcStatementsExtensionImpl.init, where a match only sets
     * qtstCompliance to true. The statement's info is not read.
     */
    private static final ASN1ObjectIdentifier QT_STATEMENTS_OID = new ASN1ObjectIdentifier("0.4.0.19422.1.1");

    /**
     * Resource keys for NetscapeExtensionImpl.toString: the entry at index i is paired with the
     * mask 1 << i of the bit string's int value. The key itself is printed when the bundle has no
     * text for it.
     */
    private static String[] NETSCAPE_CERT_TYPE_NAMES = {
            "NetscapeCertType.objectSigningCA",
            "NetscapeCertType.sMimeCA",
            "NetscapeCertType.sslCA",
            "NetscapeCertType.reserved",
            "NetscapeCertType.objectSigning",
            "NetscapeCertType.sMime",
            "NetscapeCertType.sslServer",
            "NetscapeCertType.sslClient"
    };
    /**
     * Every extension parsed by the constructor, critical ones first, kept in the order
     * parseExtensions added them.
     */
    private List<ExtensionImpl> extensions = new ArrayList<>();
    /**
     * Together with the next two fields, this is null until categorizeExtensions fills all three
     * lists at once on the first call to any of their getters.
     */
    private List<ExtensionBase> v3Extensions;
    private List<NetscapeExtensionImpl> netscapeExtensions;
    private List<ExtensionImpl> unknownExtensions;
    /**
     * Keyed by each extension's concrete runtime class, so a later extension of the same class
     * replaces an earlier one. For example, both alternative-name OIDs map to AltNameExtension, so
     * only the one parsed last can be found here.
     */
    private Map<Class<? extends ExtensionImpl>, ExtensionImpl> extensionsByClass = new HashMap<>();

    /** Represents single <b>X.509</b> certificate extension. */
    public static class ExtensionImpl
    {
        protected String oid;
        protected boolean critical;
        /**
         * The already-unwrapped ASN.1 value of the extension, which each subclass casts or parses
         * in its own way.
         */
        protected ASN1Primitive value;

        /**
         * Initializes this extension.
         *
         * @param oid object identifier.
         * @param critical whether this extension is critical or not.
         * @param value extension's <b>ASN.1</b> encoded value.
         */
        void init(String oid, boolean critical, ASN1Primitive value)
        {
            // Subclasses that override init call this first, so oid, critical and value are set
            // before they decode value. A decoding exception thrown from an override propagates
            // out of create.
            this.oid = oid;
            this.critical = critical;
            this.value = value;
        }

        /**
         * Creates extension according to existing extension implementations.
         *
         * @param oid object identifier.
         * @param critical whether this extension is critical or not.
         * @param value extension's <b>ASN.1</b> encoded value.
         * @return returns extension according to existing extension implementations, if there is no extension implementation for this object identifier, creates and returns {@link ExtensionImpl} instance.
         * @see #init(String, boolean, ASN1Primitive)
         */
        static ExtensionImpl create(String oid, boolean critical, ASN1Primitive value)
        {
            ExtensionImpl extension = null;
            String originalOid = oid;

            do
            {
                Class<? extends ExtensionImpl> extensionClass = extensionClasses.get(oid);

                if (extensionClass != null)
                {
                    try
                    {
                        // Class.newInstance needs a no-argument constructor that can be reached,
                        // which the nested implementation classes here provide through their
                        // default constructors.
                        extension = (ExtensionImpl) extensionClass.newInstance();
                    }
                    catch (Exception e)
                    {
                        // When instantiation fails, extension stays null, so the loop keeps going
                        // with the next shorter prefix instead of stopping.
                        e.printStackTrace(System.out);
                    }
                }

                if (extension == null)
                {
                    int index = oid.lastIndexOf('.');

                    // Requiring index > 0 ends the walk once no dot is left, so the last
                    // single-arc prefix is tried once and the loop stops rather than looping
                    // forever.
                    if (index > 0)
                    {
                        oid = oid.substring(0, index);
                    }
                    else
                    {
                        break;
                    }
                }
                else
                {
                    break;
                }
            } while (true);

            if (extension == null)
            {
                extension = new ExtensionImpl();
            }

            // The full OID is stored rather than the matched prefix, so getOid, getName and the
            // OID switch in NetscapeExtensionImpl.toString see the real extension id.
            extension.init(originalOid, critical, value);

            return extension;
        }

        /** Returns this extension's name. */
        public String getName()
        {
            // Looks up the full OID in the resource bundle and falls back to the OID text when the
            // bundle has no entry.
            return getLocalizedName(oid);
        }

        /** Returns this extension's object identifier. */
        public String getOid()
        {
            return oid;
        }

        /** Returns <code>true</code> if this extension is critical, <code>false</code> otherwise. */
        public boolean isCritical()
        {
            return critical;
        }

        @Override
        public String toString()
        {
            // The default rendering is Bouncy Castle's ASN.1 structure dump of the decoded value.
            // Subclasses replace it with friendlier text.
            return ASN1Dump.dumpAsString(value);
        }
    }

    /** Represents single <b>X.509</b> <b>V3</b> extension. */
    public static class V3CertificateExtensionImpl extends ExtensionImpl implements ExtensionBase
    {
    }

    /**
     * Immutable holder for a key identifier byte array, with equality and hashing based on its
     * contents.
     */
    static final class KeyIdentifierImpl implements KeyIdentifierHolder.KeyIdentifier
    {
        private final byte[] keyIdentifier;

        private KeyIdentifierImpl(byte[] keyIdentifier)
        {
            this.keyIdentifier = keyIdentifier;
        }

        static KeyIdentifierHolder.KeyIdentifier wrap(byte[] keyIdentifier)
        {
            // A missing identifier stays null rather than being wrapped, so callers of
            // getKeyIdentifier must check for null.
            return keyIdentifier != null ? new KeyIdentifierImpl(keyIdentifier) : null;
        }

        public byte[] get()
        {
            // get hands out a copy, so callers cannot change the stored bytes through it.
            return keyIdentifier.clone();
        }

        public <R> R encode(Function<byte[], R> encoder)
        {
            // The encoder receives the internal array itself without copying it, so it must not
            // modify it.
            return encoder.apply(keyIdentifier);
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            KeyIdentifierImpl that = (KeyIdentifierImpl) o;
            // Equality and hashCode use the array contents, so two holders with identical bytes
            // are equal even though the arrays are different objects.
            return Arrays.equals(keyIdentifier, that.keyIdentifier);
        }

        @Override
        public int hashCode()
        {
            return Arrays.hashCode(keyIdentifier);
        }

        @Override
        public String toString()
        {
            return DataUtils.toHex(keyIdentifier);
        }
    }

    /**
     * The value of {@link #ID_CE_AUTHORITY_KEY_IDENTIFIER} extension.
     */
    public static final class AuthorityKeyIdentifierExtensionImpl extends ExtensionImpl implements AuthorityKeyIdentifier2
    {
        private KeyIdentifierHolder.KeyIdentifier keyIdentifier;
        private GeneralNames authorityCertIssuer;
        private BigInteger authorityCertSerialNumber;

        @Override
        void init(String oid, boolean critical, ASN1Primitive value)
        {
            super.init(oid, critical, value);
            // Each of the three parts of the authority key identifier is optional, so any of these
            // fields may end up null.
            AuthorityKeyIdentifier authorityKeyIdentifier = AuthorityKeyIdentifier.getInstance(value);
            keyIdentifier = KeyIdentifierImpl.wrap(authorityKeyIdentifier.getKeyIdentifier());
            authorityCertIssuer = authorityKeyIdentifier.getAuthorityCertIssuer();
            authorityCertSerialNumber = authorityKeyIdentifier.getAuthorityCertSerialNumber();
        }

        @Override
        public KeyIdentifierHolder.KeyIdentifier getKeyIdentifier()
        {
            return keyIdentifier;
        }

        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder();

            // Only the parts that are present are written. When the key identifier is absent but
            // the issuer is present, the text starts with a line separator.
            if (keyIdentifier != null)
            {
                sb.append(keyIdentifier.toString());
            }
            if (authorityCertIssuer != null)
            {
                sb.append(DataUtils.lineSeparator).append(authorityCertIssuer);
            }
            if (authorityCertSerialNumber != null)
            {
                sb.append(DataUtils.lineSeparator).append(authorityCertSerialNumber);
            }

            return sb.toString();
        }
    }

    public static final class SubjectKeyIdentifierExtensionImpl extends ExtensionImpl implements SubjectKeyIdentifier
    {
        private KeyIdentifierHolder.KeyIdentifier keyIdentifier;

        @Override
        void init(String oid, boolean critical, ASN1Primitive value)
        {
            super.init(oid, critical, value);
            // The value is read as an OCTET STRING, and its bytes become the subject key
            // identifier.
            keyIdentifier = KeyIdentifierImpl.wrap(ASN1OctetString.getInstance(value).getOctets());
        }

        @Override
        public KeyIdentifierHolder.KeyIdentifier getKeyIdentifier()
        {
            return keyIdentifier;
        }

        @Override
        public String toString()
        {
            // String.valueOf prints "null" instead of throwing when no identifier was decoded.
            return String.valueOf(keyIdentifier);
        }
    }

    /**
     * The value of {@link #ID_CE_SUBJECT_DIRECTORY_ATTRIBUTES} extension: date of birth, place of birth, gender, country of citizenship, country of residence.
     */
    public static final class SubjectDirectoryAttributesExtensionImpl extends ExtensionImpl implements SubjectDirectoryAttributes
    {
        private LocalDate dateOfBirth;
        private String placeOfBirth;
        private String gender;
        private String countryOfCitizenship;
        private String countryOfResidence;

        @SuppressWarnings("unchecked")
        @Override
        void init(String oid, boolean critical, ASN1Primitive value)
        {
            super.init(oid, critical, value);

            // Each element of the sequence is an Attribute. Types other than the five recognised
            // ones are skipped without error.
            Iterator<ASN1Encodable> it = ASN1Sequence.getInstance(value).iterator();

            while (it.hasNext())
            {
                ASN1Encodable seq = it.next();
                Attribute attribute = Attribute.getInstance(seq);
                ASN1ObjectIdentifier attrType = attribute.getAttrType();
                // Only the first value of each attribute's set is used, and a repeated attribute
                // type overwrites the earlier value.
                ASN1Encodable attrValue = attribute.getAttrValues().getObjectAt(0);

                if (attrType.equals(BCStyle.DATE_OF_BIRTH))
                {
                    // A date that cannot be parsed is logged by toLocalDate2, and dateOfBirth
                    // becomes null instead of failing init.
                    dateOfBirth = toLocalDate2(ASN1GeneralizedTime.getInstance(attrValue));
                }
                else if (attrType.equals(BCStyle.PLACE_OF_BIRTH))
                {
                    placeOfBirth = attrValue.toString();
                }
                else if (attrType.equals(BCStyle.GENDER))
                {
                    gender = attrValue.toString();
                }
                else if (attrType.equals(BCStyle.COUNTRY_OF_CITIZENSHIP))
                {
                    countryOfCitizenship = attrValue.toString();
                }
                else if (attrType.equals(BCStyle.COUNTRY_OF_RESIDENCE))
                {
                    countryOfResidence = attrValue.toString();
                }
            }
        }

        public LocalDate getDateOfBirth()
        {
            return dateOfBirth;
        }

        public String getPlaceOfBirth()
        {
            return placeOfBirth;
        }

        public String getGender()
        {
            return gender;
        }

        public String getCountryOfCitizenship()
        {
            return countryOfCitizenship;
        }

        public String getCountryOfResidence()
        {
            return countryOfResidence;
        }
    }

    /**
     * Certificate extension <code>KeyUsage</code> represents purpose of the key contained in certificate. Key can be certificate signing key, key enciphering key, data enciphering key.
     */
    public enum KeyUsage
    {
        /** Digital signatures. */
        DIGITAL_SIGNATURE(0),

        /**
         * Signature verification of digitally signed documents together with <b>QES</b> certificates' validity.
         */
        NON_REPUDIATION(1),

        /**
         * Key encipherment for any other service except key agreement and signing.
         */
        KEY_ENCIPHERMENT(2),

        /**
         * Encrypting data.
         */
        DATA_ENCIPHERMENT(3),

        /**
         * Key agreement used in creation of shared keys.
         */
        KEY_AGREEMENT(4),

        /**
         * Certificate signer.
         */
        KEY_CERT_SIGN(5),

        /**
         * Certificate Revocation List signer.
         */
        CRL_SIGN(6),

        /**
         * Use in conjunction with {@link #KEY_AGREEMENT}, enciphering only.
         */
        ENCIPHER_ONLY(7),

        /**
         * Use in conjunction with {@link #KEY_AGREEMENT}, deciphering only.
         */
        DECIPHER_ONLY(8);

        /**
         * Position of this usage in the KeyUsage bit string, from 0 for the first named bit to 8
         * for the last.
         */
        private int bit;

        KeyUsage(int bit)
        {
            this.bit = bit;
        }

        /**
         * Returns the bit index, starting from 0 for {@link #DIGITAL_SIGNATURE}.
         */
        public int getBit()
        {
            return bit;
        }

        /**
         * Returns bit mask: 0x8000 for {@link #DECIPHER_ONLY}, otherwise 0x80 shifted right by {@link #getBit()},
         * i.e. {@link #DIGITAL_SIGNATURE} is 0x80 and {@link #KEY_AGREEMENT} is 0x08.
         */
        public int getBitMask()
        {
            // DECIPHER_ONLY needs its own case because 0x80 >>> 8 would be 0. For ENCIPHER_ONLY
            // the formula gives 0x80 >>> 7 = 0x01.
            return bit == DECIPHER_ONLY.bit ? 0x8000 : (1 << 7) >>> bit;
        }
    }

    /**
     * Implementation of certificate extension <code>KeyUsage</code>.
     */
    public static final class KeyUsageExtensionImpl extends ExtensionImpl implements lt.meltelix.pki.signatures.api.certificate.extension.KeyUsage
    {
        private Set<KeyUsageBit> keyUsages;

        @Override
        void init(String oid, boolean critical, ASN1Primitive value)
        {
            super.init(oid, critical, value);
            // EnumSet keeps the usages in enum order no matter in which order the bits are found.
            keyUsages = EnumSet.noneOf(KeyUsageBit.class);
            // The cast assumes the value is a BIT STRING. The bit for the ninth usage appears as
            // 0x8000 in this int, which is why it is checked separately before the loop.
            int bitField = ((ASN1BitString) value).intValue();

            if ((bitField & 0x8000) != 0)
            {
                keyUsages.add(KeyUsageBit.DECIPHER_ONLY);
            }

            KeyUsageBit[] keyUsageBits = KeyUsageBit.values();

            // Each round tests 0x80 and then shifts the field left, so round i tests the original
            // mask 0x80 >> i and maps it to the KeyUsageBit at index i. For example, 0x86 sets
            // indexes 0, 5 and 6, so KeyUsageBit.values() must be declared in bit order.
            for (int i = 0; i < 8; i++, bitField <<= 1)
            {
                if ((bitField & 0x80) != 0)
                {
                    keyUsages.add(keyUsageBits[i]);
                }
            }

            // Wrapped after filling, so getKeyUsages hands out a read-only view.
            keyUsages = Collections.unmodifiableSet(keyUsages);
        }

        public int getBitField()
        {
            // Recomputed from the stored value on each call instead of being cached.
            return ((ASN1BitString) value).intValue();
        }

        public boolean[] getBits()
        {
            // The array has nine entries: indexes 0 to 7 come from the 0x80-to-0x01 bits of the
            // low byte, in the same order as in init, and index 8 comes from 0x8000.
            boolean[] result = new boolean[9];
            int bitField = getBitField();
            result[8] = (bitField & 0x8000) != 0;

            for (int i = 0; i < 8; i++, bitField <<= 1)
            {
                result[i] = (bitField & 0x80) != 0;
            }

            return result;
        }

        public Set<KeyUsageBit> getKeyUsages()
        {
            return keyUsages;
        }

        public List<String> getNames()
        {
            return getNames(getBits());
        }

        /**
         * Returns name list from key usage bits.
         *
         * @param bits key usage bits.
         * @return name list from key usage bits.
         */
        public static List<String> getNames(boolean[] bits)
        {
            return getNames(bits, false);
        }

        /**
         * Returns name list from key usage bits.
         *
         * @param bits key usage bits.
         * @param includeCode should codes be returned in parenthesis at the right of the name.
         * @return name list from key usage bits.
         */
        public static List<String> getNames(boolean[] bits, boolean includeCode)
        {
            if (bits != null)
            {
                // A bit's name is looked up under "KeyUsage." followed by its index, so bits[5]
                // set looks up "KeyUsage.5". A null array gives null, not an empty list.
                LocalizedResources resources = LocalizedResources.getBundle(X509CertificateExtensions.class);
                List<String> ret = new ArrayList<>();

                for (int i = 0; i < bits.length; i++)
                {
                    if (bits[i])
                    {
                        String name = resources.getString("KeyUsage." + i);
                        // With includeCode set, the index is appended in parentheses after the
                        // name, for example "name (5)".
                        ret.add(includeCode ? MessageFormat.format("{0} ({1})", name, i) : name);
                    }
                }

                return ret;
            }

            return null;
        }

        @Override
        public String toString()
        {
            // Names are listed with their bit indexes, one per line.
            return DataUtils.join(getNames(getBits(), true), DataUtils.lineSeparator);
        }
    }

    /**
     * Certificate extensions <code>SubjectAltName</code> and <code>IssuerAltName</code> allow to associate one or more alternative names with the certificate subject or issuer. These extensions may
     * be marked as critical with caution. Certificate-using systems not capable of processing alternative names, may find that certificates are unusable.
     */
    public static final class AltNameExtension extends V3CertificateExtensionImpl
    {
        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder();

            // Each GeneralName's string form is appended with no separator between entries.
            for (GeneralName generalName : GeneralNames.getInstance(value).getNames())
            {
                sb.append(generalName.toString());
            }

            return sb.toString();
        }
    }

    /**
     * The value of {@link #ID_CE_CERTIFICATE_POLICIES} extension.
     */
    static final class CertificatePoliciesExtensionImpl extends ExtensionImpl implements CertificatePolicies
    {
        /**
         * Null until getPolicies first builds the list from value. The list is then reused.
         */
        private List<Policy> policies;

        public static class CertificatePolicy implements Policy
        {
            private String policyOid;
            private URI cpsPointer;
            private String userNotice;

            @Override
            public String getOid()
            {
                return policyOid;
            }

            @Override
            public URI getCpsPointer()
            {
                return cpsPointer;
            }

            @Override
            public String getUserNotice()
            {
                return userNotice;
            }

            public String getName()
            {
                return policyOid;
            }

            @Override
            public String toString()
            {
                StringBuilder sb = new StringBuilder();

                if (cpsPointer != null)
                {
                    sb.append(cpsPointer);
                }

                if (userNotice != null)
                {
                    if (sb.length() > 0)
                    {
                        sb.append(DataUtils.lineSeparator);
                    }

                    sb.append(userNotice);
                }

                return sb.toString();
            }
        }

        @Override
        public Collection<Policy> getPolicies()
        {
            if (policies == null)
            {
                List<Policy> policies = new ArrayList<>();
                // The cast assumes the extension value is the sequence of PolicyInformation
                // entries.
                ASN1Sequence asn1Seq = (ASN1Sequence) value;

                for (Enumeration<?> policyEnum = asn1Seq.getObjects(); policyEnum.hasMoreElements(); )
                {
                    PolicyInformation policyInformation = PolicyInformation.getInstance(policyEnum.nextElement());
                    CertificatePolicy policy = new CertificatePolicy();
                    policy.policyOid = policyInformation.getPolicyIdentifier().getId();
                    ASN1Sequence pQualifiers = policyInformation.getPolicyQualifiers();

                    if (pQualifiers != null)
                    {
                        for (Enumeration<?> e = pQualifiers.getObjects(); e.hasMoreElements(); )
                        {
                            PolicyQualifierInfo pInfo = PolicyQualifierInfo.getInstance(e.nextElement());
                            ASN1ObjectIdentifier id = pInfo.getPolicyQualifierId();

                            // A CPS qualifier becomes a URI. A malformed string is logged and
                            // leaves cpsPointer null, and the policy is still added.
                            if (id.equals(PolicyQualifierId.id_qt_cps))
                            {
                                try
                                {
                                    policy.cpsPointer = new URI(DERIA5String.getInstance(pInfo.getQualifier()).getString());
                                }
                                catch (URISyntaxException e1)
                                {
                                    logger.error(e1);
                                }
                            }
                            else if (id.equals(PolicyQualifierId.id_qt_unotice))
                            {
                                ASN1Sequence seq = ASN1Sequence.getInstance(pInfo.getQualifier());

                                // An empty user notice sequence is skipped, and a notice without
                                // explicit text leaves userNotice unchanged. When several
                                // qualifiers of the same kind occur, the last one wins.
                                if (seq.size() != 0)
                                {
                                    UserNotice un = UserNotice.getInstance(seq);

                                    if (un.getExplicitText() != null)
                                    {
                                        policy.userNotice = un.getExplicitText().getString();
                                    }
                                }
                            }
                        }
                    }

                    // Every PolicyInformation gives one policy, even when it has no qualifiers, in
                    // the order they are encoded.
                    policies.add(policy);
                }

                this.policies = policies;
            }

            return policies;
        }
    }

    /**
     * This extension defines extended usages of certificate, such as code signing. Flag "critical" means, that extended usage is important and certificate should not be used if it is not recognized and
     * not processed.
     */
    public static final class ExtendedKeyUsageExtensionImpl extends ExtensionImpl implements ExtendedKeyUsage2
    {
        private Set<KeyPurpose> keyPurposes;

        @Override
        void init(String oid, boolean critical, ASN1Primitive value)
        {
            super.init(oid, critical, value);
            KeyPurposeId[] ids = ExtendedKeyUsage.getInstance(value).getUsages();
            // A HashSet merges repeated purposes and does not keep their encoded order. getOidList
            // keeps both.
            keyPurposes = new HashSet<>(ids.length);

            for (KeyPurposeId id : ids)
            {
                keyPurposes.add(KeyPurpose.of(id.getId()));
            }

            keyPurposes = Collections.unmodifiableSet(keyPurposes);
        }

        public Collection<KeyPurpose> getKeyPurposes()
        {
            return keyPurposes;
        }

        public List<String> getOidList()
        {
            // Decodes value again on each call and keeps the encoded order, including any repeats.
            List<String> keyPurposes = new ArrayList<>();

            for (KeyPurposeId keyPurposeId : ExtendedKeyUsage.getInstance(value).getUsages())
            {
                keyPurposes.add(keyPurposeId.getId());
            }

            return keyPurposes;
        }

        public List<String> getNames()
        {
            return getNames(getOidList());
        }

        public static List<String> getNames(List<String> keyPurposeIds)
        {
            return getNames(keyPurposeIds, false);
        }

        public static List<String> getNames(List<String> keyPurposeIds, boolean includeCode)
        {
            // Each purpose OID is turned into its localized name, or the raw OID when the bundle
            // lacks it. A null list gives null.
            if (keyPurposeIds != null)
            {
                LocalizedResources resources = LocalizedResources.getBundle(X509CertificateExtensions.class);
                List<String> keyPurposeNames = new ArrayList<>();

                for (String keyPurposeId : keyPurposeIds)
                {
                    keyPurposeNames.add(getLocalizedName(resources, keyPurposeId, includeCode));
                }

                return keyPurposeNames;
            }

            return null;
        }

        @Override
        public String toString()
        {
            // Names are listed one per line, each with its OID in parentheses when a localized
            // name exists.
            return DataUtils.join(getNames(getOidList(), true), DataUtils.lineSeparator);
        }
    }

    /**
     * The value of {@link #ID_CE_CRL_DISTRIBUTION_POINTS} extension.
     */
    public static final class CRLDistributionPointsExtensionImpl extends ExtensionImpl implements CRLDistributionPoints
    {
        private CRLDistPoint distributionPoints;
        private List<Object> distributionPointWrappers;

        static class DistributionPointWrapper
        {
            private final DistributionPoint distributionPoint;

            DistributionPointWrapper(DistributionPoint distributionPoint)
            {
                this.distributionPoint = distributionPoint;
            }

            public List<URI> getUrlList()
            {
                // Assumes the distribution point name holds GeneralNames. Only URI-type entries
                // that parse as a URI are kept, through addUri.
                GeneralNames generalNames = (GeneralNames) distributionPoint.getDistributionPoint().getName();
                GeneralName[] names = generalNames.getNames();
                List<URI> urlList = new ArrayList<>(names.length);

                for (GeneralName n : names)
                {
                    addUri(n, urlList);
                }

                return urlList;
            }

            public boolean includesAllReasons()
            {
                // A distribution point without a reasons field covers every revocation reason.
                return distributionPoint.getReasons() == null;
            }
        }

        @Override
        void init(String oid, boolean critical, ASN1Primitive value)
        {
            super.init(oid, critical, value);
            distributionPoints = CRLDistPoint.getInstance(value);
        }

        public List<Object> getDistributionPoints()
        {
            if (distributionPointWrappers == null)
            {
                // The wrappers are created once on the first call and the same list is returned
                // afterwards.
                this.distributionPointWrappers = Arrays.stream(distributionPoints.getDistributionPoints()).map(DistributionPointWrapper::new).collect(Collectors.toList());
            }

            return distributionPointWrappers;
        }

        public List<URL> getDistributionPointUrlList()
        {
            List<URL> urlList = new ArrayList<>();

            // Unlike DistributionPointWrapper.getUrlList, addUrl keeps only URIs with an http or
            // https scheme and turns them into URLs.
            for (DistributionPoint point : distributionPoints.getDistributionPoints())
            {
                GeneralNames generalNames = (GeneralNames) point.getDistributionPoint().getName();

                for (GeneralName n : generalNames.getNames())
                {
                    addUrl(urlList, n);
                }
            }

            return urlList;
        }

        @Override
        public String toString()
        {
            return distributionPoints.toString();
        }
    }

    public static final class PrivateInternetExtensionImpl extends ExtensionImpl implements PrivateInternetExtension
    {
    }

    /**
     * This extension indicates how to access <b>CA</b> information and services for the issuing <b>CA</b>, such as the <b>OCSP</b> server address.
     */
    public static final class AuthorityInfoAccessExtensionImpl extends ExtensionImpl implements AuthorityInfoAccess, ExtensionIterable<AuthorityInfoAccessExtensionImpl.AccessDescription>
    {
        /**
         * Links each supported access method to its Bouncy Castle OID. Methods not listed here map
         * to null in getAccessMethod.
         */
        public enum AccessMethod
        {
            OCSP(org.bouncycastle.asn1.x509.AccessDescription.id_ad_ocsp),

            CA_ISSUERS(org.bouncycastle.asn1.x509.AccessDescription.id_ad_caIssuers);

            ASN1ObjectIdentifier oid;

            AccessMethod(ASN1ObjectIdentifier oid)
            {
                this.oid = oid;
            }
        }

        private List<AccessDescription> accessDescriptions;

        public static class AccessDescription
        {
            private org.bouncycastle.asn1.x509.AccessDescription accessDescription;

            public AccessDescription(org.bouncycastle.asn1.x509.AccessDescription accessDescription)
            {
                this.accessDescription = accessDescription;
            }

            public String getName()
            {
                return getLocalizedName(accessDescription.getAccessMethod().getId());
            }

            public AccessMethod getAccessMethod()
            {
                // Scans the enum values for a matching OID and returns null for other methods, so
                // getUrls never selects those descriptions.
                for (AccessMethod method : AccessMethod.values())
                {
                    if (method.oid.equals(accessDescription.getAccessMethod()))
                    {
                        return method;
                    }
                }

                return null;
            }

            public GeneralName getAccessLocation()
            {
                return accessDescription.getAccessLocation();
            }

            @Override
            public String toString()
            {
                // Renders the access method OID, a line break and then the location.
                return accessDescription.getAccessMethod().getId() + ":" + DataUtils.lineSeparator + accessDescription.getAccessLocation();
            }
        }

        @Override
        public Iterator<AccessDescription> iterator()
        {
            // The wrapped descriptions are decoded on the first iteration and reused by later
            // iterations and by getUrls.
            if (accessDescriptions == null)
            {
                org.bouncycastle.asn1.x509.AccessDescription[] descriptions = AuthorityInformationAccess.getInstance(value).getAccessDescriptions();
                List<AccessDescription> accessDescriptions = new ArrayList<>(descriptions.length);

                for (org.bouncycastle.asn1.x509.AccessDescription description : descriptions)
                {
                    accessDescriptions.add(new AccessDescription(description));
                }

                this.accessDescriptions = accessDescriptions;
            }

            return accessDescriptions.iterator();
        }

        @Override
        public List<URI> getOcspUrlList()
        {
            return getUrls(AccessMethod.OCSP);
        }

        public List<URI> getCaIssuersUrlList()
        {
            return getUrls(AccessMethod.CA_ISSUERS);
        }

        /**
         * Walks this extension with its own iterator and keeps the URI locations of the requested
         * method. For example, getOcspUrlList collects only the OCSP entries that hold valid URIs.
         */
        private List<URI> getUrls(AccessMethod method)
        {
            List<URI> urlList = new ArrayList<>();

            for (AccessDescription d : this)
            {
                if (d.getAccessMethod() == method)
                {
                    addUri(d.getAccessLocation(), urlList);
                }
            }

            return urlList;
        }
    }

    /** The value of {@link #ID_PE_QC_STATEMENTS} extension. */
    public static final class QcStatementsExtensionImpl extends ExtensionImpl implements QcStatements
    {
        private boolean compliance;
        private boolean sscd;
        private QcType certType;
        private Integer retentionPeriod;
        private Collection<PdsLocation> pdsLocations;
        private QcSemanticsInformation semanticsInformation;
        private boolean qtstCompliance;

        static class SemanticsInformationImpl implements QcSemanticsInformation
        {
            private final SemanticsInformation information;

            SemanticsInformationImpl(SemanticsInformation information)
            {
                this.information = information;
            }

            public String getSemanticsIdentifier()
            {
                ASN1ObjectIdentifier semanticsIdentifier = information.getSemanticsIdentifier();
                // Both parts of SemanticsInformation are optional, so each getter returns null
                // when its part is absent.
                return semanticsIdentifier != null ? semanticsIdentifier.getId() : null;
            }

            public Collection<String> getNameRegistrationAuthorities()
            {
                GeneralName[] authorities = information.getNameRegistrationAuthorities();

                // Each authority is rendered through its name's string form, in encoded order.
                return authorities != null ? Arrays.stream(authorities).map(name -> name.getName().toString()).collect(Collectors.toList()) : null;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        void init(String oid, boolean critical, ASN1Primitive value)
        {
            super.init(oid, critical, value);
            Iterator<ASN1Encodable> it = ASN1Sequence.getInstance(value).iterator();

            while (it.hasNext())
            {
                ASN1Encodable seq = it.next();

                // Each statement is decoded inside its own try, so a malformed statement is logged
                // and skipped while the rest are still read.
                try
                {
                    QCStatement qcStatement = QCStatement.getInstance(seq);
                    ASN1ObjectIdentifier statementId = qcStatement.getStatementId();

                    if (statementId.equals(ETSIQCObjectIdentifiers.id_etsi_qcs_QcCompliance))
                    {
                        compliance = true;
                    }
                    else if (statementId.equals(ETSIQCObjectIdentifiers.id_etsi_qcs_QcSSCD))
                    {
                        sscd = true;
                    }
                    else if (statementId.equals(ETSIQCObjectIdentifiers.id_etsi_qcs_QcType))
                    {
                        // The type's statement info is read as a sequence, and only its first OID
                        // is passed to QcType.of.
                        certType = QcType.of(ASN1ObjectIdentifier.getInstance(ASN1Sequence.getInstance(qcStatement.getStatementInfo()).getObjectAt(0)).getId());
                    }
                    else if (statementId.equals(ETSIQCObjectIdentifiers.id_etsi_qcs_RetentionPeriod))
                    {
                        // intValue keeps only the low 32 bits of the encoded integer.
                        retentionPeriod = ASN1Integer.getInstance((qcStatement.getStatementInfo())).getValue().intValue();
                    }
                    else if (statementId.equals(ETSIQCObjectIdentifiers.id_etsi_qcs_QcPds))
                    {
                        // Each PDS entry is a sequence whose first element becomes a URI and whose
                        // second is passed as a string to PdsLocation.of. If URI.create rejects a
                        // location, the exception is caught below and pdsLocations stays null.
                        pdsLocations = Collections.unmodifiableList(StreamSupport
                                .stream(ASN1Sequence.getInstance(qcStatement.getStatementInfo()).spliterator(), false)
                                .map(statement ->
                                {
                                    ASN1Sequence pdsLocation = ASN1Sequence.getInstance(statement);
                                    return PdsLocation.of(URI.create(pdsLocation.getObjectAt(0).toString()), pdsLocation.getObjectAt(1).toString());
                                })
                                .collect(Collectors.toList()));
                    }
                    else if (statementId.equals(RFC3739QCObjectIdentifiers.id_qcs_pkixQCSyntax_v1))
                    {
                        // Version 1 and version 2 syntax both fill semanticsInformation, so when
                        // both are present the one encoded later wins.
                        semanticsInformation = new SemanticsInformationImpl(SemanticsInformation.getInstance(qcStatement.getStatementInfo()));
                    }
                    else if (statementId.equals(RFC3739QCObjectIdentifiers.id_qcs_pkixQCSyntax_v2))
                    {
                        semanticsInformation = new SemanticsInformationImpl(SemanticsInformation.getInstance(qcStatement.getStatementInfo()));
                    }
                    else if (statementId.equals(QT_STATEMENTS_OID))
                    {
                        qtstCompliance = true;
                    }
                }
                catch (Exception ex)
                {
                    logger.warn(ex, "Error decoding QCStatement");
                }
            }
        }

        public boolean hasQcCompliance()
        {
            return compliance;
        }

        public boolean hasQcSscd()
        {
            return sscd;
        }

        public QcType getCertType()
        {
            return certType;
        }

        public Integer getRetentionPeriod()
        {
            return retentionPeriod;
        }

        public Collection<PdsLocation> getPdsLocations()
        {
            return pdsLocations;
        }

        public QcSemanticsInformation getSemanticsInformation()
        {
            return semanticsInformation;
        }

        public boolean hasQtstCompliance()
        {
            return qtstCompliance;
        }

        @Override
        public String toString()
        {
            try
            {
                LocalizedResources resources = LocalizedResources.getBundle(X509CertificateExtensions.class);
                StringBuilder sb = new StringBuilder();

                // Decodes value again instead of using the fields set in init, so every statement
                // is printed, including unrecognised ones.
                for (Iterator<ASN1Encodable> it = ASN1Sequence.getInstance(value).iterator(); it.hasNext(); )
                {
                    ASN1Encodable seq = it.next();
                    QCStatement qcStatement = QCStatement.getInstance(seq);

                    if (sb.length() != 0)
                    {
                        sb.append(DataUtils.lineSeparator);
                    }

                    // The statement is named through the bundle with its OID in parentheses, or
                    // shown as the bare OID. Any statement info is printed in its ASN.1 string
                    // form after ": ".
                    sb.append(getLocalizedName(resources, qcStatement.getStatementId().getId(), true));
                    ASN1Encodable statementInfo = qcStatement.getStatementInfo();

                    if (statementInfo != null)
                    {
                        sb.append(": ").append(statementInfo);
                    }
                }

                return sb.toString();
            }
            catch(Exception ex)
            {
                // If any statement fails to decode here, the whole text falls back to the plain
                // ASN.1 dump.
                return super.toString();
            }
        }
    }

    /**
     * The value of {@link #ID_OCSP_NO_CHECK} extension.
     */
    static final class OcspNoCheckExtensionImpl extends ExtensionImpl implements OcspNoCheck
    {
    }

    static final class CRLNumberExtensionImpl extends ExtensionImpl implements CRLNumber
    {
        @Override
        public BigInteger getCRLNumber()
        {
            // getPositiveValue reads the content bytes as an unsigned magnitude, so the result is
            // never negative.
            return ASN1Integer.getInstance(value).getPositiveValue();
        }
    }

    static final class DeltaCRLIndicatorExtensionImpl extends ExtensionImpl implements DeltaCRLIndicator
    {
        public BigInteger getBaseCRLNumber()
        {
            return ASN1Integer.getInstance(value).getPositiveValue();
        }
    }

    static final class CRLReasonExtensionImpl extends ExtensionImpl implements CRLReasonCode
    {
        @Override
        public CRLReason getCRLReason()
        {
            // Uses the enumerated code as an index into the JDK CRLReason constants, whose
            // declaration order follows the reason codes. For example, code 1 gives
            // KEY_COMPROMISE, and a code past the last constant throws
            // ArrayIndexOutOfBoundsException.
            return CRLReason.values()[((ASN1Enumerated) value).getValue().intValue()];
        }
    }

    static final class MicrosoftExtensionImpl extends ExtensionImpl implements MicrosoftExtension
    {
    }

    static final class CertsrvCaVersionExtensionImpl extends ExtensionImpl implements CertsrvCaVersion
    {
        public String getVersion()
        {
            // For example, an encoded 0x00020001 (131073) is shown as "2.1". The unsigned shift
            // stops the upper half from coming out negative.
            int versionNumber = ASN1Integer.getInstance(value).getPositiveValue().intValue();

            // High 16 bits and low 16 bits of the value
            return (versionNumber >>> 16) + "." + (versionNumber & 0xFFFF);
        }
    }

    static final class NetscapeExtensionImpl extends ExtensionImpl implements NetscapeExtension
    {
        @Override
        public String toString()
        {
            // This class is reached through the prefix fallback for every OID under
            // ID_NETSCAPE_CE, so the full OID chooses how the value is shown.
            if (oid.equals(ID_NETSCAPE_CE_CERT_TYPE))
            {
                StringBuilder sb = new StringBuilder();
                LocalizedResources resources = LocalizedResources.getBundle(X509CertificateExtensions.class);
                ASN1BitString certType = ASN1BitString.getInstance(value);
                int bitFieldValue = certType.intValue();

                // The masks run from 1 to 0x80 while i runs from 0 to 7, so a value of 0x40
                // selects the name at index 6. Each selected name is followed by a line separator,
                // including the last one.
                for (int i = 0, bit = 1; i < NETSCAPE_CERT_TYPE_NAMES.length; i++, bit <<= 1)
                {
                    if ((bitFieldValue & bit) != 0)
                    {
                        String name = resources.getString(NETSCAPE_CERT_TYPE_NAMES[i]);
                        sb.append(name != null ? name : NETSCAPE_CERT_TYPE_NAMES[i]).append(DataUtils.lineSeparator);
                    }
                }

                return sb.toString();
            }
            else if (oid.equals(ID_NETSCAPE_CE_BASE_URL) ||
                     oid.equals(ID_NETSCAPE_CE_REVOCATION_URL) ||
                     oid.equals(ID_NETSCAPE_CE_CA_REVOCATION_URL) ||
                     oid.equals(ID_NETSCAPE_CE_CERT_RENEWAL_URL) ||
                     oid.equals(ID_NETSCAPE_CE_CA_POLICY_URL) ||
                     oid.equals(ID_NETSCAPE_CE_SSL_SERVER_NAME) ||
                     oid.equals(ID_NETSCAPE_CE_COMMENT))
            {
                // These OIDs carry a single IA5String, which is shown as plain text.
                return DERIA5String.getInstance(value).getString();
            }
            else
            {
                // Other OIDs under the prefix, or any not registered elsewhere, fall back to the
                // ASN.1 dump.
                return super.toString();
            }
        }
    }

    public X509CertificateExtensions(X509Extension extensions) throws IOException
    {
        // Critical OIDs are parsed first, so they come before non-critical ones in getExtensions.
        // An IOException while decoding either set stops construction.
        parseExtensions(extensions, extensions.getCriticalExtensionOIDs(), true);
        parseExtensions(extensions, extensions.getNonCriticalExtensionOIDs(), false);
    }

    /**
     * Returns certificate extension according to specified object identifier.
     */
    public ExtensionImpl getExtension(String oid)
    {
        // Matches the full OID of each parsed extension, so extensions without an exact
        // registration are found and OIDs sharing one class stay apart.
        for (ExtensionImpl extension : extensions)
        {
            if (extension.getOid().equals(oid))
            {
                return extension;
            }
        }

        return null;
    }

    /**
     * Returns certificate extension for specified class.
     */
    @SuppressWarnings("unchecked")
    public <E extends Marker> E getExtension(Class<E> type)
    {
        // The key is the concrete class stored by parseExtensions, so the argument must be that
        // exact class. The cast is unchecked.
        return (E) extensionsByClass.get(type);
    }

    /**
     * Returns all certificate extensions.
     */
    public List<ExtensionImpl> getExtensions()
    {
        // Returns the list this object holds, the same one categorizeExtensions reads from.
        return extensions;
    }

    public List<ExtensionBase> getV3Extensions()
    {
        // Any of the three category getters triggers categorizeExtensions, which fills all three
        // lists at once.
        if (v3Extensions == null)
        {
            categorizeExtensions();
        }

        return v3Extensions;
    }

    public List<NetscapeExtensionImpl> getNetscapeExtensions()
    {
        if (netscapeExtensions == null)
        {
            categorizeExtensions();
        }

        return netscapeExtensions;
    }

    public List<ExtensionImpl> getUnknownExtensions()
    {
        if (unknownExtensions == null)
        {
            categorizeExtensions();
        }

        return unknownExtensions;
    }

    /**
     * Returns certificate extension object for specified object identifier or <code>null</code>, if extension is not present in the supplied certificate.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Marker> T get(X509Extension x509Extension, String oid)
    {
        // Unlike the constructor, only one OID is decoded here, and a missing extension gives
        // null.
        byte[] extValue = x509Extension.getExtensionValue(oid);

        if (extValue != null)
        {
            // The criticality of this OID decides below whether a decoding failure throws or is
            // only logged.
            boolean critical = x509Extension.getCriticalExtensionOIDs().contains(oid);

            try
            {
                // The unchecked cast means a mismatch between T and the registered class appears
                // as a ClassCastException at the caller.
                return (T) ExtensionImpl.create(oid, critical, X509CertificateUtils.readAndDecodeOctetString(extValue));
            }
            catch (IOException e)
            {
                // A failure on a critical extension is turned into an unchecked exception. A
                // non-critical one is logged, and the method returns null.
                if (critical)
                {
                    throw new RuntimeException(MessageFormat.format("Unable to decode critical extension {0}", oid), e);
                }
                logger.warn(e, "Unable to decode noncritical extension {0}", oid);
            }

            return null;
        }

        return null;
    }

    private void parseExtensions(X509Extension x509Extension, Set<String> oids, boolean critical) throws IOException
    {
        // A null OID set means the source reports no extensions of that criticality and is
        // skipped.
        if (oids != null)
        {
            for (String oid : oids)
            {
                // Decoding errors from readAndDecodeOctetString are not caught here and reach the
                // constructor. Errors from a subclass's init also propagate.
                ExtensionImpl extension = ExtensionImpl.create(oid, critical, X509CertificateUtils.readAndDecodeOctetString(x509Extension.getExtensionValue(oid)));
                extensions.add(extension);
                // Overwrites any earlier entry of the same class, as described for
                // extensionsByClass.
                extensionsByClass.put(extension.getClass(), extension);
            }
        }
    }

    private void categorizeExtensions()
    {
        v3Extensions = new ArrayList<>();
        netscapeExtensions = new ArrayList<>();
        unknownExtensions = new ArrayList<>();

        for (ExtensionImpl e : extensions)
        {
            // The first matching test wins: an ExtensionBase implementation goes to the V3 list, a
            // NetscapeExtensionImpl to its own list, and everything else counts as unknown.
            if (e instanceof ExtensionBase)
            {
                v3Extensions.add((ExtensionBase) e);
            }
            else if (e instanceof NetscapeExtensionImpl)
            {
                netscapeExtensions.add((NetscapeExtensionImpl) e);
            }
            else
            {
                unknownExtensions.add(e);
            }
        }
    }

    private static String joinOid(String... oid)
    {
        final StringBuilder s = new StringBuilder(oid[0]);

        for (int i = 1; i < oid.length; i++)
        {
            s.append(".").append(oid[i]);
        }

        return s.toString();
    }

    private static String registerExtension(String oid, Class<? extends ExtensionImpl> clazz)
    {
        // Returning the OID lets the static block register a class and assign the matching
        // constant in one expression. A repeated OID replaces the earlier class.
        extensionClasses.put(oid, clazz);
        return oid;
    }

    private static String getLocalizedName(String oid)
    {
        String value = LocalizedResources.getBundle(X509CertificateExtensions.class).getString(oid);
        return value != null ? value : oid;
    }

    private static String getLocalizedName(LocalizedResources resources, String oid, boolean includeCode)
    {
        String value = resources.getString(oid);

        // When the bundle has the OID, the name is returned with the OID in parentheses if
        // includeCode is set. Otherwise the bare OID is returned.
        return value != null ? includeCode ? MessageFormat.format("{0} ({1})", value, oid) : value : oid;
    }

    private static LocalDate toLocalDate2(ASN1GeneralizedTime generalizedTime)
    {
        try
        {
            // The instant is converted at UTC offset, so the calendar date does not depend on the
            // default time zone. A parse failure is logged and gives null.
            return generalizedTime.getDate().toInstant().atOffset(ZoneOffset.UTC).toLocalDate();
        }
        catch (ParseException e)
        {
            logger.error(e);
            return null;
        }
    }

    private static void addUri(GeneralName generalName, List<URI> uriList)
    {
        // Only URI-type general names are taken. Other name types are ignored.
        if (generalName.getTagNo() == GeneralName.uniformResourceIdentifier)
        {
            String uriStr = generalName.getName().toString();

            try
            {
                uriList.add(new URI(uriStr));
            }
            catch (URISyntaxException e)
            {
                // Strings that are not valid URIs are logged at debug level and left out, so the
                // list can be shorter than the number of names.
                logger.debug(e, "Ignoring malformed URI {0}", uriStr);
            }
        }
    }

    @Deprecated
    private static void addUrl(List<URL> urlList, GeneralName generalName)
    {
        if (generalName.getTagNo() == GeneralName.uniformResourceIdentifier)
        {
            String urlStr = generalName.getName().toString();
            URI uri;

            try
            {
                uri = new URI(urlStr);
                String scheme = uri.getScheme();

                // URIs with other schemes, or with no scheme, are left out.
                if ("http".equals(scheme) || "https".equals(scheme))
                {
                    urlList.add(uri.toURL());
                }
            }
            catch (URISyntaxException | MalformedURLException e)
            {
                logger.debug(e, "Ignoring malformed URL {0}", urlStr);
            }
        }
    }

    static
    {
        // This block runs after the map initializer and the other static fields declared above it.
        // Registering the bare arc gives every unregistered OID under it a
        // V3CertificateExtensionImpl through the prefix walk in create.
        ID_CE = registerExtension("2.5.29", V3CertificateExtensionImpl.class);

        ID_CE_SUBJECT_DIRECTORY_ATTRIBUTES = registerExtension("2.5.29.9", SubjectDirectoryAttributesExtensionImpl.class);
        ID_CE_SUBJECT_KEY_IDENTIFIER = registerExtension(joinOid(ID_CE, "14"), SubjectKeyIdentifierExtensionImpl.class);
        ID_CE_KEY_USAGE = registerExtension(joinOid(ID_CE, "15"), KeyUsageExtensionImpl.class);
        ID_CE_SUBJECT_ALT_NAME = registerExtension(joinOid(ID_CE, "17"), AltNameExtension.class);
        ID_CE_ISSUER_ALT_NAME = registerExtension(joinOid(ID_CE, "18"), AltNameExtension.class);
        ID_CE_CRL_NUMBER = registerExtension(joinOid(ID_CE, "20"), CRLNumberExtensionImpl.class);
        ID_CE_CRL_REASON = registerExtension(joinOid(ID_CE, "21"), CRLReasonExtensionImpl.class);
        ID_CE_DELTA_CRL_INDICATOR = registerExtension(joinOid(ID_CE, "27"), DeltaCRLIndicatorExtensionImpl.class);
        ID_CE_CRL_DISTRIBUTION_POINTS = registerExtension(joinOid(ID_CE, "31"), CRLDistributionPointsExtensionImpl.class);
        ID_CE_CERTIFICATE_POLICIES = registerExtension(joinOid(ID_CE, "32"), CertificatePoliciesExtensionImpl.class);
        ID_CE_AUTHORITY_KEY_IDENTIFIER = registerExtension(joinOid(ID_CE, "35"), AuthorityKeyIdentifierExtensionImpl.class);
        ID_CE_EXTENDED_KEY_USAGE = registerExtension(joinOid(ID_CE, "37"), ExtendedKeyUsageExtensionImpl.class);

        // The sub-OIDs below are only joined, not registered, so all of them resolve to
        // NetscapeExtensionImpl through this prefix.
        ID_NETSCAPE_CE = registerExtension("2.16.840.1.113730.1", NetscapeExtensionImpl.class);
        ID_NETSCAPE_CE_CERT_TYPE = joinOid(ID_NETSCAPE_CE, "1");
        ID_NETSCAPE_CE_BASE_URL = joinOid(ID_NETSCAPE_CE, "2");
        ID_NETSCAPE_CE_REVOCATION_URL = joinOid(ID_NETSCAPE_CE, "3");
        ID_NETSCAPE_CE_CA_REVOCATION_URL = joinOid(ID_NETSCAPE_CE, "4");
        ID_NETSCAPE_CE_CERT_RENEWAL_URL = joinOid(ID_NETSCAPE_CE, "7");
        ID_NETSCAPE_CE_CA_POLICY_URL = joinOid(ID_NETSCAPE_CE, "8");
        ID_NETSCAPE_CE_SSL_SERVER_NAME = joinOid(ID_NETSCAPE_CE, "12");
        ID_NETSCAPE_CE_COMMENT = joinOid(ID_NETSCAPE_CE, "13");

        ID_PKIX = "1.3.6.1.5.5.7";
        // Registering this prefix makes PrivateInternetExtensionImpl the fallback for unregistered
        // OIDs under it, such as ID_PE_BIOMETRIC_INFO.
        ID_PE = registerExtension(joinOid(ID_PKIX, "1"), PrivateInternetExtensionImpl.class);
        ID_PE_AUTHORITY_INFO_ACCESS = registerExtension(joinOid(ID_PE, "1"), AuthorityInfoAccessExtensionImpl.class);
        ID_PE_BIOMETRIC_INFO = joinOid(ID_PE, "2");
        ID_PE_QC_STATEMENTS = registerExtension(joinOid(ID_PE, "3"), QcStatementsExtensionImpl.class);
        ID_OCSP_NO_CHECK = registerExtension("1.3.6.1.5.5.7.48.1.5", OcspNoCheckExtensionImpl.class);

        // The enrollment OIDs below are not registered and resolve to MicrosoftExtensionImpl,
        // while the CA-version OID gets its own class.
        ID_MS = registerExtension("1.3.6.1.4.1.311", MicrosoftExtensionImpl.class);
        ID_MS_ENROLL = joinOid(ID_MS, "20");
        ID_MS_ENROLL_CERTTYPE = joinOid(ID_MS_ENROLL, "2");
        ID_MS_CERTSRV = joinOid(ID_MS, "21");
        ID_MS_CERTSRV_CA_VERSION = registerExtension(joinOid(ID_MS_CERTSRV, "1"), CertsrvCaVersionExtensionImpl.class);
    }
}
