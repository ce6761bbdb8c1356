/*
 * Collects, for one XAdES signature, a set of reference items naming each algorithm it uses: the
 * signature and canonicalization methods, the digests and transforms of the signed references, and
 * the certificate and revocation reference digests in the signed and unsigned properties. It also
 * records the canonicalization, digest and signature algorithms of each timestamp. The static
 * validate method builds a ValidationTimes from the validator's state and reads the signing time.
 * It then calls three groups of add methods that all write into one shared HashSet. Each item
 * carries a source tag and three dates taken from the signing time and the times of valid
 * timestamp results. A read failure on one element is caught and only that element is skipped.
 */
package lt.meltelix.pki.signatures.xades.validation;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.validation.reference.ReferenceItem;
import lt.meltelix.pki.signatures.validation.reference.ReferenceOrigin;
import lt.meltelix.pki.signatures.validation.reference.impl.CanonicalizationReference;
import lt.meltelix.pki.signatures.validation.reference.impl.DigestReference;
import lt.meltelix.pki.signatures.validation.reference.impl.SignatureReference;
import lt.meltelix.pki.signatures.validation.reference.impl.TransformationReference;
import lt.meltelix.pki.signatures.validation.certificate.CertificatePathInfo;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.xades.XadesSignature;
import lt.meltelix.pki.signatures.xades.elements.AttributeRevocationRefs;
import lt.meltelix.pki.signatures.xades.elements.CrlRef;
import lt.meltelix.pki.signatures.xades.elements.CrlRefs;
import lt.meltelix.pki.signatures.xades.elements.CertDigest;
import lt.meltelix.pki.signatures.xades.elements.CompleteRevocationRefs;
import lt.meltelix.pki.signatures.xades.elements.DigestAlgAndValue;
import lt.meltelix.pki.signatures.xades.elements.OcspRefElement;
import lt.meltelix.pki.signatures.xades.elements.OcspRefsElement;
import lt.meltelix.pki.signatures.xades.elements.SigningTime;
import lt.meltelix.pki.signatures.xades.elements.ChildListProvider;
import lt.meltelix.pki.signatures.xades.elements.ReferencingElement;
import lt.meltelix.pki.signatures.xades.elements.TimestampBaseElement;
import lt.meltelix.pki.signatures.xades.elements.CertificateDigestBase;
import lt.meltelix.pki.signatures.xades.elements.ChildListHolder;
import lt.meltelix.pki.signatures.xades.elements.AbstractCompleteRevocationRefs;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;
import lt.meltelix.pki.signatures.xades.validation.AbstractXadesValidator.ValidationState;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.signature.Reference;
import org.apache.xml.security.signature.SignedInfo;
import org.apache.xml.security.transforms.TransformationException;
import org.apache.xml.security.transforms.Transforms;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.tsp.TimeStampToken;

/**
 * Holds no state of its own; validate is the only non-private member, and everything else is a
 * private static helper or the private nested times class.
 */
class ResultCollector {

    /**
     * Earliest valid times of the four timestamp result lists in the validation state, plus three
     * derived times that are computed on first use.
     */
    private static class ValidationTimes {

        private final Date signingTime;
        private final Date timestampTime;
        private final Date archiveTime;
        private final Date fallbackTime;
        private Date earliestTime;
        private Date pivotTime;
        private Date minimumTime;

        /**
         * Each list is scanned once here, and a field stays null when its list is null, empty or
         * holds no VALID result; note the mapping: signingTime comes from the signature timestamp
         * results, timestampTime from SigAndRefs, archiveTime from RefsOnly and fallbackTime from
         * the archive results.
         */
        ValidationTimes(ValidationState validationState) {
            signingTime = ResultCollector.earliestTime(validationState.getSignatureResults());
            timestampTime = ResultCollector.earliestTime(validationState.getSigAndRefsResults());
            archiveTime = ResultCollector.earliestTime(validationState.getRefsOnlyResults());
            fallbackTime = ResultCollector.earliestTime(validationState.getArchiveResults());
        }

        Date getSigningTime() {
            return signingTime;
        }

        Date getTimestampTime() {
            return timestampTime;
        }

        Date getArchiveTime() {
            return archiveTime;
        }

        Date getFallbackTime() {
            return fallbackTime;
        }

