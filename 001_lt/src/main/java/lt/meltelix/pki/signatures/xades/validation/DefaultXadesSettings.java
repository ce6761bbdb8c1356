/*
 * Holds the configuration read by XAdES signature validation. This covers an on/off switch and an
 * ErrorAction severity for each check, timestamp validation configs for four time sources,
 * per-TimeStampType counts, the namespace and XAdES level defaults. The constructor is private;
 * the static create method supplies the default ValidationPolicy and the four time sources, and
 * every other field starts from a literal or from a constant of ValidationSettings or
 * XadesSettings. Getters return the stored references directly and setters store their arguments
 * as given, so collections passed in or handed out are shared, not copied.
 */
package lt.meltelix.pki.signatures.xades.validation;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicyFactory;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationConfig;
import lt.meltelix.pki.signatures.xades.XadesLevel;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;

public class DefaultXadesSettings implements XadesSettings, ExtendedValidationSettings {

    /**
     * Set in the constructor and returned by getCertificateContext; when built through create it
     * is ValidationPolicyFactory.getDefault().
     */
    private ValidationPolicy certificateContext;

    private DefaultXadesSettings(ValidationPolicy policy,
                                 TimeStampValidationConfig timeSource,
                                 TimeStampValidationConfig certTimeSource,
                                 TimeStampValidationConfig revocationTimeSource,
                                 TimeStampValidationConfig archiveTimeSource) {
        this.certificateContext = policy;
        this.timeSource = timeSource;
        this.certTimeSource = certTimeSource;
        this.revocationTimeSource = revocationTimeSource;
        this.archiveTimeSource = archiveTimeSource;
    }

    /**
     * This package-private factory returns the ValidationSettings view. Callers needing
     * XadesSettings or ExtendedValidationSettings cast the result, which succeeds because this
     * class implements both.
     */
    static ValidationSettings create(
            TimeStampValidationConfig timeSource,
            TimeStampValidationConfig certTimeSource,
            TimeStampValidationConfig revocationTimeSource,
            TimeStampValidationConfig archiveTimeSource
    ) {
        return new DefaultXadesSettings(
                ValidationPolicyFactory.getDefault(),
                timeSource, certTimeSource, revocationTimeSource, archiveTimeSource
        );
    }

    @Override
    public ValidationPolicy getCertificateContext() {
        return this.certificateContext;
    }

    /**
     * Policy checks start enabled, raise errors, and cover the seven levels in POLICY_PROFILES.
     */
    private boolean policyCheckEnabled = true;
    private ErrorAction policyCheckLevel = POLICY_CHECK_LEVEL;
    /**
     * Defaults to the shared fixed-size list from ValidationSettings. setPolicyProfiles stores the
     * caller's collection itself, so later changes the caller makes to it show through here.
     */
    private Collection<XadesLevel> policyProfiles = POLICY_PROFILES;

    @Override
    public void setPolicyCheckEnabled(boolean enabled) {
        this.policyCheckEnabled = enabled;
    }

    @Override
    public void setPolicyCheckLevel(ErrorAction level) {
        this.policyCheckLevel = level;
    }

    @Override
    public void setPolicyProfiles(Collection<XadesLevel> profiles) {
        this.policyProfiles = profiles;
    }

    @Override
    public boolean isPolicyCheckEnabled() {
        return this.policyCheckEnabled;
    }

    @Override
    public ErrorAction getPolicyCheckLevel() {
        return this.policyCheckLevel;
    }

    @Override
    public Collection<XadesLevel> getPolicyProfiles() {
        return this.policyProfiles;
    }

    /**
     * Signature checks start enabled at RAISE_ERROR. The chain depth starts at 1 and the timeout
     * at 10000 ms, ten seconds. Revocation checking starts true and strict mode false, each
     * changeable through its setter.
     */
    private boolean signatureCheckEnabled = true;
    private ErrorAction signatureCheckLevel = SIGNATURE_CHECK_LEVEL;
    private int chainDepth = 1;
    private int timeoutMillis = 10000;
    private boolean revocationCheckEnabled = true;
    private boolean strictMode = false;

    @Override
    public void setStrictMode(boolean strict) {
        this.strictMode = strict;
    }

    @Override
    public boolean isSignatureCheckEnabled() {
        return this.signatureCheckEnabled;
    }

