package lt.meltelix.pki.signatures.xades.elements;

import java.util.Collection;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.elements.model.XadesTimeStampInfo;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * <pre>
 * <xs:element name="ArchiveTimeStamp"/>
 * </pre>
 */
public class ArchiveTimeStampV2 extends TimestampBaseElement {

    /**
     * XAdES 1.4.1 namespace, with the same local name as ArchiveTimeStamp under 1.3.2.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_4_1, "ArchiveTimeStamp", false);

    /**
     * Uses the ArchiveV2 level, which is what separates it from ArchiveTimeStamp when matching
     * validation data.
     */
    private static final TimeStampType archiveLevel = TimeStampType.ArchiveV2;

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.ArchiveTimeStamp_XAdES_1_4_1;
    }

    /**
     * @param element          xml element
     * @param baseUri          base uri
     * @param timeStampValidationData time stamp validation data
     * @throws XMLSecurityException    in case of DOM conversion error
     * @throws SimpleXAdESException in case of internal problems
     */
    private ArchiveTimeStampV2(Element element, String baseUri, TimeStampValidationData timeStampValidationData) throws XMLSecurityException, SimpleXAdESException {
        // Validation data may be null for a newly built element.
        super(element, baseUri, descriptor, archiveLevel, timeStampValidationData);
    }

    /**
     * @param element          xml element
     * @param baseUri          base uri
     * @param validationData candidate time stamp validation data
     * @throws XMLSecurityException    in case of DOM conversion error
     * @throws SimpleXAdESException in case of internal problems
     */
    public ArchiveTimeStampV2(Element element, String baseUri, Collection<TimeStampValidationData> validationData) throws XMLSecurityException, SimpleXAdESException {
        // Picks the candidate validation data that matches at the ArchiveV2 level.
        this(element, baseUri, findMatchingValidationData(element, validationData, archiveLevel));
    }

    /**
     * @param xmlElement parent element
     * @return new class instance
     * @throws SimpleXAdESException if operation fails
     */
    public static ArchiveTimeStampV2 createFrom(XadesObjectElement xmlElement, XadesTimeStampInfo timeStampInfo) throws SimpleXAdESException {
        // Uses the parent's element and base URI.
        return create(xmlElement.getElement(), xmlElement.getBaseURI(), timeStampInfo);
    }


    /**
     * @param context    element in which new element will be added.
     * @param baseUri    base URI of given element.
     * @param timeStampInfo  seed of the time stamp to write
     * @return new class instance
     * @throws SimpleXAdESException if operation fails
     */
    public static ArchiveTimeStampV2 create(Element context, String baseUri, XadesTimeStampInfo timeStampInfo) throws SimpleXAdESException {
        try {
            // Same building step as ArchiveTimeStamp, but under the 1.4.1 descriptor.
            Element element = buildFromData(context, baseUri, descriptor, timeStampInfo, TimestampBaseElement.getVersion());

            // The cast to the single-data type picks the private constructor. A null means no
            // validation data yet.
            return new ArchiveTimeStampV2(element, baseUri, (TimeStampValidationData) null);
        } catch (XMLSecurityException e) {
            // Names the element and its parent in the error.
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e,
                    descriptor.getLocalName(), context.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    @Override
    public String getBaseLocalName() {
        return descriptor.getLocalName();
    }

    public String getBaseNamespace() {
        return descriptor.getNamespaceUri();
    }
}
