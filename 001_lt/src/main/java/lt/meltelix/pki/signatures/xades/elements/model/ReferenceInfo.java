package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * A named value with its digest method, attributes and signature timestamps.
 */
public interface ReferenceInfo extends NamedValue {

	String getDigestMethod();
	
	List<? extends EncapsulatedTimeStampInfo> getAttributes();

	List<? extends SignatureTimestamp> getSignatures();
}
