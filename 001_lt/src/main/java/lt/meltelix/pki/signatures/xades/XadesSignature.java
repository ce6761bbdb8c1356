/*
 * Wraps one XML signature element in a SignatureContext and extends it with XAdES unsigned
 * properties: signature, SigAndRefs, RefsOnly and archive timestamps, complete certificate and
 * revocation references, certificate and revocation values, and validation data attached to
 * individual timestamps. Every add operation has an overload taking validateState, and the shorter
 * form passes true. That check reads the current level from the context and throws
 * SimpleXAdESException with SUB_SIGNATURE_UPGRADE_UNSAFE when the new property does not fit that
 * level. Each add gets or creates the unsigned signature properties, builds the DOM element and
 * then registers it with the context, which the getters read back. A static initializer runs
 * Santuario's Init.init before any XMLSignature is parsed.
 */
package lt.meltelix.pki.signatures.xades;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.CertificateSource;
import lt.meltelix.pki.signatures.validation.core.RevocationCoverage;
import lt.meltelix.pki.signatures.validation.core.RevocationSource;
import lt.meltelix.pki.signatures.validation.core.ValidationContext;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampRequestInfo;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.elements.ArchiveTimeStamp;
import lt.meltelix.pki.signatures.xades.elements.ArchiveTimeStampV2;
import lt.meltelix.pki.signatures.xades.elements.AttrAuthoritiesCertValues;
import lt.meltelix.pki.signatures.xades.elements.AttributeCertificateRefs;
import lt.meltelix.pki.signatures.xades.elements.AttributeRevocationRefs;
import lt.meltelix.pki.signatures.xades.elements.AttributeRevocationValues;
import lt.meltelix.pki.signatures.xades.elements.CertRefs;
import lt.meltelix.pki.signatures.xades.elements.CertificateElement;
import lt.meltelix.pki.signatures.xades.elements.CertificateValues;
import lt.meltelix.pki.signatures.xades.elements.ChildListHolder;
import lt.meltelix.pki.signatures.xades.elements.ChildListProvider;
import lt.meltelix.pki.signatures.xades.elements.SignatureTimeStamp;
import lt.meltelix.pki.signatures.xades.elements.CommitmentTypeIndicationElement;
import lt.meltelix.pki.signatures.xades.elements.CompleteCertificateRefs;
import lt.meltelix.pki.signatures.xades.elements.CompleteRevocationRefs;
import lt.meltelix.pki.signatures.xades.elements.CounterSignature;
import lt.meltelix.pki.signatures.xades.elements.CrlRef;
import lt.meltelix.pki.signatures.xades.elements.CrlRefs;
import lt.meltelix.pki.signatures.xades.elements.CrlValues;
import lt.meltelix.pki.signatures.xades.elements.EncapsulatedCRLValue;
import lt.meltelix.pki.signatures.xades.elements.EncapsulatedOCSPValue;
import lt.meltelix.pki.signatures.xades.elements.EncapsulatedX509Certificate;
import lt.meltelix.pki.signatures.xades.elements.IndividualDataObjectsTimeStampElement;
import lt.meltelix.pki.signatures.xades.elements.OcspRefElement;
import lt.meltelix.pki.signatures.xades.elements.OcspRefsElement;
import lt.meltelix.pki.signatures.xades.elements.OcspValuesElement;
import lt.meltelix.pki.signatures.xades.elements.QualifyingProperties;
import lt.meltelix.pki.signatures.xades.elements.RefsOnlyTimeStampBase;
import lt.meltelix.pki.signatures.xades.elements.RefsOnlyTimeStampElement;
import lt.meltelix.pki.signatures.xades.elements.ReferencingElement;
import lt.meltelix.pki.signatures.xades.elements.RevocationValuesElement;
import lt.meltelix.pki.signatures.xades.elements.SigAndRefsTimeStampBase;
import lt.meltelix.pki.signatures.xades.elements.SigAndRefsTimeStampElement;
import lt.meltelix.pki.signatures.xades.elements.SignatureElements;
import lt.meltelix.pki.signatures.xades.elements.SignedDataObjectProperties;
import lt.meltelix.pki.signatures.xades.elements.SignedSignatureProperties;
import lt.meltelix.pki.signatures.xades.elements.SigningTime;
import lt.meltelix.pki.signatures.xades.elements.TimeStampValidationData;
import lt.meltelix.pki.signatures.xades.elements.TimestampBaseElement;
import lt.meltelix.pki.signatures.xades.elements.TypedObject;
import lt.meltelix.pki.signatures.xades.elements.UnsignedSignatureProperties;
import lt.meltelix.pki.signatures.xades.elements.AbstractPostalAddress;
import lt.meltelix.pki.signatures.xades.elements.AbstractSignedElement;
import lt.meltelix.pki.signatures.xades.elements.AllDataObjectsTimeStampElement;
import lt.meltelix.pki.signatures.xades.elements.SignaturePolicyIdentifier;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.IdGenerator;
import lt.meltelix.pki.signatures.xades.util.SignatureContext;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.c14n.InvalidCanonicalizerException;
import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.utils.resolver.ResourceResolverSpi;
import org.w3c.dom.Element;

