/*
 * Stand-in for the servers the signing jobs call (national CA with its OCSP responder and CRLs,
 * the time-stamping service, the mobile signature service at https://tsp.example/mssp/signa):
 * one program on 127.0.0.1 that starts them all over the test CA and writes the files the program
 * is started with (trusted certificates, personal key store, hosts file, TLS trust store,
 * preferences).
 */
package lt.meltelix.stubs.servers;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import be.cardon.cryptoapi.CAPIStore;
import lt.meltelix.stubs.mscapi.SunMSCAPI;

/**
 * Usage: {@code StandInServers [--out DIR] [--http-port N] [--mssp-port N] [--tsa-auth USER:PASSWORD]
 * [--mss-key USR-PWD] [--mss-delay MILLIS] [--new]}; tests start it in-process with {@link #start}.
 */
public final class StandInServers implements AutoCloseable {

    public static final String PASSWORD = TestCa.PASSWORD;
    public static final String DEFAULT_MSS_KEY = "signa-standin-access-key";
    /** MSISDN registered for the signer and for the revoked signer. */
    public static final String SIGNER_MSISDN = "+37060000001", REVOKED_MSISDN = "+37060000002";

    private final Path out;
    private final TestCa ca;
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService executor;

    private StandInServers(Path out, TestCa ca, HttpServer http, HttpsServer https, ExecutorService executor) {
        this.out = out;
        this.ca = ca;
        this.http = http;
        this.https = https;
        this.executor = executor;
    }

    public static void main(String[] args) throws Exception {
        Path out = Paths.get("stand-in");
        int httpPort = 8090, msspPort = 443;
        String tsaAuth = null, mssKey = DEFAULT_MSS_KEY;
        long mssDelay = 3000;
        boolean fresh = false;
        for (int i = 0; i < args.length; i++) {
            String value = i + 1 < args.length ? args[i + 1] : null;
            switch (args[i]) {
                case "--out": out = Paths.get(value); i++; break;
                case "--http-port": httpPort = Integer.parseInt(value); i++; break;
                case "--mssp-port": msspPort = Integer.parseInt(value); i++; break;
                case "--tsa-auth": tsaAuth = value; i++; break;
                case "--mss-key": mssKey = value; i++; break;
                case "--mss-delay": mssDelay = Long.parseLong(value); i++; break;
                case "--new": fresh = true; break;
                default:
                    System.err.println("Usage: StandInServers [--out DIR] [--http-port N (8090)] [--mssp-port N (443)]"
                            + " [--tsa-auth USER:PASSWORD] [--mss-key USR-PWD] [--mss-delay MILLIS (3000)] [--new]");
                    System.exit(2);
            }
        }
        StandInServers servers = start(out, httpPort, msspPort, tsaAuth, mssKey, mssDelay, fresh);
        System.out.println("Stand-in servers on http://127.0.0.1:" + servers.getHttpPort() + " (OCSP /ocsp, CRL /crl/ca.crl,"
                + " /crl/root.crl, TSA /tsa) and https://127.0.0.1:" + servers.getMsspPort() + " (MSSP /mssp/signa, TSA /tsa);"
                + " files in " + out.toAbsolutePath());
    }

    /**
     * Starts the servers on 127.0.0.1 (port 0 picks a free port) and writes the files into {@code out}.
     * The test CA made by an earlier start in the same folder for the same HTTP port is used again
     * unless {@code fresh} is set.
     *
     * @param tsaAuth "user:password" the TSA asks for with HTTP Basic, or null for an open TSA
     * @param mssKey the relying party's access key "usr-pwd" the MSSP accepts
     * @param mssDelay milliseconds the MSSP waits before it answers a signature request
     */
    public static StandInServers start(Path out, int httpPort, int msspPort, String tsaAuth, String mssKey,
                                       long mssDelay, boolean fresh) throws IOException, GeneralSecurityException {
        if (mssKey.indexOf('-') <= 0) {
            throw new IllegalArgumentException("The MSS access key has the form usr-pwd");
        }
        Files.createDirectories(out);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        TestCa ca = TestCa.loadOrCreate(out, "http://127.0.0.1:" + http.getAddress().getPort(), fresh);

        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        KeyStore tls = KeyStore.getInstance("PKCS12");
        tls.load(null, null);
        tls.setKeyEntry("tls", ca.key(TestCa.TLS), PASSWORD.toCharArray(), ca.chain(TestCa.TLS));
        keys.init(tls, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, msspPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));

