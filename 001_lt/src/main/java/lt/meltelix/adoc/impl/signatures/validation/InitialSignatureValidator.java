/*
 * Runs the first validation of a signature inside an ADOC document, reached through a lazily
 * created shared instance. validate first fails fast on a foreign signature or a disallowed
 * format, then flushes the container's entries. It then builds strict XAdES settings from the
 * document specification and the caller's options, and adds purpose and certificate rules through
 * the base class. Finally it hands the signature to a XadesSignatureValidator that has an extra
 * algorithm check; validateSignature saves the entry when the result reports an upgrade. Checked
 * PKI and I/O exceptions surface as RuntimeException.
 */
package lt.meltelix.adoc.impl.signatures.validation;

import java.io.IOException;

import lt.meltelix.adoc.document.AdocDocument;
import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.impl.document.AdocDocumentImpl;
import lt.meltelix.adoc.impl.packaging.AdocContainer;
import lt.meltelix.adoc.impl.signatures.ValidationDataSource;
import lt.meltelix.adoc.impl.signatures.validation.algorithm.AdocAlgorithmValidator;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.signatures.core.SignatureValidationResult;
import lt.meltelix.adoc.signatures.core.SignatureValidator;
import lt.meltelix.adoc.signatures.core.ValidationOptions;
import lt.meltelix.adoc.signatures.infrastructure.SignatureInfrastructure;
import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.adoc.specification.PredefinedSpecification;
import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.util.EnumParameters;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.xades.XadesNamespace;
import lt.meltelix.pki.signatures.xades.validation.ValidationSettings;
import lt.meltelix.pki.signatures.xades.validation.XadesSettingsFactory;
import lt.meltelix.pki.signatures.xades.validation.XadesSignatureValidator;
import lt.meltelix.pki.signatures.xades.validation.XadesSettings;

final class InitialSignatureValidator extends BaseSignatureValidator {


    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static InitialSignatureValidator instance = null;

    private InitialSignatureValidator() {
    }

    public static SignatureValidator getInstance() {
        // The first call creates the validator, and later calls return that same object.
        if (instance == null) {
            instance = new InitialSignatureValidator();
        }
        return instance;
    }

    /**
     * @see SignatureValidator#validate(AdocDocument, Signature2, lt.meltelix.adoc.signatures.core.XadesLevel, SignatureInfrastructure, ValidationOptions)
     */
    @Override
    public SignatureValidationResult validate(
            AdocDocument document, Signature2 signature, lt.meltelix.adoc.signatures.core.XadesLevel requiredFormat, SignatureInfrastructure infrastructure, ValidationOptions options
    ) {

        // Both checks throw IllegalArgumentException before the container is touched.
        checkSignatureBelongsToDocument(document, signature);
        checkFormatAllowed(document, requiredFormat);

        try {
            // The document must be an AdocDocumentImpl, since its container and provider are
            // needed; any other implementation fails the cast.
            AdocDocumentImpl documentImpl = (AdocDocumentImpl)document;
            AdocContainer container = documentImpl.getContainer();
            // To flush all data to file
            container.getEntryStore().saveAll();
            // To initialize validation data structures
            ValidationDataSource dataSource = new ValidationDataSource(infrastructure);
            // Validation settings are required!
            XadesSettings settings = buildValidationConfig(documentImpl.getProvider(), options);
            // Extract singature purpose
            SignaturePurpose purpose = getSignaturePurpose(signature);
            // True when the purpose or provider is null, otherwise only when the specification
            // lists the purpose; the same flag switches certificate checking on or off in
            // configureValidation.
            boolean qcReq = isQualifiedRequired(documentImpl.getProvider(), purpose);
            configureValidation(settings, purpose, documentImpl.getProvider(), qcReq);
            // To delegate the signature validation
            XadesSignatureValidator validator =
                    new XadesSignatureValidator(settings, dataSource, lt.meltelix.pki.signatures.xades.XadesLevel.valueOf(requiredFormat.name()), !container.isAsicE());
            // Adds an algorithm check built from the signer name and the document specification.
            validator.addSubValidator(new AdocAlgorithmValidator(signature.getSignerName(), documentImpl.getProvider()));
            // Performs signature stuff
            return validateSignature(validator, signature, false);
        } catch (GeneralPKIException e) {
            // PKI failures are reported as an invalid container, with the original exception
            // attached as cause.
            throw new RuntimeException("Invalid document container", e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds validation configuration. If some parameter is not configured, then
     * default value for this parameter is used.
     */
    private XadesSettings buildValidationConfig(AdocSpecification spec, ValidationOptions options) {

        // Strict settings
        XadesSettings settings = XadesSettingsFactory.createStrict();
        // Policy failures raise errors, and the accepted profiles are the specification's formats,
        // converted by enum name.
        settings.setPolicyCheckEnabled(true);
        settings.setPolicyCheckLevel(ValidationSettings.ErrorAction.RAISE_ERROR);
        settings.setPolicyProfiles(convertFormats(spec.getSignatureFormats()));
        // Strict mode is turned off only for the ADOC_V10 specification id; every other id stays
        // strict.
        if (PredefinedSpecification.ADOC_V10.getId().equals(spec.getId())) {
            settings.setStrictMode(false);
        } else {
            settings.setStrictMode(true);
        }
        // Options
        if (options != null) {

            // Each revocation switch keeps the strict default when its option is absent; when
            // present it is inverted, so DO_NOT_CALL_OCSP_SERVICES=true disables OCSP.
            ValidationPolicy cpolicy = settings.getCertificateContext();
            EnumParameters params = EnumParameters.of(ValidationOptions.Option.class, options);
            Boolean dontCallOCSP = params.getBoolean(ValidationOptions.Option.DO_NOT_CALL_OCSP_SERVICES, null);
            if (dontCallOCSP != null) {
                cpolicy.setOcspEnabled2(!dontCallOCSP);
            }
            Boolean dontDownloadCRL = params.getBoolean(ValidationOptions.Option.DO_NOT_DOWNLOAD_CRLS, null);
            if (dontDownloadCRL != null) {
                cpolicy.setCrlEnabled2(!dontDownloadCRL);
            }
            // A known digest OID is replaced by its JCA name, an unrecognised string is passed on
            // unchanged, and an absent option falls back to the default digest algorithm.
            String ts = params.getString(ValidationOptions.Option.TIME_STAMP_DIGEST_ALG_OID, null);
            DigestAlgorithm tsDigest = DigestAlgorithm.forOid(ts);
            if (tsDigest != null) {
                // The setting holds the digest name, the option its OID.
                ts = tsDigest.getJcaName();
            }
            settings.setSignatureNamespace(ts != null ? ts : XadesNamespace.DEFAULT_DIGEST_ALGORITHM);
        }
        // When options is null none of the option-driven settings are touched, including the
        // signature namespace.
        return settings;
    }
}
