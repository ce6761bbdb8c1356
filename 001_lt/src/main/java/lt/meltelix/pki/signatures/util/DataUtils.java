/*
 * Static helpers for Base64, hex and UTF-8 conversion, null-tolerant collection and string checks,
 * stream copying and digesting, URI path escaping and NFC normalization. The stream readers chain
 * together: readUtf8 and readString go through readAllBytes, which uses copy with a 4096-byte
 * buffer and then closes the input, so any stream passed to them is consumed and closed. Every hex
 * overload ends in the six-argument toHex, which counts octets to decide where group and line
 * separators go. The only shared state is static final fields set at class load.
 */
package lt.meltelix.pki.signatures.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

import org.bouncycastle.util.encoders.Base64;

public final class DataUtils
{
	/**
	 * Charset used by the text conversions in this class and by DomUtils when it turns an XML
	 * string into bytes.
	 */
	public static final Charset UTF8 = Charset.forName( "UTF-8" );

	/**
	 * Escapes a URI path or fragment: unreserved characters and "/" stay as they are.
	 */
	private static final PercentEncoder PATH_ENCODER = new PercentEncoder(PercentEncoder.MARK, "/");
	/**
	 * Falls back to "\n" when the system property is absent, since firstNonNull returns its first
	 * non-null argument.
	 */
	public static final String lineSeparator = firstNonNull(System.getProperty("line.separator"),"\n");

	static public String toBase64(byte[] bytes)
	{
		// Base64 output is plain ASCII, so decoding it as UTF-8 gives exactly the encoded
		// characters.
		return new String(Base64.encode(bytes), UTF8);
	}

	static public byte[] fromBase64(String base64String)
	{
		return Base64.decode(base64String);
	}

	static public <E> E firstNonNull(E... objects)
	{
		for (E obj : objects)
		{
			if (obj != null)
				return obj;
		}
		// Reached when every argument is null or none were passed.
		return null;
	}

	static public String toHex(byte[] bytes)
	{
		// One space between octets and a newline after every 16 octets, so 20 bytes give a line of
		// 16 pairs and a second line of 4.
		return toHex(bytes, false, " ", "\n");
	}

	static public String toHex2(byte[] bytes)
	{
		// Negative counts switch off both separators, giving unbroken pairs such as "0aff".
		return toHex(bytes, false, -1, null, -1, null);
	}

	static public String toHex(byte[] bytes, String separator)
	{
		return toHex(bytes, false, " ", separator);
	}

	static public String toHex(byte[] bytes, boolean uppercase, String octetSeparator, String lineSeparator)
	{
		// A null or empty line separator sets octets per line to 0, which switches off line
		// breaks; otherwise each line holds 16 octets.
		return toHex( bytes, uppercase, 1, octetSeparator, (lineSeparator != null && lineSeparator.length()>0?16:0), lineSeparator);
	}

	static public String toHex(byte[] bytes, boolean uppercase, int octetsPerGroup, String groupSeparator, int octetsPerLine, String lineSeparator)
	{
		if (bytes != null)
		{
			StringBuilder returnValue = new StringBuilder();
			// Both counters start at -1 so the first byte only lifts them to 0; a separator is
			// written before the byte whose count reaches the limit, never before the first byte.
			// With groups of 1 and " ", bytes {1,2,3} give "01 02 03".
			int octetsInLine = -1;
			int octetsInGroup = -1;
			for (byte byt : bytes)
			{
				if (octetsPerLine >0)
				{
					++octetsInLine;
					if (octetsInLine == octetsPerLine)
					{
						octetsInLine = 0;
						// Setting the group count back to -1 means the increment below brings it
						// to 0, so no group separator follows a line break.
						octetsInGroup = -1;
						returnValue.append(lineSeparator);
					}
				}
				if (octetsPerGroup > 0)
				{
					++octetsInGroup;
					if (octetsInGroup == octetsPerGroup)
					{
						octetsInGroup = 0;
						returnValue.append(groupSeparator);
					}
				}
				// Masking turns a negative byte such as -1 into 255 ("ff") instead of a
				// sign-extended int.
				int val = byt & 0xff;
				// Integer.toHexString drops leading zeros, so values under 0x10 get a '0' first:
				// 0x0a becomes "0a".
				if (val < 0x10)
				{
					returnValue.append(0);
				}
				String hexString = Integer.toHexString(val);
				if (uppercase) hexString = hexString.toUpperCase();
				returnValue.append(hexString);
			}

			return returnValue.toString();
		}
		// Null input gives null, while an empty array gives "".
		return null;
	}

	public static String join(List o, String separator)
	{
		// The cast picks the Collection overload; without it the call would resolve back to this
		// method.
		return join((Collection)o, separator);
	}

	/**
	 * Elements are appended in their string form with the separator only between them, so an empty
	 * collection gives ""; a null collection throws NullPointerException at iterator().
	 */
	public static String join(Collection o, String separator)
	{
		StringBuilder b = new StringBuilder();

		for (Iterator it = o.iterator(); it.hasNext(); )
		{
			b.append(it.next());
			if (it.hasNext())
			{
				b.append(separator);
			}
		}
		return b.toString();
	}


