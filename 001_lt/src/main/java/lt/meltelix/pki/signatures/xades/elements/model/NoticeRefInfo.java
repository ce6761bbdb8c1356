package lt.meltelix.pki.signatures.xades.elements.model;

import java.math.BigInteger;
import java.util.List;

/**
 * An id with an ordered list of big integers.
 */
public interface NoticeRefInfo {

	String getId();
	
	List<BigInteger> getNumbers();
}
