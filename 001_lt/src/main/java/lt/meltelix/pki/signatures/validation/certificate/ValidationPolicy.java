package lt.meltelix.pki.signatures.validation.certificate;

import java.util.Collection;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;

/**
 * Basic interface for validation policy.
 *
 */
public interface ValidationPolicy {
	
    /**
     * Whether a failed check is reported as a warning or as an error.
     */
    public static enum ErrorLevel
    {
        RAISE_WARNING,
        RAISE_ERROR
    }
    
    
    /**
     * Default error levels for each check; only qualified and final revocation checks are warnings
     * by default.
     */
    public static final ErrorLevel OCSP_POLICY = ErrorLevel.RAISE_ERROR;
    public static final ErrorLevel CRL_POLICY = ErrorLevel.RAISE_ERROR;
    public static final ErrorLevel SIGNER_POLICY = ErrorLevel.RAISE_ERROR;
    public static final ErrorLevel CHAIN_POLICY = ErrorLevel.RAISE_ERROR;
    public static final ErrorLevel TIMESTAMP_POLICY = ErrorLevel.RAISE_ERROR;
    public static final ErrorLevel QUALIFIED_POLICY = ErrorLevel.RAISE_WARNING;
    public static final ErrorLevel KEY_USAGE_POLICY = ErrorLevel.RAISE_ERROR;
    public static final ErrorLevel EXTENDED_KEY_USAGE_POLICY = ErrorLevel.RAISE_ERROR;

    /**
     * Fallback failures are errors while final revocation failures are only warnings.
     */
    public static final ErrorLevel REVOCATION_FALLBACK_POLICY = ErrorLevel.RAISE_ERROR;
    public static final ErrorLevel REVOCATION_FINAL_POLICY = ErrorLevel.RAISE_WARNING;


    public static final ErrorLevel TRUST_ANCHOR_POLICY = ErrorLevel.RAISE_ERROR;
    public static final ErrorLevel NOT_BEFORE_POLICY = ErrorLevel.RAISE_ERROR;
    public static final ErrorLevel NOT_AFTER_POLICY = ErrorLevel.RAISE_ERROR;

    /**
     * Default policy identifier, taken from the SHA-1 digest algorithm identifier.
     */
    public static final String POLICY_IDENTIFIER = DigestAlgorithm.SHA_1.getOid();

    public static final ErrorLevel PATH_LENGTH_POLICY = ErrorLevel.RAISE_ERROR;
    public static final ErrorLevel NAME_CONSTRAINTS_POLICY = ErrorLevel.RAISE_ERROR;
    public static final ErrorLevel POLICY_CONSTRAINTS_POLICY = ErrorLevel.RAISE_ERROR;

    /**
     * Null by default, so no accepted policy list is set.
     */
    public static final Collection<String> ACCEPTED_POLICIES = null;

    public static final ErrorLevel PSEUDONYM_POLICY = ErrorLevel.RAISE_WARNING;


    /**
     * If should validate OCSP responses stored in signature
     *
     * @param enabled
     */
    void setOcspEnabled(boolean enabled);

    /**
     * Seting OCSP validation policy
     * @param errorLevel
     */
    void setOcspPolicy(ErrorLevel errorLevel);
    boolean isOcspEnabled();
    /** Writes the flag read by isOcspEnabled. */
    void setOcspEnabled2(boolean enabled);
    ErrorLevel getOcspPolicy();

    /**
     * If should validate CRL stored in signature
     * @param enabled
     */
    void setCrlEnabled(boolean enabled);

    /**
     * Setting CRL validation policy
     * @param errorLevel
     */
    void setCrlPolicy(ErrorLevel errorLevel);
    boolean isCrlEnabled();
    /** Writes the flag read by isCrlEnabled. */
    void setCrlEnabled2(boolean enabled);
    ErrorLevel getCrlPolicy();


    /**
     * Switches every certificate check (signer, chain, time-stamp, qualified, key usages,
     * revocation, trust anchor, validity period, path length and constraints) on or off at once.
     */
    void setEnabled(boolean enabled);

    /**
     * Sets the level of every certificate check that {@link #setEnabled(boolean)} switches.
     */
    void setErrorLevel(ErrorLevel errorLevel);

    /**
     * Each check has an enabled flag and an ErrorLevel deciding how its failure is reported.
     */
    void setSignerEnabled(boolean enabled);
    void setSignerPolicy(ErrorLevel errorLevel);
    boolean isSignerEnabled();
    ErrorLevel getSignerPolicy();

	void setChainEnabled(boolean enabled);
	void setChainPolicy(ErrorLevel errorLevel);
	boolean isChainEnabled();
	ErrorLevel getChainPolicy();


    void setTimestampEnabled(boolean enabled);

    /**
     * Setting timestamp validation policy
     *
     * @param errorLevel
     */
    void setTimestampPolicy(ErrorLevel errorLevel);
    boolean isTimestampEnabled();
    ErrorLevel getTimestampPolicy();



    /**
     * Check certificates to contain OID as mentioned in Qualified Certificate Profile.
     */
    void setQualifiedEnabled(boolean enabled);

    void setQualifiedPolicy(ErrorLevel errorLevel);
    boolean isQualifiedEnabled();
    ErrorLevel getQualifiedPolicy();


    /**
     * Check the use of Key Usage extension.
     */
    void setKeyUsageEnabled(boolean enabled);

    void setKeyUsagePolicy(ErrorLevel errorLevel);
    boolean isKeyUsageEnabled();
    ErrorLevel getKeyUsagePolicy();


    /**
     * Check the use of Extended Key Usage extension.
     */
    void setExtendedKeyUsageEnabled(boolean enabled);

