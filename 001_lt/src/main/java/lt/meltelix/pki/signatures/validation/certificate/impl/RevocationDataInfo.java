/*
 * Holds one piece of revocation evidence for a certificate, either an OCSP response or a CRL.
 * Alongside it are the status and revocation date it yielded, how suitable it was judged, the time
 * window it came from, a maximum age and where it was obtained. The static factories choose the
 * maximum age from the supplied RevocationInfo by kind: the OCSP maximum age for responses and the
 * CRL maximum age for lists. Their URL variants always mark the data as external. getError and
 * format build their output from the stored fields on each call.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.net.URL;
import java.util.Date;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.CertRevocationStatus;
import lt.meltelix.pki.signatures.validation.core.Revocation;
import lt.meltelix.pki.signatures.validation.core.RevocationType;
import lt.meltelix.pki.signatures.validation.core.Suitability;
import lt.meltelix.pki.signatures.validation.core.TimeWindow;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationData;
import lt.meltelix.pki.signatures.validation.external.RevocationInfo;

public class RevocationDataInfo<E extends Revocation> implements CertificateValidationData<E>
{
	private E revocationData;
	private CertRevocationStatus status;
	private Date revocationDate;

	private Suitability acceptability;
	private TimeWindow source;
	/**
	 * Copied from RevocationInfo at construction, so it survives clearExternalData; it is boxed
	 * and stays null if the source returns null.
	 */
	private Integer validityPeriod;
	private boolean external;
	private URL url;

	private RevocationInfo externalData = null;

	RevocationDataInfo(E revocationData, CertRevocationStatus status, Date revocationDate, Suitability acceptability,
			TimeWindow source, Integer validityPeriod, boolean external, URL url, RevocationInfo externalData)
	{
		this.revocationData = revocationData;
		this.status = status;
		this.revocationDate = revocationDate;

		this.acceptability = acceptability;
		this.source = source;
		this.validityPeriod = validityPeriod;
		this.external = external;
		this.url = url;

		this.externalData = externalData;
	}

	/**
	 * externalData must not be null here, since its maximum age is read before construction; the
	 * URL is left null, so format reports EXTERNAL or INTERNAL from the flag.
	 */
	static RevocationDataInfo<OcspResponseData> create(OcspResponseData revocationData, CertRevocationStatus status, Date revocationDate,
			Suitability acceptability, TimeWindow source, boolean external, RevocationInfo externalData)
	{
		return new RevocationDataInfo<OcspResponseData>(revocationData, status, revocationDate, acceptability, source,
				externalData.getOcspMaxAge(),
				external, null, externalData);
	}

	static RevocationDataInfo<CrlData> create(CrlData revocationData, CertRevocationStatus status, Date revocationDate,
			Suitability acceptability, TimeWindow source, boolean external, RevocationInfo externalData)
	{
		return new RevocationDataInfo<CrlData>(revocationData, status, revocationDate, acceptability, source,
				externalData.getCrlMaxAge(),
				external, null, externalData);
	}

	/**
	 * Data fetched from a URL is always flagged external and keeps the URL for display.
	 */
	static RevocationDataInfo<OcspResponseData> create(OcspResponseData revocationData, CertRevocationStatus status, Date revocationDate,
			Suitability acceptability, TimeWindow source, URL url, RevocationInfo externalData)
	{
		return new RevocationDataInfo<OcspResponseData>(revocationData, status, revocationDate, acceptability, source,
				externalData.getOcspMaxAge(),
				true, url, externalData);
	}

	static RevocationDataInfo<CrlData> create(CrlData revocationData, CertRevocationStatus status, Date revocationDate,
			Suitability acceptability, TimeWindow source, URL url, RevocationInfo externalData)
	{
		return new RevocationDataInfo<CrlData>(revocationData, status, revocationDate, acceptability, source,
				externalData.getCrlMaxAge(),
				true, url, externalData);
	}

	/**
	 * Delegates to the stored data, so revocationData must be set for this method, getError and
	 * format.
	 */
	public final RevocationType getType()
	{
		return revocationData.getType();
	}

	public final E getRevocationData()
	{
		return revocationData;
	}

	public CertRevocationStatus getStatus()
	{
		return status;
	}

	public final Date getRevocationDate()
	{
		return revocationDate;
	}
	
	@Override
	public final Suitability getSuitability()
	{
		return acceptability;
	}

	public final ErrorItem getError()
	{
		// Rebuilt on every call from the suitability, source window, kind and thisUpdate, rather
		// than stored.
		return RevocationChecks.createRevocationError(acceptability, source, getType(), revocationData.getThisUpdate());
	}

	public final Integer getValidityPeriod()
	{
		return validityPeriod;
	}
	
	public final boolean isExternal()
	{
		return external;
	}
	
	public final URL getUrl()
	{
		return url;
	}

	public final String toString()
	{
		return format(0);
	}

	final String format(int indent)
	{
		StringBuilder sb = new StringBuilder();

		CertificateStoreUtils.appendIndent(sb, indent);
		sb.append("- RevocationDataInfo: ");
		sb.append(" Type: ").append(getType()).append(", Status: ").append(status);
		
		if(revocationDate != null){
			sb.append(", RevocationDate: ").append(ErrorItem.formatDate(revocationDate));
		}
		
		// A URL takes precedence over the flag: with a URL set, only ", URL: ..." is written, with
		// no EXTERNAL or INTERNAL marker.
		if(url != null){
			sb.append(", URL: ").append(url);
		}else{
			if(external){
				sb.append(", EXTERNAL");
			}else{
				sb.append(", INTERNAL");
			}
		}
		
		sb.append(", Acceptability: ").append(acceptability);
		
		if(revocationData != null){
			sb.append(", ThisUpdate: ").append(ErrorItem.formatDate(revocationData.getThisUpdate()));
		}
		
		return sb.toString();
	}

	public final RevocationInfo getExternalData()
	{
		return externalData;
	}

	/**
	 * Only drops the reference, after which getExternalData returns null; the other fields,
	 * including the maximum age taken from it, stay as they were.
	 */
	public final void clearExternalData()
	{
		this.externalData = null;
	}
}
