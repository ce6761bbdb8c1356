package lt.meltelix.signa.desktop.preferences;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import lt.meltelix.adoc.impl.collections.HookedCollection;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.jce.mssp.MssClient;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.signa.desktop.Activator;
import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.Images;
import lt.meltelix.signa.desktop.keystore.MobileKeyStore;
import lt.meltelix.signa.desktop.utils.AccessKey;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Provides an API to access persistent application preferences.
 */
public class ApplicationPreferences {


    public static final String VALIDATE_SIGNATURES_AFTER_OPENING = "validate.signatures.after.opening";
    public static final String VALIDATE_SIGNATURES_AFTER_SIGNING = "validate.signatures.after.signing";

    public static final String ADD_AUTHOR_METADATA = "add.author.metadata";
    public static final String AUTHOR_METADATA_STATUS = "author.metadata.status";
    public static final String AUTHOR_METADATA_STATUS_INDIVIDUAL = "individual";
    public static final String AUTHOR_METADATA_STATUS_LEGAL = "legal";
    public static final String AUTHOR_METADATA_NAME = "author.metadata.name";
    public static final String AUTHOR_METADATA_CODE = "author.metadata.code";
    public static final String AUTHOR_METADATA_ADDRESS = "author.metadata.address";

    public static final String ADD_SIGNER_METADATA = "add.signer.metadata";
    public static final String SIGNER_METADATA_NAME = "signer.metadata.name";
    public static final String SIGNER_METADATA_POSITION = "signer.metadata.position";
    public static final String SIGNER_METADATA_SUBDIVISION = "signer.metadata.subdivision";

    public static final String MSS_ACCESS_KEY = "mss.key";

    public static final String USE_TSA = "use.tsa";
    public static final String TSA_URL = "tsa.url";
    public static final String TSA_USER = "tsa.user";
    public static final String TSA_PASS = "tsa.pass";
    /**
     * Compared by exact string equality in isVendorTsaUrl, so a URL differing only in case or
     * trailing slash is not treated as the vendor one.
     */
    public static final String MELTELIX_TSA_URL = "https://qtsp.vendor.example/tsa";

    /**
     * Number of stored identities; entries occupy indexes 0 to count minus 1 under the three
     * per-index key prefixes below.
     */
    public static final String MOBILE_IDENTITY_COUNT = "mobile.identity.count";

    /**
     * Prefix to which the identity index is appended, e.g. "mobile.operator.0".
     */
    public static final String MOBILE_OPERATOR_N = "mobile.operator.";
    public static final String MOBILE_USER_N = "mobile.user.";
    public static final String MOBILE_CERT_N = "mobile.cert.";


    /**
     * Created lazily without synchronization; the instance holds cached identities and services.
     */
    private static ApplicationPreferences instance;




    private final IPreferenceStore preferenceStore;
    private MobileIdentityCollection identities;
    private List<MobileKeyStore.SignatureService> signatureServices;


    /**
     * Private so the only instance comes from getInstance.
     */
    private ApplicationPreferences() {
        
        this.preferenceStore = Activator.getDefault().getPreferenceStore();
    }


    /**
     * @return instance of so far persisted application preferences
     */
    public static ApplicationPreferences getInstance() {

        // Unsynchronized check; meant for calls from a single thread.
        if (ApplicationPreferences.instance == null) {

            ApplicationPreferences.instance = new ApplicationPreferences();
        }

        return ApplicationPreferences.instance;
    }


    /**
     * Whether to validate signatures after document is opened.
     *
     * @return true if signatures should be validated after document is opened
     */
    public boolean getValidateSignaturesAfterOpening() {

        return this.preferenceStore.getBoolean(ApplicationPreferences.VALIDATE_SIGNATURES_AFTER_OPENING);
    }

    /**
     * Whether to validate signatures right after signing.
     *
     * @return true if signatures should be validated after signing
     */
    public boolean getValidateSignaturesAfterSigning() {

        return this.preferenceStore.getBoolean(ApplicationPreferences.VALIDATE_SIGNATURES_AFTER_SIGNING);
    }


