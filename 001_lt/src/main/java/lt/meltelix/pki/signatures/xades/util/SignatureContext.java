/*
 * Reads the XAdES qualifying properties of one XMLSignature into typed fields, works out its
 * conformance level, and tracks which timestamps cover which properties and which validation data
 * applies to them. The constructor resolves references, manifests, certificates and the
 * SignatureValue element. It then calls loadProperties to fill the fields and the propertyEntries
 * index, and initValidation to build the coverage lists, feed the ValidationDataCollector and
 * compute both result objects. The public add*, set* and upgradeLevel methods change the same
 * fields, index and collector afterwards, and then recompute results. Throughout, each timestamp
 * list and its CoverageInfo list stay index-aligned, and both are null together.
 */
package lt.meltelix.pki.signatures.xades.util;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.impl.CertificateChains;
import lt.meltelix.pki.signatures.validation.core.CertificateSource;
import lt.meltelix.pki.signatures.validation.core.CollectedCertificateSource;
import lt.meltelix.pki.signatures.validation.core.RevocationCoverage;
import lt.meltelix.pki.signatures.validation.core.RevocationSource;
import lt.meltelix.pki.signatures.validation.core.ValidationContext;
import lt.meltelix.pki.signatures.validation.core.ValidationDataSet;
import lt.meltelix.pki.signatures.validation.core.ImmutableValidationContext;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.xades.XadesLevel;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.elements.AbstractPostalAddress;
import lt.meltelix.pki.signatures.xades.elements.AbstractSignedElement;
import lt.meltelix.pki.signatures.xades.elements.ChildListProvider;
import lt.meltelix.pki.signatures.xades.elements.AllDataObjectsTimeStampElement;
import lt.meltelix.pki.signatures.xades.elements.SignaturePolicyIdentifier;
import lt.meltelix.pki.signatures.xades.elements.AttrAuthoritiesCertValues;
import lt.meltelix.pki.signatures.xades.elements.AttributeCertificateRefs;
import lt.meltelix.pki.signatures.xades.elements.AttributeCertificateRefsV2;
import lt.meltelix.pki.signatures.xades.elements.AttributeRevocationRefs;
import lt.meltelix.pki.signatures.xades.elements.AttributeRevocationValues;
import lt.meltelix.pki.signatures.xades.elements.CertificateDigestBase;
import lt.meltelix.pki.signatures.xades.elements.CertificateValues;
import lt.meltelix.pki.signatures.xades.elements.ChildListHolder;
import lt.meltelix.pki.signatures.xades.elements.SignatureTimeStamp;
import lt.meltelix.pki.signatures.xades.elements.SignatureProductionPlaceV2;
import lt.meltelix.pki.signatures.xades.elements.CommitmentTypeIndicationElement;
import lt.meltelix.pki.signatures.xades.elements.CompleteCertificateRefs;
import lt.meltelix.pki.signatures.xades.elements.CompleteCertificateRefsV2;
import lt.meltelix.pki.signatures.xades.elements.CompleteRevocationRefs;
import lt.meltelix.pki.signatures.xades.elements.CounterSignature;
import lt.meltelix.pki.signatures.xades.elements.CrlRef;
import lt.meltelix.pki.signatures.xades.elements.CrlRefs;
import lt.meltelix.pki.signatures.xades.elements.CrlValues;
import lt.meltelix.pki.signatures.xades.elements.DataObjectFormat;
import lt.meltelix.pki.signatures.xades.elements.SignaturePolicyStore;
import lt.meltelix.pki.signatures.xades.elements.IndividualDataObjectsTimeStampElement;
import lt.meltelix.pki.signatures.xades.elements.OcspRefElement;
import lt.meltelix.pki.signatures.xades.elements.OcspRefsElement;
import lt.meltelix.pki.signatures.xades.elements.OcspValuesElement;
import lt.meltelix.pki.signatures.xades.elements.QualifyingProperties;
import lt.meltelix.pki.signatures.xades.elements.ReferencingElement;
import lt.meltelix.pki.signatures.xades.elements.RefsOnlyTimeStampBase;
import lt.meltelix.pki.signatures.xades.elements.RenewedDigestsElement;
import lt.meltelix.pki.signatures.xades.elements.RevocationValuesElement;
import lt.meltelix.pki.signatures.xades.elements.SigAndRefsTimeStampBase;
import lt.meltelix.pki.signatures.xades.elements.SignatureElements;
import lt.meltelix.pki.signatures.xades.elements.SignatureProductionPlace;
import lt.meltelix.pki.signatures.xades.elements.SignedDataObjectProperties;
import lt.meltelix.pki.signatures.xades.elements.SignedProperties;
import lt.meltelix.pki.signatures.xades.elements.SignedSignatureProperties;
import lt.meltelix.pki.signatures.xades.elements.SignerRole;
import lt.meltelix.pki.signatures.xades.elements.SignerRoleV2;
import lt.meltelix.pki.signatures.xades.elements.SigningCertificate;
import lt.meltelix.pki.signatures.xades.elements.SigningCertificateV2;
import lt.meltelix.pki.signatures.xades.elements.SigningTime;
import lt.meltelix.pki.signatures.xades.elements.TimeStampValidationData;
import lt.meltelix.pki.signatures.xades.elements.TimestampBaseElement;
import lt.meltelix.pki.signatures.xades.elements.TypedObject;
import lt.meltelix.pki.signatures.xades.elements.UnsignedDataObjectProperties;
import lt.meltelix.pki.signatures.xades.elements.UnsignedProperties;
import lt.meltelix.pki.signatures.xades.elements.UnsignedSignatureProperties;
import lt.meltelix.pki.signatures.xades.elements.DataCoverageReport;
import lt.meltelix.pki.signatures.xades.elements.XadesObjectElement;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.signature.Manifest;
import org.apache.xml.security.signature.Reference;
import org.apache.xml.security.signature.XMLSignature;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Mutable view over one signature. Single-valued fields keep the first element found, the list
 * fields keep every element, and propertyEntries indexes all of them by property type so coverage
 * can be applied per type.
 */
public class SignatureContext {
    private final XMLSignature signature;
    private final List<Reference> references;
    /**
     * Holds only the references that resolve to a Manifest, keyed by the Reference object returned
     * from SignedInfo.
     */
    private final Map<Reference, Manifest> referenceManifests;
    /**
     * Certificates, CRLs and the signing certificate are gathered once in the constructor, and
     * later calls never refresh them.
     */
    private final CertificateHolder certificateHolder;
    private final SignatureElements signatureValue;
    private final QualifyingProperties qualifyingProperties;
    /**
     * Each single-valued property field stays null when its container is absent or its list is
     * empty. Otherwise it holds only element 0 of that list, and any later duplicates are
     * reachable only through getPropertyEntries.
     */
    private SignedSignatureProperties signedSignatureProperties = null;
    private SignedDataObjectProperties signedDataObjectProperties = null;
    private UnsignedSignatureProperties unsignedSignatureProperties = null;
    private UnsignedDataObjectProperties unsignedDataObjectProperties = null;
    private SigningTime signingTime = null;
    private SigningCertificate signingCertificate = null;
    private SigningCertificateV2 signingCertificateV2 = null;
    private SignaturePolicyIdentifier signaturePolicyIdentifier = null;
    private SignatureProductionPlace signatureProductionPlace = null;
    private SignatureProductionPlaceV2 signatureProductionPlaceV2 = null;
    private SignerRole signerRole = null;
    private SignerRoleV2 signerRoleV2 = null;
    /**
     * List fields stay null, not empty, when their container element is missing. getSignatureLevel
     * and the coverage code check for null before isEmpty for that reason.
     */
    private List<DataObjectFormat> dataObjectFormats = null;
    private List<CommitmentTypeIndicationElement> commitmentTypeIndications = null;
    private List<AllDataObjectsTimeStampElement> allDataObjectsTimeStamps = null;
    private List<IndividualDataObjectsTimeStampElement> individualDataObjectsTimeStamps = null;
    private CompleteCertificateRefs completeCertificateRefs = null;
    private CompleteCertificateRefsV2 completeCertificateRefsV2 = null;
    private CompleteRevocationRefs completeRevocationRefs = null;
    private AttributeCertificateRefs attributeCertificateRefs = null;
    private AttributeCertificateRefsV2 attributeCertificateRefsV2 = null;
    private AttributeRevocationRefs attributeRevocationRefs = null;
    private CertificateValues certificateValues = null;
    private RevocationValuesElement revocationValues = null;
    private AttrAuthoritiesCertValues attrAuthoritiesCertValues = null;
    private AttributeRevocationValues attributeRevocationValues = null;
    /**
     * Shared holder list passed to every timestamp getter in loadProperties, and appended to by
     * addTimestampHolder. rebuildEntries replaces it with a new list.
     */
    private List<TimeStampValidationData> timeStampValidationData = null;
    private List<SignatureTimeStamp> signatureTimeStamps = null;
    private List<SigAndRefsTimeStampBase> sigAndRefsTimeStamps = null;
    private List<RefsOnlyTimeStampBase> refsOnlyTimeStamps = null;
    private List<TimestampBaseElement> archiveTimeStamps = null;
    private List<CounterSignature> counterSignatures = null;
    private List<RenewedDigestsElement> renewedDigests = null;
    private SignaturePolicyStore signaturePolicyStore = null;
    /**
     * Type-to-entries index used by the coverage methods. Each list keeps insertion order and
     * holds no two equal entries, because addPropertyEntry checks contains first.
     */
    private final Map<XadesProperty, List<TypedObject>> propertyEntries = new HashMap<>();
    /**
     * Each of these coverage lists is parallel to the matching timestamp list: element i is the
     * CoverageInfo of timestamp i, built by toCoverageInfos or appended beside it.
     */
    private List<CoverageInfo> allDataObjectsTimeStampValidations = null;
    private List<CoverageInfo> individualDataObjectsTimeStampValidations = null;
    private List<CoverageInfo> signatureTimeStampValidations = null;
    private List<CoverageInfo> sigAndRefsValidations = null;
    private List<CoverageInfo> refsOnlyValidations = null;
    private List<CoverageInfo> archiveTimestampValidations = null;
    /**
     * Collects signature-side and reference-side validation contexts per timestamp scope, and
     * archive contexts per group index. The accessors and updateValidationResults read it back.
     */
    private ValidationDataCollector validationState = new ValidationDataCollector();
    /**
     * Never reassigned. updateValidationResults clears and refills this same instance, so a
     * reference obtained from getValidationResults sees each recomputation.
     */
    private RevocationCoverage validationResults = new RevocationCoverage();
    /**
     * Cleared and refilled by updateTimestampResults with the coverage each timestamp gives to
     * each property entry.
     */
    private DataCoverageReport timestampValidationResults = new DataCoverageReport();