        /**
         * First non-null of signingTime, timestampTime and fallbackTime; archiveTime is not
         * consulted. Example: no valid signature timestamp but a SigAndRefs timestamp valid at
         * 10:00 gives 10:00. A null result is not cached, so the chain reruns on each call, giving
         * the same answer because its inputs are final.
         */
        Date getEarliestTime() {
            if (earliestTime == null) {
                earliestTime = getSigningTime();
                if (earliestTime == null) {
                    earliestTime = getTimestampTime();
                }
                if (earliestTime == null) {
                    earliestTime = getFallbackTime();
                }
            }
            return earliestTime;
        }

        /**
         * Like getEarliestTime but skips signingTime: timestampTime if present, else fallbackTime.
         */
        Date getPivotTime() {
            if (pivotTime == null) {
                pivotTime = getTimestampTime();
                if (pivotTime == null) {
                    pivotTime = getFallbackTime();
                }
            }
            return pivotTime;
        }

        /**
         * Earlier of timestampTime and archiveTime when both exist, whichever one exists
         * otherwise, and fallbackTime when neither does.
         */
        Date getMinimumTime() {
            if (minimumTime == null) {
                Date ts = getTimestampTime();
                Date arch = getArchiveTime();
                if (ts != null) {
                    if (arch != null) {
                        // before is strict, so equal times take the else branch and return arch,
                        // which is the same instant.
                        if (ts.before(arch)) {
                            minimumTime = ts;
                        } else {
                            minimumTime = arch;
                        }
                    } else {
                        minimumTime = ts;
                    }
                } else if (arch != null) {
                    minimumTime = arch;
                } else {
                    minimumTime = getFallbackTime();
                }
            }
            return minimumTime;
        }

        /**
         * Starts at index + 1, so the result at index itself never counts; an index at or past the
         * last element yields null because the scan loop does not run.
         */
        Date earliestTimeAfter(List<TimeStampValidationResult> results, int index) {
            return ResultCollector.earliestTimeFrom(results, index + 1);
        }
    }

    /**
     * Offset 0 scans the whole list; a null list gives null.
     */
    private static Date earliestTime(List<TimeStampValidationResult> results) {
        return earliestTimeFrom(results, 0);
    }

    // Earliest time among the valid results starting at the given offset.
    private static Date earliestTimeFrom(List<TimeStampValidationResult> results, int offset) {
        Date earliest = null;
        if (results != null) {
            // An offset at or past the end skips the loop and returns null.
            for (int i = offset; i < results.size(); i++) {
                TimeStampValidationResult item = results.get(i);
                // Only VALID results count. Example: results VALID at 10:05, VALID at 10:01 and
                // INVALID at 09:00 give 10:01.
                if (item.getStatus() == TimeStampValidationResult.Status.VALID) {
                    Date time = item.getTimeStampData().getTime();
                    // after is strict, so among equal times the first one found is kept.
                    if (earliest == null || earliest.after(time)) {
                        earliest = time;
                    }
                }
            }
        }
        return earliest;
    }

    /**
     * Builds a fresh set per call. Signature items are added first, then property items, then
     * timestamp items. Because the set is a HashSet, items that are equal under ReferenceItem's
     * equals and hashCode collapse into one, and insertion order is not kept.
     */
    public static Set<ReferenceItem> validate(XadesSignature signature, ValidationState state) {
        ValidationTimes times = new ValidationTimes(state);
        Set<ReferenceItem> entries = new HashSet<>();

        // Signing time claimed in the SigningTime property; an absent or unparsable value leaves
        // null. It is used as the first date only for the signature and signed-property items.
        Date signingTime = null;
        SigningTime sigData = signature.getSigningTime();
        if (sigData != null) {
            try {
                signingTime = sigData.getSigningDate();
            } catch (SimpleXAdESException signingEx) {
                signingTime = null;
            }
        }

        addSignatureResults(signature, entries, times, signingTime);
        addAttributeResults(signature, entries, times, signingTime);
        addCertificateResults(signature, entries, state, times);
        return entries;
    }

    /**
     * Adds the SignedInfo signature method and canonicalization with origin SignatureValue, then
     * each reference's digest and transforms with origin DataReference. All of them use the dates
     * (signing time, earliest time, fallback time).
     */
    private static void addSignatureResults(XadesSignature signature, Set<ReferenceItem> entries, ValidationTimes times, Date signingTime) {
        SignedInfo signedInfo = signature.getXmlSignature().getSignedInfo();
        addSignatureMethodResults(signedInfo, signature.getSigningCertificate(), entries, times, signingTime);
        addSignedContentResults(signedInfo, entries, times, signingTime);
    }