    /**
     * Get access key used to authenticate to signature service.
     *
     * @return access key used to authenticate to MSS service
     */
    public String getSignatureServiceAccessKey() {

        return this.preferenceStore.getString(ApplicationPreferences.MSS_ACCESS_KEY);
    }

    /**
     * Set the access key used to authenticate to signature service.
     *
     * @param signatureServiceAccessKey access key used to authenticate to MSS service
     */
    public void setSignatureServiceAccessKey(String signatureServiceAccessKey) {

        this.preferenceStore.setValue(ApplicationPreferences.MSS_ACCESS_KEY, signatureServiceAccessKey);
    }

    /**
     * Get default access key used to authenticate to signature service.
     *
     * @return access key used to authenticate to signature service
     */
    public String getDefaultSignatureServiceAccessKey() {

        return  this.preferenceStore.getDefaultString(ApplicationPreferences.MSS_ACCESS_KEY);
    }


    /**
     * Whether to use timestamping.
     *
     * @return true if timestamping should be used if available
     */
    public boolean getUseTimeStamping() {

        return this.preferenceStore.getBoolean(ApplicationPreferences.USE_TSA);
    }

    /**
     * Whether to use timestamping.
     *
     * @param useTimeStamping true if timestamping should be used if available
     */
    public void setUseTimeStamping(boolean useTimeStamping) {

        this.preferenceStore.setValue(ApplicationPreferences.USE_TSA, useTimeStamping);
    }

    /**
     * Whether to use timestamping by default.
     *
     * @return true if timestamping should be used if available
     */
    public boolean getDefaultUseTimeStamping() {

        return this.preferenceStore.getDefaultBoolean(ApplicationPreferences.USE_TSA);
    }


    /**
     * Get time stamping authority URL.
     *
     * @return time stamping authority URL
     */
    public String getTimeStampingAuthorityUrl() {

        return  this.preferenceStore.getString(ApplicationPreferences.TSA_URL);
    }

    /**
     * Set time stamping authority URL.
     *
     * @param timeStampingAccessKey time stamping authority URL
     */
    public void setTimeStampingAuthorityUrl(String timeStampingAccessKey) {

        this.preferenceStore.setValue(ApplicationPreferences.TSA_URL, timeStampingAccessKey);
    }

    /**
     * Get default time stamping authority URL.
     *
     * @return default time stamping authority URL
     */
    public String getDefaultTimeStampingAuthorityUrl() {

        return  this.preferenceStore.getDefaultString(ApplicationPreferences.TSA_URL);
    }

    /**
     * True only when the configured TSA URL equals the built-in vendor URL.
     */
    private boolean isVendorTsaUrl() {

        return ApplicationPreferences.MELTELIX_TSA_URL.equals(this.getTimeStampingAuthorityUrl());
    }

    /**
     * Get username used to authenticate to time stamping authority.
     *
     * @param orMss if true, username and password are not set and the vendor authority is used,
     *              the username from signature service access key is used
     *
     * @return username used to authenticate to time stamping authority
     */
    public String getTimeStampingAuthorityUser(boolean orMss) {

        String user =  this.preferenceStore.getString(ApplicationPreferences.TSA_USER);

        // Falls back to the access key only when both stored credentials are empty and the vendor
        // TSA is configured; the nested call passes false to avoid mutual recursion with the
        // password getter.
        if (orMss && user.isEmpty() && this.getTimeStampingAuthorityPass(false).isEmpty() && this.isVendorTsaUrl()) {

            // An empty access key leaves the empty stored user in place.
            AccessKey accessKey = AccessKey.of(this.getSignatureServiceAccessKey());

            if (!accessKey.isEmpty()) {

                user = accessKey.getUsr();
            }
        }

        return user;
    }

    /**
     * Set username to authenticate to time stamping authority.
     *
     * @param timeStampingUser username to authenticate to time stamping authority
     */
    public void setTimeStampingAuthorityUser(String timeStampingUser) {

        this.preferenceStore.setValue(ApplicationPreferences.TSA_USER, timeStampingUser);
    }

