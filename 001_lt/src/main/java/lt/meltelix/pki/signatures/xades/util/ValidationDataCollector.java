/*
 * Gathers the validation contexts found while reading a XAdES signature and sorts them into
 * categories: signature timestamps, reference timestamps, certificate values, revocation values,
 * and groups of paired first and second contexts tagged with a TimeStampType, including a growing
 * list of archive groups. Every add method drops contexts whose isEmpty is true. Each accepted
 * context is recorded twice: once in its own category, and once in a combined list. Flat
 * categories go into allReferences and group items into orderedReferences, both in call order.
 * resetForProfile trims categories above a target XAdES level and rebuilds both combined lists in
 * a fixed order. The result getters walk chosen categories and return each context's non-empty
 * RevocationSource.
 */
package lt.meltelix.pki.signatures.xades.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lt.meltelix.pki.signatures.validation.core.ImmutableValidationContext;
import lt.meltelix.pki.signatures.validation.core.RevocationSource;
import lt.meltelix.pki.signatures.validation.core.ValidationContext;
import lt.meltelix.pki.signatures.xades.XadesLevel;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;

final class ValidationDataCollector {

    /**
     * Holds the union of the four flat categories in call order, and resetForProfile rebuilds it
     * in a fixed category order. getAllReferences hands out this list itself, so a caller sees
     * later additions until a reset replaces the list.
     */
    private Collection<ValidationContext> allReferences = new ArrayList<>();
    private Collection<ValidationContext> sigTimestamps = new ArrayList<>();
    private Collection<ValidationContext> refTimestamps = new ArrayList<>();
    private Collection<ValidationContext> certValues = new ArrayList<>();
    private Collection<ValidationContext> revocationValues = new ArrayList<>();
    /**
     * Holds every accepted group item across all groups, in the order the add methods were called.
     * resetForProfile rebuilds it group by group.
     */
    private Collection<ValidationContext> orderedReferences = new ArrayList<>();

    private ReferenceGroup allDataObjectsGroup = new ReferenceGroup(TimeStampType.AllDataObjects);
    private ReferenceGroup individualDataObjectGroup = new ReferenceGroup(TimeStampType.IndividualDataObject);
    private ReferenceGroup signatureGroup = new ReferenceGroup(TimeStampType.Signature);
    private ReferenceGroup sigAndRefsGroup = new ReferenceGroup(TimeStampType.SigAndRefs);
    private ReferenceGroup refsOnlyGroup = new ReferenceGroup(TimeStampType.RefsOnly);
    /**
     * Gets one group per addArchiveGroup call, in call order. A group is appended even when its
     * first context is empty, so the indexes passed to addToArchiveGroup and getResultsUpTo count
     * calls, not stored contexts.
     */
    private List<ReferenceGroup> archiveGroups = new ArrayList<>();

    /**
     * Pairs two context lists under one timestamp type, and each adder skips empty contexts. The
     * getters return the live lists, so clear() also empties lists already handed out.
     */
    private static class ReferenceGroup {

        private final TimeStampType type;
        private Collection<ValidationContext> firstItems = new ArrayList<>();
        private Collection<ValidationContext> secondItems = new ArrayList<>();

        private ReferenceGroup(TimeStampType type) {
            this.type = type;
        }

        private void addFirstItem(ValidationContext reference) {
            if (!reference.isEmpty()) {
                firstItems.add(reference);
            }
        }

        private void addSecondItem(ValidationContext reference) {
            if (!reference.isEmpty()) {
                secondItems.add(reference);
            }
        }

        private void clear() {
            firstItems.clear();
            secondItems.clear();
        }

        private TimeStampType getType() {
            return type;
        }

        private boolean isEmpty() {
            return firstItems.isEmpty() && secondItems.isEmpty();
        }

        private Collection<ValidationContext> getFirstItems() {
            return firstItems;
        }

        private Collection<ValidationContext> getSecondItems() {
            return secondItems;
        }
    }

    final void addSigTimestamp(ValidationContext reference) {
        if (!reference.isEmpty()) {
            sigTimestamps.add(reference);
            allReferences.add(reference);
        }
    }

