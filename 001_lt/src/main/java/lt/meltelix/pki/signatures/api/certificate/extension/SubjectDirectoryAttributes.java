package lt.meltelix.pki.signatures.api.certificate.extension;

/**
 * The subject directory attributes extension (2.5.29.9).
 */
public interface SubjectDirectoryAttributes extends ExtensionBase {
}
