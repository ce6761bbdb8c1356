package lt.meltelix.pki.signatures.validation;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.Getter;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.pki.signatures.localization.Localizable;

/**
 * Represents validation error item.
 * 
 */
public class ErrorItem implements Localizable {
    
    
    /**
     * Error code enumeration type.<br>
     * Error codes beginning with "SUB_" are sub-codes, 
     *     assigned to simplify explanation of errors reported with other codes.
     * 
     */
    public static interface ErrorCode {
        
        /**
         * Get error code name.
         * 
         * @return the code name
         */
        public String name();
        
    }
    
    
    /**
     * The kind of the error.
     * 
     */
    public enum ErrorKind {
        
        // Special Certificate Validation errors:
        UNTRUSTED_CERT(false),
        MISSING_TSA_SIGNING_CERT(true),       
        
        // Special Revocation Information validation errors:
        MISSING_OCSP_SIGNING_CERT(true),
        MISSING_CRL_SIGNING_CERT(true),
        
        REVOCATION_INFRASTRUCTURE_ERROR(true),
        MISSING_RELIABLE_REVOCATION_DATA(true),
        MISSING_INTERMEDIATE_CERTIFICATE(true),
        
        // Special TSA/Timestamping infrastructure errors:
        TIMESTAMPING_INFRASTRUCTURE_ERROR(true),
        TIMESTAMPING_INFRASTRUCTURE_AUTHENTIFICATION_ERROR(true),
        
        GRACE_PERIOD_NOT_ELAPSED_ERROR(false),
        
        // Errors relating to actual signing process:
        SIGNING_FAILED(false),
        
        // Not specialized enough error item.
        OTHER(false);
        
        /** Recoverable flag */
        private boolean recoverable;
        
        /**
         * Construct an error kind instance.
         * 
         * @param recoverable the recoverable flag
         */
        private ErrorKind(boolean recoverable) {
            this.recoverable = recoverable;
        }
        
    }


    /**
     * Assorted miscellaneous status of invalidity and error codes.
     */
    public static enum GeneralError implements ErrorCode {
        
        /** Unknown error. */
        UNKNOWN_ERROR,
        
        /** Provider cannot be found. */
        UNKNOWN_PROVIDER,
        
        /** Certificate store cannot be found. */
        UNKNOWN_CERT_STORE,
        
        /** The protocol is not supported. */
        UNSUPPORTED_PROTOCOL,
        
        /** Unsupported cert type. */
        UNSUPPORTED_CERT_TYPE,
        
        /** Unsupported algorithm. */
        UNSUPPORTED_ALGO,
        
        /** Unsupported timestamp type. */
        UNSUPPORTED_TIME_STAMP_TYPE,
        
        /** The XML data to be signed is not valid. */
        INVALID_DATA_TO_BE_SIGNED_XML,
            
        /** Failed to convert document to bytes. */
        CONVERSATION_TO_BYTES_FAILED,
        
    }
    
    
    /**
     * Container errors.
     */
    public static enum ContainerError implements ErrorCode {
        
        /* Composition: */
        
        /** Container composing has failed. */
        CONTAINER_COMPOSING_FAILED,
        
        /** Container updating has failed. */
        CONTAINER_UPDATE_FAILED,
        
        /** Adding an entry to container has failed. */
        CONTAINER_ENTRY_ADDITION_FAILED,
            
            
        /* VALIDATION: */
        
        /** The container is not valid. */
        CONTAINER_INVALID,
        
        /** The container is missing required entry. */
        CONTAINER_NO_REQUIRED_ENTRY,
        
        /** The container is missing specified entry. */
        CONTAINER_NO_SPECIFIED_ENTRY,
        
        /** The container has a duplicated entry. */
        CONTAINER_DUPLICATED_ENTRY,
        
        /** The required container entry is invalid. */
        CONTAINER_INVALID_REQUIRED_ENTRY,
        
        /** The container signatures entry is invalid. */
        CONTAINER_INVALID_SIGNATURES_ENTRY,
        
        /** The container metadata entry is invalid. */
        CONTAINER_INVALID_METADATA_ENTRY,
        
        /** The container entry is an unsupported version. */
        CONTAINER_UNSUPPORTED_ENTRY_VERSION,
        
        /** Unsigned container content entry exists. */
        CONTAINER_UNSIGNED_CONTENT_ENTRY,
        
        /** Container contains signature with illegal signature purpose. */
        CONTAINER_ILEGAL_SIGNATURE_PURPOSE,
                
        
        /* SUB-CONTAINER: */
        
        /** The invalid number of container signature files. */
        SUB_CONTAINER_BAD_SIGNATURE_COUNT,
        
        /** There are no signatures in signatures file. */
        SUB_CONTAINER_NO_SIGNATURES_IN_FILE,
        
        /** There are multiple signatures in signatures file. */
        SUB_CONTAINER_MULTIPLE_SIGNATURES_IN_FILE,
        
        /** There is too much unsigned XML content. */
        SUB_CONTAINER_TOO_MUCH_UNSIGNED_XML_CONTENT,
        
        /** A required relationship is missing. */
        SUB_CONTAINER_NO_REQUIRED_RELATIONSHIP, 
        
        /** There is an illegal relationship. */
        SUB_CONTAINER_ILLEGAL_RELATIONSHIP, 
        