    final void addRefTimestamp(ValidationContext reference) {
        if (!reference.isEmpty()) {
            refTimestamps.add(reference);
            allReferences.add(reference);
        }
    }

    final void addCertValue(ValidationContext reference) {
        if (!reference.isEmpty()) {
            certValues.add(reference);
            allReferences.add(reference);
        }
    }

    final void addRevocationValue(ValidationContext reference) {
        if (!reference.isEmpty()) {
            revocationValues.add(reference);
            allReferences.add(reference);
        }
    }

    /**
     * Pair adders like this one call the first adder, then the second, so orderedReferences
     * receives the first context before the second. Either context may be empty, and only that one
     * is then skipped.
     */
    final void addAllDataObjects(ValidationContext first, ValidationContext second) {
        addAllDataObjectFirst(first);
        addAllDataObjectSecond(second);
    }

    private void addAllDataObjectFirst(ValidationContext reference) {
        if (!reference.isEmpty()) {
            allDataObjectsGroup.addFirstItem(reference);
            orderedReferences.add(reference);
        }
    }

    final void addAllDataObjectSecond(ValidationContext reference) {
        if (!reference.isEmpty()) {
            allDataObjectsGroup.addSecondItem(reference);
            orderedReferences.add(reference);
        }
    }

    final void addIndividualDataObjects(ValidationContext first, ValidationContext second) {
        addIndividualDataObjectFirst(first);
        addIndividualDataObjectSecond(second);
    }

    private void addIndividualDataObjectFirst(ValidationContext reference) {
        if (!reference.isEmpty()) {
            individualDataObjectGroup.addFirstItem(reference);
            orderedReferences.add(reference);
        }
    }

    final void addIndividualDataObjectSecond(ValidationContext reference) {
        if (!reference.isEmpty()) {
            individualDataObjectGroup.addSecondItem(reference);
            orderedReferences.add(reference);
        }
    }

    final void addSignatureRefs(ValidationContext first, ValidationContext second) {
        addSignatureFirst(first);
        addSignatureSecond(second);
    }

    final void addSignatureFirst(ValidationContext reference) {
        if (!reference.isEmpty()) {
            signatureGroup.addFirstItem(reference);
            orderedReferences.add(reference);
        }
    }

    final void addSignatureSecond(ValidationContext reference) {
        if (!reference.isEmpty()) {
            signatureGroup.addSecondItem(reference);
            orderedReferences.add(reference);
        }
    }

    final void addSigAndRefs(ValidationContext first, ValidationContext second) {
        addSigAndRefsFirst(first);
        addSigAndRefsSecond(second);
    }

    final void addSigAndRefsFirst(ValidationContext reference) {
        if (!reference.isEmpty()) {
            sigAndRefsGroup.addFirstItem(reference);
            orderedReferences.add(reference);
        }
    }

    final void addSigAndRefsSecond(ValidationContext reference) {
        if (!reference.isEmpty()) {
            sigAndRefsGroup.addSecondItem(reference);
            orderedReferences.add(reference);
        }
    }

    final void addRefsOnly(ValidationContext first, ValidationContext second) {
        addRefsOnlyFirst(first);
        addRefsOnlySecond(second);
    }

    final void addRefsOnlyFirst(ValidationContext reference) {
        if (!reference.isEmpty()) {
            refsOnlyGroup.addFirstItem(reference);
            orderedReferences.add(reference);
        }
    }

    final void addRefsOnlySecond(ValidationContext reference) {
        if (!reference.isEmpty()) {
            refsOnlyGroup.addSecondItem(reference);
            orderedReferences.add(reference);
        }
    }

    /**
     * Appends a new group and then adds the second context to it. After the append, size()-1 is
     * the new group's index: with two groups already present, the new one sits at 2 and the second
     * context goes to group 2.
     */
    final void addArchiveGroupPair(TimeStampType type, ValidationContext first, ValidationContext second) {
        addArchiveGroup(type, first);
        addToArchiveGroup(archiveGroups.size() - 1, second);
    }

    final void addArchiveGroup(TimeStampType type, ValidationContext reference) {
        ReferenceGroup group = new ReferenceGroup(type);
        archiveGroups.add(group);
        if (!reference.isEmpty()) {
            group.addFirstItem(reference);
            orderedReferences.add(reference);
        }
    }