    /**
     * The order matters. The manifest map needs the collected references, loadProperties needs
     * qualifyingProperties, and initValidation reads the lists loadProperties fills. Any
     * SimpleXAdESException from these steps aborts construction.
     */
    public SignatureContext(XMLSignature signature) throws SimpleXAdESException {
        this.signature = signature;
        // The reference list fixes the positions used in "Reference[i]" labels, both here and in
        // mapReferenceManifests.
        this.references = collectReferences(signature);
        this.referenceManifests = mapReferenceManifests(this.references, signature.getSignedInfo());
        // CertificateHolder pulls certificates and CRLs out of the signature through XadesUtils
        // and picks the signing certificate among them.
        this.certificateHolder = new CertificateHolder(signature);
        this.signatureValue = loadSignatureValue(signature);
        this.qualifyingProperties = XadesUtils.getQualifyingProperties(this.signature);
        // Fills every property field and the propertyEntries index. Validation below depends on
        // these lists.
        this.loadProperties();
        // Validation data and coverage are computed eagerly, so a malformed timestamp fails
        // construction.
        this.initValidation();
    }

    /**
     * Looks up the single ds:SignatureValue child in the XML-DSig namespace. An
     * XMLSecurityException from the lookup or the wrapper becomes a SimpleXAdESException with
     * SUB_XML_INVALID_ELEM naming "SignatureValue".
     */
    private static SignatureElements loadSignatureValue(XMLSignature signature) throws SimpleXAdESException {
        try {
            Element e = XadesObjectElement.getSingleChild(signature.getElement(), "http://www.w3.org/2000/09/xmldsig#", "SignatureValue");
            return new SignatureElements(e, signature.getBaseURI());
        } catch (XMLSecurityException ex) {
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, ex, new Object[]{"SignatureValue"});
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * SignedInfo extends Manifest in Apache Santuario, so the same collector serves both
     * SignedInfo and nested manifests.
     */
    private static List<Reference> collectReferences(XMLSignature signature) throws SimpleXAdESException {
        return collectReferenceList(signature.getSignedInfo());
    }

    /**
     * Reads items 0 to n-1 in order and stops at the first failure. That failure is reported as
     * "Reference[i]"; for example, a bad third item yields "Reference[2]" and no partial list is
     * returned.
     */
    private static List<Reference> collectReferenceList(Manifest manifest) throws SimpleXAdESException {
        List<Reference> references = new ArrayList<>();
        // The count of Reference children in this manifest, read once before the loop.
        int numberOfReferences = manifest.getSignedContentLength();
        int i = 0;

        while(i < numberOfReferences) {
            try {
                references.add(manifest.item(i));
                // i advances only after a successful add, so the index in the error message is the
                // one that failed.
                ++i;
            } catch (XMLSecurityException ex) {
                ErrorItem error = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_ILLEGAL_ELEM_FOR_OBJECT, ex, new Object[]{"Reference[" + i + "]", "Reference"});
                throw new SimpleXAdESException(error);
            }
        }

        // Runs only after every item was read, so a failing item stops the method before any
        // manifest resolution happens.
        XadesUtils.resolveManifestReferences(manifest);
        return references;
    }

    /**
     * Resolves each reference against the signature's SignedInfo, labelled by its list position,
     * e.g. "Reference[0]". Resolution errors propagate as SimpleXAdESException.
     */
    private static Map<Reference, Manifest> mapReferenceManifests(List<Reference> references, Manifest signatureManifest) throws SimpleXAdESException {
        Map<Reference, Manifest> map = new HashMap<>();

        for(int i = 0; i < references.size(); ++i) {
            Reference reference = references.get(i);
            Manifest manifest = XadesUtils.resolveManifestReference(reference, signatureManifest, "Reference[" + i + "]");
            // A null result means the reference does not point to a Manifest, and it gets no map
            // entry.
            if (manifest != null) {
                map.put(reference, manifest);
            }
        }

        return map;
    }

