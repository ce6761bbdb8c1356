package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * An Id with a canonicalization method and the encapsulated and XML timestamps.
 */
public interface GenericTimeStampInfo extends NamedValue {

	String getCanonicalizationMethod();
	
	/**
	 * Encapsulated and XML timestamps are separate lists, so their relative order cannot be
	 * represented.
	 */
	List<? extends EncapsulatedTimeStampInfo> getEncapsulatedTimeStamps();

	List<? extends XmlTimeStampInfo> getXmlTimeStamps();
}