        /** There is a duplicated relationship. */
        SUB_CONTAINER_DUPLICATED_RELATIONSHIP, 
        
        /** The container contains illegal content entry. */
        SUB_CONTAINER_ILLEGAL_CONTENT_ENTRY,
        
        /** The container contains link to non-existing source part. */
        SUB_CONTAINER_NONEXISTING_SOURCEPART,
        
        /** The container contains cyclical relationships. */
        SUB_CONTAINER_CYCLICAL_RELATIONSHIP,
        
        /** The container contains non-declared entry. */
        SUB_CONTAINER_EXIST_NONDECLARED_ENTRY,
        
        /** The container list of declared entries includes non-existing entry. */
        SUB_CONTAINER_DECLARED_NONEXISTING_ENTRY,
        
        /** An entry is signed but not declared. */
        SUB_CONTAINER_SIGNED_NONDECLARED_ENTRY,
        
        /** An entry is declared but not signed. */
        SUB_CONTAINER_DECLARED_NONSIGNED_ENTRY,

        /** Signatures entry is not declared. */
        SUB_CONTAINER_NONDECLARED_SIGNATURES_ENTRY,
        
        /** Entry is declared as signatures, but it is not a signatures entry. */
        SUB_CONTAINER_DECLARED_NONSIGNATURES_ENTRY,
        
        /** Signature signs non-existing object. */
        SUB_CONTAINER_SIGNED_NONEXISTING_OBJECT,
        
        /** Object is signed as whole, while declared as not whole. */
        SUB_CONTAINER_SIGNED_WHOLE_DECLARED_AS_NONWHOLE,
        
        /** Object is signed not as whole, while declared as whole. */
        SUB_CONTAINER_SIGNED_NONWHOLE_DECLARED_AS_WHOLE,
        
        /** Signature signs unsignable metadata. */
        SUB_CONTAINER_SIGNED_UNSIGNABLE_METADATA,
        
        /** Signature metadata is not signed. */
        SUB_CONTAINER_SIGNATURE_METADATA_NOTSIGNED,
        
        /** Object is signed as non-binary. */
        SUB_CONTAINER_SIGNED_AS_NONBINARY,
        
        /** Metadata is signed not as XML element. */
        SUB_CONTAINER_SIGNED_META_AS_NONXMLELEMENT,
        
        /** Object is signed as signature. */
        SUB_CONTAINER_SIGNED_AS_SIGNATURE,
        
        /** Partly signed entry is not XML. */
        SUB_CONTAINER_PARTLY_SIGNED_ENTRY_NOT_XML,
        
        /** When XML element is signed, but its signature transformation is invalid. */
        SUB_CONTAINER_SIGNED_XML_ELEM_INVALID_TRANS,        
        
        /** Counter-signature is signed not as a counter-signature. */
        SUB_CONTAINER_SIGNED_AS_NONCOUNTER_SIGNATURE,
        
        /** Invalid counter-signature. */
        SUB_CONTAINER_INVALID_COUNTER_SIGNATURE,
        
        /** Invalid declared counter-signature. */
        SUB_CONTAINER_INVALID_DECLARED_COUNTER_SIGNATURE,
        
        /** The number of appendixes is invalid. */
        SUB_CONTAINER_INVALID_APPENDIX_COUNT,
        
        /** The number of attachments is invalid. */
        SUB_CONTAINER_INVALID_ATTACHMENT_COUNT,
        
        /** The number of metadata entries is invalid. */
        SUB_CONTAINER_INVALID_METADATA_ENTRY_COUNT,
        
        /** The number of signature entries is invalid. */
        SUB_CONTAINER_INVALID_SIGNATURE_ENTRY_COUNT,
        
        /** The main file contains illegal container type. */
        SUB_CONTAINER_ILEGAL_CONTAINER_TYPE_MAIN,
        
        /** The main file contains illegal MIME type. */
        SUB_CONTAINER_ILEGAL_MIME_TYPE_MAIN,
        
        /** Illegal appendix entry MIME type. */
        SUB_CONTAINER_ILEGAL_MIME_TYPE_APPENDIX,
        
        /** Illegal attachment entry MIME type. */
        SUB_CONTAINER_ILEGAL_MIME_TYPE_ATTACHMENT,
        
        /** Illegal metadata entry MIME type. */
        SUB_CONTAINER_ILEGAL_MIME_TYPE_METADATA,
        
        /** Illegal signature entry MIME type. */
        SUB_CONTAINER_ILEGAL_MIME_TYPE_SIGNATURE,
        
        /** Non-declared metadata folder. */
        SUB_CONTAINER_NONDECLARED_FOLDER_METADATA,
        
        /** Non-declared signature folder. */
        SUB_CONTAINER_NONDECLARED_FOLDER_SIGNATURE,
        
        /** Illegal metadata folder. */
        SUB_CONTAINER_ILEGAL_FOLDER_METADATA,
        
        /** Illegal signature folder. */
        SUB_CONTAINER_ILEGAL_FOLDER_SIGNATURE,
        
        /** The container signatures entry is named illegally. */
        SUB_CONTAINER_ILEGAL_SIGNATURE_ENTRY_NAME,
        
        /** The container does not contain any to be signed entry. */
        SUB_CONTAINER_NO_TOBESIGNED_ENTRY
        
    }
    
    
    /**
     * Signature format errors.
     */
    public static enum FormatError implements ErrorCode {
        
