/*
 * Validates one signature of an ADOC document by running the base-class checks, saving pending
 * container entries, building XAdES validation settings from the requested level, the document
 * specification and caller options, and handing them to an XAdES-XL validator. The validator gets
 * an extra algorithm sub-validator for the signer. The base-class validateSignature produces the
 * result. PKI and I/O failures are rethrown as unchecked exceptions.
 */
package lt.meltelix.adoc.impl.signatures.validation;

import java.io.IOException;
import java.util.Collection;

import lt.meltelix.adoc.document.AdocDocument;
import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.impl.document.AdocDocumentImpl;
import lt.meltelix.adoc.impl.signatures.ValidationDataSource;
import lt.meltelix.adoc.impl.signatures.validation.algorithm.AdocAlgorithmValidator;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.signatures.core.SignatureValidationResult;
import lt.meltelix.adoc.signatures.core.SignatureValidator;
import lt.meltelix.adoc.signatures.core.ValidationOptions;
import lt.meltelix.adoc.signatures.core.XadesLevel;
import lt.meltelix.adoc.signatures.infrastructure.SignatureInfrastructure;
import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.adoc.specification.PredefinedSpecification;
import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.util.EnumParameters;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.xades.validation.ExtendedValidationSettings;
import lt.meltelix.pki.signatures.xades.validation.ValidationSettings;
import lt.meltelix.pki.signatures.xades.validation.XAdESXLValidator;
import lt.meltelix.pki.signatures.xades.validation.XadesSettingsFactory;

/**
 * Validates signatures of ADOC documents.
 */
final class AdocSignatureValidator extends BaseSignatureValidator {

    /**
     * Created lazily by getInstance; the private constructor means no other class can create
     * further instances.
     */
    private static AdocSignatureValidator instance;

    private AdocSignatureValidator() {

    }

    /**
     * @return validator singleton instance
     */
    public static SignatureValidator getInstance() {
        // Only the first call creates the instance; each later call returns that same object.
        if (instance == null) {
            instance = new AdocSignatureValidator();
        }
        return instance;
    }