    /**
     * Get default username used to authenticate to time stamping authority.
     *
     * @return default username to authenticate to time stamping authority
     */
    public String getDefaultTimeStampingAuthorityUser() {

        return this.preferenceStore.getDefaultString(ApplicationPreferences.TSA_USER);
    }

    /**
     * Get password to authenticate to time stamping authority.
     *
     * @param orMss if true, password and username are not set and the vendor authority is used,
     *              the password from signature service access key is used
     *
     * @return password to authenticate to time stamping authority
     */
    public String getTimeStampingAuthorityPass(boolean orMss) {

        String pass = this.preferenceStore.getString(ApplicationPreferences.TSA_PASS);

        // Mirrors the user lookup: passing false to the user getter prevents infinite recursion
        // between the two methods.
        if (orMss && pass.isEmpty() && this.getTimeStampingAuthorityUser(false).isEmpty() && this.isVendorTsaUrl()) {

            AccessKey accessKey = AccessKey.of(this.getSignatureServiceAccessKey());

            if (!accessKey.isEmpty()) {

                pass = accessKey.getPwd();
            }
        }

        return pass;
    }

    /**
     * Set password to authenticate to time stamping authority.
     *
     * @param timeStampingPass password to authenticate to time stamping authority
     */
    public void setTimeStampingAuthorityPass(String timeStampingPass) {

        this.preferenceStore.setValue(ApplicationPreferences.TSA_PASS, timeStampingPass);
    }

    /**
     * Get default password used to authenticate to time stamping authority.
     *
     * @return default password to authenticate to time stamping authority
     */
    public String getDefaultTimeStampingAuthorityPass() {

        return this.preferenceStore.getDefaultString(ApplicationPreferences.TSA_PASS);
    }


    /**
     * Whether to add author metadata to signature.
     *
     * @return true if author metadata should be added to signature, false otherwise
     */
    public boolean getAddAuthorMetadata() {

        return this.preferenceStore.getBoolean(ApplicationPreferences.ADD_AUTHOR_METADATA);
    }

    /**
     * Get the author status to be added to metadata.
     *
     * @return true if the author status is individual, false otherwise
     */
    public boolean getAuthorMetadataIndividual() {

        // Any stored value other than "individual", including an empty one, counts as legal.
        return ApplicationPreferences.AUTHOR_METADATA_STATUS_INDIVIDUAL.equals(
                this.preferenceStore.getString(ApplicationPreferences.AUTHOR_METADATA_STATUS));
    }

    /**
     * Get the author name.
     *
     * @return the person name or company name
     */
    public String getAuthorMetadataName() {

        return this.preferenceStore.getString(ApplicationPreferences.AUTHOR_METADATA_NAME);
    }

    /**
     * Get the author personal code or company code.
     *
     * @return the persons personal code or company code
     */
    public String getAuthorMetadataCode() {

        return this.preferenceStore.getString(ApplicationPreferences.AUTHOR_METADATA_CODE);
    }

    /**
     * Get the author address.
     *
     * @return the persons or companies address
     */
    public String getAuthorMetadataAddress() {

        return this.preferenceStore.getString(ApplicationPreferences.AUTHOR_METADATA_ADDRESS);
    }


    /**
     * Whether to add signer metadata.
     *
     * @return true if signer metadata should be added, false otherwise
     */
    public boolean getAddSignerMetadata() {

        return this.preferenceStore.getBoolean(ApplicationPreferences.ADD_SIGNER_METADATA);
    }

    /**
     * Whether to add signer metadata.
     *
     * @param addSignerMetadata whether signer metadata should be added
     */
    public void setAddSignerMetadata(boolean addSignerMetadata) {

        this.preferenceStore.setValue(ApplicationPreferences.ADD_SIGNER_METADATA, addSignerMetadata);
    }

