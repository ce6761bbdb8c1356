/*
 * Declares the XMLBeans binding for an event-history element that holds seven repeating groups of
 * events: sent, changed, transformed, restored, resolution, executed and postponed, each with its
 * own event type. Every group has the same accessors: a list view, an array of all entries,
 * indexed get and set, a count, and insert, append and remove by index. The list getters and
 * append methods are marked as overriding supertype declarations, so code written against those
 * supertypes reaches the same elements. The nested Factory creates or parses instances by passing
 * the shared type constant to the context type loader, so each result carries this schema type.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.EventHistory;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML EventHistoryType.
 *
 * This is a complex type.
 */
public interface EventHistoryType extends SignableElementType, EventHistory {

    /**
     * Resolved once, when the interface is initialised. The named compiled type system is found
     * through this interface's own class loader, and the handle then selects this type within it.
     * That type system must therefore be reachable from the same loader, or this constant cannot
     * be resolved. Every Factory method passes this constant to the type loader.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(EventHistoryType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("eventhistorytype8290type");

    /**
     * List view over the Sent elements, declared in a supertype. The indexed members that follow
     * work on the same sequence, so their index i always runs from 0 to sizeOfSentArray() minus
     * one.
     */
    @Override
    List<SendingEventType> getSentList();

    @Deprecated
    SendingEventType[] getSentArray();

    /**
     * With three Sent elements, valid values of i are 0, 1 and 2.
     */
    SendingEventType getSentArray(int i);

    int sizeOfSentArray();

    /**
     * Replaces the whole Sent sequence, so the count afterwards equals the array length. For
     * example, passing two elements to a history that holds five leaves two.
     */
    void setSentArray(SendingEventType[] sendingEventTypes);

    /**
     * Replaces only the element at index i; the count does not change.
     */
    void setSentArray(int i, SendingEventType sendingEventType);

    /**
     * Creates an empty Sent element at index i and moves later ones up by one. Inserting at 1 into
     * [a, b, c] gives [a, new, b, c]. The returned object is the new element, for the caller to
     * fill in.
     */
    SendingEventType insertNewSent(int i);

    /**
     * Appends an empty Sent element after the last one and returns it. Because this is declared in
     * a supertype, generic code adds sent events through this method.
     */
    @Override
    SendingEventType addNewSent();

    /**
     * Removes the element at index i. Later elements move down one place, and indices below i keep
     * pointing at the same elements.
     */
    void removeSent(int i);

    /**
     * The Changed, Transformed, Restored, Resolution, Executed and Postponed groups below repeat
     * the Sent pattern, each with its own element type and its own separate index range.
     */
    @Override
    List<ChangeEventType> getChangedList();

    @Deprecated
    ChangeEventType[] getChangedArray();

    ChangeEventType getChangedArray(int i);

    int sizeOfChangedArray();

    void setChangedArray(ChangeEventType[] changeEventTypes);

    void setChangedArray(int i, ChangeEventType changeEventType);

    ChangeEventType insertNewChanged(int i);

    @Override
    ChangeEventType addNewChanged();

    void removeChanged(int i);

    @Override
    List<TransformationEventType> getTransformedList();

    @Deprecated
    TransformationEventType[] getTransformedArray();

    TransformationEventType getTransformedArray(int i);

    int sizeOfTransformedArray();

    void setTransformedArray(TransformationEventType[] transformationEventTypes);

    void setTransformedArray(int i, TransformationEventType transformationEventType);

    TransformationEventType insertNewTransformed(int i);

    @Override
    TransformationEventType addNewTransformed();

    void removeTransformed(int i);

    @Override
    List<ReasonableEventType> getRestoredList();

    @Deprecated
    ReasonableEventType[] getRestoredArray();

    ReasonableEventType getRestoredArray(int i);

    int sizeOfRestoredArray();

    void setRestoredArray(ReasonableEventType[] reasonableEventTypes);

    void setRestoredArray(int i, ReasonableEventType reasonableEventType);

    ReasonableEventType insertNewRestored(int i);

    @Override
    ReasonableEventType addNewRestored();

    void removeRestored(int i);

    @Override
    List<ResolutionEventType> getResolutionList();

