package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * City, address line, state or province, postal code and country name of a production place.
 */
public interface ProductionPlaceInfo {

	String getCity();
	
	String getAddressLine();
	
	String getStateOrProvince();
	
	String getPostalCode();

	String getCountryName();
}
