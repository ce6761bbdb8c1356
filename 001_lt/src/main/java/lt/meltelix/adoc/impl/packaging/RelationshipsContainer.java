/*
 * Keeps a relations.xml DOM Document and an in-memory graph of container entries in step, so the
 * relationships can be queried and edited without reading the XML again. Reading a Document walks
 * its SourcePart elements twice. The "/" part goes first and registers the main content, metadata,
 * signatures and content entries. Every other part follows, attaching appendix, attachment,
 * signatures and other links to its source entry and throwing ODFException on combinations it
 * forbids. Each add, rename or remove method changes the model under rootEntry and then writes or
 * deletes the matching SourcePart and Relationship elements. The nested classes hold that model,
 * and their describeTree methods print it while tracking visited entries so a cycle is reported
 * instead of recursing forever.
 */
package lt.meltelix.adoc.impl.packaging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import lt.meltelix.pki.signatures.container.ODFException;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.container.ArchiveEntries.ArchiveEntry;
import lt.meltelix.pki.signatures.xades.creation.SignatureParameters;
import lt.meltelix.pki.signatures.xades.creation.SignatureParameters.DataObjectEntry;
import lt.meltelix.pki.signatures.xades.creation.SignatureParameters.DataObjectType;
import lt.meltelix.pki.signatures.xades.elements.XadesObjectElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**Wrapper for the "relations.xml" DOM Document, with additional helper methods.
 *<p>
 *The Document is changed immediately upon RelationshipsContainer instance method calls, leaving its content synchronized with
 *the corresponding in-memory model represented by the ContainerEntry class, its subclasses and Relationship.
 */
public class RelationshipsContainer {

    /**
     * The live DOM that every mutating method writes into. getDocument hands out this same object,
     * so changes made to it directly are not reflected in rootEntry.
     */
    private Document document;
    /**
     * Root of the model, named "/". Its mainContent, contents, metadata and signatures lists are
     * the registry that getOrCreateContent, addSignatures, collectRelationshipsTo and the remove
     * methods search by name.
     */
    private RootEntry rootEntry;


