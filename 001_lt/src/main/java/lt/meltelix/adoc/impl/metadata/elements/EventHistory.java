/*
 * Identifiable history holding seven kinds of event lists, each with a wildcard getter and a
 * matching addNew method. The ? extends wildcard makes the compiler reject adds through the lists,
 * so new events must come from the addNew methods.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import java.util.List;

/**
 * Decisions and document history
 */
public interface EventHistory extends Identifiable {

    public List<? extends Resolution> getResolutionList();

    public Resolution addNewResolution();

    public List<? extends Executed> getExecutedList();

    public Executed addNewExecuted();

    public List<? extends Postponed> getPostponedList();

    public Postponed addNewPostponed();

    public List<? extends Dispatch> getSentList();

    public Dispatch addNewSent();

    public List<? extends Change> getChangedList();

    public Change addNewChanged();

    public List<? extends TransformedFormat> getTransformedList();

    public TransformedFormat addNewTransformed();

    /**
     * Restored entries use the bare Reasoned type, so they carry only ID, date, responsible person
     * and reason.
     */
    public List<? extends Reasoned> getRestoredList();

    public Reasoned addNewRestored();
}
