package lt.meltelix.pki.signatures.util;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * Utility class to convert DSA signatures between DER format (where r and s
 * are encoded separately via DERSequence holding DERIntegers) and raw format
 * (r and s are concatenated together, each taking half the byte[]).
 */
public final class DsaSignatureConverter
{
  /**
   * Converts a signature from raw to DER format.
   *
   * @param rawSignature
   *          signature in raw format (r and s are concatenated together,
   *          each taking half the byte[])
   * @return signature in DER format (r and s are encoded separately via
   *         DERSequence holding DERIntegers)
   */
  public static byte[] rawSignatureToDer(byte[] rawSignature)
  {
    // Each half takes length / 2 bytes. With an odd length, the last byte is ignored.
    byte[] r = new byte[rawSignature.length / 2];
    byte[] s = new byte[rawSignature.length / 2];
    System.arraycopy(rawSignature, 0, r, 0, r.length);
    System.arraycopy(rawSignature, r.length, s, 0, s.length);

    ASN1EncodableVector v = new ASN1EncodableVector();
    // The signum of 1 reads r and s as unsigned, so a set high bit still gives a positive integer.
    v.add(new ASN1Integer(new BigInteger(1, r)));
    v.add(new ASN1Integer(new BigInteger(1, s)));
    try
    {
      return new DERSequence(v).getEncoded("DER");
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);//should never happen
    }
  }

  /**
   * Converts a signature from DER to raw format.
   *
   * @param derSignature
   *          signature in DER format (r and s are encoded separately via
   *          DERSequence holding DERIntegers)
   * @return signature in raw format (r and s are concatenated together, each
   *         taking half the byte[])
   */
  public static byte[] derSignatureToRaw(byte[] derSignature)
  {
    try
    {
      ASN1Sequence asn1Sequence =
          (ASN1Sequence) ASN1Primitive.fromByteArray(derSignature);
      if (asn1Sequence.size() != 2)
      {
        throw new IllegalArgumentException("Malformed signature");
      }

      byte[] rab = ASN1Integer.getInstance(asn1Sequence.getObjectAt(0))
          .getValue().toByteArray();
      byte[] sab = ASN1Integer.getInstance(asn1Sequence.getObjectAt(1))
          .getValue().toByteArray();

      // toByteArray adds a leading zero byte when the high bit is set. That byte is dropped here,
      // so a 33-byte value becomes 32.
      int rOff = (rab[0] == 0 ? 1 : 0);
      int sOff = (sab[0] == 0 ? 1 : 0);

      // Both halves use the width of the longer value. The shorter value is right-aligned and
      // left-padded with zeros, so r=0x05 and s=0x0102 give 00 05 01 02.
      int length = Math.max(rab.length - rOff, sab.length - sOff);

      byte[] rs = new byte[length * 2];
      System.arraycopy(rab, rOff, rs,
          rs.length / 2 - (rab.length - rOff), rab.length - rOff);
      System.arraycopy(sab, sOff, rs, rs.length - (sab.length - sOff),
          sab.length - sOff);
      return rs;
    }
    catch (IOException e)
    {
      throw new IllegalArgumentException(e);
    }
  }
}
