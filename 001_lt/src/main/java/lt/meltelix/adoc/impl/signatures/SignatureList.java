/*
 * Exposes the container's signature entries as a Collection of Signature2, backed by a cache of
 * SignatureImpl objects keyed by name. Size and emptiness read the container's metadata directly.
 * Lookups, iteration and arrays first call loadSignatures to add objects for new entries, then
 * work on a copy of the cache. Removal deletes the entry file, drops its cached object and removes
 * its metadata entry; iterators, removeAll, retainAll and clear all go through it, and adding is
 * unsupported. The static helpers decide which signatures cover a container entry or a metadata
 * node.
 */
package lt.meltelix.adoc.impl.signatures;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.impl.metadata.MetadataBase;
import lt.meltelix.adoc.impl.packaging.AdocContainer;
import lt.meltelix.adoc.impl.packaging.MetadataEntry;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.ContainerEntry;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.Relationship;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.SignatureEntry;
import lt.meltelix.adoc.metadata.SignatureMetadataEntry;
import lt.meltelix.adoc.packaging.SignablePackage;

import org.w3c.dom.Node;

public final class SignatureList implements Collection<Signature2> {

    private final AdocContainer packaging;
    /**
     * Keyed by signature entry name in first-load order, with one object per entry, which remove
     * relies on when it compares identities.
     */
    private final Map<String, SignatureImpl> signatureMap;

    public SignatureList(AdocContainer packaging) {
        this.packaging = packaging;
        this.signatureMap = new LinkedHashMap<String, SignatureImpl>();
    }

    @Override
    public int size() {
        // Counts the container's entries, not the cache, so the result is right before anything is
        // loaded.
        return packaging.getMetadataEntries().getSignatures().size();
    }

    @Override
    public boolean isEmpty() {
        return packaging.getMetadataEntries().getSignatures().isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        // SignatureImpl defines no equals, so only the cached objects themselves are found.
        return signatureSet().contains(o);
    }

    @Override
    public Iterator<Signature2> iterator() {
        // Walks a snapshot, so changes to the cache during iteration do not disturb it.
        final Iterator<Signature2> delegate = listSignatures().iterator();
        return new Iterator<Signature2>() {

            private Signature2 current;

            @Override
            public boolean hasNext() {
                return delegate.hasNext();
            }

            @Override
            public Signature2 next() {
                // current remembers the element just returned, so remove knows what to delete.
                current = delegate.next();
                return current;
            }

            @Override
            public void remove() {
                // current is cleared after each removal, so calling remove twice without next
                // throws.
                if (current != null) {
                    SignatureList.this.remove(current);
                    delegate.remove();
                    current = null;
                } else {
                    throw new IllegalStateException();
                }
            }
        };
    }

    @Override
    public Object[] toArray() {
        return listSignatures().toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return listSignatures().toArray(array);
    }

    @Override
    public boolean add(Signature2 e) {
        // add and addAll always throw; signatures enter only by loading existing container
        // entries.
        throw new UnsupportedOperationException();
    }

    @Override
    public synchronized boolean remove(Object o) {
        if (!(o instanceof Signature2)) {
            // Any argument that is not a Signature2 raises ClassCastException instead of returning
            // false.
            throw new ClassCastException(
                    "Removing object must be instance of the class " + Signature2.class.getName());
        }
        Signature2 signature = (Signature2) o;

        // Looked up by element name, which is the cache key; another object with the same name is
        // left alone and false is returned.
        if (signature != getSignatureById(signature.getElement().getName())) {
            return false;
        }

        // delete the file
        String filename = signature.getElement().getName();
        // An entry that is already gone leaves cache and metadata untouched.
        if (!packaging.deleteEntryIfPresent(filename))
            return false;
        // remove cached instance
        signatureMap.remove(filename);

        // remove from metadata if necessary
        SignatureMetadataEntry metadata = signature.getMetadata();
        if (metadata != null) {
            SignablePackage packge = metadata.getElement();
            // The package leaves the entry store only when its metadata list really held this
            // entry.
            if (packge.getSignableMetadata().getSignatureMetadata().remove(metadata)) {
                packaging.getEntryStore().removeSignable(packge);
            }
        }
        return true;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return signatureSet().containsAll(collection);
    }

