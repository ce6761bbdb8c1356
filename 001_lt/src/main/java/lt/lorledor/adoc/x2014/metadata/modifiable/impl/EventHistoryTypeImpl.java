/*
 * Exposes seven repeating child element groups, one per kind of event, each stored in the shared
 * XMLBeans store and reachable through the same set of operations: indexed get, set, insert,
 * append, remove and count, whole-array get and set, and a live java.util.List view. Each group is
 * picked out only by its QName constant, so an index counts only siblings with that exact name.
 * Most methods lock the monitor returned by monitor() and call check_orphaned() before touching
 * get_store(), while the two setters pass their work to superclass helpers. The list views hold no
 * data of their own, and every list operation goes back through the indexed methods of the same
 * group.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

import lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl;
import lt.lorledor.adoc.x2014.metadata.modifiable.ChangeEventType;
import lt.lorledor.adoc.x2014.metadata.modifiable.ExecutionEventType;
import lt.lorledor.adoc.x2014.metadata.modifiable.PostponeEventType;
import lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType;
import lt.lorledor.adoc.x2014.metadata.modifiable.ResolutionEventType;
import lt.lorledor.adoc.x2014.metadata.modifiable.SendingEventType;
import lt.lorledor.adoc.x2014.metadata.modifiable.TransformationEventType;

/**
 * Namespace: http://www.lorledor.lt/adoc/2014/metadata/modifiable
 * Java type: lt.lorledor.adoc.x2014.metadata.modifiable.EventHistoryType
 */
