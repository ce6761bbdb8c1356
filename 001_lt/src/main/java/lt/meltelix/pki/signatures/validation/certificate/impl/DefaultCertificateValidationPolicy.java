package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.util.Collection;

import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;

/**
 * A POJO with default values to store the validation settings.
 */
public final class DefaultCertificateValidationPolicy implements ValidationSettings {

  /** Private constructor; instances are created through the static factory methods. */
  private DefaultCertificateValidationPolicy() {
  }

  /**
   * Create a default validation policy.
   * @return a validation policy with defaults
   */
  public static ValidationPolicy create() {
    return new DefaultCertificateValidationPolicy();
  }

  /**
   * Returns the given policy if it already is a {@link ValidationSettings} and no copy is requested,
   * otherwise a copy of it.
   * @param policy the base settings to reuse
   * @param makeCopy instructs not to use base instance (in case it was provided in function call)
   * @return the settings
   */
  static ValidationSettings adapt(final ValidationPolicy policy, final boolean makeCopy) {
    // Without a copy request, a caller's ValidationSettings instance is returned as is, so changes
    // made through the result also change the caller's object. Any other policy type is always
    // copied.
    return (!makeCopy && policy instanceof ValidationSettings) ? (ValidationSettings) policy : copyFrom(policy);
  }

  /**
   * Create a copy of a given validation policy with defaults.
   * @param policy the base settings to copy
   * @return a validation policy copy
   */
  public static ValidationPolicy copyOf(final ValidationPolicy policy) {
    // The copy has only the base ValidationPolicy fields. The extended fields keep the defaults of
    // a new instance.
    return copyFrom(policy);
  }

  /**
   * Copies any {@link lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy} to
   * {@link ValidationSettings}. All extended fields will be initialised with their default values.
   * @param settings the base settings to copy
   * @return a validation policy copy
   */
  private static ValidationSettings copyFrom(final ValidationPolicy settings) {
    // A fresh instance supplies the defaults for the extended fields, which are not copied below:
    // issuer search, retry with issuers, any policy allowed, the cache flag and the accepted
    // policies.
    final ValidationSettings copySettings = new DefaultCertificateValidationPolicy();

    // setOcspEnabled2 and setCrlEnabled2 write the flags read by isOcspEnabled and isCrlEnabled.
    // The setters without the 2 suffix write other fields.
    copySettings.setOcspEnabled2(settings.isOcspEnabled());
    copySettings.setOcspPolicy(settings.getOcspPolicy());
    copySettings.setCrlEnabled2(settings.isCrlEnabled());
    copySettings.setCrlPolicy(settings.getCrlPolicy());
    copySettings.setSignerEnabled(settings.isSignerEnabled());
    copySettings.setSignerPolicy(settings.getSignerPolicy());
    copySettings.setChainEnabled(settings.isChainEnabled());
    copySettings.setChainPolicy(settings.getChainPolicy());
    copySettings.setTimestampEnabled(settings.isTimestampEnabled());
    copySettings.setTimestampPolicy(settings.getTimestampPolicy());
    copySettings.setQualifiedEnabled(settings.isQualifiedEnabled());
    copySettings.setQualifiedPolicy(settings.getQualifiedPolicy());
    copySettings.setKeyUsageEnabled(settings.isKeyUsageEnabled());
    copySettings.setKeyUsagePolicy(settings.getKeyUsagePolicy());
    copySettings.setExtendedKeyUsageEnabled(settings.isExtendedKeyUsageEnabled());
    copySettings.setExtendedKeyUsagePolicy(settings.getExtendedKeyUsagePolicy());

    // The revocation flag and both revocation levels are copied together, so the copy keeps the
    // same fallback and final behaviour.
    copySettings.setRevocationChecked(settings.isRevocationChecked());
    copySettings.setRevocationFallbackPolicy(settings.getRevocationFallbackPolicy());
    copySettings.setRevocationFinalPolicy(settings.getRevocationFinalPolicy());

    copySettings.setAcceptPartialChain(settings.isAcceptPartialChain());
    copySettings.setTrustAnchorCheckEnabled(settings.isTrustAnchorCheckEnabled());
    copySettings.setChainBuildingEnabled(settings.isChainBuildingEnabled());
    copySettings.setTrustAnchorPolicy(settings.getTrustAnchorPolicy());

    copySettings.setNotBeforeCheckEnabled(settings.isNotBeforeCheckEnabled());
    copySettings.setNotBeforePolicy(settings.getNotBeforePolicy());
    copySettings.setNotAfterCheckEnabled(settings.isNotAfterCheckEnabled());
    copySettings.setNotAfterPolicy(settings.getNotAfterPolicy());

    // Both values are copied as they are, with no range check. Zero or negative values pass
    // through unchanged.
    copySettings.setMaxRevocationAgeSeconds(settings.getMaxRevocationAgeSeconds());
    copySettings.setMaxClockSkewSeconds(settings.getMaxClockSkewSeconds());

    copySettings.setPolicyIdentifier(settings.getPolicyIdentifier());
    copySettings.setExplicitPolicyRequired(settings.isExplicitPolicyRequired());

    copySettings.setPathLengthCheckEnabled(settings.isPathLengthCheckEnabled());
    copySettings.setPathLengthPolicy(settings.getPathLengthPolicy());

    copySettings.setNameConstraintsEnabled(settings.isNameConstraintsEnabled());
    copySettings.setNameConstraintsPolicy(settings.getNameConstraintsPolicy());

    copySettings.setPolicyConstraintsEnabled(settings.isPolicyConstraintsEnabled());
    copySettings.setPolicyConstraintsPolicy(settings.getPolicyConstraintsPolicy());

    // Cache timings are copied like the other values, again with no check on their range.
    copySettings.setCacheMaxAgeSeconds(settings.getCacheMaxAgeSeconds());
    copySettings.setCacheRetrySeconds(settings.getCacheRetrySeconds());

    return copySettings;
  }

