package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A signature policy qualifier: an XAdES object item that may be an SPURI or an SPUserNotice.
 */
public interface SigPolicyQualifierInfo extends XadesObjectData {

	/**
	 * Two independent flags, so the type does not prevent both being true or both false.
	 */
	boolean isSpUri();
	
	boolean isSpUserNotice();
}
