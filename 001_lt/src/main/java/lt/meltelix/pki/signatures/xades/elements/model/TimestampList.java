package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Holds the timestamps in their document order.
 */
public interface TimestampList {
	
	List<? extends Timestamp> getTimestamps();
}
