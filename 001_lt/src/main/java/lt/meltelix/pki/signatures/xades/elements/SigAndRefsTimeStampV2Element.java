/*
 * Wraps an existing SigAndRefsTimeStampV2 element in the XAdES 1.4.1 namespace. The public
 * constructor picks the validation entry for the SigAndRefsV2 type from a collection before
 * calling the private constructor. This class has no factory, so it only wraps elements that
 * already exist.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.Collection;

import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class SigAndRefsTimeStampV2Element extends SigAndRefsTimeStampBase {
    static final ElementDescriptor SIG_AND_REFS_TIME_STAMP_V2 = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_4_1,
            "SigAndRefsTimeStampV2",
            false
    );

    /**
     * Keeps the V2 stamp apart from SigAndRefs entries, both in the base class and in the lookup.
     */
    private static final TimeStampType SIG_AND_REFS_V2_TYPE = TimeStampType.SigAndRefsV2;

    @Override
    public XadesProperty getPropertyType() {
        // Reported as the EN SigAndRefs property, although the element uses the 1.4.1 namespace.
        return XadesProperty.SigAndRefsTimeStamp_XAdESEN_1_1_1;
    }

    /**
     * Takes the single matched entry, which may be null.
     */
    private SigAndRefsTimeStampV2Element(
        Element element,
        String baseUri,
        TimeStampValidationData timeStampValidationData
    ) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, SIG_AND_REFS_TIME_STAMP_V2, SIG_AND_REFS_V2_TYPE, timeStampValidationData);
    }

    public SigAndRefsTimeStampV2Element(
        Element element, String baseUri, Collection<TimeStampValidationData> validationData
    ) throws XMLSecurityException, SimpleXAdESException {

        // The match is made inline because this(...) must come first.
        this(element, baseUri, findMatchingValidationData(element, validationData, SIG_AND_REFS_V2_TYPE));
    }

    @Override
    public String getBaseLocalName() {
        return SIG_AND_REFS_TIME_STAMP_V2.getLocalName();
    }

    public String getBaseNamespace() {
        return SIG_AND_REFS_TIME_STAMP_V2.getNamespaceUri();
    }
}
