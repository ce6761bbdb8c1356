/*
 * Declares the read side of validation configuration, a few setters, and the defaults that
 * implementations start from. Interface fields are implicitly public static final, so each
 * constant is one object shared by every implementation that uses it. That includes the
 * Arrays.asList lists, which are fixed-size. ErrorAction gives the three severities that each
 * check's level chooses between.
 */
package lt.meltelix.pki.signatures.xades.validation;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationConfig;
import lt.meltelix.pki.signatures.xades.XadesLevel;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;

public interface ValidationSettings {
    ErrorAction POLICY_CHECK_LEVEL = ErrorAction.RAISE_ERROR;
    /**
     * Seven XAdES levels, from XADES_BES to XADES_A, used as the default policy profiles.
     */
    Collection<XadesLevel> POLICY_PROFILES = Arrays.asList(XadesLevel.XADES_BES, XadesLevel.XADES_EPES, XadesLevel.XADES_T, XadesLevel.XADES_C, XadesLevel.XADES_X, XadesLevel.XADES_X_L, XadesLevel.XADES_A);
    ErrorAction SIGNATURE_CHECK_LEVEL = ErrorAction.RAISE_ERROR;
    ErrorAction TIMESTAMP_CHECK_LEVEL = ErrorAction.RAISE_ERROR;
    ErrorAction ARCHIVE_CHECK_LEVEL = ErrorAction.RAISE_ERROR;
    /**
     * REFS_CHECK_LEVEL is the only level default here set to RAISE_WARNING; the other level
     * defaults use RAISE_ERROR.
     */
    ErrorAction REFS_CHECK_LEVEL = ErrorAction.RAISE_WARNING;
    ErrorAction OCSP_CHECK_LEVEL = ErrorAction.RAISE_ERROR;
    /**
     * This default is null, not an empty collection, so implementations that copy it start with no
     * collection at all.
     */
    Collection<String> ALLOWED_POLICIES = null;
    ErrorAction POLICY_LEVEL = ErrorAction.RAISE_ERROR;
    ErrorAction DIGEST_LEVEL = ErrorAction.RAISE_ERROR;
    ErrorAction TIMESTAMP_DIGEST_LEVEL = ErrorAction.RAISE_ERROR;
    ErrorAction SIGNATURE_DIGEST_LEVEL = ErrorAction.RAISE_ERROR;
    ErrorAction URI_CHECK_LEVEL = ErrorAction.RAISE_ERROR;
    /**
     * A single-entry fixed-size list; setAcceptedUris replaces the whole list rather than adding
     * to it.
     */
    Collection<String> ACCEPTED_URIS = Arrays.asList("http://uri.etsi.org/01903/v1.2.2#ProofOfOrigin");
    ErrorAction TIME_CHECK_LEVEL = ErrorAction.RAISE_ERROR;
    ErrorAction CHAIN_CHECK_LEVEL = ErrorAction.RAISE_ERROR;
    ErrorAction CERT_PATH_CHECK_LEVEL = ErrorAction.RAISE_ERROR;
    ErrorAction CRL_FRESH_CHECK_LEVEL = ErrorAction.RAISE_ERROR;
    /**
     * These per-TimeStampType counts are copied into the levelCounts map of DefaultXadesSettings.
     * They are declared as boxed Integer, so they go into the map without conversion.
     */
    Integer SIGNATURE_COUNT = 1;
    Integer SIG_AND_REFS_COUNT = 1;
    Integer SIG_AND_REFS_V2_COUNT = 0;
    Integer REFS_ONLY_COUNT = 0;
    Integer REFS_ONLY_V2_COUNT = 0;
    Integer ARCHIVE_COUNT = Integer.MAX_VALUE;
    Integer ARCHIVE_V2_COUNT = Integer.MAX_VALUE;
    Integer ALL_DATA_OBJECTS_COUNT = 0;
    Integer INDIVIDUAL_DATA_OBJECT_COUNT = 0;

    ValidationPolicy getCertificateContext();

    void setPolicyCheckEnabled(boolean enabled);

    void setPolicyCheckLevel(ErrorAction level);

    void setPolicyProfiles(Collection<XadesLevel> profiles);

    boolean isPolicyCheckEnabled();

    ErrorAction getPolicyCheckLevel();

    Collection<XadesLevel> getPolicyProfiles();

    void setStrictMode(boolean strict);

    void setRevocationValidationEnabled(boolean enabled);

    boolean isSignatureCheckEnabled();

    ErrorAction getSignatureCheckLevel();

    int getChainDepth();

    int getTimeoutMillis();

    boolean isRevocationCheckEnabled();

    boolean isStrictMode();

    boolean isTimestampCheckEnabled();

    ErrorAction getTimestampCheckLevel();

    boolean isArchiveCheckEnabled();

    ErrorAction getArchiveCheckLevel();

    ErrorAction getRefsCheckLevel();

    boolean isCertCheckEnabled();

    boolean isCrlCheckEnabled();

    boolean isOcspCheckEnabled();

    ErrorAction getOcspCheckLevel();

    boolean isPolicyIdCheckEnabled();

    Collection<String> getAllowedPolicies();

    ErrorAction getPolicyLevel();

    boolean isDigestCheckEnabled();

    ErrorAction getDigestLevel();

    boolean isTimestampDigestEnabled();

    ErrorAction getTimestampDigestLevel();

    boolean isArchiveDigestEnabled();

    void setAcceptFlags(boolean acceptMissing, boolean acceptUnknown);

    void setUriCheckLevel(ErrorAction level);

    void setAcceptedUris(String... uris);

    boolean isSignatureDigestEnabled();

    ErrorAction getSignatureDigestLevel();

    boolean isAcceptMissing();

    boolean isAcceptUnknown();

    ErrorAction getUriCheckLevel();

    Collection<String> getAcceptedUris();

    boolean isTimeCheckEnabled();

    ErrorAction getTimeCheckLevel();

    long getTimeToleranceMillis();

    boolean isChronologyCheckEnabled();

    TimeStampValidationConfig getTimeSource();

    TimeStampValidationConfig getCertTimeSource();

    TimeStampValidationConfig getRevocationTimeSource();

    TimeStampValidationConfig getArchiveTimeSource();

    boolean isChainCheckEnabled();

    ErrorAction getChainCheckLevel();

    boolean isCertPathCheckEnabled();

    ErrorAction getCertPathCheckLevel();

    boolean isCrlFreshCheckEnabled();

    ErrorAction getCrlFreshCheckLevel();

    boolean isOcspFreshCheckEnabled();

    Map<TimeStampType, Integer> getLevelCounts();

    /**
     * The severity each get...Level method returns for its check: RAISE_WARNING, RAISE_ERROR or
     * RAISE_SYSTEM.
     */
    public static enum ErrorAction {
        RAISE_WARNING,
        RAISE_ERROR,
        RAISE_SYSTEM;
    }
}
