/*
 * Static helpers for certificate revocation checking: reading a certificate's status from an OCSP
 * response or from a CRL, ranking two revocation data items against each other, turning a
 * Suitability verdict into an ErrorItem, and locating the certificate that signed an OCSP response
 * or a CRL. The status checks return a CertStatusResult holding the status, the revocation time
 * and, for OCSP, the archive cutoff. isRevocationDataSuitable is the ranking that
 * ExploredRevocationData uses to pick its best data and to order its rejected entries. No state is
 * kept apart from the logger.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.math.BigInteger;
import java.security.cert.CRLReason;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import lt.meltelix.pki.signatures.api.certificate.extension.CRLReasonCode;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.services.crl.CrlUtils;
import lt.meltelix.pki.signatures.services.crl.OwnCRLException;
import lt.meltelix.pki.signatures.services.ocsp.OcspResponseUtils;
import lt.meltelix.pki.signatures.services.ocsp.OwnOCSPException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationData;
import lt.meltelix.pki.signatures.validation.core.CertificateCollection;
import lt.meltelix.pki.signatures.validation.core.CertRevocationStatus;
import lt.meltelix.pki.signatures.validation.core.RevocationType;
import lt.meltelix.pki.signatures.validation.core.Suitability;
import lt.meltelix.pki.signatures.validation.core.TimeWindow;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;

import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ocsp.OCSPObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.ocsp.CertificateStatus;
import org.bouncycastle.cert.ocsp.RevokedStatus;
import org.bouncycastle.cert.ocsp.SingleResp;

/**
 * These class provides functions to detect certificate status (revoked, valid, don't know).
 * This class is not designed for global purposes and is used only for internal purposes.
 *
 */
final class RevocationChecks {
	/**
	 * Logger used only when an archive cutoff date cannot be parsed.
	 */
	private static final Log LOG = Log.of();

	/**
	 * Looks up the single response whose certificate ID matches the certificate's serial number
	 * and issuer name, with issuerCert passed to OcspResponseUtils for the match. GOOD and REVOKED
	 * results carry that response's archive cutoff. An unknown status, or no matching response at
	 * all, gives UNKNOWN with neither a time nor a cutoff.
	 */
	static CertStatusResult checkOcspStatus(OcspResponseData entry, X509Certificate certificate, X509Certificate issuerCert) throws OwnOCSPException {
		BigInteger serialNumber = certificate.getSerialNumber();
		X500Name issuerName = X509CertificateUtils.getIssuerX500Name(certificate);
		SingleResp singleResp = OcspResponseUtils.findSingleResponse(entry.getResponse(), serialNumber, issuerName, issuerCert);
		if (singleResp != null) {
			CertificateStatus status = singleResp.getCertStatus();
			// In Bouncy Castle, CertificateStatus.GOOD is null, so a null status here means the
			// certificate is not revoked.
			if (status == null) {
				return new CertStatusResult(CertRevocationStatus.GOOD, null, getArchiveCutoff(singleResp));
			} else if (status instanceof RevokedStatus) {
				RevokedStatus revoked = (RevokedStatus) singleResp.getCertStatus();				
				return new CertStatusResult(CertRevocationStatus.REVOKED, revoked.getRevocationTime(), getArchiveCutoff(singleResp));
			}
			// Any status other than good or revoked, such as UnknownStatus, ends up here.
			return new CertStatusResult(CertRevocationStatus.UNKNOWN, null);
		}
		return new CertStatusResult(CertRevocationStatus.UNKNOWN, null);
	}

	/**
	 * Only the presence of the id-pkix-ocsp-nocheck extension is tested; its value is never read.
	 */
	public static boolean hasOcspNoCheck(X509Certificate cert) {
		return (cert.getExtensionValue(OCSPObjectIdentifiers.id_pkix_ocsp_nocheck.getId()) != null);
	}

