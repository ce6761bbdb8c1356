/*
 * Keys for localized metadata labels. Each constant's name is looked up in the MetadataLabel
 * bundle on every call, and getCapitalizedText passes that text through StringUtils.capitalize.
 */
package lt.meltelix.signa.desktop.container.views;

import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.utils.StringUtils;

public enum MetadataLabel {
    ADDRESSEE_STATUS,
    ADDRESSEE_STATUS_INDIVIDUAL,
    ADDRESSEE_STATUS_LEGAL,
    ADDRESSEE_NAME,
    ADDRESSEE_CODE,
    ADDRESSEE_ADDRESS,
    AUTHOR,
    CREATION,
    CREATION_DATE,
    DOCUMENT,
    DOCUMENT_TITLE,
    DOCUMENT_SORT,
    REGISTRATION,
    REGISTRATION_DATE,
    REGISTRATION_NO,
    REGISTRATION_NUMBER;

    public String getText() {
        return LocalizedResources.getBundle(MetadataLabel.class).getString(name());
    }

    public String getCapitalizedText() {
        return StringUtils.capitalize(getText());
    }
}
