/*
 * Exposes ten kinds of repeating child elements of an event-history XML element through XmlBeans
 * accessors that read and change this object's backing store. Each kind is keyed by one QName
 * constant in the same namespace and gets the same set of operations: a live List view, an array
 * snapshot, indexed get and set, a count, insert, append and remove. Most accessors lock monitor()
 * and run check_orphaned() before calling get_store(), so store access from several threads is
 * serialized per object. The List views keep no data and send every call back to the indexed
 * methods, so they follow the store's current contents. The whole-array and indexed setters
 * instead hand their work to inherited helpers.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.unsignable.ChangeEventType;
import lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType;
import lt.lorledor.adoc.x2008.metadata.unsignable.ExecutionEventType;
import lt.lorledor.adoc.x2008.metadata.unsignable.PostponeEventType;
import lt.lorledor.adoc.x2008.metadata.unsignable.ReasonableEventType;
import lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType;
import lt.lorledor.adoc.x2008.metadata.unsignable.RelocationEventType;
import lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType;
import lt.lorledor.adoc.x2008.metadata.unsignable.SendingEventType;
import lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML EventHistory(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public class EventHistoryTypeImpl extends AbstractElementTypeImpl implements EventHistoryType
{
    
    /**
     * The schema type describing this element goes unchanged to the superclass; this class adds no
     * instance state of its own beyond what the superclass holds.
     */
    public EventHistoryTypeImpl(SchemaType sType)
    {
        // Must stay the first statement, since Java requires the superclass to be built before any
        // accessor can reach get_store().
        super(sType);
    }
    
    /**
     * Store lookups match children by this exact namespace and local part, so changing either
     * string changes which XML children the resolution accessors see.
     */
    private static final QName RESOLUTION = 
        new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "resolution");
    /**
     * Key for the "executed" children; each accessor group below uses exactly one of these
     * constants and never another group's.
     */
    private static final QName EXECUTED = 
        new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "executed");
    /**
     * Key for the "postponed" children; all ten keys share one namespace, so only the local part
     * tells the groups apart.
     */
    private static final QName POSTPONED = 
        new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "postponed");
    /**
     * Key for the "reclassified" children, read and written as ReclassificationEventType.
     */
    private static final QName RECLASSIFIED = 
        new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "reclassified");
    /**
     * Key for the "sent" children, read and written as SendingEventType.
     */
    private static final QName SENT = 
        new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "sent");
    /**
     * The local part keeps the XML spelling with underscores, while the Java methods use camel
     * case; renaming the methods does not change which elements are matched, but editing this
     * string does.
     */
    private static final QName MOVEDFROMLOCATION = 
        new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "moved_from_location");
    /**
     * Key for the "changed" children, read and written as ChangeEventType.
     */
    private static final QName CHANGED = 
        new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "changed");
    /**
     * Key for the "transformed" children, read and written as TransformationEventType.
     */
    private static final QName TRANSFORMED = 
        new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "transformed");
    /**
     * "restored" and "disposed" children both use ReasonableEventType, so only this QName and
     * DISPOSED below keep the two lists apart in the store.
     */
    private static final QName RESTORED = 
        new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "restored");
    /**
     * Distinct from RESTORED even though the Java type is the same; a disposed element never shows
     * up in the restored list or its count.
     */
    private static final QName DISPOSED = 
        new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "disposed");
    
    
    /**
     * Gets a list of all "resolution" elements
     */
    @Override
    public List<ResolutionEventType> getResolutionList()
    {
        
        // Live view over the "resolution" children: it holds nothing itself and each call
        // re-queries the store through the outer indexed methods, so a list obtained earlier still
        // sees elements added or removed later through any accessor.
        final class ResolutionList extends AbstractList<ResolutionEventType>
        {
            /**
             * Delegates to getResolutionArray(i), so an index outside 0..size()-1 ends in
             * IndexOutOfBoundsException, as the List contract expects.
             */
            @Override
            public ResolutionEventType get(int i)
                { return EventHistoryTypeImpl.this.getResolutionArray(i); }
            
            @Override
            public ResolutionEventType set(int i, ResolutionEventType o)
            {
                // The old value is read first because the outer indexed setter returns nothing;
                // the read and the write each lock the monitor on their own.
                ResolutionEventType old = EventHistoryTypeImpl.this.getResolutionArray(i);
                EventHistoryTypeImpl.this.setResolutionArray(i, o);
                return old;
            }
            
            /**
             * Creates an empty element at position i, moving later ones up by one, then gives it
             * the content of o; AbstractList.add(o) routes here with i equal to size().
             */
            @Override
            public void add(int i, ResolutionEventType o)
                { EventHistoryTypeImpl.this.insertNewResolution(i).set(o); }
            
            @Override
            public ResolutionEventType remove(int i)
            {
                // Captures the element before it is removed so it can be returned as List.remove
                // requires.
                ResolutionEventType old = EventHistoryTypeImpl.this.getResolutionArray(i);
                // After this call every element that was after index i has an index one lower.
                EventHistoryTypeImpl.this.removeResolution(i);
                return old;
            }
            
            /**
             * Recounted in the store on every call; none of these methods change modCount, so
             * AbstractList iterators do not detect edits made while iterating.
             */
            @Override
            public int size()
                { return EventHistoryTypeImpl.this.sizeOfResolutionArray(); }
            
        }
        
        // Only the creation of the view is locked; later calls on the view lock separately through
        // the outer methods.
        synchronized (monitor())
        {
            // Runs before the view is built, so a detached object fails here instead of handing
            // out a view.
            check_orphaned();
            // A new view object is returned on each call, but all of them read the same store.
            return new ResolutionList();
        }
    }
    
    /**
     * Gets array of all "resolution" elements
     */
    @Override
    @Deprecated
    public ResolutionEventType[] getResolutionArray()
    {
        // The whole collection happens under one lock, so the snapshot never mixes states from two
        // concurrent edits.
        synchronized (monitor())
        {
            check_orphaned();
            List<ResolutionEventType> targetList = new ArrayList<ResolutionEventType>();
            // The store fills targetList with every "resolution" child; with none present the list
            // stays empty and a zero-length array is returned.
            get_store().find_all_element_users(RESOLUTION, targetList);
            // Sizing the array to targetList.size() lets toArray fill it in place rather than
            // allocate another; later additions or removals do not change the returned array's
            // length or slots.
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
        // Locked so that the lookup and the null test below see the same store state.
        synchronized (monitor())
        {
            check_orphaned();
            ResolutionEventType target = null;
            // Finds the ith child with this name only, counting from 0 and ignoring children of
            // other event kinds.
            target = (ResolutionEventType)get_store().find_element_user(RESOLUTION, i);
            // The store returns null when no child sits at index i; this turns that into an
            // exception, e.g. with three resolution children, i = 3 finds nothing and throws.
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
        // Counts only children named RESOLUTION; executed, sent or other events in the same
        // element do not add to it.
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(RESOLUTION);
        }
    }
    
    /**
     * Sets array of all "resolution" element  WARNING: This method is not atomicaly synchronized.
     */
    @Override
    public void setResolutionArray(ResolutionEventType[] resolutionArray)
    {
        // The orphan check runs once here, and no monitor is taken in this method;
        // arraySetterHelper then makes the "resolution" children match the given array.
        check_orphaned();
        arraySetterHelper(resolutionArray, RESOLUTION);
    }
    
    /**
     * Sets ith "resolution" element
     */
    @Override
    public void setResolutionArray(int i, ResolutionEventType resolution)
    {
        // Replaces the content of the existing ith element through the inherited helper; this
        // method takes no lock and runs no orphan check itself, and every indexed setter in the
        // class passes the same short mode value.
        generatedSetterHelperImpl(resolution, RESOLUTION, i, (short) 2);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "resolution" element
     */
    @Override
    public ResolutionEventType insertNewResolution(int i)
    {
        // Locked so the insert and the index shift it causes happen as one step on the store.
        synchronized (monitor())
        {
            check_orphaned();
            ResolutionEventType target = null;
            // The new element is empty; with two children, insertNewResolution(1) places it
            // between them and the old second element moves to index 2.
            target = (ResolutionEventType)get_store().insert_element_user(RESOLUTION, i);
            // Returned so the caller can fill the fresh element directly; it stays attached to
            // this document.
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "resolution" element
     */
    @Override
    public ResolutionEventType addNewResolution()
    {
        // Appends after the last "resolution" child, so the new element's index equals the count
        // before the call, e.g. 0 on an empty history.
        synchronized (monitor())
        {
            check_orphaned();
            ResolutionEventType target = null;
            target = (ResolutionEventType)get_store().add_element_user(RESOLUTION);
            return target;
        }
    }
    
    /**
     * Removes the ith "resolution" element
     */
    @Override
    public void removeResolution(int i)
    {
        // Later elements shift down by one, so removing several by ascending index skips every
        // other one; remove from the highest index down instead.
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(RESOLUTION, i);
        }
    }
    
    /**
     * Gets a list of all "executed" elements
     */
    @Override
    public List<ExecutionEventType> getExecutedList()
    {
        
        // The same live-view pattern bound to EXECUTED; the view keeps a reference to this outer
        // instance and works only through it.
        final class ExecutedList extends AbstractList<ExecutionEventType>
        {
            /**
             * An index past the end throws rather than returning null, because getExecutedArray(i)
             * throws on a missing element.
             */
            @Override
            public ExecutionEventType get(int i)
                { return EventHistoryTypeImpl.this.getExecutedArray(i); }
            
            @Override
            public ExecutionEventType set(int i, ExecutionEventType o)
            {
                // Two separate locked calls; the value returned is the element as it stood just
                // before the replacement.
                ExecutionEventType old = EventHistoryTypeImpl.this.getExecutedArray(i);
                EventHistoryTypeImpl.this.setExecutedArray(i, o);
                return old;
            }
            
            /**
             * insertNewExecuted(i) supplies an empty element in place; set(o) then copies o's
             * content into it, so o itself is not inserted into the document.
             */
            @Override
            public void add(int i, ExecutionEventType o)
                { EventHistoryTypeImpl.this.insertNewExecuted(i).set(o); }
            
            @Override
            public ExecutionEventType remove(int i)
            {
                // Taken before removal, since afterwards index i already refers to the next
                // "executed" element.
                ExecutionEventType old = EventHistoryTypeImpl.this.getExecutedArray(i);
                EventHistoryTypeImpl.this.removeExecuted(i);
                return old;
            }
            
            /**
             * Size comes from the store each time, e.g. after addNewExecuted() on a list of size 2
             * the same view reports 3.
             */
            @Override
            public int size()
                { return EventHistoryTypeImpl.this.sizeOfExecutedArray(); }
            
        }
        
        synchronized (monitor())
        {
            // Fails before the view exists if this object is detached.
            check_orphaned();
            return new ExecutedList();
        }
    }
    
    /**
     * Gets array of all "executed" elements
     */
    @Override
    @Deprecated
    public ExecutionEventType[] getExecutedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List<ExecutionEventType> targetList = new ArrayList<ExecutionEventType>();
            // Collects only "executed" children, in the order the store returns them.
            get_store().find_all_element_users(EXECUTED, targetList);
            // Exact sizing means a history with five executed events yields an array of length 5
            // with no trailing nulls.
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
        // Lookup and null test share one lock, so a concurrent removal cannot slip in between
        // them.
        synchronized (monitor())
        {
            check_orphaned();
            ExecutionEventType target = null;
            target = (ExecutionEventType)get_store().find_element_user(EXECUTED, i);
            // A missing element becomes IndexOutOfBoundsException; callers that want to test for
            // presence should compare i with sizeOfExecutedArray() first.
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
            // The count depends on the EXECUTED key alone; it is the upper bound, exclusive, for
            // every indexed executed accessor.
            return get_store().count_elements(EXECUTED);
        }
    }
    
    /**
     * Sets array of all "executed" element  WARNING: This method is not atomicaly synchronized.
     */
    @Override
    public void setExecutedArray(ExecutionEventType[] executedArray)
    {
        // The orphan check comes before the helper, so a detached object fails before any child is
        // rewritten.
        check_orphaned();
        arraySetterHelper(executedArray, EXECUTED);
    }
    
    /**
     * Sets ith "executed" element
     */
    @Override
    public void setExecutedArray(int i, ExecutionEventType executed)
    {
        // Works on an element that already exists at index i; to grow the list use
        // insertNewExecuted or addNewExecuted instead.
        generatedSetterHelperImpl(executed, EXECUTED, i, (short) 2);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "executed" element
     */
    @Override
    public ExecutionEventType insertNewExecuted(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ExecutionEventType target = null;
            // Inserts before the current ith "executed" child; elements from i onward move up one
            // index.
            target = (ExecutionEventType)get_store().insert_element_user(EXECUTED, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "executed" element
     */
    @Override
    public ExecutionEventType addNewExecuted()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ExecutionEventType target = null;
            // Appends an empty "executed" child; the caller fills it through the returned object.
            target = (ExecutionEventType)get_store().add_element_user(EXECUTED);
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
            // Deletes the ith "executed" child from the store; indices above i drop by one.
            get_store().remove_element(EXECUTED, i);
        }
    }
    
    /**
     * Gets a list of all "postponed" elements
     */
    @Override
    public List<PostponeEventType> getPostponedList()
    {
        
        // View over the "postponed" children; its set, add and remove all edit the document, since
        // nothing is cached in the view.
        final class PostponedList extends AbstractList<PostponeEventType>
        {
            /**
             * Reads through to getPostponedArray(i) on every call, so the same index can yield a
             * different element after edits.
             */
            @Override
            public PostponeEventType get(int i)
                { return EventHistoryTypeImpl.this.getPostponedArray(i); }
            
            @Override
            public PostponeEventType set(int i, PostponeEventType o)
            {
                // The replaced element is read first so it can be returned; it is fetched before
                // setPostponedArray overwrites that slot.
                PostponeEventType old = EventHistoryTypeImpl.this.getPostponedArray(i);
                EventHistoryTypeImpl.this.setPostponedArray(i, o);
                return old;
            }
            
            /**
             * A two-step add: the insert shifts later elements, then the copy fills the new slot,
             * with the monitor taken separately for each step.
             */
            @Override
            public void add(int i, PostponeEventType o)
                { EventHistoryTypeImpl.this.insertNewPostponed(i).set(o); }
            
            @Override
            public PostponeEventType remove(int i)
            {
                // Saved before removal because the slot is reused by the next element once
                // removePostponed runs.
                PostponeEventType old = EventHistoryTypeImpl.this.getPostponedArray(i);
                EventHistoryTypeImpl.this.removePostponed(i);
                return old;
            }
            
            /**
             * No size is cached, so the view never falls out of step with sizeOfPostponedArray().
             */
            @Override
            public int size()
                { return EventHistoryTypeImpl.this.sizeOfPostponedArray(); }
            
        }
        
        synchronized (monitor())
        {
            // The orphan check under the lock ties view creation to a live object.
            check_orphaned();
            return new PostponedList();
        }
    }
    
    /**
     * Gets array of all "postponed" elements
     */
    @Override
    @Deprecated
    public PostponeEventType[] getPostponedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List<PostponeEventType> targetList = new ArrayList<PostponeEventType>();
            // The store gathers all "postponed" children into targetList before anything is
            // copied.
            get_store().find_all_element_users(POSTPONED, targetList);
            PostponeEventType[] result = new PostponeEventType[targetList.size()];
            // toArray writes into the pre-sized array, so the returned array is independent of
            // targetList.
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
            // Index i counts postponed children only, e.g. index 0 is the first postponed element
            // even if executed elements come before it in the XML.
            target = (PostponeEventType)get_store().find_element_user(POSTPONED, i);
            // Null from the store means no such postponed child, reported as
            // IndexOutOfBoundsException.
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
            // Returns how many "postponed" children exist right now; another thread may change it
            // once the lock is released.
            return get_store().count_elements(POSTPONED);
        }
    }
    
    /**
     * Sets array of all "postponed" element  WARNING: This method is not atomicaly synchronized.
     */
    @Override
    public void setPostponedArray(PostponeEventType[] postponedArray)
    {
        check_orphaned();
        // The array's length becomes the new number of "postponed" children once the helper
        // finishes.
        arraySetterHelper(postponedArray, POSTPONED);
    }
    
    /**
     * Sets ith "postponed" element
     */
    @Override
    public void setPostponedArray(int i, PostponeEventType postponed)
    {
        // Overwrites the content at index i; the element count stays the same.
        generatedSetterHelperImpl(postponed, POSTPONED, i, (short) 2);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "postponed" element
     */
    @Override
    public PostponeEventType insertNewPostponed(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PostponeEventType target = null;
            // Inserting at index 0 puts the new element first and pushes every existing postponed
            // element up by one.
            target = (PostponeEventType)get_store().insert_element_user(POSTPONED, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "postponed" element
     */
    @Override
    public PostponeEventType addNewPostponed()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PostponeEventType target = null;
            // Adds at the end of the postponed children; earlier indices are unaffected.
            target = (PostponeEventType)get_store().add_element_user(POSTPONED);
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
            // With postponed children A, B, C, removing index 1 leaves A, C at indices 0 and 1.
            get_store().remove_element(POSTPONED, i);
        }
    }
    
    /**
     * Gets a list of all "reclassified" elements
     */
    @Override
    public List<ReclassificationEventType> getReclassifiedList()
    {
        
        // View over the "reclassified" children, typed as ReclassificationEventType; every
        // operation goes to the store through the outer class.
        final class ReclassifiedList extends AbstractList<ReclassificationEventType>
        {
            /**
             * Throws IndexOutOfBoundsException for a missing index instead of returning null,
             * keeping List semantics.
             */
            @Override
            public ReclassificationEventType get(int i)
                { return EventHistoryTypeImpl.this.getReclassifiedArray(i); }
            
            @Override
            public ReclassificationEventType set(int i, ReclassificationEventType o)
            {
                // Returns the element that sat at index i before the overwrite.
                ReclassificationEventType old = EventHistoryTypeImpl.this.getReclassifiedArray(i);
                EventHistoryTypeImpl.this.setReclassifiedArray(i, o);
                return old;
            }
            
            /**
             * The element created by insertNewReclassified(i) receives o's content through set.
             */
            @Override
            public void add(int i, ReclassificationEventType o)
                { EventHistoryTypeImpl.this.insertNewReclassified(i).set(o); }
            
            @Override
            public ReclassificationEventType remove(int i)
            {
                // Read before removal so the caller gets back what was taken out.
                ReclassificationEventType old = EventHistoryTypeImpl.this.getReclassifiedArray(i);
                EventHistoryTypeImpl.this.removeReclassified(i);
                return old;
            }
            
            /**
             * Re-counted from the store on each call.
             */
            @Override
            public int size()
                { return EventHistoryTypeImpl.this.sizeOfReclassifiedArray(); }
            
        }
        
        synchronized (monitor())
        {
            // Each call builds a fresh view; views from earlier calls still work because they
            // share the store.
            check_orphaned();
            return new ReclassifiedList();
        }
    }
    
    /**
     * Gets array of all "reclassified" elements
     */
    @Override
    @Deprecated
    public ReclassificationEventType[] getReclassifiedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List<ReclassificationEventType> targetList = new ArrayList<ReclassificationEventType>();
            // Gathers every "reclassified" child under the lock.
            get_store().find_all_element_users(RECLASSIFIED, targetList);
            // Zero reclassified children give a zero-length array rather than null.
            ReclassificationEventType[] result = new ReclassificationEventType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "reclassified" element
     */
    @Override
    public ReclassificationEventType getReclassifiedArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReclassificationEventType target = null;
            // The cast matches the element type bound to RECLASSIFIED; the store returns null when
            // index i is past the last match.
            target = (ReclassificationEventType)get_store().find_element_user(RECLASSIFIED, i);
            // The null check is the only bounds check here; no comparison with the count happens
            // first.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "reclassified" element
     */
    @Override
    public int sizeOfReclassifiedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts children named "reclassified" only.
            return get_store().count_elements(RECLASSIFIED);
        }
    }
    
    /**
     * Sets array of all "reclassified" element  WARNING: This method is not atomicaly synchronized.
     */
    @Override
    public void setReclassifiedArray(ReclassificationEventType[] reclassifiedArray)
    {
        check_orphaned();
        // The whole-array replacement runs without this method taking the monitor.
        arraySetterHelper(reclassifiedArray, RECLASSIFIED);
    }
    
    /**
     * Sets ith "reclassified" element
     */
    @Override
    public void setReclassifiedArray(int i, ReclassificationEventType reclassified)
    {
        // Needs an existing element at index i; it replaces content, not position.
        generatedSetterHelperImpl(reclassified, RECLASSIFIED, i, (short) 2);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "reclassified" element
     */
    @Override
    public ReclassificationEventType insertNewReclassified(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReclassificationEventType target = null;
            // Inserts an empty reclassified element at i; previous occupants of i and above shift
            // up.
            target = (ReclassificationEventType)get_store().insert_element_user(RECLASSIFIED, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "reclassified" element
     */
    @Override
    public ReclassificationEventType addNewReclassified()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReclassificationEventType target = null;
            // Appends an empty reclassified element after any existing ones.
            target = (ReclassificationEventType)get_store().add_element_user(RECLASSIFIED);
            return target;
        }
    }
    
    /**
     * Removes the ith "reclassified" element
     */
    @Override
    public void removeReclassified(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes by position within the reclassified children only.
            get_store().remove_element(RECLASSIFIED, i);
        }
    }
    
    /**
     * Gets a list of all "sent" elements
     */
    @Override
    public List<SendingEventType> getSentList()
    {
        
        // View over the "sent" children; because it defers to the outer methods, it behaves the
        // same as calling them directly.
        final class SentList extends AbstractList<SendingEventType>
        {
            /**
             * Returns the current ith sent element from the store.
             */
            @Override
            public SendingEventType get(int i)
                { return EventHistoryTypeImpl.this.getSentArray(i); }
            
            @Override
            public SendingEventType set(int i, SendingEventType o)
            {
                // Fetches the old element, then overwrites index i; the two calls are separate
                // locked steps.
                SendingEventType old = EventHistoryTypeImpl.this.getSentArray(i);
                EventHistoryTypeImpl.this.setSentArray(i, o);
                return old;
            }
            
            /**
             * Uses insert-then-copy, so the list gains a new element holding a copy of o's
             * content.
             */
            @Override
            public void add(int i, SendingEventType o)
                { EventHistoryTypeImpl.this.insertNewSent(i).set(o); }
            
            @Override
            public SendingEventType remove(int i)
            {
                // Must read before removing; afterwards index i holds what was at i+1.
                SendingEventType old = EventHistoryTypeImpl.this.getSentArray(i);
                EventHistoryTypeImpl.this.removeSent(i);
                return old;
            }
            
            /**
             * Follows sizeOfSentArray(), so it is 0 when the history has no sent events.
             */
            @Override
            public int size()
                { return EventHistoryTypeImpl.this.sizeOfSentArray(); }
            
        }
        
        synchronized (monitor())
        {
            // The check runs before the view is created, under the same lock.
            check_orphaned();
            return new SentList();
        }
    }
    
    /**
     * Gets array of all "sent" elements
     */
    @Override
    @Deprecated
    public SendingEventType[] getSentArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List<SendingEventType> targetList = new ArrayList<SendingEventType>();
            // targetList receives every child matching SENT.
            get_store().find_all_element_users(SENT, targetList);
            // The array is sized from the collected list, so its length equals the number of sent
            // children found.
            SendingEventType[] result = new SendingEventType[targetList.size()];
            targetList.toArray(result);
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
            // Looks up the ith child named "sent".
            target = (SendingEventType)get_store().find_element_user(SENT, i);
            // No sent child at i raises IndexOutOfBoundsException, e.g. index 0 on a history with
            // no sent events.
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
            // The count for SENT is independent of all other event kinds.
            return get_store().count_elements(SENT);
        }
    }
    
    /**
     * Sets array of all "sent" element  WARNING: This method is not atomicaly synchronized.
     */
    @Override
    public void setSentArray(SendingEventType[] sentArray)
    {
        check_orphaned();
        // The given array decides the new set of "sent" children.
        arraySetterHelper(sentArray, SENT);
    }
    
    /**
     * Sets ith "sent" element
     */
    @Override
    public void setSentArray(int i, SendingEventType sent)
    {
        // Changes the ith sent element's content in place through the shared helper.
        generatedSetterHelperImpl(sent, SENT, i, (short) 2);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "sent" element
     */
    @Override
    public SendingEventType insertNewSent(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SendingEventType target = null;
            // New empty sent element placed at i, with later ones shifted up by one.
            target = (SendingEventType)get_store().insert_element_user(SENT, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "sent" element
     */
    @Override
    public SendingEventType addNewSent()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SendingEventType target = null;
            // The appended element is returned empty, ready to be filled.
            target = (SendingEventType)get_store().add_element_user(SENT);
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
            // Deletes one sent element; the sent count drops by one.
            get_store().remove_element(SENT, i);
        }
    }
    
    /**
     * Gets a list of all "moved_from_location" elements
     */
    @Override
    public List<RelocationEventType> getMovedFromLocationList()
    {
        
        // View over the "moved_from_location" children, typed as RelocationEventType.
        final class MovedFromLocationList extends AbstractList<RelocationEventType>
        {
            /**
             * Delegates straight to getMovedFromLocationArray(i) and inherits its exception on a
             * bad index.
             */
            @Override
            public RelocationEventType get(int i)
                { return EventHistoryTypeImpl.this.getMovedFromLocationArray(i); }
            
            @Override
            public RelocationEventType set(int i, RelocationEventType o)
            {
                // The element at i before the change is returned, matching List.set.
                RelocationEventType old = EventHistoryTypeImpl.this.getMovedFromLocationArray(i);
                EventHistoryTypeImpl.this.setMovedFromLocationArray(i, o);
                return old;
            }
            
            /**
             * insertNewMovedFromLocation(i) makes the slot; set(o) fills it from o.
             */
            @Override
            public void add(int i, RelocationEventType o)
                { EventHistoryTypeImpl.this.insertNewMovedFromLocation(i).set(o); }
            
            @Override
            public RelocationEventType remove(int i)
            {
                // Captured first, since removal reassigns index i to the next element.
                RelocationEventType old = EventHistoryTypeImpl.this.getMovedFromLocationArray(i);
                EventHistoryTypeImpl.this.removeMovedFromLocation(i);
                return old;
            }
            
            /**
             * Always the store's current count for MOVEDFROMLOCATION.
             */
            @Override
            public int size()
                { return EventHistoryTypeImpl.this.sizeOfMovedFromLocationArray(); }
            
        }
        
        synchronized (monitor())
        {
            // Fails up front on a detached object rather than on first use of the view.
            check_orphaned();
            return new MovedFromLocationList();
        }
    }
    
    /**
     * Gets array of all "moved_from_location" elements
     */
    @Override
    @Deprecated
    public RelocationEventType[] getMovedFromLocationArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List<RelocationEventType> targetList = new ArrayList<RelocationEventType>();
            // Collects all relocation children under the underscored XML name.
            get_store().find_all_element_users(MOVEDFROMLOCATION, targetList);
            // Array length equals the number of relocation children found, possibly 0.
            RelocationEventType[] result = new RelocationEventType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "moved_from_location" element
     */
    @Override
    public RelocationEventType getMovedFromLocationArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            RelocationEventType target = null;
            // Looks up the ith relocation child; children of other names do not affect the index.
            target = (RelocationEventType)get_store().find_element_user(MOVEDFROMLOCATION, i);
            // A missing relocation child is turned into IndexOutOfBoundsException.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "moved_from_location" element
     */
    @Override
    public int sizeOfMovedFromLocationArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Number of "moved_from_location" children at the moment of the call.
            return get_store().count_elements(MOVEDFROMLOCATION);
        }
    }
    
    /**
     * Sets array of all "moved_from_location" element  WARNING: This method is not atomicaly synchronized.
     */
    @Override
    public void setMovedFromLocationArray(RelocationEventType[] movedFromLocationArray)
    {
        check_orphaned();
        // Replaces the relocation children to match the supplied array.
        arraySetterHelper(movedFromLocationArray, MOVEDFROMLOCATION);
    }
    
    /**
     * Sets ith "moved_from_location" element
     */
    @Override
    public void setMovedFromLocationArray(int i, RelocationEventType movedFromLocation)
    {
        // Updates the existing relocation element at index i; the count is unchanged.
        generatedSetterHelperImpl(movedFromLocation, MOVEDFROMLOCATION, i, (short) 2);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "moved_from_location" element
     */
    @Override
    public RelocationEventType insertNewMovedFromLocation(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            RelocationEventType target = null;
            // With one relocation child, inserting at 0 makes the new element first and the old
            // one index 1.
            target = (RelocationEventType)get_store().insert_element_user(MOVEDFROMLOCATION, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "moved_from_location" element
     */
    @Override
    public RelocationEventType addNewMovedFromLocation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RelocationEventType target = null;
            // Appends a new relocation element after the current last one.
            target = (RelocationEventType)get_store().add_element_user(MOVEDFROMLOCATION);
            return target;
        }
    }
    
    /**
     * Removes the ith "moved_from_location" element
     */
    @Override
    public void removeMovedFromLocation(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the ith relocation element; later ones move down.
            get_store().remove_element(MOVEDFROMLOCATION, i);
        }
    }
    
    /**
     * Gets a list of all "changed" elements
     */
    @Override
    public List<ChangeEventType> getChangedList()
    {
        
        // View over the "changed" children, typed as ChangeEventType; no state beyond the outer
        // reference.
        final class ChangedList extends AbstractList<ChangeEventType>
        {
            /**
             * Reads the ith change event through the outer accessor each time.
             */
            @Override
            public ChangeEventType get(int i)
                { return EventHistoryTypeImpl.this.getChangedArray(i); }
            
            @Override
            public ChangeEventType set(int i, ChangeEventType o)
            {
                // The returned old element is the one replaced at index i.
                ChangeEventType old = EventHistoryTypeImpl.this.getChangedArray(i);
                EventHistoryTypeImpl.this.setChangedArray(i, o);
                return old;
            }
            
            /**
             * Inserts an empty change element at i and copies o's content into it.
             */
            @Override
            public void add(int i, ChangeEventType o)
                { EventHistoryTypeImpl.this.insertNewChanged(i).set(o); }
            
            @Override
            public ChangeEventType remove(int i)
            {
                // Read before removal because index i shifts to the next element afterwards.
                ChangeEventType old = EventHistoryTypeImpl.this.getChangedArray(i);
                EventHistoryTypeImpl.this.removeChanged(i);
                return old;
            }
            
            /**
             * Delegates to sizeOfChangedArray(), so the view's bounds follow the document.
             */
            @Override
            public int size()
                { return EventHistoryTypeImpl.this.sizeOfChangedArray(); }
            
        }
        
        synchronized (monitor())
        {
            // Blocks creating a view on a detached object.
            check_orphaned();
            return new ChangedList();
        }
    }
    
    /**
     * Gets array of all "changed" elements
     */
    @Override
    @Deprecated
    public ChangeEventType[] getChangedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List<ChangeEventType> targetList = new ArrayList<ChangeEventType>();
            // Fills targetList with every "changed" child.
            get_store().find_all_element_users(CHANGED, targetList);
            // A correctly sized array means toArray copies into it without a second allocation.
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
            // Finds the ith "changed" child or null when none exists there.
            target = (ChangeEventType)get_store().find_element_user(CHANGED, i);
            // Null becomes IndexOutOfBoundsException; with two change events, index 2 throws.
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
            // Count of "changed" children only.
            return get_store().count_elements(CHANGED);
        }
    }
    
    /**
     * Sets array of all "changed" element  WARNING: This method is not atomicaly synchronized.
     */
    @Override
    public void setChangedArray(ChangeEventType[] changedArray)
    {
        check_orphaned();
        // The supplied array becomes the complete set of change events.
        arraySetterHelper(changedArray, CHANGED);
    }
    
    /**
     * Sets ith "changed" element
     */
    @Override
    public void setChangedArray(int i, ChangeEventType changed)
    {
        // Overwrites content at index i without moving any element.
        generatedSetterHelperImpl(changed, CHANGED, i, (short) 2);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "changed" element
     */
    @Override
    public ChangeEventType insertNewChanged(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ChangeEventType target = null;
            // New empty change element at i; indices i and above increase by one.
            target = (ChangeEventType)get_store().insert_element_user(CHANGED, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "changed" element
     */
    @Override
    public ChangeEventType addNewChanged()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ChangeEventType target = null;
            // Appended change element, empty until the caller sets it.
            target = (ChangeEventType)get_store().add_element_user(CHANGED);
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
            // Removes the ith change element from the store.
            get_store().remove_element(CHANGED, i);
        }
    }
    
    /**
     * Gets a list of all "transformed" elements
     */
    @Override
    public List<TransformationEventType> getTransformedList()
    {
        
        // View over the "transformed" children, typed as TransformationEventType.
        final class TransformedList extends AbstractList<TransformationEventType>
        {
            /**
             * The lookup and its bounds exception both come from getTransformedArray(i).
             */
            @Override
            public TransformationEventType get(int i)
                { return EventHistoryTypeImpl.this.getTransformedArray(i); }
            
            @Override
            public TransformationEventType set(int i, TransformationEventType o)
            {
                // Returns the element that was at i before replacement.
                TransformationEventType old = EventHistoryTypeImpl.this.getTransformedArray(i);
                EventHistoryTypeImpl.this.setTransformedArray(i, o);
                return old;
            }
            
            /**
             * Insert-then-copy, so o's content ends up in a new element at i.
             */
            @Override
            public void add(int i, TransformationEventType o)
                { EventHistoryTypeImpl.this.insertNewTransformed(i).set(o); }
            
            @Override
            public TransformationEventType remove(int i)
            {
                // Read first, since removal shifts later transform events down.
                TransformationEventType old = EventHistoryTypeImpl.this.getTransformedArray(i);
                EventHistoryTypeImpl.this.removeTransformed(i);
                return old;
            }
            
            /**
             * The store is re-counted every time size() is called.
             */
            @Override
            public int size()
                { return EventHistoryTypeImpl.this.sizeOfTransformedArray(); }
            
        }
        
        synchronized (monitor())
        {
            // Orphan check under the lock before the view is handed out.
            check_orphaned();
            return new TransformedList();
        }
    }
    
    /**
     * Gets array of all "transformed" elements
     */
    @Override
    @Deprecated
    public TransformationEventType[] getTransformedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List<TransformationEventType> targetList = new ArrayList<TransformationEventType>();
            // Collects all "transformed" children into targetList.
            get_store().find_all_element_users(TRANSFORMED, targetList);
            // Sizing from targetList gives an exact-length array, zero if there are no transform
            // events.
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
            // Locates the ith transform event among children named "transformed".
            target = (TransformationEventType)get_store().find_element_user(TRANSFORMED, i);
            // No match at i is reported as IndexOutOfBoundsException.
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
            // Count of transform events currently in the store.
            return get_store().count_elements(TRANSFORMED);
        }
    }
    
    /**
     * Sets array of all "transformed" element  WARNING: This method is not atomicaly synchronized.
     */
    @Override
    public void setTransformedArray(TransformationEventType[] transformedArray)
    {
        check_orphaned();
        // Makes the transformed children match the given array.
        arraySetterHelper(transformedArray, TRANSFORMED);
    }
    
    /**
     * Sets ith "transformed" element
     */
    @Override
    public void setTransformedArray(int i, TransformationEventType transformed)
    {
        // Changes the content of the existing ith transform event.
        generatedSetterHelperImpl(transformed, TRANSFORMED, i, (short) 2);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "transformed" element
     */
    @Override
    public TransformationEventType insertNewTransformed(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TransformationEventType target = null;
            // New empty transform event inserted at position i.
            target = (TransformationEventType)get_store().insert_element_user(TRANSFORMED, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "transformed" element
     */
    @Override
    public TransformationEventType addNewTransformed()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TransformationEventType target = null;
            // New empty transform event appended after the others.
            target = (TransformationEventType)get_store().add_element_user(TRANSFORMED);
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
            // Deletes the ith transform event; the ones after it shift down.
            get_store().remove_element(TRANSFORMED, i);
        }
    }
    
    /**
     * Gets a list of all "restored" elements
     */
    @Override
    public List<ReasonableEventType> getRestoredList()
    {
        
        // View over the "restored" children; it uses ReasonableEventType like the disposed view,
        // but its key is RESTORED.
        final class RestoredList extends AbstractList<ReasonableEventType>
        {
            /**
             * Only restored elements are reachable here, never disposed ones, even though both
             * share a type.
             */
            @Override
            public ReasonableEventType get(int i)
                { return EventHistoryTypeImpl.this.getRestoredArray(i); }
            
            @Override
            public ReasonableEventType set(int i, ReasonableEventType o)
            {
                // Saves the current restored element at i so it can be returned after the
                // overwrite.
                ReasonableEventType old = EventHistoryTypeImpl.this.getRestoredArray(i);
                EventHistoryTypeImpl.this.setRestoredArray(i, o);
                return old;
            }
            
            /**
             * Adds a new restored element at i carrying o's content; inserting a disposed-event
             * object here still files it as "restored".
             */
            @Override
            public void add(int i, ReasonableEventType o)
                { EventHistoryTypeImpl.this.insertNewRestored(i).set(o); }
            
            @Override
            public ReasonableEventType remove(int i)
            {
                // Read before removal, since index i then points to the next restored element.
                ReasonableEventType old = EventHistoryTypeImpl.this.getRestoredArray(i);
                EventHistoryTypeImpl.this.removeRestored(i);
                return old;
            }
            
            /**
             * Counts restored elements only; disposed ones are excluded.
             */
            @Override
            public int size()
                { return EventHistoryTypeImpl.this.sizeOfRestoredArray(); }
            
        }
        
        synchronized (monitor())
        {
            // The view is created only after the orphan check passes.
            check_orphaned();
            return new RestoredList();
        }
    }
    
    /**
     * Gets array of all "restored" elements
     */
    @Override
    @Deprecated
    public ReasonableEventType[] getRestoredArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List<ReasonableEventType> targetList = new ArrayList<ReasonableEventType>();
            // Gathers only RESTORED children; disposed elements of the same type are not included.
            get_store().find_all_element_users(RESTORED, targetList);
            // The resulting array holds exactly the restored elements found.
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
            // Looks up the ith child named "restored".
            target = (ReasonableEventType)get_store().find_element_user(RESTORED, i);
            // Null means no restored element at i and becomes IndexOutOfBoundsException.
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
            // Counts "restored" children, separate from the disposed count.
            return get_store().count_elements(RESTORED);
        }
    }
    
    /**
     * Sets array of all "restored" element  WARNING: This method is not atomicaly synchronized.
     */
    @Override
    public void setRestoredArray(ReasonableEventType[] restoredArray)
    {
        check_orphaned();
        // Sets the full list of restored elements from the array.
        arraySetterHelper(restoredArray, RESTORED);
    }
    
    /**
     * Sets ith "restored" element
     */
    @Override
    public void setRestoredArray(int i, ReasonableEventType restored)
    {
        // Rewrites the ith restored element; the disposed children are not touched.
        generatedSetterHelperImpl(restored, RESTORED, i, (short) 2);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "restored" element
     */
    @Override
    public ReasonableEventType insertNewRestored(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReasonableEventType target = null;
            // Inserts an empty element named "restored" at position i.
            target = (ReasonableEventType)get_store().insert_element_user(RESTORED, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "restored" element
     */
    @Override
    public ReasonableEventType addNewRestored()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReasonableEventType target = null;
            // Appends an empty element named "restored".
            target = (ReasonableEventType)get_store().add_element_user(RESTORED);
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
            // Removes the ith restored element only.
            get_store().remove_element(RESTORED, i);
        }
    }
    
    /**
     * Gets a list of all "disposed" elements
     */
    @Override
    public List<ReasonableEventType> getDisposedList()
    {
        
        // View over the "disposed" children, typed as ReasonableEventType but keyed by DISPOSED.
        final class DisposedList extends AbstractList<ReasonableEventType>
        {
            /**
             * Reaches only disposed elements, never restored ones.
             */
            @Override
            public ReasonableEventType get(int i)
                { return EventHistoryTypeImpl.this.getDisposedArray(i); }
            
            @Override
            public ReasonableEventType set(int i, ReasonableEventType o)
            {
                // The disposed element at i before the change is returned.
                ReasonableEventType old = EventHistoryTypeImpl.this.getDisposedArray(i);
                EventHistoryTypeImpl.this.setDisposedArray(i, o);
                return old;
            }
            
            /**
             * The new element is filed as "disposed" no matter which list o came from.
             */
            @Override
            public void add(int i, ReasonableEventType o)
                { EventHistoryTypeImpl.this.insertNewDisposed(i).set(o); }
            
            @Override
            public ReasonableEventType remove(int i)
            {
                // Read first because removal moves later disposed elements down.
                ReasonableEventType old = EventHistoryTypeImpl.this.getDisposedArray(i);
                EventHistoryTypeImpl.this.removeDisposed(i);
                return old;
            }
            
            /**
             * Size follows sizeOfDisposedArray() on each call.
             */
            @Override
            public int size()
                { return EventHistoryTypeImpl.this.sizeOfDisposedArray(); }
            
        }
        
        synchronized (monitor())
        {
            // Orphan check before the view is returned.
            check_orphaned();
            return new DisposedList();
        }
    }
    
    /**
     * Gets array of all "disposed" elements
     */
    @Override
    @Deprecated
    public ReasonableEventType[] getDisposedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List<ReasonableEventType> targetList = new ArrayList<ReasonableEventType>();
            // Gathers only DISPOSED children into targetList.
            get_store().find_all_element_users(DISPOSED, targetList);
            // Exact-length array of disposed elements, zero-length when none exist.
            ReasonableEventType[] result = new ReasonableEventType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "disposed" element
     */
    @Override
    public ReasonableEventType getDisposedArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReasonableEventType target = null;
            // Looks up the ith element named "disposed".
            target = (ReasonableEventType)get_store().find_element_user(DISPOSED, i);
            // Null from the store, such as index 0 on a history with no disposed events, becomes
            // IndexOutOfBoundsException.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "disposed" element
     */
    @Override
    public int sizeOfDisposedArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts "disposed" children, kept separate from the restored count.
            return get_store().count_elements(DISPOSED);
        }
    }
    
    /**
     * Sets array of all "disposed" element  WARNING: This method is not atomicaly synchronized.
     */
    @Override
    public void setDisposedArray(ReasonableEventType[] disposedArray)
    {
        check_orphaned();
        // Makes the disposed children match the supplied array.
        arraySetterHelper(disposedArray, DISPOSED);
    }
    
    /**
     * Sets ith "disposed" element
     */
    @Override
    public void setDisposedArray(int i, ReasonableEventType disposed)
    {
        // Rewrites the ith disposed element through the shared helper.
        generatedSetterHelperImpl(disposed, DISPOSED, i, (short) 2);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "disposed" element
     */
    @Override
    public ReasonableEventType insertNewDisposed(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReasonableEventType target = null;
            // Inserts an empty element named "disposed" at i, shifting later ones up.
            target = (ReasonableEventType)get_store().insert_element_user(DISPOSED, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "disposed" element
     */
    @Override
    public ReasonableEventType addNewDisposed()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReasonableEventType target = null;
            // Appends an empty element named "disposed" after the current last one.
            target = (ReasonableEventType)get_store().add_element_user(DISPOSED);
            return target;
        }
    }
    
    /**
     * Removes the ith "disposed" element
     */
    @Override
    public void removeDisposed(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the ith disposed element; the ones after it shift down by one.
            get_store().remove_element(DISPOSED, i);
        }
    }
}
