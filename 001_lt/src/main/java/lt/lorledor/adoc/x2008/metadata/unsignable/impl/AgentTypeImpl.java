/*
 * Backs an agent element with one responsibilities child and the ID attribute inherited from
 * AbstractElementTypeImpl. Reads, additions and removals go straight to the XMLBeans store under
 * the tree's monitor, while setResponsibilities uses the setter helper from XmlComplexContentImpl.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.unsignable.AgentType;
import lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilitiesType;

import org.apache.xmlbeans.SchemaType;

public class AgentTypeImpl extends AbstractElementTypeImpl implements AgentType {
    public AgentTypeImpl(SchemaType sType) {
        super(sType);
    }

    private static final QName RESPONSIBILITIES = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "responsibilities");

    @Override
    public ResponsibilitiesType getResponsibilities() {
        synchronized (monitor()) {
            this.check_orphaned();
            ResponsibilitiesType target = null;
            target = (ResponsibilitiesType) this.get_store()
                    .find_element_user(AgentTypeImpl.RESPONSIBILITIES, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    @Override
    public boolean isSetResponsibilities() {
        synchronized (monitor()) {
            this.check_orphaned();
            // True when at least one responsibilities child exists.
            return this.get_store().count_elements(AgentTypeImpl.RESPONSIBILITIES) != 0;
        }
    }

    @Override
    public void setResponsibilities(ResponsibilitiesType responsibilities) {
        // kind 1: replace the single element in place
        this.generatedSetterHelperImpl(responsibilities, AgentTypeImpl.RESPONSIBILITIES, 0, (short) 1);
    }

    @Override
    public ResponsibilitiesType addNewResponsibilities() {
        synchronized (monitor()) {
            this.check_orphaned();
            ResponsibilitiesType target = null;
            // Appends a new empty child on every call without checking for an existing one, while
            // getResponsibilities reads only the first (index 0).
            target = (ResponsibilitiesType) this.get_store()
                    .add_element_user(AgentTypeImpl.RESPONSIBILITIES);
            return target;
        }
    }

    @Override
    public void unsetResponsibilities() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Removes only the first responsibilities child.
            this.get_store().remove_element(AgentTypeImpl.RESPONSIBILITIES, 0);
        }
    }
}
