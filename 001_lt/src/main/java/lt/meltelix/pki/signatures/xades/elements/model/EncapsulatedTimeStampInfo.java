package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An encoded value that EncapsulatedTimeStamp.create writes as an EncapsulatedTimeStamp element.
 */
public interface EncapsulatedTimeStampInfo extends EncodedTextInfo {

}