    @Override
    public boolean addAll(Collection<? extends Signature2> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean result = false;
        // Passing the list itself clears it; the result is true if it held any signature.
        if (collection == this) {
            result = !isEmpty();
            clear();
        } else {
            // Every element is type-checked before the first removal, and duplicates are removed
            // only once.
            Set<Signature2> signatures = new HashSet<Signature2>();
            for (Object object : collection) {
                if (!(object instanceof Signature2)) {
                    throw new ClassCastException(
                            "Removing object must be instance of the class " + Signature2.class.getName());
                }
                signatures.add((Signature2) object);
            }
            for (Signature2 signature : signatures) {
                result |= remove(signature);
            }
        }
        return result;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        // Candidates are collected from a snapshot before anything is removed.
        Set<Signature2> signatures = new HashSet<Signature2>();
        for (Iterator<Signature2> iterator = iterator(); iterator.hasNext();) {
            Signature2 signature = iterator.next();
            if (!collection.contains(signature)) {
                signatures.add(signature);
            }
        }
        return removeAll(signatures);
    }

    @Override
    public void clear() {
        for (Iterator<Signature2> iterator = iterator(); iterator.hasNext();) {
            Signature2 signature = iterator.next();
            // Goes through remove so that each signature's file, cached object and metadata go
            // together; false results are ignored.
            remove(signature);
        }
    }

    public synchronized SignatureImpl getSignatureById(String id) {
        // On a miss the cache is refreshed once; an id still absent after that yields null.
        SignatureImpl result = signatureMap.get(id);
        if (result == null) {
            loadSignatures();
            result = signatureMap.get(id);
        }
        return result;
    }

    public static boolean isReferencedBy(ContainerEntry entry, Signature2 signature) {
        List<SignatureEntry> sigEntries = entry.getSignatures();
        if (sigEntries != null) {
            for (SignatureEntry sigEntry : sigEntries) {
                // Matched by entry name, so any Signature2 with that element name counts.
                if (sigEntry.getName().equals(signature.getElement().getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isSignatureRelationship(MetadataEntry<?> metadataFile,
            String sourceRefId, Node sourceNode, Signature2 signature) {

        // Only a metadata file reporting isModified is searched; any other file yields false.
        if (metadataFile.isModified()) {

            // find signature relationships in this file
            for (Relationship relationship : metadataFile.getSignatures()) {
                if (relationship.getType().equals("http://www.lorledor.lt/adoc/2008/relationships/signatures")) {
                    // matching signature is not specified or metadata file's
                    // signature relationship is targeting it
                    if ((signature == null)
                            || relationship.getDestination().getName().equals(
                            signature.getElement().getName())) {
                        List<String> relSourceRefIds = relationship.getSourceRefIds();

                        // relationship source is empty
                        if (relSourceRefIds == null || relSourceRefIds.size() <= 0) {
                            // A relationship without source ids matches any source node.
                            return true;
                        }

                        // does the relationship source contain our ref ID
                        if (sourceRefId != null && relSourceRefIds.contains(sourceRefId)) {
                            return true;
                        }

                        // check parent nodes
                        Node node = sourceNode;
                        // Ancestors are checked up to the first non-element, such as the document
                        // node. sourceNode must be non-null here, and its own id is tested only
                        // through sourceRefId.
                        while ((node = node.getParentNode()) != null
                                && node.getNodeType() == Node.ELEMENT_NODE) {
                            String parentId = MetadataBase.getId2(node);
                            if (parentId != null && relSourceRefIds.contains(parentId)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public Collection<Signature2> getSignaturesReferencedBy(ContainerEntry entry) {
        List<Signature2> matchingSignatures = new ArrayList<Signature2>();
        // listSignatures loads new entries first, so the results include signatures not yet
        // cached.
        for (Signature2 signature : listSignatures()) {
            if (isReferencedBy(entry, signature)) {
                matchingSignatures.add(signature);
            }
        }
        return matchingSignatures;
    }

    public Collection<Signature2> getSignaturesForRelationship(MetadataEntry<?> metadataFile,
            String sourceRefId, Node sourceNode) {
        List<Signature2> matchingSignatures = new ArrayList<Signature2>();
        for (Signature2 signature : listSignatures()) {
            // The metadata file's relationships are scanned anew for every signature.
            if (isSignatureRelationship(metadataFile, sourceRefId, sourceNode, signature)) {
                matchingSignatures.add(signature);
            }
        }
        return matchingSignatures;
    }

    private synchronized void loadSignatures() {
        List<SignatureEntry> sigEntries = packaging.getMetadataEntries().getSignatures();
        for (SignatureEntry entry : sigEntries) {
            // Existing objects are kept and nothing is dropped here, so only remove shrinks the
            // cache.
            if (signatureMap.get(entry.getName()) == null) {
                signatureMap.put(entry.getName(), new SignatureImpl(packaging, entry));
            }
        }
    }

    private synchronized List<Signature2> listSignatures() {
        loadSignatures();
        // Returns a copy, so callers may iterate while remove changes the map.
        return new ArrayList<Signature2>(signatureMap.values());
    }

    private synchronized Set<SignatureImpl> signatureSet() {
        loadSignatures();
        return new LinkedHashSet<SignatureImpl>(signatureMap.values());
    }
}
