/*
 * Wraps an ADOC package as an editable document made of a main document, its nested appendixes and
 * attachments, signable and unsignable metadata, signatures, validation and saving. The inner
 * entry and list classes share the outer container and specification, and every new file passes
 * through resolveFileFormat before it is written into the container. That method narrows candidate
 * formats by media type or extension, keeps those the specification allows, and then checks the
 * content. Appendix and attachment lists hang off the main document entry, so they exist only once
 * a main document does, and loading a new main document resets the old one first. Validation runs
 * three passes in order: container structure, metadata rules for the document category, and a
 * per-file inspection over the main document, its appendix tree and its attachments.
 */
package lt.meltelix.adoc.impl.document;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.meltelix.adoc.document.AdocDocument;
import lt.meltelix.adoc.document.Container;
import lt.meltelix.adoc.document.DocumentContainer;
import lt.meltelix.adoc.document.Envelope;
import lt.meltelix.adoc.document.SignatureCollection;
import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.document.DocumentNode;
import lt.meltelix.adoc.impl.metadata.MetadataBase;
import lt.meltelix.adoc.impl.metadata.SignableMetadataBase;
import lt.meltelix.adoc.impl.metadata.SignableMetadataImpl;
import lt.meltelix.adoc.impl.metadata.AbstractMetadataContainer;
import lt.meltelix.adoc.impl.metadata.UnsignableMetadataImpl;
import lt.meltelix.adoc.impl.fileformat.FileFormatFactory;
import lt.meltelix.adoc.impl.fileformat.FileFormatUtils;
import lt.meltelix.adoc.impl.fileformat.InspectionResult;
import lt.meltelix.adoc.impl.packaging.AdocContainer;
import lt.meltelix.adoc.impl.packaging.ContainerValidator;
import lt.meltelix.adoc.impl.packaging.EntryList;
import lt.meltelix.adoc.impl.packaging.FileEntry;
import lt.meltelix.adoc.impl.packaging.PathUtils;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.ContainerEntry;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.ContentEntry;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.MainContentEntry;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.impl.packaging.ValidationPolicy;
import lt.meltelix.adoc.impl.packaging.stream.ContainerInputStream;
import lt.meltelix.adoc.impl.signatures.SignatureList;
import lt.meltelix.adoc.impl.signatures.creation.AdocSignatureBuilder;
import lt.meltelix.adoc.metadata.SignableMetadata;
import lt.meltelix.adoc.metadata.SignatureMetadataEntry;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.metadata.TechnicalEnvironmentMetadataEntry;
import lt.meltelix.adoc.metadata.UnsignableMetadata;
import lt.meltelix.adoc.packaging.AdocPackagingException;
import lt.meltelix.adoc.packaging.EntryCollection;
import lt.meltelix.adoc.packaging.PackageItem;
import lt.meltelix.adoc.packaging.SignablePackage;
import lt.meltelix.adoc.packaging.UnsignablePackage;
import lt.meltelix.adoc.packaging.WritableItem;
import lt.meltelix.adoc.report.ContainerReport;
import lt.meltelix.adoc.report.DocumentReport;
import lt.meltelix.adoc.report.ValidationResult;
import lt.meltelix.adoc.report.Validity;
import lt.meltelix.adoc.signatures.creation.SignatureCreationException;
import lt.meltelix.adoc.signatures.creation.SignatureCreator;
import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.adoc.specification.DocumentCategory;
import lt.meltelix.adoc.specification.FileFormat;
import lt.meltelix.adoc.specification.FileFormatInspector;
import lt.meltelix.adoc.specification.MetadataProperty;
import lt.meltelix.adoc.specification.MetadataProperty.MandatoryCondition;
import lt.meltelix.adoc.specification.SpecificationViolationException;
import lt.meltelix.adoc.specification.SpecificationViolationException.ErrorCode;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;
import lt.meltelix.pki.signatures.container.ODFException;
import lt.meltelix.pki.signatures.container.data.DataSource;
import lt.meltelix.pki.signatures.container.data.DataSourceFactory;
import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.container.ExternalContainerValidator;
import lt.meltelix.pki.signatures.xades.container.validation.ContainerValidationResult;
import lt.meltelix.pki.signatures.xades.container.validation.OwnStructureException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * ADOC document implementation.
 */
public final class AdocDocumentImpl implements AdocDocument
{

   /**
    * Localized message patterns, loaded through getMessages. Each pattern takes the property label
    * as its first argument.
    */
   @Localized
   static class Message
   {
      String metadataMustBeSingle;

      String metadataMustBeSpecified;

      String metadataMustBeSpecifiedWhenNotIndividual;

      String metadataMustBeSigned;

      String metadataMustBeInSignableFile;

      String metadataMustNotBeBlank;

      String metadataIsInBothFiles;

      /**
       * Formatted with three arguments: the property label, the namespace URI the specification
       * expects, and the element's actual namespace URI.
       */
      String metadataIsInWrongNamespace;
   }

   /**
    * All entries read from and write to this package, and the inner entry classes reach it through
    * the outer instance.
    */
   final AdocContainer container;
   /**
    * Taken from the container in the constructor, so the document and its container always answer
    * to the same specification.
    */
   final AdocSpecification specification;
   final SignableMetadata signableMetadata;
   final UnsignableMetadata unsignableMetadata;
   /**
    * Null until the container holds a main content entry or one is loaded. It is replaced by
    * loadMainDocumentFromStream and cleared by reset only when the container reports that it
    * deleted the signature.
    */
   DocumentContainer mainDocument;

