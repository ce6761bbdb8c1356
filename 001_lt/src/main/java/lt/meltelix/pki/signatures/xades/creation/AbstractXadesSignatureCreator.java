/*
 * Collects signer-chosen XAdES signed properties in fields and writes them into a signature's
 * property elements when the signing flow calls its two hooks. Setters and add methods only store
 * values. addProperties turns signing time, signing certificate identifiers, policy, production
 * place and signer role into SignedSignatureProperties children. addDocumentReferences turns data
 * object formats and commitment type indications into SignedDataObjectProperties children. The
 * profile field picks between the original elements and their V2 forms wherever both exist, and
 * both hooks rethrow SimpleXAdESException as OwnSignatureCreationException carrying the same
 * ErrorItem.
 */
package lt.meltelix.pki.signatures.xades.creation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.model.CertificateIdentifiers;
import lt.meltelix.pki.signatures.xades.model.CommitmentTypeIndication;
import lt.meltelix.pki.signatures.xades.model.DataObjectFormatSpec;
import lt.meltelix.pki.signatures.xades.model.SigningCertificateId;
import lt.meltelix.pki.signatures.xades.model.SigningTime;
import lt.meltelix.pki.signatures.xades.elements.CommitmentTypeIndicationElement;
import lt.meltelix.pki.signatures.xades.elements.DataObjectFormat;
import lt.meltelix.pki.signatures.xades.elements.SignedDataObjectProperties;
import lt.meltelix.pki.signatures.xades.elements.SignedProperties;
import lt.meltelix.pki.signatures.xades.elements.SignedSignatureProperties;
import lt.meltelix.pki.signatures.xades.elements.model.ProductionPlaceInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SignaturePolicyInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SigningCertificateInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SignerRoleInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.signature.XMLSignature;

/**
 * XAdES signature creator.
 */
public abstract class AbstractXadesSignatureCreator extends AbstractSignatureCreator {
    /**
     * Selects which element variant addProperties writes; only EN319132 switches to the V2
     * elements for signing certificate, production place and signer role.
     */
    public enum SignatureProfile {
        /**
         * ETSI TS 101 903
         */
        TS101903,
        /**
         * ETSI EN 319 132
         */
        EN319132
    }

    /**
     * Defaults to TS101903, so the original element forms are written unless the profile is
     * changed.
     */
    private SignatureProfile profile = SignatureProfile.TS101903;

    /**
     * Cache filled by getCertificateRefs; addProperties reads this field directly only after
     * calling the getter, which refreshes it.
     */
    private SigningCertificateInfo certificateRefs;

    /**
     * The certificate object the cache was built from, compared by reference, so a different but
     * equal certificate object still triggers a rebuild.
     */
    private Object certificateRefsSource;

    /**
     * {@link SignatureProfile#EN319132} properties.
     */
    private boolean certificateDigestRequired;

    /**
     * Common properties.
     */
    private Date signingTime;

    private ProductionPlaceInfo productionPlace;

    private SignerRoleInfo signerRole;

    private SignaturePolicyInfo signaturePolicy;

    private List<DataObjectFormatSpec> dataObjectFormats;

    private List<CommitmentTypeIndication> commitmentTypeIndications;

    /**
     * Lazily builds a single-entry identifier list from the signing certificate and caches it in
     * the field, rebuilding it when the certificate changes. It returns null only while no
     * certificate is set and no value was stored.
     */
    public SigningCertificateInfo getCertificateRefs() {
        // Rebuilds when a certificate exists and either nothing is cached or the cache came from
        // another object. With no certificate set, the stored value is returned unchanged, null
        // included.
        if (certificate != null && (certificateRefs == null || certificateRefsSource != certificate)) {
            certificateRefsSource = certificate;
            return certificateRefs = new CertificateIdentifiers(Arrays.asList(new SigningCertificateId(certificate)));
        }
        return certificateRefs;
    }

    /**
     * Sets signing time.
     *
     * @param signingTime Signing time.
     */
    public void setSigningTime(Date signingTime) {
        this.signingTime = signingTime;
    }

    /**
     * Sets signer role.
     */
    public void setSignerRole(SignerRoleInfo signerRole) {
        this.signerRole = signerRole;
    }

    /**
     * Sets signature policy.
     */
    public void setSignaturePolicy(SignaturePolicyInfo signaturePolicy) {
        this.signaturePolicy = signaturePolicy;
    }

    /**
     * Add data object format.
     *
     * @param dataObjectFormat data object format.
     */
    public void addDataObjectFormat(DataObjectFormatSpec dataObjectFormat) {
        // The list is created on first add, so it stays null until then; addDocumentReferences
        // treats null and empty alike, and duplicates or null entries are kept as given.
        if (dataObjectFormats == null)
            dataObjectFormats = new ArrayList<>();
        dataObjectFormats.add(dataObjectFormat);
    }

