/*
 * Names where in a signature or timestamp a reference item was found.
 */
package lt.meltelix.pki.signatures.validation.reference;

public enum ReferenceOrigin
{
	SignatureValue,
	
	DataReference,
	
	SignedAttr,
	
	UnsignedAttr,
	
	TSA_Digest,
	
	TSA_Signature
}