   /**
    * Common base for the main document, appendix and attachment entries. It wraps one container
    * entry, keeps the node it belongs under, and works out its file format lazily when none was
    * given.
    */
   private abstract class AbstractFileEntry<E extends ContainerEntry> extends FileEntry<E>
   {
      /**
       * Null for the main document; an appendix gets the node that owns the list it sits in.
       */
      private DocumentNode parent;
      /**
       * Set once detection has run, so a format that stays unknown (null) is not detected again on
       * every getFormat call.
       */
      protected boolean formatResolved;

      AbstractFileEntry(AdocContainer container, DocumentNode parent, E entry, FileFormat fileFormat)
      {
         super(container, entry, fileFormat);
         this.parent = parent;
      }

      /**
       * The specification's format set for this kind of entry, checked when loadFile replaces the
       * entry's content.
       */
      abstract Set<FileFormat> getAllowedFormats();

      public DocumentNode getParent()
      {
         return parent;
      }

      /**
       * Ar šis failas yra parašo dalis.
       *
       * @param signature
       * @return
       */
      public boolean contains(Signature2 signature)
      {
         // True when the given signature references this entry, as decided by SignatureList.
         return SignatureList.isReferencedBy(entry, signature);
      }

      /**
       * Grąžina šį failą įrašiusius parašus.
       *
       * @return parašų sąrašą
       */
      public Collection<Signature2> getSignatures()
      {
         // Asks the container's signature list for every signature that references this entry.
         return container.getSignatures().getSignaturesReferencedBy(entry);
      }

      @Override
      public FileFormat getFormat()
      {
         // Entries wrapped from an existing container start with a null format, so detection runs
         // here on first use. If detection leaves no candidate or several, the format stays null,
         // and formatResolved stops a retry.
         if (fileFormat == null && formatResolved == false)
         {
            Set<FileFormat> formats = resolveFormats();
            if (FileFormatUtils.isSingleFormat(formats))
            {
               fileFormat = formats.iterator().next();
            } else
            {
               fileFormat = null;
            }
            formatResolved = true;
         }
         return fileFormat;
      }

      /**
       * Starts from the formats known for the stored media type and filters them by the path's
       * extension. Only when more than one candidate remains is the content read to choose among
       * them. Returns null when the media type maps to no format.
       */
      Set<FileFormat> resolveFormats()
      {
         Set<FileFormat> formats = FileFormatFactory.getByMediaType(getMediaType());
         if (formats != null)
         {
            String ext = FileFormatUtils.extensionOf(getPath());
            formats = FileFormatUtils.filterByExtension(formats, ext);
            if (FileFormatUtils.isMultipleFormats(formats))
            {
               // The content stream is opened only in the ambiguous case and is always closed
               // quietly afterwards, even when detection fails.
               SignatureInputStream in = getContent();
               if (in != null)
               {
                  try
                  {
                     formats = FileFormatUtils.detectFormats(formats, in);
                  } catch (IOException e)
                  {
                     // Wrapped unchecked because getFormat declares no checked exceptions.
                     throw new RuntimeException(e);
                  } finally
                  {
                     IOUtils.closeQuietly(in);
                  }
               }
            }
         }
         return formats;
      }

      /**
       * Replaces this entry's content. It checks the data against getAllowedFormats, defaults the
       * media type to the format's first one, renames the entry when the path differs, writes the
       * data under the entry's name, and only then records the new format.
       */
      @Override
      protected void loadFile(String path, String ext, InputStream stream, String mediaType) throws
              SpecificationViolationException, IOException
      {
         // The data source is closed here only when a step fails. After a successful writeEntry it
         // is left open, because the container has been handed it.
         boolean ok = false;
         DataSource ds = DataSourceFactory.getInstance().create(stream);
         try
         {
            FileFormat fileFormat = resolveFileFormat(getAllowedFormats(), ds, path, ext, mediaType);
            if (mediaType == null)
            {
               mediaType = fileFormat.getMediaTypes().get(0);
            }
            // Renaming runs before the write, so the data is stored under whatever name getName
            // reports after the rename.
            if (getName().equals(path) == false)
            {
               renameEntry(path, mediaType);
            }
            container.writeEntry(ds, getName());
            this.fileFormat = fileFormat;
            ok = true;
         } finally
         {
            if (!ok)
            {
               ds.close();
            }
         }
      }

      /**
       * A path that has a directory is resolved as given. A bare file name is placed in the old
       * entry's directory and keeps the old top directory. For example, renaming an entry inside
       * an appendix folder to y.pdf resolves y.pdf within that same folder.
       */
      void renameEntry(String path, String mt) throws SpecificationViolationException
      {
         String name;
         if (PathUtils.hasDirectory(path))
         {
            name = container.resolveEntryName(path, true, null, false);
         } else
         {
            String oldPath = getName();
            String dir = PathUtils.parentDir(oldPath);
            String fullPath = PathUtils.joinPath(dir, path);
            String topDir = PathUtils.topDirectory(oldPath);
            name = container.resolveEntryName(fullPath, false, topDir, StringUtils.isNotEmpty(topDir));
         }
         try
         {
            container.addItemTo(entry, name, mt);
         } catch (ODFException e)
         {
            // ODFException is wrapped unchecked because this method declares only
            // SpecificationViolationException.
            throw new RuntimeException(e);
         }
      }
   }

   /**
    * The main content entry. Its appendix and attachment lists are built from the children
    * recorded on the container entry, and it has no parent.
    */
   private class MainDocumentEntry extends AbstractFileEntry<MainContentEntry> implements DocumentContainer
   {
      AppendixList appendixList;
      AttachmentList attachmentList;