/**
 * XAdES signature is used for reading and developing advanced signature.
 * 
 */
public class XadesSignature {
    
    static {
        // Init Apache Santuario
        org.apache.xml.security.Init.init();
    }
    
    /**
     * Single holder of all parsed and added state; set once in the constructor, and every public
     * method reads or changes the signature only through it.
     */
    private SignatureContext context;
    
    /**
     * Parsing happens first, so a malformed or unsupported element fails here as
     * SimpleXAdESException before any context exists. A null resolver simply means no extra
     * resolver is registered on the XMLSignature.
     */
    public XadesSignature(Element signatureElement, ResourceResolverSpi resourceResolver, String baseUri) throws SimpleXAdESException {
        XMLSignature xmlSignature = createXMLSignature(signatureElement, baseUri);
        this.context = new SignatureContext(xmlSignature);
        if (resourceResolver != null) {
            xmlSignature.addResourceResolver(resourceResolver);
        }
    }
    
    /**
     * Every failure is reported as SUB_SIGNATURE_ELEMENT_INVALID, with the element's local name
     * and "Signature" as parameters and the underlying cause wrapped inside.
     */
    private static XMLSignature createXMLSignature(Element signatureElement, String baseUri) throws SimpleXAdESException {
        try {
            return new XMLSignature(signatureElement, baseUri);
        } catch (InvalidCanonicalizerException e) {
            // An unusable canonicalization method counts as an unsupported algorithm. This catch
            // must come before the XMLSecurityException one, because InvalidCanonicalizerException
            // is a subtype of it and Java rejects a subtype catch placed after its supertype.
            ErrorItem e2 = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, e);
            ErrorItem err =
                new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_ELEMENT_INVALID, e2, new Object[]{signatureElement.getLocalName(), "Signature"});
            throw new SimpleXAdESException(err);
        } catch (XMLSecurityException e) {
            // Only the Santuario message id for an unknown algorithm gets the UNSUPPORTED_ALGO
            // inner error. The algorithm URI is scraped from the message text and added as a
            // parameter when one can be found.
            if ("algorithms.NoSuchAlgorithm".equals(e.getMsgID())) {
                String s = findAlgorithmUri(e);
                ErrorItem e2;
                if (s != null) {
                    e2 = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, e, new Object[]{s});
                } else {
                    e2 = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, e);
                }
                ErrorItem err =
                    new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_ELEMENT_INVALID, e2, new Object[]{signatureElement.getLocalName(), "Signature"});
                throw new SimpleXAdESException(err);
            } else {
                // Any other Santuario error is wrapped directly, without an algorithm-specific
                // inner error.
                ErrorItem err = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_ELEMENT_INVALID, e, new Object[]{signatureElement.getLocalName(), "Signature"});
                throw new SimpleXAdESException(err);
            }
        } catch (org.w3c.dom.DOMException e) {
            // A DOMException raised while walking the element is reported the same way as a
            // Santuario parse error.
            ErrorItem err = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_ELEMENT_INVALID, e, new Object[]{signatureElement.getLocalName(), "Signature"});
            throw new SimpleXAdESException(err);
        }
    }
    
    /**
     * Splits the message on single spaces. Once a token equal to "algorithm", ignoring case, has
     * been seen, it returns the first later token that starts with "http". Tokens in between do
     * not reset the flag. For example, the tokens "Unknown", "Algorithm", "xyz", "httpabc" yield
     * "httpabc". Trailing punctuation stays on the returned token. The result is null if no such
     * pair occurs.
     */
    private static String findAlgorithmUri(XMLSecurityException e) {
        String msg = e.getMessage();
        java.util.StringTokenizer tok = new java.util.StringTokenizer(msg, " ");
        boolean nextAfterAlgorithm = false;
        while (tok.hasMoreElements()) {
            String tmp = tok.nextToken();
            if (nextAfterAlgorithm && tmp.startsWith("http")) {
                return tmp;
            } else if (tmp.equalsIgnoreCase("algorithm")) {
                nextAfterAlgorithm = true;
            }
        }
        return null;
    }
    
    /**
     * The level is whatever the context derived or was last set to; this class stores no level of
     * its own.
     */
    public XadesLevel getLevel() {
        return context.getSignatureLevel();
    }
    
    /**
     * Conversion goes through the label string. Both enums declare identical labels, so a non-null
     * level always finds a matching profile.
     */
    public XadesProfile getProfile() {
        return XadesProfile.fromLevel(context.getSignatureLevel());
    }
    
    /**
     * Add Signature Time-Stamp (XAdES-T). When checking state, refuses if the signature is already XAdES-T or above and
     * already holds SigAndRefs and archive-type timestamps.
     * 
     * @param timeStamp timestamp info
     */
    public void addSignatureTimestamp(CoverageInfo timeStamp) throws SimpleXAdESException {
        // Same as the two-argument form with the level check enabled.
        addSignatureTimestamp(timeStamp, true);
    }
    
    /**
     * With validateState false the timestamp is added at any level.
     */
    public void addSignatureTimestamp(CoverageInfo timeStamp, boolean validateState) throws SimpleXAdESException {
        if (validateState) {
            XadesLevel lvl = getLevel();
            // Refused only when all three conditions hold: level T or higher, at least one
            // SigAndRefs timestamp, and at least one archive timestamp. For example, an X-L
            // signature with SigAndRefs timestamps but no archive timestamp still accepts a new
            // signature timestamp. A null list counts the same as an empty one.
            if (lvl.isAtLeast(XadesLevel.XADES_T) && getSigAndRefsTimestampList() != null && !getSigAndRefsTimestampList().isEmpty()
                && getArchiveTimestampList() != null && !getArchiveTimestampList().isEmpty()) {
                ErrorItem err =
                    new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_UPGRADE_UNSAFE, TimeStampType.Signature.getQualifiedName(), lvl.name());
                throw new SimpleXAdESException(err);
            }
        }
        // The element's id is generated against the owning document with the prefix "STS".
        // Registering it afterwards pairs the new DOM element with the caller's CoverageInfo in
        // the context.
        SignatureTimeStamp res = SignatureTimeStamp.create(context.getOrCreateUnsignedProperties(),
            new TimeStampRequestInfo(timeStamp, IdGenerator.generateId(getXmlSignature().getDocument(), "STS")));
        context.addSignatureTimeStamp(res, timeStamp);
    }
    
    /**
     * Add Complete Certificate & Revocation references from provided data.
     *
     * @param validation validation data
     */
    public void addCompleteRefs(ValidationContext validation) throws SimpleXAdESException {
        // Delegates with the level check enabled.
        addCompleteRefs(validation, true);
    }
    
    public void addCompleteRefs(ValidationContext validation, boolean validateState) throws SimpleXAdESException {
        if (validateState) {
            XadesLevel lvl = getLevel();
            // Only X, X-L and A are refused; C itself may still receive more references.
            if (lvl.isAbove(XadesLevel.XADES_C)) {
                ErrorItem err = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_UPGRADE_UNSAFE,
                    "CompleteCertificateRefs/CompleteRevocationRefs", lvl.name());
                throw new SimpleXAdESException(err);
            }
        }
        // The unsigned properties are obtained or created before the emptiness check, so even an
        // empty validation context can cause that container to appear.
        UnsignedSignatureProperties upProps = context.getOrCreateUnsignedProperties();
        
        // An empty validation context adds nothing and leaves the context's reference state
        // untouched.
        if (!validation.isEmpty()) {
            // Existing reference containers are reused and extended; a new one is created only
            // when its source actually has entries.
            CompleteCertificateRefs refs = context.getCompleteCertificateRefs();
            CertificateSource refSrc = validation.getCertificateSource();
            if (!refSrc.isEmpty()) {
                if (refs == null) {
                    refs = CompleteCertificateRefs.fromContext(upProps);
                }
                addCertificateRefs(refs, refSrc);
            }
            
            CompleteRevocationRefs revRefs = context.getCompleteRevocationRefs();
            RevocationSource refSrc2 = validation.getValidationData();
            if (!refSrc2.isEmpty()) {
                if (revRefs == null) {
                    revRefs = CompleteRevocationRefs.fromContext(upProps);
                }
                addRevocationRefs(revRefs, refSrc2);
            }
            // Either argument may be null when no container existed and its source was empty. Both
            // are passed together so the context updates certificate and revocation references in
            // one step.
            context.setCompleteRefs(refs, revRefs);
        }
    }
    
    /**
     * The CertRefs container is created only if the source yields at least one certificate, so an
     * empty source leaves the complete references without one. Each certificate becomes an entry
     * digested with the default digest from DigestFactory.
     */
    private static void addCertificateRefs(CompleteCertificateRefs completeRefs, CertificateSource refSrc) throws SimpleXAdESException {
        Iterator<X509Certificate> it = refSrc.certificateIterator();
        if (it.hasNext()) {
            CertRefs refs = CertRefs.from(completeRefs);
            while (it.hasNext()) {
                X509Certificate crt = it.next();
                CertificateElement.create(refs, crt, DigestFactory.getDefaultDigest());
            }
        }
    }
    
    /**
     * CRL references come from allCrlIterator and OCSP references from allOcspResponseIterator. A
     * sub-container is created only if its iterator has at least one element, and is reused if
     * already present.
     */
    private static void addRevocationRefs(CompleteRevocationRefs revRefs, RevocationSource refSrc) throws SimpleXAdESException {
        
        Iterator<CrlData> crls = refSrc.allCrlIterator();
        if (crls.hasNext()) {
            CrlRefs crlRefs = revRefs.getCrlRefs();
            if (crlRefs == null) {
                crlRefs = CrlRefs.createFrom(revRefs);
            }
            while (crls.hasNext()) {
                CrlRef.createFrom(crlRefs, crls.next());
            }
        }
        
        // Handled independently of the CRL branch, so a source with only OCSP responses produces
        // an OCSP refs container and no CRL refs container.
        Iterator<OcspResponseData> ocspResponses = refSrc.allOcspResponseIterator();
        if (ocspResponses.hasNext()) {
            OcspRefsElement ocspRefs = revRefs.getOcspRefs();
            if (ocspRefs == null) {
                ocspRefs = OcspRefsElement.create(revRefs);
            }
            while (ocspResponses.hasNext()) {
                OcspResponseData entry = ocspResponses.next();
                OcspRefElement.create(ocspRefs, entry);
            }
        }
    }
    
    /**
     * Add timestamp that covers the signature together with its complete references
     * 
     * @param timeStamp timestamp info
     */
    public void addSigAndRefsTimestamp(CoverageInfo timeStamp) throws SimpleXAdESException {
        // Delegates with the level check enabled.
        addSigAndRefsTimestamp(timeStamp, true);
    }
    
    public void addSigAndRefsTimestamp(CoverageInfo timeStamp, boolean validateState) throws SimpleXAdESException {
        if (validateState) {
            XadesLevel lvl = getLevel();
            // Accepted only for levels T through X inclusive, and only when both complete
            // reference containers exist. For example, C with both refs passes, while EPES or X-L
            // is refused, as is C with only certificate refs.
            if (lvl.isBelow(XadesLevel.XADES_T) || lvl.isAbove(XadesLevel.XADES_X) || !hasCompleteRefs()) {
                ErrorItem err =
                    new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_UPGRADE_UNSAFE, TimeStampType.SigAndRefs.getQualifiedName(), lvl.name());
                throw new SimpleXAdESException(err);
            }
        }
        // The id prefix is "SaRTS"; the new element is registered with its CoverageInfo just like
        // the signature timestamp.
        SigAndRefsTimeStampElement res = SigAndRefsTimeStampElement.createFrom(context.getOrCreateUnsignedProperties(),
            new TimeStampRequestInfo(timeStamp, IdGenerator.generateId(getXmlSignature().getDocument(), "SaRTS")));
        context.addSigAndRefsTimeStamp(res, timeStamp);
    }
    
    /**
     * Add timestamp that covers only the complete references
     * 
     * @param timeStamp timestamp info
     */
    public void addRefsOnlyTimestamp(CoverageInfo timeStamp) throws SimpleXAdESException {
        addRefsOnlyTimestamp(timeStamp, true);
    }
    
    /**
     * Unlike SigAndRefs there is no lower level bound; only levels above X or missing complete
     * references cause a refusal.
     */
    public void addRefsOnlyTimestamp(CoverageInfo timeStamp, boolean validateState) throws SimpleXAdESException {
        if (validateState) {
            XadesLevel lvl = getLevel();
            if (lvl.isAbove(XadesLevel.XADES_X) || !hasCompleteRefs()) {
                ErrorItem err = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_UPGRADE_UNSAFE, TimeStampType.RefsOnly.getQualifiedName(), lvl.name());
                throw new SimpleXAdESException(err);
            }
        }
        // The id prefix is "ROTS".
        RefsOnlyTimeStampElement res = RefsOnlyTimeStampElement.createFrom(context.getOrCreateUnsignedProperties(),
            new TimeStampRequestInfo(timeStamp, IdGenerator.generateId(getXmlSignature().getDocument(), "ROTS")));
        context.addRefsOnlyTimeStamp(res, timeStamp);
    }
    
    /**
     * True only when both reference containers exist; one of them alone is treated as no complete
     * references at all.
     */
    private boolean hasCompleteRefs() {
        return getCompleteCertificateRefs() != null && getCompleteRevocationRefs() != null;
    }
    
    /**
     * Add Certificate & Revocation values from provided data.
     *
     * @param validation validation data
     */
    public void addValidationValues(ValidationContext validation) throws SimpleXAdESException {
        // Delegates with the level check enabled.
        addValidationValues(validation, true);
    }
    
    public void addValidationValues(ValidationContext validation, boolean validateState) throws SimpleXAdESException {
        if (validateState) {
            XadesLevel lvl = getLevel();
            // Only level A is refused, so values can still be appended at X-L.
            if (lvl.isAbove(XadesLevel.XADES_X_L)) {
                ErrorItem err = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_UPGRADE_UNSAFE,
                    "CertificateValues/RevocationValues", lvl.name());
                throw new SimpleXAdESException(err);
            }
        }
        // Follows the same pattern as addCompleteRefs: reuse existing containers, create them only
        // for non-empty sources. Unlike addCompleteRefs there is no early exit on an empty
        // validation context, so setValues is always called.
        UnsignedSignatureProperties upProps = context.getOrCreateUnsignedProperties();
        CertificateValues values = context.getCertificateValues();
        CertificateSource certSrc = validation.getCertificateSource();
        if (!certSrc.isEmpty()) {
            if (values == null) {
                values = CertificateValues.from(upProps);
            }
            addCertificateValues(values, certSrc);
        }
        
        RevocationValuesElement revVals = context.getRevocationValues();
        RevocationSource revSrc = validation.getValidationData();
        if (!revSrc.isEmpty()) {
            if (revVals == null) {
                revVals = RevocationValuesElement.createFrom(upProps);
            }
            addRevocationValues(revVals, revSrc);
        }
        // The validation context itself is handed over as well, alongside the possibly null value
        // containers.
        context.setValues(values, revVals, validation);
    }
    
    /**
     * Adds one encapsulated certificate per certificate the iterator yields; an empty iterator
     * adds nothing and creates nothing.
     */
    private static void addCertificateValues(CertificateValues values, CertificateSource certSrc) throws SimpleXAdESException {
        Iterator<X509Certificate> it = certSrc.certificateIterator();
        while (it.hasNext()) {
            X509Certificate crt = it.next();
            EncapsulatedX509Certificate.createFromContext(values, crt);
        }
    }
    
    /**
     * Mirrors addRevocationRefs, but it embeds the CRL and OCSP data as encapsulated values
     * instead of references. Each sub-container is created only when its iterator has an element
     * and is reused if present.
     */
    private static void addRevocationValues(RevocationValuesElement hldr, RevocationSource refSrc) throws SimpleXAdESException {
        
        Iterator<CrlData> crls = refSrc.allCrlIterator();
        if (crls.hasNext()) {
            CrlValues crlVals = hldr.getCrlValues();
            if (crlVals == null) {
                crlVals = CrlValues.from(hldr);
            }
            while (crls.hasNext()) {
                EncapsulatedCRLValue.createFromContext(crlVals, crls.next());
            }
        }
        
        Iterator<OcspResponseData> ocspResponses = refSrc.allOcspResponseIterator();
        if (ocspResponses.hasNext()) {
            OcspValuesElement ocspVals = hldr.getOcspValues();
            if (ocspVals == null) {
                ocspVals = OcspValuesElement.create(hldr);
            }
            while (ocspResponses.hasNext()) {
                EncapsulatedOCSPValue.createFromContext(ocspVals, ocspResponses.next());
            }
        }
        
    }
    
    /**
     * Add archive timestamp
     * 
     * @param timeStamp timestamp info
     * @param asV2 true to add it as ArchiveTimeStamp V2
     */
    public void addArchiveTimestamp(CoverageInfo timeStamp, boolean asV2) throws SimpleXAdESException {
        // Delegates with the level check enabled.
        addArchiveTimestamp(timeStamp, asV2, true);
    }
    
    public void addArchiveTimestamp(CoverageInfo timeStamp, boolean asV2, boolean validateState) throws SimpleXAdESException {
        if (validateState) {
            XadesLevel lvl = getLevel();
            // Only BES and EPES are refused. The error names the V2 or the plain archive element
            // depending on asV2.
            if (lvl.isBelow(XadesLevel.XADES_T)) {
                ErrorItem err = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_UPGRADE_UNSAFE,
                    asV2 ? TimeStampType.ArchiveV2.getQualifiedName() : TimeStampType.Archive.getQualifiedName(), lvl.name());
                throw new SimpleXAdESException(err);
            }
        }
        UnsignedSignatureProperties upProps = context.getOrCreateUnsignedProperties();
        // Both variants share the id prefix "ATS"; only the element class differs.
        TimeStampRequestInfo rqInfo = new TimeStampRequestInfo(timeStamp, IdGenerator.generateId(getXmlSignature().getDocument(), "ATS"));
        TimestampBaseElement res;
        if (asV2) {
            res = ArchiveTimeStampV2.createFrom(upProps, rqInfo);
        } else {
            res = ArchiveTimeStamp.createFrom(upProps, rqInfo);
        }
        // Registered with the context, which keeps the archive timestamps in the list that
        // addTimestamp later searches by position.
        context.addArchiveTimeStamp(res, timeStamp);
    }
    
    /**
     * Append validation data for the given timestamp.
     *
     * @param tsInfo the timestamp element
     * @param validation validation data to add
     */
    public void addTimestamp(ReferencingElement tsInfo, ValidationContext validation) throws SimpleXAdESException {
        // Delegates with the level check enabled.
        addTimestamp(tsInfo, validation, true);
    }
    
    public void addTimestamp(ReferencingElement tsInfo, ValidationContext validation, boolean validateState) throws SimpleXAdESException {
        // Stays -1 for any timestamp that is not an archive timestamp. That disables the ordering
        // check and is passed on to the context as the position.
        int index = -1;
        List<TimestampBaseElement> allTimestamps = context.getArchiveTimeStamps();
        TimeStampType scope = tsInfo.getScope();
        if (scope == TimeStampType.ArchiveV2 || scope == TimeStampType.Archive) {
            // Identity lookup, so tsInfo must be the same object the context holds; an equal but
            // distinct element is not found and gives -1.
            index = indexOfTimestamp(allTimestamps, tsInfo);
        }
        if (validateState && allTimestamps != null && index >= 0) {
            // refuse if an ArchiveV2 timestamp follows the one being extended
            for (int i = index + 1; i < allTimestamps.size(); i++) {
                TimestampBaseElement nextTimestamp = allTimestamps.get(i);
                if (nextTimestamp.getScope() == TimeStampType.ArchiveV2) {
                    ErrorItem err =
                        new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_UPGRADE_UNSAFE, "TimeStampValidationData", getLevel().name());
                    throw new SimpleXAdESException(err);
                }
            }
        }
        
        // An empty validation context adds nothing, not even an empty TimeStampValidationData
        // element.
        if (!validation.isEmpty()) {
            // The holder is created once per timestamp and then reused, because it is stored on
            // tsInfo and registered with the context.
            TimeStampValidationData tsProps = tsInfo.getTimeStampValidationData();
            if (tsProps == null) {
                UnsignedSignatureProperties unsignedProps = context.getOrCreateUnsignedProperties();
                // Timestamps whose scope is not per data object get a holder created with the
                // timestamp passed in; per-data-object ones get a holder built from the unsigned
                // properties alone.
                boolean validationInQualifying = !tsInfo.getScope().isPerDataObject();
                if (validationInQualifying) {
                    tsProps = TimeStampValidationData.create(unsignedProps, tsInfo);
                } else {
                    tsProps = TimeStampValidationData.create(unsignedProps);
                }
                context.addTimestampHolder(tsProps);
                tsInfo.setTimeStampValidationData(tsProps);
            }
            
            // Certificates and revocation data go into this timestamp's own holder, not into the
            // signature-level values, using the same helpers as addValidationValues.
            CertificateSource refSrc = validation.getCertificateSource();
            if (!refSrc.isEmpty()) {
                CertificateValues values = tsProps.getCertificateValues();
                if (values == null) {
                    values = CertificateValues.from(tsProps);
                }
                addCertificateValues(values, refSrc);
            }
            
            RevocationSource refSrc2 = validation.getValidationData();
            if (!refSrc2.isEmpty()) {
                RevocationValuesElement revVals = tsProps.getRevocationValues();
                if (revVals == null) {
                    revVals = RevocationValuesElement.createFrom(tsProps);
                }
                addRevocationValues(revVals, refSrc2);
            }
            
            // The index, -1 for non-archive scopes, tells the context where the timestamp sits
            // among the archive timestamps.
            context.addTimestampValidation(tsInfo, index, tsProps, validation);
        }
    }
    
    /**
     * Compares by reference, not equals, and returns the first match; a null list gives -1.
     */
    private static int indexOfTimestamp(List<? extends ReferencingElement> tsList, ReferencingElement stamp) {
        if (tsList != null) {
            for (int i = 0; i < tsList.size(); i++) {
                if (tsList.get(i) == stamp) {
                    return i;
                }
            }
        }
        return -1;
    }
    
    /**
     * Set level for this signature to specific one
     * 
     * @param targetLevel target level
     * 
     * @return false if the target level is at least the current one and nothing was changed, true otherwise
     */
    public boolean upgradeLevel(XadesLevel targetLevel) throws SimpleXAdESException {
        if (targetLevel.isAtLeast(getLevel())) {
            // signature upgrade skipped
            return false;
        }
        context.upgradeLevel(targetLevel);
        return true;
    }
    
    /**
     * Read from the context; this class caches nothing.
     */
    public X509Certificate getSigningCertificate() {
        return context.getSigningCertificate();
    }
    
    public Collection<X509Certificate> getCertificates() {
        return context.getCertificates();
    }
    
    /**
     * Returns the CoverageInfo entries the context keeps for signature timestamps, not the DOM
     * elements; getSignatureTimestampList returns those.
     */
    public List<CoverageInfo> getSignatureTimestamps() {
        return context.getSignatureTimeStampValidations();
    }
    
    public List<CoverageInfo> getRefsOnlyTimestamps() {
        return context.getRefsOnlyValidations();
    }
    
    public List<CoverageInfo> getAllDataObjectsTimestamps() {
        return context.getAllDataObjectsTimeStampValidations();
    }
    
    public List<CoverageInfo> getIndividualDataObjectsTimestamps() {
        return context.getIndividualDataObjectsTimeStampValidations();
    }
    
    /**
     * Coverage data for both archive variants, matching the mixed list from
     * getArchiveTimestampList.
     */
    public List<CoverageInfo> getArchiveTimestamps() {
        return context.getArchiveTimestampValidations();
    }
    
    public List<CoverageInfo> getSigAndRefsTimestamps() {
        return context.getSigAndRefsValidations();
    }
    
    public ValidationContext getValidationData() {
        return context.getValidationData();
    }
    
    public Collection<ValidationContext> getValidationDataList() {
        return context.getValidationDataList();
    }
    
    public Collection<ValidationContext> getValidationDataCollection() {
        return context.getValidationDataCollection();
    }
    
    /**
     * The context's combined revocation coverage result.
     */
    public RevocationCoverage getValidationReport() {
        return context.getValidationResults();
    }
    
    /**
     * Also used internally as the source of the owning document for every generated timestamp id.
     */
    public XMLSignature getXmlSignature() {
        return context.getSignature();
    }
    
    public SignatureElements getSignatureElements() {
        return context.getSignatureValue();
    }
    
    public QualifyingProperties getQualifyingProperties() {
        return context.getQualifyingProperties();
    }
    
    public SignedSignatureProperties getSignedSignatureProperties() {
        return context.getSignedSignatureProperties();
    }
    
    public SigningTime getSigningTime() {
        return context.getSigningTimeElement();
    }
    
    /**
     * Typed as ChildListProvider so callers work with it through that interface whatever the
     * concrete element is.
     */
    public ChildListProvider getSigningCertificateOrV2() {
        return context.getSigningCertificateOrV2();
    }
    
    public SignaturePolicyIdentifier getSignaturePolicyIdentifier() {
        return context.getSignaturePolicyIdentifier();
    }
    
    public AbstractPostalAddress getSignatureProductionPlaceOrV2() {
        return context.getSignatureProductionPlaceOrV2();
    }
    
    public AbstractSignedElement getSignerRoleOrV2() {
        return context.getSignerRoleOrV2();
    }
    
    public SignedDataObjectProperties getSignedDataObjectProperties() {
        return context.getSignedDataObjectProperties();
    }
    
    public List<CommitmentTypeIndicationElement> getCommitmentTypeIndications() {
        return context.getCommitmentTypeIndications();
    }
    
    public List<AllDataObjectsTimeStampElement> getAllDataObjectsTimestampList() {
        return context.getAllDataObjectsTimeStamps();
    }
    
    public List<IndividualDataObjectsTimeStampElement> getIndividualDataObjectsTimestampList() {
        return context.getIndividualDataObjectsTimeStamps();
    }
    
    public UnsignedSignatureProperties getUnsignedSignatureProperties()
    {
        return context.getUnsignedProperties();
    }
    
    /**
     * Typed as ChildListHolder; getCompleteCertificateRefs returns the concrete
     * CompleteCertificateRefs instead.
     */
    public ChildListHolder getCompleteCertificateRefsOrV2() {
        return context.getCompleteCertificateRefsOrV2();
    }
    
    /**
     * This and getCompleteRevocationRefs back hasCompleteRefs, which gates the SigAndRefs and
     * RefsOnly timestamps.
     */
    public CompleteCertificateRefs getCompleteCertificateRefs() {
        return context.getCompleteCertificateRefs();
    }
    
    public CompleteRevocationRefs getCompleteRevocationRefs() {
        return context.getCompleteRevocationRefs();
    }
    
    public ChildListHolder getAttributeCertificateRefsOrV2() {
        return context.getAttributeCertificateRefsOrV2();
    }
    
    public AttributeCertificateRefs getAttributeCertificateRefs() {
        return context.getAttributeCertificateRefs();
    }
    
    public AttributeRevocationRefs getAttributeRevocationRefs() {
        return context.getAttributeRevocationRefs();
    }
    
    public CertificateValues getCertificateValues() {
        return context.getCertificateValues();
    }
    
    public RevocationValuesElement getRevocationValues() {
        return context.getRevocationValues();
    }
    
    public AttrAuthoritiesCertValues getAttrAuthoritiesCertValues() {
        return context.getAttributeAuthoritiesCertValues();
    }
    
    public AttributeRevocationValues getAttributeRevocationValues() {
        return context.getAttributeRevocationValues();
    }
    
    public List<SignatureTimeStamp> getSignatureTimestampList() {
        return context.getSignatureTimeStamps();
    }
    
    /**
     * Read twice by the addSignatureTimestamp state check; a null or empty result there allows the
     * new signature timestamp.
     */
    public List<SigAndRefsTimeStampBase> getSigAndRefsTimestampList() {
        return context.getSigAndRefsTimeStamps();
    }
    
    public List<RefsOnlyTimeStampBase> getRefsOnlyTimestampList() {
        return context.getRefsOnlyTimeStamps();
    }
    
    /**
     * Holds both ArchiveTimeStamp and ArchiveTimeStampV2 elements as TimestampBaseElement. Its
     * order is what addTimestamp relies on when it refuses extensions that are followed by a V2
     * timestamp.
     */
    public List<TimestampBaseElement> getArchiveTimestampList() {
        return context.getArchiveTimeStamps();
    }
    
    public List<CounterSignature> getCounterSignatures() {
        return context.getCounterSignatures();
    }
    
    /**
     * Entries are looked up by the given property key in the context.
     */
    public Collection<TypedObject> getProperties(XadesProperty prop) {
        return context.getPropertyEntries(prop);
    }
    
}