        /** Format extension has failed. */
        FORMAT_XADES_FORMAT_EXTEND_FAILED,
        
        /** Format reduction has failed. */
        FORMAT_XADES_FORMAT_REDUCE_FAILED,
        
        /** Unknown format */
        FORMAT_UNKNOWN_XADES_FORMAT,
        
        /** Unsupported format */
        FORMAT_UNSUPPORTED_XADES_FORMAT,
        
        /** The initial validation format does not match to expected one. */
        FORMAT_ILLEGAL_INITIAL_VALIDATION_FORMAT,
        
        /** The validation format does not match to expected one. */
        FORMAT_ILLEGAL_XADES_FORMAT,
        
        /** XMLDSIG format required field does not exist. */
        FORMAT_NO_XMLDSIG_REQUIRED_FIELD,
        
        /** XADES-BES format required field does not exist. */
        FORMAT_NO_XADES_BES_REQUIRED_FIELD,
        
        /** XADES-EPES format required field does not exist. */
        FORMAT_NO_XADES_EPES_REQUIRED_FIELD,
        
        /** XADES-T format required field does not exist. */
        FORMAT_NO_XADES_T_REQUIRED_FIELD,
        
        /** XADES-C format required field does not exist. */
        FORMAT_NO_XADES_C_REQUIRED_FIELD,
        
        /** XADES-X format required field does not exist. */
        FORMAT_NO_XADES_X_REQUIRED_FIELD,
        
        /** XADES-X-L format required field does not exist. */
        FORMAT_NO_XADES_X_L_REQUIRED_FIELD,
        
        /** XADES-A format required field does not exist. */
        FORMAT_NO_XADES_A_REQUIRED_FIELD,
        
        /** XMLDSIG format element is not allowed, that is, it corresponds to illegal format. */
        FORMAT_XMLDSIG_ILLEGAL_FIELD,
        
        /** XADES-BES format element is not allowed, that is, it corresponds to illegal format. */
        FORMAT_XADES_BES_ILLEGAL_FIELD,
        
        /** XADES-EPES format element is not allowed, that is, it corresponds to illegal format. */
        FORMAT_XADES_EPES_ILLEGAL_FIELD,
        
        /** XADES-T format element is not allowed, that is, it corresponds to illegal format. */
        FORMAT_XADES_T_ILLEGAL_FIELD,
        
        /** XADES-C format element is not allowed, that is, it corresponds to illegal format. */
        FORMAT_XADES_C_ILLEGAL_FIELD,
        
        /** XADES-X format element is not allowed, that is, it corresponds to illegal format. */
        FORMAT_XADES_X_ILLEGAL_FIELD,
        
        /** XADES-X-L format element is not allowed, that is, it corresponds to illegal format. */
        FORMAT_XADES_X_L_ILLEGAL_FIELD,
        
        /** XADES-A format element is not allowed, that is, it corresponds to illegal format. */
        FORMAT_XADES_A_ILLEGAL_FIELD,
        
        /** The signature element is unsupported. */
        FORMAT_UNSUPPORTED_SIGNATURE_ELEMENT,
        
        /** The element is forbidden. */
        FORMAT_FORBIDDEN_ELEMENT,
        
        /** Required elements are missing. */
        FORMAT_NO_REQUIRED_ELEMENT,
        
        /** Invalid element count. */
        FORMAT_INVALID_ELEMENT_COUNT,
        
        /** XAdES baseline profile required field does not exist. */
        FORMAT_XADES_BASELINEPROFILE_NO_REQUIRED_FIELD,
                
        /** XAdES baseline profile field is not allowed. */
        FORMAT_XADES_BASELINEPROFILE_ILLEGAL_FIELD,
        
    }
    
    
    /**
     * Signature/signing errors.
     */
    public static enum SignatureError implements ErrorCode {
        
        /* SIGNING: */     
          
        /** The Signature/Signing process has failed. */
        SIGNATURE_SIGN_FAILED,
        
        /** The Signature cannot be verified, because signature is in invalid/unsupported file. */
        SIGNATURE_INVALID_FILE,
        
    
        /* SUB-SIGNING: */
        
        /** Signature timestamping has failed. */
        SUB_SIGNATURE_TIMESTAMPING_FAILED,
        
        /** The received timestamp is invalid. */
        SUB_SIGNATURE_INVALID_RECEIVED_TIMESTAMP,
        
        /** Upgrade of the signature is not safe. */
        SUB_SIGNATURE_UPGRADE_UNSAFE,
        
        
        /* COMMON: */
        
        /** The signature is missing. */
        SUB_SIGNATURE_NO_SIGNATURE,
                
        /** The signature element is invalid. */
        SUB_SIGNATURE_ELEMENT_INVALID,
        
        /** The signature KeyInfo element does not contain signer certificate. */
        SUB_SIGNATURE_INVALID_KEYINFO_NO_SIGNER_CERT,
        
        /** The signature reference count is invalid. */
        SUB_SIGNATURE_INVALID_REFERENCE_COUNT,
        
        /** The invalid number of signature references points to data files. */
        SUB_SIGNATURE_INVALID_REFERENCE_TO_DATA_COUNT,
        
        /** The signature contains the SignedProperties element, but does not contain signature reference to this element. */
        SUB_SIGNATURE_NONSIGNED_SIGNED_PROPERTIES,
        