    @Override
    public ErrorAction getSignatureCheckLevel() {
        return this.signatureCheckLevel;
    }

    @Override
    public int getChainDepth() {
        return this.chainDepth;
    }

    @Override
    public int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    public void setRevocationValidationEnabled(boolean enabled) {
        this.revocationCheckEnabled = enabled;
    }

    @Override
    public boolean isRevocationCheckEnabled() {
        return this.revocationCheckEnabled;
    }

    @Override
    public boolean isStrictMode() {
        return this.strictMode;
    }

    private boolean timestampCheckEnabled = true;
    private ErrorAction timestampCheckLevel = TIMESTAMP_CHECK_LEVEL;

    @Override
    public boolean isTimestampCheckEnabled() {
        return this.timestampCheckEnabled;
    }

    @Override
    public ErrorAction getTimestampCheckLevel() {
        return this.timestampCheckLevel;
    }

    private boolean archiveCheckEnabled = true;
    private ErrorAction archiveCheckLevel = ARCHIVE_CHECK_LEVEL;
    private ErrorAction refsCheckLevel = REFS_CHECK_LEVEL;

    @Override
    public boolean isArchiveCheckEnabled() {
        return this.archiveCheckEnabled;
    }

    @Override
    public ErrorAction getArchiveCheckLevel() {
        return this.archiveCheckLevel;
    }

    @Override
    public ErrorAction getRefsCheckLevel() {
        return this.refsCheckLevel;
    }

    /**
     * Certificate and CRL checks start enabled. OCSP, policy identifier and digest checks start
     * disabled, while their ErrorAction levels still hold RAISE_ERROR.
     */
    private boolean certCheckEnabled = true;
    private boolean crlCheckEnabled = true;
    private boolean ocspCheckEnabled = false;
    private ErrorAction ocspCheckLevel = OCSP_CHECK_LEVEL;
    private boolean policyIdCheckEnabled = false;
    /**
     * Starts as null because ALLOWED_POLICIES is null, so readers of getAllowedPolicies must allow
     * for a null collection.
     */
    private Collection<String> allowedPolicies = ALLOWED_POLICIES;
    private ErrorAction policyLevel = POLICY_LEVEL;
    private boolean digestCheckEnabled = false;
    private ErrorAction digestLevel = DIGEST_LEVEL;

    @Override
    public boolean isCertCheckEnabled() {
        return this.certCheckEnabled;
    }

    @Override
    public boolean isCrlCheckEnabled() {
        return this.crlCheckEnabled;
    }

    @Override
    public boolean isOcspCheckEnabled() {
        return this.ocspCheckEnabled;
    }

    @Override
    public ErrorAction getOcspCheckLevel() {
        return this.ocspCheckLevel;
    }

    @Override
    public boolean isPolicyIdCheckEnabled() {
        return this.policyIdCheckEnabled;
    }

    @Override
    public Collection<String> getAllowedPolicies() {
        return this.allowedPolicies;
    }

    @Override
    public ErrorAction getPolicyLevel() {
        return this.policyLevel;
    }

    @Override
    public boolean isDigestCheckEnabled() {
        return this.digestCheckEnabled;
    }

    @Override
    public ErrorAction getDigestLevel() {
        return this.digestLevel;
    }

    /**
     * Timestamp digest checking starts disabled, and so do the archive and signature digest
     * switches below.
     */
    private boolean timestampDigestEnabled = false;
    private ErrorAction timestampDigestLevel = TIMESTAMP_DIGEST_LEVEL;

    @Override
    public boolean isTimestampDigestEnabled() {
        return this.timestampDigestEnabled;
    }

    @Override
    public ErrorAction getTimestampDigestLevel() {
        return this.timestampDigestLevel;
    }

    private boolean archiveDigestEnabled = false;

    @Override
    public boolean isArchiveDigestEnabled() {
        return this.archiveDigestEnabled;
    }

    private boolean signatureDigestEnabled = false;
    private ErrorAction signatureDigestLevel = SIGNATURE_DIGEST_LEVEL;
    /**
     * Missing and unknown values are accepted by default. URI checks raise errors and accept the
     * single URI in ACCEPTED_URIS.
     */
    private boolean acceptMissing = true;
    private boolean acceptUnknown = true;
    private ErrorAction uriCheckLevel = URI_CHECK_LEVEL;
    private Collection<String> acceptedUris = ACCEPTED_URIS;