  /**
   * Creates a full copy of the given settings, including the extended fields.
   * @param settings the settings to copy
   * @return the copy
   */
  static ValidationSettings duplicate(final ValidationSettings settings) {
    // This starts from the base copy, then adds the extended fields that copyFrom leaves at their
    // defaults.
    final ValidationSettings copySettings = copyFrom(settings);

    // Each setter here writes the field that its paired getter reads: setCrlEnabled to
    // isIssuerSearchEnabled, setOcspEnabled to isRetryWithIssuers, setAiaEnabled to
    // isAnyPolicyAllowed, and setFallbackEnabled to isStrictOcsp. This keeps the duplicate
    // round-trip exact.
    copySettings.setCrlEnabled(settings.isIssuerSearchEnabled());
    copySettings.setOcspEnabled(settings.isRetryWithIssuers());
    copySettings.setAiaEnabled(settings.isAnyPolicyAllowed());
    copySettings.setFallbackEnabled(settings.isStrictOcsp());
    // The collection reference is shared, not copied, so the duplicate and the source see the same
    // accepted-policy collection.
    copySettings.setAcceptedPolicies(settings.getAcceptedPolicies());
    copySettings.setCheckSecureDevice(settings.isCheckSecureDevice());

    return copySettings;
  }

  @Override
  public final void setEnabled(final boolean enabled) {
    setSignerEnabled(enabled);
    setChainEnabled(enabled);
    setTimestampEnabled(enabled);
    setQualifiedEnabled(enabled);
    setKeyUsageEnabled(enabled);
    setExtendedKeyUsageEnabled(enabled);
    setRevocationChecked(enabled);
    setTrustAnchorCheckEnabled(enabled);
    setNotBeforeCheckEnabled(enabled);
    setNotAfterCheckEnabled(enabled);
    setPathLengthCheckEnabled(enabled);
    setNameConstraintsEnabled(enabled);
    setPolicyConstraintsEnabled(enabled);
  }

