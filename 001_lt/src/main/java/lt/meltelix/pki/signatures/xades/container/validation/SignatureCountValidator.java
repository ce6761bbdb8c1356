package lt.meltelix.pki.signatures.xades.container.validation;

import lt.meltelix.pki.signatures.validation.ErrorItem;

public class SignatureCountValidator
{

  /**
   * Checks number of signatures.
   *
   * @param signatureCount number of signatures
   * @param min minimal allowed signatures in set (including)
   * @param max maximal allowed signatures in set (including)
   */
  public static boolean checkSignatureCount(int signatureCount, int min, int max)
      throws OwnStructureException
  {

    // Zero signatures gets a dedicated error even when min is 0 is not the case, i.e. only when
    // zero is below min.
    if (signatureCount < min) {
      if (signatureCount == 0) {
        ErrorItem se = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_NO_SIGNATURE);
        throw new OwnStructureException(se);
      }
      else {
        ErrorItem se = new ErrorItem(
            ErrorItem.ContainerError.SUB_CONTAINER_BAD_SIGNATURE_COUNT,
            Integer.valueOf(signatureCount), ">= " + min); //$NON-NLS-1$

        throw new OwnStructureException(se);
      }
    }

    // Bounds are inclusive: with min 1 and max 1, counts 0 and 2 fail, 1 passes.
    if (signatureCount > max) {
      ErrorItem se = new ErrorItem(
          ErrorItem.ContainerError.SUB_CONTAINER_BAD_SIGNATURE_COUNT,
          Integer.valueOf(signatureCount), "<= " + max); //$NON-NLS-1$

      throw new OwnStructureException(se);
    }

    // Never returns false; failures are reported only through the exception.
    return true;
  }
}
