/*
 * Holds the metadata parts common to the schema subclasses: single document and creation entries,
 * plus collections of authors, recipients, restrictions, registrations and receptions, all backed
 * by the DOM under a Header-typed metadata element. The constructor builds the five collections,
 * then loadEntries wraps what the document already holds. Subclass constructors run afterwards and
 * fill the protected collections for their schema. Creation goes through getOrCreateMetadata and
 * nextId, so the header and each container appear only when first needed, and every new element
 * gets an ID.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Authors;
import lt.meltelix.adoc.impl.metadata.elements.Dated;
import lt.meltelix.adoc.impl.metadata.elements.Document2;
import lt.meltelix.adoc.impl.metadata.elements.Header;
import lt.meltelix.adoc.impl.metadata.elements.Party;
import lt.meltelix.adoc.impl.metadata.elements.Recipients;
import lt.meltelix.adoc.impl.metadata.elements.Registration;
import lt.meltelix.adoc.impl.metadata.elements.Registrations;
import lt.meltelix.adoc.impl.metadata.elements.Reception;
import lt.meltelix.adoc.impl.metadata.elements.Receptions;
import lt.meltelix.adoc.impl.metadata.elements.Restriction;
import lt.meltelix.adoc.impl.metadata.elements.Restrictions;
import lt.meltelix.adoc.impl.metadata.elements.MetadataHolder;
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

public abstract class SignableMetadataBase<T extends Header> extends MetadataBase<T> implements SignableMetadata {
	
	/**
	 * The package entry that every wrapper is bound to. Subclasses read it inside their anonymous
	 * collections through the outer-instance reference.
	 */
	protected SignableMetadataEntry packageFile;
	
	private AbstractEntryCollection<AuthorMetadataEntry> authorMetadata;
	private AbstractEntryCollection<RecipientMetadataEntry> recipientMetadata;
	private AbstractEntryCollection<RestrictionMetadataEntry> restrictionMetadata;
	private AbstractEntryCollection<RegistrationMetadataEntry> registrationMetadata;
	private AbstractEntryCollection<ReceptionMetadataEntry> receptionMetadata;
	/**
	 * These four protected collections are assigned only by subclass constructors, so they are
	 * null while this constructor and loadEntries run. The 2008 class leaves signerNoteMetadata
	 * null, and the 2014 class leaves signatureMetadata and customMetadata null, so those getters
	 * return null.
	 */
	protected AbstractEntryCollection<SignatureMetadataEntry> signatureMetadata;
	protected AbstractEntryCollection<SignerNoteMetadataEntry> signerNoteMetadata;
	protected AbstractEntryCollection<OriginalSignatureMetadataEntry> originalSignatureMetadata;
	protected AbstractEntryCollection<SignableCustomMetadataEntry> customMetadata;
	/**
	 * Cached single entries. loadEntries sets them when the element exists, the getters set them
	 * lazily when create is true, and the remove methods reset them to null.
	 */
	private DocumentEntry documentMetadata;
	private CreationEntry creationMetadata;
	
	/**
	 * Element kinds passed to nextId when a new element needs an ID. In this code each constant is
	 * used for the element of the same name.
	 */
	enum ElementName {
		document, authors, author, creation, recipients, recipient, restrictions, restriction, registrations, registration, receptions, reception,
		receiver, signatures, signature, signerNotes, signerNote, custom
	}
	
	/**
	 * Stores the package entry and document before anything else, since every collection and
	 * loadEntries reach the DOM through document.
	 */
	public SignableMetadataBase(SignableMetadataEntry packageFile, MetadataHolder<T> document) {
		this.packageFile = packageFile;
		this.document = document;
		
		authorMetadata = new AbstractEntryCollection<AuthorMetadataEntry>() {
			AuthorMetadataEntry createAuthor() {
				// Creating the first author also creates the metadata header if it is missing,
				// then the authors container with its own ID. Later authors reuse both, so each
				// call adds exactly one author element.
				Header header = getOrCreateMetadata();
				Authors authorsType = header.getAuthors();
				if (authorsType == null) {
					authorsType = header.addNewAuthors();
					authorsType.setID(nextId(ElementName.authors));
				}
				Party party = authorsType.addNewAuthor();
				party.setID(nextId(ElementName.author));
				return new AuthorEntry(SignableMetadataBase.this.packageFile, party);
			}
			@Override
			protected void onRemove(AuthorMetadataEntry entry) {
				((BaseEntry) entry).removeFromDom();
			}
			@Override
			MetadataEntry createEntry() {
				return createAuthor();
			}
		};
		
		// The recipient, restriction, registration and reception collections below follow the same
		// pattern as authors. The container is made and given an ID on first use, and each call
		// adds one new child with its own ID.
		recipientMetadata = new AbstractEntryCollection<RecipientMetadataEntry>() {
			RecipientMetadataEntry createRecipient() {
				Header metaType = getOrCreateMetadata();
				Recipients recipientsType = metaType.getRecipients();
				if (recipientsType == null) {
					recipientsType = metaType.addNewRecipients();
					recipientsType.setID(nextId(ElementName.recipients));
				}
				Party party = recipientsType.addNewRecipient();
				party.setID(nextId(ElementName.recipient));
				return new RecipientMetadataEntryImpl(SignableMetadataBase.this.packageFile, party);
			}
			@Override
			protected void onRemove(RecipientMetadataEntry entry) {
				((BaseEntry) entry).removeFromDom();
			}
			@Override
			MetadataEntry createEntry() {
				return createRecipient();
			}
		};
		
		restrictionMetadata = new AbstractEntryCollection<RestrictionMetadataEntry>() {
			RestrictionMetadataEntry createRestriction() {
				Header metaType = getOrCreateMetadata();
				Restrictions restrictionsType = metaType.getRestrictions();
				if (restrictionsType == null) {
					restrictionsType = metaType.addNewRestrictions();
					restrictionsType.setID(nextId(ElementName.restrictions));
				}
				Restriction restrictionType = restrictionsType.addNewRestriction();
				restrictionType.setID(nextId(ElementName.restriction));
				return new RestrictionEntry(SignableMetadataBase.this.packageFile, restrictionType);
			}
			@Override
			protected void onRemove(RestrictionMetadataEntry entry) {
				((BaseEntry) entry).removeFromDom();
			}
			@Override
			MetadataEntry createEntry() {
				return createRestriction();
			}
		};
		
		registrationMetadata = new AbstractEntryCollection<RegistrationMetadataEntry>() {
			RegistrationMetadataEntry createRegistration() {
				Header metaType = getOrCreateMetadata();
				Registrations registrationsType = metaType.getRegistrations();
				if (registrationsType == null) {
					registrationsType = metaType.addNewRegistrations();
					registrationsType.setID(nextId(ElementName.registrations));
				}
				Registration registrationType = registrationsType.addNewRegistration();
				registrationType.setID(nextId(ElementName.registration));
				return new RegistrationMetadataEntryImpl(SignableMetadataBase.this.packageFile, registrationType);
			}
			@Override
			protected void onRemove(RegistrationMetadataEntry entry) {
				((BaseEntry) entry).removeFromDom();
			}
			@Override
			MetadataEntry createEntry() {
				return createRegistration();
			}
		};
		
		receptionMetadata = new AbstractEntryCollection<ReceptionMetadataEntry>() {
			ReceptionMetadataEntry createReception() {
				Header metaType = getOrCreateMetadata();
				Receptions receptionsType = metaType.getReceptions();
				if (receptionsType == null) {
					receptionsType = metaType.addNewReceptions();
					receptionsType.setID(nextId(ElementName.receptions));
				}
				Reception receptionType = receptionsType.addNewReception();
				receptionType.setID(nextId(ElementName.reception));
				return new ReceptionMetadataEntryImpl(SignableMetadataBase.this.packageFile, receptionType);
			}
			@Override
			protected void onRemove(ReceptionMetadataEntry entry) {
				((BaseEntry) entry).removeFromDom();
			}
			@Override
			MetadataEntry createEntry() {
				return createReception();
			}
		};
		
		// Runs last so that all five collections exist before existing elements are added to them.
		// Subclass collections are not loaded here.
		loadEntries();
	}
	
	private void loadEntries() {
		// Uses getMetadata, not getOrCreateMetadata, so a document without a header is left
		// untouched and every entry stays empty or null.
		Header metaType = document.getMetadata();
		if (metaType != null) {
			
			Document2 documentType = metaType.getDocument();
			// A missing document or creation element leaves its cached field null; the getters can
			// create it later.
			if (documentType != null) {
				documentMetadata = new DocumentEntry(packageFile, documentType);
			}
			
			Dated creationType = metaType.getCreation();
			if (creationType != null) {
				creationMetadata = new CreationEntry(packageFile, creationType);
			}
			
			Authors authors = metaType.getAuthors();
			if (authors != null) {
				// Existing elements keep whatever IDs the file gave them, since nextId is not
				// consulted while loading.
				for (Party party : authors.getAuthorList()) {
					authorMetadata.addExisting(new AuthorEntry(packageFile, party));
				}
			}
			Recipients recipients = metaType.getRecipients();
			if (recipients != null) {
				for (Party party : recipients.getRecipientList()) {
					recipientMetadata.addExisting(new RecipientMetadataEntryImpl(packageFile, party));
				}
			}
			Restrictions restrictions = metaType.getRestrictions();
			if (restrictions != null) {
				for (Restriction type : restrictions.getRestrictionList()) {
					restrictionMetadata.addExisting(new RestrictionEntry(packageFile, type));
				}
			}
			Registrations registrations = metaType.getRegistrations();
			if (registrations != null) {
				for (Registration type : registrations.getRegistrationList()) {
					registrationMetadata.addExisting(new RegistrationMetadataEntryImpl(packageFile, type));
				}
			}
			Receptions receptions = metaType.getReceptions();
			if (receptions != null) {
				for (Reception type : receptions.getReceptionList()) {
					receptionMetadata.addExisting(new ReceptionMetadataEntryImpl(packageFile, type));
				}
			}
		}
	}
	
	@Override
	public DocumentMetadataEntry getDocumentMetadata(boolean create) {
		// With create false, a missing entry returns null without touching the DOM. With create
		// true, it reuses a document element already in the header and only adds and numbers one
		// if none exists. It then caches the wrapper, so later calls return the same object.
		if (documentMetadata == null && create) {
			Header metaType = getOrCreateMetadata();
			Document2 documentType = metaType.getDocument();
			if (documentType == null) {
				documentType = metaType.addNewDocument();
				documentType.setID(nextId(ElementName.document));
			}
			documentMetadata = new DocumentEntry(packageFile, documentType);
		}
		return documentMetadata;
	}
	
	@Override
	public void removeDocumentMetadata() {
		// Reads without creating, so removing from a document that has no header does not add one.
		// The cache is cleared either way.
		Header metaType = document.getMetadata();
		if (metaType != null) {
			metaType.unsetDocument();
		}
		documentMetadata = null;
	}
	
	@Override
	public MetadataCollection<AuthorMetadataEntry> getAuthorMetadata() {
		return authorMetadata;
	}
	
	@Override
	public CreationMetadataEntry getCreationMetadata(boolean create) {
		// Follows the same lazy rule as getDocumentMetadata, applied to the creation element.
		if (creationMetadata == null && create) {
			Header metaType = getOrCreateMetadata();
			Dated creationType = metaType.getCreation();
			if (creationType == null) {
				creationType = metaType.addNewCreation();
				creationType.setID(nextId(ElementName.creation));
			}
			creationMetadata = new CreationEntry(packageFile, creationType);
		}
		return creationMetadata;
	}
	
	@Override
	public void removeCreationMetadata() {
		// As in removeDocumentMetadata, a missing header is not created just to unset the creation
		// element.
		Header metaType = document.getMetadata();
		if (metaType != null) {
			metaType.unsetCreation();
		}
		creationMetadata = null;
	}
	
	@Override
	public MetadataCollection<RecipientMetadataEntry> getRecipientMetadata() {
		return recipientMetadata;
	}
	
	@Override
	public MetadataCollection<RestrictionMetadataEntry> getRestrictionMetadata() {
		return restrictionMetadata;
	}
	
	@Override
	public MetadataCollection<RegistrationMetadataEntry> getRegistrationMetadata() {
		return registrationMetadata;
	}
	
	@Override
	public MetadataCollection<ReceptionMetadataEntry> getReceptionMetadata() {
		return receptionMetadata;
	}
	
	@Override
	public MetadataCollection<SignatureMetadataEntry> getSignatureMetadata() {
		return signatureMetadata;
	}
	
	@Override
	public MetadataCollection<SignerNoteMetadataEntry> getSignerNoteMetadata() {
		return signerNoteMetadata;
	}
	
	@Override
	public MetadataCollection<OriginalSignatureMetadataEntry> getOriginalSignatureMetadata() {
		return originalSignatureMetadata;
	}
	
	@Override
	public MetadataCollection<SignableCustomMetadataEntry> getCustomMetadata() {
		return customMetadata;
	}
	
}
