package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

/**
 * An XML EventHistoryType.
 *
 * This is a complex type.
 */
public interface EventHistoryType extends lt.lorledor.adoc.x2008.metadata.unsignable.AbstractElementType, lt.meltelix.adoc.impl.metadata.elements.EventHistory
{
    /**
     * Resolved once at class load from the shared compiled type system; a missing type system
     * makes the whole interface unusable.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(EventHistoryType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("eventhistorytypea721type");

    /**
     * Factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType newInstance() {
          // The thread's context class loader must see the compiled schema, or creation fails.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType newInstance(XmlOptions options) {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(java.lang.String xmlAsString) throws XmlException {
          // Input whose root does not match EventHistoryType raises XmlException rather than
          // returning a partial object.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }

        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }

        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(java.io.File file) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }

        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(XMLStreamReader sr) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(Node node) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(Node node, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so events are validated against this type as they are read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }

        /**
         * The private constructor keeps Factory as a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }

    /**
     * The list is the form the EventHistory contract exposes; the array accessors below act on the
     * same child elements.
     */
    @Override
    List<ResolutionEventType> getResolutionList();

    /**
     * Array of all "Resolution" element
     */
    @Deprecated
    ResolutionEventType[] getResolutionArray();

    /**
     * Index i counts only Resolution elements, from 0 up to sizeOfResolutionArray minus 1.
     */
    ResolutionEventType getResolutionArray(int i);

    /**
     * Number of occurrences of "Resolution" element
     */
    int sizeOfResolutionArray();

    /**
     * Replaces all Resolution elements at once; an empty array removes them all.
     */
    void setResolutionArray(ResolutionEventType[] resolutionArray);

    /**
     * Overwrites the element at position i; it does not insert, so i must already exist.
     */
    void setResolutionArray(int i, ResolutionEventType resolution);

    /**
     * Shifts the existing elements at i and after up by one; with three elements, inserting at 1
     * leaves the old second element at index 2.
     */
    ResolutionEventType insertNewResolution(int i);

    /**
     * Appends after the last Resolution element and returns the new empty element for filling in.
     */
    @Override
    ResolutionEventType addNewResolution();

    /**
     * Later elements move down by one, so when removing several by index, go from the highest
     * index downward.
     */
    void removeResolution(int i);

    @Override
    List<ExecutionEventType> getExecutedList();

    /**
     * Array of all "Executed" element
     */
    @Deprecated
    ExecutionEventType[] getExecutedArray();

    /**
     * Index i counts only Executed elements, from 0 up to sizeOfExecutedArray minus 1.
     */
    ExecutionEventType getExecutedArray(int i);

    /**
     * Number of occurrences of "Executed" element
     */
    int sizeOfExecutedArray();

    void setExecutedArray(ExecutionEventType[] executedArray);

    void setExecutedArray(int i, ExecutionEventType executed);

    /**
     * Existing Executed elements from position i onward move up by one.
     */
    ExecutionEventType insertNewExecuted(int i);

    @Override
    ExecutionEventType addNewExecuted();

    /**
     * Later Executed elements shift down, so indices taken before the removal become stale.
     */
    void removeExecuted(int i);

    @Override
    List<PostponeEventType> getPostponedList();

    /**
     * Array of all "Postponed" element
     */
    @Deprecated
    PostponeEventType[] getPostponedArray();

    /**
     * Index i counts only Postponed elements, from 0 up to sizeOfPostponedArray minus 1.
     */
    PostponeEventType getPostponedArray(int i);

    /**
     * Number of occurrences of "Postponed" element
     */
    int sizeOfPostponedArray();

    void setPostponedArray(PostponeEventType[] postponedArray);

    void setPostponedArray(int i, PostponeEventType postponed);

    /**
     * Existing Postponed elements from position i onward move up by one.
     */
    PostponeEventType insertNewPostponed(int i);

    @Override
    PostponeEventType addNewPostponed();

    /**
     * Later Postponed elements shift down, so indices taken before the removal become stale.
     */
    void removePostponed(int i);

    /**
     * Gets a List of "Reclassified" elements
     */
    List<ReclassificationEventType> getReclassifiedList();

    /**
     * Gets array of all "Reclassified" elements
     */
    @Deprecated
    ReclassificationEventType[] getReclassifiedArray();

    /**
     * Gets ith "Reclassified" element
     */
    ReclassificationEventType getReclassifiedArray(int i);

    /**
     * Returns number of "Reclassified" element
     */
    int sizeOfReclassifiedArray();

    /**
     * Sets array of all "Reclassified" element
     */
    void setReclassifiedArray(ReclassificationEventType[] reclassifiedArray);

