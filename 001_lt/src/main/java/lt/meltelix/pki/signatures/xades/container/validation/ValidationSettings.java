package lt.meltelix.pki.signatures.xades.container.validation;

/**
 * Specifies what validation parts should be validated.
 */
public interface ValidationSettings
{

  /**
   * Allows to check conformance to signature number restrictions.
   *
   * @return true/false
   */
  boolean isCountChecked();

  /**
   * @return minimal allowed number of signatures
   */
  int getMinSignatureCount();

  /**
   * @return maximal allowed number of signatures
   */
  int getMaxSignatureCount();

}
