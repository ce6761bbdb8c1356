/*
 * Wraps the XAdES UnsignedSignatureProperties element and reads its children into typed wrapper
 * objects, with one getter per child kind. Getters for a single kind take the matches from
 * findChildren and build one wrapper per match. Getters that accept two kinds walk the raw child
 * nodes themselves, so original and V2 entries come back interleaved in child order. Each getter
 * stops on the first child that fails to wrap and throws a SimpleXAdESException naming that child.
 * The timestamp getters pass the caller's validation data to every timestamp they build, and
 * create and fromParent add a fresh element under a parent.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UnsignedSignatureProperties extends IdentifiedElement{

        /**
         * The required flag is false; getBaseLocalName and getBaseNamespace read their values from
         * this descriptor.
         */
        static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "UnsignedSignatureProperties", false);

        public UnsignedSignatureProperties(Element elem, String baseURI) throws XMLSecurityException, SimpleXAdESException {
            super(elem, baseURI, descriptor);
        }

        /**
         * Wraps each CounterSignature child and returns an empty list, never null, when there are
         * none. The index in an error counts only the entries wrapped before it, so a bad first
         * child gives [0].
         */
        public List<CounterSignature> getCounterSignatures() throws SimpleXAdESException {
            ElementDescriptor prop = CounterSignature.descriptor;
            List<CounterSignature> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new CounterSignature(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Returns every SignatureTimeStamp child in document order. validationData is handed
         * unchanged to each entry's constructor.
         */
        public List<SignatureTimeStamp> getSignatureTimeStamps(Collection<TimeStampValidationData> validationData) throws SimpleXAdESException {
            // A wrapping failure aborts the whole call, so a caller gets either every timestamp or
            // an exception, never a partial list. The lookup uses SignatureTimeStamp.timeStampName
            // as its descriptor, and any error message names that descriptor's local name.
            ElementDescriptor prop = SignatureTimeStamp.timeStampName;
            List<SignatureTimeStamp> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new SignatureTimeStamp(it, this.getBaseURI(), validationData));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Results follow the order findChildren returns. The first XMLSecurityException is
         * rethrown as SUB_XML_INVALID_ELEM with the failing position.
         */
        public List<CompleteCertificateRefs> getCompleteCertificateRefs() throws SimpleXAdESException {
            ElementDescriptor prop = CompleteCertificateRefs.descriptor;
            List<CompleteCertificateRefs> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new CompleteCertificateRefs(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Walks the child nodes directly instead of calling findChildren because two descriptors
         * are accepted. This way both kinds land in one list in child order, typed as their common
         * base SigAndRefsTimeStampBase.
         */
        public List<SigAndRefsTimeStampBase> getSigAndRefsTimeStamps(Collection<TimeStampValidationData> validationData) throws SimpleXAdESException {
            List<SigAndRefsTimeStampBase> elements = new ArrayList<>();
            ElementDescriptor prop = SigAndRefsTimeStampElement.SIG_AND_REFS_TIME_STAMP;
            ElementDescriptor prop2 = SigAndRefsTimeStampV2Element.SIG_AND_REFS_TIME_STAMP_V2;
            NodeList children = this.getElement().getChildNodes();
            int i = 0;
            for (int j = 0; j < children.getLength(); j++) {
                Node child = children.item(j);
                // getChildNodes also returns text and comment nodes, such as whitespace between
                // elements, so these are skipped before the cast to Element.
                if (child.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                Element ce = (Element) child;
                // Both the namespace URI and the local name must match. Element children of any
                // other kind are ignored and do not advance i.
                if (prop.getNamespaceUri().equals(ce.getNamespaceURI()) && prop.getLocalName().equals(ce.getLocalName())) {
                    try {
                        elements.add(new SigAndRefsTimeStampElement(ce, this.getBaseURI(), validationData));
                        i++;
                    } catch (XMLSecurityException e) {
                        // i is shared by both kinds, so it is the position among all matched
                        // timestamps. With a SigAndRefsTimeStamp followed by a failing V2 entry,
                        // the message names the V2 local name with [1].
                        ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                        throw new SimpleXAdESException(item);
                    }
                } else if (prop2.getNamespaceUri().equals(ce.getNamespaceURI()) && prop2.getLocalName().equals(ce.getLocalName())) {
                    try {
                        elements.add(new SigAndRefsTimeStampV2Element(ce, this.getBaseURI(), validationData));
                        i++;
                    } catch (XMLSecurityException e) {
                        ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop2.getLocalName() + "[" + i + "]");
                        throw new SimpleXAdESException(item);
                    }
                }
            }
            return elements;
        }

        /**
         * Kept separate from getCompleteCertificateRefs, so a caller that wants both versions must
         * call both getters.
         */
        public List<CompleteCertificateRefsV2> getCompleteCertificateRefsV2() throws SimpleXAdESException {
            ElementDescriptor prop = CompleteCertificateRefsV2.descriptor;
            List<CompleteCertificateRefsV2> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new CompleteCertificateRefsV2(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Mirrors getSigAndRefsTimeStamps for the RefsOnly pair: one pass over the child nodes,
         * both kinds in child order, and a shared counter for error indexes.
         */
        public List<RefsOnlyTimeStampBase> getRefsOnlyTimeStamps(Collection<TimeStampValidationData> validationData) throws SimpleXAdESException {
            List<RefsOnlyTimeStampBase> elements = new ArrayList<>();
            ElementDescriptor prop = RefsOnlyTimeStampElement.REFS_ONLY_TIME_STAMP;
            ElementDescriptor prop2 = RefsOnlyTimeStampV2Element.REFS_ONLY_TIME_STAMP_V2;
            NodeList children = this.getElement().getChildNodes();
            int i = 0;
            // The type check comes before the cast because the child list can include non-element
            // nodes.
            for (int j = 0; j < children.getLength(); j++) {
                Node child = children.item(j);
                if (child.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                Element ce = (Element) child;
                // A child that fails both tests, such as a different property, is passed over
                // without error.
                if (prop.getNamespaceUri().equals(ce.getNamespaceURI()) && prop.getLocalName().equals(ce.getLocalName())) {
                    try {
                        elements.add(new RefsOnlyTimeStampElement(ce, this.getBaseURI(), validationData));
                        i++;
                    } catch (XMLSecurityException e) {
                        ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                        throw new SimpleXAdESException(item);
                    }
                } else if (prop2.getNamespaceUri().equals(ce.getNamespaceURI()) && prop2.getLocalName().equals(ce.getLocalName())) {
                    try {
                        elements.add(new RefsOnlyTimeStampV2Element(ce, this.getBaseURI(), validationData));
                        i++;
                    } catch (XMLSecurityException e) {
                        // As above, i counts the wrapped entries of either kind, so a V2 failure
                        // after two RefsOnlyTimeStamp entries reports [2].
                        ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop2.getLocalName() + "[" + i + "]");
                        throw new SimpleXAdESException(item);
                    }
                }
            }
            return elements;
        }

        /**
         * Wraps the CertificateValues children. An XMLSecurityException from any one of them
         * discards the entries already built.
         */
        public List<CertificateValues> getCertificateValues() throws SimpleXAdESException {
            ElementDescriptor prop = CertificateValues.descriptor;
            List<CertificateValues> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new CertificateValues(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Revocation values are found through RevocationValuesElement.REVOCATION_VALUES, and the
         * result is empty when none match.
         */
        public List<RevocationValuesElement> getRevocationValues() throws SimpleXAdESException {
            ElementDescriptor prop = RevocationValuesElement.REVOCATION_VALUES;
            List<RevocationValuesElement> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new RevocationValuesElement(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Reads AttrAuthoritiesCertValues children under the same rules: stop on the first error,
         * with a zero-based index in the message.
         */
        public List<AttrAuthoritiesCertValues> getAttrAuthoritiesCertValues() throws SimpleXAdESException {
            ElementDescriptor prop = AttrAuthoritiesCertValues.descriptor;
            List<AttrAuthoritiesCertValues> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new AttrAuthoritiesCertValues(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Returns attribute certificate references of the first version only; V2 entries come from
         * getAttributeCertificateRefsV2.
         */
        public List<AttributeCertificateRefs> getAttributeCertificateRefs() throws SimpleXAdESException {
            ElementDescriptor prop = AttributeCertificateRefs.descriptor;
            List<AttributeCertificateRefs> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new AttributeCertificateRefs(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Companion to getAttributeCertificateRefs for the V2 descriptor, built the same way.
         */
        public List<AttributeCertificateRefsV2> getAttributeCertificateRefsV2() throws SimpleXAdESException {
            ElementDescriptor prop = AttributeCertificateRefsV2.descriptor;
            List<AttributeCertificateRefsV2> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new AttributeCertificateRefsV2(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Reads AttributeRevocationRefs children into a new list on every call. Each child is
         * wrapped with this element's base URI.
         */
        public List<AttributeRevocationRefs> getAttributeRevocationRefs() throws SimpleXAdESException {
            ElementDescriptor prop = AttributeRevocationRefs.descriptor;
            List<AttributeRevocationRefs> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new AttributeRevocationRefs(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Wraps AttributeRevocationValues children, stopping at the first one that fails.
         */
        public List<AttributeRevocationValues> getAttributeRevocationValues() throws SimpleXAdESException {
            ElementDescriptor prop = AttributeRevocationValues.descriptor;
            List<AttributeRevocationValues> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new AttributeRevocationValues(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Wraps CompleteRevocationRefs children. An error names their local name together with the
         * failing position.
         */
        public List<CompleteRevocationRefs> getCompleteRevocationRefs() throws SimpleXAdESException {
            ElementDescriptor prop = CompleteRevocationRefs.descriptor;
            List<CompleteRevocationRefs> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new CompleteRevocationRefs(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Collects ArchiveTimeStamp and ArchiveTimeStampV2 children into one list typed as
         * TimestampBaseElement, in child order, and hands validationData to each constructor.
         * Non-matching children are skipped, and an empty list means neither kind is present.
         */
        public List<TimestampBaseElement> getArchiveTimeStamps(Collection<TimeStampValidationData> validationData) throws SimpleXAdESException {
            List<TimestampBaseElement> elements = new ArrayList<>();
            ElementDescriptor prop = ArchiveTimeStamp.descriptor;
            ElementDescriptor prop2 = ArchiveTimeStampV2.descriptor;
            NodeList children = this.getElement().getChildNodes();
            int i = 0;
            for (int j = 0; j < children.getLength(); j++) {
                Node child = children.item(j);
                if (child.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                Element ce = (Element) child;
                // Only the namespace URI and the local name are compared, so the prefix used in
                // the document plays no part.
                if (prop.getNamespaceUri().equals(ce.getNamespaceURI()) && prop.getLocalName().equals(ce.getLocalName())) {
                    try {
                        elements.add(new ArchiveTimeStamp(ce, this.getBaseURI(), validationData));
                        i++;
                    } catch (XMLSecurityException e) {
                        // The index counts archive timestamps of both kinds wrapped so far; the
                        // local name in the message tells which kind failed.
                        ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                        throw new SimpleXAdESException(item);
                    }
                } else if (prop2.getNamespaceUri().equals(ce.getNamespaceURI()) && prop2.getLocalName().equals(ce.getLocalName())) {
                    try {
                        elements.add(new ArchiveTimeStampV2(ce, this.getBaseURI(), validationData));
                        i++;
                    } catch (XMLSecurityException e) {
                        ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop2.getLocalName() + "[" + i + "]");
                        throw new SimpleXAdESException(item);
                    }
                }
            }
            return elements;
        }

        /**
         * Returns the same type that the timestamp getters take as validationData, so this list
         * can be passed straight to them. An invalid entry aborts the call as in the other
         * getters.
         */
        public List<TimeStampValidationData> getTimeStampValidationData() throws SimpleXAdESException {
            ElementDescriptor prop = TimeStampValidationData.ELEMENT;
            List<TimeStampValidationData> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new TimeStampValidationData(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Returns null when there is no SignaturePolicyStore child; otherwise it returns a single
         * wrapper. A wrapping failure is reported without an index.
         */
        public SignaturePolicyStore getSignaturePolicyStore() throws SimpleXAdESException {
            ElementDescriptor prop = SignaturePolicyStore.storeName;
            Element it = this.findChild(prop);
            if (it == null) {
                return null;
            }
            try {
                return new SignaturePolicyStore(it, this.getBaseURI());
            } catch (XMLSecurityException e) {
                ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName());
                throw new SimpleXAdESException(item);
            }
        }

        /**
         * Wraps RenewedDigests children, located through RenewedDigestsElement.RENEWED_DIGESTS, in
         * the order findChildren returns them.
         */
        public List<RenewedDigestsElement> getRenewedDigests() throws SimpleXAdESException {
            ElementDescriptor prop = RenewedDigestsElement.RENEWED_DIGESTS;
            List<RenewedDigestsElement> props = new ArrayList<>();
            int i = 0;
            for (Element it : this.findChildren(prop)) {
                try {
                    props.add(new RenewedDigestsElement(it, this.getBaseURI()));
                    i++;
                } catch (XMLSecurityException e) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, prop.getLocalName() + "[" + i + "]");
                    throw new SimpleXAdESException(item);
                }
            }
            return props;
        }

        /**
         * Uses the parent wrapper's DOM element and base URI, so the new wrapper carries the
         * parent's base URI.
         */
        public static UnsignedSignatureProperties fromParent(XadesObjectElement parent) throws SimpleXAdESException {
            return create(parent.getElement(), parent.getBaseURI());
        }

        /**
         * Creates the element in the parent's document, places it with sort order 4 through
         * insertElement, and only then wraps it. A wrapping failure is reported as
         * SUB_XML_ELEMENT_CREATION_FAILED, naming both the new local name and the parent's local
         * name.
         */
        public static UnsignedSignatureProperties create(Element parent, String baseURI) throws SimpleXAdESException {
            try {
                Element elem = createElement(parent.getOwnerDocument(), descriptor.getNamespaceUri(), descriptor.getLocalName(), parent);
                insertElement(parent, elem, getSortOrder());
                return new UnsignedSignatureProperties(elem, baseURI);
            } catch (XMLSecurityException e) {
                ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), parent.getLocalName());
                throw new SimpleXAdESException(item);
            }
        }

        /**
         * Returns the fixed local name from the descriptor rather than reading it from the wrapped
         * DOM element.
         */
        @Override
        public String getBaseLocalName() {
            return descriptor.getLocalName();
        }

        /**
         * Returns the descriptor's namespace URI, the XAdES 1.3.2 one.
         */
        public String getBaseNamespace() {
            return descriptor.getNamespaceUri();
        }

        /**
         * Position value that create passes to insertElement when it adds this element to a
         * parent.
         */
        public static int getSortOrder() {
            return 4;
        }

    }