	/**
	 * Returns null when the response has no extensions, has no archive cutoff extension, or holds
	 * a date that cannot be parsed. The parsed extension value is cast to a GeneralizedTime.
	 */
	private static Date getArchiveCutoff(SingleResp singleResp) {
		try {
			if (!singleResp.hasExtensions()) {
				return null;
			}
			Extension ext = singleResp.getExtension(OCSPObjectIdentifiers.id_pkix_ocsp_archive_cutoff);
			if (ext == null) {
				return null;
			}
			ASN1GeneralizedTime prodAt = (ASN1GeneralizedTime) ext.getParsedValue();
			return prodAt.getDate();
		} catch (ParseException ex) {
			LOG.error(ex, "Unable to get archive cutoff date");
			return null;
		}
	}

	/**
	 * The CRL is consulted only when CrlUtils.isIssuedBy accepts it for this certificate;
	 * otherwise the status is UNKNOWN. Within an accepted CRL, a serial number that is not listed
	 * means GOOD.
	 */
	static CertStatusResult checkCrlStatus(CrlData entry, X509Certificate certificate) throws OwnCRLException {
		if (CrlUtils.isIssuedBy(entry.getCrl(), certificate)) {
			X509CRL x509crl = entry.getCrl();
			X509CRLEntry crlEntry = x509crl.getRevokedCertificate(certificate.getSerialNumber());
			if (crlEntry == null) {
				return new CertStatusResult(CertRevocationStatus.GOOD, null);
			}
			
	        boolean deltaIndicatorPresent = false;
	        // In a delta CRL, an entry with reason removeFromCRL lifts an earlier revocation, so
	        // such an entry counts as GOOD. In a full CRL, every listed entry counts as REVOKED
	        // whatever its reason.
	        if (CrlUtils.hasDeltaIndicator(x509crl)) {
	        	CRLReasonCode reasonCodeExtension = CRLReasonCode.of(crlEntry);
	        	deltaIndicatorPresent = ((reasonCodeExtension != null) 
	        			                 && (reasonCodeExtension.getCRLReason() == CRLReason.REMOVE_FROM_CRL));
	        }

	        if (deltaIndicatorPresent) {
	        	return new CertStatusResult(CertRevocationStatus.GOOD, null);
	        }
 
	        // CRL results never set an archive cutoff.
	        return new CertStatusResult(CertRevocationStatus.REVOKED, crlEntry.getRevocationDate());
		}
		return new CertStatusResult(CertRevocationStatus.UNKNOWN, null);
	}


	/**
	 * Holds the outcome of a status check. archiveCutoff is set only through the three-argument
	 * constructor, so it is null for every CRL result and for OCSP UNKNOWN results. revocationTime
	 * is set only for REVOKED.
	 */
	static final class CertStatusResult {
		private CertRevocationStatus status;
		private Date revocationTime;
		private Date archiveCutoff;
		
		private CertStatusResult(CertRevocationStatus status, Date revocationTime) {
			this.status = status;
			this.revocationTime = revocationTime;
		}
		private CertStatusResult(CertRevocationStatus status, Date revocationTime, Date archiveCutoff) {
			this(status, revocationTime);
			this.archiveCutoff = archiveCutoff;
		}
		
		public final CertRevocationStatus getStatus() {
			return this.status;
		}
		public final Date getRevocationTime() {
			return this.revocationTime;
		}
		public final Date getArchiveCutoff() {
			return this.archiveCutoff;
		}
	};


    /**
     * Ranks item1 against item2 using item1's suitability and the thisUpdate time of its
     * revocation data. item1 must have revocation data with a thisUpdate, and so must item2 when
     * it is not null.
     */
    static boolean isRevocationDataSuitable(CertificateValidationData item1,
                                            CertificateValidationData item2) {
        return isRevocationDataSuitable(item1.getSuitability(), item1.getRevocationData().getThisUpdate().getTime(), item2);
    }

    /**
     * Gets true if current data are suitable for revocation data check
     */
    static boolean isRevocationDataSuitable(Suitability suitabilityAspect, long checkingTime, CertificateValidationData other) {
        // Because of this rule, a first candidate compared with nothing always wins. That is why
        // ExploredRevocationData's first error-free data always becomes its best.
        if (other == null) {
            return true; // Any data is suitable when there is nothing to compare with
        }

        // The decision is left to Suitability.isBetter, which receives both suitability values and
        // both thisUpdate times in milliseconds.
        return Suitability.isBetter(suitabilityAspect,
                checkingTime,
                other.getSuitability(),
                other.getRevocationData().getThisUpdate().getTime());
    }

