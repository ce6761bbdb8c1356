/*
 * Maps built-in specification names to their ids and resolves each through the factory cache.
 */
package lt.meltelix.adoc.specification;

public enum PredefinedSpecification {
	
	ADOC_V10("ADOC-V1.0"),
	ADOC_V20("ADOC-V2.0"),
	EGAS_V10("EGAS-V1.0"),
	MDOC_V10("MDOC-V1.0"),
	MDOC_V20("MDOC-V2.0");
	
	private String id;
	
	PredefinedSpecification(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	
	public AdocSpecification getInstance() {
		AdocSpecification f = AdocSpecificationFactory.getSpecification(id);
		// Unlike the factory, which returns null, a missing implementation raises an unchecked
		// exception here.
		if (f == null)
			throw new RuntimeException("Implementation of the specification is not available");
		else
			return f;
	}
	
}