    /**
     * Sets ith "Reclassified" element
     */
    void setReclassifiedArray(int i, ReclassificationEventType reclassified);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "Reclassified" element
     */
    ReclassificationEventType insertNewReclassified(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "Reclassified" element
     */
    ReclassificationEventType addNewReclassified();

    /**
     * Removes the ith "Reclassified" element
     */
    void removeReclassified(int i);

    /**
     * Gets a List of "Sent" elements
     */
    @Override
    List<SendingEventType> getSentList();

    /**
     * Gets array of all "Sent" elements
     */
    @Deprecated
    SendingEventType[] getSentArray();

    /**
     * Gets ith "Sent" element
     */
    SendingEventType getSentArray(int i);

    /**
     * Returns number of "Sent" element
     */
    int sizeOfSentArray();

    /**
     * Sets array of all "Sent" element
     */
    void setSentArray(SendingEventType[] sentArray);

    /**
     * Sets ith "Sent" element
     */
    void setSentArray(int i, SendingEventType sent);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "Sent" element
     */
    SendingEventType insertNewSent(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "Sent" element
     */
    @Override
    SendingEventType addNewSent();

    /**
     * Removes the ith "Sent" element
     */
    void removeSent(int i);

    /**
     * Unlike most event lists here, this one carries no Override, so it is reachable only through
     * this interface and not through EventHistory.
     */
    List<RelocationEventType> getMovedFromLocationList();

    /**
     * Array of all "MovedFromLocation" element
     */
    @Deprecated
    RelocationEventType[] getMovedFromLocationArray();

    /**
     * Index i counts only MovedFromLocation elements, from 0 up to sizeOfMovedFromLocationArray
     * minus 1.
     */
    RelocationEventType getMovedFromLocationArray(int i);

    /**
     * Number of occurrences of "MovedFromLocation" element
     */
    int sizeOfMovedFromLocationArray();

    /**
     * Replaces every MovedFromLocation element with the array contents.
     */
    void setMovedFromLocationArray(RelocationEventType[] movedFromLocationArray);

    void setMovedFromLocationArray(int i, RelocationEventType movedFromLocation);

    RelocationEventType insertNewMovedFromLocation(int i);

    /**
     * Appends after the last MovedFromLocation element and returns the new empty element.
     */
    RelocationEventType addNewMovedFromLocation();

    /**
     * Later MovedFromLocation elements shift down by one.
     */
    void removeMovedFromLocation(int i);

    @Override
    List<ChangeEventType> getChangedList();

    /**
     * Array of all "Changed" element
     */
    @Deprecated
    ChangeEventType[] getChangedArray();

    /**
     * Index i counts only Changed elements, from 0 up to sizeOfChangedArray minus 1.
     */
    ChangeEventType getChangedArray(int i);

    /**
     * Number of occurrences of "Changed" element
     */
    int sizeOfChangedArray();

    void setChangedArray(ChangeEventType[] changedArray);

    void setChangedArray(int i, ChangeEventType changed);

    /**
     * Existing Changed elements from position i onward move up by one.
     */
    ChangeEventType insertNewChanged(int i);

    @Override
    ChangeEventType addNewChanged();

    /**
     * Later Changed elements shift down, so indices taken before the removal become stale.
     */
    void removeChanged(int i);

    @Override
    List<TransformationEventType> getTransformedList();

    /**
     * Array of all "Transformed" element
     */
    @Deprecated
    TransformationEventType[] getTransformedArray();

    /**
     * Index i counts only Transformed elements, from 0 up to sizeOfTransformedArray minus 1.
     */
    TransformationEventType getTransformedArray(int i);

    /**
     * Number of occurrences of "Transformed" element
     */
    int sizeOfTransformedArray();

    void setTransformedArray(TransformationEventType[] transformedArray);

    void setTransformedArray(int i, TransformationEventType transformed);

    /**
     * Existing Transformed elements from position i onward move up by one.
     */
    TransformationEventType insertNewTransformed(int i);

    @Override
    TransformationEventType addNewTransformed();

    /**
     * Later Transformed elements shift down, so indices taken before the removal become stale.
     */
    void removeTransformed(int i);

    /**
     * Restored and Disposed share the ReasonableEventType element type but are separate lists; an
     * entry in one never appears in the other.
     */
    @Override
    List<ReasonableEventType> getRestoredList();

    /**
     * Array of all "Restored" element
     */
    @Deprecated
    ReasonableEventType[] getRestoredArray();

    /**
     * Index i counts only Restored elements, from 0 up to sizeOfRestoredArray minus 1.
     */
    ReasonableEventType getRestoredArray(int i);

    /**
     * Number of occurrences of "Restored" element
     */
    int sizeOfRestoredArray();

    /**
     * Replaces every Restored element, leaving the Disposed elements unchanged.
     */
    void setRestoredArray(ReasonableEventType[] restoredArray);

    void setRestoredArray(int i, ReasonableEventType restored);

    /**
     * Existing Restored elements from position i onward move up by one.
     */
    ReasonableEventType insertNewRestored(int i);

    @Override
    ReasonableEventType addNewRestored();

    /**
     * Later Restored elements shift down, so indices taken before the removal become stale.
     */
    void removeRestored(int i);

    /**
     * Gets a List of "Disposed" elements
     */
    List<ReasonableEventType> getDisposedList();

    /**
     * Gets array of all "Disposed" elements
     */
    @Deprecated
    ReasonableEventType[] getDisposedArray();

    /**
     * Gets ith "Disposed" element
     */
    ReasonableEventType getDisposedArray(int i);

    /**
     * Returns number of "Disposed" element
     */
    int sizeOfDisposedArray();

    /**
     * Sets array of all "Disposed" element
     */
    void setDisposedArray(ReasonableEventType[] disposedArray);

    /**
     * Sets ith "Disposed" element
     */
    void setDisposedArray(int i, ReasonableEventType disposed);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "Disposed" element
     */
    ReasonableEventType insertNewDisposed(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "Disposed" element
     */
    ReasonableEventType addNewDisposed();

    /**
     * Removes the ith "Disposed" element
     */
    void removeDisposed(int i);
}
