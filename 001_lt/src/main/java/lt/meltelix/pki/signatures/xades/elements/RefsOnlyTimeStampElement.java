/*
 * Wraps a XAdES 1.3.2 RefsOnlyTimeStamp. For parsing, the public constructor takes a collection of
 * validation data, picks the entry matching this element and the RefsOnly type, and passes it to
 * the private constructor. For building, create writes the element from XadesTimeStampInfo at
 * depth 5 and wraps it with no validation data attached. Creation failures are reported as
 * SUB_XML_ELEMENT_CREATION_FAILED.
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

public class RefsOnlyTimeStampElement extends RefsOnlyTimeStampBase {
    static final ElementDescriptor REFS_ONLY_TIME_STAMP = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2,
            "RefsOnlyTimeStamp",
            false
    );

    /**
     * Passed both to the base class and to findMatchingValidationData, so the stored type and the
     * selected validation entry always agree.
     */
    private static final TimeStampType REFS_ONLY_TYPE = TimeStampType.RefsOnly;

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.RefsOnlyTimeStamp_XAdES_1_3_2;
    }

    /**
     * Takes a single, already selected validation entry, which may be null; it is reached through
     * this(...) or from create.
     */
    private RefsOnlyTimeStampElement(
        Element element,
        String baseUri,
        TimeStampValidationData timeStampValidationData
    ) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, REFS_ONLY_TIME_STAMP, REFS_ONLY_TYPE, timeStampValidationData);
    }

    /**
     * Picks from validationData the entry matching this element and the RefsOnly type before
     * delegating.
     */
    public RefsOnlyTimeStampElement(
        Element element, String baseUri, Collection<TimeStampValidationData> validationData
    ) throws XMLSecurityException, SimpleXAdESException {

        // Because this(...) must be the first statement, the lookup is done inline as an argument.
        this(element, baseUri, findMatchingValidationData(element, validationData, REFS_ONLY_TYPE));
    }

    public static RefsOnlyTimeStampElement createFrom(
        XadesObjectElement e,
        XadesTimeStampInfo info
    ) throws SimpleXAdESException {
        return create(e.getElement(), e.getBaseURI(), info);
    }

    public static RefsOnlyTimeStampElement create(
        Element element, String baseUri, XadesTimeStampInfo info
    ) throws SimpleXAdESException {
        try {
            // buildFromData receives the base URI, descriptor, time-stamp info and depth 5, and
            // returns the new DOM element.
            Element newElement = buildFromData(
                element, baseUri, REFS_ONLY_TIME_STAMP, info, getDepth()
            );
            // The cast picks the private single-entry constructor; a bare null would be ambiguous
            // with the Collection overload. A freshly built stamp therefore carries no validation
            // data.
            return new RefsOnlyTimeStampElement(newElement, baseUri, (TimeStampValidationData)null);
        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(
                ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                e,
                new Object[]{REFS_ONLY_TIME_STAMP.getLocalName(), element.getLocalName()}
            );
            throw new SimpleXAdESException(error);
        }
    }

    @Override
    public String getBaseLocalName() {
        return REFS_ONLY_TIME_STAMP.getLocalName();
    }

    public String getBaseNamespace() {
        return REFS_ONLY_TIME_STAMP.getNamespaceUri();
    }

    public static int getDepth() {
        // Same depth as the other unsigned properties built here, such as RevocationValues and
        // SigAndRefsTimeStamp.
        return 5;
    }
}
