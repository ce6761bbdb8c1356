/*
 * Decides the revocation status of one certificate by gathering OCSP responses and CRLs in a fixed
 * order and stopping at the first stage that yields acceptable data. Embedded data comes first:
 * primary and then secondary OCSP responses, followed by primary and then secondary CRLs from the
 * ValidationSource. Only when none of these is acceptable, and the settings allow it, is
 * revocation data fetched online from the URLs of each RevocationSource. Every candidate and
 * failure is recorded in one shared ExploredRevocationData. buildResult then picks the most
 * acceptable item and turns a revocation dated before the validation time into an error carried by
 * RevocationResultImpl.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.net.URL;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.services.crl.CrlSource;
import lt.meltelix.pki.signatures.services.crl.OwnCRLException;
import lt.meltelix.pki.signatures.services.ocsp.OcspSource;
import lt.meltelix.pki.signatures.services.ocsp.OwnOCSPException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.CertificateError;
import lt.meltelix.pki.signatures.validation.ErrorItem.CrlError;
import lt.meltelix.pki.signatures.validation.ErrorItem.ExternalResourceError;
import lt.meltelix.pki.signatures.validation.ErrorItem.OcspError;
import lt.meltelix.pki.signatures.validation.certificate.CertificateTimeParameters;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.core.CertRevocationStatus;
import lt.meltelix.pki.signatures.validation.core.DualRevocationSource;
import lt.meltelix.pki.signatures.validation.core.Revocation;
import lt.meltelix.pki.signatures.validation.core.RevocationType;
import lt.meltelix.pki.signatures.validation.core.Suitability;
import lt.meltelix.pki.signatures.validation.core.TimeWindow;
import lt.meltelix.pki.signatures.validation.core.ValidationSource;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.validation.external.ExternalResources;
import lt.meltelix.pki.signatures.validation.external.RevocationInfo;
import lt.meltelix.pki.signatures.validation.external.RevocationSource;

import org.bouncycastle.cert.ocsp.OCSPResp;

public final class RevocationChecker {

    private static final Log logger = Log.of();

    private ValidationSettings config;
    /**
     * Supplies the validation time, the time at which revocation settings are looked up for an
     * entry, and the freshness window of each entry.
     */
    private CertificateTimeParameters revocationSourceResolver;
    /**
     * Handed on unchanged to the validation of embedded revocation data in evaluateRevocationData.
     */
    private RevocationValidator revocationContext;
    /**
     * Provides revocation settings per certificate and time, the validation date, and the getters
     * used for online OCSP and CRL requests.
     */
    private ExternalResources externalResourceLoader;

    RevocationChecker(ValidationSettings config,
                                  CertificateTimeParameters revocationSourceResolver, RevocationValidator revocationContext,
                                  ExternalResources externalResourceLoader) {

        this.config = config;
        this.revocationSourceResolver = revocationSourceResolver;
        this.revocationContext = revocationContext;
        this.externalResourceLoader = externalResourceLoader;
    }

    /**
     * Checks the revocation data for a certificate against OCSP and CRLs
     */
    final RevocationResultImpl checkRevocation(X509Certificate usedCert, X509Certificate issuerCert, ValidationSource sourceData,
                                                   URL resolvedRevocationTokenUrl, CertificateRevocationCache revocationDataChecker)
            throws ExternalResourceException {

        // Collection and judgement are separate steps: collectRevocationData only fills the
        // explored data. The revocation error is decided afterwards in buildResult, from the item
        // judged most acceptable over everything collected.
        ExploredRevocationData exploredRevocations = collectRevocationData(usedCert, issuerCert, sourceData, resolvedRevocationTokenUrl, revocationDataChecker);
        return buildResult(exploredRevocations, revocationDataChecker);
    }

    private ExploredRevocationData collectRevocationData(X509Certificate usedCert, X509Certificate issuerCert, ValidationSource sourceData,
                                                               URL resolvedRevocationTokenUrl, CertificateRevocationCache revocationDataChecker)
            throws ExternalResourceException {
        // Online fetching is allowed when at least one of the two fetch branches below could run.
        // OCSP needs isOcspEnabled and isRevocationChecked, and CRL needs isCrlEnabled and
        // isStrictOcsp. For example, with OCSP disabled but CRL enabled and strict OCSP set,
        // fetching is allowed, but only CRL sources are then tried.
        boolean enableRevocationValues = (this.config.isOcspEnabled() && this.config.isRevocationChecked())
                || ((this.config.isCrlEnabled()) && this.config.isStrictOcsp());

        ExploredRevocationData exploredRevocationData = new ExploredRevocationData(enableRevocationValues);

        DualRevocationSource dualSource = sourceData.getDualRevocationSource();

        // Each stage returns as soon as the shared explored data holds acceptable data, so a later
        // stage runs only when every earlier one came up empty. The secondary OCSP stage
        // additionally requires isRevocationChecked.
        if (processOcspEntries(dualSource.primaryOcspResponseIterator(), false, usedCert, issuerCert, sourceData, revocationDataChecker, exploredRevocationData)) {
            return exploredRevocationData;
        }
        if (!exploredRevocationData.hasAcceptableData() && this.config.isRevocationChecked()) {
            if (processOcspEntries(dualSource.secondaryOcspResponseIterator(), true, usedCert, issuerCert, sourceData, revocationDataChecker, exploredRevocationData)) {
                return exploredRevocationData;
            }
        }
        if (!exploredRevocationData.hasAcceptableData()) {
            if (processCrlEntries(dualSource.primaryCrlIterator(), false, usedCert, issuerCert, sourceData, revocationDataChecker, exploredRevocationData)){
                return exploredRevocationData;
            }
            // Secondary CRLs are read only when isStrictOcsp is set, the same flag that gates CRL
            // fetching further down.
            if (!exploredRevocationData.hasAcceptableData() && this.config.isStrictOcsp()) {
                if (processCrlEntries(dualSource.secondaryCrlIterator(), true, usedCert, issuerCert, sourceData, revocationDataChecker, exploredRevocationData)) {
                    return exploredRevocationData;
                }
            }
        }
        // Revocation info is resolved for the loader's validation date and the resolved token URL.
        // Its sources are then tried in list order, and for each source only the branch matching
        // its type can run.
        if (!exploredRevocationData.hasAcceptableData() && enableRevocationValues) {
            RevocationInfo revocationInfo = this.externalResourceLoader.getRevocationResourceInfoWithUrl(
                    this.externalResourceLoader.getValidationDate(), usedCert, issuerCert, resolvedRevocationTokenUrl);

            List<RevocationSource> revocationSources = revocationInfo.getSources();
            if (revocationSources != null) {
                for (RevocationSource revocationSource : revocationSources) {
                    RevocationSource.SourceType revocationSourceType = revocationSource.getType();
                    // The OCSP flags are checked again per source because enableRevocationValues
                    // may have been set by the CRL condition alone.
                    if (revocationSourceType == RevocationSource.SourceType.OCSP && this.config.isOcspEnabled()
                            && this.config.isRevocationChecked() &&
                            fetchOcspFromUrls(revocationSource, revocationInfo, usedCert, issuerCert, exploredRevocationData)) {
                        return exploredRevocationData;
                    }

                    if (revocationSourceType == RevocationSource.SourceType.CRL && this.config.isCrlEnabled()
                            && this.config.isStrictOcsp() &&
                            fetchCrlFromUrls(revocationSource, revocationInfo, usedCert, exploredRevocationData)) {
                        return exploredRevocationData;
                    }
                }
            }
        }
        // The explored data is returned even without acceptable data, so buildResult can still
        // report missing or unacceptable data along with the recorded failures.
        return exploredRevocationData;
    }

    /**
     * Judges each embedded OCSP response in iterator order; isMetadata marks items that come from
     * the secondary iterator. Responses whose status for this certificate is UNKNOWN, and those
     * that throw OwnOCSPException, are skipped without any record. Every other response is stored,
     * carrying an error only if it passed the suitability check and then failed
     * evaluateRevocationData. The return value reflects all data gathered so far, not just the
     * data from this iterator.
     */
    private boolean processOcspEntries(Iterator<OcspResponseData> iterator, boolean isMetadata, X509Certificate usedCert, X509Certificate issuerCert, ValidationSource sourceData,
                                       CertificateRevocationCache revocationDataChecker, ExploredRevocationData exploredRevocationData )
            throws ExternalResourceException {
            while (iterator.hasNext()) {
                OcspResponseData entry = iterator.next();

                try {
                    RevocationChecks.CertStatusResult statusResult = RevocationChecks.checkOcspStatus(entry, usedCert, issuerCert);
                    CertRevocationStatus status = statusResult.getStatus();
                    if (status == CertRevocationStatus.UNKNOWN) continue;
                    // Revocation settings are looked up per entry, at the time the resolver
                    // derives from that entry, and their OCSP max age bounds the entry's time
                    // window.
                    RevocationInfo revocationInfo = this.externalResourceLoader.getRevocationResourceInfo2(this.revocationSourceResolver.getRevocationTime(entry), usedCert, issuerCert);
                    TimeWindow timeWindow = this.revocationSourceResolver.computeParameters(entry, usedCert,
                            revocationInfo.getOcspMaxAge());
                    Suitability suitability = Suitability.evaluateEntry(entry, status, statusResult.getArchiveCutoff(), timeWindow);
                    RevocationDataInfo revocationItem =
                            RevocationDataInfo.create(entry, status, statusResult.getRevocationTime(), suitability,
                                    timeWindow, isMetadata, revocationInfo);
                    ErrorItem error = null;
                    // Only suitable entries get the deeper check in evaluateRevocationData.
                    // Unsuitable ones are still stored, with a null error.
                    if (suitability.isAcceptable()) {
                        error = evaluateRevocationData(revocationItem, usedCert, issuerCert, sourceData, revocationDataChecker);
                    }
                    exploredRevocationData.addData(revocationItem, error);
                } catch (OwnOCSPException ignored) {}
            }
        return exploredRevocationData.hasAcceptableData();
    }

    /**
     * Follows the same flow as processOcspEntries, applied to embedded CRLs. The status lookup
     * needs only the certificate, the window uses the CRL max age, and suitability is judged by
     * evaluateCertificate without an archive cutoff.
     */
    private boolean processCrlEntries(Iterator<CrlData> iterator, boolean isMetadata,  X509Certificate usedCert, X509Certificate issuerCert, ValidationSource sourceData,
                                      CertificateRevocationCache revocationDataChecker, ExploredRevocationData exploredRevocationData )
            throws ExternalResourceException {
        while (iterator.hasNext()) {
            CrlData entry = iterator.next();

            try {
                RevocationChecks.CertStatusResult statusResult = RevocationChecks.checkCrlStatus(entry, usedCert);
                CertRevocationStatus status = statusResult.getStatus();
                if (status == CertRevocationStatus.UNKNOWN) continue;
                RevocationInfo revocationInfo = this.externalResourceLoader.getRevocationResourceInfo2(this.revocationSourceResolver.getRevocationTime(entry), usedCert, issuerCert);
                TimeWindow timeWindow = this.revocationSourceResolver.computeParameters(entry, usedCert,
                        revocationInfo.getCrlMaxAge());
                Suitability suitability = Suitability.evaluateCertificate(entry, status, timeWindow);
                RevocationDataInfo revocationItem =
                        RevocationDataInfo.create(entry, status, statusResult.getRevocationTime(), suitability,
                                timeWindow, isMetadata, revocationInfo);
                ErrorItem error = null;
                if (suitability.isAcceptable()) {
                    error = evaluateRevocationData(revocationItem, usedCert, issuerCert, sourceData, revocationDataChecker);
                }
                exploredRevocationData.addData(revocationItem, error);
            } catch (OwnCRLException ignored) {}
        }
        return exploredRevocationData.hasAcceptableData();
    }

    /**
     * Tries to download and process OCSP from defined list of URLs one by one
     * @return whether acceptable OCSP was successfully fetched
     */
    private boolean fetchOcspFromUrls(RevocationSource revocationSource, RevocationInfo revocationInfo,
                                      X509Certificate usedCert, X509Certificate issuerCert, ExploredRevocationData exploredRevocationData)
            throws ExternalResourceException {

        // A failure at any URL is stored against that URL and the loop moves on, so later URLs
        // still get a chance. The first acceptable response ends the whole online search.
        List<URL> urls = revocationSource.getUrls(usedCert);
        // the policy identifier is the digest algorithm OID of the OCSP request's certificate ID
        String certIdDigestOid = this.config.getPolicyIdentifier();
        if (urls != null && urls.size() > 0) {
            for (URL url : urls) {
                // URLs for which data was already recorded are skipped, which avoids a second
                // request to the same address, for example when two sources list it.
                if (!exploredRevocationData.hasRevocationData(RevocationType.OCSP, url)) {
                    OcspSource ocspGetter = null;
                    try {
                        ocspGetter = this.externalResourceLoader.getOcspSource(url, revocationSource);
                    } catch (ExternalResourceException e) {
                        ErrorItem error = e.getError();
                        error.captureStackTrace(e);
                        exploredRevocationData.addOcspFailure(url, error);
                        logger.warn("OCSP: Do not attempt to call to OCSP service {0}. {1}", url.toString(), error.toString());
                        continue;
                    }
                    // Failing to obtain a getter is recorded against the URL and the loop goes on
                    // to the next URL.
                    if (ocspGetter == null) {
                        ErrorItem error = new ErrorItem(ExternalResourceError.EXT_RESOURCE_CANNOT_GET_RESOURCE, "getOCSPGetter(...)");
                        exploredRevocationData.addOcspFailure(url, error);
                        continue;
                    }
                    OCSPResp ocspResp = null;
                    try {
                        // A failed request is recorded and leaves ocspResp null, so the block
                        // below is skipped and the loop continues with the next URL.
                        ocspResp = ocspGetter.request(issuerCert, usedCert, certIdDigestOid);
                    } catch (OwnOCSPException e) {
                        ErrorItem error = e.getError();
                        error.captureStackTrace(e);
                        exploredRevocationData.addOcspFailure(url, error);
                    }

                    if (ocspResp != null) {
                        try {
                            // Fetched responses are tagged with their URL. Unlike embedded data,
                            // they are not passed through evaluateRevocationData: acceptance rests
                            // only on status, time window and suitability.
                            OcspResponseData entry = new OcspResponseData(ocspResp, url.toString());
                            RevocationChecks.CertStatusResult statusResult = RevocationChecks.checkOcspStatus(entry, usedCert, issuerCert);
                            CertRevocationStatus status = statusResult.getStatus();
                            if (status != CertRevocationStatus.UNKNOWN) {
                                TimeWindow timeWindow = this.revocationSourceResolver.computeParameters(entry,
                                        usedCert, revocationInfo.getOcspMaxAge());
                                Suitability suitability = Suitability.evaluateEntry(entry, status, statusResult.getArchiveCutoff(), timeWindow);
                                RevocationDataInfo revocationItem =
                                        RevocationDataInfo.create(entry, status, statusResult.getRevocationTime(), suitability,
                                                timeWindow, url, revocationInfo);
                                // An acceptable response is stored without an error and returns
                                // true at once, so remaining URLs and later sources are not
                                // contacted.
                                if (revocationItem.getSuitability().isAcceptable()) {
                                    exploredRevocationData.addData(revocationItem);
                                    return true;
                                } else {
                                    ErrorItem error = revocationItem.getError();
                                    exploredRevocationData.addOcspFailure(url, error);
                                    logger.warn("OCSP: Obtained OCSPResponse from {0} was rejected. {1}", url.toString(), error);
                                }
                            } else {
                                // A response with no usable status for this certificate counts as
                                // a failure for that URL, whereas an embedded response in the same
                                // state is silently skipped.
                                ErrorItem error = new ErrorItem(OcspError.OCSP_NO_INFO_IN_RESPONSE_FOR_CERT);
                                exploredRevocationData.addOcspFailure(url, error);
                                logger.warn("OCSP: Obtained OCSPResponse from {0} was rejected. {1}", url.toString(), error.getMessage());
                            }
                        } catch (OwnOCSPException e) {
                            ErrorItem error = e.getError();
                            error.captureStackTrace(e);
                            exploredRevocationData.addOcspFailure(url, error);
                            logger.warn("OCSP: Obtained OCSPResponse from {0} was rejected. {1}", url.toString(), error.getMessage());
                        }
                    }
                }
            }
        } else {
            // An empty or null URL list is recorded once, under a null URL, so the missing
            // location still shows up among the failures.
            exploredRevocationData.addOcspFailure((URL) null, new ErrorItem(OcspError.OCSP_NO_URL_IN_CERT));
        }
        return false;
    }

    /**
     * Tries to download and process CRL from defined list of URLs one by one
     * @return whether acceptable CRL was successfully fetched
     */
    private boolean fetchCrlFromUrls(RevocationSource revocationSource, RevocationInfo revocationInfo,
                                     X509Certificate usedCert, ExploredRevocationData exploredRevocationData)
            throws ExternalResourceException {

        // Mirrors fetchOcspFromUrls for CRLs. The getter fetches the whole list without any
        // certificate-specific request, and the window uses the CRL max age. An UNKNOWN status is
        // recorded as CRL_UNKNOWN_CERTIFICATE, naming the certificate subject, its notBefore and
        // the URL.
        List<URL> urls = revocationSource.getUrls(usedCert);
        if (urls != null && urls.size() > 0) {
            for (URL url : urls) {
                if (!exploredRevocationData.hasRevocationData(RevocationType.CRL, url)) {
                    CrlSource crlGetter = null;
                    try {
                        crlGetter = this.externalResourceLoader.getCrlSource(url, revocationSource);
                    } catch (ExternalResourceException e) {
                        ErrorItem error = e.getError();
                        error.captureStackTrace(e);
                        exploredRevocationData.addCrlFailure(url, error);
                        logger.warn("CRL: Do not attempt to get CRL from {0}. {1}", url.toString(), error.toString());
                        continue;
                    }

                    // As with OCSP, a missing getter is recorded and the loop moves on to the
                    // next URL.
                    if (crlGetter == null) {
                        ErrorItem error = new ErrorItem(ExternalResourceError.EXT_RESOURCE_CANNOT_GET_RESOURCE, "getCRLGetter(...)");
                        exploredRevocationData.addCrlFailure(url, error);
                        continue;
                    }
                    X509CRL crl = null;
                    try {
                        crl = crlGetter.fetch();
                    } catch (OwnCRLException e) {
                        ErrorItem error = e.getError();
                        error.captureStackTrace(e);
                        exploredRevocationData.addCrlFailure(url, error);
                    }

                    if (crl != null) {
                        try {
                            CrlData entry = new CrlData(crl, url.toString());
                            RevocationChecks.CertStatusResult statusResult = RevocationChecks.checkCrlStatus(entry, usedCert);
                            CertRevocationStatus status = statusResult.getStatus();
                            if (status != CertRevocationStatus.UNKNOWN) {

                                TimeWindow timeWindow = this.revocationSourceResolver.computeParameters(entry,
                                        usedCert, revocationInfo.getCrlMaxAge());
                                Suitability suitability = Suitability.evaluateCertificate(entry, status, timeWindow);
                                RevocationDataInfo revocationItem =
                                        RevocationDataInfo.create(entry, status, statusResult.getRevocationTime(), suitability,
                                                timeWindow, url, revocationInfo);
                                if (revocationItem.getSuitability().isAcceptable()) {
                                    exploredRevocationData.addData(revocationItem);
                                    return true;
                                } else {
                                    ErrorItem error = revocationItem.getError();
                                    exploredRevocationData.addCrlFailure(url, error);
                                    logger.warn("CRL: Obtained CRL from {0} was rejected. {1}", url.toString(), error);
                                }
                            } else {
                                ErrorItem error = new ErrorItem(CrlError.CRL_UNKNOWN_CERTIFICATE, ErrorItem.formatSubject(usedCert), ErrorItem.formatNotBefore(usedCert), url.toString());
                                exploredRevocationData.addCrlFailure(url, error);
                                logger.warn("CRL: Obtained CRL from {0} was rejected. {1}", url.toString(), error.getMessage());
                            }
                        } catch (OwnCRLException ce) {
                            ErrorItem error = ce.getError();
                            error.captureStackTrace(ce);
                            exploredRevocationData.addCrlFailure(url, error);
                            logger.warn("CRL: Obtained CRL from {0} was rejected. {1}", url.toString(), error.getMessage());
                        }
                    }
                }
            }
        } else {
            exploredRevocationData.addCrlFailure((URL) null, new ErrorItem(CrlError.CRL_NO_URL_IN_CERT));
        }
        return false;
    }

    private ErrorItem evaluateRevocationData(RevocationDataInfo<? extends Revocation> revocationItem,
                                                       X509Certificate usedCert, X509Certificate issuerCert, ValidationSource sourceData, CertificateRevocationCache revocationDataChecker)
            throws ExternalResourceException {
        // Validates the revocation data itself and returns the first error that makes it unusable.
        RevocationDataValidationResult result = CertificateValidatorImpl.checkOcspCached(
                revocationItem, usedCert, issuerCert, sourceData, this.revocationContext, revocationDataChecker);
        // A null result yields no error.
        if (result != null) {
            // INVALID_DATA and SIGNING_CERTIFICATE_UNKNOWN carry their own error. For any other
            // status the nested certificate validation decides, and only its INVALID or
            // INCOMPLETE_VALIDATION outcome becomes an error.
            switch(result.getStatus()) {
                case INVALID_DATA:
                case SIGNING_CERTIFICATE_UNKNOWN:
                    return result.getError();
                default:
                    CertificateValidationResult certValResult = result.getResult();
                    if (certValResult != null) {
                        switch(certValResult.getStatus()) {
                            case INVALID: case INCOMPLETE_VALIDATION:
                                return extractRevocationError(certValResult, result.getRevocationType());
                        }
                    }
                    return null;
            }
        }
        return null;
    }

    /**
     * Errors take precedence over warnings. The first error is returned if there is one, otherwise
     * the first warning; each is wrapped with the revocation type and the end certificate of the
     * validated path. Returns null when both lists are empty.
     */
    private static ErrorItem extractRevocationError(CertificateValidationResult certValResult, RevocationType revType) {
        X509Certificate t = certValResult.getPathInfo().getEndCertificate();
        List<ErrorItem> errors = certValResult.getErrors();
        if (!errors.isEmpty()) {
            errors = CertificateValidationResultImpl.wrapSignerErrors(errors, revType, t);
            return errors.get(0);
        }
        errors = certValResult.getWarnings();
        if (!errors.isEmpty()) {
            errors = CertificateValidationResultImpl.wrapSignerErrors(errors, revType, t);
            return errors.get(0);
        }
        return null;
    }

    private RevocationResultImpl buildResult(ExploredRevocationData exploredData, CertificateRevocationCache revocationDataChecker) {
        RevocationDataInfo<?> acceptableData = exploredData.getMostAcceptableData();
        // Only a REVOKED status on the chosen data can produce this error, and only when the
        // revocation date is strictly before the validation time. Example: revoked at 10:00 with
        // validation at 11:00 gives CERT_CERTIFICATE_REVOKED, while validation at 09:00 or exactly
        // 10:00 gives no error.
        if (acceptableData != null && acceptableData.getStatus() == CertRevocationStatus.REVOKED) {
            Date revocationTime = acceptableData.getRevocationDate();
            Date validationTime = this.revocationSourceResolver.getValidationTime();
            if (revocationTime.before(validationTime)) {
                ErrorItem revError = new ErrorItem(CertificateError.CERT_CERTIFICATE_REVOKED,
                        ErrorItem.formatDate(revocationTime), ErrorItem.formatDate(validationTime));
                return new RevocationResultImpl(exploredData, revocationDataChecker, revError);
            }
        }
        return new RevocationResultImpl(exploredData, revocationDataChecker, null);
    }
}