      MainDocumentEntry(AdocDocumentImpl owner, MainContentEntry entry, FileFormat fileFormat)
      {
         super(owner.getContainer(), null, entry, fileFormat);
         // A new set of visited names is started for the whole appendix tree under this document.
         // AppendixList puts the main document's name in it first, so an appendix entry carrying
         // that name is not wrapped again.
         appendixList = new AppendixList(this, entry.getAppendixes(), new HashSet<String>());
         attachmentList = new AttachmentList(entry.getAttachments());
      }

      @Override
      Set<FileFormat> getAllowedFormats()
      {
         return specification.getMainDocumentFileFormats();
      }

      @Override
      public EntryCollection<Container> getContainerPackage()
      {
         return appendixList;
      }

      @Override
      public EntryCollection<Envelope> getEnvelopePackage()
      {
         return attachmentList;
      }

      public DocumentContainer asMainDocument()
      {
         return this;
      }

      /**
       * Returns the entry itself as the document container.
       */
      @Override
      public DocumentContainer getElement()
      {
         return asMainDocument();
      }
   }

   /**
    * An appendix that can have child appendixes of its own. The visited-names set passed in is
    * shared across the whole tree, which stops endless nesting when the same name appears again.
    */
   private class AppendixEntry extends AbstractFileEntry<ContentEntry> implements Container
   {

      private AppendixList appendixList;

      AppendixEntry(ContentEntry entry, DocumentNode parent, FileFormat format, Set<String> appendixes)
      {
         super(AdocDocumentImpl.this.container, parent, entry, format);
         // The entry's children may be null, and AppendixList then holds no entries.
         appendixList = new AppendixList(this, entry.getChildren(), appendixes);
      }

      @Override
      Set<FileFormat> getAllowedFormats()
      {
         return specification.getAppendixFileFormats();
      }

      @Override
      public EntryCollection<Container> getContainerPackage()
      {
         return appendixList;
      }

      public Container asAppendix()
      {
         return this;
      }

      @Override
      public Container getElement()
      {
         return asAppendix();
      }

   }

   /**
    * An attachment of the main document; unlike an appendix it has no child list.
    */
   private class AttachmentEntry extends AbstractFileEntry<ContentEntry> implements Envelope
   {
      AttachmentEntry(ContentEntry content, FileFormat format)
      {
         super(AdocDocumentImpl.this.container, mainDocument, content, format);
      }

      public Envelope asAttachment()
      {
         return this;
      }

      @Override
      Set<FileFormat> getAllowedFormats()
      {
         return specification.getAttachmentFileFormats();
      }

      /**
       * Runs the same lazy, run-once format detection as the base class.
       */
      @Override
      public FileFormat getFormat()
      {
         if (fileFormat == null && formatResolved == false)
         {
            Set<FileFormat> formats = resolveFormats();
            if (FileFormatUtils.isSingleFormat(formats))
            {
               fileFormat = formats.iterator().next();
            } else
            {
               fileFormat = null;
            }
            formatResolved = true;
         }
         return fileFormat;
      }

      @Override
      public Envelope getElement()
      {
         return asAttachment();
      }
   }

   /**
    * Shared add logic for the appendix and attachment lists. The untyped add(Object) goes through
    * addEntry, so both paths apply the same duplicate check.
    */
   private abstract class AbstractEntryList<E extends PackageItem> extends EntryList
   {
      @Override
      public boolean add(Object item)
      {
         return addEntry((PackageItem) item);
      }

      @Override
      public boolean addEntry(PackageItem item)
      {
         // An item whose name matches any content entry the container already lists is refused
         // with false, and nothing is written to the container.
         for (ContentEntry entry : container.getMetadataEntries().getContents())
         {
            if (entry.getName().equals(item.getName()))
            {
               return false;
            }
         }

         try
         {
            // Loads the item's stream under its own path and media type. A specification violation
            // becomes IllegalArgumentException and an I/O failure becomes RuntimeException,
            // because a collection-style add cannot throw checked exceptions.
            loadFrom(item.getPath(), item.openStream(), item.getMediaType());
            return true;
         }
         catch (SpecificationViolationException ex)
         {
            throw new IllegalArgumentException(ex);
         }
         catch (IOException ex)
         {
            throw new RuntimeException(ex);
         }
      }
   }

   /**
    * The appendixes directly under one owner node, either the main document or another appendix.
    */
   private class AppendixList extends AbstractEntryList
   {
      /**
       * New appendixes are added as entries related to this owner's name.
       */
      private DocumentNode owner;

      private AppendixList(DocumentNode owner, List<ContentEntry> children, Set<String> appendixes)
      {
         this.owner = owner;
         // The owner's name is recorded before the children are scanned. Each wrapped child's own
         // list records the child's name in turn. For children named a, b, a, the first a and b
         // are wrapped, and the second a is skipped because "a" is already in the set.
         appendixes.add(owner.getName());
         if (children != null)
         {
            for (ContentEntry e : children)
            {
               if (!appendixes.contains(e.getName()))
               {
                  addExisting(new AppendixEntry(e, owner, null, appendixes));
               }
            }
         }
      }

      /**
       * Descendants are removed first, from the last index down to zero, so each removal does not
       * shift the indexes still to visit. Only then is the appendix's own container entry deleted.
       */
      protected void removeAppendix(Container appendix)
      {
         EntryCollection<Container> appendixChildren = appendix.getContainerPackage();
         if (appendixChildren != null && appendixChildren.size() > 0)
         {
            for (int i = appendixChildren.size() - 1; i >= 0; --i)
            {
               appendixChildren.remove(appendixChildren.getEntry(i));
            }

         }
         container.deleteEntry(appendix.getName());
      }