    private static void addSignatureMethodResults(SignedInfo signedInfo, X509Certificate signerCert, Set<ReferenceItem> entries, ValidationTimes times, Date signingTime) {
        // The signing certificate may be null; the item then has no key length.
        entries.add(signatureEntry(signedInfo.getSignatureMethodURI(), signerCert, ReferenceOrigin.SignatureValue, signingTime, times.getEarliestTime(), times.getFallbackTime()));
        addUriEntry(entries, signedInfo.getCanonicalizationMethodURI(), ReferenceOrigin.SignatureValue, signingTime, times.getEarliestTime(), times.getFallbackTime());
    }

    /**
     * The catch sits inside the loop, so a reference that cannot be read is skipped and the
     * remaining indexes are still collected.
     */
    private static void addSignedContentResults(SignedInfo signedInfo, Set<ReferenceItem> entries, ValidationTimes times, Date signingTime) {
        int count = signedInfo.getSignedContentLength();
        for (int i = 0; i < count; i++) {
            try {
                Reference ref = signedInfo.item(i);
                addReferenceResults(ref, entries, times, signingTime);
            } catch (XMLSecurityException ex) {
            }
        }
    }

    /**
     * The two try blocks are independent, so an unreadable digest method does not stop the
     * transforms from being collected. A failing transform item skips only that transform, while a
     * failure in getTransforms drops all transforms of the reference. A null Transforms means the
     * reference has none.
     */
    private static void addReferenceResults(Reference ref, Set<ReferenceItem> entries, ValidationTimes times, Date signingTime) {
        try {
            String digestUri = ref.getMessageDigestAlgorithm().getAlgorithmURI();
            entries.add(digestEntry(digestUri, ReferenceOrigin.DataReference, signingTime, times.getEarliestTime(), times.getFallbackTime()));
        } catch (XMLSecurityException ex) {
        }

        try {
            Transforms transforms = ref.getTransforms();
            if (transforms != null) {
                int transformCount = transforms.getLength();
                for (int i = 0; i < transformCount; i++) {
                    try {
                        String transformUri = transforms.item(i).getURI();
                        addTransformEntry(entries, transformUri, ReferenceOrigin.DataReference, signingTime, times.getEarliestTime(), times.getFallbackTime());
                    } catch (TransformationException trEx) {
                    }
                }
            }
        } catch (XMLSecurityException ex) {
        }
    }

    /**
     * Signed properties get the claimed signing time as first date; unsigned ones get the minimum
     * time instead.
     */
    private static void addAttributeResults(XadesSignature signature, Set<ReferenceItem> entries, ValidationTimes times, Date signingTime) {
        addSignedAttributeResults(signature, entries, times, signingTime);
        addUnsignedAttributeResults(signature, entries, times);
    }

    /**
     * getSigningCertificateOrV2 yields either version of the signing-certificate property; each
     * certificate ref with a digest becomes one SignedAttr digest item. A failure reading the list
     * drops them all.
     */
    private static void addSignedAttributeResults(XadesSignature signature, Set<ReferenceItem> entries, ValidationTimes times, Date signingTime) {
        ChildListProvider signingCertificate = signature.getSigningCertificateOrV2();
        if (signingCertificate != null) {
            try {
                addDigestResults(signingCertificate.getCertificateRefs(), entries, ReferenceOrigin.SignedAttr, signingTime, times.getEarliestTime(), times.getFallbackTime());
            } catch (SimpleXAdESException ex) {
            }
        }
    }

    /**
     * Checks four optional properties independently, skipping each one that is absent. Every item
     * added here uses the minimum time as both first and second date and the fallback time as
     * third.
     */
    private static void addUnsignedAttributeResults(XadesSignature signature, Set<ReferenceItem> entries, ValidationTimes times) {
        ChildListHolder completeCertRefs = signature.getCompleteCertificateRefsOrV2();
        if (completeCertRefs != null) {
            try {
                addDigestResults(completeCertRefs.getChildren(), entries, ReferenceOrigin.UnsignedAttr, times.getMinimumTime(), times.getMinimumTime(), times.getFallbackTime());
            } catch (SimpleXAdESException ex) {
            }
        }

        CompleteRevocationRefs crr = signature.getCompleteRevocationRefs();
        if (crr != null) {
            addCompleteDataResults(crr, entries, times.getMinimumTime(), times.getMinimumTime(), times.getFallbackTime());
        }

        ChildListHolder attributeCertRefs = signature.getAttributeCertificateRefsOrV2();
        if (attributeCertRefs != null) {
            try {
                addDigestResults(attributeCertRefs.getChildren(), entries, ReferenceOrigin.UnsignedAttr, times.getMinimumTime(), times.getMinimumTime(), times.getFallbackTime());
            } catch (SimpleXAdESException ex) {
            }
        }

        AttributeRevocationRefs atrr = signature.getAttributeRevocationRefs();
        if (atrr != null) {
            addCompleteDataResults(atrr, entries, times.getMinimumTime(), times.getMinimumTime(), times.getFallbackTime());
        }
    }