  @Override
  public final void setErrorLevel(final ErrorLevel level) {
    setSignerPolicy(level);
    setChainPolicy(level);
    setTimestampPolicy(level);
    setQualifiedPolicy(level);
    setKeyUsagePolicy(level);
    setExtendedKeyUsagePolicy(level);
    setRevocationFallbackPolicy(level);
    setRevocationFinalPolicy(level);
    setTrustAnchorPolicy(level);
    setNotBeforePolicy(level);
    setNotAfterPolicy(level);
    setPathLengthPolicy(level);
    setNameConstraintsPolicy(level);
    setPolicyConstraintsPolicy(level);
  }

  /**
   * OCSP check flag read by isOcspEnabled; it is set only through setOcspEnabled2.
   */
  private boolean ocspEnabled = true;

  private ErrorLevel ocspPolicy = OCSP_POLICY;

  /**
   * Enables or disables OCSP revocation signature check.
   * @param enable the new state of OCSP validation
   */
  @Override
  public final void setOcspEnabled2(final boolean enable) {
    ocspEnabled = enable;
  }

  /**
   * Sets OCSP validation level.
   * @param level the new validation level
   */
  @Override
  public final void setOcspPolicy(final ErrorLevel level) {
    ocspPolicy = level;
  }

  /**
   * Indicates whether the OCSP check is enabled.
   * Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isOcspEnabled() {
    return ocspEnabled;
  }

  /**
   * Returns current report level for the failure of the OCSP check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getOcspPolicy() {
    return ocspPolicy;
  }

  /**
   * CRL check flag read by isCrlEnabled; it is set only through setCrlEnabled2.
   */
  private boolean crlEnabled = true;

  private ErrorLevel crlPolicy = CRL_POLICY;

  /**
   * Enables or disables CRL revocation signature check.
   * @param enable the new state of CRL validation
   */
  @Override
  public final void setCrlEnabled2(final boolean enable) {
    crlEnabled = enable;
  }

  /**
   * Sets CRL validation level.
   * @param level the new validation level
   */
  @Override
  public final void setCrlPolicy(final ErrorLevel level) {
    crlPolicy = level;
  }

  /**
   * Indicates whether the CRL check is enabled.
   * Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isCrlEnabled() {
    return crlEnabled;
  }

  /**
   * Returns current report level for the failure of CRL signature check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getCrlPolicy() {
    return crlPolicy;
  }

  private boolean signerEnabled = true;
  private ErrorLevel signerPolicy = SIGNER_POLICY;

  /**
   * Enables or disables signer certificate check.
   * @param enable the new state of signer certificate validation
   */
  @Override
  public final void setSignerEnabled(final boolean enable) {
    signerEnabled = enable;
  }

  /**
   * Sets signer certificate validation level.
   * @param level the new validation level
   */
  @Override
  public final void setSignerPolicy(final ErrorLevel level) {
    signerPolicy = level;
  }

  /**
   * Indicates whether check for signer certificate validation is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isSignerEnabled() {
    return signerEnabled;
  }

  /**
   * Returns current policy for the failure of signer certificate check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getSignerPolicy() {
    return signerPolicy;
  }

  private boolean chainEnabled = true;
  private ErrorLevel chainPolicy = CHAIN_POLICY;

  /**
   * Enables or disables certificate chain check.
   * @param enable the new state of certificate chain validation
   */
  @Override
  public final void setChainEnabled(final boolean enable) {
    chainEnabled = enable;
  }

  /**
   * Sets certificate chain validation level.
   * @param level the new validation level
   */
  @Override
  public final void setChainPolicy(final ErrorLevel level) {
    chainPolicy = level;
  }