      /**
       * Refuses when the specification allows no appendix formats. Otherwise it resolves the
       * format, defaults the media type to the format's first one, adds an entry related to the
       * owner under a name resolved against the default appendix directory, and wraps it with a
       * new visited-names set.
       */
      protected Container createAppendix(String path, String ext, InputStream content, String mediaType)
              throws SpecificationViolationException, IOException
      {
         Set<FileFormat> allowedFormats = specification.getAppendixFileFormats();
         if (allowedFormats == null || allowedFormats.isEmpty())
         {
            throw new SpecificationViolationException(ErrorCode.ILLEGAL_FILE_FORMAT,
                    "Appendixes are not allowed by the specification");
         }
         AppendixEntry appendix = null;
         DataSource ds = DataSourceFactory.getInstance().create(content);
         try
         {
            FileFormat fileFormat = resolveFileFormat(allowedFormats, ds, path, ext, mediaType);
            if (mediaType == null)
            {
               mediaType = fileFormat.getMediaTypes().get(0);
            }
            ContentEntry entry = container.addRelatedEntry(owner.getName(), ds,
                    container.resolveEntryName(path, true, specification.getDefaultAppendixDir(), true), mediaType);
            appendix = new AppendixEntry(entry, owner, fileFormat, new HashSet<String>());
            addExisting(appendix);
            return appendix;
         } finally
         {
            // A null appendix means a step threw before the wrapper was built, so the data source
            // is closed. On success it stays open with the container.
            if (appendix == null) // ivyko exception
            {
               ds.close();
            }
         }
      }

      @Override
      protected PackageItem createEntry(String path, String ext, InputStream content, String mediaType)
              throws SpecificationViolationException, IOException
      {
         // The hook EntryList uses to create an item; here it always creates an appendix.
         return createAppendix(path, ext, content, mediaType);
      }

      @Override
      protected void removeEntry(Object entry)
      {
         // Entries in this list are Containers, so the cast holds for items this list created.
         removeAppendix((Container)entry);
      }

   }

   /**
    * The main document's attachments, kept as a flat list with no nesting.
    */
   private class AttachmentList extends AbstractEntryList
   {

      private AttachmentList(List<ContentEntry> children)
      {
         if (children != null)
         {
            for (ContentEntry e : children)
            {
               // Existing attachments are wrapped with a null format, which is resolved on first
               // getFormat.
               addExisting(new AttachmentEntry(e, null));
            }
         }
      }

      /**
       * An attachment has no children, so deleting its container entry removes all of it.
       */
      protected void removeAttachment(Envelope attachment)
      {
         container.deleteEntry(attachment.getName());
      }

      /**
       * Works like createAppendix, but the entry is added as a typed entry that is not related to
       * an owner, under a name resolved against the default attachment directory.
       */
      protected Envelope createAttachment(String path, String ext, InputStream content, String mediaType)
              throws SpecificationViolationException, IOException
      {
         Set<FileFormat> allowedFormats = specification.getAttachmentFileFormats();
         if (allowedFormats == null || allowedFormats.isEmpty())
         {
            throw new SpecificationViolationException(
                    ErrorCode.ILLEGAL_FILE_FORMAT, "Attachments are not allowed by the specification");
         }
         AttachmentEntry attachment = null;
         DataSource ds = DataSourceFactory.getInstance().create(content);
         try
         {
            FileFormat fileFormat = resolveFileFormat(allowedFormats, ds, path, ext, mediaType);
            if (mediaType == null)
            {
               mediaType = fileFormat.getMediaTypes().get(0);
            }
            ContentEntry entry = container.addTypedEntry(ds,
                    container.resolveEntryName(path, true, specification.getDefaultAttachmentDir(), true), mediaType);
            attachment = new AttachmentEntry(entry, fileFormat);
            addExisting(attachment);
            return attachment;
         } finally
         {
            // Closes the data source only when creation failed before the wrapper existed.
            if (attachment == null) // ivyko exception
            {
               ds.close();
            }
         }
      }

      @Override
      protected PackageItem createEntry(String path, String ext, InputStream content, String mediaType)
              throws SpecificationViolationException, IOException
      {
         return createAttachment(path, ext, content, mediaType);
      }

      @Override
      protected void removeEntry(Object entry)
      {
         removeAttachment((Envelope)entry);
      }
   }

   /**
    * Starts a document on a new empty container built for the given specification.
    */
   AdocDocumentImpl(AdocSpecification specification) throws AdocPackagingException, IOException
   {
      this(new AdocContainer(specification));
   }

   /**
    * Wraps an existing container. Both metadata views work on the container's entry store, and the
    * main document is wrapped only if the container already has main content, with its format left
    * for lazy detection.
    */
   AdocDocumentImpl(AdocContainer container) throws AdocPackagingException
   {
      this.container = container;
      this.specification = container.getSpecification();
      signableMetadata = new SignableMetadataImpl(container.getEntryStore());
      unsignableMetadata = new UnsignableMetadataImpl(container.getEntryStore());
      MainContentEntry main = container.getMetadataEntries().getMainContent();
      this.mainDocument = main != null ? new MainDocumentEntry(this, main, null) : null;
   }

   @Override
   public AdocSpecification getProvider()
   {
      return specification;
   }

   public AdocContainer getContainer()
   {
      return container;
   }

   @Override
   public DocumentContainer getDocument()
   {
      return mainDocument;
   }

