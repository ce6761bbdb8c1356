/*
 * Wraps an existing RefsOnlyTimeStampV2 element in the XAdES 1.4.1 namespace. The public
 * constructor picks the validation entry for the RefsOnlyV2 type from a collection and passes it
 * to the private constructor. Unlike the 1.3.2 variant, this class has no factory, so here it is
 * only constructed from elements that already exist.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.Collection;

import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class RefsOnlyTimeStampV2Element extends RefsOnlyTimeStampBase {
    static final ElementDescriptor REFS_ONLY_TIME_STAMP_V2 = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_4_1,
            "RefsOnlyTimeStampV2",
            false
    );

    /**
     * Used both for the base class and for the validation data lookup, keeping the V2 stamp apart
     * from RefsOnly entries.
     */
    private static final TimeStampType REFS_ONLY_V2_TYPE = TimeStampType.RefsOnlyV2;

    @Override
    public XadesProperty getPropertyType() {
        // Reported under the EN property constant, even though the element uses the 1.4.1
        // namespace.
        return XadesProperty.RefsOnlyTimeStamp_XAdESEN_1_1_1;
    }

    /**
     * Receives the single matched entry, which may be null.
     */
    private RefsOnlyTimeStampV2Element(
        Element element,
        String baseUri,
        TimeStampValidationData timeStampValidationData
    ) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, REFS_ONLY_TIME_STAMP_V2, REFS_ONLY_V2_TYPE, timeStampValidationData);
    }

    public RefsOnlyTimeStampV2Element(
        Element element, String baseUri, Collection<TimeStampValidationData> validationData
    ) throws XMLSecurityException, SimpleXAdESException {

        // The lookup is inlined because this(...) must come first in the constructor.
        this(element, baseUri, findMatchingValidationData(element, validationData, REFS_ONLY_V2_TYPE));
    }

    @Override
    public String getBaseLocalName() {
        return REFS_ONLY_TIME_STAMP_V2.getLocalName();
    }

    public String getBaseNamespace() {
        return REFS_ONLY_TIME_STAMP_V2.getNamespaceUri();
    }
}
