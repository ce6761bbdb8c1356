/*
 * Holds the outcome of a container check: a VALID or INVALID status, per-signature results keyed
 * by SignatureReference, and one list that merges errors and warnings. Instances come only from
 * the valid and invalid factories, and both go through the private constructor, which replaces a
 * null map with an empty one. getErrors exposes the list only for INVALID results. toString prints
 * any errors it has and counts distinct signed content names across all signatures.
 */
package lt.meltelix.pki.signatures.xades.container.validation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;
import lt.meltelix.pki.signatures.xades.validation.SignatureValidationResult;

public class ContainerValidationResult
{

  public enum Status
  {
    /**
     * These texts are what toString returns, so appending a status prints them.
     */
    VALID("Container status VALID"), //$NON-NLS-1$
    INVALID("Container status INVALID"); //$NON-NLS-1$

    private final String text;

    Status(String msg)
    {
      this.text = msg;
    }

    @Override
    public String toString()
    {
      return text;
    }
  }

  // Result values.
  private Status status = Status.VALID;
  /**
   * Stays null when no error list is given, as in every VALID result.
   */
  private List<ErrorItem> errors = null;

  /**
   * After construction this is never null, because the constructor substitutes an empty map.
   */
  private Map<SignatureReference, SignatureValidationResult> signatureMap = null;


  /* CREATION METHODS ............................................................................................................. */

  /**
   * Create a valid result.
   *
   * @param signatureMap can be null
   */
  public static ContainerValidationResult valid(
      Map<SignatureReference, SignatureValidationResult> signatureMap)
  {

    return new ContainerValidationResult(Status.VALID, signatureMap, null);
  }

  /**
   * Create an invalid result.
   *
   * @param signatureMap can be null
   */
  public static ContainerValidationResult invalid(
      Map<SignatureReference, SignatureValidationResult> signatureMap,
      ValidationErrorList errList)
  {
    return new ContainerValidationResult(Status.INVALID, signatureMap, errList);
  }

  /* ENDOF: CREATION METHODS ....................................................................................................... */

  /* CONSTRUCTORS ................................................................................................................. */

  private ContainerValidationResult(
      Status status,
      Map<SignatureReference, SignatureValidationResult> signatureMap,
      ValidationErrorList errList)
  {

    this.status = status;

    // Storing an empty map means callers can iterate the signature results without a null check.
    if (signatureMap != null)
      this.signatureMap = signatureMap;
    else
      this.signatureMap = new HashMap<SignatureReference, SignatureValidationResult>();

    if (errList != null) {
      // Errors come first and warnings follow in the same list; for example, 2 errors and 1
      // warning give 3 items in that order.
      this.errors = errList.getErrors();
      this.errors.addAll(errList.getWarnings());
    }
  }

  /* ENDOF: CONSTRUCTORS .......................................................................................................... */

  /* PUBLIC API ................................................................................................................... */

  /**
   * Get container validation status.
   *
   * @return status
   */
  public Status getStatus()
  {
    return status;
  }

  /**
   * Provide additional details about errors.
   *
   * @return list of validation errors. Null if the status is not INVALID.
   */
  public List<ErrorItem> getErrors()
  {
    // A VALID result returns null here even if an error list was stored.
    return (status == Status.INVALID) ? errors : null;
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    // The TreeSet removes duplicates, so if two signatures both sign "content.xml" it is counted
    // once.
    Set<String> signedContent = new TreeSet<String>();

    if (signatureMap != null) {
      for (SignatureValidationResult svr : signatureMap.values()) {
	signedContent.addAll(svr.getNames());
      }
    }

    // Lines are separated with CRLF.
    sb.append("ContainerValidationResult: ") //$NON-NLS-1$
	.append("\r\n  - status: ").append(status) //$NON-NLS-1$
	.append("\r\n  - signed content count: ").append(signedContent.size()); //$NON-NLS-1$

    // Append errors, warnings...
    if (errors != null && errors.size() > 0) {
      // Errors are printed whatever the status is, since this checks only that the list is
      // non-empty.
      sb.append("\r\n  - Found Errors (").append(errors.size()).append(") : \r\n"); //$NON-NLS-1$  //$NON-NLS-2$
      ValidationErrorList.appendErrorItems(sb, errors);
    }
    else {
      sb.append("\r\n  - NO validation Errors ! \r\n"); //$NON-NLS-1$
    }

    return sb.toString();
  }

  /* ENDOF: PUBLIC API ............................................................................................................ */

}