  /**
   * Indicates whether check for certificate chain validation is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isChainEnabled() {
    return chainEnabled;
  }

  /**
   * Returns current policy for the failure of certificate chain check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getChainPolicy() {
    return chainPolicy;
  }

  private boolean timestampEnabled = true;
  private ErrorLevel timestampPolicy = TIMESTAMP_POLICY;

  /**
   * Enables or disables timestamp detection.
   * @param enable the new state of timestamp validation
   */
  @Override
  public final void setTimestampEnabled(final boolean enable) {
    timestampEnabled = enable;
  }

  /**
   * Sets timestamp validation level.
   * @param level the new validation level
   */
  @Override
  public final void setTimestampPolicy(final ErrorLevel level) {
    timestampPolicy = level;
  }

  /**
   * Indicates whether timestamp detection is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isTimestampEnabled() {
    return timestampEnabled;
  }

  /**
   * Returns the current policy for the failure of timestamp detection.
   * @return validation level
   */
  @Override
  public final ErrorLevel getTimestampPolicy() {
    return timestampPolicy;
  }

  /**
   * Qualified signature detection is the only check here whose flag defaults to false.
   */
  private boolean qualifiedEnabled = false;
  private ErrorLevel qualifiedPolicy = QUALIFIED_POLICY;

  /**
   * Enables or disables qualified signature detection.
   * @param enable the new state of qualified signature validation
   */
  @Override
  public final void setQualifiedEnabled(final boolean enable) {
    qualifiedEnabled = enable;
  }

  /**
   * Sets the current policy for the qualified signature validation.
   * @param level the new validation level
   */
  @Override
  public final void setQualifiedPolicy(final ErrorLevel level) {
    qualifiedPolicy = level;
  }

  /**
   * Indicates whether qualified signature detection is enabled. Default value is <code>false</code>.
   * @return status of checking
   */
  @Override
  public final boolean isQualifiedEnabled() {
    return qualifiedEnabled;
  }

  /**
   * Returns the current policy for the failure of qualified signature detection check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getQualifiedPolicy() {
    return qualifiedPolicy;
  }

  private boolean keyUsageEnabled = true;
  private ErrorLevel keyUsagePolicy = KEY_USAGE_POLICY;

  /**
   * Enables or disables key usage check.
   * @param enable the new state of key usage validation
   */
  @Override
  public final void setKeyUsageEnabled(final boolean enable) {
    keyUsageEnabled = enable;
  }

  /**
   * Sets the current policy for the key usage validation.
   * @param level the new validation level
   */
  @Override
  public final void setKeyUsagePolicy(final ErrorLevel level) {
    keyUsagePolicy = level;
  }

  /**
   * Indicates whether key usage check is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isKeyUsageEnabled() {
    return keyUsageEnabled;
  }

  /**
   * Returns the current policy for the key usage check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getKeyUsagePolicy() {
    return keyUsagePolicy;
  }

  private boolean extendedKeyUsageEnabled = true;
  private ErrorLevel extendedKeyUsagePolicy = EXTENDED_KEY_USAGE_POLICY;

  /**
   * Enables or disables extended key usage check.
   * @param enable the new state of extended key usage validation
   */
  @Override
  public final void setExtendedKeyUsageEnabled(final boolean enable) {
    extendedKeyUsageEnabled = enable;
  }

  /**
   * Sets the current policy for the extended key usage validation.
   * @param level the new validation level
   */
  @Override
  public final void setExtendedKeyUsagePolicy(final ErrorLevel level) {
    extendedKeyUsagePolicy = level;
  }

  /**
   * Indicates whether extended key usage check is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isExtendedKeyUsageEnabled() {
    return extendedKeyUsageEnabled;
  }

  /**
   * Returns the current policy for the extended key usage check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getExtendedKeyUsagePolicy() {
    return extendedKeyUsagePolicy;
  }

  /**
   * Backing field for isIssuerSearchEnabled, written by setCrlEnabled.
   */
  private boolean checkCertificateChain = true;