    @Override
    public SignatureValidationResult validate(AdocDocument document,
                                              Signature2 signatureEntry,
                                              XadesLevel format,
                                              SignatureInfrastructure infrastructure,
                                              ValidationOptions options) {

        // Both checks run outside the try block, so whatever they throw reaches the caller
        // unwrapped rather than as a RuntimeException.
        checkSignatureBelongsToDocument(document, signatureEntry);

        checkFormatAllowed(document, format);

        try {
            // Assumes the document is an AdocDocumentImpl; any other implementation throws
            // ClassCastException. Pending metadata changes are saved before validation reads
            // the signed entries.
            AdocDocumentImpl adocDocument = (AdocDocumentImpl) document;
            adocDocument.getContainer().getEntryStore().saveAll();

            // The data source wraps the caller's signature infrastructure and is passed to the
            // XAdES validator.
            ValidationDataSource dataSource = new ValidationDataSource(infrastructure);
            ExtendedValidationSettings settings = buildValidationSettings(adocDocument.getProvider(), format, options);
            SignaturePurpose purpose = getSignaturePurpose(signatureEntry);
            // Whether a qualified certificate is required depends on both the document
            // specification and the signature purpose. The flag is then passed to
            // configureValidation.
            boolean certificateValidationRequired = isQualifiedRequired(adocDocument.getProvider(), purpose);

            // The settings are completed here, before they are handed to the validator constructor
            // on the next line.
            configureValidation(settings, purpose, adocDocument.getProvider(), certificateValidationRequired);
            XAdESXLValidator xadesValidator = new XAdESXLValidator(settings, dataSource);
            // Adds an algorithm check bound to this signer name and to the document's
            // specification.
            xadesValidator.addSubValidator(new AdocAlgorithmValidator(signatureEntry.getSignerName(), adocDocument.getProvider()));
            return validateSignature(xadesValidator, signatureEntry, true);
        } catch (GeneralPKIException ex) {
            // Any PKI-level failure during validation is reported as an invalid container wrapped
            // in an unchecked exception.
            throw new RuntimeException("Invalid document container", ex);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Starts from lenient settings and sets policy checks to raise errors. Policy profiles come
     * from the requested level when one is given, otherwise from the specification's signature
     * formats. Strictness and revocation checks are adjusted next.
     */
    private ExtendedValidationSettings buildValidationSettings(AdocSpecification specification,
                                                       XadesLevel level,
                                                       ValidationOptions options) {
        ExtendedValidationSettings result = XadesSettingsFactory.createLenient();
        result.setPolicyCheckEnabled(true);
        result.setPolicyCheckLevel(ValidationSettings.ErrorAction.RAISE_ERROR);
        if (level != null) {
            // Maps between the two XadesLevel enums by constant name. A name with no counterpart
            // in the PKI enum throws IllegalArgumentException, which is not caught here.
            lt.meltelix.pki.signatures.xades.XadesLevel xadesLevel = lt.meltelix.pki.signatures.xades.XadesLevel.valueOf(level.name());
            Collection<lt.meltelix.pki.signatures.xades.XadesLevel> profiles = lt.meltelix.pki.signatures.xades.XadesLevel.levelsAtLeast(xadesLevel);
            // Removes XADES_BES from the collection returned by levelsAtLeast, so that collection
            // must be mutable. BES is dropped whichever level was requested.
            profiles.remove(lt.meltelix.pki.signatures.xades.XadesLevel.XADES_BES);
            result.setPolicyProfiles(profiles);
        } else {
            // With no level requested, the allowed profiles come from the specification's own
            // signature formats via convertFormats.
            result.setPolicyProfiles(convertFormats(specification.getSignatureFormats()));
        }

        // Only the ADOC v1.0 specification is validated in non-strict mode; every other
        // specification id turns strict mode on.
        if (PredefinedSpecification.ADOC_V10.getId().equals(specification.getId())) {
            result.setStrictMode(false);
        } else {
            result.setStrictMode(true);
        }

        // The certificate policy is fetched once; the OCSP and CRL switches below are set directly
        // on it.
        ValidationPolicy certP = result.getCertificateContext();
        result.setRevocationValidationEnabled(true); //by default should validate ocsp and crl responses

        // With null options the defaults stay: revocation validation enabled and the OCSP and CRL
        // settings of the certificate policy untouched.
        if (options != null) {
            EnumParameters enumParameters = EnumParameters.of(ValidationOptions.Option.class, options);

            // The null default means an absent option leaves the policy unchanged and ocspChecks
            // stays true. The same applies to the CRL option below.
            Boolean doNotCallOcsp = enumParameters.getBoolean(ValidationOptions.Option.DO_NOT_CALL_OCSP_SERVICES, null);
            boolean ocspChecks = true;
            if (doNotCallOcsp != null) {
                ocspChecks = !doNotCallOcsp;
                certP.setOcspEnabled2(ocspChecks);
            }

            Boolean doNotDownloadCrls = enumParameters.getBoolean(ValidationOptions.Option.DO_NOT_DOWNLOAD_CRLS, null);
            boolean crlsChecks = true;
            if (doNotDownloadCrls != null) {
                crlsChecks = !doNotDownloadCrls;
                certP.setCrlEnabled2(crlsChecks);
            }

            // Revocation is switched off everywhere only when both options explicitly disable
            // their source. For example, DO_NOT_CALL_OCSP_SERVICES=true with
            // DO_NOT_DOWNLOAD_CRLS=false disables OCSP only, and revocation validation stays
            // enabled on all four time sources.
            if (!ocspChecks && !crlsChecks) {
                result.setRevocationValidationEnabled(false);
                result.getTimeSource().setCheckRevocation(false);
                result.getCertTimeSource().setCheckRevocation(false);
                result.getRevocationTimeSource().setCheckRevocation(false);
                result.getArchiveTimeSource().setCheckRevocation(false);
            }
        }

        return result;
    }
}
