/*
 * Defines one metadata property: qualified name, title, whether mandatory and under which
 * condition, single-valued, and signed.
 */
package lt.meltelix.adoc.specification;

public interface MetadataProperty {

	public enum MandatoryCondition {
		AFTER_RECEPTION,
		NOT_INDIVIDUAL
	}
	
	String getName();

	String getTitle();
	
	String getNamespaceUri();
	
	boolean getMandatory();
	
	MandatoryCondition getMandatoryWhen();
	
	boolean getSingle();
	
	boolean getMustBeSigned();

	
}