   /**
    * No media type is passed, so the format is found from the path's extension and the file's
    * content. The file stream is closed once loading ends.
    */
   @Override
   public DocumentContainer addFile(String path, File file) throws SpecificationViolationException, IOException
   {
      try (FileInputStream fIn = new FileInputStream(file))
      {
         return loadMainDocumentFromStream(path, fIn, null);
      }
   }

   /**
    * Loads or replaces the main document. The specification must allow at least one main document
    * format, and the data must resolve to exactly one allowed format.
    */
   public DocumentContainer loadMainDocumentFromStream(
           String path, InputStream stream, String mediaType)
           throws SpecificationViolationException, IOException
   {
      Set<FileFormat> allowedFormats = specification.getMainDocumentFileFormats();
      if (allowedFormats == null || allowedFormats.isEmpty())
      {
         throw new SpecificationViolationException(
                 ErrorCode.ILLEGAL_FILE_FORMAT, "Invalid specification - main document is not allowed");
      }
      // Paths are stored without a leading slash, so "/a.pdf" becomes "a.pdf" before the extension
      // is taken and the name is resolved.
      path = PathUtils.removePrefix(PathUtils.toUnixPath(path), "/");
      String ext = FileFormatUtils.extensionOf(path);
      DataSource ds = DataSourceFactory.getInstance().create(stream);
      boolean ok = false;
      try
      {
         FileFormat fileFormat = resolveFileFormat(allowedFormats, ds, path, ext, mediaType);
         if (mediaType == null)
         {
            mediaType = fileFormat.getMediaTypes().get(0);
         }
         // Name resolution is skipped when the path equals the current main document's name, so
         // reloading under the same name keeps that name.
         String mainDocumentName = mainDocument != null ? mainDocument.getName() : null;
         if (!path.equals(mainDocumentName))
         {
            path = container.resolveEntryName(path, true, null, false);
         }
         // Reset runs only after the new data has passed format resolution, so a rejected file
         // leaves the existing document untouched.
         if (mainDocument != null)
         {
            reset();
         }
         MainContentEntry entry = container.addContent(ds, path, mediaType);
         mainDocument = new MainDocumentEntry(this, entry, fileFormat);
         ok = true;
         return mainDocument;
      }
      finally
      {
         // On any failure the data source is closed, and mainDocument keeps whatever value it held
         // when the step threw.
         if (!ok)
         {
            ds.close();
         }
      }
   }

   /**
    * Clears the attachments and then the appendixes, each removal deleting its container entry,
    * and then asks the container to delete the signature. The main document reference is dropped
    * only when that call returns true; otherwise it stays, with empty lists.
    */
   @Override
   public void reset()
   {
      if (mainDocument != null)
      {
         mainDocument.getEnvelopePackage().clear();
         mainDocument.getContainerPackage().clear();
      }
      if (container.deleteSignature())
      {
         mainDocument = null;
      }
   }

   @Override
   public SignableMetadata getSignableMetadata()
   {
      return signableMetadata;
   }

   @Override
   public UnsignableMetadata getUnsignableMetadata()
   {
      return unsignableMetadata;
   }

   @Override
   public Collection<Signature2> getSignatures()
   {
      return container.getSignatures();
   }

   @Override
   public Signature2 sign(Collection<SignatureCollection> metadata, SignatureMetadataEntry signatureMetadata,
           X509Certificate certificate, PrivateKey privateKey) throws SignatureCreationException
   {
      // Builds a signature creator for the given metadata entry and signs at once with the
      // certificate and key.
      return getSignatureCreation(metadata, signatureMetadata).createSignature(certificate, privateKey);
   }

   @Override
   public Signature2 sign(Collection<SignatureCollection> items, SignaturePurpose purpose, Date signingTime,
           X509Certificate certificate, PrivateKey privateKey) throws SignatureCreationException
   {
      // A variant that takes a purpose and signing time; the builder is made directly and signs at
      // once.
      return new AdocSignatureBuilder(this, items, purpose, signingTime).createSignature(certificate, privateKey);
   }

   /**
    * Returns the builder without signing, so the caller decides when to create the signature.
    */
   public SignatureCreator getSignatureCreation(
           Collection<SignatureCollection> metadata, SignatureMetadataEntry signatureMetadata)
   {
      return new AdocSignatureBuilder(this, metadata, signatureMetadata);
   }

   /**
    * Runs all three passes and stores each result. A packaging failure in any pass is wrapped
    * unchecked, and no result is returned.
    */
   @Override
   public ValidationResult validate(boolean detailed, boolean atReception)
   {
      ValidationResultImpl result = new ValidationResultImpl();
      try
      {
         result.setValidationErrors(validateStructure(detailed));
         result.setMetadataIssues(validateMetadata(detailed, atReception));
         result.setFileResults(verifyEntries());
         return result;
      }
      catch (AdocPackagingException ex)
      {
         throw new RuntimeException(ex);
      }
   }

   /**
    * Validates ADOC structure.
    *
    * @param detailed whether validation is detailed
    * @return validation issues
    * @throws AdocPackagingException on above-mentioned errors
    */
   private DocumentReport validateStructure(boolean detailed) throws AdocPackagingException
   {
      // Runs the container validator with an external validator and a policy for the detail level.
      // Error messages are copied only when the status is not VALID, so a valid container gives an
      // empty issue list.
      IssueList r = new IssueList();
      try
      {
         ExternalContainerValidator externalValidator = new ExternalContainerValidator();
         ContainerValidationResult vr = new ContainerValidator(this, externalValidator, createContext(detailed)).validate();
         if (vr.getStatus() != ContainerValidationResult.Status.VALID)
         {
            for (ErrorItem err : vr.getErrors())
            {
               r.addIssue(err.getMessage());
            }
         }
      } catch (OwnStructureException ex)
      {
         // Structural failures of the validator itself are rethrown unchecked rather than reported
         // as issues.
         throw new RuntimeException(ex);
      }
      return r;
   }