    final void addToArchiveGroup(int index, ValidationContext reference) {
        // An index outside 0..size-1 or an empty context is ignored without error.
        if (!reference.isEmpty() && index >= 0 && index < archiveGroups.size()) {
            archiveGroups.get(index).addSecondItem(reference);
            orderedReferences.add(reference);
        }
    }

    /**
     * Trims the collected data to what the target level carries. Each check compares the level to
     * a different threshold with isAtMost, dropping in turn the archive groups, the certificate
     * and revocation values, the SigAndRefs and RefsOnly groups, and the Signature group. A level
     * that meets several thresholds loses several categories. Flat lists are replaced with new
     * lists, while groups are cleared in place.
     */
    final void resetForProfile(XadesLevel level) {
        boolean changed = false;
        if (level.isAtMost(XadesLevel.XADES_X_L) && !archiveGroups.isEmpty()) {
            archiveGroups = new ArrayList<>();
            changed = true;
        }
        if (level.isAtMost(XadesLevel.XADES_X) && (!certValues.isEmpty() || !revocationValues.isEmpty())) {
            certValues = new ArrayList<>();
            revocationValues = new ArrayList<>();
            changed = true;
        }
        if (level.isAtMost(XadesLevel.XADES_C)) {
            if (!sigAndRefsGroup.isEmpty()) {
                sigAndRefsGroup.clear();
                changed = true;
            }
            if (!refsOnlyGroup.isEmpty()) {
                refsOnlyGroup.clear();
                changed = true;
            }
        }
        if (level.isAtMost(XadesLevel.XADES_T)) {
        }
        if (level.isAtMost(XadesLevel.XADES_EPES) && !signatureGroup.isEmpty()) {
            signatureGroup.clear();
            changed = true;
        }
        // Only when something was dropped are the signature timestamps moved into the reference
        // timestamps and the combined lists rebuilt; otherwise both combined lists keep their
        // call-order contents.
        if (changed) {
            if (level.isAtMost(XadesLevel.XADES_T) && !sigTimestamps.isEmpty()) {
                // The timestamps are moved, not copied: sigTimestamps is replaced right after, so
                // each timestamp ends up in refTimestamps only once.
                refTimestamps.addAll(sigTimestamps);
                sigTimestamps = new ArrayList<>();
            }
            rebuildAllReferences();
            rebuildOrderedReferences();
        }
    }

    /**
     * The rebuild order is reference timestamps, signature timestamps, revocation values, then
     * certificate values, which can differ from the original call order.
     */
    private void rebuildAllReferences() {
        allReferences = new ArrayList<>();
        addNonEmpty(allReferences, refTimestamps);
        addNonEmpty(allReferences, sigTimestamps);
        addNonEmpty(allReferences, revocationValues);
        addNonEmpty(allReferences, certValues);
    }

    /**
     * The fixed order is the five named groups, then the archive groups by index, with each group
     * giving its first items before its second items.
     */
    private void rebuildOrderedReferences() {
        orderedReferences = new ArrayList<>();
        addGroupItems(orderedReferences, allDataObjectsGroup);
        addGroupItems(orderedReferences, individualDataObjectGroup);
        addGroupItems(orderedReferences, signatureGroup);
        addGroupItems(orderedReferences, sigAndRefsGroup);
        addGroupItems(orderedReferences, refsOnlyGroup);
        for (ReferenceGroup group : archiveGroups) {
            addGroupItems(orderedReferences, group);
        }
    }

    private static void addGroupItems(Collection<ValidationContext> collection, ReferenceGroup group) {
        addNonEmpty(collection, group.getFirstItems());
        addNonEmpty(collection, group.getSecondItems());
    }

    private static void addNonEmpty(Collection<ValidationContext> collection, Collection<ValidationContext> items) {
        if (!items.isEmpty()) {
            collection.addAll(items);
        }
    }

    final Collection<ValidationContext> getAllReferences() {
        return allReferences;
    }

    /**
     * Combines the four flat categories into one context through ImmutableValidationContext.merge.
     */
    final ValidationContext getMergedReferences() {
        return ImmutableValidationContext.merge(allReferences);
    }

