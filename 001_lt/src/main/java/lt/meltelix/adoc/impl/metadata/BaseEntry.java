/*
 * Holds the owning item and the XmlBeans element that every metadata entry edits, plus helpers its
 * subclasses share. The helpers read booleans and dates, returning null for absent or invalid
 * values. They also remove child nodes or emptied ancestors from the DOM, copy calendars without
 * adding unset fields, and form an IRI from the owner's name and the entry id.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.packaging.WritableItem;
import lt.meltelix.pki.signatures.util.DomUtils;

import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlValueOutOfRangeException;
import org.w3c.dom.Node;

/**
 * Base class for all other metadata entry implementations.
 * 
 */
abstract class BaseEntry<F extends WritableItem, T extends XmlObject> {

	/**
	 * Entry owner.
	 */
    protected F owner;
    
	/**
	 * Entry element.
	 */
    protected T element;

    /**
     * Initializes entry with {@code owner} and {@code element}.
     *
     * @param owner entry owner
     * @param element entry element
     */
    protected BaseEntry(F owner, T element) {
        this.owner = owner;
        this.element = element;
    }

    public final F getElement() {
        return owner;
    }

    public abstract String getId();

    /**
     * @return IRI
     */
    public final String getIri() {
        // Null whenever getId returns null, since buildIri returns null for a null id.
        return buildIri(owner.getName(), getId());
    }

    /**
     * Subclasses must overide as necessary.
     *
     * @param e another entry
     */
    public void set(MetadataEntry e) {
        /* do nothing */
    }

    protected void removeFromDom() {
        Node node = element.getDomNode();
        // Detaches the node; if that leaves its parent without element children, the loop repeats
        // with the parent so emptied wrappers go too. It stops at the first ancestor that still
        // holds elements, or at a non-element parent such as the document.
        for (Node parent = node.getParentNode(); parent != null && parent.getNodeType() == Node.ELEMENT_NODE; parent = parent.getParentNode()) {
            parent.removeChild(node);
            if (!hasElementChild(parent))
                node = parent;
            else
                break;
        }
    }

    protected static boolean hasElementChild(Node parent) {
        // Counts only element nodes; text and comment children are ignored.
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE)
                return true;
        }
        return false;
    }

    protected final void removeChildElement(XmlObject child) {
        // A null child means the field is absent, so there is nothing to remove.
        if (child != null)
            element.getDomNode().removeChild(child.getDomNode());
    }

    protected final Boolean readBoolean(XmlBoolean b) {
        if (b == null)
            return null;
        try {
            return b.getBooleanValue();
        } catch (XmlValueOutOfRangeException xce) {
            return null;
        }
    }

    protected final Calendar readCalendar(XmlAnySimpleType date) {
        if (date == null)
            return null;
        try {
            return ((SimpleValue) date).getCalendarValue();
        } catch (XmlValueOutOfRangeException xce) {
            return null;
        }
    }

    protected static Calendar normalizeCalendar(Calendar cal) {
        // Clones so the caller's calendar is left unchanged.
        final Calendar c = (Calendar) cal.clone();
        c.get(Calendar.ERA); // force recompute
        // zone and DST offset fields are left as computed
        for (int f = 0; f < Calendar.ZONE_OFFSET; f++) {
            if (!cal.isSet(f))
                c.clear(f);
        }
        return c;
    }

    protected static String buildIri(String base, String id) {
        return (id != null) ? DomUtils.joinFragment(base, id) : null;
    }
}
