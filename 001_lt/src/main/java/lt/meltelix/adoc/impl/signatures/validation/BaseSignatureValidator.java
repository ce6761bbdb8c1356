package lt.meltelix.adoc.impl.signatures.validation;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lt.meltelix.adoc.document.AdocDocument;
import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.impl.signatures.SignatureImpl;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.signatures.core.SignatureValidationResult;
import lt.meltelix.adoc.signatures.core.SignatureValidator;
import lt.meltelix.adoc.signatures.core.XadesLevel;
import lt.meltelix.adoc.signatures.infrastructure.SignatureInfrastructure;
import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.pki.signatures.container.ODFException;
import lt.meltelix.pki.signatures.util.XMLConversionException;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.xades.XadesSignature;
import lt.meltelix.pki.signatures.xades.container.validation.OwnStructureException;
import lt.meltelix.pki.signatures.xades.validation.ExternalDataValidator;
import lt.meltelix.pki.signatures.xades.validation.ValidationSettings;
import lt.meltelix.pki.signatures.xades.validation.XadesValidationResult;

import org.w3c.dom.DOMException;

/**
 * Base class for signature validation. Provides common functionality and constants.
 */
public abstract class BaseSignatureValidator implements SignatureValidator {

    /**
     * Maps each purpose to its ETSI commitment-type URI; a purpose absent here is matched only by
     * its own text.
     */
    private final static Map<SignaturePurpose, String> purposeUris = Collections.unmodifiableMap(new HashMap<SignaturePurpose, String>() {{
        put(SignaturePurpose.SIGNATURE, "http://uri.etsi.org/01903/v1.2.2#ProofOfOrigin");
        put(SignaturePurpose.CONFIRMATION, "http://uri.etsi.org/01903/v1.2.2#ProofOfApproval");
        put(SignaturePurpose.VISA, "http://uri.etsi.org/01903/v1.2.2#ProofOfCreation");
        put(SignaturePurpose.REGISTRATION_OF_INCOMMING_DOCUMENTS, "http://uri.etsi.org/01903/v1.2.2#ProofOfReceipt");
    }});


    protected BaseSignatureValidator() {
    }

    /**
     * @see SignatureValidator#validate(AdocDocument, Signature2, XadesLevel, SignatureInfrastructure)
     */
    @Override
    public final SignatureValidationResult validate(
            AdocDocument document, Signature2 signature, XadesLevel requiredSignatureFormat, SignatureInfrastructure infrastructure
    ) {
        // Passing null options leaves buildValidationConfig's option block untouched, so strict
        // defaults and the library's default time-stamp digest apply.
        return validate(document, signature, requiredSignatureFormat, infrastructure, null);
    }