  /**
   * Enables or disables issuer search.
   * @param enable the new state of issuer search
   */
  @Override
  public final void setCrlEnabled(final boolean enable) {
    // This writes the issuer-search flag, not the CRL flag used by isCrlEnabled.
    checkCertificateChain = enable;
  }

  /**
   * Indicates whether issuer search is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isIssuerSearchEnabled() {
    return checkCertificateChain;
  }

  /**
   * Backing field for isRetryWithIssuers, written by setOcspEnabled.
   */
  private boolean checkNameConstraints = true;

  /**
   * Enables or disables retrying with issuers.
   * @param enable the new state
   */
  @Override
  public final void setOcspEnabled(final boolean enable) {
    // This writes the retry-with-issuers flag, not the OCSP flag used by isOcspEnabled.
    checkNameConstraints = enable;
  }

  /**
   * Indicates whether retrying with issuers is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isRetryWithIssuers() {
    return checkNameConstraints;
  }

  private boolean revocationChecked = true;
  private ErrorLevel revocationFallbackPolicy = REVOCATION_FALLBACK_POLICY;
  private ErrorLevel revocationFinalPolicy = REVOCATION_FINAL_POLICY;

  /**
   * Enables or disables the revocation checks.
   * @param enable the new state of revocation check
   */
  @Override
  public final void setRevocationChecked(final boolean enable) {
    revocationChecked = enable;
  }

  /**
   * Sets fallback revocation policy.
   * @param level the new validation level
   */
  @Override
  public final void setRevocationFallbackPolicy(final ErrorLevel level) {
    revocationFallbackPolicy = level;
  }

  /**
   * Sets final revocation policy.
   * @param level the new validation level
   */
  @Override
  public final void setRevocationFinalPolicy(final ErrorLevel level) {
    revocationFinalPolicy = level;
  }

  /**
   * Indicates whether check for certificate revocation is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isRevocationChecked() {
    return revocationChecked;
  }

  /**
   * Returns current policy for the failure of fallback revocation check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getRevocationFallbackPolicy() {
    return revocationFallbackPolicy;
  }

  /**
   * Returns current policy for the failure of final revocation check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getRevocationFinalPolicy() {
    return revocationFinalPolicy;
  }

  /** Flag to accept or not a partial chain. */
  private boolean acceptPartialChain = true;

  /**
   * Enables or disables accepting a partial chain.
   * @param enable the new state
   */
  @Override
  public final void setAcceptPartialChain(final boolean enable) {
    acceptPartialChain = enable;
  }

  /**
   * Indicates whether partial chain will be accepted on certificate chain validation. Default value is
   * <code>true</code>.
   * @return status of the flag
   */
  @Override
  public final boolean isAcceptPartialChain() {
    return acceptPartialChain;
  }

  /**
   * Trust anchor check flag and its level. The chain building flag between them is public and also
   * written by setChainBuildingEnabled.
   */
  private boolean trustAnchorCheckEnabled = true;
  /** Flag to use or not the chain building test. */
  public boolean chainBuildingEnabled = true;
  private ErrorLevel trustAnchorPolicy = TRUST_ANCHOR_POLICY;

  /**
   * Enables or disables trust anchor check.
   * @param enable the new state of trust anchor check
   */
  @Override
  public final void setTrustAnchorCheckEnabled(final boolean enable) {
    trustAnchorCheckEnabled = enable;
  }

  /**
   * Enables or disables the chain building test.
   * @param enable the new state of chain build test
   */
  @Override
  public final void setChainBuildingEnabled(final boolean enable) {
    this.chainBuildingEnabled = enable;
  }

  /**
   * Sets trust anchor validation level.
   * @param level the new validation level
   */
  @Override
  public final void setTrustAnchorPolicy(final ErrorLevel level) {
    trustAnchorPolicy = level;
  }