   /**
    * Validates metadata.
    *
    * @param detailed whether validation is detailed
    * @param atReception whether main doc recipient is validating
    * @return validation issues
    * @throws AdocPackagingException on above-mentioned errors
    */
   private ContainerReport validateMetadata(boolean detailed, boolean atReception) throws AdocPackagingException
   {
      // First collects each metadata file's own construction issues, then checks every
      // specification property for the document category against the elements found across all
      // metadata files.
      MetadataMessages rep = new MetadataMessages();

      // tikrinam ar sukonstruotos metaduomenu f-jos
      List<String> issues = new ArrayList<>();
      // Messages from these checks are recorded with a null property, because they are not tied to
      // a single property.
      try
      {
         for (SignablePackage smdp : container.getEntryStore().getSignables())
         {
            ((SignableMetadataEntry)smdp).validate(issues);
         }
         for (UnsignablePackage umdp : container.getEntryStore().getUnsignables())
         {
            ((UnsignableMetadataEntry)umdp).validate(issues);
         }
         if (!issues.isEmpty())
         {
            for (String message : issues)
            {
               rep.addMessage(message, null);
            }
         }

         // tikrinam ar pagal tipa metaduomenys patenkina visomis taisyklem
         Set<MetadataProperty> properties = specification.getMetadataProperties(getDocumentCategory());
         // A null property set means the category defines no rules, and only the issues above are
         // reported.
         if (properties != null)
         {
            for (MetadataProperty mp : properties)
            {
               // A quick (non-detailed) check skips every property whose name starts with
               // "signatures/signature".
               if (!detailed && mp.getName().startsWith("signatures/signature"))
               {
                  continue;
               }

               // The property name is used as an element path. For example, "a/b/c" becomes the
               // segments a, b, c for findElements.
               List<String> p = Arrays.asList(mp.getName().split("/"));

               // Records which signable file each found element came from, for the signed check at
               // the end.
               Map<Element, SignableMetadataEntry> propertyToMetadataFile = new HashMap<>();
               List<Element> propertyElements = new ArrayList<>();

               for (SignablePackage smdp : container.getEntryStore().getSignables())
               {
                  SignableMetadataEntry smd = (SignableMetadataEntry)smdp;
                  List<Element> me = ((SignableMetadataBase)smd.getMetadata()).findElements(p);
                  propertyElements.addAll(me);
                  for (Element e : me)
                  {
                     propertyToMetadataFile.put(e, smd);
                  }
               }

               List<Element> unsignableElements = new ArrayList<>();
               for (UnsignablePackage umdp : container.getEntryStore().getUnsignables())
               {
                  UnsignableMetadataEntry unsignableEntry = (UnsignableMetadataEntry)umdp;
                  unsignableElements.addAll(((AbstractMetadataContainer)unsignableEntry.getMetadata()).findElements(p));
               }
               // A property present in both signable and unsignable files is reported once, with
               // no count of elements.
               if (!propertyElements.isEmpty() && !unsignableElements.isEmpty())
               {
                  rep.addMessage(MessageFormat.format(getMessages().metadataIsInBothFiles,
                         getPropertyLabel(mp)), mp);
               }

               // Signable matches take precedence; unsignable elements are checked only when no
               // signable file holds the property.
               List<Element> metadataElements = propertyElements.isEmpty() ? unsignableElements : propertyElements;
               for (Element element : metadataElements)
               {
                  if (!element.getNamespaceURI().equals(mp.getNamespaceUri()))
                  {
                     rep.addMessage(MessageFormat.format(getMessages().metadataIsInWrongNamespace,
                            getPropertyLabel(mp), mp.getNamespaceUri(), element.getNamespaceURI()), mp);
                  }
               }

               // A single-valued property found more than once is reported once, whatever the
               // count.
               if (mp.getSingle() && metadataElements.size() > 1)
               {
                  rep.addMessage(
                         MessageFormat.format(getMessages().metadataMustBeSingle, getPropertyLabel(mp)), mp);
               }

               // AFTER_RECEPTION makes the property mandatory only when atReception is true.
               // NOT_INDIVIDUAL turns off the plain mandatory check and instead checks each parent
               // against its individual flag. Any other condition keeps the value from
               // getMandatory.
               boolean must = mp.getMandatory();
               boolean checkIndividual = false;
               MandatoryCondition mc = mp.getMandatoryWhen();
               if (mc != null)
               {
                  switch (mc)
                  {
                     case AFTER_RECEPTION:
                        must = atReception;
                        break;
                     case NOT_INDIVIDUAL:
                        // individual elementas tikrinamas tėviniame elemente
                        must = false;
                        checkIndividual = true;
                        break;
                  }
               }
               if (must || checkIndividual)
               {
                  // For a nested path, the parents are the elements at the path minus its last
                  // segment, taken from every metadata file. For "a/b/c" the parents are found at
                  // a/b, and the child looked for is "c".
                  if (p.size() > 1)
                  {
                     List<String> pp = p.subList(0, p.size() - 1);
                     String pn = p.get(p.size() - 1);
                     List<Element> parents = new ArrayList<>();
                     for (SignablePackage smdp : container.getEntryStore().getSignables())
                     {
                        parents.addAll(((SignableMetadataBase)((SignableMetadataEntry)smdp).getMetadata())
                                .findElements(pp));
                     }
                     for (UnsignablePackage umdp : container.getEntryStore().getUnsignables())
                     {
                        parents.addAll(((AbstractMetadataContainer)((UnsignableMetadataEntry)umdp).getMetadata())
                                .findElements(pp));
                     }
                     // With no parent element anywhere, only a mandatory property with no elements
                     // at all is reported; NOT_INDIVIDUAL alone reports nothing here.
                     if (parents.isEmpty())
                     {
                        if (must && metadataElements.isEmpty())
                        {
                           rep.addMessage(
                                     MessageFormat.format(getMessages().metadataMustBeSpecified,
                                           getPropertyLabel(mp)), mp);
                        }
                     } else
                     {
                        // Each parent is checked on its own, so a missing child under two parents
                        // produces two messages.
                        for (Element pe : parents)
                        {
                           boolean requiredChild = must;
                           if (checkIndividual)
                           {
                              // A parent with no individual element keeps requiredChild equal to
                              // must, which is false under NOT_INDIVIDUAL, so no child is required
                              // there.
                              Element individual = DomUtils.childElement(pe, "individual");
                              if (individual != null)
                              {
                                 // An individual flag reads "true" only when its first child's
                                 // text is exactly that; any other value, including "false" or
                                 // different case, makes the child required. An individual element
                                 // with no child node also makes the child required.
                                 Node flag = individual.getFirstChild();
                                 requiredChild = flag == null || !"true".equals(flag.getNodeValue());
                              }
                           }
                           // A missing child gets the NOT_INDIVIDUAL message variant when that
                           // condition applies. A present but blank child gets the not-blank
                           // message.
                           if (requiredChild)
                           {
                              Element ce = DomUtils.childElement(pe, pn);
                              if (ce == null)
                              {
                                 rep.addMessage(
                                         MessageFormat.format(checkIndividual ? getMessages().metadataMustBeSpecifiedWhenNotIndividual : getMessages().metadataMustBeSpecified,
                                                 getPropertyLabel(mp)), mp);
                              } else if (isBlank(ce))
                              {
                                 rep.addMessage(MessageFormat.format(getMessages().metadataMustNotBeBlank,
                                        getPropertyLabel(mp)), mp);
                              }
                           }
                        }
                     }
                  } else if (must)
                  {
                     // For a single-segment path there is no parent to look in: the property is
                     // reported missing when no element exists, and otherwise each element is
                     // checked for blank content.
                     if (metadataElements.isEmpty())
                     {
                        rep.addMessage(MessageFormat.format(getMessages().metadataMustBeSpecified,
                              getPropertyLabel(mp)), mp);
                     } else
                     {
                        for (Element ce : metadataElements)
                        {
                           if (isBlank(ce))
                           {
                              rep.addMessage(MessageFormat.format(getMessages().metadataMustNotBeBlank,
                                     getPropertyLabel(mp)), mp);
                           }
                        }
                     }
                  }
               }

               // tikrinam ar pasirasyti metaduomenys yra pasirases
               if (detailed && mp.getMustBeSigned())
               {
                  // Each element must come from a signable file and be covered by a signature
                  // relationship found by the element's id. Elements taken from unsignable files
                  // are reported as needing a signable file.
                  for (Element element : metadataElements)
                  {
                     SignableMetadataEntry ct = propertyToMetadataFile.get(element);
                     if (ct != null)
                     {
                        if (!SignatureList.isSignatureRelationship(ct,
                                MetadataBase.getId2(element), element, null))
                        {
                           rep.addMessage(
                                   MessageFormat.format(getMessages().metadataMustBeSigned, getPropertyLabel(mp)), mp);
                        }
                     } else
                     {
                        rep.addMessage(MessageFormat.format(getMessages().metadataMustBeInSignableFile,
                              getPropertyLabel(mp)), mp);
                     }
                  }
               }
            }
         }
      } catch (IOException ex)
      {
         // Read failures while validating metadata are wrapped unchecked.
         throw new RuntimeException(ex);
      }
      return rep;
   }