        /** The signature contains multiple SignedProperties elements. */
        SUB_SIGNATURE_MULTIPLE_SIGNED_PROPERTIES,
        
        /** The signed properties reference does not declare its type. */
        SUB_SIGNATURE_NO_TYPE_IN_SIGNED_PROPERTIES_REFERENCE,
        
        /** The signature reference does not refer to manifest. */
        SUB_SIGNATURE_REFERENCE_DO_NOT_REFER_TO_MANIFEST,
 
        /** The signature policy is implied. */
        SUB_SIGNATURE_POLICY_IMPLIED, 
        
        /** The signature policy is explicit. */
        SUB_SIGNATURE_POLICY_EXPLICIT, 
        
        /** The signature refers to unknown policy. */
        SUB_SIGNATURE_UNKNOWN_POLICY, 
        
        /** The policy reference is invalid. */        
        SUB_SIGNATURE_INVALID_POLICY_REFERENCE, 
                
        /** The policy hash is invalid. */        
        SUB_SIGNATURE_INVALID_POLICY_HASH, 
        
        /** The signature does not contain required signing time. */
        SUB_SIGNATURE_NO_REQUIRED_SIGNING_TIME,

        /** The signature does not contain required commitment type. */
        SUB_SIGNATURE_NO_REQUIRED_COMMITMENT_TYPE,
        
        /** The signature contains illegal commitment type. */
        SUB_SIGNATURE_ILLEGAL_COMMITMENT_TYPE,
        
  
        /* SPECIFIC: */
        
        /** No signed data found. */
        SUB_SIGNATURE_SIGNED_DATA_NOT_FOUND,

        /** The signature does not reference data to be signed. */
        SUB_SIGNATURE_REFERENCE_DO_NOT_REFER_DATA,
        
        /** Signed data has been modified. */
        SUB_SIGNATURE_SIGNED_DATA_MODIFIED,
        
        /** The signature value is invalid. */
        SUB_SIGNATURE_INVALID_SIGNATURE_VALUE,
        
        /** The signature value has invalid encoding. */
        SUB_SIGNATURE_INVALID_SIGNATURE_ENCODING,
        
        /** The signing certificate is invalid. */
        SUB_SIGNATURE_INVALID_SIGNING_CERT,
        
        /** Signer certificate issuer/serial data is inconsistent. */
        SUB_SIGNATURE_INCONSISTENT_SIGNER_CERT_ISSUER_SERIAL,
        
        /** The signature timestamp is invalid. */
        SUB_SIGNATURE_INVALID_TIMESTAMP,
        
        /** The signature timestamps are not in valid chronological order. */
        SUB_SIGNATURE_INVALID_TIMESTAMP_CHRONOLOGY,
        
        /** Invalid Certificate Refs Data. */
        SUB_SIGNATURE_INVALID_CERTS_REF_DATA,
        
        /** Invalid Revocation Refs Data. */
        SUB_SIGNATURE_INVALID_REVOCATION_REF_DATA,
        
        /** Invalid Certificate Values Data. */
        SUB_SIGNATURE_INVALID_CERTS_VALUE_DATA,
        
        /** Invalid Revocation Values Data. */
        SUB_SIGNATURE_INVALID_REVOCATION_VALUE_DATA,
        
        /** Invalid signed attribute. */
        SUB_SIGNATURE_INVALID_SIGNED_ATTRIBUTE,
        
        /** Illegal element for signed object. */
        SUB_SIGNATURE_ILLEGAL_ELEM_FOR_OBJECT,
        
        
        /* SPECIALIZED: */
        
        /** Certificate value is missing for certificate ref. */
        SUB_SIGNATURE_NO_CERTIFICATE_VALUE_FOR_REF,
        
        /** Certificate ref is missing for certificate value. */
        SUB_SIGNATURE_NO_CERTIFICATE_REF_FOR_VALUE,
        
        /** OCSP response value is missing for OCSP ref. */
        SUB_SIGNATURE_NO_OCSP_VALUE_FOR_REF,
        
        /** OCSP ref is missing for OCSP value. */
        SUB_SIGNATURE_NO_OCSP_REF_FOR_VALUE,
        
        /** CRL value is missing for CRL ref. */
        SUB_SIGNATURE_NO_CRL_VALUE_FOR_REF,
        
        /** CRL ref is missing for CRL value. */
        SUB_SIGNATURE_NO_CRL_REF_FOR_VALUE,
        
        /** An intermediate certificate is missing. */
        SUB_SIGNATURE_INTERMEDIATE_CERT_MISSING,
        
        /** Required revocation data is missing. */
        SUB_SIGNATURE_REVOCATION_DATA_MISSING,
        
        /** The signature is upgraded before the grace period. */
        SUB_SIGNATURE_UPGRADED_BEFORE_GRACE_PERIOD,
        
        /** The grace period has not ended. */
        SUB_SIGNATURE_GRACE_PERIOD_NOT_ENDED,
        
    }
    

    /**
     * Certificate validation errors.
     */
    public static enum CertificateError implements ErrorCode {
        
        /** Failure in connection to server to retrieve certificate. */
        CERT_CONNECTION_FAILED,
        
        /** The entry of certificate path property has invalid URL. */
        CERT_INVALID_URL,
        
        /** Could not build certificate path. */
        CERT_PATH_VALIDATION_FAILED,
        