    /**
     * Both flags are overwritten on each call, so a caller changing one must pass the current
     * value of the other.
     */
    @Override
    public void setAcceptFlags(boolean acceptMissing, boolean acceptUnknown) {
        this.acceptMissing = acceptMissing;
        this.acceptUnknown = acceptUnknown;
    }

    @Override
    public void setUriCheckLevel(ErrorAction level) {
        this.uriCheckLevel = level;
    }

    /**
     * Arrays.asList wraps the varargs array in a fixed-size list. A call with no arguments yields
     * an empty list, a null array throws NullPointerException, and add or remove on the result
     * throws UnsupportedOperationException.
     */
    @Override
    public void setAcceptedUris(String... uris) {
        this.acceptedUris = Arrays.asList(uris);
    }

    @Override
    public boolean isSignatureDigestEnabled() {
        return this.signatureDigestEnabled;
    }

    @Override
    public ErrorAction getSignatureDigestLevel() {
        return this.signatureDigestLevel;
    }

    @Override
    public boolean isAcceptMissing() {
        return this.acceptMissing;
    }

    @Override
    public boolean isAcceptUnknown() {
        return this.acceptUnknown;
    }

    @Override
    public ErrorAction getUriCheckLevel() {
        return this.uriCheckLevel;
    }

    @Override
    public Collection<String> getAcceptedUris() {
        return this.acceptedUris;
    }

    /**
     * Time and chronology checks start enabled, with time mismatches at RAISE_ERROR and a 5 ms
     * tolerance. The four time sources are assigned in the constructor from create's arguments.
     */
    private boolean timeCheckEnabled = true;
    private ErrorAction timeCheckLevel = TIME_CHECK_LEVEL;
    private long timeToleranceMillis = 5L;
    private TimeStampValidationConfig timeSource;
    private TimeStampValidationConfig certTimeSource;
    private TimeStampValidationConfig revocationTimeSource;
    private TimeStampValidationConfig archiveTimeSource;

    private boolean chronologyCheckEnabled = true;

    @Override
    public boolean isChronologyCheckEnabled() {
        return this.chronologyCheckEnabled;
    }

    @Override
    public boolean isTimeCheckEnabled() {
        return this.timeCheckEnabled;
    }

    @Override
    public ErrorAction getTimeCheckLevel() {
        return this.timeCheckLevel;
    }

    @Override
    public long getTimeToleranceMillis() {
        return this.timeToleranceMillis;
    }

    @Override
    public TimeStampValidationConfig getTimeSource() {
        return this.timeSource;
    }

    @Override
    public TimeStampValidationConfig getCertTimeSource() {
        return this.certTimeSource;
    }

    @Override
    public TimeStampValidationConfig getRevocationTimeSource() {
        return this.revocationTimeSource;
    }

    @Override
    public TimeStampValidationConfig getArchiveTimeSource() {
        return this.archiveTimeSource;
    }

    /**
     * Chain, certificate path, CRL freshness and OCSP freshness checks all start enabled, with
     * RAISE_ERROR where a level exists.
     */
    private boolean chainCheckEnabled = true;
    private ErrorAction chainCheckLevel = CHAIN_CHECK_LEVEL;

    @Override
    public boolean isChainCheckEnabled() {
        return this.chainCheckEnabled;
    }

    @Override
    public ErrorAction getChainCheckLevel() {
        return this.chainCheckLevel;
    }

    private boolean certPathCheckEnabled = true;
    private ErrorAction certPathCheckLevel = CERT_PATH_CHECK_LEVEL;

    @Override
    public boolean isCertPathCheckEnabled() {
        return this.certPathCheckEnabled;
    }

    @Override
    public ErrorAction getCertPathCheckLevel() {
        return this.certPathCheckLevel;
    }

    private boolean crlFreshCheckEnabled = true;
    private ErrorAction crlFreshCheckLevel = CRL_FRESH_CHECK_LEVEL;

    @Override
    public boolean isCrlFreshCheckEnabled() {
        return this.crlFreshCheckEnabled;
    }

    @Override
    public ErrorAction getCrlFreshCheckLevel() {
        return this.crlFreshCheckLevel;
    }

    private boolean ocspFreshCheckEnabled = true;

    @Override
    public boolean isOcspFreshCheckEnabled() {
        return this.ocspFreshCheckEnabled;
    }