        Map<String, String> users = new LinkedHashMap<>();
        users.put(SIGNER_MSISDN, TestCa.SIGNER);
        users.put(REVOKED_MSISDN, TestCa.REVOKED);
        TimeStampAuthority tsa = new TimeStampAuthority(ca, tsaAuth);
        http.createContext("/ocsp", new OcspResponder(ca));
        http.createContext("/crl/", exchange -> serveCrl(ca, exchange));
        http.createContext("/tsa", tsa);
        https.createContext("/mssp/signa", new MobileSignatureService(ca, users, mssKey, mssDelay));
        https.createContext("/tsa", tsa);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        https.setExecutor(executor);
        http.start();
        https.start();
        StandInServers servers = new StandInServers(out, ca, http, https, executor);
        servers.writeFiles(mssKey);
        return servers;
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    public int getMsspPort() {
        return https.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the base of the OCSP (/ocsp), CRL (/crl/ca.crl) and TSA (/tsa) URLs. */
    public String getBaseUrl() {
        return ca.getBaseUrl();
    }

    /** Folder of the trusted (root) certificates, the stand-in for the Windows "Root" store (see {@link CAPIStore}). */
    public Path getRootFolder() {
        return out.resolve("Root");
    }

    /** Folder of the intermediate certificates, the stand-in for the Windows "CA" store. */
    public Path getCaFolder() {
        return out.resolve("CA");
    }

    /** PKCS#12 (password {@link #PASSWORD}) with the signer and the revoked signer, the stand-in for "Windows-MY". */
    public Path getPersonalKeyStore() {
        return out.resolve("Windows-MY.p12");
    }

    /** PKCS#12 trust store (password {@link #PASSWORD}) with the root that issued the TLS certificate. */
    public Path getTrustStore() {
        return out.resolve("truststore.p12");
    }

    public Path getHostsFile() {
        return out.resolve("hosts");
    }

    public X509Certificate getRootCertificate() {
        return ca.cert(TestCa.ROOT);
    }

    public X509Certificate getCaCertificate() {
        return ca.cert(TestCa.CA);
    }

    public X509Certificate getSignerCertificate() {
        return ca.cert(TestCa.SIGNER);
    }

    public X509Certificate getRevokedCertificate() {
        return ca.cert(TestCa.REVOKED);
    }

    public X509Certificate getTsaCertificate() {
        return ca.cert(TestCa.TSA);
    }

    @Override
    public void close() {
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
    }

    private void writeFiles(String mssKey) throws IOException, GeneralSecurityException {
        writePem(getRootFolder().resolve("nacionalinis-test-root-ca.crt"), getRootCertificate());
        writePem(getCaFolder().resolve("nacionalinis-test-ca.crt"), getCaCertificate());

        KeyStore personal = KeyStore.getInstance("PKCS12");
        personal.load(null, null);
        for (String alias : new String[] {TestCa.SIGNER, TestCa.REVOKED}) {
            personal.setKeyEntry(alias, ca.key(alias), PASSWORD.toCharArray(), ca.chain(alias));
        }
        store(personal, getPersonalKeyStore());

        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stand-in-root", getRootCertificate());
        store(trust, getTrustStore());

        // with a hosts file the JVM resolves no other name, so this machine's own name stays in it
        write(getHostsFile(), "# Stand-in for DNS (-Djdk.net.hosts.file): the fixed service names point at the stand-in servers\n"
                + "127.0.0.1 localhost\n127.0.0.1 " + InetAddress.getLocalHost().getHostName() + "\n"
                + "127.0.0.1 tsp.example\n127.0.0.1 tsa.example\n");
        write(out.resolve("plugin_customization.ini"), "# Stand-in preferences (-pluginCustomization): the TSA and the MSS access key"
                + " of the stand-in servers\n"
                + "lt.meltelix.signa.desktop/use.tsa=true\n"
                + "lt.meltelix.signa.desktop/tsa.url=" + getBaseUrl() + "/tsa\n"
                + "lt.meltelix.signa.desktop/mss.key=" + mssKey + "\n");
        write(out.resolve("jvm.args"), "-D" + CAPIStore.STORES_PROPERTY + "=" + out.toAbsolutePath() + "\n"
                + "-D" + SunMSCAPI.KEYSTORE_PROPERTY + "=" + getPersonalKeyStore().toAbsolutePath() + "\n"
                + "-D" + SunMSCAPI.PASSWORD_PROPERTY + "=" + PASSWORD + "\n"
                + "-Djdk.net.hosts.file=" + getHostsFile().toAbsolutePath() + "\n"
                + "-Djavax.net.ssl.trustStore=" + getTrustStore().toAbsolutePath() + "\n"
                + "-Djavax.net.ssl.trustStorePassword=" + PASSWORD + "\n"
                + "-Djavax.net.ssl.trustStoreType=PKCS12\n");
    }

    private static void serveCrl(TestCa ca, HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String alias = path.equals("/crl/ca.crl") ? TestCa.CA : path.equals("/crl/root.crl") ? TestCa.ROOT : null;
            if (alias == null || !"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "text/plain", "Known CRLs: /crl/ca.crl, /crl/root.crl".getBytes());
                return;
            }
            X509CRL crl = ca.crl(alias);
            send(exchange, 200, "application/pkix-crl", crl.getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        } finally {
            exchange.close();
        }
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(body);
        }
    }

    private static void writePem(Path file, X509Certificate cert) throws IOException, GeneralSecurityException {
        Files.createDirectories(file.getParent());
        write(file, "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(cert.getEncoded())
                + "\n-----END CERTIFICATE-----\n");
    }

    private static void store(KeyStore keyStore, Path file) throws IOException, GeneralSecurityException {
        try (OutputStream stream = Files.newOutputStream(file)) {
            keyStore.store(stream, PASSWORD.toCharArray());
        }
    }

    private static void write(Path file, String text) throws IOException {
        try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
            writer.write(text);
        }
    }
}
