/*
 * Wraps a XAdES 1.3.2 SigAndRefsTimeStamp. For parsing, the public constructor selects the
 * validation entry matching this element and the SigAndRefs type, then calls the private
 * constructor. For building, create writes the element from XadesTimeStampInfo at depth 5 and
 * wraps it with no validation data. An XMLSecurityException there is reported as
 * SUB_XML_ELEMENT_CREATION_FAILED, naming the new element and the parent.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.Collection;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.XadesTimeStampInfo;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class SigAndRefsTimeStampElement extends SigAndRefsTimeStampBase {
    static final ElementDescriptor SIG_AND_REFS_TIME_STAMP = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2,
            "SigAndRefsTimeStamp",
            false
    );

    /**
     * Shared by the base constructor and the validation data lookup, so the stored type matches
     * the selected entry.
     */
    private static final TimeStampType SIG_AND_REFS_TYPE = TimeStampType.SigAndRefs;

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.SigAndRefsTimeStamp_XAdES_1_3_2;
    }

    /**
     * Receives one entry or null; reached through this(...) or create.
     */
    private SigAndRefsTimeStampElement(
        Element element,
        String baseUri,
        TimeStampValidationData timeStampValidationData
    ) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, SIG_AND_REFS_TIME_STAMP, SIG_AND_REFS_TYPE, timeStampValidationData);
    }

    public SigAndRefsTimeStampElement(
        Element element, String baseUri, Collection<TimeStampValidationData> validationData
    ) throws XMLSecurityException, SimpleXAdESException {

        // Inlined lookup, since this(...) must be the constructor's first statement.
        this(element, baseUri, findMatchingValidationData(element, validationData, SIG_AND_REFS_TYPE));
    }

    public static SigAndRefsTimeStampElement createFrom(
        XadesObjectElement e,
        XadesTimeStampInfo info
    ) throws SimpleXAdESException {
        // Builds under an existing wrapper's element, using its base URI.
        return create(e.getElement(), e.getBaseURI(), info);
    }

    public static SigAndRefsTimeStampElement create(
        Element element, String baseUri, XadesTimeStampInfo info
    ) throws SimpleXAdESException {
        try {
            // buildFromData receives the base URI, descriptor, time-stamp info and depth 5, and
            // returns the new element.
            Element newElement = buildFromData(
                element, baseUri, SIG_AND_REFS_TIME_STAMP, info, getDepth()
            );
            // The cast selects the private constructor rather than the Collection overload, so a
            // newly built stamp holds no validation data.
            return new SigAndRefsTimeStampElement(newElement, baseUri, (TimeStampValidationData)null);
        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(
                ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                e,
                new Object[]{SIG_AND_REFS_TIME_STAMP.getLocalName(), element.getLocalName()}
            );
            throw new SimpleXAdESException(error);
        }
    }

    @Override
    public String getBaseLocalName() {
        return SIG_AND_REFS_TIME_STAMP.getLocalName();
    }

    public String getBaseNamespace() {
        return SIG_AND_REFS_TIME_STAMP.getNamespaceUri();
    }

    public static int getDepth() {
        // Same depth as RefsOnlyTimeStamp and RevocationValues.
        return 5;
    }
}
