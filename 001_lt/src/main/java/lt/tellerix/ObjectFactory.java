/*
 * Supplies JAXB with a creation method for each bound class of the MSS message model, including
 * the two header classes nested in MessageAbstractType. Each method returns a new instance made by
 * its no-argument constructor, so every field starts null and is filled later by setters or by
 * unmarshalling. The registry annotation lets a JAXB context built from this class reach every
 * type that these methods return.
 */
package lt.tellerix;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory of the MSS message types, registered with JAXB through MSSPortType.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public MSSSignatureReqType createMSSSignatureReqType() {
        return new MSSSignatureReqType();
    }

    public MSSSignatureRespType createMSSSignatureRespType() {
        return new MSSSignatureRespType();
    }

    public MSSRegistrationReqType createMSSRegistrationReqType() {
        return new MSSRegistrationReqType();
    }

    public MSSRegistrationRespType createMSSRegistrationRespType() {
        return new MSSRegistrationRespType();
    }

    /**
     * Nested classes get their own methods, named after both the outer and the inner class, so
     * JAXB can also build the AP_Info and MSSP_Info contents.
     */
    public MessageAbstractType.APInfo createMessageAbstractTypeAPInfo() {
        return new MessageAbstractType.APInfo();
    }

    public MessageAbstractType.MSSPInfo createMessageAbstractTypeMSSPInfo() {
        return new MessageAbstractType.MSSPInfo();
    }

    public MobileUserType createMobileUserType() {
        return new MobileUserType();
    }

    public MeshMemberType createMeshMemberType() {
        return new MeshMemberType();
    }

    public DataType createDataType() {
        return new DataType();
    }

    public StatusType createStatusType() {
        return new StatusType();
    }

    public StatusCodeType createStatusCodeType() {
        return new StatusCodeType();
    }

    public SignatureType createSignatureType() {
        return new SignatureType();
    }

    public MssURIType createMssURIType() {
        return new MssURIType();
    }

    public EncryptedDataType createEncryptedDataType() {
        return new EncryptedDataType();
    }

    public CipherDataType createCipherDataType() {
        return new CipherDataType();
    }
}