  /**
   * Indicates whether trust anchor check is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isTrustAnchorCheckEnabled() {
    return trustAnchorCheckEnabled;
  }

  /**
   * Indicates whether certificate chain build test will be used. Default value is <code>true</code>.
   * @return status of check. <code>true</code> if the chain build test will be used
   */
  @Override
  public final boolean isChainBuildingEnabled() {
    return chainBuildingEnabled;
  }

  /**
   * Returns current report level for the failure of trust anchor check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getTrustAnchorPolicy() {
    return trustAnchorPolicy;
  }

  private boolean notBeforeCheckEnabled = true;
  private ErrorLevel notBeforePolicy = NOT_BEFORE_POLICY;

  /**
   * Enables or disables \"Not Before\" check.
   * @param enable the new state of \"Not Before\" check
   */
  @Override
  public final void setNotBeforeCheckEnabled(final boolean enable) {
    notBeforeCheckEnabled = enable;
  }

  /**
   * Sets \"Not Before\" check level.
   * @param level the new validation level
   */
  @Override
  public final void setNotBeforePolicy(final ErrorLevel level) {
    notBeforePolicy = level;
  }

  /**
   * Indicates whether check for \"Not Before\" validation is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isNotBeforeCheckEnabled() {
    return notBeforeCheckEnabled;
  }

  /**
   * Returns current report level for the failure of \"Not Before\" check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getNotBeforePolicy() {
    return notBeforePolicy;
  }

  private boolean notAfterCheckEnabled = true;
  private ErrorLevel notAfterPolicy = NOT_AFTER_POLICY;

  /**
   * Enables or disables \"Not After\" check.
   * @param enable the new state of \"Not After\" check
   */
  @Override
  public final void setNotAfterCheckEnabled(final boolean enable) {
    notAfterCheckEnabled = enable;
  }

  /**
   * Sets \"Not After\" check level.
   * @param level the new validation level
   */
  @Override
  public final void setNotAfterPolicy(final ErrorLevel level) {
    notAfterPolicy = level;
  }

  /**
   * Indicates whether check for \"Not After\" is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isNotAfterCheckEnabled() {
    return notAfterCheckEnabled;
  }

  /**
   * Returns current report level for the failure of \"Not After\" check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getNotAfterPolicy() {
    return notAfterPolicy;
  }

  /**
   * The default is 30 * 60 = 1800 seconds, that is 30 minutes.
   */
  private long maxRevocationAgeSeconds = 30L * 60L;
  /**
   * The default skew is 60 seconds.
   */
  private long maxClockSkewSeconds = 60L;

  /**
   * Sets maximum age of certificate revocation data in seconds.
   * @param seconds the maximum freshness gap, in seconds
   */
  @Override
  public final void setMaxRevocationAgeSeconds(final long seconds) {
    maxRevocationAgeSeconds = seconds;
  }

  /**
   * Set maximum clock skew in seconds, i.e. the maximum allowed inconsistency between the clock of this system
   * and the clock of a remote service.
   * @param seconds the maximum allowed clock inconsistency, in seconds
   */
  @Override
  public final void setMaxClockSkewSeconds(final long seconds) {
    maxClockSkewSeconds = seconds;
  }

  /**
   * Return maximum allowed revocation data age.
   * @return seconds of maximum freshness gap
   */
  @Override
  public final long getMaxRevocationAgeSeconds() {
    return maxRevocationAgeSeconds;
  }

  /**
   * Returns maximum allowed clock skew between current system and validation authority service.
   * @return maximum allowed clock skew time in seconds
   */
  @Override
  public final long getMaxClockSkewSeconds() {
    return maxClockSkewSeconds;
  }

  /**
   * This field is public, so it can be changed without going through setPolicyIdentifier.
   */
  public String policyIdentifier = POLICY_IDENTIFIER;