        /** Validation of certificate on certificate path has failed. */
        CERT_ON_PATH_VALIDATION_FAILED,
        
        /** The certificate is invalid. */
        CERT_INVALID_CERTIFICATE,
        
        /** The certificate has expired. */ 
        CERT_CERTIFICATE_EXPIRED,
        
        /** The certificate has been revoked. */ 
        CERT_CERTIFICATE_REVOKED,
        
        /** The certificate has not yet become valid. */ 
        CERT_CERTIFICATE_NOT_VALID_JET,
        
        /** Failed to build end certificate path to trusted certificate. */ 
        CERT_UNTRUSTED_ISSUER,
        
        /** The cryptographic algorithm of active certificate is unsupported. */ 
        CERT_UNSUPPORTED_ALGO,
        
        /** The active certificate is not qualified. */ 
        CERT_NOT_QUALIFIED,
        
        /** The active certificate uses a pseudonym. */ 
        CERT_USE_PSEUDONYM,
        
        /** The active certificate is self-signed. */ 
        CERT_SELF_SIGNED,
        
        /** Key usage field of end-certificate in certificate chain is illegal. */ 
        CERT_END_CERT_ILLEGAL_KEY_USAGE,
        
        /** Some CA certificate in chain does not have key usage field. */ 
        CERT_CA_CERT_MISSING_KEY_USAGE,
        
        /** Some certificate does not meet additional constraints. */ 
        CERT_FAILED_ADDITIONAL_CONSTRAINTS,
        
        /** An error occurred during retrieving of revocation data services. */ 
        CERT_REVOCATION_DATA_SERVICES_FAILED,
        
        /** No revocation data services are specified. */ 
        CERT_REVOCATION_SERVICES_UNSPECIFIED,
        
        /** Revocation data is missing. */ 
        CERT_REVOCATION_DATA_MISSING,
        
    }
    
    
    /**
     * OCSP errors.
     */
    public static enum OcspError implements ErrorCode {

        /** Certificate does not include OCSP server URL. */
        OCSP_NO_URL_IN_CERT,
        
        /** OCSP URL is invalid. */
        OCSP_INVALID_URL,
        
        /** No OCSP response received. */
        OCSP_NO_RESPONSE,

        /** OCSP response is invalid. */
        OCSP_RESPONSE_INVALID,
        
        /** OCSP response contains no data. */
        OCSP_NO_DATA_IN_OCSPRESP,
        
        /** Server encountered an error performing OCSP request. */
        OCSP_SERVER_INTERNAL_ERROR,
        
        /** Server illegal request format. */
        OCSP_SERVER_ILLEGAL_REQUEST,
        
        /** Server requires signing request. */
        OCSP_SERVER_SIGNATURE_REQUIRED,
        
        /** Service later or not available. */
        OCSP_SERVER_TRY_LATER,
        
        /** Request client is not authorized. */
        OCSP_SERVER_UNAUTHORIZED,
        
        /** The certificate is unknown. */
        OCSP_UNKNOWN_CERTIFICATE,
        
        /** OCSP response does not include information for the certificate. */
        OCSP_NO_INFO_IN_RESPONSE_FOR_CERT,
        
        /** Revocation data is out of date. */
        OCSP_IS_OUT_OF_DATE,
        
        /** Revocation data not valid: should be created later. */
        OCSP_UNRELIABLE_SHOULD_BE_CREATED_LATER,
        
        /** Revocation data is not valid: created before grace period. */
        OCSP_UNRELIABLE_CREATED_BEFORE_GRACE_PERIOD,
        
        /** Revocation data is not valid: created after certificate validity. */
        OCSP_UNRELIABLE_CREATED_AFTER_CERT_VALIDITY,
        
        /** Cannot verify OCSP response because of failing to build signer certificate path. */
        OCSP_SIGNING_CERT_PATH_VALIDATION_FAILED,
        
        /** Cannot verify OCSP response - unknown signing certificate. */
        OCSP_UNKNOWN_SIGNING_CERT,
        
        /** The OCSP response signature is invalid. */
        OCSP_INVALID_SIGNATURE,

        /** Unsupported algorithm. */
        OCSP_UNSUPPORTED_ALGO,
        
        /** Unsupported critical extension. */
        OCSP_UNSUPPORTED_CRITICAL_EXTENSION,
        
        /** OCSP signer certificate is missing Extended Key Usage extension. */
        OCSP_SIGNING_CERT_MISSING_EXT_KEY_USAGE,
        
        /** OCSP Signer is not authorized to generate revocation data. */
        OCSP_SIGNER_IS_NOT_AUTHORIZED,
        
    }
    
    
    /**
     * CRL errors.
     */
    public static enum CrlError implements ErrorCode {

        /** Failure in connection to server to retrieve CRL. */
        CRL_CONNECTION_FAILED,
        
        /** Certificate does not include CRL server URL. */
        CRL_NO_URL_IN_CERT,
        
        /** CRL URL is invalid. */
        CRL_INVALID_URL,
        
        /** The CRL is invalid. */
        CRL_INVALID_CRL,
        
        /** CRL does not include information for the certificate. */
        CRL_UNKNOWN_CERTIFICATE,
        
        /** Revocation data is out of date. */
        CRL_IS_OUT_OF_DATE,
        
        /** Revocation data is not valid: should be created later. */
        CRL_UNRELIABLE_SHOULD_BE_CREATED_LATER,
        