    /** Reads the relationships model from an existing "relations.xml" Document.
     */
    public RelationshipsContainer(Document doc) throws ODFException {
        document = doc;
        rootEntry = new RootEntry();
        Element rootElem = doc.getDocumentElement();
        // Only the local name is compared, so the root's namespace is not checked. Any other root
        // name is reported as an invalid required entry for relations.xml, with the root-element
        // error nested inside it.
        if (!rootElem.getLocalName().equals("Relationships")) {
            ErrorItem ei = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ROOT_ELEM);
            throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei, new Object[]{"relations.xml"}));
        }
        
        // The same list feeds both passes below, so SourcePart children are gathered from the root
        // once.
        List<Element> sourcePartElems = getChildElements(rootElem, "SourcePart");
        
        // 1. Read the Relationship elements defined inside the SourcePart for '/'
        for(Element sourcePartElem : sourcePartElems) {
            // Only the first SourcePart whose full-path is exactly "/" is read, because the loop
            // breaks after it. The second pass skips every "/" part, so relationships in any
            // further "/" part are not loaded.
            if (!"/".equals(sourcePartElem.getAttribute("full-path")))
                continue;
            
            List<Element> relElems = getChildElements(sourcePartElem, "Relationship");
            for(Element relElem : relElems) {
                String entryFullPath = relElem.getAttribute("full-path");
                String type = relElem.getAttribute("type");
                // parseRelationship returns a Relationship carrying only the type and any Element
                // ref IDs. Source and destination are filled in by setEndpoints once the branch
                // below has decided what kind of entry the full-path names.
                Relationship newRel = parseRelationship(relElem, type);
                if ("http://www.lorledor.lt/adoc/2008/relationships/content/main".equals(type)) {
                    // A second main relationship from "/" is rejected, so at most one main content
                    // entry exists after parsing.
                    if (rootEntry.mainContent == null) {
                        rootEntry.mainContent = new MainContentEntry(entryFullPath);
                        newRel.setEndpoints(rootEntry, rootEntry.mainContent);
                        rootEntry.addRelationship(newRel);
                    }
                    else {
                        ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_DUPLICATED_RELATIONSHIP, 
                                "http://www.lorledor.lt/adoc/2008/relationships/content/main");
                        throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei, new Object[]{"relations.xml"}));
                    }
                }
                else if ("http://www.lorledor.lt/adoc/2008/relationships/metadata/signable".equals(type)) {
                    // Signable and unsignable metadata are both kept in rootEntry.metadata, and
                    // only the isSignable flag tells them apart.
                    MetadataEntry2 metaEntry = MetadataEntry2.createSignable(entryFullPath);
                    newRel.setEndpoints(rootEntry, metaEntry);
                    rootEntry.addRelationship(newRel);
                    rootEntry.metadata.add(metaEntry);
                }
                else if ("http://www.lorledor.lt/adoc/2008/relationships/metadata/unsignable".equals(type)) {
                    MetadataEntry2 metaEntry = MetadataEntry2.createUnsignable(entryFullPath);
                    newRel.setEndpoints(rootEntry, metaEntry);
                    rootEntry.addRelationship(newRel);
                    rootEntry.metadata.add(metaEntry);
                }
                else if ("http://www.lorledor.lt/adoc/2008/relationships/signatures".equals(type)) {
                    // Registering the signatures entry here is what lets the second pass find it.
                    // getSignaturesEntry only looks in rootEntry.signatures and throws for a name
                    // not declared from "/".
                    SignatureEntry sigEntry = new SignatureEntry(entryFullPath);
                    newRel.setEndpoints(rootEntry, sigEntry);
                    rootEntry.addRelationship(newRel);
                    rootEntry.signatures.add(sigEntry);
                }
                else if ("http://www.lorledor.lt/adoc/2008/relationships/content/appendix".equals(type)) {
                    // Appendix and attachment entries declared from "/" enter rootEntry.contents
                    // with their kind already set, so the final check accepts them even if no
                    // other SourcePart points to them.
                    ContentEntry contEntry = ContentEntry.createAppendix(entryFullPath);
                    newRel.setEndpoints(rootEntry, contEntry);
                    rootEntry.addRelationship(newRel);
                    rootEntry.contents.add(contEntry);
                }
                else if ("http://www.lorledor.lt/adoc/2008/relationships/content/attachment".equals(type)) {
                    ContentEntry contEntry = ContentEntry.createAttachment(entryFullPath);
                    newRel.setEndpoints(rootEntry, contEntry);
                    rootEntry.addRelationship(newRel);
                    rootEntry.contents.add(contEntry);
                }
                else {
                    // An entry reached through an unrecognised type is linked only as this
                    // relationship's destination. It is placed in none of rootEntry's lists, so
                    // name lookups and getAllEntries do not include it.
                    ContainerEntry contEntry = new ContainerEntry(entryFullPath);
                    newRel.setEndpoints(rootEntry, contEntry);
                    rootEntry.addRelationship(newRel);
                }
            }
            
            break;
        }
        
        
        // 2. Read every other SourcePart: its entry is the main content, a metadata entry,
        //    a signatures entry or else a content entry.
        for(Element sourcePartElem : sourcePartElems) {
            // This pass depends on the first. Whether a SourcePart is main content, metadata or a
            // signatures entry is decided only by matching its full-path against entries the "/"
            // part registered.
            String entryFullPath = sourcePartElem.getAttribute("full-path");
            if ("/".equals(entryFullPath)) // already completely read from above
                continue;
            
            // Check known correlations
            boolean isCorrelated = false;
            ContentEntry contEntry = null;
            MetadataEntry2 metaEntry = null;
            SignatureEntry sigEntry = null;
            boolean isMain = false;
            boolean isMetadata = false;
            boolean isSignedEntry = false;

            // Main content wins outright. Otherwise both the metadata and signatures lists are
            // searched, and if a name appears in both, the isMetadata branches below are taken
            // because they are tested before isSignedEntry.
            if (rootEntry.mainContent != null && rootEntry.mainContent.hasName(entryFullPath)) {
                isMain = true;
            }
            else {
                for (MetadataEntry2 me : rootEntry.metadata)
                    if (me.hasName(entryFullPath)) {
                        metaEntry = me;
                        isMetadata = true;
                        break;
                    }
                for (SignatureEntry se : rootEntry.signatures)
                    if (se.hasName(entryFullPath)) {
                        sigEntry = se;
                        isSignedEntry = true;
                        break;
                    }
            }

            if (isMain || isMetadata || isSignedEntry)
                isCorrelated = true;
            // A SourcePart matching none of those becomes a content entry. One already declared as
            // appendix or attachment is reused; otherwise a new one with neither kind is created,
            // and it must gain a kind later or the final check throws.
            if (!isCorrelated)
                contEntry = getOrCreateContent(entryFullPath);
            
            List<Element> relElems = getChildElements(sourcePartElem, "Relationship");
            for(Element relElem : relElems) {
                String destEntryFullPath = relElem.getAttribute("full-path");
                String type = relElem.getAttribute("type");
                Relationship newRel = parseRelationship(relElem, type);
                if ("http://www.lorledor.lt/adoc/2008/relationships/content/appendix".equals(type)) {
                    // The destination is looked up or created, and switched to appendix if needed,
                    // before the source kind is checked. When the source is metadata or a
                    // signatures entry, the exception that follows aborts the whole constructor
                    // anyway.
                    ContentEntry appendixEntry = getOrCreateAppendix(destEntryFullPath);
                    if (isMain) {
                        newRel.setEndpoints(rootEntry.mainContent, appendixEntry);
                        rootEntry.mainContent.addRelationship(newRel);
                        rootEntry.mainContent.addAppendix(appendixEntry);
                    }
                    else if (isMetadata) {
                        ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILLEGAL_RELATIONSHIP, type, entryFullPath);
                        throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei, new Object[]{"relations.xml"}));
                    }
                    else if (isSignedEntry) {
                        ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILLEGAL_RELATIONSHIP, type, entryFullPath);
                        throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei, new Object[]{"relations.xml"}));
                    }
                    else {
                        // For a content source, addChild throws if that source is an attachment,
                        // so only appendixes or content not yet given a kind can hold appendixes.
                        // If such kind-less content is later named as an attachment, setKind
                        // refuses because it has children. The destination passes its own check
                        // because getOrCreateAppendix has just cleared its attachment flag.
                        newRel.setEndpoints(contEntry, appendixEntry);
                        contEntry.addRelationship(newRel);
                        contEntry.addChild(appendixEntry);
                    }
                }
                else if ("http://www.lorledor.lt/adoc/2008/relationships/content/attachment".equals(type)) {// only the main content may have attachments
                    // The attachment destination is created or reused before the source is
                    // checked. getOrCreateAttachment itself throws if that entry already has
                    // appendix children.
                    ContentEntry attachmentEntry = getOrCreateAttachment(destEntryFullPath);
                    if (isMain) {
                        newRel.setEndpoints(rootEntry.mainContent, attachmentEntry);
                        rootEntry.mainContent.addRelationship(newRel);
                        rootEntry.mainContent.addAttachment(attachmentEntry);
                    }
                    else if (isMetadata) {
                        ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILLEGAL_RELATIONSHIP, type, entryFullPath);
                        throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei, new Object[]{"relations.xml"}));
                    }
                    else if (isSignedEntry) {
                        ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILLEGAL_RELATIONSHIP, type, entryFullPath);
                        throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei, new Object[]{"relations.xml"}));
                    }
                    else {
                        ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILLEGAL_RELATIONSHIP, type, entryFullPath);
                        throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei, new Object[]{"relations.xml"}));
                    }
                }
                else if ("http://www.lorledor.lt/adoc/2008/relationships/signatures".equals(type)) {
                    // Unlike content destinations, a signatures destination is never created here.
                    // In every branch the signature is added to the source's signatures list,
                    // which ContainerEntry.removeRelationship later prunes.
                    SignatureEntry sigEntry2 = getSignaturesEntry(destEntryFullPath);
                    if (isMain) {
                        newRel.setEndpoints(rootEntry.mainContent, sigEntry2);
                        rootEntry.mainContent.addSignature(sigEntry2);
                        rootEntry.mainContent.addRelationship(newRel);
                    }
                    else if (isMetadata) {
                        newRel.setEndpoints(metaEntry, sigEntry2);
                        metaEntry.addRelationship(newRel);
                        metaEntry.addSignature(sigEntry2);
                    }
                    else if (isSignedEntry) {
                        newRel.setEndpoints(sigEntry, sigEntry2);
                        sigEntry.addRelationship(newRel);
                        sigEntry.addSignature(sigEntry2);
                    }
                    else {
                        newRel.setEndpoints(contEntry, sigEntry2);
                        contEntry.addRelationship(newRel);
                        contEntry.addSignature(sigEntry2);
                    }
                }
                else if ("http://www.lorledor.lt/adoc/2008/relationships/content/main".equals(type)) {
                    // The main, signable and unsignable metadata types are legal only inside the
                    // "/" SourcePart; any other SourcePart carrying one makes the whole file
                    // invalid.
                    ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILLEGAL_RELATIONSHIP, type, entryFullPath);
                    throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei, new Object[]{"relations.xml"}));
                }
                else if ("http://www.lorledor.lt/adoc/2008/relationships/metadata/signable".equals(type)) {
                    ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILLEGAL_RELATIONSHIP, type, entryFullPath);
                    throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei, new Object[]{"relations.xml"}));
                }
                else if ("http://www.lorledor.lt/adoc/2008/relationships/metadata/unsignable".equals(type)) {
                    ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILLEGAL_RELATIONSHIP, type, entryFullPath);
                    throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei, new Object[]{"relations.xml"}));
                }
                else { // other relationship types
                    // As in the first pass, the destination of an unknown type is a fresh entry
                    // tied only to this relationship and kept in no list. Two such relationships
                    // to the same path therefore yield two separate objects.
                    ContainerEntry otherEntry = new ContainerEntry(destEntryFullPath);
                    if (isMain) {
                        newRel.setEndpoints(rootEntry.mainContent, otherEntry);
                        rootEntry.mainContent.addRelationship(newRel);
                    }
                    else if (isMetadata) {
                        newRel.setEndpoints(metaEntry, otherEntry);
                        metaEntry.addRelationship(newRel);
                    }
                    else if (isSignedEntry) {
                        newRel.setEndpoints(sigEntry, otherEntry);
                        sigEntry.addRelationship(newRel);
                    }
                    else {
                        newRel.setEndpoints(contEntry, otherEntry);
                        contEntry.addRelationship(newRel);
                    }
                }
            }
        }
        
        // Every content entry must be an appendix or an attachment
        for (ContentEntry contEntry : rootEntry.contents) {
            if (!contEntry.isAppendix && !contEntry.isAttachment) {
                ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILLEGAL_CONTENT_ENTRY, 
                        contEntry.getName());
                throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei, new Object[]{"relations.xml"}));
            }
        }
    }

    
    /** Constructor for a new empty relations.xml structure, 
     * when relations.xml will be created in a new Adoc container.
     * Document will contain only the Relationships root 
     * (SourcePart elements will be added dynamically),
     * the root entry will have no elements.
     */
    RelationshipsContainer() {
        // The namespace given here is the same one createRelationshipElement,
        // getOrCreateSourcePart and addSignatureRelationships use for the elements they add. No
        // reading or validation runs on this path.
        Document doc = DomUtils.createDocument3("http://www.lorledor.lt/adoc/2008/relationships", 
                "Relationships");
        
        document = doc;
        rootEntry = new RootEntry();
    }
    

    
    /**
     * Returns the live Document, not a copy, so a caller serialising it sees every change made so
     * far.
     */
    public Document getDocument() {
        return document;
    }
    
    /**
     * The returned root is the same object this container keeps mutating.
     */
    RootEntry getRootEntry() {
        return rootEntry;
    }
    

    
    /**
     * The model link from "/" to the new entry is made first. Then a Relationship of type main is
     * appended under the "/" SourcePart, which is created if absent. A second call fails with
     * CONTAINER_UPDATE_FAILED, not the invalid-entry error the reading constructor raises, and
     * changes nothing.
     */
    void addMainContent(String mainEntryName) throws ODFException {
        if (rootEntry.mainContent == null) {
            MainContentEntry mainC = new MainContentEntry(mainEntryName);
            Relationship r = new Relationship(rootEntry, mainC, 
                    "http://www.lorledor.lt/adoc/2008/relationships/content/main");
            rootEntry.addRelationship(r);
            rootEntry.mainContent = mainC;
            addMainRelationship(mainEntryName);
        }
        else {
            ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_DUPLICATED_RELATIONSHIP, 
                    "http://www.lorledor.lt/adoc/2008/relationships/content/main");
            throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_UPDATE_FAILED, ei, new Object[0]));
        }
    }
    
    
    /**
     * The destination must be the main content or an existing content entry flagged as appendix;
     * an attachment or kind-less content cannot take an appendix here. The new entry is built
     * first but registered only once the destination is found, so a failed call changes neither
     * model nor Document. Example: addAppendix("a.pdf", "main.xml") with main.xml as main content
     * adds Relationship full-path="a.pdf" of type appendix under SourcePart full-path="main.xml".
     */
    ContentEntry addAppendix(String appendixEntryName, String destinationEntryName) throws ODFException {
        ContentEntry appendixC = ContentEntry.createAppendix(appendixEntryName);
        if (rootEntry.mainContent != null && rootEntry.mainContent.hasName(destinationEntryName)) {
            Relationship r = new Relationship(rootEntry.mainContent, appendixC, 
                    "http://www.lorledor.lt/adoc/2008/relationships/content/appendix");
            rootEntry.mainContent.addRelationship(r);
            rootEntry.mainContent.addAppendix(appendixC);
            rootEntry.contents.add(appendixC);
        }
        else {
            boolean isFound = false;
            for (ContentEntry contEntry : rootEntry.contents) {
                if (contEntry.isAppendix() && contEntry.hasName(destinationEntryName)) {
                    Relationship r = new Relationship(contEntry, appendixC, 
                            "http://www.lorledor.lt/adoc/2008/relationships/content/appendix");
                    contEntry.addRelationship(r);
                    // addChild passes here: the destination has its appendix flag set, and setKind
                    // and the factories never leave both flags true, while the new entry came from
                    // createAppendix.
                    contEntry.addChild(appendixC);
                    rootEntry.contents.add(appendixC);
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_NONEXISTING_SOURCEPART, destinationEntryName);
                throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_UPDATE_FAILED, ei, new Object[0]));
            }
        }
        // The Document is written only after the model update succeeded, under the SourcePart
        // named after the destination.
        addAppendixRelationship(destinationEntryName, appendixEntryName);
        return appendixC;
    }
    
    
    /**
     * Attachments can only hang off the main content, so without one the call fails before
     * anything is created. The Relationship element goes under the SourcePart named after the main
     * content's current name.
     */
    ContentEntry addAttachment(String attachmentEntryName) throws ODFException {
        if (rootEntry.mainContent == null) {
            ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_NO_REQUIRED_RELATIONSHIP, 
                    "http://www.lorledor.lt/adoc/2008/relationships/content/main", "/" );
            throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_UPDATE_FAILED, ei, new Object[0]));
        }
        ContentEntry attachmentC = ContentEntry.createAttachment(attachmentEntryName);
        Relationship r = new Relationship(rootEntry.mainContent, attachmentC, 
                "http://www.lorledor.lt/adoc/2008/relationships/content/attachment");
        rootEntry.mainContent.addRelationship(r);
        rootEntry.mainContent.addAttachment(attachmentC);
        rootEntry.contents.add(attachmentC);
        addAttachmentRelationship(rootEntry.mainContent.getName(), attachmentEntryName);
        return attachmentC;
    }

    
    /**
     * Signable and unsignable metadata are both linked from "/" and stored in rootEntry.metadata.
     * This method and addSignableMetadata differ only in the factory used and the relationship
     * type written.
     */
    MetadataEntry2 addUnsignableMetadata(String metadataName) throws ODFException {
        MetadataEntry2 metaEntry = MetadataEntry2.createUnsignable(metadataName);
        Relationship r = new Relationship(rootEntry, metaEntry, 
                "http://www.lorledor.lt/adoc/2008/relationships/metadata/unsignable");
        rootEntry.addRelationship(r);
        rootEntry.metadata.add(metaEntry);
        addUnsignableRelationship(metadataName);
        return metaEntry;
    }
    
    
    MetadataEntry2 addSignableMetadata(String metadataName) throws ODFException {
        MetadataEntry2 metaEntry = MetadataEntry2.createSignable(metadataName);
        Relationship r = new Relationship(rootEntry, metaEntry, 
                "http://www.lorledor.lt/adoc/2008/relationships/metadata/signable");
        rootEntry.addRelationship(r);
        rootEntry.metadata.add(metaEntry);
        addSignableRelationship(metadataName);
        return metaEntry;
    }
    
    
    /**
     * Each data object is resolved to an already registered entry before anything is linked.
     * XML_ELEMENT objects are looked up only among metadata and SIGNATURE objects only among
     * signatures entries. Any other type is searched in main content, metadata, contents and
     * signatures in that order, and the first name match wins. An unresolved name throws with
     * model and Document untouched. The signature itself is named by params.getId().
     */
    void addSignatures(SignatureParameters params) throws ODFException {
        // Built before validation but not registered until every data object has resolved.
        SignatureEntry sigEntry = new SignatureEntry(params.getId());
        Relationship r = new Relationship(rootEntry, sigEntry, 
                "http://www.lorledor.lt/adoc/2008/relationships/signatures");
        List<Relationship> dataRelationships = new ArrayList<Relationship>();
        Collection<DataObjectEntry> dataObjectEntries = params.getDataObjects();
        for (DataObjectEntry dEntry : dataObjectEntries) {
            String dEntryName = dEntry.getName();
            ContainerEntry contEntry = null;
            if (dEntry.getType() == DataObjectType.XML_ELEMENT) {
                for (MetadataEntry2 me : rootEntry.metadata)
                    if (me.hasName(dEntryName)) {
                        contEntry = me;
                        break;
                    }
                if (contEntry == null) {
                    ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_NO_TOBESIGNED_ENTRY, 
                            dEntryName, "http://www.lorledor.lt/adoc/2008/relationships/metadata/signable (http://www.lorledor.lt/adoc/2008/relationships/metadata/unsignable)");
                    throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_UPDATE_FAILED, ei, new Object[0]));
                }
            }
            else if (dEntry.getType() == DataObjectType.SIGNATURE) {
                for (SignatureEntry se : rootEntry.signatures)
                    if (se.hasName(dEntryName)) {
                        contEntry = se;
                        break;
                    }
                if (contEntry == null) {
                    ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_NO_TOBESIGNED_ENTRY, 
                            dEntryName, "http://www.lorledor.lt/adoc/2008/relationships/signatures");
                    throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_UPDATE_FAILED, ei, new Object[0]));
                }
            }
            else { // other data objects: look up the entry among all known entries
                if (rootEntry.mainContent != null && rootEntry.mainContent.hasName(dEntryName)) {
                    contEntry = rootEntry.mainContent;
                }
                if (contEntry == null) {
                    for (MetadataEntry2 me : rootEntry.metadata)
                        if (me.hasName(dEntryName)) {
                            contEntry = me;
                            break;
                        }
                }
                if (contEntry == null) {
                    for (ContentEntry ce : rootEntry.contents)
                        if (ce.hasName(dEntryName)) {
                            contEntry = ce;
                            break;
                        }
                }
                if (contEntry == null) {
                    for (SignatureEntry se : rootEntry.signatures)
                        if (se.hasName(dEntryName)) {
                            contEntry = se;
                            break;
                        }
                }
                if (contEntry == null) {
                    ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_NO_TOBESIGNED_ENTRY, dEntryName);
                    throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_UPDATE_FAILED, ei, new Object[0]));
                }
            }
            Relationship re = new Relationship(contEntry, sigEntry, 
                    "http://www.lorledor.lt/adoc/2008/relationships/signatures");
            // Only XML_ELEMENT links carry ref IDs, stored as source ref IDs.
            // addSignatureRelationships writes them as Element children with
            // in-source-part="true", which parseRelationship reads back into the same list.
            if (dEntry.getType() == DataObjectType.XML_ELEMENT)
                re.setSourceRefIds(dEntry.getXmlElementIds());
            dataRelationships.add(re);
        }
        // Linking waits until here, so a failure on, say, the third data object does not leave the
        // first two pointing at an unregistered signature. Each source records both the
        // relationship and the signature in its signatures list.
        rootEntry.addRelationship(r);
        rootEntry.signatures.add(sigEntry);
        for (Relationship re : dataRelationships) {
            re.getSource().addRelationship(re);
            re.getSource().addSignature(sigEntry);
        }
        // Called last, so the Document gains the "/" link and the per-object links only once the
        // model holds them all.
        addSignatureRelationships(params);
    }

    
    /**
     * setName comes from the entry's base class. Model relationships hold entry objects rather
     * than names, so only the Document needs rewriting, which renameReferences does by exact
     * string match on the old name.
     */
    void renameEntry(ContainerEntry contEntry, String newEntryName) throws ODFException {
        String oldEntryName = contEntry.getName();
        contEntry.setName(newEntryName);
        renameReferences(oldEntryName, newEntryName);
    }
    
    
    /**
     * Collects the "/" main link, any other link pointing at the main content and the main
     * content's own outgoing links, and removes each from model and Document. The appendix and
     * attachment entries themselves stay in rootEntry.contents; only the links to them go. Returns
     * false and changes nothing when there is no main content.
     */
    boolean removeMainContent() throws ODFException {
        boolean isRemoved = false;
        if (rootEntry.mainContent != null) {
            isRemoved = true;
            Set<Relationship> relationships = collectRelationshipsTo(rootEntry.mainContent.getName());
            relationships.addAll(rootEntry.mainContent.getRelationships());
            for (Relationship relationship : relationships)
                removeRelationship(relationship);
            rootEntry.mainContent = null;
        }
        return isRemoved;
    }
    

    /**
     * Gathers every relationship pointing at the name plus those the content entry owns, then
     * removes them from model and Document. If several content entries share the name, the
     * relationships of all are gathered, but only the last match is taken out of
     * rootEntry.contents here. Returns false and changes nothing when no content entry has the
     * name.
     */
    boolean removeContentEntry(String contEntryName) throws ODFException {
        boolean isRemoved = false;

        Set<Relationship> relationships = collectRelationshipsTo(contEntryName);
        ContentEntry contForRemoval = null;
        for (ContentEntry contEntry : rootEntry.contents) {
            if (contEntry.hasName(contEntryName)) {
                isRemoved = true;
                contForRemoval = contEntry;
                relationships.addAll(contEntry.getRelationships());
            }
        }
        if (isRemoved) {
            rootEntry.contents.remove(contForRemoval);
            for (Relationship relationship : relationships)
                removeRelationship(relationship);
        }
        return isRemoved;
    }

    
    /**
     * Same pattern as removeContentEntry, applied to metadata. Incoming links, including the
     * signable or unsignable one from "/", and the entry's own signature links are removed from
     * model and Document.
     */
    boolean removeMetadataEntry(String contEntryName) throws ODFException {
        boolean isRemoved = false;

        Set<Relationship> relationships = collectRelationshipsTo(contEntryName);
        MetadataEntry2 contForRemoval = null;
        for (MetadataEntry2 contEntry : rootEntry.metadata) {
            if (contEntry.hasName(contEntryName)) {
                isRemoved = true;
                contForRemoval = contEntry;
                relationships.addAll(contEntry.getRelationships());
            }
        }
        if (isRemoved) {
            rootEntry.metadata.remove(contForRemoval);
            for (Relationship relationship : relationships)
                removeRelationship(relationship);
        }
        return isRemoved;
    }

    
    /**
     * For a signatures entry, the incoming links are the "/" declaration plus one link from each
     * signed entry. Removing those also drops the signature from each source's signatures list
     * through ContainerEntry.removeRelationship. Its own links, which point to the signatures that
     * sign it, are removed too.
     */
    boolean removeSignatures(String contEntryName) throws ODFException {
        boolean isRemoved = false;

        Set<Relationship> relationships = collectRelationshipsTo(contEntryName);
        SignatureEntry contForRemoval = null;
        for (SignatureEntry contEntry : rootEntry.signatures) {
            if (contEntry.hasName(contEntryName)) {
                isRemoved = true;
                contForRemoval = contEntry;
                relationships.addAll(contEntry.getRelationships());
            }
        }
        if (isRemoved) {
            rootEntry.signatures.remove(contForRemoval);
            for (Relationship relationship : relationships)
                removeRelationship(relationship);
        }
        return isRemoved;
    }

    
    /**
     * The Document element is removed only when the source reported a model change. It is then
     * located by the source's name as SourcePart, the destination's name and the type, all read
     * from the entries at this moment.
     */
    boolean removeRelationship(Relationship relationship) throws ODFException {
        boolean isRemoved = relationship.getSource().removeRelationship(relationship);
        if (isRemoved)
            removeRelationshipElement(relationship);
        return isRemoved;
    }
    
    
    /**
     * createRelationshipElement takes the SourcePart name first and the Relationship's full-path
     * second. These helpers therefore pass the model's source first, "/" for links from the root,
     * and its destination second.
     */
    private void addMainRelationship(String mainEntryName) throws ODFException {
        createRelationshipElement("/", mainEntryName, 
                "http://www.lorledor.lt/adoc/2008/relationships/content/main");
    }
    
    private void addAppendixRelationship(String destinationEntryName, String appendixEntryName) throws ODFException {
        createRelationshipElement(destinationEntryName, appendixEntryName, 
                "http://www.lorledor.lt/adoc/2008/relationships/content/appendix");
    }
    
    private void addAttachmentRelationship(String destinationEntryName, String attachmentEntryName) throws ODFException {
        createRelationshipElement(destinationEntryName, attachmentEntryName, 
                "http://www.lorledor.lt/adoc/2008/relationships/content/attachment");
    }
    
    private void addUnsignableRelationship(String metadataEntryName) throws ODFException {
        createRelationshipElement("/", metadataEntryName, 
                "http://www.lorledor.lt/adoc/2008/relationships/metadata/unsignable");
    }
    
    private void addSignableRelationship(String metadataEntryName) throws ODFException {
        createRelationshipElement("/", metadataEntryName, 
                "http://www.lorledor.lt/adoc/2008/relationships/metadata/signable");
    }
    

    /**
     * Writes the "/" declaration first, then one Relationship per data object under a SourcePart
     * named after that object, each pointing at sigId. XML_ELEMENT objects also get one Element
     * child per ID.
     */
    private void addSignatureRelationships(SignatureParameters params) throws ODFException {
        String sigId = params.getId();
        createRelationshipElement("/", sigId, 
                "http://www.lorledor.lt/adoc/2008/relationships/signatures");
        
        Collection<DataObjectEntry> dataObjectEntries = params.getDataObjects();
        for (DataObjectEntry dEntry : dataObjectEntries) {
            String dEntryName = dEntry.getName();
            Element relationshipElem = createRelationshipElement(dEntryName, sigId, 
                    "http://www.lorledor.lt/adoc/2008/relationships/signatures");
            if (dEntry.getType() == DataObjectType.XML_ELEMENT) {
                List<String> sourceElemIds = dEntry.getXmlElementIds();
                for (String sourceElemId : sourceElemIds) {
                    Element elementElem = XadesObjectElement.createElement(document, 
                            "http://www.lorledor.lt/adoc/2008/relationships", "Element", 
                            relationshipElem);
                    // in-source-part is always "true" here, so parseRelationship files these IDs
                    // as source ref IDs. Destination ref IDs arise only from files that are read
                    // in.
                    elementElem.setAttributeNS(null, "in-source-part", Boolean.toString(true));
                    elementElem.setAttributeNS(null, "ref-id", sourceElemId);
                    DomUtils.appendIndented(relationshipElem, elementElem, 3);
                }
            }
        }
    }
    
    
    /**
     * The SourcePart is found or appended through getOrCreateSourcePart. The Relationship is
     * always appended, even when an identical one already sits under that SourcePart. The element
     * is returned so addSignatureRelationships can add Element children to it.
     */
    private Element createRelationshipElement(String destinationEntryName, String sourceEntryName, 
            String type) throws ODFException {
        Element rootElem = document.getDocumentElement();
        Element sourcePartElem = getOrCreateSourcePart(rootElem, destinationEntryName);
        Element relationshipElem = XadesObjectElement.createElement(document, 
                "http://www.lorledor.lt/adoc/2008/relationships", "Relationship", 
                sourcePartElem);
        relationshipElem.setAttributeNS(null, "full-path", sourceEntryName);
        relationshipElem.setAttributeNS(null, "type", type);
        DomUtils.appendIndented(sourcePartElem, relationshipElem, 2);
        return relationshipElem;
    }

    
    /**
     * Both attributes are rewritten in one walk. Example: renaming "a.pdf" to "b.pdf" updates
     * SourcePart full-path="a.pdf" and every Relationship full-path="a.pdf" under any SourcePart.
     */
    private void renameReferences(String oldEntryName, String newEntryName) throws ODFException {
        Element rootElem = document.getDocumentElement();
        
        List<Element> sourcePartElems = getChildElements(rootElem, "SourcePart");
        for(Element sourcePartElem : sourcePartElems) {
            String sourceName = sourcePartElem.getAttribute("full-path");
            if (sourceName.equals(oldEntryName))
                sourcePartElem.setAttributeNS(null, "full-path", newEntryName);
            
            List<Element> relElems = getChildElements(sourcePartElem, "Relationship");
            for(Element relElem : relElems) {
                String sourceEntry = relElem.getAttribute("full-path");
                if (sourceEntry.equals(oldEntryName))
                    relElem.setAttributeNS(null, "full-path", newEntryName);
            }
        } 
    }
    
    
    private boolean removeRelationshipElement(Relationship relationship) throws ODFException {
        return removeRelationshipElementByPath(relationship.getSource().getName(), 
                relationship.getDestination().getName(), relationship.getType());
    }
    
    
    /**
     * Only the first SourcePart with the source name that holds a Relationship of that full-path
     * and type is edited, and only its first such Relationship is removed. The text node just
     * before each removed element is removed with it. When the removed Relationship was the
     * SourcePart's only one, the emptied SourcePart is dropped as well. Returns whether an element
     * was found.
     */
    private boolean removeRelationshipElementByPath(String sourceEntryName, String destinationEntryName, 
            String type) throws ODFException {
        boolean isRemoved = false;

        Element rootElem = document.getDocumentElement();
        List<Element> sourcePartElems = getChildElements(rootElem, "SourcePart");
        Element sourcePartWithEmptyRelationship = null;
        for(Element sourcePartElem : sourcePartElems) {
            String sourceName = sourcePartElem.getAttribute("full-path");
            if (sourceName.equals(sourceEntryName)) {
                Element relationshipForDeletion = null;
                List<Element> relElems = getChildElements(sourcePartElem, "Relationship");
                // Counted before removal, so 1 means the SourcePart is left with no Relationship
                // child. Other child kinds are not counted.
                int relElemsCount = relElems.size();
                for(Element relElem : relElems) {
                    String toEntry = relElem.getAttribute("full-path");
                    String toEntryRelType = relElem.getAttribute("type");
                    if (destinationEntryName.equals(toEntry) && type.equals(toEntryRelType)) {
                        relationshipForDeletion = relElem;
                        break;
                    }
                }
                if (relationshipForDeletion != null) {
                    Node sibling = relationshipForDeletion.getPreviousSibling();
                    sourcePartElem.removeChild(relationshipForDeletion);
                    if (sibling != null && sibling.getNodeType() == Node.TEXT_NODE) // indentation text before the element
                        sourcePartElem.removeChild(sibling);
                    isRemoved = true;
                    if (relElemsCount == 1) // removed last Relationship element
                        sourcePartWithEmptyRelationship = sourcePartElem;
                    break;
                }
            }
        }
        if (sourcePartWithEmptyRelationship != null) {
            Node sibling = sourcePartWithEmptyRelationship.getPreviousSibling();
            rootElem.removeChild(sourcePartWithEmptyRelationship);
            if (sibling != null && sibling.getNodeType() == Node.TEXT_NODE) // indentation text before the element
                rootElem.removeChild(sibling);

        }
        return isRemoved;
    }
    
    
    /**
     * Matching is by exact full-path. A new SourcePart is appended at the end of the root, so the
     * order of SourcePart elements follows when each was first needed.
     */
    private Element getOrCreateSourcePart(Element rootElem, String destinationEntryName) throws ODFException {
        Element destinationSourcePartElem = null;
        
        List<Element> sourcePartElems = getChildElements(rootElem, "SourcePart");
        for(Element sourcePartElem : sourcePartElems) {
            String sourceName = sourcePartElem.getAttribute("full-path");
            if (sourceName.equals(destinationEntryName)) {
                destinationSourcePartElem = sourcePartElem;
                break;
            }
        }
        if (destinationSourcePartElem == null) { // such SourcePart was not found - create and add new element for it
            Element sourcePartElem = XadesObjectElement.createElement(document, 
                    "http://www.lorledor.lt/adoc/2008/relationships", "SourcePart", 
                    rootElem);
            sourcePartElem.setAttributeNS(null, "full-path", destinationEntryName);
            DomUtils.appendIndented(rootElem, sourcePartElem, 1);
            destinationSourcePartElem = sourcePartElem;
        }
        return destinationSourcePartElem;
    }

    
    /**
     * Reuses any content entry with the name whatever its kind, so a path declared from "/" as
     * appendix or attachment keeps that kind when its own SourcePart is read.
     */
    private ContentEntry getOrCreateContent(String contentEntryName) throws ODFException {
        ContentEntry resultEntry = null;
        // Seek for an existing content entry
        for (ContentEntry contEntry : rootEntry.contents) {
            if (contEntry.hasName(contentEntryName)) {
                resultEntry = contEntry;
                break;
            }
        }
        if (resultEntry != null)
            return resultEntry;
        
        // Else create new ContentEntry
        resultEntry = ContentEntry.createContent(contentEntryName);
        rootEntry.contents.add(resultEntry);
        return resultEntry;
    }
    
    /**
     * setKind(true, false) also clears any attachment flag, so the existing object is reused and
     * no second entry with the same name is created.
     */
    private ContentEntry getOrCreateAppendix(String appendixEntryName) throws ODFException {
        ContentEntry resultEntry = null;
        // Seek for an existing content entry
        for (ContentEntry contEntry : rootEntry.contents) {
            if (contEntry.hasName(appendixEntryName)) {
                resultEntry = contEntry;
                break;
            }
        }
        if (resultEntry != null) {
            // Make it an appendix
            if (!resultEntry.isAppendix)
                resultEntry.setKind(true, false);
            return resultEntry;
        }
        // Else create new ContentEntry
        resultEntry = ContentEntry.createAppendix(appendixEntryName);
        rootEntry.contents.add(resultEntry);
        return resultEntry;
    }
    
    /**
     * Switching to attachment goes through setKind, which throws when the entry already has
     * appendix children. A new entry is created only when no content entry has the name.
     */
    private ContentEntry getOrCreateAttachment(String attachmentEntryName) throws ODFException {
        ContentEntry resultEntry = null;
        // Seek for an existing content entry
        for (ContentEntry contEntry : rootEntry.contents) {
            if (contEntry.hasName(attachmentEntryName)) {
                resultEntry = contEntry;
                break;
            }
        }
        if (resultEntry != null) {
            // Make it an attachment
            if (!resultEntry.isAttachment)
                resultEntry.setKind(false, true);
            return resultEntry;
        }
        // Else create new ContentEntry
        resultEntry = ContentEntry.createAttachment(attachmentEntryName);
        rootEntry.contents.add(resultEntry);
        return resultEntry;
    }
    
    /**
     * Never creates an entry. A signatures relationship must name a signature that the "/" part
     * declared, otherwise the file is rejected as invalid.
     */
    private SignatureEntry getSignaturesEntry(String signaturesEntryName) throws ODFException {
        SignatureEntry resultEntry = null;
        // Seek for existing Signature declaration
        for (SignatureEntry sigEntry : rootEntry.signatures) {
            if (sigEntry.hasName(signaturesEntryName)) {
                resultEntry = sigEntry;
                break;
            }
        }
        if (resultEntry != null)
            return resultEntry;
        
        // Expecting previous declarations...
        ErrorItem ei = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_NONDECLARED_SIGNATURES_ENTRY, signaturesEntryName);
        throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei, new Object[]{"relations.xml"}));
    }
    

    /**
     * Every element lookup in this class goes through here, with "*" as the namespace argument and
     * the element name as given.
     */
    private static List<Element> getChildElements(Element parent, String elementName) {
        return XadesObjectElement.getChildren(parent, "*", elementName);
    }
    
    
    /**
     * An Element child counts as a source ref only when in-source-part parses as true. A missing
     * attribute comes back from getAttribute as an empty string, which Boolean.parseBoolean turns
     * into false, so such IDs become destination refs. Each list is set only when non-empty and
     * otherwise stays null.
     */
    private static Relationship parseRelationship(Element relationshipElem, String type) throws ODFException {
        List<String> sourceRefIds = new ArrayList<String>();
        List<String> destinationRefIds = new ArrayList<String>();
        List <Element> elementElems = getChildElements(relationshipElem, "Element");
        for (Element elementElem : elementElems) {
            boolean isInsideSourcePart = Boolean.parseBoolean(elementElem.getAttribute("in-source-part"));
            String refId = elementElem.getAttribute("ref-id");
            if (isInsideSourcePart)
                sourceRefIds.add(refId);
            else
                destinationRefIds.add(refId);
        }
        Relationship relationship = new Relationship(type);
        if (sourceRefIds.size() > 0)
            relationship.setSourceRefIds(sourceRefIds);
        if (destinationRefIds.size() > 0)
            relationship.setDestinationRefIds(destinationRefIds);
        return relationship;
    }
    

    /** Collect Relationship by seeking through all the model parts, which have defined the entry.
     * 
     * @param entryName path of the entry in the container
     * @return collected relationships
     */
    private Set<Relationship> collectRelationshipsTo(String entryName) {
        Set<Relationship> collectedRelations = new HashSet<Relationship>();
        
        // Contents, metadata, signatures
        for (ContentEntry contEntry : rootEntry.contents) {
            List<Relationship> relationships = contEntry.getRelationships();
            for (Relationship rel : relationships) {
                ContainerEntry dest = rel.getDestination();
                if (dest != null && dest.hasName(entryName))
                    collectedRelations.add(rel);
            }
        }
        for (MetadataEntry2 mdEntry : rootEntry.metadata) {
            List<Relationship> relationships = mdEntry.getRelationships();
            for (Relationship rel : relationships) {
                ContainerEntry dest = rel.getDestination();
                if (dest != null && dest.hasName(entryName))
                    collectedRelations.add(rel);
            }
        }
        for (SignatureEntry sigEntry : rootEntry.signatures) {
            List<Relationship> relationships = sigEntry.getRelationships();
            for (Relationship rel : relationships) {
                ContainerEntry dest = rel.getDestination();
                if (dest != null && dest.hasName(entryName))
                    collectedRelations.add(rel);
            }
        }

        // Main content
        if (rootEntry.mainContent != null) {
            List<Relationship> relationships = rootEntry.mainContent.getRelationships();
            for (Relationship rel : relationships) {
                ContainerEntry dest = rel.getDestination();
                if (dest != null && dest.hasName(entryName))
                    collectedRelations.add(rel);
            }
        }

        // Root
        List<Relationship> rootRelationships = rootEntry.getRelationships();
        for (Relationship rel : rootRelationships) {
            ContainerEntry dest = rel.getDestination();
            if (dest != null && dest.hasName(entryName))
                collectedRelations.add(rel);
        }
        
        // Own relationships of the signatures entry itself
        for (SignatureEntry sigEntry : rootEntry.signatures) {
            if (sigEntry.hasName(entryName))
                collectedRelations.addAll(sigEntry.getRelationships());
        }
        return collectedRelations;
    }
    
    
    /**
     * Prints the model tree through RootEntry.toString; the Document is not included.
     */
    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(this.getClass().getSimpleName());
        if (rootEntry != null)
            strBuilder.append(", containerEntry: \r\n").append(rootEntry);
        else
            strBuilder.append(", containerEntry: NULL");
        return strBuilder.toString();
    }

    
    
    /**
     * A directed link of a given type from a source entry to a destination entry, with optional
     * element IDs inside either end. Parsed relationships start with null endpoints until
     * setEndpoints runs, while those built by the add methods get them in the constructor.
     */
    public static class Relationship {
        ContainerEntry source = null;
        ContainerEntry destination = null;
        String type = null;
        List<String> sourceRefIds = null;
        List<String> destinationRefIds = null;

        Relationship(ContainerEntry source, ContainerEntry destination, String type) {
            this.source = source;
            this.destination = destination;
            this.type = type;
        }
        
        /**
         * Used while parsing, when the endpoints are not yet known.
         */
        Relationship(String type) {
            this.type = type;
        }
        
        void setEndpoints(ContainerEntry source, ContainerEntry destination) {
            this.source = source;
            this.destination = destination;
        }
        
        void setSourceRefIds(List<String> sourceRefIds) {
            this.sourceRefIds = sourceRefIds;
        }
        
        void setDestinationRefIds(List<String> destinationRefIds) {
            this.destinationRefIds = destinationRefIds;
        }
        
        public ContainerEntry getSource() {
            return source;
        }
        
        public ContainerEntry getDestination() {
            return destination;
        }
        
        public String getType() {
            return type;
        }
        
        public List<String> getSourceRefIds() {
            return sourceRefIds;
        }

        public List<String> getDestinationRefIds() {
            return destinationRefIds;
        }

        
        /**
         * Compares the type, both endpoints through isSameAs, and the ref ID lists through
         * Objects.equals, so a null list and an empty list are not equal.
         * ContainerEntry.removeRelationship relies on this to find the stored relationship.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (other instanceof Relationship) {
                Relationship otherRel = ((Relationship) other);
                return (this.type.equals(otherRel.type) && 
                        this.source.isSameAs(otherRel.getSource()) && 
                        this.destination.isSameAs(otherRel.getDestination())
                        && Objects.equals(this.sourceRefIds, otherRel.getSourceRefIds())
                        && Objects.equals(this.destinationRefIds, otherRel.getDestinationRefIds()));
            }
            return false;
        }

        @Override
        public String toString() {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(this.getClass().getSimpleName()).
            append(" [").append(type).append(", source= ").append(source.getName()).
            append(", destination= ").append(destination.getName()).
            append(", sourceElemRefIDList: ").append(sourceRefIds).
            append(", destinationElemRefIDList: ").append(destinationRefIds).
            append(" ]");
            return strBuilder.toString();
        }
    }
    
    
    /**
     * Base of every model node. relationships holds the links this entry is the source of, and
     * signatures holds the signature entries those links lead to.
     */
    public static class ContainerEntry extends ArchiveEntry {
        List<SignatureEntry> signatures = new ArrayList<SignatureEntry>();
        List<Relationship> relationships = new ArrayList<Relationship>();
        
        ContainerEntry(String entryName) {
            super(entryName);
        }
        
        void addSignature(SignatureEntry signature) {
            signatures.add(signature);
        }
        
        void addRelationship(Relationship relationship) {
            relationships.add(relationship);
        }
        
        
        /**
         * Removes the first stored relationship equal to the argument and, separately, the first
         * signature entry that isSameAs the argument's destination. Returns true if either was
         * removed, and false for null. Subclasses extend this to prune their own lists the same
         * way.
         */
        boolean removeRelationship(Relationship relationship) {
            boolean isRemoved = false;
            if (relationship != null) {
                for (Iterator<Relationship> iter = relationships.iterator(); iter.hasNext();) {
                    if (relationship.equals(iter.next())) {
                        iter.remove();
                        isRemoved = true;
                        break;
                    }
                }
                for (Iterator<SignatureEntry> iter = signatures.iterator(); iter.hasNext();) {
                    if (iter.next().isSameAs(relationship.getDestination())) {
                        iter.remove();
                        isRemoved = true;
                        break;
                    }
                }
            }
            return isRemoved;
        }
        
        public List<Relationship> getRelationships() {
            return relationships;
        }
        
        public List<SignatureEntry> getSignatures() {
            return signatures;
        }
        

        /**
         * Single-line form used for shallow sections; it does not follow signatures or
         * relationships.
         */
        public String describe() {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(this.getClass().getSimpleName()).
            append(": [").append(getName()).
            append(" ]");
            return strBuilder.toString();
        }
        
        /**
         * Starts a tree print with this entry already marked visited, so a path leading back to it
         * is reported as a cycle.
         */
        @Override
        public String toString() {
            Set<ContainerEntry> visitedEntries = new HashSet<ContainerEntry>();
            visitedEntries.add(this);
            return describeTree("", visitedEntries);
        }

        /**
         * Signatures are printed in depth with one extra tab of indentation. Relationships are
         * listed through their own toString.
         */
        public String describeTree(String indentation, Set<ContainerEntry> visitedEntries) {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(this.getClass().getSimpleName()).
            append(": [").append(getName());
            appendSection(strBuilder, "signatures", signatures, visitedEntries, indentation, true);
            appendRelationships(strBuilder, relationships, indentation);
            strBuilder.append("\r\n").append(indentation).append("]");
            return strBuilder.toString();
        }
        
        protected void appendSection(StringBuilder strBuilder, String header, 
                List<? extends ContainerEntry> entries, Set<ContainerEntry> visitedEntries, 
                String indentation){
            // Shallow overload: each entry is printed with describe() only.
            appendSection(strBuilder, header, entries, visitedEntries, indentation, false);
        }
        
        /**
         * An entry already on the current path is printed as a cycle line and skipped. Any other
         * entry is in the visited set only while its subtree prints and is removed afterwards, so
         * an entry shared by two branches appears in both and only true loops are flagged. An
         * empty list prints "No".
         */
        protected void appendSection(StringBuilder strBuilder, String header, 
                List<? extends ContainerEntry> entries, Set<ContainerEntry> visitedEntries, 
                String indentation, boolean isDeepViewNeeded) {
            strBuilder.append(",\r\n\t").append(indentation).append(header).append(": ");
            if (entries.size() > 0) {
                for (ContainerEntry entry : entries) {
                    if (visitedEntries.contains(entry)) {
                        strBuilder.append("\r\n\t").append(indentation).append(indentation).
                        append("RELATIONSHIP CYCLE found: ").append(entry.getName());
                        continue;
                    }
                    visitedEntries.add(entry);
                    if (isDeepViewNeeded) {
                        strBuilder.append("\r\n\t").append(indentation).
                        append(entry.describeTree(indentation+"\t", visitedEntries));                    
                    }
                    else {
                        strBuilder.append("\r\n\t").append(indentation).
                        append(entry.describe());
                    }
                    visitedEntries.remove(entry); // the same entry may appear again in another branch
                }
            }
            else {
                strBuilder.append("No");
            }
        }

        /**
         * Lists each relationship on its own line, or "No" when the entry has none.
         */
        protected void appendRelationships(StringBuilder strBuilder, List<Relationship> relationships, 
                String indentation) {
            strBuilder.append(",\r\n\t").append(indentation).append("own relationships: ");
            if (relationships.size() > 0) {
                for (Relationship rel : relationships) {
                    strBuilder.append("\r\n\t").append(indentation).
                    append(rel.toString());
                }
            }
            else {
                strBuilder.append("No");
            }
        }
    }

    
    /**
     * Named "/", it holds the registry the container searches: at most one main content, content
     * entries of every kind, metadata entries and, in its inherited signatures list, the
     * signatures entries linked from "/".
     */
    public static class RootEntry extends ContainerEntry {
        MainContentEntry mainContent = null;
        List<ContentEntry> contents = new ArrayList<ContentEntry>();
        List<MetadataEntry2> metadata = new ArrayList<MetadataEntry2>();
        
        RootEntry() {
            super("/");
        }

        /**
         * Beyond the base lists, it drops the first content entry and the first metadata entry
         * that isSameAs the destination, and clears mainContent if that is the destination.
         * Removing a link from "/" therefore also unregisters its target.
         */
        @Override
        boolean removeRelationship(Relationship relationship) {
            boolean isRemoved = super.removeRelationship(relationship);
            if (relationship != null) {
                for (Iterator<ContentEntry> iter = contents.iterator(); iter.hasNext();) {
                    if (iter.next().isSameAs(relationship.getDestination())) {
                        iter.remove();
                        isRemoved = true;
                        break;
                    }
                }
                for (Iterator<MetadataEntry2> iter = metadata.iterator(); iter.hasNext();) {
                    if (iter.next().isSameAs(relationship.getDestination())) {
                        iter.remove();
                        isRemoved = true;
                        break;
                    }
                }
                if (mainContent != null) {
                    if (mainContent.isSameAs(relationship.getDestination())) {
                        mainContent = null;
                        isRemoved = true;
                    }
                }
            }
            return isRemoved;
        }
        
        public MainContentEntry getMainContent() {
            return mainContent;
        }
        
        public List<ContentEntry> getContents() {
            return contents;
        }
        
        /**
         * Builds a new list on each call from the contents whose appendix flag is set. Unlike
         * getContents, changing it does not affect the model.
         */
        public List<ContentEntry> getAppendixes() {
            List<ContentEntry> appendixes = new ArrayList<ContentEntry>();
            for(ContentEntry content : getContents())
                if (content.isAppendix())
                    appendixes.add(content);
            
            return appendixes;
        }
        
        /**
         * Same as getAppendixes, but filtered on the attachment flag.
         */
        public List<ContentEntry> getAttachments() {
            List<ContentEntry> attachments = new ArrayList<ContentEntry>();
            for(ContentEntry content : getContents())
                if (content.isAttachment())
                    attachments.add(content);
            
            return attachments;
        }

        public List<MetadataEntry2> getMetadata() {
            return metadata;
        }

        
        /** Joins all the (known) container entries - main-, metadata-, content- and signature- entries, in one set
         * 
         * @return joined container entries
         */
        public Collection<ContainerEntry> getAllEntries() {
            // The same object registered in two lists appears once, and iteration order is not
            // defined. The root itself and entries reached only through unrecognised relationship
            // types are not included.
            Set<ContainerEntry> allEntries = new HashSet<ContainerEntry>();
            if (mainContent != null)
                allEntries.add(mainContent);
            allEntries.addAll(getContents());
            allEntries.addAll(getMetadata());
            allEntries.addAll(getSignatures());
            return allEntries;
        }


        @Override
        public String toString() {
            Set<ContainerEntry> visitedEntries = new HashSet<ContainerEntry>();
            visitedEntries.add(this);
            return describeTree("", visitedEntries);
        }

        /**
         * Main content and the content and metadata lists are printed in depth, while root
         * signatures are shallow. An appendix reachable both from main and from contents is
         * printed in both places, since the visited set only tracks the current path.
         */
        @Override
        public String describeTree(String indentation, Set<ContainerEntry> visitedEntries) {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(this.getClass().getSimpleName()).
            append(": [").append(getName()).
            append(",\r\n\t").append("main: ").
            append("\r\n\t").append(mainContent != null ? 
                    mainContent.describeTree(indentation+"\t", visitedEntries) : "NULL");
            
            appendSection(strBuilder, "all content", contents, visitedEntries, indentation, true);
            appendSection(strBuilder, "metadata", metadata, visitedEntries, indentation, true);
            appendSection(strBuilder, "signatures", signatures, visitedEntries, indentation);
            appendRelationships(strBuilder, relationships, indentation);
            
            strBuilder.append("\r\n").append(indentation).append("]");
            return strBuilder.toString();
        }
    }
    

    /**
     * Keeps separate appendix and attachment lists; the same entry objects also sit in
     * rootEntry.contents.
     */
    public static class MainContentEntry extends ContainerEntry {
        List<ContentEntry> appendixes = null;
        List<ContentEntry> attachments = null;
        
        MainContentEntry(String entryName) {
            super(entryName);
            appendixes = new ArrayList<ContentEntry>();
            attachments = new ArrayList<ContentEntry>();
        }
        
        void addAppendix(ContentEntry appendix) {
            appendixes.add(appendix);
        }
        
        void addAttachment(ContentEntry attachment) {
            attachments.add(attachment);
        }

        /**
         * Beyond the base lists, it drops the first appendix and the first attachment that
         * isSameAs the destination.
         */
        @Override
        boolean removeRelationship(Relationship relationship) {
            boolean isRemoved = super.removeRelationship(relationship);
            if (relationship != null) {
                for (Iterator<ContentEntry> iter = appendixes.iterator(); iter.hasNext();) {
                    if (iter.next().isSameAs(relationship.getDestination())) {
                        iter.remove();
                        isRemoved = true;
                        break;
                    }
                }
                for (Iterator<ContentEntry> iter = attachments.iterator(); iter.hasNext();) {
                    if (iter.next().isSameAs(relationship.getDestination())) {
                        iter.remove();
                        isRemoved = true;
                        break;
                    }
                }
            }
            return isRemoved;
        }
        
        public List<ContentEntry> getAppendixes() {
            return appendixes;
        }

        public List<ContentEntry> getAttachments() {
            return attachments;
        }

        
        @Override
        public String toString() {
            Set<ContainerEntry> visitedEntries = new HashSet<ContainerEntry>();
            visitedEntries.add(this);
            return describeTree("", visitedEntries);
        }

        /**
         * Attachments are printed shallow; appendixes and signatures are printed in depth.
         */
        @Override
        public String describeTree(String indentation, Set<ContainerEntry> visitedEntries) {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(this.getClass().getSimpleName()).
            append(": [").append(getName());
            
            appendSection(strBuilder, "appendixes", appendixes, visitedEntries, indentation, true);
            appendSection(strBuilder, "attachments", attachments, visitedEntries, indentation);
            appendSection(strBuilder, "signatures", signatures, visitedEntries, indentation, true);
            appendRelationships(strBuilder, relationships, indentation);
            
            strBuilder.append("\r\n").append(indentation).append("]");
            return strBuilder.toString();
        }
    }
    

    /**
     * An appendix, an attachment or, while relations.xml is being read, neither. children holds
     * the appendixes whose SourcePart is this entry.
     */
    public static class ContentEntry extends ContainerEntry {
        boolean isAppendix = false;
        boolean isAttachment = false;
        List<ContentEntry> children = null;
        
        static ContentEntry createContent(String entryName) {
            return new ContentEntry(entryName, false, false);
        }
        
        static ContentEntry createAppendix(String entryName) {
            return new ContentEntry(entryName, true, false);
        }
        
        static ContentEntry createAttachment(String entryName) {
            return new ContentEntry(entryName, false, true);
        }
        
        private ContentEntry(String entryName, boolean isAppendix, boolean isAttachment) {
            super(entryName);
            this.isAppendix = isAppendix;
            this.isAttachment = isAttachment;
            children = new ArrayList<ContentEntry>();
        }
        
        /**
         * Equal flags are refused, so this method never leaves the entry with both kinds or with
         * neither. Becoming an attachment is refused while children exist, keeping attachments
         * free of appendixes.
         */
        private void setKind(boolean makeAppendix, boolean makeAttachment) throws ODFException {
            if (makeAppendix == makeAttachment) {
                ErrorItem ei1 = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILLEGAL_RELATIONSHIP, getName());
                ErrorItem ei2 = new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei1, new Object[]{"relations.xml"});
                throw new ODFException(ei2);
            }
            if (makeAttachment) { // to attachment: an attachment may not have appendixes
                if (children.size() > 0) {
                    ErrorItem ei1 = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILLEGAL_RELATIONSHIP, getName(), 
                            "http://www.lorledor.lt/adoc/2008/relationships/content/appendix (http://www.lorledor.lt/adoc/2008/relationships/content/attachment)");
                    ErrorItem ei2 = new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, ei1, new Object[]{"relations.xml"});
                    throw new ODFException(ei2);
                }
            }
            this.isAppendix = makeAppendix;
            this. isAttachment = makeAttachment;
        }
        
        /**
         * An attachment can neither hold an appendix nor be placed under one. Both refusals are
         * reported as update failures.
         */
        void addChild(ContentEntry child) throws ODFException {
            if (isAttachment) {
                ErrorItem ei1 = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILLEGAL_RELATIONSHIP, 
                        "http://www.lorledor.lt/adoc/2008/relationships/content/appendix", getName());
                ErrorItem ei2 = new ErrorItem(ErrorItem.ContainerError.CONTAINER_UPDATE_FAILED, ei1, new Object[0]);
                throw new ODFException(ei2);
            }
            if (child.isAttachment) {
                ErrorItem ei1 = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILLEGAL_RELATIONSHIP, 
                        "http://www.lorledor.lt/adoc/2008/relationships/content/attachment", getName());
                ErrorItem ei2 = new ErrorItem(ErrorItem.ContainerError.CONTAINER_UPDATE_FAILED, ei1, new Object[0]);
                throw new ODFException(ei2);
            }
            children.add(child);
        }
        
        public boolean isAppendix() {
            return isAppendix;
        }

        public boolean isAttachment() {
            return isAttachment;
        }
        
        public List<ContentEntry> getChildren() {
            return children;
        }

        
        /**
         * Beyond the base lists, it drops the first child that isSameAs the destination.
         */
        @Override
        boolean removeRelationship(Relationship relationship) {
            boolean isRemoved = super.removeRelationship(relationship);
            if (relationship != null) {
                for (Iterator<ContentEntry> iter = children.iterator(); iter.hasNext();) {
                    if (iter.next().isSameAs(relationship.getDestination())) {
                        iter.remove();
                        isRemoved = true;
                        break;
                    }
                }
            }
            return isRemoved;
        }

        
        @Override
        public String describe() {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(this.getClass().getSimpleName()).
            append(": [").append(getName()).
            append(", isAppendix=").append(isAppendix).
            append(", isAttachment=").append(isAttachment).
            append(" ]");
            return strBuilder.toString();
        }
        
        @Override
        public String toString() {
            Set<ContainerEntry> visitedEntries = new HashSet<ContainerEntry>();
            visitedEntries.add(this);
            return describeTree("", visitedEntries);
        }

        @Override
        public String describeTree(String indentation, Set<ContainerEntry> visitedEntries) {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(this.getClass().getSimpleName()).
            append(": [").append(getName()).
            append(", isAppendix=").append(isAppendix).
            append(", isAttachment=").append(isAttachment);

            appendSection(strBuilder, "appendixes", children, visitedEntries, indentation, true);
            appendSection(strBuilder, "signatures", signatures, visitedEntries, indentation, true);
            appendRelationships(strBuilder, relationships, indentation);
            
            strBuilder.append("\r\n").append(indentation).append("]");
            return strBuilder.toString();
        }
    }
    

    /**
     * isSignable is fixed by the factory that created the entry and is never changed afterwards.
     */
    public static class MetadataEntry2 extends ContainerEntry {
        boolean isSignable = false;

        private MetadataEntry2(String entryName, boolean isSignable) {
            super(entryName);
            this.isSignable = isSignable;
        }
        
        static MetadataEntry2 createUnsignable(String entryName) {
            return new MetadataEntry2(entryName, false);
        }

        static MetadataEntry2 createSignable(String entryName) {
            return new MetadataEntry2(entryName, true);
        }
        
        public boolean isSignable() {
            return isSignable;
        }
        
        @Override
        public String describe() {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(this.getClass().getSimpleName()).
            append(": [").append(getName()).
            append(", signable=").append(isSignable).
            append(" ]");
            return strBuilder.toString();
        }
        
        @Override
        public String toString() {
            Set<ContainerEntry> visitedEntries = new HashSet<ContainerEntry>();
            visitedEntries.add(this);
            return describeTree("", visitedEntries);
        }

        /**
         * Unlike the other entry types, this closes with " ]" on the same line instead of on a new
         * indented line.
         */
        @Override
        public String describeTree(String indentation, Set<ContainerEntry> visitedEntries) {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(this.getClass().getSimpleName()).
            append(": [").append(getName()).
            append(", signable=").append(isSignable);

            appendSection(strBuilder, "signatures", signatures, visitedEntries, indentation, true);
            appendRelationships(strBuilder, relationships, indentation);
            
            strBuilder.append(" ]");
            return strBuilder.toString();
        }
    }
    

    /**
     * Named by the signature ID from SignatureParameters or by the full-path read from
     * relations.xml. Its signatures list holds the signatures that sign it, and it overrides only
     * the tree print.
     */
    public static class SignatureEntry extends ContainerEntry {
        SignatureEntry(String entryName) throws ODFException {
            super(entryName);
            
        }
        
        @Override
        public String describeTree(String indentation, Set<ContainerEntry> visitedEntries) {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(this.getClass().getSimpleName()).
            append(": [").append(getName());
            
            appendSection(strBuilder, "signatures", signatures, visitedEntries, indentation, true);
            appendRelationships(strBuilder, relationships, indentation);
            
            strBuilder.append(" ]");
            return strBuilder.toString();
        }
    }
    
}
