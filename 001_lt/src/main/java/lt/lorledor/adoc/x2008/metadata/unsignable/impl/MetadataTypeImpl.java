/*
 * Implements the content of the metadata element on top of AbstractElementTypeImpl. It maps six
 * optional child elements (Description, Location, Agent, Use, Event_history and Custom) onto the
 * XmlBeans store, each named by one QName constant in the same namespace. Every child gets the
 * same five operations: read the first occurrence, test whether any occurrence exists, set it
 * through the base setter helper, append a new empty one, and remove the first. All store access
 * except the setters runs inside synchronized(monitor()) after check_orphaned, so reads and edits
 * are serialized on the store's lock and are refused once the object is detached from its
 * document.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.unsignable.AgentType;
import lt.lorledor.adoc.x2008.metadata.unsignable.AnyType;
import lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType;
import lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType;
import lt.lorledor.adoc.x2008.metadata.unsignable.LocationType;
import lt.lorledor.adoc.x2008.metadata.unsignable.MetadataType;
import lt.lorledor.adoc.x2008.metadata.unsignable.UseType;

import org.apache.xmlbeans.SchemaType;

public class MetadataTypeImpl extends AbstractElementTypeImpl implements MetadataType {
    private static final long serialVersionUID = 1L;

    public MetadataTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Children are matched on namespace and local name together, so an element with the same local
     * name in another namespace is not seen by these accessors.
     */
    private static final QName DESCRIPTION$0 =
            new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "Description");
    private static final QName LOCATION$2 =
            new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "Location");
    private static final QName AGENT$4 =
            new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "Agent");
    private static final QName USE$6 =
            new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "Use");
    private static final QName EVENTHISTORY$8 =
            new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "Event_history");
    private static final QName CUSTOM$10 =
            new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "Custom");

    @Override
    public DescriptionType getDescription() {
        synchronized (monitor()) {
            check_orphaned();
            DescriptionType target = null;
            // Returns the first Description child, or null when there is none, so a caller can
            // test for null or use isSetDescription first.
            target = (DescriptionType) get_store().find_element_user(DESCRIPTION$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    @Override
    public boolean isSetDescription() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts every Description child, so the result is true for one or more. With two
            // present, it stays true after a single unsetDescription, which removes only the
            // first.
            return get_store().count_elements(DESCRIPTION$0) != 0;
        }
    }

    @Override
    public void setDescription(DescriptionType description) {
        // Delegates to the base class helper with the element name and index 0. Every setter in
        // this class uses this same call, differing only in the QName.
        generatedSetterHelperImpl(description, DESCRIPTION$0, 0,
                (short) 1);
    }

    @Override
    public DescriptionType addNewDescription() {
        synchronized (monitor()) {
            check_orphaned();
            DescriptionType target = null;
            // Appends a new empty Description instead of reusing an existing one. If one is
            // already present, the count becomes 2 and getDescription still returns the original
            // at index 0.
            target = (DescriptionType) get_store().add_element_user(DESCRIPTION$0);
            return target;
        }
    }

    @Override
    public void unsetDescription() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the first Description child and leaves any others in place.
            get_store().remove_element(DESCRIPTION$0, 0);
        }
    }

    @Override
    public LocationType getLocation() {
        synchronized (monitor()) {
            check_orphaned();
            LocationType target = null;
            // Same lookup as getDescription but keyed by LOCATION$2. Index 0 means only the first
            // Location is ever returned.
            target = (LocationType) get_store().find_element_user(LOCATION$2, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    @Override
    public boolean isSetLocation() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(LOCATION$2) != 0;
        }
    }

    @Override
    public void setLocation(LocationType location) {
        generatedSetterHelperImpl(location, LOCATION$2, 0,
                (short) 1);
    }

    @Override
    public LocationType addNewLocation() {
        synchronized (monitor()) {
            check_orphaned();
            LocationType target = null;
            // As with Description, this appends even when a Location already exists, and the
            // getter keeps returning the first one.
            target = (LocationType) get_store().add_element_user(LOCATION$2);
            return target;
        }
    }

    @Override
    public void unsetLocation() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(LOCATION$2, 0);
        }
    }

    @Override
    public AgentType getAgent() {
        synchronized (monitor()) {
            check_orphaned();
            AgentType target = null;
            // Returns null when no Agent child exists, the same rule the other getters follow.
            target = (AgentType) get_store().find_element_user(AGENT$4, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    @Override
    public boolean isSetAgent() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(AGENT$4) != 0;
        }
    }

    @Override
    public void setAgent(AgentType agent) {
        generatedSetterHelperImpl(agent, AGENT$4, 0,
                (short) 1);
    }

    @Override
    public AgentType addNewAgent() {
        synchronized (monitor()) {
            check_orphaned();
            AgentType target = null;
            target = (AgentType) get_store().add_element_user(AGENT$4);
            return target;
        }
    }

    @Override
    public void unsetAgent() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(AGENT$4, 0);
        }
    }

    @Override
    public UseType getUse() {
        synchronized (monitor()) {
            check_orphaned();
            UseType target = null;
            target = (UseType) get_store().find_element_user(USE$6, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    @Override
    public boolean isSetUse() {
        synchronized (monitor()) {
            check_orphaned();
            // True for any nonzero count of Use children, not only for exactly one.
            return get_store().count_elements(USE$6) != 0;
        }
    }

    @Override
    public void setUse(UseType use) {
        generatedSetterHelperImpl(use, USE$6, 0,
                (short) 1);
    }

    @Override
    public UseType addNewUse() {
        synchronized (monitor()) {
            check_orphaned();
            UseType target = null;
            target = (UseType) get_store().add_element_user(USE$6);
            return target;
        }
    }

    @Override
    public void unsetUse() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(USE$6, 0);
        }
    }

    @Override
    public EventHistoryType getEventHistory() {
        synchronized (monitor()) {
            check_orphaned();
            EventHistoryType target = null;
            // The local name in the store is Event_history, with its underscore, even though the
            // Java accessors drop it.
            target = (EventHistoryType) get_store().find_element_user(EVENTHISTORY$8, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    @Override
    public boolean isSetEventHistory() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(EVENTHISTORY$8) != 0;
        }
    }

    @Override
    public void setEventHistory(EventHistoryType eventHistory) {
        generatedSetterHelperImpl(eventHistory, EVENTHISTORY$8, 0,
                (short) 1);
    }

    @Override
    public EventHistoryType addNewEventHistory() {
        synchronized (monitor()) {
            check_orphaned();
            EventHistoryType target = null;
            target = (EventHistoryType) get_store().add_element_user(EVENTHISTORY$8);
            // Appending a second Event_history leaves getEventHistory pointing at the first,
            // because lookups always use index 0.
            return target;
        }
    }

    @Override
    public void unsetEventHistory() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(EVENTHISTORY$8, 0);
        }
    }

    @Override
    public AnyType getCustom() {
        synchronized (monitor()) {
            check_orphaned();
            AnyType target = null;
            // Custom is read through the AnyType interface in the same way the other children are
            // read through their own types; only the QName and the cast differ.
            target = (AnyType) get_store().find_element_user(CUSTOM$10, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    @Override
    public boolean isSetCustom() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(CUSTOM$10) != 0;
        }
    }

    @Override
    public void setCustom(AnyType custom) {
        generatedSetterHelperImpl(custom, CUSTOM$10, 0,
                (short) 1);
    }

    @Override
    public AnyType addNewCustom() {
        synchronized (monitor()) {
            check_orphaned();
            AnyType target = null;
            // Each call adds one more empty Custom child to the store, so two calls give a count
            // of 2.
            target = (AnyType) get_store().add_element_user(CUSTOM$10);
            return target;
        }
    }

    @Override
    public void unsetCustom() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the first Custom child, like the other unset methods in this class.
            get_store().remove_element(CUSTOM$10, 0);
        }
    }
}