    /**
     * Deep checking starts enabled and can be switched with setDeepCheckEnabled.
     */
    private boolean deepCheckEnabled = true;

    @Override
    public void setDeepCheckEnabled(boolean deepCheckEnabled) {
        this.deepCheckEnabled = deepCheckEnabled;
    }

    @Override
    public boolean isDeepCheckEnabled() {
        return this.deepCheckEnabled;
    }

    /**
     * Writes the same policyIdCheckEnabled field that isPolicyIdCheckEnabled reads; that field
     * starts false.
     */
    @Override
    public void setPolicyIdCheckEnabled(boolean policyIdCheckEnabled) {
        this.policyIdCheckEnabled = policyIdCheckEnabled;
    }

    /**
     * Double-brace initialisation makes an anonymous HashMap subclass filled in its instance
     * initialiser, so each settings object gets its own map. The map holds nine entries copied
     * from the ValidationSettings count constants. The field is public and getLevelCounts returns
     * this same map, so any caller can change or add entries.
     */
    public Map<TimeStampType, Integer> levelCounts = new HashMap<TimeStampType, Integer>() {
        {
            this.put(TimeStampType.Signature, ValidationSettings.SIGNATURE_COUNT);
            this.put(TimeStampType.SigAndRefs, ValidationSettings.SIG_AND_REFS_COUNT);
            this.put(TimeStampType.SigAndRefsV2, ValidationSettings.SIG_AND_REFS_V2_COUNT);
            this.put(TimeStampType.RefsOnly, ValidationSettings.REFS_ONLY_COUNT);
            this.put(TimeStampType.RefsOnlyV2, ValidationSettings.REFS_ONLY_V2_COUNT);
            this.put(TimeStampType.Archive, ValidationSettings.ARCHIVE_COUNT);
            this.put(TimeStampType.ArchiveV2, ValidationSettings.ARCHIVE_V2_COUNT);
            this.put(TimeStampType.AllDataObjects, ValidationSettings.ALL_DATA_OBJECTS_COUNT);
            this.put(TimeStampType.IndividualDataObject, ValidationSettings.INDIVIDUAL_DATA_OBJECT_COUNT);
        }
    };

    @Override
    public Map<TimeStampType, Integer> getLevelCounts() {
        return this.levelCounts;
    }

    /**
     * Public fields, so they can be written directly as well as read through isLenient and
     * isFallbackEnabled; both start true.
     */
    public boolean lenient = true;
    public boolean fallbackEnabled = true;

    @Override
    public boolean isLenient() {
        return this.lenient;
    }

    @Override
    public boolean isFallbackEnabled() {
        return this.fallbackEnabled;
    }

    /**
     * Starts as XadesSettings.NAMESPACE. The field is public, so it can be set directly or through
     * setSignatureNamespace.
     */
    public String signatureNamespace = NAMESPACE;

    @Override
    public void setSignatureNamespace(String namespace) {
        this.signatureNamespace = namespace;
    }

    @Override
    public String getSignatureNamespace() {
        return this.signatureNamespace;
    }

    /**
     * Debug mode starts off, and the grace period below starts disabled too.
     */
    private boolean debugMode = false;

    @Override
    public boolean isDebugMode() {
        return this.debugMode;
    }

    /**
     * When enabled, a signature above the requested format is brought down to it.
     */
    private boolean formatExtensionEnabled = true;

    @Override
    public boolean isFormatExtensionEnabled() {
        return this.formatExtensionEnabled;
    }

    private boolean gracePeriodEnabled = false;

    @Override
    public boolean isGracePeriodEnabled() {
        return this.gracePeriodEnabled;
    }

    /**
     * These start from the XadesSettings level constants XADES_T, XADES_A and XADES_X_L. Their
     * getters are final, so a subclass cannot change what they return.
     */
    private XadesLevel defaultLevel = TIMESTAMP_LEVEL;
    private XadesLevel archiveLevel2 = ARCHIVE_LEVEL;
    private XadesLevel extendedLevel2 = EXTENDED_LEVEL;

    @Override
    public final XadesLevel getDefaultLevel() {
        return this.defaultLevel;
    }

    @Override
    public final XadesLevel getArchiveLevel() {
        return this.archiveLevel2;
    }

    @Override
    public final XadesLevel getExtendedLevel() {
        return this.extendedLevel2;
    }
}
