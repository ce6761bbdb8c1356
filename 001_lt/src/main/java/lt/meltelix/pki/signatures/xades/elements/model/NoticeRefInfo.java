package lt.meltelix.pki.signatures.xades.elements.model;

import java.math.BigInteger;
import java.util.List;

/**
 * An organization with its ordered list of notice numbers.
 */
public interface NoticeRefInfo {

	String getOrganization();
	
	/**
	 * BigInteger lets a notice number exceed the long range without overflow.
	 */
	List<BigInteger> getNumbers();
}