   /**
    * Only the first child node is examined. An element with no children, or whose first child is
    * whitespace text, counts as blank. So does one whose first child is another element, since a
    * DOM element's node value is null.
    */
   private static boolean isBlank(Element element)
   {
      Node child = element.getFirstChild();
      return child == null || StringUtils.isBlank(child.getNodeValue());
   }

   /**
    * Falls back to the property's path name when it has no title.
    */
   private static String getPropertyLabel(MetadataProperty prop)
   {
      String title = prop.getTitle();
      return title != null ? title : prop.getName();
   }

   /**
    * Maps each collected entry to its inspection verdict. An entry with no known format gets an
    * "Unknown file format" failure. An entry whose format has no inspector, or whose stream comes
    * back null, gets no entry in the map.
    */
   private Map<PackageItem, Validity> verifyEntries()
   {
      Map<PackageItem, Validity> rep = new HashMap<>();
      Collection<PackageItem> entries = new ArrayList<>();
      entries.addAll(collectEntries());
      for (PackageItem entry : entries)
      {
         FileFormat format = entry.getFormat();
         if (format != null)
         {
            FileFormatInspector inspector = format.getInspector();
            if (inspector == null)
            {
               InspectionResult.failure();
               continue;
            }

            // The stream is cast to SignatureInputStream and always closed quietly after the
            // inspector reads it.
            SignatureInputStream in = (SignatureInputStream) entry.openStream();
            if (in != null)
            {
               try
               {
                  rep.put(entry, inspector.verify(in));
               } catch (IOException ex)
               {
                  // Read failures during inspection are wrapped unchecked.
                  throw new RuntimeException(ex);
               } finally
               {
                  IOUtils.closeQuietly(in);
               }
            }
         } else
         {
            rep.put(entry, InspectionResult.failure("Unknown file format"));
         }
      }
      return rep;
   }