    /**
     * The catch is per element, so one unreadable digest skips only that certificate ref; a null
     * list or null CertDigest adds nothing.
     */
    private static void addDigestResults(List<CertificateDigestBase> digests, Set<ReferenceItem> entries, ReferenceOrigin source, Date signingTime, Date timestampTime, Date fallbackTime) {
        if (digests != null) {
            for (CertificateDigestBase digest : digests) {
                try {
                    CertDigest certDigest = digest.getCertDigest();
                    if (certDigest != null) {
                        entries.add(digestEntry(certDigest.getAlgorithm(), source, signingTime, timestampTime, fallbackTime));
                    }
                } catch (SimpleXAdESException ex) {
                }
            }
        }
    }

    /**
     * The three dates are passed on by position, so timestampTime, arch and fallbackTime become
     * the callees' first, second and third dates. OCSP and CRL refs are read in separate try
     * blocks, so a failure in one still lets the other be collected.
     */
    private static void addCompleteDataResults(AbstractCompleteRevocationRefs revocationRefs, Set<ReferenceItem> entries, Date timestampTime, Date arch, Date fallbackTime) {
        if (revocationRefs != null) {
            try {
                OcspRefsElement ocsps = revocationRefs.getOcspRefs();
                if (ocsps != null) {
                    addArchiveResults(ocsps.getOcspRefs(), entries, timestampTime, arch, fallbackTime);
                }
            } catch (SimpleXAdESException ex) {
            }
            try {
                CrlRefs crls = revocationRefs.getCrlRefs();
                if (crls != null) {
                    addTimestampEntryResults(crls.getCrlRefList(), entries, timestampTime, arch, fallbackTime);
                }
            } catch (SimpleXAdESException ex) {
            }
        }
    }

    /**
     * One UnsignedAttr digest item per OCSP ref, taken from its DigestAlgAndValue; a ref whose
     * value cannot be read is skipped.
     */
    private static void addArchiveResults(List<OcspRefElement> refs, Set<ReferenceItem> entries, Date signingTime, Date timestampTime, Date fallbackTime) {
        if (refs != null) {
            for (OcspRefElement ocsp : refs) {
                try {
                    addDigestResult(ocsp.getDigestAlgAndValue(), entries, ReferenceOrigin.UnsignedAttr, signingTime, timestampTime, fallbackTime);
                } catch (SimpleXAdESException ex) {
                }
            }
        }
    }

    /**
     * Same as for OCSP refs, but reading each CRL ref's digest.
     */
    private static void addTimestampEntryResults(List<CrlRef> crls, Set<ReferenceItem> entries, Date signingTime, Date timestampTime, Date fallbackTime) {
        if (crls != null) {
            for (CrlRef crl : crls) {
                try {
                    addDigestResult(crl.getDigest(), entries, ReferenceOrigin.UnsignedAttr, signingTime, timestampTime, fallbackTime);
                } catch (SimpleXAdESException ex) {
                }
            }
        }
    }

    /**
     * A null DigestAlgAndValue, or one whose algorithm cannot be read, adds nothing.
     */
    private static void addDigestResult(DigestAlgAndValue alg, Set<ReferenceItem> entries, ReferenceOrigin source, Date signingTime, Date timestampTime, Date fallbackTime) {
        if (alg != null) {
            try {
                entries.add(digestEntry(alg.getAlgorithm(), source, signingTime, timestampTime, fallbackTime));
            } catch (SimpleXAdESException ex) {
            }
        }
    }

