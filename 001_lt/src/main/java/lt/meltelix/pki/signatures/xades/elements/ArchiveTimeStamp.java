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
public class ArchiveTimeStamp extends TimestampBaseElement {

    /**
     * XAdES 1.3.2 namespace. ArchiveTimeStampV2 uses the same local name under the 1.4.1
     * namespace, so the namespace is what tells the two apart.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2, "ArchiveTimeStamp", false);

    /**
     * The time stamp level passed to the base class and used to pick the matching validation data.
     */
    private static final TimeStampType archiveLevel = TimeStampType.Archive;

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.ArchiveTimeStamp_XAdES_1_3_2;
    }

    /**
     * @param element          xml element
     * @param baseUri          base uri
     * @param timeStampValidationData time stamp validation data
     * @throws XMLSecurityException    in case of DOM conversion error
     * @throws SimpleXAdESException in case of internal problems
     */
    private ArchiveTimeStamp(Element element, String baseUri, TimeStampValidationData timeStampValidationData) throws XMLSecurityException, SimpleXAdESException {
        // Takes the already chosen validation data, which may be null for a newly built element.
        super(element, baseUri, descriptor, archiveLevel, timeStampValidationData);
    }

    /**
     * @param element          xml element
     * @param baseUri          base uri
     * @param validationData candidate time stamp validation data
     * @throws XMLSecurityException    in case of DOM conversion error
     * @throws SimpleXAdESException in case of internal problems
     */
    public ArchiveTimeStamp(Element element, String baseUri, Collection<TimeStampValidationData> validationData) throws XMLSecurityException, SimpleXAdESException {
        // Picks, from the candidates, the validation data that matches this element at the Archive
        // level.
        this(element, baseUri, findMatchingValidationData(element, validationData, archiveLevel));
    }

    /**
     * @param xmlElement parent element
     * @return new class instance
     * @throws SimpleXAdESException if operation fails
     */
    public static ArchiveTimeStamp createFrom(XadesObjectElement xmlElement, XadesTimeStampInfo timeStampInfo) throws SimpleXAdESException {
        // Adds the new element under the wrapped element, using that element's base URI.
        return create(xmlElement.getElement(), xmlElement.getBaseURI(), timeStampInfo);
    }


    /**
     * @param context    element in which new element will be added.
     * @param baseUri    base URI of given element.
     * @param timeStampInfo  seed of the time stamp to write
     * @return new class instance
     * @throws SimpleXAdESException if operation fails
     */
    public static ArchiveTimeStamp create(Element context, String baseUri, XadesTimeStampInfo timeStampInfo) throws SimpleXAdESException {
        try {
            // Builds the element inside context with the given policy and the base class version.
            Element element = buildFromData(context, baseUri, descriptor, timeStampInfo, TimestampBaseElement.getVersion());

            // A new stamp has no validation data yet, so null is passed. The cast chooses the
            // private constructor over the collection one.
            return new ArchiveTimeStamp(element, baseUri, (TimeStampValidationData) null);
        } catch (XMLSecurityException e) {
            // Reports both the new element name and the parent name so the failing location can be
            // found.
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
