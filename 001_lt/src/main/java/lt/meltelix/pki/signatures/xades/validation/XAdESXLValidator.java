/*
 * Validates a XAdES signature up to the X-L level as a fixed sequence of steps sharing one
 * ValidationState and one ErrorItemCollector: format, element conformance, validation time,
 * signing-certificate status, level checks and then sub-validators. Each early exit hands off to
 * validateArchive instead of returning a result directly, and only the format failure passes false
 * as its last argument. A valid result needs both a certificate that isCertificateValid accepts
 * and no collected issues.
 */
package lt.meltelix.pki.signatures.xades.validation;

import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.core.ErrorItemCollector;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.validation.external.ExternalResources;
import lt.meltelix.pki.signatures.xades.XadesLevel;
import lt.meltelix.pki.signatures.xades.XadesSignature;

public class XAdESXLValidator extends AbstractXadesValidator {

    /**
     * Supplies the deep-check flag and the certificate policy used in the steps below, and is
     * passed to each inherited step.
     */
    private ExtendedValidationSettings settings;

    public XAdESXLValidator(ExtendedValidationSettings settings, ExternalResources resourceProvider) {
        super(resourceProvider);
        this.settings = settings;
    }

    @Override
    public XadesValidationResult validate(XadesSignature signature) throws ExternalResourceException {

        ErrorItemCollector errors = new ErrorItemCollector();

        // Starts from the signature's declared level; later steps read its signatureType,
        // validationTime and certificateStatus.
        ValidationState state = new ValidationState(signature.getLevel());

        // Step 1 - check if XAdES format is correct
        if (!super.validateXadesFormat(signature, state, settings, errors)) {
            return validateArchive(errors, signature, state, settings,false);
        }

        // Step 2 - check if all elements in XML file are conformant with XAdES specification
        if (!super.validateElements(signature, settings, errors)) {
            return validateArchive(errors, signature, state, settings,true);
        }

        // Step 3 - determine best validation time
        if (!super.determineValidationTime(signature, state, settings, errors)) {
            return validateArchive(errors, signature, state, settings,true);
        }

        // Step 4 - Check certificate status
        CertificateValidationResult cvr = super.buildSigningCertResult(
            signature,
            getCertificatePolicy(),
            state.signatureType,
            state.validationTime,
            settings.isDeepCheckEnabled(),
            resourceProvider
        );

        // Stored in state before the status checks below, which read it back from there.
        state.setCertificateStatus(cvr);

        this.reportCertPathErrors(cvr, errors, signature.getSigningCertificate());

        // Computed here but used only at the end, so a status other than INVALID that
        // isCertificateValid rejects still runs the level checks and sub-validators, yet ends in
        // an invalid result.
        boolean certificateIsValid = isCertificateValid(state.certificateStatus);
        CertificateValidationResult.Status certificateStatus = state.certificateStatus.getStatus();

        if(certificateStatus==CertificateValidationResult.Status.INVALID) {
            return validateArchive(errors, signature, state, settings,true);
        }

        // Step 5 - Check signature levels
        if(!super.validateLevels(signature,state,settings,true,errors)) {
            return validateArchive(errors,signature,state,settings,true);
        }

        // The extra certificate status check applies only when the signature type is at least X-L;
        // lower levels skip it.
        if(state.signatureType.isAtLeast(XadesLevel.XADES_X_L) && !checkCertificateStatus(cvr,errors))
        {
            return validateArchive(errors,signature,state,settings,true);
        }

        // Runs with no early exit; anything it adds to errors prevents the valid result below.
        runSubValidators(signature,state,settings,errors);

        if(certificateIsValid && !errors.hasIssues())
        {
            return createValidResult(errors,signature,state);
        }

        return createInvalidResult(errors,signature,state);
    }

    private ValidationPolicy getCertificatePolicy() {
        return settings.getCertificateContext();
    }

}