        /** Revocation data is not valid: created before grace period. */
        CRL_UNRELIABLE_CREATED_BEFORE_GRACE_PERIOD,
        
        /** Revocation data is not valid: created after certificate validity. */
        CRL_UNRELIABLE_CREATED_AFTER_CERT_VALIDITY,

        /** Cannot verify CRL because of failing to build signer certificate path. */
        CRL_SIGNING_CERT_PATH_VALIDATION_FAILED,
        
        /** Cannot verify CRL - unknown signing certificate. */
        CRL_UNKNOWN_SIGNING_CERT,
        
        /** The CRL signature is invalid. */
        CRL_INVALID_SIGNATURE,
        
        /** Unsupported algorithm. */
        CRL_UNSUPPORTED_ALGO,
        
        /** Unsupported critical extension. */
        CRL_UNSUPPORTED_CRITICAL_EXTENSION,
        
        /** CRL signer certificate is missing key usage extension. */
        CRL_SIGNING_CERT_MISSING_KEY_USAGE,
        
    }
    
    
    /**
     * TSA errors.
     */
    public static enum TimestampError implements ErrorCode {

        /** Cannot connect to TSA, while timestamping. */        
        TIMESTAMP_CANNOT_CONNECT,
        
        /** Unauthorized TSA user. */        
        TIMESTAMP_USER_UNAUTHORIZED,
        
        /** Invalid TSA URL. */
        TIMESTAMP_INVALID_URL,
        
        /** Error reading response from TSA. */
        TIMESTAMP_RESPONSE_ERROR,
        
        /** Invalid timestamp received from TSA. */
        TIMESTAMP_RESPONSE_INVALID,
        
        /** Received timestamp does not meet RFC3161. */
        TIMESTAMP_DO_NOT_MEET_RFC3161,
                
        /** Extended Key Usage extension is missing in TSA signer certificate. */
        TIMESTAMP_SIGNING_CERT_MISSING_EXT_KEY_USAGE,
        
        /** No data to timestamp. */
        TIMESTAMP_NO_DATA_TO_TIMESTAMP,
        
        /** Timestamped data has been modified. */
        TIMESTAMP_DATA_MODIFIED,  
        
        /** TSA certificate is unknown or invalid. */
        TIMESTAMP_UNKNOWN_CERT_OR_INVALID,
        
        /** TSA is untrusted. */
        TIMESTAMP_UNTRUSTED_TSA,
        
        /** Unsupported algorithm. */
        TIMESTAMP_UNSUPPORTED_ALGO,
        
    }
    
    
    /**
     * XML errors.
     */
    public static enum XmlError implements ErrorCode {
        
        /** Unable to read XML source. */
        XML_READ_FROM_XML_SOURCE_FAILED,
        
        /** Unable to write XML to output. */
        XML_WRITE_TO_OUTPUT_FAILED,
        
        /** DOM level 3 is not supported. */
        XML_UNSUPPORTED_DOM_3,
        
        /** Unable to serialize XML data. */
        XML_UNABLE_TO_SERIALIZE,
        
        /** XML schema validation has failed. */
        XML_SCHEMA_VALIDATION_FAILED,
        
        /** XML element creation has failed. */
        SUB_XML_ELEMENT_CREATION_FAILED,
                
        /** Required element is missing. */
        SUB_XML_NO_REQUIRED_ELEM,
        
        /** Required attribute is missing. */
        SUB_XML_NO_REQUIRED_ATTR,
        
        /** Illegal element. */
        SUB_XML_ILLEGAL_ELEM,
        
        /** Multiple elements. */
        SUB_XML_MULTIPLE_ELEM,
        
        /** Invalid root element. */
        SUB_XML_INVALID_ROOT_ELEM,
        
        /** Invalid element. */
        SUB_XML_INVALID_ELEM,
        
        /** Invalid attribute. */
        SUB_XML_INVALID_ATTR,
        
        /** Invalid text node. */
        SUB_XML_INVALID_TEXT_NODE,
        
        /** Invalid namespace. */
        SUB_XML_INVALID_NAMESPACE,
        
    }
    

    /**
     * External resource errors.
     */
    public static enum ExternalResourceError implements ErrorCode {
        
        /** Unsupported method is used for resources. */
        EXT_RESOURCE_UNSUPPORTED_METHOD,
                
        /** Unable to get resource. */ 
        EXT_RESOURCE_CANNOT_GET_RESOURCE,
        
        /** Schema is not found. */
        EXT_RESOURCE_SCHEMA_NOT_FOUND,
        
        /** There is no valid TSA available. */
        EXT_RESOURCE_NO_VALID_TSA,
                    
    }
    
    
    /** The kind of the error. */
    @Getter
    private ErrorKind kind = ErrorKind.OTHER;
    
    /** The error code. */
    @Getter
    private ErrorCode code =  GeneralError.UNKNOWN_ERROR;
    
    /** Message formatting arguments. */
    private Object[] arguments = null;
    
    /** Low level cause exception. */
    @Getter
    private Throwable cause = null;
    
    /** Cause error item. */
    @Getter
    private ErrorItem causeItem = null;
    
    /** Captured stack trace. */
    private StackTraceElement[] stackTrace = null;
    
    /** Certificate that caused a particular verification failure. */
    @Getter
    private X509Certificate certificate = null;
    