   /**
    * Order: the main document, then each top-level appendix followed by its descendants
    * depth-first, then the attachments. The collection is empty when there is no main document.
    */
   private Collection<DocumentNode> collectEntries()
   {
      Collection<DocumentNode> entries = new ArrayList<>();
      DocumentContainer mainDoc = getDocument();
      if (mainDoc != null)
      {
         entries.add(mainDoc);
         for (Container child : mainDoc.getContainerPackage())
         {
            entries.add(child);
            collectAppendixes(child, entries);
         }
         entries.addAll(mainDoc.getEnvelopePackage());
      }
      return entries;
   }

   /**
    * The recursion ends because the lists were built with the visited-names set, so no appendix
    * name repeats along the tree.
    */
   private void collectAppendixes(Container container, Collection<DocumentNode> entries)
   {
      for (Container child : container.getContainerPackage())
      {
         entries.add(child);
         collectAppendixes(child, entries);
      }
   }

   @Override
   public void save(File file) throws IOException
   {
      // Writes the container's current state to the given file.
      container.writeTo(file);
   }

   @Override
   public void close() throws IOException
   {
      // Closes the container.
      container.close();
   }

   /**
    * Reads the category from the unsignable technical environment metadata and falls back to
    * GE_DOC when that metadata or its category is missing.
    */
   private DocumentCategory getDocumentCategory()
   {
      TechnicalEnvironmentMetadataEntry tmrecp = getUnsignableMetadata().getTechnicalEnvironmentMetadata();
      if (tmrecp != null)
      {
         DocumentCategory dc = tmrecp.getDocumentCategory();
         if (dc != null)
         {
            return dc;
         }
      }
      return DocumentCategory.GE_DOC;
   }

   /**
    * FIles can arrive with incorrect extension or completely missed extension. Try to detect a file format based on
    * the following data:
    * <ol>
    *    <li>Specification - only formats allowed by the specification are kept.
    *    <li>Provided mime-type can narrow the filetype down (some extensions corresponds to multiple formats, for example .xml)
    *    <li>Extension specified in path
    *    <li>Magic bytes of the file
    * </ol>
    *
    * If a single possible result was left based on these informations, it’s good. Otherwise exceptions need to be thrown that match ADOC error codes.
    *
    * @param allowedFormats specification-allowed formats
    * @param data datasource to use by inspectors
    * @param path file path in the container
    * @param extension extension provided with the arriving file
    * @param mediaType mimetype provided with the arriving file
    * @return detected file format
    * @throws SpecificationViolationException
    * @throws IOException
    */
   private static FileFormat resolveFileFormat(Set<FileFormat> allowedFormats, DataSource data, String path,
           String extension, String mediaType)
           throws SpecificationViolationException, IOException
   {

      // filetype determination based on type and extension(s) provided
      Set<FileFormat> formats;
      // With a media type, candidates come from it and are then narrowed by the extension. Without
      // one, the extension alone gives the candidates.
      if (mediaType != null)
      {
         formats = FileFormatFactory.getByMediaType(mediaType);
         formats = FileFormatUtils.filterByExtension(formats, extension);
      } else
      {
         formats = FileFormatFactory.getByExtension(extension);
      }

      if (formats != null)
      { // retain formats based from allowed formats
         // Keeps only candidates derived from the specification's allowed formats.
         formats = FileFormatUtils.filterDerivedFrom(formats, allowedFormats);
      }
      // ILLEGAL_FILE_FORMAT means no allowed format matches the declared type or extension, before
      // the content is even read.
      if (formats == null || formats.isEmpty())
      {
         throw new SpecificationViolationException(
                 ErrorCode.ILLEGAL_FILE_FORMAT, MessageFormat.format(
                         "Format of the file {0} is not within the allowed ones: {1}", path, allowedFormats));
      }
      // The candidate list is saved before detection, so the INVALID_FILE_FORMAT message can name
      // the formats that were tried.
      String possibleFormats = formats.toString();
      // Content detection reads the data through a ContainerInputStream over the data source.
      formats = FileFormatUtils.detectFormats(formats, new ContainerInputStream(data));

      // INVALID_FILE_FORMAT: the type or extension allowed some candidates, but the content
      // matched none of them.
      if (formats.isEmpty())
      {
         throw new SpecificationViolationException(
                 ErrorCode.INVALID_FILE_FORMAT, MessageFormat.format(
                         "Format of the file {0} is not one of these: {1}", path, possibleFormats));
      }
      // UNDETERMINED_FILE_FORMAT: the content still fits more than one candidate, so no single
      // format can be chosen.
      if (formats.size() > 1)
      {
         throw new SpecificationViolationException(
                 ErrorCode.UNDETERMINED_FILE_FORMAT, MessageFormat.format(
                         "Unable to disambiguate between formats of the file {0}: {1}", path, formats));
      }
      return formats.iterator().next();
   }

   /** Create adoc-specific validation context for specification */
   private ValidationPolicy createContext(boolean detailed)
   {
      // The policy carries the specification and the detail flag into ContainerValidator.
      return new ValidationPolicy(specification, detailed);
   }

   private static Message getMessages()
   {
      // Loads the localized messages on every call; this method keeps no cache.
      return LocalizedResources.getBundle(AdocDocumentImpl.class).loadResourceObject(Message.class);
   }
}