    void setExtendedKeyUsagePolicy(ErrorLevel errorLevel);
    boolean isExtendedKeyUsageEnabled();
    ErrorLevel getExtendedKeyUsagePolicy();
    
    
    /**
     * If revocation will be checked.
     */
    void setRevocationChecked(boolean revocationChecked);

    /**
     * Two levels for revocation: one for the fallback check and one for the final outcome.
     */
    void setRevocationFallbackPolicy(ErrorLevel policy);
    void setRevocationFinalPolicy(ErrorLevel policy);
    
    boolean isRevocationChecked();
    ErrorLevel getRevocationFallbackPolicy();
    ErrorLevel getRevocationFinalPolicy();

    /**
     * Accepts incomplete chain when building path in case we are unable to find some
     * certificate by subject/issuer name or AIA.
     *
     * @param acceptPartialChain
     */
    void setAcceptPartialChain(boolean acceptPartialChain);
    boolean isAcceptPartialChain();



    /**
     * Sets whether you require to check if the certificate issuer is also a trust
     * anchor.
     *
     * @param checkAnchor if true, then it will be required that certificate issuer is
     *            trusted
     */
    void setTrustAnchorCheckEnabled(boolean checkAnchor);

    /**
     * Sets wether you want to build up the certificate chain up to the first trusted
     * anchor. If <code>chainBuildingUpToTrustedAnchor</code> is true, then the
     * certificates are included in the chain till the first certificate which is
     * trusted.
     *
     * @param chainBuildingUpToTrustedAnchor if true, the created alternative chains will
     *            be build up to first trusted anchor.
     */
    void setChainBuildingEnabled(boolean chainBuildingUpToTrustedAnchor);


    void setTrustAnchorPolicy(ErrorLevel errorLevel);

    boolean isTrustAnchorCheckEnabled();
    boolean isChainBuildingEnabled();
    ErrorLevel getTrustAnchorPolicy();

    
    void setNotBeforeCheckEnabled(boolean check);
    void setNotBeforePolicy(ErrorLevel policy);
    
    boolean isNotBeforeCheckEnabled();
    ErrorLevel getNotBeforePolicy();

    
    void setNotAfterCheckEnabled(boolean check);
    void setNotAfterPolicy(ErrorLevel policy);
    
    boolean isNotAfterCheckEnabled();
    ErrorLevel getNotAfterPolicy();
    
    
    

    /**
     * Sets maximum age in seconds to consider a certificate valid regarding a fresh
     * revocation status. This parameter clarifies the notion of 'fresh'.
     *
     * @param allowedMaximumAge in seconds
     */
    void setMaxRevocationAgeSeconds(long allowedMaximumAge);

    /**
     * Sets the allowed maximal clock skew in seconds that is tolerated between two
     * computer clocks.
     *
     * @param allowedMaximumSkew in seconds.
     */
    void setMaxClockSkewSeconds(long allowedMaximumSkew);

    /**
     * Return the allowed maximal revocation age.
     *
     * @return long in seconds.
     * @see #setMaxRevocationAgeSeconds(long)
     */
    long getMaxRevocationAgeSeconds();

    long getMaxClockSkewSeconds();


    /**
     * The identifier of a policy that have to appear in the certificate chain.
     * The default value is {@link #POLICY_IDENTIFIER}.
     */
    void setPolicyIdentifier(String policyIdentifier);

    String getPolicyIdentifier();


    /**
     * Whether the explicit-policy value is required to be set in the chain.
     */
    void setExplicitPolicyRequired(boolean requireExplicitPolicy);

    boolean isExplicitPolicyRequired();

    /**
     * If the certificate path length should be checked.
     *
     * @param enabled
     */
    void setPathLengthCheckEnabled(boolean enabled);

    void setPathLengthPolicy(ErrorLevel policy);
    boolean isPathLengthCheckEnabled();
    ErrorLevel getPathLengthPolicy();

    void setNameConstraintsEnabled(boolean enabled);
    
    void setNameConstraintsPolicy(ErrorLevel policy);
    
    boolean isNameConstraintsEnabled();
    ErrorLevel getNameConstraintsPolicy();

	
    void setPolicyConstraintsEnabled(boolean enabled);
    
    void setPolicyConstraintsPolicy(ErrorLevel policy);
    
    boolean isPolicyConstraintsEnabled();
    ErrorLevel getPolicyConstraintsPolicy();
    
    

    /**
     * Set cache max age before selecting
     *
     * @param allowedCacheMaximumAge
     */
    void setCacheMaxAgeSeconds(long allowedCacheMaximumAge);

    /**
     * Set cache retry start time
     *
     * @param seconds
     */
    void setCacheRetrySeconds(long seconds);

    long getCacheMaxAgeSeconds();

    long getCacheRetrySeconds();


    /**
     * Policies a certificate may carry; the default is null.
     */
    void setAcceptedPolicies(Collection<String> acceptedPolicies);

    Collection<String> getAcceptedPolicies();

    /**
     * If a subject name with a pseudonym is reported (at the pseudonym level)
     */
    boolean isPseudonymEnabled();

    ErrorLevel getPseudonymLevel();

    /**
     * If a self-signed end certificate is reported (at the self-signed level); off by default, as
     * a trust anchor that signs revocation data is checked as an end certificate
     */
    boolean isSelfSignedEnabled();

    ErrorLevel getSelfSignedLevel();

    /**
     * If the signer must hold a secure signature creation device (QcSSCD)
     */
    void setCheckSecureDevice(boolean enabled);

    boolean isCheckSecureDevice();

    /**
     * If an OCSP response signer found outside the response must be the issuer or its delegate
     */
    boolean isRestrictOcspSigner();

}