    final Collection<ValidationContext> getOrderedReferences() {
        return orderedReferences;
    }

    /**
     * Reads only the first items of the two data-object groups; second items are read only by
     * getResultsUpTo.
     */
    final Collection<RevocationSource> getDataObjectResults() {
        ArrayList<RevocationSource> list = new ArrayList<>();
        collectResults(list, allDataObjectsGroup.getFirstItems());
        collectResults(list, individualDataObjectGroup.getFirstItems());
        return list;
    }

    /**
     * The order of the returned sources follows the collectResults calls: Signature group first
     * items, signature timestamps, certificate values, then data-object first items.
     */
    final Collection<RevocationSource> getSignatureResults() {
        ArrayList<RevocationSource> list = new ArrayList<>();
        collectResults(list, signatureGroup.getFirstItems());
        collectResults(list, sigTimestamps);
        collectResults(list, certValues);
        collectResults(list, allDataObjectsGroup.getFirstItems());
        collectResults(list, individualDataObjectGroup.getFirstItems());
        return list;
    }

    final Collection<RevocationSource> getTimestampResults() {
        ArrayList<RevocationSource> list = new ArrayList<>();
        collectResults(list, sigTimestamps);
        collectResults(list, certValues);
        return list;
    }

    /**
     * Collects the data available before archive group index. It takes all flat categories and the
     * first items of the five named groups, then archive data chosen by the nearest ArchiveV2
     * group at or below index. A non-negative index must be below archiveGroups.size(), or get
     * throws IndexOutOfBoundsException. A negative index skips both archive loops.
     */
    final Collection<RevocationSource> getResultsUpTo(int index) {
        ArrayList<RevocationSource> list = new ArrayList<>();
        collectResults(list, sigTimestamps);
        collectResults(list, refTimestamps);
        collectResults(list, certValues);
        collectResults(list, revocationValues);
        collectResults(list, allDataObjectsGroup.getFirstItems());
        collectResults(list, individualDataObjectGroup.getFirstItems());
        collectResults(list, signatureGroup.getFirstItems());
        collectResults(list, sigAndRefsGroup.getFirstItems());
        collectResults(list, refsOnlyGroup.getFirstItems());
        int archiveV2Index = -1;
        // Scans backwards from index, inclusive, so the ArchiveV2 group found is the latest one up
        // to and including index.
        for (int i = index; i >= 0; i--) {
            if (archiveGroups.get(i).getType() == TimeStampType.ArchiveV2) {
                archiveV2Index = i;
                break;
            }
        }
        // Example: groups [Archive, ArchiveV2, Archive, Archive] with index 3 give archiveV2Index
        // 1. This block adds the second items of the five named groups and both lists of group 0.
        // The next loop adds the first items of group 2 only, skipping group 1 as ArchiveV2 and
        // stopping before group 3.
        if (archiveV2Index >= 0) {
            collectResults(list, allDataObjectsGroup.getSecondItems());
            collectResults(list, individualDataObjectGroup.getSecondItems());
            collectResults(list, signatureGroup.getSecondItems());
            collectResults(list, sigAndRefsGroup.getSecondItems());
            collectResults(list, refsOnlyGroup.getSecondItems());
            for (int i = 0; i < archiveV2Index; i++) {
                ReferenceGroup group = archiveGroups.get(i);
                collectResults(list, group.getFirstItems());
                collectResults(list, group.getSecondItems());
            }
        }
        // Without an ArchiveV2 match the start is 0, so every non-ArchiveV2 group below index
        // gives its first items, and no second items are read.
        for (int i = Math.max(archiveV2Index, 0); i < index; i++) {
            if (archiveGroups.get(i).getType() != TimeStampType.ArchiveV2) {
                collectResults(list, archiveGroups.get(i).getFirstItems());
            }
        }
        return list;
    }

    /**
     * A context whose getValidationData is null or empty adds nothing, so the result can be
     * shorter than the number of contexts.
     */
    private static void collectResults(Collection<RevocationSource> collection, Collection<ValidationContext> contexts) {
        for (ValidationContext context : contexts) {
            RevocationSource source = context.getValidationData();
            if (source != null && !source.isEmpty()) {
                collection.add(source);
            }
        }
    }
}
