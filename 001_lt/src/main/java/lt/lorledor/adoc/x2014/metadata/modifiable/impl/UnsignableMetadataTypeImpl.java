/*
 * Maps the unsignable metadata element onto typed accessors for seven optional children:
 * technical_environment, event_history, responsibilities, location, description, documentCopy and
 * custom. Each child has the same five operations, and all of them take the shared monitor and
 * check that this object is still attached before touching the XMLBeans store. Reads and removals
 * act on the first child with the given qualified name. Setters replace that first child's content
 * through the library helper, while the addNew methods append a fresh empty element and return it
 * for the caller to fill in. Callers usually build a child either with addNew followed by its own
 * setters, or by preparing an object elsewhere and passing it to the setter.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

import lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl;
import lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType;

/**
 * Extends SignableElementTypeImpl, so this element carries the base type's content alongside the
 * seven children below.
 */
public class UnsignableMetadataTypeImpl extends SignableElementTypeImpl implements UnsignableMetadataType
{
    /**
     * The schema type is supplied by the XMLBeans type system and passed straight to the base
     * class.
     */
    public UnsignableMetadataTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * These names are the only link between the accessors and the XML; a name that differs from
     * the document's element would leave that child unreachable.
     */
    private static final javax.xml.namespace.QName TECHNICALENVIRONMENT$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "technical_environment");
    private static final javax.xml.namespace.QName EVENTHISTORY$2 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "event_history");
    private static final javax.xml.namespace.QName RESPONSIBILITIES$4 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "responsibilities");
    private static final javax.xml.namespace.QName LOCATION$6 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "location");
    private static final javax.xml.namespace.QName DESCRIPTION$8 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "description");
    private static final javax.xml.namespace.QName DOCUMENTCOPY$10 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "documentCopy");
    private static final javax.xml.namespace.QName CUSTOM$12 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "custom");
    
    
    /**
     * Gets the "technical_environment" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.TechnicalEnvironmentType getTechnicalEnvironment()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.TechnicalEnvironmentType target = null;
            // The cast is to the child's generated interface; the store returns the typed
            // implementation, such as TechnicalEnvironmentTypeImpl, for this element.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.TechnicalEnvironmentType)get_store().find_element_user(TECHNICALENVIRONMENT$0, 0);
            if (target == null)
            {
                // null here means no technical_environment child exists, which is also what
                // isSetTechnicalEnvironment reports as false.
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "technical_environment" element
     */
    @Override
    public boolean isSetTechnicalEnvironment()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True for one or more technical_environment children, even though only the first is
            // reachable here.
            return get_store().count_elements(TECHNICALENVIRONMENT$0) != 0;
        }
    }
    
    /**
     * Sets the "technical_environment" element
     */
    @Override
    public void setTechnicalEnvironment(lt.lorledor.adoc.x2014.metadata.modifiable.TechnicalEnvironmentType technicalEnvironment)
    {
        // The helper works on the technical_environment element at index 0, so calling the setter
        // twice leaves one element holding the second value.
        generatedSetterHelperImpl(technicalEnvironment, TECHNICALENVIRONMENT$0, 0, (short) 1);
    }
    
    /**
     * Appends and returns a new empty "technical_environment" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.TechnicalEnvironmentType addNewTechnicalEnvironment()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.TechnicalEnvironmentType target = null;
            // Appends without checking, so after two addNewTechnicalEnvironment calls the store
            // holds two children and getTechnicalEnvironment returns the first, still empty, one.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.TechnicalEnvironmentType)get_store().add_element_user(TECHNICALENVIRONMENT$0);
            return target;
        }
    }
    
    /**
     * Unsets the "technical_environment" element
     */
    @Override
    public void unsetTechnicalEnvironment()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first technical_environment child only; check isSetTechnicalEnvironment
            // first when presence is unknown.
            get_store().remove_element(TECHNICALENVIRONMENT$0, 0);
        }
    }
    
    /**
     * Gets the "event_history" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.EventHistoryType getEventHistory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.EventHistoryType target = null;
            // event_history is read the same way: the first child by name, typed as
            // EventHistoryType, or null.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.EventHistoryType)get_store().find_element_user(EVENTHISTORY$2, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "event_history" element
     */
    @Override
    public boolean isSetEventHistory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // A count above zero means an event history is present.
            return get_store().count_elements(EVENTHISTORY$2) != 0;
        }
    }
    
    /**
     * Sets the "event_history" element
     */
    @Override
    public void setEventHistory(lt.lorledor.adoc.x2014.metadata.modifiable.EventHistoryType eventHistory)
    {
        // The setter targets index 0 through the same helper, so it replaces the content of an
        // existing event_history instead of adding a second one.
        generatedSetterHelperImpl(eventHistory, EVENTHISTORY$2, 0, (short) 1);
    }
    
    /**
     * Appends and returns a new empty "event_history" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.EventHistoryType addNewEventHistory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.EventHistoryType target = null;
            // The new event_history is empty; the caller fills it through the returned object,
            // which stays attached to this document.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.EventHistoryType)get_store().add_element_user(EVENTHISTORY$2);
            return target;
        }
    }
    
    /**
     * Unsets the "event_history" element
     */
    @Override
    public void unsetEventHistory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, objects obtained earlier from getEventHistory are detached, and their
            // own check_orphaned calls will fail.
            get_store().remove_element(EVENTHISTORY$2, 0);
        }
    }
    
    /**
     * Gets the "responsibilities" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilitiesType getResponsibilities()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilitiesType target = null;
            // responsibilities follows the same pattern, returning the first ResponsibilitiesType
            // child or null.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilitiesType)get_store().find_element_user(RESPONSIBILITIES$4, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "responsibilities" element
     */
    @Override
    public boolean isSetResponsibilities()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(RESPONSIBILITIES$4) != 0;
        }
    }
    
    /**
     * Sets the "responsibilities" element
     */
    @Override
    public void setResponsibilities(lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilitiesType responsibilities)
    {
        // Replaces the content of the first responsibilities child through the shared helper at
        // index 0.
        generatedSetterHelperImpl(responsibilities, RESPONSIBILITIES$4, 0, (short) 1);
    }
    
    /**
     * Appends and returns a new empty "responsibilities" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilitiesType addNewResponsibilities()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilitiesType target = null;
            // Each call adds one more responsibilities element, for example two calls give two
            // siblings, so use this only when none exists yet.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilitiesType)get_store().add_element_user(RESPONSIBILITIES$4);
            return target;
        }
    }
    
    /**
     * Unsets the "responsibilities" element
     */
    @Override
    public void unsetResponsibilities()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only index 0 is removed; a second responsibilities child, if present, moves into
            // first place and becomes what the getter returns.
            get_store().remove_element(RESPONSIBILITIES$4, 0);
        }
    }
    
    /**
     * Gets the "location" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.LocationType getLocation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.LocationType target = null;
            // location is looked up by its qualified name and typed as LocationType; absence gives
            // null.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.LocationType)get_store().find_element_user(LOCATION$6, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "location" element
     */
    @Override
    public boolean isSetLocation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True when at least one location child is present.
            return get_store().count_elements(LOCATION$6) != 0;
        }
    }
    
    /**
     * Sets the "location" element
     */
    @Override
    public void setLocation(lt.lorledor.adoc.x2014.metadata.modifiable.LocationType location)
    {
        // Index 0 is the target, so this setter and getLocation always deal with the same element.
        generatedSetterHelperImpl(location, LOCATION$6, 0, (short) 1);
    }
    
    /**
     * Appends and returns a new empty "location" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.LocationType addNewLocation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.LocationType target = null;
            // A fresh, empty location is appended at the end of this element's children and
            // returned for filling.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.LocationType)get_store().add_element_user(LOCATION$6);
            return target;
        }
    }
    
    /**
     * Unsets the "location" element
     */
    @Override
    public void unsetLocation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(LOCATION$6, 0);
        }
    }
    
    /**
     * Gets the "description" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.DescriptionType getDescription()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.DescriptionType target = null;
            // description is read as the first DescriptionType child, null when missing.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.DescriptionType)get_store().find_element_user(DESCRIPTION$8, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "description" element
     */
    @Override
    public boolean isSetDescription()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(DESCRIPTION$8) != 0;
        }
    }
    
    /**
     * Sets the "description" element
     */
    @Override
    public void setDescription(lt.lorledor.adoc.x2014.metadata.modifiable.DescriptionType description)
    {
        // Routes through the same helper as the other setters, with the description name and index
        // 0.
        generatedSetterHelperImpl(description, DESCRIPTION$8, 0, (short) 1);
    }
    
    /**
     * Appends and returns a new empty "description" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.DescriptionType addNewDescription()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.DescriptionType target = null;
            // Returns the newly appended description, which getDescription will return only if no
            // earlier description child exists.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.DescriptionType)get_store().add_element_user(DESCRIPTION$8);
            return target;
        }
    }
    
    /**
     * Unsets the "description" element
     */
    @Override
    public void unsetDescription()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(DESCRIPTION$8, 0);
        }
    }
    
    /**
     * Gets the "documentCopy" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.DocumentCopyType getDocumentCopy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.DocumentCopyType target = null;
            // documentCopy is fetched as the first DocumentCopyType child, or null.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.DocumentCopyType)get_store().find_element_user(DOCUMENTCOPY$10, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "documentCopy" element
     */
    @Override
    public boolean isSetDocumentCopy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The count check lets callers test for a document copy without fetching it.
            return get_store().count_elements(DOCUMENTCOPY$10) != 0;
        }
    }
    
    /**
     * Sets the "documentCopy" element
     */
    @Override
    public void setDocumentCopy(lt.lorledor.adoc.x2014.metadata.modifiable.DocumentCopyType documentCopy)
    {
        // The document copy at index 0 takes its content from the argument through the library
        // helper.
        generatedSetterHelperImpl(documentCopy, DOCUMENTCOPY$10, 0, (short) 1);
    }
    
    /**
     * Appends and returns a new empty "documentCopy" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.DocumentCopyType addNewDocumentCopy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.DocumentCopyType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.DocumentCopyType)get_store().add_element_user(DOCUMENTCOPY$10);
            return target;
        }
    }
    
    /**
     * Unsets the "documentCopy" element
     */
    @Override
    public void unsetDocumentCopy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first documentCopy child; isSetDocumentCopy becomes false only if it was
            // the sole one.
            get_store().remove_element(DOCUMENTCOPY$10, 0);
        }
    }
    
    /**
     * Gets the "custom" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.AnyType getCustom()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.AnyType target = null;
            // custom is typed as the generated AnyType for this namespace, and the first such
            // child, or null, is returned.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.AnyType)get_store().find_element_user(CUSTOM$12, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "custom" element
     */
    @Override
    public boolean isSetCustom()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(CUSTOM$12) != 0;
        }
    }
    
    /**
     * Sets the "custom" element
     */
    @Override
    public void setCustom(lt.lorledor.adoc.x2014.metadata.modifiable.AnyType custom)
    {
        // Sets the custom element at index 0 through the shared helper, like every other setter in
        // this class.
        generatedSetterHelperImpl(custom, CUSTOM$12, 0, (short) 1);
    }
    
    /**
     * Appends and returns a new empty "custom" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.AnyType addNewCustom()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.AnyType target = null;
            // Appends an empty custom element to fill through the returned AnyType object.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.AnyType)get_store().add_element_user(CUSTOM$12);
            return target;
        }
    }
    
    /**
     * Unsets the "custom" element
     */
    @Override
    public void unsetCustom()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first custom child, leaving the other six kinds of children
            // untouched.
            get_store().remove_element(CUSTOM$12, 0);
        }
    }
}
