package lt.meltelix.pki.signatures.validation.core;

import java.util.Collection;
import java.util.Iterator;

import lt.meltelix.pki.signatures.util.ItemCollection;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;

/**
 * Basic RevocationSource implementation.
 */
public class RevocationSourceImpl implements DualRevocationSource {

    /**
     * Shared instance used as the null fallback; merges always build new objects, so it stays
     * empty.
     */
    private static final RevocationSourceImpl EMPTY = new RevocationSourceImpl();

    private ItemCollection<OcspResponseData> primaryEntries;
    private ItemCollection<OcspResponseData> secondaryEntries;

    private ItemCollection<CrlData> primaryReferences;
    private ItemCollection<CrlData> secondaryReferences;


    /**
     * Builds a source with primary data only; the secondary collections start empty.
     */
    public RevocationSourceImpl(Collection<OcspResponseData> primaryEntries, Collection<CrlData> primaryReferences) {
        this(primaryEntries, primaryReferences, null, null);
    }


    public RevocationSourceImpl(Collection<OcspResponseData> primaryEntries, Collection<CrlData> primaryReferences,
                                Collection<OcspResponseData> secondaryEntries, Collection<CrlData> secondaryReferences) {
        this.primaryEntries = new ItemCollection<>();
        this.secondaryEntries = new ItemCollection<>();
        this.primaryReferences = new ItemCollection<>();
        this.secondaryReferences = new ItemCollection<>();

        if (primaryEntries != null)
            this.primaryEntries.addItems(primaryEntries);

        if (primaryReferences != null)
            this.primaryReferences.addItems(primaryReferences);

        if (secondaryEntries != null)
            this.secondaryEntries.addItems(secondaryEntries);

        if (secondaryReferences != null)
            this.secondaryReferences.addItems(secondaryReferences);
    }


    private RevocationSourceImpl() {
        this.primaryEntries = new ItemCollection<>();
        this.secondaryEntries = new ItemCollection<>();
        this.primaryReferences = new ItemCollection<>();
        this.secondaryReferences = new ItemCollection<>();
    }


    public static RevocationSourceImpl fromSource(RevocationSource source) {
        if (source != null)
            return new RevocationSourceImpl(source.getAllEntries(), source.getAllReferences());
        else
            return new RevocationSourceImpl();
    }


    /**
     * Treats all of the source's data, including any primary part, as secondary.
     */
    public static RevocationSourceImpl fromSecondary(RevocationSource source) {
        if (source != null)
            return new RevocationSourceImpl(null, null,
                    source.getAllEntries(), source.getAllReferences());
        else
            return new RevocationSourceImpl();
    }


    public static RevocationSourceImpl empty() {
        return EMPTY;
    }


    @Override
    final public boolean isEmpty() {
        return primaryEntries.isEmpty() && primaryReferences.isEmpty()
                && secondaryEntries.isEmpty() && secondaryReferences.isEmpty();
    }


    @Override
    public Collection<OcspResponseData> getAllEntries() {
        // Builds a new collection on every call: primary entries first, then secondary.
        ItemCollection<OcspResponseData> entries = new ItemCollection<>();
        entries.addItems(this.primaryEntries);
        entries.addItems(this.secondaryEntries);
        return entries;
    }


    @Override
    public Collection<OcspResponseData> getPrimaryEntries() {
        return primaryEntries;
    }


    @Override
    public Collection<OcspResponseData> getSecondaryEntries() {
        return secondaryEntries;
    }


    @Override
    public Collection<CrlData> getAllReferences() {
        ItemCollection<CrlData> entries = new ItemCollection<>();
        entries.addItems(this.primaryReferences);
        entries.addItems(this.secondaryReferences);
        return entries;
    }


    @Override
    public Collection<CrlData> getPrimaryReferences() {
        return primaryReferences;
    }


    @Override
    public Collection<CrlData> getSecondaryReferences() {
        return secondaryReferences;
    }


    @Override
    public Iterator<OcspResponseData> allOcspResponseIterator() {
        return getAllEntries().iterator();
    }


    @Override
    final public Iterator<OcspResponseData> primaryEntryIterator() {
        return primaryEntries.iterator();
    }


    @Override
    final public Iterator<OcspResponseData> secondaryEntryIterator() {
        return secondaryEntries.iterator();
    }


    @Override
    public Iterator<CrlData> allCrlIterator() {
        return getAllReferences().iterator();
    }


    @Override
    final public Iterator<CrlData> primaryReferenceIterator() {
        return primaryReferences.iterator();
    }


    @Override
    final public Iterator<CrlData> secondaryReferenceIterator() {
        return secondaryReferences.iterator();
    }


    /**
     * Returns a new source holding this one's data followed by the argument's, keeping the primary
     * and secondary parts apart.
     */
    final public RevocationSourceImpl merge(DualRevocationSource source) {
        RevocationSourceImpl result = new RevocationSourceImpl();

        result.copyFrom(this);

        if (source != null)
            result.copyFrom(source);

        return result;
    }


    public static RevocationSourceImpl fromValidations(ValidationSource... validations) {
        RevocationSourceImpl result = new RevocationSourceImpl();

        if (validations != null)
            for (ValidationSource validation : validations)
                if (validation != null)
                    result.copyFrom(validation.getDualRevocationSource());

        return result;
    }


    public static RevocationSourceImpl fromChains(Collection<ValidationContext> chains) {
        RevocationSourceImpl result = new RevocationSourceImpl();

        if (chains != null)
            for (ValidationContext chain : chains)
                if (chain != null)
                    result.copyAllFrom(chain.getValidationData());

        return result;
    }


    private void copyFrom(DualRevocationSource source) {
        if (source != null && !source.isEmpty()) {
            primaryEntries.addItems(source.getPrimaryEntries());
            primaryReferences.addItems(source.getPrimaryReferences());

            secondaryEntries.addItems(source.getSecondaryEntries());
            secondaryReferences.addItems(source.getSecondaryReferences());
        }
    }


    private void copyAllFrom(RevocationSource source) {
        if (source != null && !source.isEmpty()) {
            // The flat view is taken as primary, so any secondary data of a dual source loses its
            // role.
            primaryEntries.addItems(source.getAllEntries());
            primaryReferences.addItems(source.getAllReferences());
        }
    }

}
