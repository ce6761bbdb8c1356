package lt.meltelix.pki.signatures.util;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.BitSet;

/**
 * This is a reusable percent-encoder implementation. Characters outside the
 * allowed ASCII set are encoded with the given charset, one byte producing
 * two hex digits.
 */
public final class PercentEncoder
{

  /**
   * The shared instances build on each other, so each one allows everything its base allows.
   * RESERVED allows letters, digits, the mark characters and the reserved characters.
   */
  public static final PercentEncoder DIGIT = new PercentEncoder('0', '9');
  public static final PercentEncoder UPPER_ALPHA = new PercentEncoder('A', 'Z');
  public static final PercentEncoder LOWER_ALPHA = new PercentEncoder('a', 'z');
  public static final PercentEncoder ALPHA =
      new PercentEncoder(UPPER_ALPHA, LOWER_ALPHA);
  public static final PercentEncoder ALPHANUMERIC =
      new PercentEncoder(ALPHA, DIGIT);
  public static final PercentEncoder MARK = new PercentEncoder(ALPHANUMERIC,
      "-_.!~*'()");
  public static final PercentEncoder RESERVED =
      new PercentEncoder(MARK, ";@&=+$,/");

  private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
      '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

  private final BitSet allowed;
  /**
   * The highest allowed character, used by contains to skip the bit lookup for anything above it.
   */
  private int maxChar;

  /**
   * A combination of given {@link PercentEncoder} and allowed for additional
   * characters (as an {@link String}) encoder.
   */
  public PercentEncoder(PercentEncoder base, String allowedCharacters)
  {
    this(base);

    for (int i = 0; i < allowedCharacters.length(); i++)
    {
      final char c = allowedCharacters.charAt(i);
      checkAscii(c);
      // Characters that appear more than once simply set the same bit again.
      allowed.set(c);
      maxChar = Math.max(maxChar, c);
    }
  }

  /**
   * Constructs encoder for inclusive interval of allowed characters.
   */
  public PercentEncoder(char from, char to)
  {
    this(null, from, to);
  }

  /**
   * A combination of given {@link PercentEncoder} and allowed for additional
   * inclusive interval of characters encoder.
   */
  public PercentEncoder(PercentEncoder base, char from, char to)
  {
    this(base);

    // Both bounds are inclusive, so from == to allows exactly one character.
    if (to < from)
    {
      throw new IllegalArgumentException("to < from");
    }
    checkAscii(from);
    checkAscii(to);
    // The BitSet end index is exclusive, hence to + 1. For example, 'a'..'z' sets bits 97 through
    // 122.
    allowed.set(from, to + 1);
    maxChar = Math.max(maxChar, to);
  }

  /**
   * A combination of two {@link PercentEncoder}s into a new one.
   */
  public PercentEncoder(PercentEncoder base, PercentEncoder other)
  {
    this(base);

    allowed.or(other.allowed);
    maxChar = Math.max(maxChar, other.maxChar);
  }

  private PercentEncoder(PercentEncoder base)
  {
    if (base != null)
    {
      // The base set is cloned so that extending the new encoder never changes the base or the
      // shared constants.
      allowed = (BitSet) base.allowed.clone();
      maxChar = base.maxChar;
    }
    else
    {
      allowed = new BitSet(128);
      //we have ASCII characters only
    }
  }

  public boolean contains(char c)
  {
    // Characters above maxChar, including every non-ASCII character, are always rejected and
    // therefore encoded.
    return c <= maxChar && allowed.get(c);
  }

  /**
   * Percent-encodes every character not allowed by this encoder, using the
   * given charset.
   */
  public String escape(CharSequence s, Charset charset)
  {
    StringBuilder sb = null;
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (!contains(c))
      {
        // The builder is created lazily, at the first character that needs encoding, and starts
        // with the unchanged prefix. If nothing needs encoding, the input's own string is
        // returned.
        if (sb == null)
        {
          sb = new StringBuilder();
          sb.append(s, 0, i);
        }
        // A surrogate pair is encoded as one code point.
        int cp = Character.codePointAt(s, i);
        i += Character.charCount(cp) - 1;
        final ByteBuffer bb = charset.encode(CharBuffer.wrap(Character.toChars(cp)));
        while (bb.hasRemaining())
        {
          // The byte is sign-extended, so the result is masked to a nibble. For example, 0xC3
          // gives %C3.
          int v = bb.get();
          sb.append('%');
          sb.append(HEX_DIGITS[(v >> 4) & 0x0F]);
          sb.append(HEX_DIGITS[v & 0x0F]);
        }
      }
      else
      {
        if (sb != null)
        {
          sb.append(c);
        }
      }
    }
    return sb != null ? sb.toString() : s.toString();
  }

  private static void checkAscii(char c)
  {
    if (c > 127)
    {
      throw new IllegalArgumentException(
          "Such characters are not currently supported: " + c);
    }
  }
}
