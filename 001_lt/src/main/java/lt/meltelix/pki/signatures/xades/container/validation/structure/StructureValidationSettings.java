package lt.meltelix.pki.signatures.xades.container.validation.structure;

import lt.meltelix.pki.signatures.xades.container.validation.ValidationSettings;

/**
 * Specifies what validation parts should be validated.
 */
public interface StructureValidationSettings extends ValidationSettings
{

  /**
   * Allows to check manifest file content.
   *
   * @return true/false
   */
  boolean isManifestChecked();



  /**
   * Allows to check signature Xml files for schema compliance.
   *
   * @return true/false
   */
  boolean isSignatureFilesChecked();

}
