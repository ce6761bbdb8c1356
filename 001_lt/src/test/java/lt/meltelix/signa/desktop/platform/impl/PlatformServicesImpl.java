package lt.meltelix.signa.desktop.platform.impl;

import java.io.File;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizerContentProvider;
import lt.meltelix.signa.desktop.keystore.AbstractKeyStore;
import lt.meltelix.signa.desktop.platform.PlatformServices;

import org.eclipse.swt.widgets.Shell;

/**
 * Test double of the platform part (002 is not on 001's test class path): the trusted certificates
 * the test gives, no key store, and mail that keeps what it was given.
 */
public final class PlatformServicesImpl extends PlatformServices {

    /**
     * Static and shared by all tests. A test that fills it leaves it filled for the next test. The
     * getter returns a copy, so callers cannot change it.
     */
    public static final List<X509Certificate> trusted = new ArrayList<>();

    /** Each sent mail: to, subject, body, attachment name, attachment bytes. */
    public static final List<Object[]> mails = new ArrayList<>();

    @Override
    public Collection<X509Certificate> getTrustedCerts() {
        return new ArrayList<>(trusted);
    }

    @Override
    public Collection<X509Certificate> getIntermediateCerts() {
        return new ArrayList<>();
    }

    @Override
    public AbstractKeyStore getKeyStore() {
        return null;
    }

    @Override
    public boolean sendMail(Shell shell, String to, String subject, String body, String attachmentPath) throws java.io.IOException {
        // The attachment is read at send time, so a missing file throws IOException and nothing is
        // added to mails.
        File f = new File(attachmentPath);
        mails.add(new Object[] { to, subject, body, f.getName(), Files.readAllBytes(f.toPath()) });
        return true;
    }

    @Override
    public void registerContentProviders(Map<String, Class<? extends DocumentVisualizerContentProvider>> contentProviders) {
    }
}
