package lt.meltelix.adoc.metadata;

import lt.meltelix.pki.signatures.api.localization.LocalizedNames;

/**
 * Fixed list of signature purposes. Each pairs a lower-case hyphenated text code with a title
 * looked up through LocalizedNames by the enum class and constant name.
 */
public enum SignaturePurpose {
    SIGNATURE("signature"),
    CONFIRMATION("confirmation"),
    VISA("visa"),
    CONCILIATION("conciliation"),
    REGISTRATION("registration"),
    REGISTRATION_OF_INCOMMING_DOCUMENTS("registration-of-incomming-documents"),
    ACKNOWLEDGEMENT("acknowledgement"),
    NOTARISATION("notarisation"),
    COPY_CERTIFICATION("copy-certification"),
    RESOLUTION("resolution"),
    END_OF_EXECUTION("end-of-execution"),
    AUTHENTICITY("authenticity")
    ;

    private String text;

    SignaturePurpose(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * The lookup is keyed on name(), so renaming a constant changes which localized title it
     * finds, while getText keeps its constructor string.
     */
    public String getTitle() {
        return LocalizedNames.get(getClass(), name());
    }
}