    /**
     * Handles four kinds of timestamp, each list paired by index with its results list from the
     * state.
     */
    private static void addCertificateResults(XadesSignature signature, Set<ReferenceItem> entries, ValidationState state, ValidationTimes times) {
        // Signature timestamps are dated at the pivot time and then the fallback time.
        addTimestampedItemResults(signature.getSignatureTimestampList(), state.getSignatureResults(), entries, times.getPivotTime(), times.getFallbackTime());
        // SigAndRefs and RefsOnly timestamps both use the fallback time for both dates.
        addTimestampedItemResults(signature.getSigAndRefsTimestampList(), state.getSigAndRefsResults(), entries, times.getFallbackTime(), times.getFallbackTime());
        addTimestampedItemResults(signature.getRefsOnlyTimestampList(), state.getRefsOnlyResults(), entries, times.getFallbackTime(), times.getFallbackTime());
        addArchiveTimestampResults(signature.getArchiveTimestampList(), state.getArchiveResults(), entries, times);
    }

    /**
     * Element i is paired with the certificate of result i; when the results list is null or
     * shorter, the certificate is null and the key length is unknown. The two dates become the
     * items' second and third dates, since the first is the timestamp's own time.
     */
    private static void addTimestampedItemResults(List<? extends ReferencingElement> items, List<TimeStampValidationResult> timestamps, Set<ReferenceItem> entries, Date signingTime, Date timestampTime) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                ReferencingElement item = items.get(i);
                X509Certificate cert = certificateAt(timestamps, i);
                addTimestampResult(item, cert, entries, signingTime, timestampTime);
            }
        }
    }

    // Each timestamp but the last is checked at the earliest valid later timestamp; the last one has no time.
    private static void addArchiveTimestampResults(List<TimestampBaseElement> items, List<TimeStampValidationResult> timestamps, Set<ReferenceItem> entries, ValidationTimes times) {
        if (items != null) {
            int count = items.size();
            // Example: three archive timestamps with results VALID at 12:00, 13:00 and 11:30. Item
            // 0 gets min(13:00, 11:30) = 11:30, item 1 gets 11:30, and item 2 is handled below.
            // Non-VALID later results are ignored, and if none of the later results is valid the
            // time is null.
            for (int i = 0; i < count - 1; i++) {
                ReferencingElement item = items.get(i);
                X509Certificate cert = certificateAt(timestamps, i);
                Date time = times.earliestTimeAfter(timestamps, i);
                addTimestampResult(item, cert, entries, time, time);
            }
            // An empty list adds nothing; a single archive timestamp goes straight here with null
            // dates.
            if (count > 0) {
                addTimestampResult(items.get(count - 1), certificateAt(timestamps, count - 1), entries, null, null);
            }
        }
    }

    /**
     * End certificate of result i's path. Returns null when the list is null, the index is out of
     * range, or the result has no certificate result or path.
     */
    private static X509Certificate certificateAt(List<TimeStampValidationResult> timestamps, int i) {
        if (timestamps != null && i < timestamps.size()) {
            CertificateValidationResult result = timestamps.get(i).getCertificateResult();
            if (result != null) {
                CertificatePathInfo path = result.getPathInfo();
                if (path != null) {
                    return path.getEndCertificate();
                }
            }
        }
        return null;
    }

    /**
     * Adds up to three items for one timestamp: its canonicalization, its message-imprint digest
     * found by OID, and its CMS signature. Each item takes the timestamp's own coverage time as
     * first date. A failure reading the canonicalization skips only that item, while a
     * SimpleXAdESException elsewhere ends the method, keeping the items already added.
     */
    private static void addTimestampResult(ReferencingElement referencingItem, X509Certificate signerCert, Set<ReferenceItem> entries, Date signingTime, Date timestampTime) {
        try {
            if (referencingItem != null) {
                CoverageInfo coverage = referencingItem.getCoverage();
                try {
                    addUriEntry(entries, referencingItem.getCanonicalizationAlgorithm(), ReferenceOrigin.TSA_Digest, coverage.getTime(), signingTime, timestampTime);
                } catch (SimpleXAdESException ex) {
                }
                TimeStampToken token = coverage.getTimeStampToken();
                entries.add(digestEntryByOid(coverage.getDigestAlgorithmId(), ReferenceOrigin.TSA_Digest, coverage.getTime(), signingTime, timestampTime));
                CMSSignedData cmsSigned = token.toCMSSignedData();
                SignerInformationStore signers = cmsSigned.getSignerInfos();
                // The signer is found by the token's SID among the CMS signer infos; if no signer
                // matches, no signature item is added.
                SignerInformation signerInfo = signers.get(token.getSID());
                if (signerInfo != null) {
                    entries.add(signerEntry(signerInfo, signerCert, ReferenceOrigin.TSA_Signature, coverage.getTime(), signingTime, timestampTime));
                }
            }
        } catch (SimpleXAdESException ex) {
        }
    }

    /**
     * Looks the algorithm up by its XML URI. An unknown URI becomes a named item holding the raw
     * URI, so unrecognised algorithms still appear in the set.
     */
    private static SignatureReference signatureEntry(String uri, X509Certificate signerCert, ReferenceOrigin source, Date signingTime, Date timestampTime, Date fallbackTime) {
        Integer keyLength = null;
        if (signerCert != null) {
            keyLength = keyLength(signerCert.getPublicKey());
        }

        SignatureAlgorithm2 algorithm = SignatureAlgorithm2.forXmlUri(uri);
        if (algorithm != null) {
            return new SignatureReference(algorithm, keyLength, source, signingTime, timestampTime, fallbackTime);
        } else {
            return SignatureReference.forName(uri, keyLength, source, signingTime, timestampTime, fallbackTime);
        }
    }

    private static SignatureReference signerEntry(SignerInformation signerInfo, X509Certificate signerCert, ReferenceOrigin source, Date signingTime, Date timestampTime, Date fallbackTime) {
        Integer keyLength = null;
        if (signerCert != null) {
            keyLength = keyLength(signerCert.getPublicKey());
        }
        String digestOid = signerInfo.getDigestAlgOID();
        String keyOid = signerInfo.getEncryptionAlgOID();
        // Resolves the pair of digest OID and key OID; if no algorithm matches, the named item
        // holds only the key OID.
        SignatureAlgorithm2 algorithm = SignatureAlgorithm2.forDigestAndKeyId(digestOid, keyOid);
        if (algorithm != null) {
            return new SignatureReference(algorithm, keyLength, source, signingTime, timestampTime, fallbackTime);
        } else {
            return SignatureReference.forName(keyOid, keyLength, source, signingTime, timestampTime, fallbackTime);
        }
    }

    /**
     * Digest looked up by XML URI; an unknown URI falls back to a named item with the raw string.
     */
    private static DigestReference digestEntry(String digestUri, ReferenceOrigin source, Date signingTime, Date timestampTime, Date fallbackTime) {
        DigestAlgorithm digestAlgorithm = DigestAlgorithm.fromUri(digestUri);
        if (digestAlgorithm != null) {
            return new DigestReference(digestAlgorithm, source, signingTime, timestampTime, fallbackTime);
        } else {
            return DigestReference.forName(digestUri, source, signingTime, timestampTime, fallbackTime);
        }
    }

    /**
     * Same as digestEntry but keyed by OID, as found in a timestamp's message imprint.
     */
    private static DigestReference digestEntryByOid(String digestOid, ReferenceOrigin source, Date signingTime, Date timestampTime, Date fallbackTime) {
        DigestAlgorithm digestAlgorithm = DigestAlgorithm.forOid(digestOid);
        if (digestAlgorithm != null) {
            return new DigestReference(digestAlgorithm, source, signingTime, timestampTime, fallbackTime);
        } else {
            return DigestReference.forName(digestOid, source, signingTime, timestampTime, fallbackTime);
        }
    }

    /**
     * A null URI adds nothing, so a missing canonicalization method leaves no item.
     */
    private static void addUriEntry(Set<ReferenceItem> entries, String uri, ReferenceOrigin source, Date signingTime, Date timestampTime, Date fallbackTime) {
        if (uri != null) {
            entries.add(new CanonicalizationReference(uri, source, signingTime, timestampTime, fallbackTime));
        }
    }

    /**
     * A null transform URI adds nothing.
     */
    private static void addTransformEntry(Set<ReferenceItem> entries, String uri, ReferenceOrigin source, Date signingTime, Date timestampTime, Date fallbackTime) {
        if (uri != null) {
            entries.add(new TransformationReference(uri, source, signingTime, timestampTime, fallbackTime));
        }
    }

    /**
     * A negative length from getKeyLength is mapped to null, meaning unknown, and values of 0 and
     * above are kept. Example: 2048 stays 2048, -1 becomes null.
     */
    private static Integer keyLength(PublicKey publicKey) {
        int keyLength = X509CertificateUtils.getKeyLength(publicKey);
        if (keyLength >= 0) {
            return keyLength;
        } else {
            return null;
        }
    }
}