    /**
     * Add commitment type indication.
     *
     * @param commitmentTypeIndication commitment type indication.
     */
    public void addCommitmentTypeIndication(CommitmentTypeIndication commitmentTypeIndication) {
        // Created lazily like the format list; insertion order is the order in which
        // addDocumentReferences creates the indication elements.
        if (commitmentTypeIndications == null)
            commitmentTypeIndications = new ArrayList<>();
        commitmentTypeIndications.add(commitmentTypeIndication);
    }

    @Override
    public void addProperties(SignedSignatureProperties signedSignatureProperties) throws OwnSignatureCreationException {
        try {
            if (signingTime != null) {
                // Calendar.getInstance uses the default time zone, but the instant of the Date is
                // unchanged. No signing time is added while the field is null.
                Calendar signingTimeCal = Calendar.getInstance();
                signingTimeCal.setTime(signingTime);
                signedSignatureProperties.addSigningTime(new SigningTime(signingTimeCal));
            }
            // This call also refreshes certificateRefs, which the else branches then read. On null
            // a placeholder container is passed instead: for EN319132 it carries
            // certificateDigestRequired, for TS101903 it is always built with false.
            if (getCertificateRefs() == null) {
                if (profile == SignatureProfile.EN319132)
                    signedSignatureProperties.addSigningCertificateV2(new AbstractSignatureCreator.SingletonContainers(certificateDigestRequired));
                else
                    signedSignatureProperties.addSigningCertificate(new AbstractSignatureCreator.SingletonContainers(false));

            } else if (profile == SignatureProfile.EN319132)
                signedSignatureProperties.addSigningCertificateV2(certificateRefs);
            else
                signedSignatureProperties.addSigningCertificate(certificateRefs);

            // Policy is added only when set, and unlike production place and signer role it has a
            // single element form for both profiles.
            if (signaturePolicy != null) {
                signedSignatureProperties.addSignaturePolicy(signaturePolicy);
            }
            // Add signature production place
            if (productionPlace != null) {
                if (profile == SignatureProfile.EN319132)
                    signedSignatureProperties.addSignatureProductionPlaceV2(productionPlace);
                else
                    signedSignatureProperties.addSignatureProductionPlace(productionPlace);
            }

            // Add signer role
            if (signerRole != null) {
                // As above, the element chosen depends on the profile. signerRole is skipped
                // entirely when null.
                if (profile == SignatureProfile.EN319132)
                    signedSignatureProperties.addSignerRoleV2(signerRole);
                else
                    signedSignatureProperties.addSignerRole(signerRole);
            }
        } catch (SimpleXAdESException e) {
            // The inner ErrorItem is reused with the stack trace recorded on it, so callers see
            // the original error code.
            ErrorItem error = e.getError();
            error.captureStackTrace(e);
            throw new OwnSignatureCreationException(error);
        }
    }

    @Override
    public void addDocumentReferences(XMLSignature xmlSignature, SignedProperties signedProperties) throws OwnSignatureCreationException {
        try {
            // A null or empty format list means no DataObjectFormat elements are written.
            boolean hasProperties = this.dataObjectFormats != null && !this.dataObjectFormats.isEmpty();
            boolean invalidProps = false;
            boolean validProps = false;
            // Every entry is visited. The two flags together end up true exactly when the list has
            // at least one entry, whatever isAllSignedDataObjects returns.
            if (this.commitmentTypeIndications != null) {
                for (CommitmentTypeIndication commitmentTypeIndication : this.commitmentTypeIndications) {
                    if (commitmentTypeIndication.isAllSignedDataObjects())
                        validProps = true;
                    else
                        invalidProps = true;
                }
            }

            // The wrapper is created on first use and then shared by both loops, so nothing is
            // wrapped when there is nothing to write. Example: formats [null, f] wraps at f;
            // formats [null] with no indications wraps nothing.
            SignedDataObjectProperties signedDataObjectProperties = null;
            if (hasProperties) {
                // Add data object formats
                for (DataObjectFormatSpec props : this.dataObjectFormats) {
                    // Null format entries are skipped without error.
                    if (props != null) {
                        if (signedDataObjectProperties == null)
                            signedDataObjectProperties = SignedDataObjectProperties.wrap(signedProperties);
                        DataObjectFormat.createFromContext(signedDataObjectProperties, props);
                    }
                }
            }

            // The indication loop reuses any wrapper made by the format loop, so formats and
            // indications end up under the same SignedDataObjectProperties.
            if (invalidProps || validProps) {
                for (CommitmentTypeIndication commitmentTypeIndication : this.commitmentTypeIndications) {
                    if (signedDataObjectProperties == null)
                        signedDataObjectProperties = SignedDataObjectProperties.wrap(signedProperties);
                    CommitmentTypeIndicationElement.createFrom(signedDataObjectProperties, commitmentTypeIndication);
                }
            }
        } catch (SimpleXAdESException e) {
            // Same translation as in addProperties.
            ErrorItem error = e.getError();
            error.captureStackTrace(e);
            throw new OwnSignatureCreationException(error);

        }
    }

}
