package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An XAdES object element written as an XMLTimeStamp.
 */
public interface XmlTimeStampInfo extends XadesObjectData {
	
}