  /**
   * Sets the certificate policy identifier.
   * @param policyIdentifier the certificate policy identifier
   */
  @Override
  public final void setPolicyIdentifier(final String policyIdentifier) {
    this.policyIdentifier = policyIdentifier;
  }

  /**
   * Returns the certificate policy identifier.
   * @return the certificate policy identifier
   */
  @Override
  public final String getPolicyIdentifier() {
    return policyIdentifier;
  }

  /**
   * Backing field for isAnyPolicyAllowed, written by setAiaEnabled.
   */
  private boolean anyPolicyAllowed = true;

  /**
   * Sets whether any policy is allowed.
   * @param enable the new state
   */
  @Override
  public final void setAiaEnabled(final boolean enable) {
    // This writes the any-policy flag read by isAnyPolicyAllowed.
    anyPolicyAllowed = enable;
  }

  /**
   * Indicates whether any policy is allowed. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isAnyPolicyAllowed() {
    return anyPolicyAllowed;
  }

  private boolean explicitPolicyRequired = true;

  /**
   * Enables or disables explicit certificate policy check.
   * @param enable the new state of explicit certificate policy check
   */
  @Override
  public final void setExplicitPolicyRequired(final boolean enable) {
    explicitPolicyRequired = enable;
  }

  /**
   * Indicates whether explicit certificate policy check is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isExplicitPolicyRequired() {
    return explicitPolicyRequired;
  }

  private boolean pathLengthCheckEnabled = true;
  private ErrorLevel pathLengthPolicy = PATH_LENGTH_POLICY;

  /**
   * Enables or disables certificate path length check.
   * @param enable the new state of certificate path length check
   */
  @Override
  public final void setPathLengthCheckEnabled(final boolean enable) {
    pathLengthCheckEnabled = enable;
  }

  /**
   * Sets certificate path length check level.
   * @param level the new validation level
   */
  @Override
  public final void setPathLengthPolicy(final ErrorLevel level) {
    pathLengthPolicy = level;
  }

  /**
   * Indicates whether check for certificate path length is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isPathLengthCheckEnabled() {
    return pathLengthCheckEnabled;
  }

  /**
   * Returns current report level for the failure of certificate path length check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getPathLengthPolicy() {
    return pathLengthPolicy;
  }

  private boolean nameConstraintsEnabled = true;
  private ErrorLevel nameConstraintsPolicy = NAME_CONSTRAINTS_POLICY;

  /**
   * Enables or disables certificate Name Constraints check.
   * @param enable the new state of certificate Name Constraints check
   */
  @Override
  public final void setNameConstraintsEnabled(final boolean enable) {
    nameConstraintsEnabled = enable;
  }

  /**
   * Sets certificate Name Constraints check level.
   * @param level the new validation level
   */
  @Override
  public final void setNameConstraintsPolicy(final ErrorLevel level) {
    nameConstraintsPolicy = level;
  }

  /**
   * Indicates whether check for certificate Name Constraints is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isNameConstraintsEnabled() {
    return nameConstraintsEnabled;
  }

  /**
   * Returns current report level for the failure of  certificate Name Constraints check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getNameConstraintsPolicy() {
    return nameConstraintsPolicy;
  }

  private boolean policyConstraintsEnabled = true;
  private ErrorLevel policyConstraintsPolicy = POLICY_CONSTRAINTS_POLICY;

  /**
   * Enables or disables certificate Policy Constraints check.
   * @param enable the new state of certificate Policy Constraints check
   */
  @Override
  public final void setPolicyConstraintsEnabled(final boolean enable) {
    policyConstraintsEnabled = enable;
  }

  /**
   * Sets certificate Policy Constraints check level.
   * @param level the new validation level
   */
  @Override
  public final void setPolicyConstraintsPolicy(final ErrorLevel level) {
    policyConstraintsPolicy = level;
  }

