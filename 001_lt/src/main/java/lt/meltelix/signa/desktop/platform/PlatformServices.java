package lt.meltelix.signa.desktop.platform;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Map;

import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizerContentProvider;
import lt.meltelix.signa.desktop.keystore.AbstractKeyStore;

import org.eclipse.swt.widgets.Shell;

/**
 * Provide platform dependent services.
 * The implementation is loaded from the "impl" subpackage by the class name with "Impl" suffix.
 */
public abstract class PlatformServices {


    /**
     * Set once by getInstance and reused afterwards; access is unsynchronized, so concurrent first
     * calls may each build an instance.
     */
    private static PlatformServices instance;


    /**
     * Lazily loads the platform implementation by reflection, so this class never references it at
     * compile time.
     */
    public static PlatformServices getInstance() {

        if (PlatformServices.instance == null) {

            try {

                String thisClassName = PlatformServices.class.getName();
                int splitIdx = thisClassName.lastIndexOf('.');
                // For this class the derived name is
                // lt.meltelix.signa.desktop.platform.impl.PlatformServicesImpl; renaming or moving
                // this class changes the name looked up.
                String implClassName = thisClassName.substring(0, splitIdx) + ".impl" + thisClassName.substring(splitIdx) + "Impl";
                // The implementation must subclass PlatformServices and have an accessible
                // no-argument constructor, otherwise the call fails here.
                PlatformServices.instance = Class.forName(implClassName).asSubclass(PlatformServices.class).newInstance();

            } catch (Exception e) {

                // Any lookup, cast or construction failure becomes unchecked, and instance stays
                // null so the next call retries.
                throw new RuntimeException("Platform services implementation not found", e);
            }
        }

        return PlatformServices.instance;
    }


    /**
     * Get certificates trusted by the platform.
     *
     * @return root certificates trusted by the platform
     */
    public abstract Collection<X509Certificate> getTrustedCerts();

    /**
     * Get intermediate certificates available by the platform.
     *
     * @return intermediate certificates available by the platform
     */
    public abstract Collection<X509Certificate> getIntermediateCerts();

    /**
     * Get the key store implementation used by the platform.
     *
     * @return the key store implementation to be used by the platform
     */
    public abstract AbstractKeyStore getKeyStore();

    /**
     * Send mail message with attachment.
     *
     * @param shell          to show mail dialog in
     * @param to             recipient address, or null to let the user enter it
     * @param subject        the mail subject
     * @param body           the mail body
     * @param attachmentPath file path of the attachment to add
     *
     * @return true if mail was sent, false otherwise
     *
     * @throws java.io.IOException on I/O failure
     */
    public abstract boolean sendMail(Shell shell, String to, String subject, String body, String attachmentPath) throws IOException;


    /**
     * Registers additional content providers.
     *
     * @param contentProviders - key is content visualize factory Id and value is specific DocumentVisualizerContentProvider class.
     */
    public abstract void registerContentProviders(Map<String, Class<? extends DocumentVisualizerContentProvider>> contentProviders);
}
