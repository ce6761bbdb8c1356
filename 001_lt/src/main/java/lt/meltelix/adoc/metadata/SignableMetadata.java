package lt.meltelix.adoc.metadata;

/**
 * Entry points for metadata bound to signable content. Document and creation entries are single:
 * each is fetched through a create flag and removed by its own method. Every other kind, from
 * authors through custom entries, is returned as a MetadataCollection, and entries are added or
 * removed through that collection.
 */
public interface SignableMetadata {

    DocumentMetadataEntry getDocumentMetadata(boolean create);

    void removeDocumentMetadata();

    MetadataCollection<AuthorMetadataEntry> getAuthorMetadata();

    CreationMetadataEntry getCreationMetadata(boolean create);

    void removeCreationMetadata();

    MetadataCollection<RecipientMetadataEntry> getRecipientMetadata();

    MetadataCollection<RestrictionMetadataEntry> getRestrictionMetadata();

    MetadataCollection<RegistrationMetadataEntry> getRegistrationMetadata();

    MetadataCollection<ReceptionMetadataEntry> getReceptionMetadata();

    MetadataCollection<SignatureMetadataEntry> getSignatureMetadata();

    MetadataCollection<SignerNoteMetadataEntry> getSignerNoteMetadata();

    MetadataCollection<OriginalSignatureMetadataEntry> getOriginalSignatureMetadata();

    MetadataCollection<SignableCustomMetadataEntry> getCustomMetadata();
}