    /**
     * The bundle is resolved from the runtime class, so a subclass looks up its own resources
     * rather than this class's.
     */
    private LocalizedResources messages = LocalizedResources.getBundle(getClass());


    /**
     * Creates new instance.
     * 
     * @param code the error code
     */
    public ErrorItem(ErrorCode code) {
        // The cast sends null to the varargs constructor as the array itself rather than as one
        // null element. Arguments stays null and the argument count is zero.
        this(code, (Object[])null);
    }
    
    /**
     * Creates new instance.
     * 
     * @param code the error code
     * @param cause the cause
     */
    public ErrorItem(ErrorCode code, Throwable cause) {
        // The same cast picks the (code, cause, arguments) overload with a null arguments array.
        this(code, cause, (Object[])null);
    }
    
    /**
     * Creates new instance.
     * 
     * @param code the error code
     * @param arguments the message format arguments
     */
    public ErrorItem(ErrorCode code, Object... arguments) {
        // The kind is not given here, so it keeps its default of OTHER.
        this.code = code;
        this.arguments = arguments;
    }
    
    /**
     * Creates new instance.
     * 
     * @param code the error code
     * @param cause the cause
     * @param arguments the message format arguments
     */
    public ErrorItem(ErrorCode code, Throwable cause, Object... arguments) {
        // The kind keeps its default of OTHER. The cause may be null.
        this.code = code;
        this.arguments = arguments;
        this.cause = cause;
    }


    /**
     * Creates new instance.
     * 
     * @param code the error code
     * @param kind the error kind
     */
    public ErrorItem(ErrorCode code, ErrorKind kind) {
        // The cast resolves to the (code, kind, arguments) overload, so arguments is null rather
        // than a one-element array holding null.
        this(code, kind, (Object[])null);
    }
    
    /**
     * Creates new instance.
     * 
     * @param code the error code
     * @param kind the error kind
     * @param cause the cause
     */
    public ErrorItem(ErrorCode code, ErrorKind kind, Throwable cause) {
        // The cast keeps this call on the varargs overload with a null array, leaving the
        // certificate null.
        this(code, kind, cause, (Object[])null);
    }
    
    /**
     * Creates new instance.
     * 
     * @param code the error code
     * @param kind the error kind
     * @param causeItem the cause item
     */
    public ErrorItem(ErrorCode code, ErrorKind kind, ErrorItem causeItem) {
        // Unlike the (code, causeItem, arguments) constructor, this one copies nothing from
        // causeItem. The certificate and cause stay null and the kind is the one given.
        this.kind = kind;
        this.code = code;
        this.arguments = null;
        this.causeItem = causeItem;
    }
    
    /**
     * Creates new instance.
     * 
     * @param code the error code
     * @param kind the error kind
     * @param arguments the message format arguments
     */
    public ErrorItem(ErrorCode code, ErrorKind kind, Object... arguments) {
        this.kind = kind;
        this.code = code;
        this.arguments = arguments;
    }
    
    /**
     * Creates new instance.
     * 
     * @param code the error code
     * @param kind the error kind
     * @param cause the cause
     * @param arguments the message format arguments
     */
    public ErrorItem(ErrorCode code, ErrorKind kind, Throwable cause, Object... arguments) {
        this.kind = kind;
        this.code = code;
        this.arguments = arguments;
        this.cause = cause;
    }
    
    /**
     * Creates new instance.
     * 
     * @param code the error code
     * @param kind the error kind
     * @param certificate the certificate that caused verification error
     * @param arguments the message format arguments
     */
    public ErrorItem(ErrorCode code, ErrorKind kind, X509Certificate certificate, Object... arguments) {
        this.kind = kind;
        this.code = code;
        this.arguments = arguments;
        this.certificate = certificate;
    }
    
    /**
     * Creates new instance.
     * 
     * @param code the error code
     * @param kind the error kind
     * @param cause the cause
     * @param certificate the certificate that caused verification error
     */
    public ErrorItem(ErrorCode code, ErrorKind kind, Throwable cause, X509Certificate certificate) {
        this.kind = kind;
        this.code = code;
        this.arguments = null;
        this.cause = cause;
        this.certificate = certificate;
    }
    
    /**
     * Creates new instance.
     * 
     * @param code the error code
     * @param kind the error kind
     * @param cause the cause
     * @param certificate the certificate that caused verification error
     * @param arguments the message format arguments
     */
    public ErrorItem(ErrorCode code, ErrorKind kind, Throwable cause, X509Certificate certificate, Object... arguments) {
        this.kind = kind;
        this.code = code;
        this.arguments = arguments;
        this.cause = cause;
        this.certificate = certificate;
    }
    
    
    /**
     * Creates new instance.
     * 
     * @param code the error code
     * @param causeItem the cause item
     * @param arguments the message format arguments
     */
    public ErrorItem(ErrorCode code, ErrorItem causeItem, Object... arguments) {
        this.code = code;
        this.arguments = arguments;
        this.causeItem = causeItem;
        
        // Inherits kind, certificate and low-level cause from the wrapped item, so the wrapper
        // classifies the same way as its cause. When causeItem is null, kind stays OTHER and the
        // certificate and cause stay null.
        if (causeItem != null) {
            this.kind = causeItem.getKind();
            this.certificate = causeItem.getCertificate();
            this.cause = causeItem.getCause();
        }
    }
    
    
    /**
     * Get error item message.
     * 
     * @return the message
     */
    public String getMessage() {
        if (causeItem != null) {
            // Builds the full chain by recursing into each cause item. The messages are joined
            // with a single space, outermost first.
            return formatMessage() + " " + causeItem.getMessage();
        } else {
            return formatMessage();            
        }
    }
    
