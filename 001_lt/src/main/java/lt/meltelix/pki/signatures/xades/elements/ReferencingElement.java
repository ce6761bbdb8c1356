/*
 * Holds the shared logic for XAdES property elements tied to a timestamp scope and, optionally, to
 * a TimeStampValidationData. When reading, subclasses resolve that validation data through
 * findMatchingValidationData before construction, and getCoverage turns the first
 * EncapsulatedTimeStamp child into a CoverageInfo named after the scope. When writing,
 * buildFromData assembles a new element from an XadesTimeStampInfo and inserts it into a parent.
 * removeFrom undoes both links, detaching the validation data before the element itself.
 */
package lt.meltelix.pki.signatures.xades.elements;

import static lt.meltelix.pki.signatures.validation.ErrorItem.XmlError.SUB_XML_INVALID_ELEM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.xades.elements.model.IncludeInfo;
import lt.meltelix.pki.signatures.xades.elements.model.XadesTimeStampInfo;
import lt.meltelix.pki.signatures.xades.elements.model.XmlTimeStampInfo;
import lt.meltelix.pki.signatures.xades.elements.model.EncapsulatedTimeStampInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;

/**
 * A property element tied to a timestamp scope and optionally to the TimeStampValidationData that
 * covers it.
 */
public abstract class ReferencingElement extends IdentifiedElement implements TypedObject {
    /**
     * Set once at construction; its qualified name labels the CoverageInfo that getCoverage
     * returns.
     */
    private TimeStampType scope;
    /**
     * Null when no matching validation data was found; removeFrom then only detaches this element.
     */
    private TimeStampValidationData timeStampValidationData = null;

    ReferencingElement(Element element, String baseURI, ElementDescriptor elementSpec, TimeStampType scope, TimeStampValidationData timeStampValidationData)
            throws XMLSecurityException, SimpleXAdESException
    {
        super(element, baseURI, elementSpec);
        this.scope = scope;
        this.timeStampValidationData = timeStampValidationData;
    }

    public void setTimeStampValidationData(TimeStampValidationData timeStampValidationData) {
        this.timeStampValidationData = timeStampValidationData;
    }

    private static final ElementDescriptor canonicalizationSpec =
            new ElementDescriptor(ElementDescriptor.Namespace.XMLDSIG, "CanonicalizationMethod", false);

    /**
     * Returns null when the optional CanonicalizationMethod child or its Algorithm attribute is
     * absent; two such children raise SUB_XML_MULTIPLE_ELEM.
     */
    public String getCanonicalizationAlgorithm() throws SimpleXAdESException {
        String result = null;
        Element elem = findChild(canonicalizationSpec);
        if (elem != null)
            result = getAttribute(elem, "Algorithm");

        return result;
    }

    public List<EncapsulatedTimeStamp> getEncapsulatedTimeStamps() throws SimpleXAdESException {
        ElementDescriptor elementSpec = EncapsulatedTimeStamp.descriptor;
        List<EncapsulatedTimeStamp> result = new ArrayList<EncapsulatedTimeStamp>();
        // Counts children already wrapped, so it equals the zero-based position of the one that
        // fails: a failure on the third child is reported with the descriptor's local name and
        // index [2].
        int i = 0;
        for (Element elem : findChildren(elementSpec)) {
            try {
                EncapsulatedTimeStamp encapsulatedTimeStamp = new EncapsulatedTimeStamp(elem, getBaseURI());
                result.add(encapsulatedTimeStamp);
                i++;
            }
            catch (XMLSecurityException xse) {
                ErrorItem errorItem = new ErrorItem(SUB_XML_INVALID_ELEM, xse, elementSpec.getLocalName() + "[" + i + "]");
                // One malformed child aborts the whole list; no partial result is returned.
                throw new SimpleXAdESException(errorItem);
            }
        }

        return result;
    }

    /**
     * Reads exactly one child through findChild, so two or more raise SUB_XML_MULTIPLE_ELEM; null
     * only comes back when the descriptor marks the child optional and none exists.
     */
    public EncapsulatedTimeStamp getFirstEncapsulatedTimeStamp() throws SimpleXAdESException {
        ElementDescriptor elementSpec = EncapsulatedTimeStamp.descriptor;
        EncapsulatedTimeStamp result = null;
        Element elem = findChild(elementSpec);
        if (elem != null) {
            try {
                result = new EncapsulatedTimeStamp(elem, getBaseURI());
            }
            catch (XMLSecurityException xse) {
                ErrorItem errorItem = new ErrorItem(SUB_XML_INVALID_ELEM, xse, elementSpec.getLocalName());
                throw new SimpleXAdESException(errorItem);
            }
        }

        return result;
    }

