/*
 * Holds OCSP responses and CRLs in four ItemCollections, split into primary and secondary data,
 * and builds new sources from other sources, validations or chains. Builders start from a fresh
 * empty instance and fill it through copyFrom or copyAllFrom. copyFrom keeps the primary and
 * secondary split of a dual source, while copyAllFrom puts everything a plain source reports into
 * primary. The getAll methods and their iterators build a new collection on each call, primary
 * items before secondary ones. The primary and secondary getters return the stored collections
 * themselves.
 */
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
     * Shared instance returned by every empty() call; its collections are the same objects each
     * time.
     */
    private static final RevocationSourceImpl EMPTY = new RevocationSourceImpl();

    private ItemCollection<OcspResponseData> primaryOcspResponses;
    private ItemCollection<OcspResponseData> secondaryOcspResponses;

    private ItemCollection<CrlData> primaryCrls;
    private ItemCollection<CrlData> secondaryCrls;


    /**
     * Takes only primary data; the secondary collections start empty.
     */
    public RevocationSourceImpl(Collection<OcspResponseData> primaryOcspResponses, Collection<CrlData> primaryCrls) {
        this(primaryOcspResponses, primaryCrls, null, null);
    }


    public RevocationSourceImpl(Collection<OcspResponseData> primaryOcspResponses, Collection<CrlData> primaryCrls,
                                Collection<OcspResponseData> secondaryOcspResponses, Collection<CrlData> secondaryCrls) {
        this.primaryOcspResponses = new ItemCollection<>();
        this.secondaryOcspResponses = new ItemCollection<>();
        this.primaryCrls = new ItemCollection<>();
        this.secondaryCrls = new ItemCollection<>();

        if (primaryOcspResponses != null)
            this.primaryOcspResponses.addItems(primaryOcspResponses);

        if (primaryCrls != null)
            this.primaryCrls.addItems(primaryCrls);

        if (secondaryOcspResponses != null)
            this.secondaryOcspResponses.addItems(secondaryOcspResponses);

        if (secondaryCrls != null)
            this.secondaryCrls.addItems(secondaryCrls);
    }


    private RevocationSourceImpl() {
        this.primaryOcspResponses = new ItemCollection<>();
        this.secondaryOcspResponses = new ItemCollection<>();
        this.primaryCrls = new ItemCollection<>();
        this.secondaryCrls = new ItemCollection<>();
    }


    /**
     * Reads the source through getAllOcspResponses and getAllCrls, so for a dual source both its
     * primary and secondary data become primary here. A null source gives a new empty instance.
     */
    public static RevocationSourceImpl fromSource(RevocationSource source) {
        if (source != null)
            return new RevocationSourceImpl(source.getAllOcspResponses(), source.getAllCrls());
        else
            return new RevocationSourceImpl();
    }


    /**
     * Mirror of fromSource: everything the source reports is stored as secondary, and the primary
     * collections stay empty.
     */
    public static RevocationSourceImpl fromSecondary(RevocationSource source) {
        if (source != null)
            return new RevocationSourceImpl(null, null,
                    source.getAllOcspResponses(), source.getAllCrls());
        else
            return new RevocationSourceImpl();
    }


    public static RevocationSourceImpl empty() {
        return EMPTY;
    }


    @Override
    final public boolean isEmpty() {
        // True only when all four collections are empty; a single CRL in the secondary set makes
        // the source non-empty.
        return primaryOcspResponses.isEmpty() && primaryCrls.isEmpty()
                && secondaryOcspResponses.isEmpty() && secondaryCrls.isEmpty();
    }


    @Override
    public Collection<OcspResponseData> getAllOcspResponses() {
        // Builds a new collection on every call: primary OCSP responses first, then secondary.
        ItemCollection<OcspResponseData> ocspResponses = new ItemCollection<>();
        ocspResponses.addItems(this.primaryOcspResponses);
        ocspResponses.addItems(this.secondaryOcspResponses);
        return ocspResponses;
    }


    @Override
    public Collection<OcspResponseData> getPrimaryOcspResponses() {
        return primaryOcspResponses;
    }


    @Override
    public Collection<OcspResponseData> getSecondaryOcspResponses() {
        return secondaryOcspResponses;
    }


    /**
     * Like getAllOcspResponses, builds a new collection on each call, with primary CRLs before
     * secondary ones.
     */
    @Override
    public Collection<CrlData> getAllCrls() {
        ItemCollection<CrlData> crls = new ItemCollection<>();
        crls.addItems(this.primaryCrls);
        crls.addItems(this.secondaryCrls);
        return crls;
    }


    @Override
    public Collection<CrlData> getPrimaryCrls() {
        return primaryCrls;
    }


    @Override
    public Collection<CrlData> getSecondaryCrls() {
        return secondaryCrls;
    }


    @Override
    public Iterator<OcspResponseData> allOcspResponseIterator() {
        return getAllOcspResponses().iterator();
    }


    @Override
    final public Iterator<OcspResponseData> primaryOcspResponseIterator() {
        return primaryOcspResponses.iterator();
    }


    @Override
    final public Iterator<OcspResponseData> secondaryOcspResponseIterator() {
        return secondaryOcspResponses.iterator();
    }


    @Override
    public Iterator<CrlData> allCrlIterator() {
        return getAllCrls().iterator();
    }


    @Override
    final public Iterator<CrlData> primaryCrlIterator() {
        return primaryCrls.iterator();
    }


    @Override
    final public Iterator<CrlData> secondaryCrlIterator() {
        return secondaryCrls.iterator();
    }


    /**
     * Leaves this instance unchanged. The result gets this source's data first and then the given
     * source's, keeping the two sides apart. A null or empty argument yields a plain copy of this
     * one.
     */
    final public RevocationSourceImpl merge(DualRevocationSource source) {
        RevocationSourceImpl result = new RevocationSourceImpl();

        result.copyFrom(this);

        if (source != null)
            result.copyFrom(source);

        return result;
    }


    /**
     * Gathers the dual revocation data of each non-null validation, keeping primary and secondary
     * apart.
     */
    public static RevocationSourceImpl fromValidations(ValidationSource... validations) {
        RevocationSourceImpl result = new RevocationSourceImpl();

        if (validations != null)
            for (ValidationSource validation : validations)
                if (validation != null)
                    result.copyFrom(validation.getDualRevocationSource());

        return result;
    }


    /**
     * Each chain's validation data is read as a plain RevocationSource, so any primary and
     * secondary split in it is merged into primary.
     */
    public static RevocationSourceImpl fromChains(Collection<ValidationContext> chains) {
        RevocationSourceImpl result = new RevocationSourceImpl();

        if (chains != null)
            for (ValidationContext chain : chains)
                if (chain != null)
                    result.copyAllFrom(chain.getValidationData());

        return result;
    }


    /**
     * Skips the whole source when it reports isEmpty. Otherwise copies each of its four
     * collections into the matching collection here.
     */
    private void copyFrom(DualRevocationSource source) {
        if (source != null && !source.isEmpty()) {
            primaryOcspResponses.addItems(source.getPrimaryOcspResponses());
            primaryCrls.addItems(source.getPrimaryCrls());

            secondaryOcspResponses.addItems(source.getSecondaryOcspResponses());
            secondaryCrls.addItems(source.getSecondaryCrls());
        }
    }


    private void copyAllFrom(RevocationSource source) {
        if (source != null && !source.isEmpty()) {
            primaryOcspResponses.addItems(source.getAllOcspResponses());
            primaryCrls.addItems(source.getAllCrls());
        }
    }

}
