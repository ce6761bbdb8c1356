package lt.meltelix.pki.signatures.util;

import java.math.BigInteger;

/**
 * A builder for a {@link String} representation of a given object type.
 */
public class ToStringBuilder
{

  private StringBuilder builder;

  /**
   * Creates a standard to string builder for the given object type.
   *
   * @param object
   *     The object.
   */
  public ToStringBuilder(Object object)
  {
    this(object, false);
  }

  /**
   * Creates a standard to string builder for the given object type.
   *
   * @param object
   *     The object.
   * @param fullClassName
   *     Use full class name the class name.
   */
  public ToStringBuilder(Object object, boolean fullClassName)
  {
    if (object != null)
    {
      // A String is used as the name itself: new ToStringBuilder("Cert") starts the output with
      // "Cert[".
      if (object instanceof String)
      {
        this.builder = new StringBuilder(object.toString());
      }
      else
      {
        Class cls = object.getClass();
        this.builder = new StringBuilder(fullClassName ?
            cls.getName() : cls.getSimpleName());
      }
    }
    else
    {
      this.builder = new StringBuilder();
    }
    builder.append('[');
  }

  public ToStringBuilder appendHex(String key, BigInteger value)
  {
    // Hex without leading zeros: 255 gives "key=0xff", and -255 gives "key=0x-ff".
    return appendValue(key, value != null ? value.toString(16) : null, "0x");
  }

  public ToStringBuilder appendHexBytes(String key, byte[] value)
  {
    return appendValue(key, value != null ? DataUtils.toHex2(value) : null, "0x");
  }

  /**
   * Example: append("a", 1) then append("b", null) on a Foo gives "Foo[a=1,b=null]".
   */
  public ToStringBuilder append(String key, Object value)
  {
    return appendValue(key, value, null);
  }

  /**
   * Appends a key-value pair into the string.
   *
   * @param key
   *      The key.
   * @param value
   *      The value.
   * @param toStringValuePrefix
   *      The prefix written before a non-null value, may be null.
   *
   * @return This object.
   */
  private ToStringBuilder appendValue(String key, Object value, Object toStringValuePrefix)
  {
    // A comma is added except right after the opening bracket. This relies on the constructor
    // always writing '['.
    if (builder.charAt(builder.length() - 1) != '[')
    {
      builder.append(',');
    }
    // A null key writes only the value.
    if (key != null)
    {
      builder.append(key).append("=");
    }
    if (value != null)
    {
      if (toStringValuePrefix != null)
        builder.append(toStringValuePrefix);
      String str = String.valueOf(value);
      // A value that contains '=' is wrapped in brackets, so nested key=value output stays grouped
      // for indent().
      if (str.contains("="))
      {
        // A value "x=1" is written as "[x=1]".
        builder.append('[').append(str).append(']');
      }
      else
      {
        builder.append(str);
      }
    }
    else
    {
      // A null value is written as the text "null".
      builder.append((String) null);
    }
    return this;
  }

  @Override
  public String toString()
  {
    // The closing ']' is appended and then removed again, so toString can be called repeatedly and
    // appends can continue afterwards.
    String str = builder.append(']').toString();
    this.builder.setLength(this.builder.length() - 1);
    return str;
  }

  /**
   * Returns the indented string of the output generated following the
   * standard structure produced by {@link ToStringBuilder}.
   *
   * @param str
   *     The string processed.
   *
   * @return The originalString with indentation.
   */
  public static String indent(String str)
  {
    // Brackets inside values also change the depth. Unbalanced input can drive the depth below
    // zero, which then produces no indent.
    int depth = 0;
    // The extra 16 is only a capacity hint for the added newlines and spaces.
    StringBuilder result = new StringBuilder(str.length() + 16);
    for (int i = 0; i < str.length(); i++)
    {
      char c = str.charAt(i);
      // Example: "A[x=1]" becomes "A[", a newline, four spaces and "x=1", then a newline and "]".
      // Commas do not start new lines.
      if (c == '[')
      {
        ++depth;
        result.append(c);
        result.append('\n');
        appendIndent(result, depth);
      }
      else if (c == ']')
      {
        --depth;
        result.append('\n');
        appendIndent(result, depth);
        result.append(c);
      }
      else
      {
        result.append(c);
      }
    }
    return result.toString();
  }

  private static void appendIndent(StringBuilder builder, int count)
  {
    // Four spaces per depth level; a depth of zero or less adds none.
    for (int i = 0; i < count; i++)
    {
      builder.append("    ");
    }
  }
}