public class EventHistoryTypeImpl extends SignableElementTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.EventHistoryType
{
    /**
     * The schema type is only passed up to the superclass; get_store(), monitor(),
     * check_orphaned() and the two setter helpers used below are not declared in this class, so
     * they come from the superclass chain.
     */
    public EventHistoryTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Each QName pairs the one shared namespace with a different local name, and QName equality
     * compares both parts, so a "sent" child in another namespace is not matched here.
     */
    private static final javax.xml.namespace.QName SENT$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "sent");
    private static final javax.xml.namespace.QName CHANGED$2 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "changed");
    private static final javax.xml.namespace.QName TRANSFORMED$4 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "transformed");
    /**
     * "restored" children are typed as ReasonableEventType rather than a type of their own, so
     * every cast in the restored methods targets that interface.
     */
    private static final javax.xml.namespace.QName RESTORED$6 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "restored");
    private static final javax.xml.namespace.QName RESOLUTION$8 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "resolution");
    private static final javax.xml.namespace.QName EXECUTED$10 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "executed");
    private static final javax.xml.namespace.QName POSTPONED$12 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "postponed");
    
    
    /**
     * Gets a live list of all "sent" elements
     */
    @Override
    public java.util.List<SendingEventType> getSentList()
    {
        // The lock is held only while the view object is built; later calls on the returned list
        // take the monitor again inside each delegated method, one call at a time.
        synchronized (monitor())
        {
            // Fails when this object is no longer attached to its store, so a detached wrapper
            // does not hand out a view.
            check_orphaned();
            {
                
// A local class reaches the enclosing instance through EventHistoryTypeImpl.this and stores no
// elements; AbstractList builds iteration, add(E), clear() and indexOf on top of get, set,
// add(int, E), remove and size, so all of these end up reading or changing the XML directly.
final class SentList extends java.util.AbstractList<SendingEventType>
{
    /**
     * An out-of-range i surfaces as the IndexOutOfBoundsException thrown by getSentArray(int),
     * which is what the List contract expects.
     */
    @Override
    public SendingEventType get(int i)
        { return EventHistoryTypeImpl.this.getSentArray(i); }
    
    /**
     * The previous value is fetched first for the return value, which also makes an out-of-range i
     * throw before any write happens.
     */
    public SendingEventType set(int i, SendingEventType o)
    {
        SendingEventType old = EventHistoryTypeImpl.this.getSentArray(i);
        EventHistoryTypeImpl.this.setSentArray(i, o);
        return old;
    }
    
    /**
     * Creates an empty "sent" at position i and then copies o's content into it with set, so o
     * itself is not placed in the tree; the inherited add(E) calls this with i equal to size(),
     * which appends.
     */
    public void add(int i, SendingEventType o)
        { EventHistoryTypeImpl.this.insertNewSent(i).set(o); }
    
    /**
     * As with set, the element is fetched first, both for the return value and as the range check;
     * after the removal, each later "sent" index shifts down by one.
     */
    public SendingEventType remove(int i)
    {
        SendingEventType old = EventHistoryTypeImpl.this.getSentArray(i);
        EventHistoryTypeImpl.this.removeSent(i);
        return old;
    }
    
    /**
     * The size is counted fresh from the store on every call, so it follows edits made through any
     * path, not just through this list.
     */
    @Override
    public int size()
        { return EventHistoryTypeImpl.this.sizeOfSentArray(); }
    
}

                // Each call returns a new view, and two views from separate calls see the same
                // children because neither holds state.
                return new SentList();
            }
        }
    }
    
    /**
     * Gets array of all "sent" elements
     * @deprecated
     */
    @Override
    @Deprecated
    public SendingEventType[] getSentArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // find_all_element_users appends every matching child to this list in document order.
            java.util.List<SendingEventType> targetList = new java.util.ArrayList<>();
            get_store().find_all_element_users(SENT$0, targetList);
            // The array is sized exactly, so toArray fills it in place; with no "sent" children
            // the result is a zero-length array, not null.
            SendingEventType[] result = new SendingEventType[targetList.size()];
            targetList.toArray(result);
            // The array is a snapshot: later inserts or removals do not change which elements it
            // holds, unlike the list from getSentList().
            return result;
        }
    }
    
    /**
     * Gets ith "sent" element
     */
    @Override
    public SendingEventType getSentArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SendingEventType target = null;
            // The store returns null when there is no i-th "sent" child, for example i = 3 when
            // there are three children at indices 0 to 2.
            target = (SendingEventType)get_store().find_element_user(SENT$0, i);
            // The null is turned into IndexOutOfBoundsException, so callers never receive null for
            // a missing index.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "sent" element
     */
    @Override
    public int sizeOfSentArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts only children named SENT$0; children of the other six groups do not affect
            // the result.
            return get_store().count_elements(SENT$0);
        }
    }
    
    /**
     * Sets array of all "sent" element
     */
    @Override
    public void setSentArray(SendingEventType[] sentArray)
    {
        // Only the orphan check runs here; replacing the "sent" children with the contents of
        // sentArray is done by the superclass helper arraySetterHelper.
        check_orphaned();
        arraySetterHelper(sentArray, SENT$0);
    }
    
    /**
     * Sets ith "sent" element
     */
    @Override
    public void setSentArray(int i, SendingEventType sent)
    {
        // The ARRAYITEM kind tells the shared helper to write into the existing i-th "sent" child
        // rather than a single element; this method itself has no orphan check and no lock.
        generatedSetterHelperImpl(sent, SENT$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty ith "sent" element
     */
    @Override
    public SendingEventType insertNewSent(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SendingEventType target = null;
            // The new empty child goes before the current i-th "sent". For example, with three
            // children, insertNewSent(1) leaves the new one at index 1 and moves the old 1 and 2
            // to 2 and 3.
            target = (SendingEventType)get_store().insert_element_user(SENT$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty "sent" element
     */
    @Override
    public SendingEventType addNewSent()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SendingEventType target = null;
            // Appends after the last existing "sent", so with n children the new one ends up at
            // index n.
            target = (SendingEventType)get_store().add_element_user(SENT$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "sent" element
     */
    @Override
    public void removeSent(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later "sent" children move down one index: removing index 0 of three turns the old 1
            // and 2 into 0 and 1.
            get_store().remove_element(SENT$0, i);
        }
    }
    
    /**
     * Gets a live list of all "changed" elements
     */
    @Override
    public java.util.List<ChangeEventType> getChangedList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            {
                
// Uses the same delegation scheme as the "sent" view, here over CHANGED$2; because nothing is
// cached, a list taken before addNewChanged() reports the new element on its next size() call.
final class ChangedList extends java.util.AbstractList<ChangeEventType>
{
    @Override
    public ChangeEventType get(int i)
        { return EventHistoryTypeImpl.this.getChangedArray(i); }
    
    public ChangeEventType set(int i, ChangeEventType o)
    {
        ChangeEventType old = EventHistoryTypeImpl.this.getChangedArray(i);
        EventHistoryTypeImpl.this.setChangedArray(i, o);
        return old;
    }
    
    /**
     * For example, add(0, o) on a list of two puts a fresh copy of o at index 0 and pushes the
     * former entries to 1 and 2.
     */
    public void add(int i, ChangeEventType o)
        { EventHistoryTypeImpl.this.insertNewChanged(i).set(o); }
    
    public ChangeEventType remove(int i)
    {
        ChangeEventType old = EventHistoryTypeImpl.this.getChangedArray(i);
        EventHistoryTypeImpl.this.removeChanged(i);
        return old;
    }
    
    @Override
    public int size()
        { return EventHistoryTypeImpl.this.sizeOfChangedArray(); }
    
}

                return new ChangedList();
            }
        }
    }
    
    /**
     * Gets array of all "changed" elements
     * @deprecated
     */
    @Override
    @Deprecated
    public ChangeEventType[] getChangedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<ChangeEventType> targetList = new java.util.ArrayList<>();
            // Collects only "changed" children and skips siblings of the other kinds.
            get_store().find_all_element_users(CHANGED$2, targetList);
            ChangeEventType[] result = new ChangeEventType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "changed" element
     */
    @Override
    public ChangeEventType getChangedArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ChangeEventType target = null;
            target = (ChangeEventType)get_store().find_element_user(CHANGED$2, i);
            // A miss here covers any i at or beyond sizeOfChangedArray() and turns it into
            // IndexOutOfBoundsException.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "changed" element
     */
    @Override
    public int sizeOfChangedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(CHANGED$2);
        }
    }
    
    /**
     * Sets array of all "changed" element
     */
    @Override
    public void setChangedArray(ChangeEventType[] changedArray)
    {
        // The orphan check runs before changedArray is handed to arraySetterHelper, so a detached
        // object fails before any replacement starts.
        check_orphaned();
        arraySetterHelper(changedArray, CHANGED$2);
    }
    
    /**
     * Sets ith "changed" element
     */
    @Override
    public void setChangedArray(int i, ChangeEventType changed)
    {
        generatedSetterHelperImpl(changed, CHANGED$2, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty ith "changed" element
     */
    @Override
    public ChangeEventType insertNewChanged(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ChangeEventType target = null;
            // The returned element is already in the tree and empty, ready for the caller to fill
            // its content.
            target = (ChangeEventType)get_store().insert_element_user(CHANGED$2, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty "changed" element
     */
    @Override
    public ChangeEventType addNewChanged()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ChangeEventType target = null;
            // Returns the element just appended, so its index equals the count before the call.
            target = (ChangeEventType)get_store().add_element_user(CHANGED$2);
            return target;
        }
    }
    
    /**
     * Removes the ith "changed" element
     */
    @Override
    public void removeChanged(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Nothing is returned here; ChangedList.remove reads the element first so it can hand
            // it back.
            get_store().remove_element(CHANGED$2, i);
        }
    }
    
    /**
     * Gets a live list of all "transformed" elements
     */
    @Override
    public java.util.List<TransformationEventType> getTransformedList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            {
                
// View over TRANSFORMED$4 children typed as TransformationEventType; its mutators call back into
// setTransformedArray(int, ...), insertNewTransformed and removeTransformed.
final class TransformedList extends java.util.AbstractList<TransformationEventType>
{
    @Override
    public TransformationEventType get(int i)
        { return EventHistoryTypeImpl.this.getTransformedArray(i); }
    
    public TransformationEventType set(int i, TransformationEventType o)
    {
        TransformationEventType old = EventHistoryTypeImpl.this.getTransformedArray(i);
        EventHistoryTypeImpl.this.setTransformedArray(i, o);
        return old;
    }
    
    public void add(int i, TransformationEventType o)
        { EventHistoryTypeImpl.this.insertNewTransformed(i).set(o); }
    
    public TransformationEventType remove(int i)
    {
        // The element is fetched before removal, so the returned object is the one just taken out;
        // an invalid i throws here and nothing is removed.
        TransformationEventType old = EventHistoryTypeImpl.this.getTransformedArray(i);
        EventHistoryTypeImpl.this.removeTransformed(i);
        return old;
    }
    
    @Override
    public int size()
        { return EventHistoryTypeImpl.this.sizeOfTransformedArray(); }
    
}

                return new TransformedList();
            }
        }
    }
    
    /**
     * Gets array of all "transformed" elements
     * @deprecated
     */
    @Override
    @Deprecated
    public TransformationEventType[] getTransformedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<TransformationEventType> targetList = new java.util.ArrayList<>();
            // Document order is kept, so index k in the result matches getTransformedArray(k) as
            // long as nothing changes in between.
            get_store().find_all_element_users(TRANSFORMED$4, targetList);
            TransformationEventType[] result = new TransformationEventType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "transformed" element
     */
    @Override
    public TransformationEventType getTransformedArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TransformationEventType target = null;
            // The cast targets TransformationEventType, the type this group uses throughout the
            // interface.
            target = (TransformationEventType)get_store().find_element_user(TRANSFORMED$4, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "transformed" element
     */
    @Override
    public int sizeOfTransformedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(TRANSFORMED$4);
        }
    }
    
    /**
     * Sets array of all "transformed" element
     */
    @Override
    public void setTransformedArray(TransformationEventType[] transformedArray)
    {
        check_orphaned();
        // The whole array replaces the group in one helper call instead of one indexed set per
        // entry.
        arraySetterHelper(transformedArray, TRANSFORMED$4);
    }
    
    /**
     * Sets ith "transformed" element
     */
    @Override
    public void setTransformedArray(int i, TransformationEventType transformed)
    {
        // Writes into the existing i-th "transformed" child instead of inserting one, so the
        // group's size stays the same.
        generatedSetterHelperImpl(transformed, TRANSFORMED$4, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty ith "transformed" element
     */
    @Override
    public TransformationEventType insertNewTransformed(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TransformationEventType target = null;
            // The new element is placed at position i among "transformed" children only; children
            // of other groups keep their own indices.
            target = (TransformationEventType)get_store().insert_element_user(TRANSFORMED$4, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty "transformed" element
     */
    @Override
    public TransformationEventType addNewTransformed()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TransformationEventType target = null;
            target = (TransformationEventType)get_store().add_element_user(TRANSFORMED$4);
            return target;
        }
    }
    
    /**
     * Removes the ith "transformed" element
     */
    @Override
    public void removeTransformed(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After this call, a TransformedList view reports one fewer element on its next
            // size().
            get_store().remove_element(TRANSFORMED$4, i);
        }
    }
    
    /**
     * Gets a live list of all "restored" elements
     */
    @Override
    public java.util.List<ReasonableEventType> getRestoredList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            {
                
// Elements here are ReasonableEventType; otherwise the view behaves like the other groups.
final class RestoredList extends java.util.AbstractList<ReasonableEventType>
{
    @Override
    public ReasonableEventType get(int i)
        { return EventHistoryTypeImpl.this.getRestoredArray(i); }
    
    public ReasonableEventType set(int i, ReasonableEventType o)
    {
        ReasonableEventType old = EventHistoryTypeImpl.this.getRestoredArray(i);
        EventHistoryTypeImpl.this.setRestoredArray(i, o);
        return old;
    }
    
    public void add(int i, ReasonableEventType o)
        { EventHistoryTypeImpl.this.insertNewRestored(i).set(o); }
    
    public ReasonableEventType remove(int i)
    {
        ReasonableEventType old = EventHistoryTypeImpl.this.getRestoredArray(i);
        EventHistoryTypeImpl.this.removeRestored(i);
        return old;
    }
    
    @Override
    public int size()
        { return EventHistoryTypeImpl.this.sizeOfRestoredArray(); }
    
}

                // The view is created under the monitor but can be used after the lock is
                // released, since each method it calls takes the lock again.
                return new RestoredList();
            }
        }
    }
    
    /**
     * Gets array of all "restored" elements
     * @deprecated
     */
    @Override
    @Deprecated
    public ReasonableEventType[] getRestoredArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<ReasonableEventType> targetList = new java.util.ArrayList<>();
            // Matches on RESTORED$6 only, meaning the full pair of namespace and "restored".
            get_store().find_all_element_users(RESTORED$6, targetList);
            ReasonableEventType[] result = new ReasonableEventType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "restored" element
     */
    @Override
    public ReasonableEventType getRestoredArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReasonableEventType target = null;
            // Returns the live element, so changes made to it are written into the document rather
            // than to a copy.
            target = (ReasonableEventType)get_store().find_element_user(RESTORED$6, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "restored" element
     */
    @Override
    public int sizeOfRestoredArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(RESTORED$6);
        }
    }
    
    /**
     * Sets array of all "restored" element
     */
    @Override
    public void setRestoredArray(ReasonableEventType[] restoredArray)
    {
        check_orphaned();
        arraySetterHelper(restoredArray, RESTORED$6);
    }
    
    /**
     * Sets ith "restored" element
     */
    @Override
    public void setRestoredArray(int i, ReasonableEventType restored)
    {
        generatedSetterHelperImpl(restored, RESTORED$6, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty ith "restored" element
     */
    @Override
    public ReasonableEventType insertNewRestored(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReasonableEventType target = null;
            // The new child starts empty and is already part of the document when it is returned.
            target = (ReasonableEventType)get_store().insert_element_user(RESTORED$6, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty "restored" element
     */
    @Override
    public ReasonableEventType addNewRestored()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReasonableEventType target = null;
            // Always goes after the last "restored" child, whatever the current count.
            target = (ReasonableEventType)get_store().add_element_user(RESTORED$6);
            return target;
        }
    }
    
    /**
     * Removes the ith "restored" element
     */
    @Override
    public void removeRestored(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the child from the document itself; arrays taken earlier from
            // getRestoredArray() keep their length because they are snapshots.
            get_store().remove_element(RESTORED$6, i);
        }
    }
    
    /**
     * Gets a live list of all "resolution" elements
     */
    @Override
    public java.util.List<ResolutionEventType> getResolutionList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            {
                
// View over RESOLUTION$8; as with the others, indexes count only "resolution" children.
final class ResolutionList extends java.util.AbstractList<ResolutionEventType>
{
    @Override
    public ResolutionEventType get(int i)
        { return EventHistoryTypeImpl.this.getResolutionArray(i); }
    
    public ResolutionEventType set(int i, ResolutionEventType o)
    {
        ResolutionEventType old = EventHistoryTypeImpl.this.getResolutionArray(i);
        EventHistoryTypeImpl.this.setResolutionArray(i, o);
        return old;
    }
    
    /**
     * The inherited addAll(int, Collection) calls this once per item, so each item becomes its own
     * insert followed by a copy.
     */
    public void add(int i, ResolutionEventType o)
        { EventHistoryTypeImpl.this.insertNewResolution(i).set(o); }
    
    public ResolutionEventType remove(int i)
    {
        ResolutionEventType old = EventHistoryTypeImpl.this.getResolutionArray(i);
        EventHistoryTypeImpl.this.removeResolution(i);
        return old;
    }
    
    @Override
    public int size()
        { return EventHistoryTypeImpl.this.sizeOfResolutionArray(); }
    
}

                return new ResolutionList();
            }
        }
    }
    
    /**
     * Gets array of all "resolution" elements
     * @deprecated
     */
    @Override
    @Deprecated
    public ResolutionEventType[] getResolutionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<ResolutionEventType> targetList = new java.util.ArrayList<>();
            // The list is fresh on each call, so the returned array is never shared between
            // callers.
            get_store().find_all_element_users(RESOLUTION$8, targetList);
            ResolutionEventType[] result = new ResolutionEventType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "resolution" element
     */
    @Override
    public ResolutionEventType getResolutionArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ResolutionEventType target = null;
            target = (ResolutionEventType)get_store().find_element_user(RESOLUTION$8, i);
            // For example, with two "resolution" children, getResolutionArray(2) finds nothing and
            // throws.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "resolution" element
     */
    @Override
    public int sizeOfResolutionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(RESOLUTION$8);
        }
    }
    
    /**
     * Sets array of all "resolution" element
     */
    @Override
    public void setResolutionArray(ResolutionEventType[] resolutionArray)
    {
        check_orphaned();
        arraySetterHelper(resolutionArray, RESOLUTION$8);
    }
    
    /**
     * Sets ith "resolution" element
     */
    @Override
    public void setResolutionArray(int i, ResolutionEventType resolution)
    {
        // Keyed by RESOLUTION$8 and i, so only the i-th "resolution" child is touched.
        generatedSetterHelperImpl(resolution, RESOLUTION$8, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty ith "resolution" element
     */
    @Override
    public ResolutionEventType insertNewResolution(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ResolutionEventType target = null;
            // Until the caller fills it, the document holds an empty "resolution" child at
            // position i.
            target = (ResolutionEventType)get_store().insert_element_user(RESOLUTION$8, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty "resolution" element
     */
    @Override
    public ResolutionEventType addNewResolution()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ResolutionEventType target = null;
            target = (ResolutionEventType)get_store().add_element_user(RESOLUTION$8);
            return target;
        }
    }
    
    /**
     * Removes the ith "resolution" element
     */
    @Override
    public void removeResolution(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Children after index i shift down; a ResolutionList view sees the change on its next
            // call.
            get_store().remove_element(RESOLUTION$8, i);
        }
    }
    
    /**
     * Gets a live list of all "executed" elements
     */
    @Override
    public java.util.List<ExecutionEventType> getExecutedList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            {
                
// View over EXECUTED$10 typed as ExecutionEventType, built the same way as the other six.
final class ExecutedList extends java.util.AbstractList<ExecutionEventType>
{
    @Override
    public ExecutionEventType get(int i)
        { return EventHistoryTypeImpl.this.getExecutedArray(i); }
    
    public ExecutionEventType set(int i, ExecutionEventType o)
    {
        ExecutionEventType old = EventHistoryTypeImpl.this.getExecutedArray(i);
        EventHistoryTypeImpl.this.setExecutedArray(i, o);
        return old;
    }
    
    public void add(int i, ExecutionEventType o)
        { EventHistoryTypeImpl.this.insertNewExecuted(i).set(o); }
    
    /**
     * Returns the object that sat at index i before the removal.
     */
    public ExecutionEventType remove(int i)
    {
        ExecutionEventType old = EventHistoryTypeImpl.this.getExecutedArray(i);
        EventHistoryTypeImpl.this.removeExecuted(i);
        return old;
    }
    
    @Override
    public int size()
        { return EventHistoryTypeImpl.this.sizeOfExecutedArray(); }
    
}

                return new ExecutedList();
            }
        }
    }
    
    /**
     * Gets array of all "executed" elements
     * @deprecated
     */
    @Override
    @Deprecated
    public ExecutionEventType[] getExecutedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<ExecutionEventType> targetList = new java.util.ArrayList<>();
            // Fills a fresh ArrayList on each call, so two calls return different arrays even when
            // the content is unchanged.
            get_store().find_all_element_users(EXECUTED$10, targetList);
            ExecutionEventType[] result = new ExecutionEventType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "executed" element
     */
    @Override
    public ExecutionEventType getExecutedArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ExecutionEventType target = null;
            target = (ExecutionEventType)get_store().find_element_user(EXECUTED$10, i);
            // Any index with no matching "executed" child ends here as IndexOutOfBoundsException.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "executed" element
     */
    @Override
    public int sizeOfExecutedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(EXECUTED$10);
        }
    }
    
    /**
     * Sets array of all "executed" element
     */
    @Override
    public void setExecutedArray(ExecutionEventType[] executedArray)
    {
        check_orphaned();
        // The "executed" children are replaced as a group from executedArray through the
        // superclass helper.
        arraySetterHelper(executedArray, EXECUTED$10);
    }
    
    /**
     * Sets ith "executed" element
     */
    @Override
    public void setExecutedArray(int i, ExecutionEventType executed)
    {
        generatedSetterHelperImpl(executed, EXECUTED$10, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty ith "executed" element
     */
    @Override
    public ExecutionEventType insertNewExecuted(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ExecutionEventType target = null;
            // Existing "executed" children from index i onward move up by one to make room.
            target = (ExecutionEventType)get_store().insert_element_user(EXECUTED$10, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty "executed" element
     */
    @Override
    public ExecutionEventType addNewExecuted()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ExecutionEventType target = null;
            // With no "executed" children yet, the appended element becomes index 0.
            target = (ExecutionEventType)get_store().add_element_user(EXECUTED$10);
            return target;
        }
    }
    
    /**
     * Removes the ith "executed" element
     */
    @Override
    public void removeExecuted(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Shares the monitor with the other accessors, so a concurrent count does not run
            // midway through the removal.
            get_store().remove_element(EXECUTED$10, i);
        }
    }
    
    /**
     * Gets a live list of all "postponed" elements
     */
    @Override
    public java.util.List<PostponeEventType> getPostponedList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            {
                
// The last of the seven views, over POSTPONED$12 typed as PostponeEventType.
final class PostponedList extends java.util.AbstractList<PostponeEventType>
{
    @Override
    public PostponeEventType get(int i)
        { return EventHistoryTypeImpl.this.getPostponedArray(i); }
    
    public PostponeEventType set(int i, PostponeEventType o)
    {
        PostponeEventType old = EventHistoryTypeImpl.this.getPostponedArray(i);
        EventHistoryTypeImpl.this.setPostponedArray(i, o);
        return old;
    }
    
    /**
     * add(size(), o) appends a copy of o as the new last "postponed" child.
     */
    public void add(int i, PostponeEventType o)
        { EventHistoryTypeImpl.this.insertNewPostponed(i).set(o); }
    
    public PostponeEventType remove(int i)
    {
        PostponeEventType old = EventHistoryTypeImpl.this.getPostponedArray(i);
        EventHistoryTypeImpl.this.removePostponed(i);
        return old;
    }
    
    @Override
    public int size()
        { return EventHistoryTypeImpl.this.sizeOfPostponedArray(); }
    
}

                // The view is returned as soon as the orphan check passes; it reads nothing from
                // the store until a method is called on it.
                return new PostponedList();
            }
        }
    }
    
    /**
     * Gets array of all "postponed" elements
     * @deprecated
     */
    @Override
    @Deprecated
    public PostponeEventType[] getPostponedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<PostponeEventType> targetList = new java.util.ArrayList<>();
            // Gathers only "postponed" children, in document order.
            get_store().find_all_element_users(POSTPONED$12, targetList);
            PostponeEventType[] result = new PostponeEventType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "postponed" element
     */
    @Override
    public PostponeEventType getPostponedArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PostponeEventType target = null;
            // Null here means there is no i-th "postponed" child, and it becomes the exception
            // below.
            target = (PostponeEventType)get_store().find_element_user(POSTPONED$12, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "postponed" element
     */
    @Override
    public int sizeOfPostponedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Zero when the element has no "postponed" children, which is also the size an empty
            // PostponedList reports.
            return get_store().count_elements(POSTPONED$12);
        }
    }
    
    /**
     * Sets array of all "postponed" element
     */
    @Override
    public void setPostponedArray(PostponeEventType[] postponedArray)
    {
        check_orphaned();
        // postponedArray is applied as a whole through arraySetterHelper after the orphan check.
        arraySetterHelper(postponedArray, POSTPONED$12);
    }
    
    /**
     * Sets ith "postponed" element
     */
    @Override
    public void setPostponedArray(int i, PostponeEventType postponed)
    {
        // Indexed write into an existing child; it does not add a "postponed" element.
        generatedSetterHelperImpl(postponed, POSTPONED$12, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty ith "postponed" element
     */
    @Override
    public PostponeEventType insertNewPostponed(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PostponeEventType target = null;
            // For example, with two "postponed" children, insertNewPostponed(0) puts the new one
            // first and moves both existing ones up by one.
            target = (PostponeEventType)get_store().insert_element_user(POSTPONED$12, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty "postponed" element
     */
    @Override
    public PostponeEventType addNewPostponed()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PostponeEventType target = null;
            // The returned element is the new last child, at the index equal to the count before
            // the call.
            target = (PostponeEventType)get_store().add_element_user(POSTPONED$12);
            return target;
        }
    }
    
    /**
     * Removes the ith "postponed" element
     */
    @Override
    public void removePostponed(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removing index 1 of three "postponed" children moves the old index 2 to index 1.
            get_store().remove_element(POSTPONED$12, i);
        }
    }
}