    /**
     * Validates the signature with the given validator and, unless {@code doNotSave} is set,
     * saves the signature entry when the validator requests its replacement.
     */
    protected SignatureValidationResult validateSignature(
            ExternalDataValidator validator, Signature2 signature, boolean doNotSave
    ) throws OwnStructureException {
        // Read before the try so every wrapped exception message can name the failing entry.
        final String entryName = signature.getElement().getName();
        try {
            XadesSignature xadesSignature = ((SignatureImpl)signature).getXadesSignature();
            // A null XAdES signature is reported as an entry holding more than one signature.
            if (xadesSignature == null) {
                throw new RuntimeException(
                        "Invalid document container: invalid signature entry " + entryName + ". " +
                                "Only one signature allowed in the signature entry.");
            }
            // To save original signature or not
            XadesValidationResult result = validator.validate(xadesSignature);
            // The entry is rewritten only when the library asks for replacement and the caller
            // allows saving; otherwise the updated signature stays in memory only.
            if (!doNotSave &&  result.isUpgraded()) {
                try {
                    ((SignatureImpl)signature).saveDocument();
                } catch (XMLConversionException e) {
                    throw new RuntimeException("Signature entry replacement failed for signature entry " + entryName, e);
                } catch (ODFException e) {
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            // The result is built after any save, so a save failure throws instead of returning a
            // result.
            return ValidationResultImpl.fromValidationResult(result, signature);
        } catch (DOMException e) {
            throw new RuntimeException("Invalid document container: invalid signature entry " + entryName, e);
        } catch (ExternalResourceException e) {
            throw new RuntimeException("Cannot perform Initial validation for signature entry " + entryName, e);
        }
    }

    /**
     * Configures signature purpose and certificate checks.
     *
     * @param settings    Validation settings
     * @param purpose     Signature purpose (from the metadata or, without it, from the commitment type)
     * @param spec        Specification giving the purpose's own commitment type
     */
    protected static void configureValidation(ValidationSettings settings, SignaturePurpose purpose, AdocSpecification spec, boolean checkCert) {

        // A missing purpose turns purpose acceptance off.
        if (purpose != null) {
            // With a purpose present, a commitment URI outside the accepted list raises an error
            // instead of being ignored.
            settings.setAcceptFlags(true, true);
            settings.setUriCheckLevel(ValidationSettings.ErrorAction.RAISE_ERROR);
            String uri = purposeUris.get(purpose);
            if (uri != null) {
                // Both version are supported (obsolete and new ones), and the specification's own type
                settings.setAcceptedUris(new String[] { purpose.getText(), uri, spec.getCommitmentType(purpose) });
            } else {
                settings.setAcceptedUris(new String[] { purpose.getText(), spec.getCommitmentType(purpose) });
            }
        } else {
            settings.setAcceptFlags(false, false);
        }

        // Certificate checks are tied to the qualified-signature requirement, not to any option.
        if (checkCert) {
            settings.getCertificateContext().setEnabled(true);
            settings.getCertificateContext().setErrorLevel(ValidationPolicy.ErrorLevel.RAISE_ERROR);
        } else {
            // We disable certificate validity check here!
            settings.getCertificateContext().setEnabled(false);
        }
    }

    /**
     * Retrieves signature purpose
     *
     * @param   signature    Signature
     * @return  Signature purpose
     */
    protected static SignaturePurpose getSignaturePurpose(Signature2 signature) {
        return signature.getPurpose();
    }

    /**
     * Checks whenever signature belongs to document (and to provide failfast behaviour).
     *
     * @param document      Document
     * @param signature     Signature
     * @throws IllegalArgumentException If the signature does not belong to the document
     */
    protected static void checkSignatureBelongsToDocument(AdocDocument document, Signature2 signature) {

        // Membership relies on the signatures collection's contains, so equality of Signature2
        // decides it.
        if (!document.getSignatures().contains(signature)) {
            throw new IllegalArgumentException("The signature does not belong to the document being validated");
        }
    }

    /**
     * Checks whenever signature format is allowed by document (and to provide failfast behaviour). If
     * format is null, then any type of signature perimitted.
     *
     * @param document          Document
     * @param requiredFormat    Required signature format (null == no particular signature format required)
     * @throws IllegalArgumentException If the format is not allowed by the document specification
     */
    protected static void checkFormatAllowed(AdocDocument document, XadesLevel requiredFormat) {

        // A null format skips the check entirely.
        if ((requiredFormat != null) && !document.getProvider().getSignatureFormats().contains(requiredFormat)) {
            throw new IllegalArgumentException(requiredFormat + " format is not allowed by the document specification");
        }
    }

    /**
     * Checks whenever qualified signature is required
     *
     * @param provider  Provider
     * @param purpose   Signature purpose
     */
    protected static boolean isQualifiedRequired(AdocSpecification provider, SignaturePurpose purpose) {
        // By default we assume that qualified signature is required
        if ((purpose == null) || (provider == null)) {
            // Missing purpose or provider falls back to the strictest choice, which in turn
            // enables certificate checks.
            return true;
        }
        return provider.getPurposesRequiringQualifiedSignature().contains(purpose);
    }

    /**
     * Passes format validation constraints to validation engine.
     *
     * @param formats   Required formats
     * @return Formats in format recognized by XADES API
     */
    protected static Set<lt.meltelix.pki.signatures.xades.XadesLevel> convertFormats(Set<lt.meltelix.adoc.signatures.core.XadesLevel> formats) {

        Set<lt.meltelix.pki.signatures.xades.XadesLevel> res = new HashSet<lt.meltelix.pki.signatures.xades.XadesLevel>(formats.size());
        for (lt.meltelix.adoc.signatures.core.XadesLevel format: formats) {
            String name = format.name();
            // Relies on both enums sharing constant names; a name missing in the PKI enum throws
            // IllegalArgumentException from valueOf.
            res.add(lt.meltelix.pki.signatures.xades.XadesLevel.valueOf(name));
        }
        return res;
    }
}