    /**
     * Signed-side lists are loaded before the unsigned ones that depend on timeStampValidationData. The
     * data-object timestamp getters also receive timeStampValidationData, so it must be set, possibly to
     * an empty list, before those calls. For each property the whole list is registered in
     * propertyEntries, but only the first element is kept in the single field.
     */
    private void loadProperties() throws SimpleXAdESException {
        // When SignedProperties is missing, both signed containers stay null, so every signed-side
        // field and list below stays null too.
        SignedProperties sp = this.qualifyingProperties.getSignedProperties();
        if (sp != null) {
            this.signedSignatureProperties = sp.getSignedSignatureProperties();
            this.signedDataObjectProperties = sp.getSignedDataObjectProperties();
        }

        // Likewise for UnsignedProperties: without it, no unsigned field is loaded and
        // timeStampValidationData falls back to an empty list.
        UnsignedProperties usp = this.qualifyingProperties.getUnsignedProperties();
        if (usp != null) {
            this.unsignedSignatureProperties = usp.getUnsignedSignatureProperties();
            this.unsignedDataObjectProperties = usp.getUnsignedDataObjectProperties();
        }

        // p is a raw List reused for each property, so each firstOrNull result is cast to the type
        // of the field it fills.
        List p;
        if (this.signedSignatureProperties != null) {
            p = this.signedSignatureProperties.getSigningTimes();
            // addPropertyEntries iterates its argument directly, so each getter used here must
            // return a list, possibly empty, rather than null.
            this.addPropertyEntries(p);
            // Keeps the first SigningTime only; getSignatureLevel and the public getters look at
            // this field, not the whole list.
            this.signingTime = (SigningTime)firstOrNull(p);
            p = this.signedSignatureProperties.getSigningCertificates();
            this.addPropertyEntries(p);
            this.signingCertificate = (SigningCertificate)firstOrNull(p);
            p = this.signedSignatureProperties.getSigningCertificatesV2();
            this.addPropertyEntries(p);
            this.signingCertificateV2 = (SigningCertificateV2)firstOrNull(p);
            p = this.signedSignatureProperties.getSignaturePolicies();
            this.addPropertyEntries(p);
            this.signaturePolicyIdentifier = (SignaturePolicyIdentifier)firstOrNull(p);
            p = this.signedSignatureProperties.getSignatureProductionPlaces();
            this.addPropertyEntries(p);
            this.signatureProductionPlace = (SignatureProductionPlace)firstOrNull(p);
            p = this.signedSignatureProperties.getSignatureProductionPlacesV2();
            this.addPropertyEntries(p);
            this.signatureProductionPlaceV2 = (SignatureProductionPlaceV2)firstOrNull(p);
            p = this.signedSignatureProperties.getSignerRoles();
            this.addPropertyEntries(p);
            this.signerRole = (SignerRole)firstOrNull(p);
            p = this.signedSignatureProperties.getSignerRolesV2();
            this.addPropertyEntries(p);
            this.signerRoleV2 = (SignerRoleV2)firstOrNull(p);
        }

        // timeStampValidationData is never null after this block, which addTimestampHolder and
        // rebuildEntries rely on.
        if (this.unsignedSignatureProperties != null) {
            // The unsigned container's holder list is adopted as the shared list, so holders added
            // later go into that same list object.
            this.timeStampValidationData = this.unsignedSignatureProperties.getTimeStampValidationData();
            this.addPropertyEntries(this.timeStampValidationData);
        } else {
            // A fresh empty list gives the data-object timestamp getters and addTimestampHolder a
            // non-null target when no unsigned container exists.
            this.timeStampValidationData = new ArrayList<>();
        }

        if (this.signedDataObjectProperties != null) {
            // Data object formats and commitment types are kept as whole lists, with no
            // single-element field.
            this.dataObjectFormats = this.signedDataObjectProperties.getDataObjectFormats();
            this.addPropertyEntries(this.dataObjectFormats);
            this.commitmentTypeIndications = this.signedDataObjectProperties.getCommitmentTypeIndications();
            this.addPropertyEntries(this.commitmentTypeIndications);
            // The data-object timestamp getters receive the shared holder list, which is why it
            // was settled just above.
            this.allDataObjectsTimeStamps = this.signedDataObjectProperties.getAllDataObjectsTimeStamps(this.timeStampValidationData);
            this.addPropertyEntries(this.allDataObjectsTimeStamps);
            this.individualDataObjectsTimeStamps = this.signedDataObjectProperties.getIndividualDataObjectsTimeStamps(this.timeStampValidationData);
            this.addPropertyEntries(this.individualDataObjectsTimeStamps);
        }

        // Runs after the signed data-object block, so unsigned timestamps share the same holder
        // list that the data-object timestamps were given.
        if (this.unsignedSignatureProperties != null) {
            p = this.unsignedSignatureProperties.getCompleteCertificateRefs();
            this.addPropertyEntries(p);
            this.completeCertificateRefs = (CompleteCertificateRefs)firstOrNull(p);
            p = this.unsignedSignatureProperties.getCompleteCertificateRefsV2();
            this.addPropertyEntries(p);
            this.completeCertificateRefsV2 = (CompleteCertificateRefsV2)firstOrNull(p);
            p = this.unsignedSignatureProperties.getCompleteRevocationRefs();
            this.addPropertyEntries(p);
            this.completeRevocationRefs = (CompleteRevocationRefs)firstOrNull(p);
            p = this.unsignedSignatureProperties.getCertificateValues();
            this.addPropertyEntries(p);
            this.certificateValues = (CertificateValues)firstOrNull(p);
            p = this.unsignedSignatureProperties.getRevocationValues();
            this.addPropertyEntries(p);
            this.revocationValues = (RevocationValuesElement)firstOrNull(p);
            // The four timestamp lists are kept whole. Their lengths set the lengths of the
            // coverage lists built in initTimestampValidations.
            this.signatureTimeStamps = this.unsignedSignatureProperties.getSignatureTimeStamps(this.timeStampValidationData);
            this.addPropertyEntries(this.signatureTimeStamps);
            this.sigAndRefsTimeStamps = this.unsignedSignatureProperties.getSigAndRefsTimeStamps(this.timeStampValidationData);
            this.addPropertyEntries(this.sigAndRefsTimeStamps);
            this.refsOnlyTimeStamps = this.unsignedSignatureProperties.getRefsOnlyTimeStamps(this.timeStampValidationData);
            this.addPropertyEntries(this.refsOnlyTimeStamps);
            this.archiveTimeStamps = this.unsignedSignatureProperties.getArchiveTimeStamps(this.timeStampValidationData);
            this.addPropertyEntries(this.archiveTimeStamps);
            p = this.unsignedSignatureProperties.getAttributeCertificateRefs();
            this.addPropertyEntries(p);
            this.attributeCertificateRefs = (AttributeCertificateRefs)firstOrNull(p);
            p = this.unsignedSignatureProperties.getAttributeCertificateRefsV2();
            this.addPropertyEntries(p);
            this.attributeCertificateRefsV2 = (AttributeCertificateRefsV2)firstOrNull(p);
            p = this.unsignedSignatureProperties.getAttributeRevocationRefs();
            this.addPropertyEntries(p);
            this.attributeRevocationRefs = (AttributeRevocationRefs)firstOrNull(p);
            p = this.unsignedSignatureProperties.getAttrAuthoritiesCertValues();
            this.addPropertyEntries(p);
            this.attrAuthoritiesCertValues = (AttrAuthoritiesCertValues)firstOrNull(p);
            p = this.unsignedSignatureProperties.getAttributeRevocationValues();
            this.addPropertyEntries(p);
            this.attributeRevocationValues = (AttributeRevocationValues)firstOrNull(p);
            // Counter signatures and renewed digests are kept only as lists; in the coverage logic
            // they count as scoped properties.
            this.counterSignatures = this.unsignedSignatureProperties.getCounterSignatures();
            this.addPropertyEntries(this.counterSignatures);
            this.renewedDigests = this.unsignedSignatureProperties.getRenewedDigests();
            this.addPropertyEntries(this.renewedDigests);
            this.signaturePolicyStore = this.unsignedSignatureProperties.getSignaturePolicyStore();
            // A single element rather than a list; addPropertyEntry skips it when null.
            this.addPropertyEntry(this.signaturePolicyStore);
        }

    }

    /**
     * Coverage lists are built first because the certificate steps, validateAllTimestamps and both
     * update methods read them. The certificate steps run before validateAllTimestamps, which sets
     * the order in which contexts reach the collector.
     */
    private void initValidation() throws SimpleXAdESException {
        this.initTimestampValidations();
        this.validateSigningCertificates();
        this.validateCompleteCertificates();
        this.validateAllTimestamps();
        this.updateValidationResults();
        this.updateTimestampResults();
    }

    /**
     * toCoverageInfos returns null for a null list, so each coverage list is null exactly when its
     * timestamp list is null, and has the same length otherwise.
     */
    private void initTimestampValidations() throws SimpleXAdESException {
        this.allDataObjectsTimeStampValidations = toCoverageInfos(this.allDataObjectsTimeStamps);
        this.individualDataObjectsTimeStampValidations = toCoverageInfos(this.individualDataObjectsTimeStamps);
        this.signatureTimeStampValidations = toCoverageInfos(this.signatureTimeStamps);
        this.sigAndRefsValidations = toCoverageInfos(this.sigAndRefsTimeStamps);
        this.refsOnlyValidations = toCoverageInfos(this.refsOnlyTimeStamps);
        this.archiveTimestampValidations = toCoverageInfos(this.archiveTimeStamps);
    }

    public XMLSignature getSignature() {
        return this.signature;
    }

    /**
     * Levels build on each other. Anything beyond EPES requires at least one entry in
     * signatureTimeStamps; without it the level stays BES or EPES whatever else is present.
     */
    public XadesLevel getSignatureLevel() {
        // Example trace: a policy identifier, one SignatureTimeStamp, CompleteCertificateRefsV2
        // and CompleteRevocationRefs, with no SigAndRefs or RefsOnly timestamps, gives EPES, then
        // T, then C, and stops at XADES_C.
        XadesLevel level = XadesLevel.XADES_BES;
        if (this.signaturePolicyIdentifier != null) {
            level = XadesLevel.XADES_EPES;
        }

        if (this.signatureTimeStamps != null && !this.signatureTimeStamps.isEmpty()) {
            level = XadesLevel.XADES_T;
            // Either certificate-refs variant is accepted, but revocation refs are required as
            // well.
            if ((this.completeCertificateRefs != null || this.completeCertificateRefsV2 != null) && this.completeRevocationRefs != null) {
                level = XadesLevel.XADES_C;
                // Because && binds tighter than ||, a non-empty SigAndRefs list or a non-empty
                // RefsOnly list is enough for X.
                if (this.sigAndRefsTimeStamps != null && !this.sigAndRefsTimeStamps.isEmpty() || this.refsOnlyTimeStamps != null && !this.refsOnlyTimeStamps.isEmpty()) {
                    level = XadesLevel.XADES_X;
                    // Only the first-element fields are tested, so one CertificateValues and one
                    // RevocationValues element are enough for X-L.
                    if (this.certificateValues != null && this.revocationValues != null) {
                        level = XadesLevel.XADES_X_L;
                        if (this.archiveTimeStamps != null && !this.archiveTimeStamps.isEmpty()) {
                            level = XadesLevel.XADES_A;
                        }
                    }
                }
            }

            // A non-empty archiveTimeStamps forces XAdES-A even when the intermediate C/X/X-L
            // conditions failed, as long as the T condition held.
            if (this.archiveTimeStamps != null && !this.archiveTimeStamps.isEmpty()) {
                level = XadesLevel.XADES_A;
            }
        }

        // Returns XADES_BES when neither a policy nor a signature timestamp is present.
        return level;
    }

    /**
     * Returns the collection gathered by CertificateHolder at construction; certificates passed
     * later to setValues do not appear here.
     */
    public Collection<X509Certificate> getCertificates() {
        return this.certificateHolder.getCertificates();
    }

    public QualifyingProperties getQualifyingProperties() {
        return this.qualifyingProperties;
    }

    public SignedSignatureProperties getSignedSignatureProperties() {
        return this.signedSignatureProperties;
    }