    /**
     * Get signer name.
     *
     * @return the signer name
     */
    public String getSignerMetadataName() {

        return  this.preferenceStore.getString(ApplicationPreferences.SIGNER_METADATA_NAME);
    }

    /**
     * Set signer name.
     *
     * @param signerName the signer name
     */
    public void setSignerMetadataName(String signerName) {

        this.preferenceStore.setValue(ApplicationPreferences.SIGNER_METADATA_NAME, signerName);
    }

    /**
     * Get signer position.
     *
     * @return the signer position
     */
    public String getSignerMetadataPosition() {

        return this.preferenceStore.getString(ApplicationPreferences.SIGNER_METADATA_POSITION);
    }

    /**
     * Set signer position.
     *
     * @param signerPosition the signer position
     */
    public void setSignerMetadataPosition(String signerPosition) {

        this.preferenceStore.setValue(ApplicationPreferences.SIGNER_METADATA_POSITION, signerPosition);
    }

    /**
     * Get signer subdivision.
     *
     * @return the signer subdivision
     */
    public String getSignerMetadataSubdivision() {

        return this.preferenceStore.getString(ApplicationPreferences.SIGNER_METADATA_SUBDIVISION);
    }

    /**
     * Set signer subdivision.
     *
     * @param signerSubdivision the signer subdivision
     */
    public void setSignerMetadataSubdivision(String signerSubdivision) {

        this.preferenceStore.setValue(ApplicationPreferences.SIGNER_METADATA_SUBDIVISION, signerSubdivision);
    }


    /**
     * Get a collection of stored mobile identities.
     *
     * @return collection of mobile identities
     */
    public Collection<MobileIdentity> getMobileIdentities() {

        // Built once from the store; later changes go through the collection, which writes back to
        // the store.
        if (this.identities == null) {

            this.identities = new MobileIdentityCollection();
        }

        return this.identities;
    }


    /**
     * Get signature services list.
     *
     * @return an unmodifiable list of signature services.
     */
    public List<MobileKeyStore.SignatureService> getSignatureServiceList() {

        // Fixed list built on first call; its order determines service order wherever it is shown.
        if (this.signatureServices == null) {

            Images images = Images.getInstance();

            this.signatureServices = Collections.unmodifiableList(Arrays.asList(
                    new MobileKeyStore.SignatureService("ltid/signature",
                            "LT ID", "http://mss.ltid.lt", MssClient.PinMode.FOUR_DIGIT, images.getImage(Images.Icon.LOGO_LTID)),
                    new MobileKeyStore.SignatureService("ltid/seal",
                            "LT ID", "http://mss.ltid.lt", MssClient.PinMode.FOUR_DIGIT, images.getImage(Images.Icon.LOGO_LTID)),
                    new MobileKeyStore.SignatureService("mobile-id",
                            "Mobile-ID", "http://mss.mobile.lt", MssClient.PinMode.FOUR_DIGIT, images.getImage(Images.Icon.LOGO_MOBILEID)),
                    new MobileKeyStore.SignatureService("smart-id",
                            "Smart-ID", "http://mss.smart-id.ee", MssClient.PinMode.VC, images.getImage(Images.Icon.LOGO_SMARTID))
            ));
        }

        return this.signatureServices;
    }


    /**
     * Flushes the instance-scope node to disk; changes made through setValue alone may be lost
     * without this call.
     */
    public void save() {

        try {

            new InstanceScope().getNode("lt.meltelix.signa.desktop").flush();

        } catch (BackingStoreException e) {

            // Flush failures are reported rather than thrown, so callers cannot tell whether
            // saving succeeded.
            ApplicationStatus.handleError(e, 1);
        }
    }




    /**
     * Immutable record of one stored mobile signing identity.
     */
    public static class MobileIdentity {

        private final String operatorId;
        private final String userId;
        private final X509Certificate certificate;

        public MobileIdentity(String operatorId, String userId, X509Certificate certificate) {

            this.operatorId = operatorId;
            this.userId = userId;
            this.certificate = certificate;
        }