    /**
     * Creates error item according to Suitability aspect
     * @return error item or null if Suitability is Suitable
     */
    static ErrorItem createRevocationError(Suitability suitabilityAspect, TimeWindow revocationWindow, RevocationType revocationType, Date producedAt) {
        // The three suitable variants return null. Each unreliable variant returns an OCSP or CRL
        // error of kind MISSING_RELIABLE_REVOCATION_DATA, whose arguments are producedAt (or the
        // text "null") and one bound of revocationWindow. Any other value returns an
        // unknown-certificate error with no arguments. A RevocationType other than OCSP or CRL
        // throws IllegalArgumentException.
        switch (suitabilityAspect) {
            case SUITABLE_CONTAINS_REVOKED:
            case SUITABLE:
            case CONTAINS_REVOKED:
                return null;

            // Reports the window's limit as the bound.
            case BEFORE_GRACE_ELAPSED:
                switch (revocationType) {
                    case OCSP:
                        return new ErrorItem(ErrorItem.OcspError.OCSP_UNRELIABLE_CREATED_BEFORE_GRACE_PERIOD, ErrorItem.ErrorKind.MISSING_RELIABLE_REVOCATION_DATA,
                                (producedAt != null) ? ErrorItem.formatDate(producedAt) : "null", ErrorItem.formatDate(revocationWindow.getLimit()));

                    case CRL:
                        return new ErrorItem(ErrorItem.CrlError.CRL_UNRELIABLE_CREATED_BEFORE_GRACE_PERIOD, ErrorItem.ErrorKind.MISSING_RELIABLE_REVOCATION_DATA,
                                (producedAt != null) ? ErrorItem.formatDate(producedAt) : "null", ErrorItem.formatDate(revocationWindow.getLimit()));
                     
                    default:
                        throw new IllegalArgumentException("Unknown revocation data type: " + revocationType);
                }				

            // Reports the window's end as the bound.
            case BEFORE_RECOMMENDED:
                switch (revocationType) {
                    case OCSP:
                        return new ErrorItem(ErrorItem.OcspError.OCSP_UNRELIABLE_SHOULD_BE_CREATED_LATER, ErrorItem.ErrorKind.MISSING_RELIABLE_REVOCATION_DATA,
                                (producedAt != null) ? ErrorItem.formatDate(producedAt) : "null", ErrorItem.formatDate(revocationWindow.getEnd()));

                    case CRL:
                        return new ErrorItem(ErrorItem.CrlError.CRL_UNRELIABLE_SHOULD_BE_CREATED_LATER, ErrorItem.ErrorKind.MISSING_RELIABLE_REVOCATION_DATA,
                                (producedAt != null) ? ErrorItem.formatDate(producedAt) : "null", ErrorItem.formatDate(revocationWindow.getEnd()));
                   
                    default:
                        throw new IllegalArgumentException("Unknown revocation data type: " + revocationType);
                }				

            // Reports the window's boundary as the bound.
            case AFTER_RECOMMENDED:
                switch (revocationType) {
                    case OCSP:
                        return new ErrorItem(ErrorItem.OcspError.OCSP_UNRELIABLE_CREATED_AFTER_CERT_VALIDITY, ErrorItem.ErrorKind.MISSING_RELIABLE_REVOCATION_DATA,
                                (producedAt != null) ? ErrorItem.formatDate(producedAt) : "null", ErrorItem.formatDate(revocationWindow.getBoundary()));

                    case CRL:
                        return new ErrorItem(ErrorItem.CrlError.CRL_UNRELIABLE_CREATED_AFTER_CERT_VALIDITY, ErrorItem.ErrorKind.MISSING_RELIABLE_REVOCATION_DATA,
                                (producedAt != null) ? ErrorItem.formatDate(producedAt) : "null", ErrorItem.formatDate(revocationWindow.getBoundary()));
                    
                    default:
                        throw new IllegalArgumentException("Unknown revocation data type: " + revocationType);
                }				

            // Reports the window's start as the bound.
            case BEFORE_REQUIRED:
                switch (revocationType) {
                    case OCSP:
                        return new ErrorItem(ErrorItem.OcspError.OCSP_IS_OUT_OF_DATE, ErrorItem.ErrorKind.MISSING_RELIABLE_REVOCATION_DATA,
                                (producedAt != null) ? ErrorItem.formatDate(producedAt) : "null", ErrorItem.formatDate(revocationWindow.getStart()));

                    case CRL:
                        return new ErrorItem(ErrorItem.CrlError.CRL_IS_OUT_OF_DATE, ErrorItem.ErrorKind.MISSING_RELIABLE_REVOCATION_DATA,
                                (producedAt != null) ? ErrorItem.formatDate(producedAt) : "null", ErrorItem.formatDate(revocationWindow.getStart()));
                    
                    default:
                        throw new IllegalArgumentException("Unknown revocation data type: " + revocationType);
                }				

            // Neither revocationWindow nor producedAt is used here, so revocationWindow may be
            // null only in this branch and in the suitable ones.
            default:
                switch (revocationType) {
                    case OCSP:
                        return new ErrorItem(ErrorItem.OcspError.OCSP_UNKNOWN_CERTIFICATE);
                
                    case CRL:
                        return new ErrorItem(ErrorItem.CrlError.CRL_UNKNOWN_CERTIFICATE);
                        
                    default:
                        throw new IllegalArgumentException("Unknown revocation data type: " + revocationType);
                }
            }
    }
	
