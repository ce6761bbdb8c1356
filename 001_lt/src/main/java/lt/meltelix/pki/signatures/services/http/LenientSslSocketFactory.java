/*
 * Supplies a lazily created single SSLSocketFactory whose sockets come from a TLS context built
 * with LenientTrustManager. Every socket-creation and cipher-suite method passes its call
 * unchanged to that context's factory.
 */
package lt.meltelix.pki.signatures.services.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class LenientSslSocketFactory extends SSLSocketFactory {	
    private static LenientSslSocketFactory instance;
	private SSLSocketFactory delegate;
	
	private LenientSslSocketFactory() {
		try {
			// Passing null for key managers and for the random source leaves both to the TLS
			// provider's defaults; only the trust manager is supplied. Any
			// GeneralSecurityException from setup, including one from the trust manager's
			// constructor, is rethrown unchecked.
			SSLContext context = SSLContext.getInstance("TLS");
			TrustManager[] tm = new TrustManager[] {new LenientTrustManager(null)};
			context.init(null, tm, null);
			this.delegate = context.getSocketFactory();
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * The instance is created on the first call and reused by every later HttpConnection that asks
	 * for it.
	 */
	public static SSLSocketFactory getInstance() {
		if (instance == null) {
			instance = new LenientSslSocketFactory();
		}
		return instance;
	}
	
	@Override
	public Socket createSocket() throws IOException {
		return delegate.createSocket();
	}
	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose)
			throws IOException {
		return delegate.createSocket(s, host, port, autoClose);
	}
	@Override
	public Socket createSocket(InetAddress address, int port,
			InetAddress localAddress, int localPort) throws IOException {
		return delegate.createSocket(address, port, localAddress, localPort);
	}
	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return delegate.createSocket(host, port);
	}
	@Override
	public Socket createSocket(String host, int port, InetAddress localHost,
			int localPort) throws IOException {
		return delegate.createSocket(host, port, localHost, localPort);
	}
	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return delegate.createSocket(host, port);
	}
	@Override
	public String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}
	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}
}
