/*
 * Contract for checking a container's structure: it returns a result or throws
 * OwnStructureException.
 */
package lt.meltelix.pki.signatures.xades.container.validation;

public interface ContainerStructureValidator
{

  ContainerValidationResult validate() throws OwnStructureException;

}