    ///////////////////////////////////////////////////
    // Auxiliary (utility) certificate functions
    ///////////////////////////////////////////////////

    /**
     * Locates signer certificate of OCSP response from given entry
     *
     * @param entry            Checked OCSP data
     * @param signerCandidates Lists of candidate certificates
     * @return X509Certificate or null if such certificate cannot be found
     */
    public static X509Certificate findOcspSigner(OcspResponseData entry, CertificateCollection... signerCandidates) throws OwnOCSPException {
        // Candidates are selected by responder name when the response gives one, otherwise by
        // responder key hash. Collections are tried in argument order and null ones are skipped;
        // the first collection that yields a signer wins, and null is returned when none does. A
        // malformed responder name makes the X500Principal constructor throw
        // IllegalArgumentException.
        String signerName = entry.getResponderName();
        X500Principal principal = (signerName != null) ? new X500Principal(signerName) : null;
        if (signerCandidates != null) {
            for (CertificateCollection candidates : signerCandidates) {
                if (candidates == null) {
                    continue;
                }

                // Search by signer name or, if no name is given, by key hash
                CertificateCollection selectedBySubject =
                        (principal != null) ? candidates.selectByPrincipal(principal) :
                                candidates.selectByKeyHash(entry.getResponderKeyHash());

                // A null selection means nothing in this collection matched, so the search moves
                // on to the next collection.
                if (selectedBySubject != null) {
                    X509Certificate certificate = OcspResponseUtils.findSigner(entry.getResponse(), selectedBySubject);
                    if (certificate != null) {
                        return certificate;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Locate signer certificate of CRL
     *
     * @param info             Checked CRL info
     * @param signerCandidates List of Certificate candidates
     * @return X509Certificate or null if such certificate cannot be found
     */
    public static X509Certificate findCrlSigner(CrlData info, CertificateCollection... signerCandidates) {
        // Same search pattern as findOcspSigner, except that candidates are always selected by the
        // CRL's issuer principal, and CrlUtils.findSigner then chooses from that selection.
        X509CRL crl = info.getCrl();
        if (signerCandidates != null) {
            for (CertificateCollection candidates : signerCandidates) {
                if (candidates == null) {
                    continue;
                }

                // Search by certificate name
                CertificateCollection selectedBySubject = candidates.selectByPrincipal(crl.getIssuerX500Principal());
                if (selectedBySubject != null) {
                    X509Certificate certificate = CrlUtils.findSigner(crl, selectedBySubject);
                    if (certificate != null) {
                        return certificate;
                    }
                }
            }
        }

        // Null when no collection holds a matching signer, which includes the case where no
        // collections are passed.
        return null;
    }
    
}
