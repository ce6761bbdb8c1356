/*
 * Static helpers for mobile signing: a check that a hash fits an algorithm's digest length, short
 * four-digit or hex codes derived from a hash for display, unique request identifiers, and JAX-WS
 * timeout settings.
 */
package lt.meltelix.pki.signatures.jce.mssp;

import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.xml.ws.BindingProvider;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.util.DataUtils;

public final class MssUtils {
  private static final Pattern PHONE_PATTERN = Pattern.compile ("\\+3706[0-9]{7}|\\+372[0-9]{5,8}");
  private static final Pattern PERSONAL_CODE_PATTERN = Pattern.compile ("[0-9]{11}");

  public static void checkHashLength (byte[] hash, SignatureAlgorithm2 algorithm) {
    // A mismatch throws IllegalArgumentException naming both the length and the algorithm.
    if (algorithm.getDigest ().getLength () != hash.length) {
      throw new IllegalArgumentException (MessageFormat.format ("Hash length {0} does not match signature algorithm {1} ", hash.length, algorithm));
    }
  }

  public static String formatForDisplay (byte[] hash, MssClient.PinMode mode) {
    switch (mode) {
      case HEX: {
        return DataUtils.toHex (hash, true, 2, " ", 0, null);
      }
      case FOUR_DIGIT: {
        // The upper six bits of the first byte followed by the lower seven bits of the last byte
        final int val = (((hash[0] >>> 2) & 0x3F) << 7) + ((byte)(hash[hash.length - 1] & 0x7F));
        // Prefixing zeros and keeping the last four characters pads to four digits, e.g. 42
        // becomes "0042".
        final String valS = "000" + val;
        return valS.substring (valS.length () - 4);
      }
      case VC: {
        // Hashes the hash again with SHA-256, reads its last two bytes as an unsigned big-endian
        // value 0 to 65535 and keeps it modulo 10000; e.g. final bytes 0xFF 0xFF give 5535.
        final byte[] digest = DigestAlgorithm.SHA_256.digest (hash).getDigest ();
        final String val = "000" + ((ByteBuffer.wrap (digest, digest.length - 2, 2).getShort () & 0xFFFF) % 10000);
        return val.substring (val.length () - 4);
      }
      default: throw new RuntimeException ("Unknown display format");
    }
  }

  /**
   * Shared by all threads; the atomic increment gives calls in the same millisecond different
   * counts.
   */
  private final static AtomicInteger counter = new AtomicInteger (0);

  public static String generateRequestId (String operationIdentifier) {
    // "T", then the current time and a counter in hex, then optionally "_" and the end of the operation identifier
    final String time = DataUtils.lastChars (Long.toHexString (System.currentTimeMillis ()), 13);
    // A small count is padded, e.g. counter 1 gives hex "1" and then "000001".
    final String count = DataUtils.lastChars ("00000" + Integer.toHexString(counter.incrementAndGet ()), 6);
    final StringBuilder requestId = new StringBuilder ("T");
    requestId.append (time).append (count);
    if (operationIdentifier != null) {
      // The length passed is one less than the identifier's length, capped at 11, e.g. "op42"
      // passes 3 and a 20-character identifier passes 11.
      requestId.append ("_").append (DataUtils.lastChars (operationIdentifier, Math.min(operationIdentifier.length() - 1, 11)));
    }
    return requestId.toString ();
  }


  /**
   * The same two values go under three key naming schemes so whichever JAX-WS runtime serves the
   * port finds its own keys; values pass unchanged, so their unit is what that runtime expects.
   */
  public static void setTimeouts (BindingProvider bindingProvider, int connectTimeout, int requestTimeout) {
    final Map<String, Object> context = bindingProvider.getRequestContext();
    context.put ("com.sun.xml.internal.ws.connect.timeout", connectTimeout);
    context.put ("com.sun.xml.internal.ws.request.timeout", requestTimeout);
    context.put ("com.sun.xml.ws.connect.timeout", connectTimeout);
    context.put ("com.sun.xml.ws.request.timeout", requestTimeout);
    context.put ("javax.xml.ws.client.connectionTimeout", connectTimeout);
    context.put ("javax.xml.ws.client.receiveTimeout", requestTimeout);
  }
}