    public SignedDataObjectProperties getSignedDataObjectProperties() {
        return this.signedDataObjectProperties;
    }

    /**
     * Returns the UnsignedSignatureProperties container, or null when it is absent;
     * getOrCreateUnsignedProperties creates one on demand.
     */
    public UnsignedSignatureProperties getUnsignedProperties() {
        return this.unsignedSignatureProperties;
    }

    public SigningTime getSigningTimeElement() {
        return this.signingTime;
    }

    /**
     * Returns the first of the two alternative forms present, preferring signingCertificate. The
     * result is null when neither exists.
     */
    public ChildListProvider getSigningCertificateOrV2() {
        return this.signingCertificate != null ? this.signingCertificate : this.signingCertificateV2;
    }

    public SignaturePolicyIdentifier getSignaturePolicyIdentifier() {
        return this.signaturePolicyIdentifier;
    }

    /**
     * Prefers the first production-place variant and falls back to the V2 field. The result is
     * null when neither was loaded.
     */
    public AbstractPostalAddress getSignatureProductionPlaceOrV2() {
        return this.signatureProductionPlace != null ? this.signatureProductionPlace : this.signatureProductionPlaceV2;
    }

    /**
     * Same preference rule for signer roles: the first variant wins and the V2 field is the
     * fallback.
     */
    public AbstractSignedElement getSignerRoleOrV2() {
        return this.signerRole != null ? this.signerRole : this.signerRoleV2;
    }

    public List<CommitmentTypeIndicationElement> getCommitmentTypeIndications() {
        return this.commitmentTypeIndications;
    }

    public List<AllDataObjectsTimeStampElement> getAllDataObjectsTimeStamps() {
        return this.allDataObjectsTimeStamps;
    }

    public List<IndividualDataObjectsTimeStampElement> getIndividualDataObjectsTimeStamps() {
        return this.individualDataObjectsTimeStamps;
    }

    /**
     * Prefers the first variant over V2. This is the holder isSigningCertificate searches when
     * classifying certificates.
     */
    public ChildListHolder getCompleteCertificateRefsOrV2() {
        return this.completeCertificateRefs != null ? this.completeCertificateRefs : this.completeCertificateRefsV2;
    }

    /**
     * Returns only the first variant; a signature carrying only V2 refs gets null here.
     */
    public CompleteCertificateRefs getCompleteCertificateRefs() {
        return this.completeCertificateRefs;
    }

    public CompleteRevocationRefs getCompleteRevocationRefs() {
        // Equivalent to returning completeRevocationRefs directly, null included.
        return this.completeRevocationRefs != null ? this.completeRevocationRefs : null;
    }

    /**
     * Same preference rule as the complete refs, applied to the attribute certificate refs.
     */
    public ChildListHolder getAttributeCertificateRefsOrV2() {
        return this.attributeCertificateRefs != null ? this.attributeCertificateRefs : this.attributeCertificateRefsV2;
    }

    public AttributeCertificateRefs getAttributeCertificateRefs() {
        return this.attributeCertificateRefs;
    }

    public AttributeRevocationRefs getAttributeRevocationRefs() {
        return this.attributeRevocationRefs;
    }

    public CertificateValues getCertificateValues() {
        return this.certificateValues;
    }

    public RevocationValuesElement getRevocationValues() {
        return this.revocationValues;
    }

    public AttrAuthoritiesCertValues getAttributeAuthoritiesCertValues() {
        return this.attrAuthoritiesCertValues;
    }

    public AttributeRevocationValues getAttributeRevocationValues() {
        return this.attributeRevocationValues;
    }

    public List<SignatureTimeStamp> getSignatureTimeStamps() {
        return this.signatureTimeStamps;
    }

    public List<SigAndRefsTimeStampBase> getSigAndRefsTimeStamps() {
        return this.sigAndRefsTimeStamps;
    }

    public List<RefsOnlyTimeStampBase> getRefsOnlyTimeStamps() {
        return this.refsOnlyTimeStamps;
    }

    public List<TimestampBaseElement> getArchiveTimeStamps() {
        return this.archiveTimeStamps;
    }

    public List<CounterSignature> getCounterSignatures() {
        return this.counterSignatures;
    }

    /**
     * The certificate CertificateChains.getChainHead returned from the collected set at
     * construction.
     */
    public X509Certificate getSigningCertificate() {
        return this.certificateHolder.getSigningCertificate();
    }

    public SignatureElements getSignatureValue() {
        return this.signatureValue;
    }

    /**
     * Each of these coverage getters returns the live list parallel to its timestamp list, or null
     * when that list is null.
     */
    public List<CoverageInfo> getAllDataObjectsTimeStampValidations() {
        return this.allDataObjectsTimeStampValidations;
    }

    public List<CoverageInfo> getIndividualDataObjectsTimeStampValidations() {
        return this.individualDataObjectsTimeStampValidations;
    }

    public List<CoverageInfo> getSignatureTimeStampValidations() {
        return this.signatureTimeStampValidations;
    }

    public List<CoverageInfo> getSigAndRefsValidations() {
        return this.sigAndRefsValidations;
    }

    public List<CoverageInfo> getRefsOnlyValidations() {
        return this.refsOnlyValidations;
    }

    public List<CoverageInfo> getArchiveTimestampValidations() {
        return this.archiveTimestampValidations;
    }

    /**
     * Delegates to the collector's merged view; what merging combines is decided in
     * ValidationDataCollector.
     */
    public ValidationContext getValidationData() {
        return this.validationState.getMergedReferences();
    }

    /**
     * Delegates to the collector, which keeps every context it was given.
     */
    public Collection<ValidationContext> getValidationDataList() {
        return this.validationState.getAllReferences();
    }

    /**
     * Delegates to the collector's ordered view of the same contexts.
     */
    public Collection<ValidationContext> getValidationDataCollection() {
        return this.validationState.getOrderedReferences();
    }

    /**
     * The instance returned is refilled in place on every recomputation, not replaced.
     */
    public RevocationCoverage getValidationResults() {
        return this.validationResults;
    }

    /**
     * Creates the UnsignedProperties element under the qualifying properties when it is missing,
     * then obtains the signature container through fromParent. The result is cached in the field,
     * so later calls return the same container.
     */
    public UnsignedSignatureProperties getOrCreateUnsignedProperties() throws SimpleXAdESException {
        if (this.unsignedSignatureProperties == null) {
            UnsignedProperties up = this.qualifyingProperties.getUnsignedProperties();
            if (up == null) {
                // Only reached when the qualifying properties had no unsigned part at all.
                up = UnsignedProperties.create(this.qualifyingProperties);
            }

            // None of the unsigned lists are reloaded here; they keep whatever loadProperties
            // found.
            this.unsignedSignatureProperties = UnsignedSignatureProperties.fromParent(up);
        }

        return this.unsignedSignatureProperties;
    }

    /**
     * Appends the element and its coverage together, keeping the two lists index-aligned.
     * appendToList creates a list when the field was null. coverage must be non-null, since its
     * validation context is read at once. Both result objects are then recomputed.
     */
    public void addSignatureTimeStamp(SignatureTimeStamp elem, CoverageInfo coverage) {
        this.signatureTimeStamps = (List)appendToList(this.signatureTimeStamps, elem);
        this.addPropertyEntry(elem);
        this.signatureTimeStampValidations = (List)appendToList(this.signatureTimeStampValidations, coverage);
        // Registers the coverage's context with the collector before the results are rebuilt from
        // it.
        this.validationState.addSignatureFirst(coverage.getValidationContext());
        this.updateValidationResults();
        this.updateTimestampResults();
    }

    /**
     * Same sequence as addSignatureTimeStamp, but it feeds the SigAndRefs lists and the SigAndRefs
     * collector slot.
     */
    public void addSigAndRefsTimeStamp(SigAndRefsTimeStampBase elem, CoverageInfo coverage) {
        this.sigAndRefsTimeStamps = (List)appendToList(this.sigAndRefsTimeStamps, elem);
        this.addPropertyEntry(elem);
        this.sigAndRefsValidations = (List)appendToList(this.sigAndRefsValidations, coverage);
        this.validationState.addSigAndRefsFirst(coverage.getValidationContext());
        this.updateValidationResults();
        this.updateTimestampResults();
    }

    /**
     * Same sequence for RefsOnly timestamps and their collector slot.
     */
    public void addRefsOnlyTimeStamp(RefsOnlyTimeStampBase elem, CoverageInfo coverage) {
        this.refsOnlyTimeStamps = (List)appendToList(this.refsOnlyTimeStamps, elem);
        this.addPropertyEntry(elem);
        this.refsOnlyValidations = (List)appendToList(this.refsOnlyValidations, coverage);
        this.validationState.addRefsOnlyFirst(coverage.getValidationContext());
        this.updateValidationResults();
        this.updateTimestampResults();
    }

