/*
 * Wraps an AllDataObjectsTimeStamp element of the XAdES 1.3.2 namespace, fixing its descriptor,
 * property type and the AllDataObjects timestamp scope. The public constructor first resolves the
 * matching TimeStampValidationData from the given collection, then chains to the private one,
 * which hands everything to ReferencingElement, where the element's name and namespace are checked
 * against the descriptor.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.Collection;

import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class AllDataObjectsTimeStampElement extends ReferencingElement {

    /**
     * Marked not required (false flag); the base constructor rejects any element whose local name
     * or namespace differ from this descriptor.
     */
    static final ElementDescriptor allDataObjectsTimeStampSpec =
            new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "AllDataObjectsTimeStamp", false);

    private static final TimeStampType timeStampScope = TimeStampType.AllDataObjects;

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.AllDataObjectsTimeStamp_XAdES_1_3_2;
    }

    private AllDataObjectsTimeStampElement(Element element, String baseURI, TimeStampValidationData timeStampValidationData)
            throws XMLSecurityException, SimpleXAdESException
    {
        super(element, baseURI, allDataObjectsTimeStampSpec, timeStampScope, timeStampValidationData);
    }

    /**
     * The TimeStampValidationData is resolved by matching the Id against "#Id" URIs; null when none
     * match.
     */
    public AllDataObjectsTimeStampElement(Element element, String baseURI, Collection<TimeStampValidationData> validationData)
            throws XMLSecurityException, SimpleXAdESException
    {
        // The lookup runs before any superclass code, so it reads the Id attribute straight from
        // the raw DOM element.
        this(element, baseURI, findMatchingValidationData(element, validationData, timeStampScope));
    }

    @Override
    public String getBaseLocalName() {
        return allDataObjectsTimeStampSpec.getLocalName();
    }

    public String getBaseNamespace() {
        return allDataObjectsTimeStampSpec.getNamespaceUri();
    }
}