    /**
     * Format error item message.
     * 
     * @return the message
     */
    private String formatMessage() {
        String key = "Message." + code.name();
        // Tries the most specific key first, counting down to the bare key. With two arguments for
        // code OCSP_NO_RESPONSE the keys tried are "Message.OCSP_NO_RESPONSE.2", then ".1", then
        // "Message.OCSP_NO_RESPONSE" itself. A null lookup result means that key is absent, and
        // the next shorter key is tried.
        for (int i = getArgumentCount(); i>=0; i-- ) {
            String message = lookupMessage(key, i);
            if (message != null) {
                // All arguments are passed even when a shorter key matched, and MessageFormat
                // ignores arguments beyond the highest placeholder. Without arguments the text is
                // returned as stored, so MessageFormat quoting such as doubled apostrophes is not
                // unescaped in that case.
                return arguments != null ? MessageFormat.format(message, arguments) : message;
            }
        }
        // When no key matches, the raw code name stands in as the message, so the result is never
        // null.
        return code.name();
    }
    
    /**
     * Lookup error item localized message.
     * 
     * @param prefix the localized message key prefix
     * @param suffixNumber the localized message key suffix number
     * @return the localized message
     */
    private String lookupMessage(String prefix, int suffixNumber) {
        // Suffix 0 selects the bare prefix with no ".0" appended. This is how the loop above ends
        // on the unnumbered key.
        return suffixNumber != 0
            ? messages.getString(prefix + "." + suffixNumber) 
            : messages.getString(prefix);
    }
    
    /**
     * Get message argument count.
     * 
     * @return the argument count
     */
    public int getArgumentCount() {
        // A null arguments array counts as zero, so only the bare message key is looked up.
        return this.arguments != null ? arguments.length : 0;
    }
    
    /**
     * Capture stack trace.
     * 
     * @param throwable the exception throwable
     */
    public void captureStackTrace(Throwable throwable) {
        // A trace is captured only when nothing else already explains the error: no cause item, no
        // cause exception and no earlier capture. The first capture wins and later calls are
        // ignored.
        if (causeItem == null && cause == null && stackTrace == null) {
            this.stackTrace = throwable.getStackTrace();
        }
    }
    
    
    /**
     * Format date for presentation in error messages.
     * 
     * @param date The date to format.
     * @return The formatted date.
     */
    public static String formatDate(Date date) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe. It
        // uses the JVM default time zone, so the same instant prints differently on hosts in
        // different zones.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
    
    /**
     * Format subject for presentation in error messages.
     * 
     * @param certificate To certificate make a subject string 
     * @return The subject string
     */
    public static String formatSubject(X509Certificate certificate) {
        try {
            // If the utility fails with any exception, the certificate's own subject DN string is
            // used instead.
            return X509CertificateUtils.getSubjectName(certificate);
        } catch (Exception ex) {
            return certificate.getSubjectDN().toString();
        }
    }
    
    /**
     * Format issuer for presentation in error messages.
     * 
     * @param certificate To certificate make an issuer string 
     * @return The issuer string
     */
    public static String formatIssuer(X509Certificate certificate) {
        try {
            // The issuer follows the same fallback to the certificate's own DN string.
            return X509CertificateUtils.getIssuerName(certificate);
        } catch (Exception ex) {
            return certificate.getIssuerDN().toString();
        }
    }
    
    /**
     * Format certificate validity start for presentation in error messages.
     * 
     * @param certificate To certificate make a valid from string 
     * @return The date string
     */
    public static String formatNotBefore(X509Certificate certificate) {
        return formatDate(certificate.getNotBefore());
    }
    
    /**
     * Format certificate validity end for presentation in error messages.
     * 
     * @param certificate To certificate make a valid till string 
     * @return The date string
     */
    public static String formatNotAfter(X509Certificate certificate) {
        return formatDate(certificate.getNotAfter());
    }
    
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The code prints through its toString, which for these enums is the constant name.
        sb.append(getCode()).append(" (").append(getMessage()).append(")");
        if (cause != null) {
            StringWriter causeTrace = new StringWriter();
            // Auto-flush is enabled, so the stack trace is fully in the buffer before it is read
            // below.
            PrintWriter printWriter = new PrintWriter(causeTrace, true);
            cause.printStackTrace(printWriter);
            // Lines are separated with CRLF throughout the output, whatever the platform separator
            // is.
            sb.append("\r\n - Cause Exception: ").append(causeTrace.getBuffer().toString());
        }
        if (causeItem != null) {
            // Recurses into the cause item, so nested items appear in order, each with its own
            // cause and trace.
            sb.append("\r\n - Cause ErrorItem: ").append(causeItem.toString());
        }
        // A captured trace is present only when captureStackTrace ran while there was no cause and
        // no cause item.
        if (stackTrace != null) {
            sb.append("\r\n - Cause Stack trace:\r\n");
            for (StackTraceElement ste : stackTrace) {
                sb.append("\tat ").append(ste).append("\r\n");
            }
        }
        return sb.toString();
    }
    
}