    /**
     * Only the first EncapsulatedTimeStamp counts; an element without one is reported as
     * SUB_XML_INVALID_ELEM under this element's local name rather than returning null.
     */
    public CoverageInfo getCoverage() throws SimpleXAdESException {
        EncapsulatedTimeStamp encapsulatedTimeStamp = getFirstEncapsulatedTimeStamp();
        if (encapsulatedTimeStamp != null)
            return new CoverageInfo(scope.getQualifiedName(), encapsulatedTimeStamp.getTimeStampToken());
        else {
            ErrorItem errorItem = new ErrorItem(SUB_XML_INVALID_ELEM, getBaseLocalName());
            throw new SimpleXAdESException(errorItem);
        }
    }

    public TimeStampType getScope() {
        return scope;
    }

    public TimeStampValidationData getTimeStampValidationData() {
        return timeStampValidationData;
    }

    /**
     * The linked TimeStampValidationData is removed first, then this element is detached; this element must be a
     * direct child of the given element or the DOM throws.
     */
    public void removeFrom(XadesObjectElement indicationsElement) throws SimpleXAdESException {
        if (timeStampValidationData != null)
            timeStampValidationData.remove(indicationsElement);
        indicationsElement.getElement().removeChild(getElement());
    }

    /**
     * Builds the element detached, adding in order the Id, the Include children,
     * CanonicalizationMethod (indented at depth + 1), the EncapsulatedTimeStamps and the XML
     * timestamps, and only then appends it to baseElem at the given depth.
     */
    static Element buildFromData(Element baseElem, String baseURI, ElementDescriptor elementSpec, XadesTimeStampInfo timeStampInfo, int depth) throws SimpleXAdESException {
        Document doc = baseElem.getOwnerDocument();
        // Passing baseElem lets the new element reuse the parent's prefix when both share a
        // namespace.
        Element result = createElement(doc, elementSpec.getNamespaceUri(), elementSpec.getLocalName(), baseElem);

        String id = timeStampInfo.getId();
        if (id != null) {
            result.setAttributeNS(null, "Id", id);
            // Registered as an XML ID, as IdentifiedElement does for parsed elements.
            result.setIdAttribute("Id", true);
        }

        List<? extends IncludeInfo> includes = timeStampInfo.getIncludes();
        if (includes != null && !includes.isEmpty())
            for (IncludeInfo option : includes)
                IncludeElement.create(result, baseURI, option);
        // CanonicalizationMethod
        Element canonicalisationElem = createElement(doc, canonicalizationSpec.getNamespaceUri(), canonicalizationSpec.getLocalName(), result);
        String canonicalizationAlgorithm = timeStampInfo.getCanonicalizationMethod();
        if (canonicalizationAlgorithm != null)
            canonicalisationElem.setAttributeNS(null, "Algorithm", canonicalizationAlgorithm);
        insertElement(result, canonicalisationElem, depth + 1);

        List<? extends EncapsulatedTimeStampInfo> timeStamps = timeStampInfo.getEncapsulatedTimeStamps();
        if (timeStamps != null)
            for (EncapsulatedTimeStampInfo timeStampData : timeStamps)
                EncapsulatedTimeStamp.create(result, baseURI, timeStampData);

        List<? extends XmlTimeStampInfo> sigTimestamps = timeStampInfo.getXmlTimeStamps();
        if (sigTimestamps != null)
            for (XmlTimeStampInfo sigTst : sigTimestamps)
                XMLTimeStampElement.create(result, baseURI, sigTst);

        insertElement(baseElem, result, depth);

        return result;
    }

    /**
     * Data-object timestamps match by Id against a "#Id" URI; the other scopes expect their
     * TimeStampValidationData as the next sibling element.
     */
    protected static TimeStampValidationData findMatchingValidationData(Element element, Collection<TimeStampValidationData> validationData, TimeStampType scope) {
        // A null collection, or no match, gives null.
        if (validationData != null) {
            // Data-object scopes: the element needs an Id, and the first candidate in collection
            // order whose Uri is "#" + Id wins; an element with Id TS1 matches Uri #TS1.
            if (scope == TimeStampType.IndividualDataObject || scope == TimeStampType.AllDataObjects) {
                // match the element's Id attribute against the TimeStampValidationData Uri
                String elementId = getAttribute(element, "Id");
                if (elementId != null)
                    for (TimeStampValidationData candidate : validationData) {
                        String uri = candidate.getUri();
                        if (uri != null && uri.length() > 0 && uri.equals("#" + elementId))
                            return candidate;
                    }
            }
            else {
                // assumed next sibling contains the TimeStampValidationData
                Element nextElement = DomUtils.nextElementSibling(element);
                if (nextElement != null && TimeStampValidationData.matches(nextElement))
                    for (TimeStampValidationData candidate : validationData)
                        if (nextElement == candidate.getElement()) {
                            // check for empty Uri, to allow simple reference
                            String uri = candidate.getUri();
                            if (uri == null || uri.length() == 0)
                                return candidate;
                            // check for match between Uri and Id references
                            String id = getAttribute(element, "Id");
                            // A mismatched Uri ends the search with null; other candidates are not
                            // tried, since only the sibling node can be the match.
                            if (id != null && uri.equals("#" + id))
                                return candidate;
                            // Uri and Id do not match
                            return null;
                        }
            }
        }

        return null;
    }
}
