/*
 * Base for structure validators. It initializes Apache XML Security once when the class loads and
 * keeps the resource resolver for subclasses. createResult turns a non-empty error list into an
 * INVALID result.
 */
package lt.meltelix.pki.signatures.xades.container.validation;

import java.util.Map;

import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;
import lt.meltelix.pki.signatures.xades.container.ContainerResourceResolver;
import lt.meltelix.pki.signatures.xades.validation.SignatureValidationResult;

import org.apache.xml.security.Init;

public abstract class StructureValidatorBase implements ContainerStructureValidator
{
  static
  {
    Init.init();
  }

  protected ContainerResourceResolver container = null;

  protected StructureValidatorBase(ContainerResourceResolver container)
  {
    this.container = container;

  }


  /**
   * Create result upon specified errors.
   * To be used inside validate() method.
   */

  protected static ContainerValidationResult createResult(
      ValidationErrorList errList,
      Map<SignatureReference, SignatureValidationResult> signatureMap)
  {
    // Only lists with issues are accepted, and an empty list throws IllegalArgumentException.
    // Subclasses must build VALID results themselves, as OdfStructureValidator.buildResult does.
    if (errList.hasIssues())
      return ContainerValidationResult.invalid(signatureMap, errList);
    else
      throw new IllegalArgumentException("errList must not be empty");
  }

}
