/*
 * Gives access to the single "technical_environment" child of a use element, typed as
 * TechnicalEnvironmentType, whose fields are mapped by TechnicalEnvironmentTypeImpl.
 * getTechnicalEnvironment and addNewTechnicalEnvironment hold monitor() and call check_orphaned(),
 * while setTechnicalEnvironment passes the work to generatedSetterHelperImpl in singleton mode. No
 * isSet or unset method is offered, so presence is checked by comparing the getter's result with
 * null.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType;
import lt.lorledor.adoc.x2008.metadata.unsignable.UseType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML UseType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 * 
 * This is a complex type.
 */
public class UseTypeImpl extends AbstractElementTypeImpl implements UseType {

	public UseTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * "technical_environment", with the underscore, is the XML local name; the Java accessors drop
	 * it.
	 */
	private static final QName technicalEnvironmentElement = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "technical_environment");

	/**
	 * Gets the "technical_environment" element
	 */
	@Override
	public TechnicalEnvironmentType getTechnicalEnvironment() {
		synchronized (monitor()) {
			check_orphaned();
			TechnicalEnvironmentType target = null;
			target = (TechnicalEnvironmentType)get_store().find_element_user(technicalEnvironmentElement, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Sets the "technical_environment" element
	 */
	@Override
	public void setTechnicalEnvironment(TechnicalEnvironmentType technicalEnvironment) {
		generatedSetterHelperImpl(technicalEnvironment, technicalEnvironmentElement, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
	}

	/**
	 * Appends and returns a new empty "technical_environment" element
	 */
	@Override
	public TechnicalEnvironmentType addNewTechnicalEnvironment() {
		synchronized (monitor()) {
			check_orphaned();
			TechnicalEnvironmentType target = null;
			// Appends on each call, so a second call adds another child while the getter keeps
			// returning the first.
			target = (TechnicalEnvironmentType)get_store().add_element_user(technicalEnvironmentElement);
			return target;
		}
	}
}
