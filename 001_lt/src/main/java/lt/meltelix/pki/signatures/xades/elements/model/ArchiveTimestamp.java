package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * An archive timestamp's identifier, digest methods, validity and references.
 */
public interface ArchiveTimestamp {

	ArchiveIdentifier getIdentifier();
	
	List<String> getDigestMethods();

	boolean isValid();
	
	DocumentRefs getTimestampInfo();
}