    /**
     * The new timestamp's position in archiveTimeStamps is its group index. Later
     * addTimestampValidation calls for it must pass that same index.
     */
    public void addArchiveTimeStamp(TimestampBaseElement elem, CoverageInfo coverage) {
        this.archiveTimeStamps = (List)appendToList(this.archiveTimeStamps, elem);
        this.addPropertyEntry(elem);
        this.archiveTimestampValidations = (List)appendToList(this.archiveTimestampValidations, coverage);
        // Archive groups also carry the element's scope, which tells Archive and ArchiveV2
        // timestamps apart.
        this.validationState.addArchiveGroup(elem.getScope(), coverage.getValidationContext());
        this.updateValidationResults();
        this.updateTimestampResults();
    }

    /**
     * Relies on timeStampValidationData being non-null after loadProperties. The holder is indexed
     * but not linked to any timestamp, so rebuildEntries will drop it unless a timestamp element
     * returns it.
     */
    public void addTimestampHolder(TimeStampValidationData tsp) {
        this.timeStampValidationData.add(tsp);
        this.addPropertyEntry(tsp);
    }

    /**
     * Null or empty coverage is ignored. Archive scopes are grouped by timestampIndex, so the
     * index must match that timestamp's position in archiveTimeStamps.
     */
    public void addTimestampValidation(ReferencingElement elem, int timestampIndex, TimeStampValidationData tsp, ValidationContext coverage) {
        // Results are not recomputed here; they change on the next add*, setValues or upgradeLevel
        // call.
        if (coverage != null && !coverage.isEmpty()) {
            // Example: the second archive timestamp reports with timestampIndex 1, so its coverage
            // joins archive group 1. Scopes not listed fall to default and are ignored.
            switch (elem.getScope()) {
                case Signature:
                    this.validationState.addSignatureSecond(coverage);
                    break;
                case SigAndRefs:
                    this.validationState.addSigAndRefsSecond(coverage);
                    break;
                case RefsOnly:
                    this.validationState.addRefsOnlySecond(coverage);
                    break;
                // Both archive scopes share the same index-based grouping.
                case Archive:
                case ArchiveV2:
                    this.validationState.addToArchiveGroup(timestampIndex, coverage);
                    break;
                case AllDataObjects:
                    this.validationState.addAllDataObjectSecond(coverage);
                    break;
                case IndividualDataObject:
                    this.validationState.addIndividualDataObjectSecond(coverage);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Replaces the two fields and indexes the new elements; the collector and results are not
     * touched. isSigningCertificate, isCrlForSignature and isOcspForSignature read these fields,
     * so call this before setValues if the new refs should decide classification.
     */
    public void setCompleteRefs(CompleteCertificateRefs completeCertificateRefs, CompleteRevocationRefs completeRevocationRefs) {
        this.completeCertificateRefs = completeCertificateRefs;
        this.addPropertyEntry(this.completeCertificateRefs);
        this.completeRevocationRefs = completeRevocationRefs;
        this.addPropertyEntry(this.completeRevocationRefs);
    }

    /**
     * Stores the value elements, then classifies the coverage's certificates, OCSP responses and
     * CRLs against the current complete refs through addValidationData. Only validationResults is
     * recomputed afterwards.
     */
    public void setValues(CertificateValues certificateValues, RevocationValuesElement revocationValues, ValidationContext coverage) {
        this.certificateValues = certificateValues;
        this.addPropertyEntry(this.certificateValues);
        this.revocationValues = revocationValues;
        this.addPropertyEntry(this.revocationValues);
        // A null iterator means no data of that kind; addValidationData then adds empty sets.
        Iterator<X509Certificate> certificates = null;
        CertificateSource source = coverage.getCertificateSource();
        if (source != null && !source.isEmpty()) {
            certificates = source.certificateIterator();
        }

        Iterator<OcspResponseData> ocspResponses = null;
        Iterator<CrlData> crls = null;
        RevocationSource validationData = coverage.getValidationData();
        // Both revocation iterators come from the same source and stay null together when it is
        // missing or empty.
        if (validationData != null && !validationData.isEmpty()) {
            ocspResponses = validationData.allOcspResponseIterator();
            crls = validationData.allCrlIterator();
        }

        this.addValidationData(false, certificates, ocspResponses, crls);
        this.updateValidationResults();
    }

    /**
     * Removes every property that belongs above targetLevel from the unsigned container, the
     * fields and the index, working downward from archive timestamps to signature timestamps. With
     * nothing removed the level stays as it was; nothing is added.
     */
    public void upgradeLevel(XadesLevel targetLevel) throws SimpleXAdESException {
        // With no unsigned container nothing is removed and nothing is recomputed.
        if (this.unsignedSignatureProperties != null) {
            // The archive list and its coverage list are nulled together, which keeps the index
            // alignment updateTimestampResults relies on.
            if (targetLevel.isAtMost(XadesLevel.XADES_X_L) && this.archiveTimeStamps != null) {
                for (TimestampBaseElement elem : this.archiveTimeStamps) {
                    elem.removeFrom(this.unsignedSignatureProperties);
                    this.removePropertyEntry(elem);
                }

                this.archiveTimeStamps = null;
                this.archiveTimestampValidations = null;
            }

            // Only the first element of each value kind is held in a field, so only that element
            // is removed here.
            if (targetLevel.isAtMost(XadesLevel.XADES_X)) {
                if (this.revocationValues != null) {
                    this.revocationValues.removeFrom(this.unsignedSignatureProperties);
                    this.removePropertyEntry(this.revocationValues);
                    this.revocationValues = null;
                }

                if (this.certificateValues != null) {
                    this.certificateValues.removeFrom(this.unsignedSignatureProperties);
                    this.removePropertyEntry(this.certificateValues);
                    this.certificateValues = null;
                }

                if (this.attributeRevocationValues != null) {
                    this.attributeRevocationValues.removeFrom(this.unsignedSignatureProperties);
                    this.removePropertyEntry(this.attributeRevocationValues);
                    this.attributeRevocationValues = null;
                }

                if (this.attrAuthoritiesCertValues != null) {
                    this.attrAuthoritiesCertValues.removeFrom(this.unsignedSignatureProperties);
                    this.removePropertyEntry(this.attrAuthoritiesCertValues);
                    this.attrAuthoritiesCertValues = null;
                }
            }

            // Both X-level timestamp lists are dropped together with their coverage lists.
            if (targetLevel.isAtMost(XadesLevel.XADES_C)) {
                if (this.sigAndRefsTimeStamps != null) {
                    for (SigAndRefsTimeStampBase elem : this.sigAndRefsTimeStamps) {
                        elem.removeFrom(this.unsignedSignatureProperties);
                        this.removePropertyEntry(elem);
                    }

                    this.sigAndRefsTimeStamps = null;
                    this.sigAndRefsValidations = null;
                }

                if (this.refsOnlyTimeStamps != null) {
                    for (RefsOnlyTimeStampBase elem : this.refsOnlyTimeStamps) {
                        elem.removeFrom(this.unsignedSignatureProperties);
                        this.removePropertyEntry(elem);
                    }

                    this.refsOnlyTimeStamps = null;
                    this.refsOnlyValidations = null;
                }
            }

            // Both certificate-refs variants and the attribute refs are removed, so
            // getCompleteCertificateRefsOrV2 returns null afterwards.
            if (targetLevel.isAtMost(XadesLevel.XADES_T)) {
                if (this.completeRevocationRefs != null) {
                    this.completeRevocationRefs.removeFrom(this.unsignedSignatureProperties);
                    this.removePropertyEntry(this.completeRevocationRefs);
                    this.completeRevocationRefs = null;
                }

                if (this.completeCertificateRefs != null) {
                    this.completeCertificateRefs.removeFrom(this.unsignedSignatureProperties);
                    this.removePropertyEntry(this.completeCertificateRefs);
                    this.completeCertificateRefs = null;
                }

                if (this.completeCertificateRefsV2 != null) {
                    this.completeCertificateRefsV2.removeFrom(this.unsignedSignatureProperties);
                    this.removePropertyEntry(this.completeCertificateRefsV2);
                    this.completeCertificateRefsV2 = null;
                }

                if (this.attributeRevocationRefs != null) {
                    this.attributeRevocationRefs.removeFrom(this.unsignedSignatureProperties);
                    this.removePropertyEntry(this.attributeRevocationRefs);
                    this.attributeRevocationRefs = null;
                }

                if (this.attributeCertificateRefs != null) {
                    this.attributeCertificateRefs.removeFrom(this.unsignedSignatureProperties);
                    this.removePropertyEntry(this.attributeCertificateRefs);
                    this.attributeCertificateRefs = null;
                }

                if (this.attributeCertificateRefsV2 != null) {
                    this.attributeCertificateRefsV2.removeFrom(this.unsignedSignatureProperties);
                    this.removePropertyEntry(this.attributeCertificateRefsV2);
                    this.attributeCertificateRefsV2 = null;
                }
            }

            // Signature timestamps go last. This branch applies only when the target is at most
            // EPES.
            if (targetLevel.isAtMost(XadesLevel.XADES_EPES) && this.signatureTimeStamps != null) {
                for (SignatureTimeStamp elem : this.signatureTimeStamps) {
                    elem.removeFrom(this.unsignedSignatureProperties);
                    this.removePropertyEntry(elem);
                }

                this.signatureTimeStamps = null;
                this.signatureTimeStampValidations = null;
            }

            // Must run after the removals, because it rebuilds timeStampValidationData only from the
            // remaining timestamp lists.
            this.rebuildEntries();
            // The collector drops its contexts according to targetLevel before the results are
            // rebuilt from it.
            this.validationState.resetForProfile(targetLevel);
            this.updateValidationResults();
            this.updateTimestampResults();
        }
    }

    /**
     * Unindexes the current holders and rebuilds the list only from the holders that the remaining
     * timestamp elements return. A holder added through addTimestampHolder that no remaining
     * timestamp returns is dropped.
     */
    private void rebuildEntries() {
        for (TypedObject entry : this.timeStampValidationData) {
            this.removePropertyEntry(entry);
        }

        this.timeStampValidationData = new ArrayList<>();

        // Gathered in the same order the lists were loaded: data-object timestamps first, archive
        // timestamps last.
        collectTimestampHolders(this.timeStampValidationData, this.allDataObjectsTimeStamps);
        collectTimestampHolders(this.timeStampValidationData, this.individualDataObjectsTimeStamps);
        collectTimestampHolders(this.timeStampValidationData, this.signatureTimeStamps);
        collectTimestampHolders(this.timeStampValidationData, this.sigAndRefsTimeStamps);
        collectTimestampHolders(this.timeStampValidationData, this.refsOnlyTimeStamps);
        collectTimestampHolders(this.timeStampValidationData, this.archiveTimeStamps);
        this.addPropertyEntries(this.timeStampValidationData);
    }

    /**
     * A null list contributes nothing, and timestamps without a holder are skipped.
     */
    private static void collectTimestampHolders(Collection<TimeStampValidationData> result, List<? extends ReferencingElement> elements) {
        if (elements != null) {

            for (ReferencingElement elem : elements) {
                TimeStampValidationData validationData = elem.getTimeStampValidationData();
                if (validationData != null) {
                    result.add(validationData);
                }
            }

        }
    }

    /**
     * Builds one CoverageInfo per element, in order. The first failure wraps its ErrorItem as
     * SUB_SIGNATURE_INVALID_TIMESTAMP with a target such as the scope's qualified name plus "[2]"
     * for the third element, and the whole construction fails.
     */
    private static List<CoverageInfo> toCoverageInfos(List<? extends ReferencingElement> elements) throws SimpleXAdESException {
        if (elements != null) {
            List<CoverageInfo> coverages = new ArrayList<>();
            int count = elements.size();

            for(int i = 0; i < count; ++i) {
                ReferencingElement elem = elements.get(i);

                try {
                    coverages.add(elem.getCoverage());
                } catch (SimpleXAdESException ex) {
                    ErrorItem sub = ex.getError();
                    // Records the caught exception's stack trace on the nested item before it is
                    // wrapped as the cause.
                    sub.captureStackTrace(ex);
                    String target = elem.getScope().getQualifiedName() + "[" + i + "]";
                    ErrorItem cause = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_INVALID_TIMESTAMP, sub, new Object[]{target});
                    throw new SimpleXAdESException(cause);
                }
            }

            return coverages;
        } else {
            return null;
        }
    }

    /**
     * Feeds the certificates and CRLs carried with the signature into the timestamp-side collector
     * slots; no OCSP responses come from this source.
     */
    private void validateSigningCertificates() throws SimpleXAdESException {
        this.addValidationData(true, this.certificateHolder.getCertificates().iterator(), null, this.certificateHolder.getCrls().iterator());
    }

    /**
     * Uses only the first CertificateValues and RevocationValues elements. A missing element or a
     * missing OCSP or CRL part leaves its iterator null, which yields empty sets.
     */
    private void validateCompleteCertificates() throws SimpleXAdESException {
        Iterator<X509Certificate> certificateIterator = null;
        if (this.certificateValues != null) {
            Collection<X509Certificate> certificateList = this.certificateValues.getCertificates();
            certificateIterator = certificateList.iterator();
        }

        Iterator<OcspResponseData> ocspIterator = null;
        Iterator<CrlData> crlIterator = null;
        if (this.revocationValues != null) {
            OcspValuesElement ocspValues = this.revocationValues.getOcspValues();
            if (ocspValues != null) {
                Collection<OcspResponseData> ocspList = ocspValues.getOcspResponses();
                ocspIterator = ocspList.iterator();
            }

            CrlValues crlVals = this.revocationValues.getCrlValues();
            if (crlVals != null) {
                Collection<CrlData> crlList = crlVals.getCrls();
                crlIterator = crlList.iterator();
            }
        }

        this.addValidationData(false, certificateIterator, ocspIterator, crlIterator);
    }

    /**
     * Splits each input kind into a signature group, made of items matched by the complete refs,
     * and a reference group of everything else. It always adds two contexts, even when empty.
     * HashSet removes equal duplicates. Example: three certificates with one digest match give one
     * signature certificate and two reference certificates.
     */
    private void addValidationData(boolean forTimestamps, Iterator<X509Certificate> certificateIterator, Iterator<OcspResponseData> ocspIterator, Iterator<CrlData> crlIterator) {
        Collection<X509Certificate> signatureCertificates = new HashSet<>();
        Collection<X509Certificate> referenceCertificates = new HashSet<>();
        if (certificateIterator != null) {
            while(certificateIterator.hasNext()) {
                X509Certificate certificate = certificateIterator.next();
                // The match is decided by digest entries in the complete certificate refs, not by
                // comparing against the signing certificate field.
                if (this.isSigningCertificate(certificate)) {
                    signatureCertificates.add(certificate);
                } else {
                    referenceCertificates.add(certificate);
                }
            }
        }

        Collection<OcspResponseData> signatureOcspValues = new HashSet<>();
        Collection<OcspResponseData> referenceOcspValues = new HashSet<>();
        if (ocspIterator != null) {
            while(ocspIterator.hasNext()) {
                OcspResponseData ocsp = ocspIterator.next();
                if (this.isOcspForSignature(ocsp)) {
                    signatureOcspValues.add(ocsp);
                } else {
                    referenceOcspValues.add(ocsp);
                }
            }
        }

        Collection<CrlData> signatureCrlValues = new HashSet<>();
        Collection<CrlData> referenceCrlValues = new HashSet<>();
        if (crlIterator != null) {
            while(crlIterator.hasNext()) {
                CrlData crl = crlIterator.next();
                if (this.isCrlForSignature(crl)) {
                    signatureCrlValues.add(crl);
                } else {
                    referenceCrlValues.add(crl);
                }
            }
        }

        // The flag only chooses the collector slots: timestamp slots at construction, value slots
        // from validateCompleteCertificates and setValues.
        if (forTimestamps) {
            this.validationState.addSigTimestamp(new ImmutableValidationContext(new CollectedCertificateSource(signatureCertificates), new ValidationDataSet(signatureOcspValues, signatureCrlValues)));
            this.validationState.addRefTimestamp(new ImmutableValidationContext(new CollectedCertificateSource(referenceCertificates), new ValidationDataSet(referenceOcspValues, referenceCrlValues)));
        } else {
            this.validationState.addCertValue(new ImmutableValidationContext(new CollectedCertificateSource(signatureCertificates), new ValidationDataSet(signatureOcspValues, signatureCrlValues)));
            this.validationState.addRevocationValue(new ImmutableValidationContext(new CollectedCertificateSource(referenceCertificates), new ValidationDataSet(referenceOcspValues, referenceCrlValues)));
        }

    }

    /**
     * Returns true when any digest entry in the first CompleteCertificateRefs (or its V2)
     * property matches the certificate. Per-entry and list-level parse errors are swallowed, so a
     * malformed reference makes the certificate count as non-signing instead of failing.
     */
    private boolean isSigningCertificate(X509Certificate certificate) {
        // Uses the V1 refs when present, otherwise V2; with neither, every certificate falls into
        // the reference group.
        ChildListHolder certRefs = this.getCompleteCertificateRefsOrV2();
        if (certRefs != null) {
            try {
                Iterator<CertificateDigestBase> elementIterator = certRefs.getChildren().iterator();

                while(elementIterator.hasNext()) {
                    CertificateDigestBase elem = elementIterator.next();

                    try {
                        if (elem.matchesCertificate(certificate)) {
                            return true;
                        }
                    } catch (SimpleXAdESException ignore) {
                    }
                }
            } catch (SimpleXAdESException ignore) {
            }

        }
        // Reached with no match, with no refs, or when listing the children failed.
        return false;
    }

    /**
     * Matches against the CRL refs of the first CompleteRevocationRefs element. Any parse error
     * yields false, which puts the item in the reference group.
     */
    private boolean isCrlForSignature(CrlData crl) {
        // Without CompleteRevocationRefs every CRL falls into the reference group.
        if (this.completeRevocationRefs != null) {
            try {
                CrlRefs refs = this.completeRevocationRefs.getCrlRefs();
                if (refs != null) {
                    // Stops at the first matching CrlRef; a ref that throws while matching is
                    // skipped, and the next one is tried.
                    Iterator<CrlRef> elementIterator = refs.getCrlRefList().iterator();

                    while(elementIterator.hasNext()) {
                        CrlRef ref = elementIterator.next();

                        try {
                            if (ref.matches(crl)) {
                                return true;
                            }
                        } catch (SimpleXAdESException ignore) {
                        }
                    }
                }
            } catch (SimpleXAdESException ex) {
            }

        }
        return false;
    }

    /**
     * Mirrors isCrlForSignature with the OCSP refs, but the outer catch takes any Exception, so
     * runtime failures while reading the refs also yield false.
     */
    private boolean isOcspForSignature(OcspResponseData ocspResponse) {
        if (this.completeRevocationRefs != null) {
            try {
                OcspRefsElement refs = this.completeRevocationRefs.getOcspRefs();
                if (refs != null) {
                    Iterator<OcspRefElement> elementIterator = refs.getOcspRefs().iterator();

                    while(elementIterator.hasNext()) {
                        OcspRefElement ref = elementIterator.next();

                        try {
                            // A ref that throws during verification is skipped, and the next one
                            // is tried.
                            if (ref.verify(ocspResponse)) {
                                return true;
                            }
                        } catch (SimpleXAdESException ignore) {
                        }
                    }
                }
            } catch (Exception ex) {
            }

        }
        return false;
    }

    /**
     * For each non-archive scope, merges the non-empty coverage contexts and, separately, the
     * non-empty holder contexts, and passes both to the collector. Archive timestamps are instead
     * added one pair per element so their group indices stay positional.
     */
    private void validateAllTimestamps() throws SimpleXAdESException {
        // merge receives a possibly empty collection when the list is null or has no non-empty
        // contexts.
        this.validationState.addAllDataObjects(ImmutableValidationContext.merge(collectCoverageContexts(this.allDataObjectsTimeStampValidations)), ImmutableValidationContext.merge(collectElementContexts(this.allDataObjectsTimeStamps)));
        this.validationState.addIndividualDataObjects(ImmutableValidationContext.merge(collectCoverageContexts(this.individualDataObjectsTimeStampValidations)), ImmutableValidationContext.merge(collectElementContexts(this.individualDataObjectsTimeStamps)));
        this.validationState.addSignatureRefs(ImmutableValidationContext.merge(collectCoverageContexts(this.signatureTimeStampValidations)), ImmutableValidationContext.merge(collectElementContexts(this.signatureTimeStamps)));
        this.validationState.addSigAndRefs(ImmutableValidationContext.merge(collectCoverageContexts(this.sigAndRefsValidations)), ImmutableValidationContext.merge(collectElementContexts(this.sigAndRefsTimeStamps)));
        this.validationState.addRefsOnly(ImmutableValidationContext.merge(collectCoverageContexts(this.refsOnlyValidations)), ImmutableValidationContext.merge(collectElementContexts(this.refsOnlyTimeStamps)));
        if (this.archiveTimeStamps != null) {

            // archiveTimestampValidations was built from archiveTimeStamps in
            // initTimestampValidations, so the two lists have equal length and get(i) pairs each
            // timestamp with its own coverage.
            for(int i = 0; i < this.archiveTimeStamps.size(); ++i) {
                ReferencingElement elem = this.archiveTimeStamps.get(i);
                // Safe because archiveTimestampValidations was built from archiveTimeStamps in
                // initTimestampValidations.
                CoverageInfo coverage = this.archiveTimestampValidations.get(i);
                TimeStampValidationData ref = elem.getTimeStampValidationData();
                ValidationContext referenced;
                if (ref != null) {
                    referenced = ref.getValidationData();
                } else {
                    // An empty placeholder keeps one pair per archive timestamp when it has no
                    // holder, so group i still matches timestamp i.
                    referenced = ImmutableValidationContext.empty();
                }

                // Scope is passed with each pair so Archive and ArchiveV2 groups are told apart.
                this.validationState.addArchiveGroupPair(elem.getScope(), coverage.getValidationContext(), referenced);
            }
        }

    }

    /**
     * Null-safe; skips null and empty contexts, so the result may be empty but never null.
     */
    private static Collection<ValidationContext> collectCoverageContexts(List<CoverageInfo> coverages) {
        Collection<ValidationContext> results = new ArrayList<>();
        if (coverages != null) {

            for (CoverageInfo coverage : coverages) {
                ValidationContext validationContext = coverage.getValidationContext();
                if (validationContext != null && !validationContext.isEmpty()) {
                    results.add(validationContext);
                }
            }

        }
        return results;
    }

    /**
     * Reads each element's holder; elements without one, or with a null or empty context, add
     * nothing.
     */
    private static Collection<ValidationContext> collectElementContexts(List<? extends ReferencingElement> elements) throws SimpleXAdESException {
        Collection<ValidationContext> results = new ArrayList<>();
        if (elements != null) {

            for (ReferencingElement elem : elements) {
                TimeStampValidationData ref = elem.getTimeStampValidationData();
                if (ref != null) {
                    ValidationContext validationContext = ref.getValidationData();
                    if (validationContext != null && !validationContext.isEmpty()) {
                        results.add(validationContext);
                    }
                }
            }

        }
        return results;
    }

    /**
     * Rebuilds from scratch on every call. For signature, SigAndRefs and RefsOnly timestamps only
     * the first coverage in each list is recorded. Archive timestamps record one entry per index.
     */
    private void updateValidationResults() {
        this.validationResults.clear();
        if (this.signatureTimeStampValidations != null && !this.signatureTimeStampValidations.isEmpty()) {
            // The data-object results from the collector are recorded against the first signature
            // timestamp's coverage.
            this.validationResults.recordAll(this.validationState.getDataObjectResults(), this.signatureTimeStampValidations.get(0));
        }

        if (this.sigAndRefsValidations != null && !this.sigAndRefsValidations.isEmpty()) {
            this.validationResults.recordAll(this.validationState.getSignatureResults(), this.sigAndRefsValidations.get(0));
        }

        if (this.refsOnlyValidations != null && !this.refsOnlyValidations.isEmpty()) {
            this.validationResults.recordAll(this.validationState.getTimestampResults(), this.refsOnlyValidations.get(0));
        }

        if (this.archiveTimestampValidations != null && !this.archiveTimestampValidations.isEmpty()) {

            // Example with two archive timestamps: recordAll(getResultsUpTo(0), coverage 0), then
            // recordAll(getResultsUpTo(1), coverage 1), so each archive is paired with the
            // collector results up to its own index.
            for(int i = 0; i < this.archiveTimestampValidations.size(); ++i) {
                this.validationResults.recordAll(this.validationState.getResultsUpTo(i), this.archiveTimestampValidations.get(i));
            }
        }

    }

    /**
     * Clears and reapplies every coverage in a fixed order: signature, SigAndRefs, RefsOnly, then
     * archive. Each kind covers a wider or different set of property types.
     */
    private void updateTimestampResults() {
        this.timestampValidationResults.clear();
        if (this.signatureTimeStampValidations != null) {
            for (CoverageInfo coverage : this.signatureTimeStampValidations) {
                this.applySigningCoverage(coverage);
            }

        }

        if (this.sigAndRefsValidations != null) {
            for (CoverageInfo coverage : this.sigAndRefsValidations) {
                this.applySignatureCoverage(coverage);
            }

        }

        if (this.refsOnlyValidations != null) {
            for (CoverageInfo coverage : this.refsOnlyValidations) {
                this.applyCertificateCoverage(coverage);
            }

        }

        if (this.archiveTimestampValidations != null) {

            // archiveTimeStamps.get(i) assumes archiveTimeStamps has at least as many items as
            // archiveTimestampValidations. initTimestampValidations, addArchiveTimeStamp and
            // upgradeLevel keep the two lists the same length and null them together.
            for(int i = 0; i < this.archiveTimestampValidations.size(); ++i) {
                // Passes the position so applyArchiveCoverage can also cover the archive
                // timestamps that come before this one.
                this.applyArchiveCoverage(this.archiveTimestampValidations.get(i), this.archiveTimeStamps.get(i), i);
            }

        }
    }

    /**
     * Adds the coverage to every indexed entry whose type is a signed property; unsigned entries
     * are left as they are.
     */
    private void applySigningCoverage(CoverageInfo coverage) {

        for (Map.Entry<XadesProperty, List<TypedObject>> entry : this.propertyEntries.entrySet()) {
            if (isSigningProperty(entry.getKey())) {
                this.timestampValidationResults.addAllCoverage(entry.getValue(), coverage);
            }
        }

    }

    /**
     * Groups by type.getType(), covering the signed signature properties and signed data-object
     * properties; every other type returns false.
     */
    private static boolean isSigningProperty(XadesProperty type) {
        switch(type.getType()) {
            case SigningTime:
            case SigningCertificate:
            case SignaturePolicyIdentifier:
            case SignatureProductionPlace:
            case SignerRole:
            case DataObjectFormat:
            case CommitmentTypeIndication:
            case AllDataObjectsTimeStamp:
            case IndividualDataObjectsTimeStamp:
                return true;
            default:
                return false;
        }
    }

    /**
     * A SigAndRefs timestamp covers everything a signature timestamp does, plus the signature
     * timestamps themselves and the refs and values properties.
     */
    private void applySignatureCoverage(CoverageInfo coverage) {
        this.applySigningCoverage(coverage);

        for (Map.Entry<XadesProperty, List<TypedObject>> entry : this.propertyEntries.entrySet()) {
            if (isSignatureTimestampRelated(entry.getKey())) {
                this.timestampValidationResults.addAllCoverage(entry.getValue(), coverage);
            }
        }

    }

    /**
     * Includes SignatureTimeStamp in addition to the refs and values types, unlike
     * isCertificateValueProperty.
     */
    private static boolean isSignatureTimestampRelated(XadesProperty type) {
        switch(type.getType()) {
            case SignatureTimeStamp:
            case CompleteCertificateRefs:
            case CompleteRevocationRefs:
            case AttributeCertificateRefs:
            case AttributeRevocationRefs:
            case CertificateValues:
            case RevocationValues:
            case AttrAuthoritiesCertValues:
            case AttributeRevocationValues:
                return true;
            default:
                return false;
        }
    }

    /**
     * A RefsOnly timestamp covers only refs and values entries, with no signed properties and no
     * timestamps.
     */
    private void applyCertificateCoverage(CoverageInfo coverage) {

        for (Map.Entry<XadesProperty, List<TypedObject>> entry : this.propertyEntries.entrySet()) {
            if (isCertificateValueProperty(entry.getKey())) {
                this.timestampValidationResults.addAllCoverage(entry.getValue(), coverage);
            }
        }

    }

    /**
     * The same refs and values types as isSignatureTimestampRelated, without SignatureTimeStamp.
     */
    private static boolean isCertificateValueProperty(XadesProperty type) {
        switch(type.getType()) {
            case CompleteCertificateRefs:
            case CompleteRevocationRefs:
            case AttributeCertificateRefs:
            case AttributeRevocationRefs:
            case CertificateValues:
            case RevocationValues:
            case AttrAuthoritiesCertValues:
            case AttributeRevocationValues:
                return true;
            default:
                return false;
        }
    }

    /**
     * Archive coverage reaches signed properties, every extended entry, scoped entries that
     * precede this timestamp in the document, and all earlier archive timestamps. Types in none of
     * the three categories, including the archive type itself, are covered only through that final
     * loop.
     */
    private void applyArchiveCoverage(CoverageInfo coverage, TimestampBaseElement entry, int index) {
        // The DOM element of this archive timestamp is the reference point for the document-order
        // test on scoped entries.
        Element element = entry.getElement();
        this.applySigningCoverage(coverage);

        for (Map.Entry<XadesProperty, List<TypedObject>> property : this.propertyEntries.entrySet()) {
            // Signed or extended types take the else branch and get the coverage on all entries.
            // Others get it only if scoped, and then per entry by position.
            if (!isSigningProperty(property.getKey()) && !this.isExtendedProperty(property.getKey())) {
                if (this.isScopedProperty(property.getKey())) {

                    for (TypedObject value : property.getValue()) {
                        // Example: a CounterSignature placed before this archive timestamp is
                        // covered, while one appended after it is not.
                        if (isPrecedingNode(value.getElement(), element)) {
                            this.timestampValidationResults.addCoverage(value, coverage);
                        }
                    }

                }
            } else {
                this.timestampValidationResults.addAllCoverage(property.getValue(), coverage);
            }
        }

        // Relies on archiveTimeStamps and archiveTimestampValidations being index-aligned, so index i
        // names the same timestamp in both lists.
        if (this.archiveTimeStamps != null) {
            // Example: for index 2, archive timestamps 0 and 1 receive this coverage, and
            // timestamp 2 does not cover itself.
            for (int i = 0; i < index; ++i) {
                this.timestampValidationResults.addCoverage(this.archiveTimeStamps.get(i), coverage);
            }

        }
    }

    /**
     * The default label comes first, which Java allows; only the listed types return true.
     */
    private boolean isExtendedProperty(XadesProperty type) {
        switch(type.getType()) {
            default:
                return false;
            case SignatureTimeStamp:
            case CompleteCertificateRefs:
            case CompleteRevocationRefs:
            case AttributeCertificateRefs:
            case CertificateValues:
            case RevocationValues:
            case AttrAuthoritiesCertValues:
            case AttributeRevocationValues:
            case SigAndRefsTimeStamp:
            case RefsOnlyTimeStamp:
                return true;
        }
    }

    /**
     * Entries of these types are covered by an archive timestamp one by one, depending on whether
     * they precede it in the document.
     */
    private boolean isScopedProperty(XadesProperty type) {
        switch(type.getType()) {
            case TimeStampValidationData:
            case RenewedDigests:
            case SignaturePolicyStore:
            case CounterSignature:
                return true;
            default:
                return false;
        }
    }

    /**
     * Tests whether entry comes before timestampElement in document order. compareDocumentPosition
     * returns a bitmask, so the PRECEDING bit is masked out rather than compared for equality; a
     * node that also contains or is contained by the other still sets it. For example, a result of
     * 10 (PRECEDING 2 plus CONTAINS 8) still counts as preceding.
     */
    private static boolean isPrecedingNode(Node entry, Node timestampElement) {
        // Called on timestampElement with entry as the argument, so the PRECEDING bit describes
        // where entry sits relative to the timestamp.
        int position = timestampElement.compareDocumentPosition(entry);
        return (position & Node.DOCUMENT_POSITION_PRECEDING) != 0;
    }

    /**
     * Requires a non-null collection; null elements inside are skipped by addPropertyEntry.
     */
    private void addPropertyEntries(Collection<? extends TypedObject> entries) {
        for (TypedObject entry : entries) {
            this.addPropertyEntry(entry);
        }
    }

    /**
     * Groups entries by their XadesProperty, creating the list on first use. The contains check
     * relies on equals, so adding the same element twice leaves one entry.
     */
    private void addPropertyEntry(TypedObject entry) {
        if (entry != null) {
            XadesProperty type = entry.getPropertyType();
            List<TypedObject> values = this.propertyEntries.get(type);
            if (values == null) {
                values = new ArrayList<>();
                this.propertyEntries.put(type, values);
            }

            if (!values.contains(entry)) {
                ((List)values).add(entry);
            }

        }
    }

    /**
     * Requires a non-null entry because its type is read first. Returns false when no list exists
     * for that type or the entry is absent; otherwise List.remove drops the first equal element.
     */
    private boolean removePropertyEntry(TypedObject entry) {
        XadesProperty type = entry.getPropertyType();
        List<TypedObject> values = this.propertyEntries.get(type);
        return values != null ? values.remove(entry) : false;
    }

    /**
     * Returns a read-only view of the live list, so later additions show through. An unknown type
     * gives an immutable empty list.
     */
    public List<TypedObject> getPropertyEntries(XadesProperty type) {
        List<TypedObject> values = this.propertyEntries.get(type);
        return values != null ? Collections.unmodifiableList(values) : Collections.emptyList();
    }

    /**
     * Appends in place when the list exists, so a list obtained from an element getter is itself
     * extended. Callers must store the return value, which is a new list when the input was null.
     */
    private static <T> List<T> appendToList(List<T> list, T value) {
        if (list == null) {
            list = new ArrayList<>();
        }

        ((List)list).add(value);
        return list;
    }

    /**
     * Returns element 0, or null for a null or empty list.
     */
    private static <E> E firstOrNull(List<E> list) {
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * Snapshot of the signature's certificate material taken once by the constructor. All three
     * fields are final and are read through getters only.
     */
    public static class CertificateHolder {
        private final X509Certificate signingCertificate;
        private final Collection<X509Certificate> certificates;
        private final Collection<CrlData> crls;

        CertificateHolder(XMLSignature signature) throws SimpleXAdESException {
            // Collection and CRL extraction are delegated to XadesUtils; failures there propagate
            // as SimpleXAdESException.
            this.certificates = XadesUtils.collectCertificates(signature);
            // The signing certificate is whatever CertificateChains.getChainHead returns for the
            // collected certificates.
            this.signingCertificate = CertificateChains.getChainHead(this.certificates);
            // These CRLs are what validateSigningCertificates classifies into the timestamp-side
            // collector slots.
            this.crls = XadesUtils.collectCrls(signature);
        }

        public X509Certificate getSigningCertificate() {
            return this.signingCertificate;
        }

        public Collection<X509Certificate> getCertificates() {
            return this.certificates;
        }

        public Collection<CrlData> getCrls() {
            return this.crls;
        }
    }
}