        public String getOperatorId() {

            return this.operatorId;
        }

        public String getUserId() {

            return this.userId;
        }

        public X509Certificate getCertificate() {

            return this.certificate;
        }
    }


    /**
     * Collection that mirrors every add and remove into the indexed preference keys.
     */
    private class MobileIdentityCollection extends HookedCollection<MobileIdentity> {

        MobileIdentityCollection() {

            MobileIdentity identity;
            // A missing count reads as 0, giving an empty collection.
            int identityCount = ApplicationPreferences.this.preferenceStore.getInt(ApplicationPreferences.MOBILE_IDENTITY_COUNT);

            for (int i = 0; i < identityCount; i++) {

                identity = this.loadIdentity(i);

                // A certificate that fails to parse yields null, which is not added to the
                // collection.
                if (identity != null) {

                    this.addExisting(identity);
                }
            }
        }

        /**
         * Compacts the stored entries before a removal, skipping the removed element, so indexes
         * stay 0 to count minus 1; e.g. removing index 1 of 3 moves index 2 to 1 and sets the count
         * to 2.
         */
        @Override
        protected void onRemove(MobileIdentity element) {

            // rewrite the remaining identities to consecutive indexes
            int idxTo = 0;

            for (MobileIdentity identity : this) {

                // Comparison is by identity; an element that fails to save is skipped and its slot
                // reused by the next one.
                if (identity != element && this.saveIdentity(idxTo, identity)) {

                    idxTo++;
                }
            }

            // Keys above the new count are left in the store but ignored because the count bounds
            // loading.
            ApplicationPreferences.this.preferenceStore.setValue(ApplicationPreferences.MOBILE_IDENTITY_COUNT, idxTo);
        }

        @Override
        public boolean add(MobileIdentity identity) {

            // Appends at the index equal to the current count, keeping the indexes contiguous.
            int idxTo = ApplicationPreferences.this.preferenceStore.getInt(ApplicationPreferences.MOBILE_IDENTITY_COUNT);

            // The element joins the collection and the count grows only if all its keys were
            // written.
            if (this.saveIdentity(idxTo, identity)) {

                this.addExisting(identity);

                ApplicationPreferences.this.preferenceStore.setValue(ApplicationPreferences.MOBILE_IDENTITY_COUNT, ++idxTo);

                return true;
            }

            return false;
        }

        private MobileIdentity loadIdentity(int index) {

            // The Base64 certificate is read first; its decoding runs outside the try, so only
            // certificate parsing errors are caught.
            byte[] encodedCertificate = DataUtils.fromBase64(
                    ApplicationPreferences.this.preferenceStore.getString(
                            ApplicationPreferences.MOBILE_CERT_N + index));

            try {

                return new MobileIdentity(
                        ApplicationPreferences.this.preferenceStore.getString(ApplicationPreferences.MOBILE_OPERATOR_N + index),
                        ApplicationPreferences.this.preferenceStore.getString(ApplicationPreferences.MOBILE_USER_N + index),
                        X509CertificateUtils.generateCertificate(new ByteArrayInputStream(encodedCertificate)));

            } catch (CertificateException e) {

                ApplicationStatus.handleError(e, 1);

                return null;
            }
        }

        private boolean saveIdentity(int index, MobileIdentity element) {

            try {

                // Certificate is encoded first, so an encoding failure writes no keys for this
                // index.
                ApplicationPreferences.this.preferenceStore.setValue(
                        ApplicationPreferences.MOBILE_CERT_N + index, DataUtils.toBase64(element.certificate.getEncoded()));
                ApplicationPreferences.this.preferenceStore.setValue(
                        ApplicationPreferences.MOBILE_OPERATOR_N + index, element.operatorId);
                ApplicationPreferences.this.preferenceStore.setValue(
                        ApplicationPreferences.MOBILE_USER_N + index, element.userId);

                return true;

            } catch (CertificateEncodingException e) {

                ApplicationStatus.handleError(e, 1);

                return false;
            }
        }
    }
}