    @Deprecated
    ResolutionEventType[] getResolutionArray();

    ResolutionEventType getResolutionArray(int i);

    int sizeOfResolutionArray();

    void setResolutionArray(ResolutionEventType[] resolutionEventTypes);

    void setResolutionArray(int i, ResolutionEventType resolutionEventType);

    ResolutionEventType insertNewResolution(int i);

    @Override
    ResolutionEventType addNewResolution();

    void removeResolution(int i);

    @Override
    List<ExecutionEventType> getExecutedList();

    @Deprecated
    ExecutionEventType[] getExecutedArray();

    ExecutionEventType getExecutedArray(int i);

    int sizeOfExecutedArray();

    void setExecutedArray(ExecutionEventType[] executionEventTypes);

    void setExecutedArray(int i, ExecutionEventType executionEventType);

    ExecutionEventType insertNewExecuted(int i);

    @Override
    ExecutionEventType addNewExecuted();

    void removeExecuted(int i);

    @Override
    List<PostponeEventType> getPostponedList();

    @Deprecated
    PostponeEventType[] getPostponedArray();

    PostponeEventType getPostponedArray(int i);

    int sizeOfPostponedArray();

    void setPostponedArray(PostponeEventType[] postponeEventTypes);

    void setPostponedArray(int i, PostponeEventType postponeEventType);

    PostponeEventType insertNewPostponed(int i);

    @Override
    PostponeEventType addNewPostponed();

    void removePostponed(int i);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * Creates an empty instance through the context type loader; null options means defaults
         * apply.
         */
        public static EventHistoryType newInstance() {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().newInstance(EventHistoryType.type, null);
        }

        public static EventHistoryType newInstance(XmlOptions options) {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().newInstance(EventHistoryType.type, options);
        }

        /**
         * Each parse overload passes its source and this type to the context type loader, with
         * null options where none are given. Errors in the XML surface as XmlException, and file,
         * URL, stream and reader sources can also throw IOException.
         */
        public static EventHistoryType parse(String xmlAsString) throws XmlException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(xmlAsString, EventHistoryType.type, null);
        }

        public static EventHistoryType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(xmlAsString, EventHistoryType.type, options);
        }

        public static EventHistoryType parse(File file) throws XmlException, IOException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(file, EventHistoryType.type, null);
        }

        public static EventHistoryType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(file, EventHistoryType.type, options);
        }

        public static EventHistoryType parse(URL url) throws XmlException, IOException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(url, EventHistoryType.type, null);
        }

        public static EventHistoryType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(url, EventHistoryType.type, options);
        }

        public static EventHistoryType parse(InputStream inputStream) throws XmlException, IOException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(inputStream, EventHistoryType.type, null);
        }

        public static EventHistoryType parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(inputStream, EventHistoryType.type, options);
        }

        public static EventHistoryType parse(Reader reader) throws XmlException, IOException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(reader, EventHistoryType.type, null);
        }

        public static EventHistoryType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(reader, EventHistoryType.type, options);
        }

        public static EventHistoryType parse(XMLStreamReader xmlStreamReader) throws XmlException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, EventHistoryType.type, null);
        }

        public static EventHistoryType parse(XMLStreamReader xmlStreamReader, XmlOptions options) throws XmlException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, EventHistoryType.type, options);
        }

        public static EventHistoryType parse(Node node) throws XmlException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(node, EventHistoryType.type, null);
        }

        public static EventHistoryType parse(Node node, XmlOptions options) throws XmlException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(node, EventHistoryType.type, options);
        }

        /**
         * The overloads taking XMLInputStream use the deprecated org.apache.xmlbeans.xml.stream
         * API and carry the same deprecation.
         */
        @Deprecated
        public static EventHistoryType parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, EventHistoryType.type, null);
        }

        @Deprecated
        public static EventHistoryType parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return (EventHistoryType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, EventHistoryType.type, options);
        }

        /**
         * Returns a stream that checks the content against this type while it is read, instead of
         * building an instance.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, EventHistoryType.type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, EventHistoryType.type, options);
        }

        /**
         * The private constructor keeps Factory from being instantiated, so it serves only as a
         * holder of static methods.
         */
        private Factory() {
        }
    }

}