  /**
   * Indicates whether check for certificate Policy Constraints is enabled. Default value is <code>true</code>.
   * @return status of checking
   */
  @Override
  public final boolean isPolicyConstraintsEnabled() {
    return policyConstraintsEnabled;
  }

  /**
   * Returns current report level for the failure of  certificate Policy Constraints check.
   * @return validation level
   */
  @Override
  public final ErrorLevel getPolicyConstraintsPolicy() {
    return policyConstraintsPolicy;
  }

  /**
   * The cache may be up to 30 * 60 = 1800 seconds old, with a retry interval of 60 seconds.
   */
  private long cacheMaxAgeSeconds = 30L * 60L;
  private long cacheRetrySeconds = 60L;

  /**
   * Sets maximum age of cache in seconds.
   * @param cacheMaxAgeSeconds the maximum cache age, in seconds
   */
  @Override
  public final void setCacheMaxAgeSeconds(final long cacheMaxAgeSeconds) {
    this.cacheMaxAgeSeconds = cacheMaxAgeSeconds;
  }

  /**
   * Sets cache retry interval in seconds.
   * @param cacheRetrySeconds the retry interval, in seconds
   */
  @Override
  public final void setCacheRetrySeconds(final long cacheRetrySeconds) {
    this.cacheRetrySeconds = cacheRetrySeconds;
  }

  /**
   * Returns maximum age of cache in seconds.
   * @return seconds of maximum cache age
   */
  @Override
  public final long getCacheMaxAgeSeconds() {
    return cacheMaxAgeSeconds;
  }

  /**
   * Returns cache retry interval in seconds.
   * @return seconds of retry interval
   */
  @Override
  public final long getCacheRetrySeconds() {
    return cacheRetrySeconds;
  }

  /**
   * Backing field for isStrictOcsp, written by setFallbackEnabled.
   */
  private boolean cacheEnabled = true;

  /**
   * Sets the cache usage flag.
   * @param cacheEnabled the new state
   */
  @Override
  public final void setFallbackEnabled(final boolean cacheEnabled) {
    this.cacheEnabled = cacheEnabled;
  }

  /**
   * Returns the cache usage flag. Default value is <code>true</code>.
   * @return status of the flag
   */
  @Override
  public final boolean isStrictOcsp() {
    return cacheEnabled;
  }

  /**
   * Every instance starts with the same shared default collection, so changing that collection in
   * place affects all defaults.
   */
  private Collection<String> acceptedPolicies = ACCEPTED_POLICIES;

  @Override
  public void setAcceptedPolicies(Collection<String> acceptedPolicies) {
    // The given collection is stored by reference, so later changes made by the caller show
    // through getAcceptedPolicies.
    this.acceptedPolicies = acceptedPolicies;
  }

  @Override
  public Collection<String> getAcceptedPolicies() {
    // The stored collection itself is returned, not a copy.
    return acceptedPolicies;
  }

  private boolean pseudonymEnabled = true;
  private ErrorLevel pseudonymLevel = PSEUDONYM_POLICY;

  @Override
  public final boolean isPseudonymEnabled() {
    return pseudonymEnabled;
  }

  @Override
  public final ErrorLevel getPseudonymLevel() {
    return pseudonymLevel;
  }

  private boolean selfSignedEnabled = false;

  @Override
  public final boolean isSelfSignedEnabled() {
    return selfSignedEnabled;
  }

  @Override
  public final ErrorLevel getSelfSignedLevel() {
    return TRUST_ANCHOR_POLICY;
  }

  private boolean checkSecureDevice = false;

  @Override
  public final void setCheckSecureDevice(final boolean enable) {
    checkSecureDevice = enable;
  }

  @Override
  public final boolean isCheckSecureDevice() {
    return checkSecureDevice;
  }

  private boolean restrictOcspSigner = true;

  @Override
  public final boolean isRestrictOcspSigner() {
    return restrictOcspSigner;
  }
}
