/*
 * Validates a XAdES signature's structure against a profile. The XML is schema-validated for the
 * profile's manifest type, and each XAdES property's occurrence count is compared with the
 * profile's limits. Errors are added to the caller's ValidationErrorList rather than thrown, so
 * every problem found is reported.
 */
package lt.meltelix.pki.signatures.xades.validation.structure;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;
import lt.meltelix.pki.signatures.validation.xml.ManifestType;
import lt.meltelix.pki.signatures.validation.xml.SchemaValidator;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.xades.profile.Occurrence;
import lt.meltelix.pki.signatures.xades.profile.Profile;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.XadesSignature;

import org.w3c.dom.Element;

public class XadesStructureValidator {
    private final Profile settings;
    private final ManifestType validationLevel;

    public XadesStructureValidator(Profile profile) throws ExternalResourceException {
        this.settings = profile;
        // The manifest type is looked up by the profile's name, so each profile name must match a
        // ManifestType constant.
        validationLevel = ManifestType.valueOf(profile.getName());
    }

    public boolean validate(final XadesSignature xadesSignature, final ValidationErrorList errorList) {

        boolean valid = true;

        // Both checks always run, so a schema failure does not hide count errors; the result is
        // false if either check fails.
        if (!checkSignature(xadesSignature, errorList)) {
            valid = false;
        }

        if (!checkElementCounts(xadesSignature, errorList)) {
            valid = false;
        }

        return valid;
    }

    private boolean checkSignature(final XadesSignature xadesSignature, final ValidationErrorList errorList) {
        // getXmlSignature() must not return null; a null value throws NullPointerException here.
        final Element signature = xadesSignature.getXmlSignature().getElement();
        final SchemaValidator.ValidationResult result = SchemaValidator.validate(validationLevel, signature);

        if (result.hasErrors()) {
            errorList.addErrors(result.getErrors());
        }

        return result.isValid();
    }

    private boolean checkElementCounts(final XadesSignature xadesSignature, final ValidationErrorList errorList) {

        boolean valid = true;

        for (final XadesProperty property : XadesProperty.values()) {

            final int count = xadesSignature.getProperties(property).size();
            final Occurrence occurrence = settings.getOccurrence(property);

            // A count outside the min to max range is classed as forbidden when the property is
            // forbidden but present, as missing when it is mandatory but absent, and otherwise as
            // an invalid count carrying the limits, as with min 1, max 1 and two occurrences.
            if (count < occurrence.getMinOccurs() || count > occurrence.getMaxOccurs()) {

                final ErrorItem item;

                if (occurrence.isForbidden() && count > 0) {
                    item = new ErrorItem(ErrorItem.FormatError.FORMAT_FORBIDDEN_ELEMENT, property.getQualifiedName());
                } else if (occurrence.isMandatory() && count < 1) {
                    item = new ErrorItem(ErrorItem.FormatError.FORMAT_NO_REQUIRED_ELEMENT, property.getQualifiedName());
                } else {
                    item = new ErrorItem(ErrorItem.FormatError.FORMAT_INVALID_ELEMENT_COUNT, property.getQualifiedName()
                            , occurrence.getMinOccurs(), occurrence.getMaxOccurs());
                }

                errorList.addError(item);

                valid = false;
            }
        }

        return valid;
    }
}
