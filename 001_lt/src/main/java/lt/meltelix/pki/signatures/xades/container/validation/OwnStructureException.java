/*
 * Structure-check exception that carries a list of ErrorItem values, seeded with the item given to
 * the constructor. The exception's message and cause are taken from that item. Callers can read
 * the first error or the whole list. setCauseStackTraceForTheFirstError attaches this exception's
 * stack trace to that first item.
 */
package lt.meltelix.pki.signatures.xades.container.validation;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;

/**
 * Structure validation exception carrying a list of structural errors.
 */

public class OwnStructureException extends GeneralPKIException
{

  /**
   * Always holds exactly the constructor's item at first; getErrorList returns this same list.
   */
  private List<ErrorItem> errors = new ArrayList<ErrorItem>();

  public OwnStructureException(ErrorItem signatureError)
  {
    super("signature.structure.validation.failed", signatureError.getMessage(), signatureError.getCause());

    errors.add(signatureError);

  }

  /** Get the first ( primary ) error. */

  public ErrorItem getFirstError()
  {
    return DataUtils.first(errors);
  }

  public List<ErrorItem> getErrorList()
  {
    return errors;
  }

  public void setCauseStackTraceForTheFirstError()
  {
    // This is the item added by the constructor, so the stack trace is recorded on the primary
    // error.
    ErrorItem caught = getFirstError();
    caught.captureStackTrace(this);
  }


  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append(getClass().getSimpleName()).append("[").append(getErrorCode()).append(", ").append(errors.toString()).append("]");
    return sb.toString();
  }

}
