/*
 * Gives typed access to six optional complex children of a metadata element: Description,
 * Location, Agent, Use, Event_history and Custom, each mapped to its own schema type. Every child
 * has the same five accessors over the XmlBeans store: get returns the first match or null, isSet
 * counts matches, set delegates to generatedSetterHelperImpl in singleton mode, addNew appends,
 * and unset removes the first match. All of them except the setters hold monitor() and call
 * check_orphaned() first. The Use child leads on to the technical environment record reached
 * through UseType.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.unsignable.AgentType;
import lt.lorledor.adoc.x2008.metadata.unsignable.AnyType;
import lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType;
import lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType;
import lt.lorledor.adoc.x2008.metadata.unsignable.LocationType;
import lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataType;
import lt.lorledor.adoc.x2008.metadata.unsignable.UseType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML UnsignableMetadataType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 * 
 * This is a complex type.
 */
public class UnsignableMetadataTypeImpl extends AbstractElementTypeImpl implements UnsignableMetadataType {

	public UnsignableMetadataTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Local names begin with a capital letter and must match the XML exactly, so "description" in
	 * lower case would not be found.
	 */
	private static final QName descriptionElement = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "Description");
	private static final QName locationElement = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "Location");
	private static final QName agentElement = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "Agent");
	private static final QName useElement = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "Use");
	/**
	 * The XML local name is "Event_history" with an underscore, while the Java accessors use
	 * EventHistory.
	 */
	private static final QName eventHistoryElement = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "Event_history");
	private static final QName customElement = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "Custom");

	/**
	 * Gets the "Description" element
	 */
	@Override
	public DescriptionType getDescription() {
		synchronized (monitor()) {
			check_orphaned();
			DescriptionType target = null;
			// Index 0 picks the first Description child, and the null check returns null when the
			// store has none.
			target = (DescriptionType)get_store().find_element_user(descriptionElement, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * True if has "Description" element
	 */
	@Override
	public boolean isSetDescription() {
		synchronized (monitor()) {
			check_orphaned();
			// Any count above zero reads as set, so duplicates appended by addNewDescription still
			// give true.
			return get_store().count_elements(descriptionElement) != 0;
		}
	}

	/**
	 * Sets the "Description" element
	 */
	@Override
	public void setDescription(DescriptionType description) {
		// This setter opens no synchronized block; generatedSetterHelperImpl receives the element
		// name, index 0 and the singleton kind, and it does the locating and storing.
		generatedSetterHelperImpl(description, descriptionElement, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
	}

	/**
	 * Appends and returns a new empty "Description" element
	 */
	@Override
	public DescriptionType addNewDescription() {
		synchronized (monitor()) {
			check_orphaned();
			DescriptionType target = null;
			// Appends unconditionally: after two calls the element holds two Description children,
			// getDescription returns the first, and unsetDescription removes only that one.
			target = (DescriptionType)get_store().add_element_user(descriptionElement);
			return target;
		}
	}

	/**
	 * Unsets the "Description" element
	 */
	@Override
	public void unsetDescription() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(descriptionElement, 0);
		}
	}

	/**
	 * Gets the "Location" element
	 */
	@Override
	public LocationType getLocation() {
		synchronized (monitor()) {
			check_orphaned();
			LocationType target = null;
			target = (LocationType)get_store().find_element_user(locationElement, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * True if has "Location" element
	 */
	@Override
	public boolean isSetLocation() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(locationElement) != 0;
		}
	}

	/**
	 * Sets the "Location" element
	 */
	@Override
	public void setLocation(LocationType location) {
		// Calling setLocation on an element with no Location child still leaves exactly one,
		// because singleton mode works on index 0 and creates it there.
		generatedSetterHelperImpl(location, locationElement, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
	}

	/**
	 * Appends and returns a new empty "Location" element
	 */
	@Override
	public LocationType addNewLocation() {
		synchronized (monitor()) {
			check_orphaned();
			LocationType target = null;
			target = (LocationType)get_store().add_element_user(locationElement);
			return target;
		}
	}

	/**
	 * Unsets the "Location" element
	 */
	@Override
	public void unsetLocation() {
		synchronized (monitor()) {
			check_orphaned();
			// After this call, isSetLocation returns false if there was one Location child; with
			// two it stays true.
			get_store().remove_element(locationElement, 0);
		}
	}

	/**
	 * Gets the "Agent" element
	 */
	@Override
	public AgentType getAgent() {
		synchronized (monitor()) {
			check_orphaned();
			AgentType target = null;
			target = (AgentType)get_store().find_element_user(agentElement, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * True if has "Agent" element
	 */
	@Override
	public boolean isSetAgent() {
		synchronized (monitor()) {
			check_orphaned();
			// Lets callers test for Agent without a null check on getAgent; both read the same
			// store under the same lock.
			return get_store().count_elements(agentElement) != 0;
		}
	}

	/**
	 * Sets the "Agent" element
	 */
	@Override
	public void setAgent(AgentType agent) {
		generatedSetterHelperImpl(agent, agentElement, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
	}

	/**
	 * Appends and returns a new empty "Agent" element
	 */
	@Override
	public AgentType addNewAgent() {
		synchronized (monitor()) {
			check_orphaned();
			AgentType target = null;
			// The returned AgentType is attached to this element's store, so values set on it
			// appear in the document.
			target = (AgentType)get_store().add_element_user(agentElement);
			return target;
		}
	}

	/**
	 * Unsets the "Agent" element
	 */
	@Override
	public void unsetAgent() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(agentElement, 0);
		}
	}

	/**
	 * Gets the "Use" element
	 */
	@Override
	public UseType getUse() {
		synchronized (monitor()) {
			check_orphaned();
			UseType target = null;
			// The returned UseType exposes its technical_environment child through
			// getTechnicalEnvironment.
			target = (UseType)get_store().find_element_user(useElement, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * True if has "Use" element
	 */
	@Override
	public boolean isSetUse() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(useElement) != 0;
		}
	}

	/**
	 * Sets the "Use" element
	 */
	@Override
	public void setUse(UseType use) {
		// Passing a UseType here replaces the content at index 0 instead of adding a second Use
		// child, unlike addNewUse.
		generatedSetterHelperImpl(use, useElement, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
	}

	/**
	 * Appends and returns a new empty "Use" element
	 */
	@Override
	public UseType addNewUse() {
		synchronized (monitor()) {
			check_orphaned();
			UseType target = null;
			target = (UseType)get_store().add_element_user(useElement);
			return target;
		}
	}

	/**
	 * Unsets the "Use" element
	 */
	@Override
	public void unsetUse() {
		synchronized (monitor()) {
			check_orphaned();
			// Leaves the other five children untouched, since each one has its own QName and is
			// removed by its own index.
			get_store().remove_element(useElement, 0);
		}
	}

	/**
	 * Gets the "Event_history" element
	 */
	@Override
	public EventHistoryType getEventHistory() {
		synchronized (monitor()) {
			check_orphaned();
			EventHistoryType target = null;
			target = (EventHistoryType)get_store().find_element_user(eventHistoryElement, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * True if has "Event_history" element
	 */
	@Override
	public boolean isSetEventHistory() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(eventHistoryElement) != 0;
		}
	}

	/**
	 * Sets the "Event_history" element
	 */
	@Override
	public void setEventHistory(EventHistoryType eventHistory) {
		generatedSetterHelperImpl(eventHistory, eventHistoryElement, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
	}

	/**
	 * Appends and returns a new empty "Event_history" element
	 */
	@Override
	public EventHistoryType addNewEventHistory() {
		synchronized (monitor()) {
			check_orphaned();
			EventHistoryType target = null;
			// Like the other addNew methods, this replaces no existing Event_history child;
			// setEventHistory is the path that keeps a single one.
			target = (EventHistoryType)get_store().add_element_user(eventHistoryElement);
			return target;
		}
	}

	/**
	 * Unsets the "Event_history" element
	 */
	@Override
	public void unsetEventHistory() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(eventHistoryElement, 0);
		}
	}

	/**
	 * Gets the "Custom" element
	 */
	@Override
	public AnyType getCustom() {
		synchronized (monitor()) {
			check_orphaned();
			AnyType target = null;
			// The Custom child comes back as AnyType, or null when absent.
			target = (AnyType)get_store().find_element_user(customElement, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * True if has "Custom" element
	 */
	@Override
	public boolean isSetCustom() {
		synchronized (monitor()) {
			check_orphaned();
			// A Custom element that is present but empty still counts as set.
			return get_store().count_elements(customElement) != 0;
		}
	}

	/**
	 * Sets the "Custom" element
	 */
	@Override
	public void setCustom(AnyType custom) {
		// Same singleton setter as the others, so the Custom value lands at index 0.
		generatedSetterHelperImpl(custom, customElement, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
	}

	/**
	 * Appends and returns a new empty "Custom" element
	 */
	@Override
	public AnyType addNewCustom() {
		synchronized (monitor()) {
			check_orphaned();
			AnyType target = null;
			target = (AnyType)get_store().add_element_user(customElement);
			return target;
		}
	}

	/**
	 * Unsets the "Custom" element
	 */
	@Override
	public void unsetCustom() {
		synchronized (monitor()) {
			check_orphaned();
			// Removes the first Custom child, after which getCustom returns the next one if any,
			// or null.
			get_store().remove_element(customElement, 0);
		}
	}
}
