package lt.meltelix.adoc.metadata;

/**
 * Signature entry whose signature id can also be set.
 */
public interface SignatureMetadataEntry extends OriginalSignatureMetadataEntry {

    void setSignatureId(String signatureId);
}
