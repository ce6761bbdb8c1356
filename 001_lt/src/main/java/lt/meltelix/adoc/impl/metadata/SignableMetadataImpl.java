/*
 * Presents the signable metadata of all signable packages in a document as one SignableMetadata
 * view. Each category of repeatable entries is a PackagedMetadataCollection whose package list,
 * default package and removal hook all go to the shared PackageEntries. Each anonymous subclass
 * only says which category to read from a package. Single entries, namely creation and document
 * metadata, are found by scanning the signable packages in order and taking the first match.
 * Categories that an empty template of the document's schema lacks are left null, so their getters
 * return null.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.packaging.PackageEntries;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.AuthorMetadataEntry;
import lt.meltelix.adoc.metadata.CreationMetadataEntry;
import lt.meltelix.adoc.metadata.DocumentMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.OriginalSignatureMetadataEntry;
import lt.meltelix.adoc.metadata.ReceptionMetadataEntry;
import lt.meltelix.adoc.metadata.RecipientMetadataEntry;
import lt.meltelix.adoc.metadata.RegistrationMetadataEntry;
import lt.meltelix.adoc.metadata.RestrictionMetadataEntry;
import lt.meltelix.adoc.metadata.SignableCustomMetadataEntry;
import lt.meltelix.adoc.metadata.SignableMetadata;
import lt.meltelix.adoc.metadata.SignatureMetadataEntry;
import lt.meltelix.adoc.metadata.SignerNoteMetadataEntry;
import lt.meltelix.adoc.packaging.SignablePackage;

public final class SignableMetadataImpl implements SignableMetadata {
  /**
   * Source of every signable package; all collections and lookups read through it on each call.
   */
  private PackageEntries container;

  private EntryCollectionBase<AuthorMetadataEntry> authorCollection;

  private EntryCollectionBase<RecipientMetadataEntry> recipientCollection;

  private EntryCollectionBase<RestrictionMetadataEntry> restrictionCollection;

  private EntryCollectionBase<RegistrationMetadataEntry> registrationCollection;

  private EntryCollectionBase<ReceptionMetadataEntry> receptionCollection;

  private EntryCollectionBase<SignatureMetadataEntry> signatureCollection;

  private EntryCollectionBase<SignerNoteMetadataEntry> signerNoteCollection;

  private EntryCollectionBase<OriginalSignatureMetadataEntry> originalSignatureCollection;

  private EntryCollectionBase<SignableCustomMetadataEntry> customCollection;

  /**
   * Binds a generic packaged collection to the shared container; subclasses supply only entriesOf,
   * which picks one category out of a package.
   */
  abstract class EntryCollectionBase<E extends MetadataEntry<SignablePackage>>
      extends PackagedMetadataCollection<SignablePackage, E> {

    @Override
    Iterable<SignablePackage> packages() {
      return SignableMetadataImpl.this.container.getSignables();
    }

    @Override
    SignablePackage defaultPackage() {
      // The default comes from container.getSignable(); only the custom collection overrides this.
      return SignableMetadataImpl.this.container.getSignable();
    }

    /**
     * Removal hook: delegates to removeSignable on the container and returns its boolean result.
     */
    @Override
    boolean dropPackageIfEmpty(SignablePackage item) {
      return SignableMetadataImpl.this.container.removeSignable(item);
    }
  }

  /**
   * Builds an empty metadata object of the document's schema, wrapping a null entry, only to test
   * which categories the schema supports. The signature, signer note and custom collections are
   * created only when the template returns a non-null collection for them; the other categories
   * are always created.
   */
  public SignableMetadataImpl(PackageEntries container) {
    this.container = container;

    // @formatter:off
    SignableMetadata template =
        (SignableMetadata) MetadataFactory.createSignable(container.getContainer())
            .createEmpty().wrap((SignableMetadataEntry) null);

    this.authorCollection = new EntryCollectionBase<AuthorMetadataEntry>() {
            @Override
            MetadataCollection<AuthorMetadataEntry> entriesOf(SignablePackage item) {
              return item.getSignableMetadata().getAuthorMetadata();
            }};

    this.recipientCollection = new EntryCollectionBase<RecipientMetadataEntry>() {
      @Override
      MetadataCollection<RecipientMetadataEntry> entriesOf(SignablePackage item) {
        return item.getSignableMetadata().getRecipientMetadata();
      }};

    this.restrictionCollection = new EntryCollectionBase<RestrictionMetadataEntry>() {
      @Override
      MetadataCollection<RestrictionMetadataEntry> entriesOf(SignablePackage item) {
        return item.getSignableMetadata().getRestrictionMetadata();
      }};

    this.registrationCollection = new EntryCollectionBase<RegistrationMetadataEntry>() {
      @Override
      MetadataCollection<RegistrationMetadataEntry> entriesOf(SignablePackage item) {
        return item.getSignableMetadata().getRegistrationMetadata();
      }};

    this.receptionCollection = new EntryCollectionBase<ReceptionMetadataEntry>() {
      @Override
      MetadataCollection<ReceptionMetadataEntry> entriesOf(SignablePackage item) {
        return item.getSignableMetadata().getReceptionMetadata();
      }};

    // Null when the schema has no signature metadata category; getSignatureMetadata then returns
    // null, and callers must check for it.
    this.signatureCollection =
        template.getSignatureMetadata() == null ? null : new EntryCollectionBase<SignatureMetadataEntry>() {
          @Override
          MetadataCollection<SignatureMetadataEntry> entriesOf(SignablePackage item) {
            return item.getSignableMetadata().getSignatureMetadata();
          }};

    this.signerNoteCollection =
        template.getSignerNoteMetadata() == null ? null : new EntryCollectionBase<SignerNoteMetadataEntry>() {
          @Override
          MetadataCollection<SignerNoteMetadataEntry> entriesOf(SignablePackage item) {
            return item.getSignableMetadata().getSignerNoteMetadata();
          }};

    this.originalSignatureCollection = new EntryCollectionBase<OriginalSignatureMetadataEntry>() {
          @Override
          MetadataCollection<OriginalSignatureMetadataEntry> entriesOf(SignablePackage item) {
            return item.getSignableMetadata().getOriginalSignatureMetadata();
          }};

    // Null when the schema template lacks custom metadata, and in that case the defaultPackage
    // override below is never built.
    this.customCollection =
        template.getCustomMetadata() == null ? null : new EntryCollectionBase<SignableCustomMetadataEntry>() {
          @Override
          MetadataCollection<SignableCustomMetadataEntry> entriesOf(SignablePackage item) {
            return item.getSignableMetadata().getCustomMetadata();
          }

          // Picks the first pending package, in iteration order, whose custom metadata is empty;
          // if there is none it falls back to the root of the signables, not to
          // container.getSignable(). For example, with A pending and holding custom entries and B
          // pending and empty, B is chosen; if B were not pending, the root would be chosen.
          @Override
          SignablePackage defaultPackage() {
            // Prefer a pending package that holds no custom metadata yet.
            for (SignablePackage sp : container.getSignables()) {
              if (container.isPending(sp)) {
                if (sp.getSignableMetadata().getCustomMetadata().isEmpty()) {
                  return sp;
                }
              }
            }

            return container.getSignables().getRoot();
          }};
    // @formatter:on
  }

  @Override
  public MetadataCollection<AuthorMetadataEntry> getAuthorMetadata() {
    return authorCollection;
  }

  /**
   * Returns the first creation entry found across the signable packages in iteration order. Only
   * when none exists and create is true does it ask the container's current signable package to
   * create one; otherwise it returns null.
   */
  @Override
  public CreationMetadataEntry getCreationMetadata(boolean create) {
    for (SignablePackage sp : container.getSignables()) {
      CreationMetadataEntry mde =
          sp.getSignableMetadata().getCreationMetadata(false);
      if (mde != null) {
        return mde;
      }
    }

    if (create) {
      return container.getSignable().getSignableMetadata()
          .getCreationMetadata(true);
    }

    return null;
  }

  @Override
  public void removeCreationMetadata() {
    CreationMetadataEntry mde = getCreationMetadata(false);
    if (mde != null) {
      // getElement yields the package that actually holds the entry, so the removal targets that
      // package even when several exist.
      SignablePackage sp = mde.getElement();
      sp.getSignableMetadata().removeCreationMetadata();

      // After the entry is dropped, the owning package is passed to removeSignable, the same call
      // the collections use as their drop-if-empty hook.
      container.removeSignable(sp);
    }
  }

  /**
   * Same first-match scan and create fallback as getCreationMetadata, applied to document
   * metadata.
   */
  @Override
  public DocumentMetadataEntry getDocumentMetadata(boolean create) {
    for (SignablePackage sp : container.getSignables()) {
      DocumentMetadataEntry mde =
          sp.getSignableMetadata().getDocumentMetadata(false);
      if (mde != null) {
        return mde;
      }
    }

    if (create) {
      return container.getSignable().getSignableMetadata()
          .getDocumentMetadata(true);
    }

    return null;
  }

  /**
   * Mirrors removeCreationMetadata, including the follow-up removeSignable call on the owning
   * package.
   */
  @Override
  public void removeDocumentMetadata() {
    DocumentMetadataEntry mde = getDocumentMetadata(false);
    if (mde != null) {
      SignablePackage sp = mde.getElement();
      sp.getSignableMetadata().removeDocumentMetadata();

      container.removeSignable(sp);
    }
  }

  @Override
  public MetadataCollection<RecipientMetadataEntry> getRecipientMetadata() {
    return recipientCollection;
  }

  @Override
  public MetadataCollection<RestrictionMetadataEntry> getRestrictionMetadata() {
    return restrictionCollection;
  }

  @Override
  public MetadataCollection<RegistrationMetadataEntry> getRegistrationMetadata() {
    return registrationCollection;
  }

  @Override
  public MetadataCollection<ReceptionMetadataEntry> getReceptionMetadata() {
    return receptionCollection;
  }

  /**
   * Null when the schema template lacked this category.
   */
  @Override
  public MetadataCollection<SignatureMetadataEntry> getSignatureMetadata() {
    return signatureCollection;
  }

  /**
   * Null when the schema template lacked this category.
   */
  @Override
  public MetadataCollection<SignerNoteMetadataEntry> getSignerNoteMetadata() {
    return signerNoteCollection;
  }

  /**
   * Always non-null, unlike the signature and signer note collections.
   */
  @Override
  public MetadataCollection<OriginalSignatureMetadataEntry> getOriginalSignatureMetadata() {
    return originalSignatureCollection;
  }

  /**
   * Null when the schema template lacked custom metadata.
   */
  @Override
  public MetadataCollection<SignableCustomMetadataEntry> getCustomMetadata() {
    return customCollection;
  }
}
