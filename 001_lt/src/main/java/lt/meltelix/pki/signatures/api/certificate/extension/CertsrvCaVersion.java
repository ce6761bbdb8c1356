package lt.meltelix.pki.signatures.api.certificate.extension;

/**
 * Microsoft certificate services CA version (1.3.6.1.4.1.311.21.1).
 */
public interface CertsrvCaVersion extends MicrosoftExtension {

    /**
     * @return "certificate index.key index"
     */
    String getVersion();
}