	public static boolean isEmpty(Collection c)
	{
		return c == null || c.isEmpty();
	}

	static public boolean isEmpty(String str)
	{
		return str == null || str.isEmpty();
	}


	public static <E> E first(List<E> list)
	{
		return (list != null && !list.isEmpty()) ? list.get( 0 ): null;
	}

	public static <E> E first(Iterable<E> iterable)
	{
		return iterable != null ? first(iterable.iterator()) : null;
	}

	public static <E> E first(Iterator<E> iterator)
	{
		return iterator != null && iterator.hasNext()? iterator.next() : null;
	}

	public static <C extends Collection<E>, E> C addTo(C collection, E elementToAdd, Supplier<C> collectionConstructor)
	{
		// The supplier runs only when no collection is given, which lets callers create a
		// collection on the first add; the returned collection is the one that received the
		// element.
		C ret = collection != null ? collection : collectionConstructor.get();
		ret.add( elementToAdd );
		return ret;
	}


	static public int readFully(InputStream is, byte b[]) throws IOException
	{
		int numRead = 0;

		int read;
		// Each read asks only for the remaining space because read may deliver fewer bytes than
		// requested; the result is below b.length only if the stream ended first.
		while( (read = is.read(b, numRead, b.length - numRead)) != -1 )
		{
			numRead += read;
			if (numRead >= b.length)
				break;
		}
		return numRead;
	}

	static public long copy(InputStream in, OutputStream out) throws IOException
	{
		return copy(in, out, true);
	}

	/**
	 * Returns the total number of bytes written; the output stream is neither flushed nor closed
	 * here, and when the flag is set the input is closed in finally even if a read or write
	 * throws.
	 */
	static public long copy(InputStream in, OutputStream out, boolean closeInputStreamWhenDone) throws IOException
	{
		try
		{
			byte[] buf = new byte[ 4096 ];
			long ret = 0;
			for (int read = in.read( buf ); -1 != read; read = in.read( buf ))
			{
				out.write( buf, 0, read );
				ret += read;
			}
			return ret;
		} finally
		{
			if (closeInputStreamWhenDone)
				closeQuietly( in );
		}
	}

	/**
	 * Null is ignored and any IOException from close is discarded.
	 */
	static public void closeQuietly(Closeable closeable)
	{
		if (closeable != null)
		{
			try
			{
				closeable.close();
			} catch (IOException e)
			{
			}
		}
	}

	static public byte[] toUtf8Bytes(String str)
	{
		return str != null ? str.getBytes(UTF8) : null;
	}

	static public String readUtf8(InputStream is) throws IOException
	{
		return readString( is );
	}

	static public byte[] readAllBytes(InputStream in) throws IOException
	{
		// 4096 is only the starting capacity; copy closes the input once it is drained.
		ByteArrayOutputStream out = new ByteArrayOutputStream( 4096 );
		copy( in , out );
		return out.toByteArray();
	}

	static public String toUtf8String(byte[] bytes)
	{
		return decodeUtf8(bytes);
	}

	static public String readString(InputStream is) throws IOException
	{
		return decodeUtf8( readAllBytes( is ) );
	}

	static public String decodeUtf8(byte[] bytes)
	{
		// Malformed UTF-8 sequences become the replacement character instead of raising an error.
		return new String( bytes, UTF8);
	}


	/**
	 * Feeds the whole stream to the digest in 4096-byte chunks and closes the stream even on
	 * failure; the digest is not finished, so the caller still calls digest().
	 */
	public static void updateDigest(MessageDigest digest, InputStream inputStream) throws IOException
	{
		try
		{
			byte[] buf = new byte[ 4096 ];
			for( int read = inputStream.read( buf ); -1 != read; read = inputStream.read( buf ) )
			{
				digest.update( buf, 0, read );
			}
		} finally
		{
			closeQuietly( inputStream );
		}

	}

	/**
	 * Path and fragment are escaped separately and joined with a literal '#': a null path gives an
	 * empty prefix, so (null, "x") yields "#" plus the escaped "x", and both null give "".
	 */
	static public String encodePathAndFragment(String path, String fragment)
	{
		String escapedObjectPath =  "";
		if (path != null)
			escapedObjectPath = PATH_ENCODER.escape(path, UTF8);
		if (fragment != null)
			escapedObjectPath = escapedObjectPath+"#" + PATH_ENCODER.escape(fragment, UTF8);
		return escapedObjectPath;
	}

	static public String getUriPath(String uri) throws URISyntaxException
	{
		// URI.getPath returns the decoded path, or null for an opaque URI; malformed input throws
		// URISyntaxException.
		return new URI(uri).getPath();
	}


	static public String normalizeNfc(String valueAsNfc)
	{
		// NFC composes characters, so "e" followed by a combining acute accent becomes a single
		// "é".
		return Normalizer.normalize(valueAsNfc, Normalizer.Form.NFC);
	}

	public static String lastChars(String str, int charCount)
	{
		// Strings that are null or no longer than charCount come back unchanged; ("abcdef", 3)
		// gives "def".
		return str != null && str.length() > charCount ? str.substring( str.length() - charCount ): str;
	}
}
