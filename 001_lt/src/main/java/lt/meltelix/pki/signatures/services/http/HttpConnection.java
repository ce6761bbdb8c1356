/*
 * Wraps one HttpURLConnection for a single request. The factory methods open and configure it,
 * callers then set headers, and getResponse or post sends the request and captures the status.
 * Response reads the status when it is created and exposes the body stream, unpacking gzip
 * replies. close disconnects the underlying connection.
 */
package lt.meltelix.pki.signatures.services.http;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import lt.meltelix.pki.signatures.util.DataUtils;

import org.bouncycastle.util.encoders.Base64;

public class HttpConnection implements Closeable {
	
	public class Response {
		int code;
		String message;
		
		/**
		 * Calling getResponseCode sends the request, so every header must be set before a Response
		 * is created.
		 */
		Response() throws IOException {
			this.code = connection.getResponseCode();
			this.message = connection.getResponseMessage();
		}
		
		public int getCode() {
			return code;
		}
		
		public String getMessage() {
			return message;
		}
		
		public boolean isSuccess() {
			// Integer division keeps only the class of the code: 204 gives 2 and counts as
			// success, while 302 gives 3 and does not.
			return code / 100 == 2;
		}
		
		public InputStream getStream() throws IOException {	
			// For error status codes, HttpURLConnection throws IOException here instead of
			// returning a stream.
			InputStream stream = connection.getInputStream();
			if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
				stream = new GZIPInputStream(stream);
			}
			return stream;
		}
		
		public byte[] readBytes() throws IOException {
			return DataUtils.readAllBytes(getStream());
		}
		
	}
	
	private static final Charset utf8Charset = Charset.forName("UTF-8"); 
	private HttpURLConnection connection;
	
	/**
	 * Rejects URLs that are not HTTP(S), fixes a 10-second connect timeout, turns off caching and
	 * asks for gzip. The lenient socket factory is installed only when requested and only on an
	 * HTTPS connection.
	 */
	private HttpConnection(URL requestUrl, boolean lenientSsl, int readTimeout) throws IOException {
		URLConnection conext = requestUrl.openConnection();
		if (!(conext instanceof HttpURLConnection)) {
			throw new IOException(
					MessageFormat.format("Unsupported protocol for URL {0} - must be HTTP(S)", requestUrl));
		}		
		
		this.connection = (HttpURLConnection)conext;
		this.connection.setConnectTimeout(10000);
		this.connection.setReadTimeout(readTimeout);
		this.connection.setUseCaches(false);
		this.connection.setRequestProperty("Cache-Control", "max-age=0");
		this.connection.setRequestProperty("Accept-Encoding", "gzip");
		
		if (lenientSsl && conext instanceof HttpsURLConnection) {
			((HttpsURLConnection)conext).setSSLSocketFactory(LenientSslSocketFactory.getInstance());
		}
	}
	
	public static HttpConnection open(URL requestUrl) throws IOException {		
		return new HttpConnection(requestUrl, false, 10000);
	}
	
	public static HttpConnection openLenient(URL requestUrl, boolean lenientSsl) throws IOException {		
		return new HttpConnection(requestUrl, lenientSsl, 10000);
	}
	
	public void setContentType(String contentType) {
		setHeader("Content-Type", contentType);
	}
	
	public void setBasicAuth(String username, String password) {
		// Joins the credentials as username:password, encodes them as UTF-8, then Base64, and
		// sends the result after the word Basic.
		byte[] bytes = Base64.encode((username + ":" + password).getBytes(utf8Charset));
		connection.setRequestProperty("Authorization", "Basic " + DataUtils.toUtf8String(bytes));
	}
	
	public void setHeader(String name, String value) {
		connection.setRequestProperty(name, value);
	}
		
	public Response getResponse() throws IOException {
		return new Response();
	}
	
	public Response post(byte[] data) throws IOException {
		// Output must be enabled before getOutputStream is called. The try block closes the body
		// stream before the status is read.
		connection.setDoOutput(true);
		try (DataOutputStream stream = new DataOutputStream(connection.getOutputStream())) {		
			stream.write(data);
		}	
		return new Response();
	}

	@Override
	public void close() {
		this.connection.disconnect();
	}
}
