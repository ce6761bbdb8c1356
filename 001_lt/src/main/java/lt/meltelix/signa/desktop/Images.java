package lt.meltelix.signa.desktop;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Image registry and accessor class
 */
public class Images
{
    // Icons and their corresponding plugin and path to image
    public static enum Icon
    {
        /**
         * Each constant's name is its registry key. pluginId and path say where the image is
         * loaded from.
         */
        FILE_UNKNOWN("lt.meltelix.signa.desktop", "/icons/file_unknown.ico"),
        FOLDER("lt.meltelix.signa.desktop", "/icons/folder.ico"),
        METADATA_ITEM("lt.meltelix.signa.desktop", "/icons/metadata_item.gif"),
        CERTIFICATE_WITH_PK("lt.meltelix.signa.desktop", "/icons/cert_with_pk.png"),
        CERTIFICATE_FIELD("lt.meltelix.signa.desktop", "/icons/cert_field.gif"),
        CERTIFICATE_OK("lt.meltelix.signa.desktop", "/icons/cert_ok.png"),
        CERTIFICATE_WARNING("lt.meltelix.signa.desktop", "/icons/cert_warning.png"),
        STATUS_OK("lt.meltelix.signa.desktop", "/icons/status_ok_32.png"),
        STATUS_WARNING("lt.meltelix.signa.desktop", "/icons/status_warning_32.png"),
        STATUS_ERROR("lt.meltelix.signa.desktop", "/icons/status_error_32.png"),

        /**
         * These come from the org.eclipse.ui bundle. $nl$ is the Eclipse path variable resolved to
         * a locale-specific folder.
         */
        SIGNATURE_OK("org.eclipse.ui", "$nl$/icons/full/obj16/signed_yes_tbl.png"),
        SIGNATURE_ERROR("org.eclipse.ui", "$nl$/icons/full/obj16/signed_no_tbl.png"),
        SIGNATURE_UNKNOWN("org.eclipse.ui", "$nl$/icons/full/obj16/signed_unkn_tbl.png"),

        LOGO_LTID("lt.meltelix.signa.desktop", "/icons/logo_ltid.png"),
        LOGO_MOBILEID("lt.meltelix.signa.desktop", "/icons/logo_mobile-id.png"),
        LOGO_SMARTID("lt.meltelix.signa.desktop", "/icons/logo_smart-id.png"),
        DLG_MOBILE_SIGNING("lt.meltelix.signa.desktop", "/icons/dlg_mobile_signing.png"),
        DLG_LOGIN("lt.meltelix.signa.desktop", "/icons/dlg_login.png");

        String pluginId;
        String path;

        Icon(String pluginId, String path)
        {
            this.pluginId = pluginId;
            this.path = path;
        }
    };

    private static Images instance;
    private final ImageRegistry registry;

    /**
     * Private initialization method
     */
    private Images()
    {
        // The no-argument ImageRegistry uses the current thread's display, so the first
        // getInstance must happen on the UI thread.
        registry = new ImageRegistry();
    }

    /**
     * Lazy initialization method
     * 
     * @return instance of image accessor
     */
    public static Images getInstance()
    {
        if (instance == null)
            instance = new Images();
        return instance;
    }

    /**
     * Retrieves image from registry based on given mime type
     * 
     * @param mimeType mime type string
     * @return image or null
     */
    public Image getImageByMimeType(String mimeType)
    {
        // Loads and registers the descriptor first if needed. The registry then creates and owns
        // the Image, so callers must not dispose it.
        if (getImageDescriptorByMimeType(mimeType) != null)
            return registry.get(mimeType);
        return null;
    }

    /**
     * Creates image descriptor object from png stored in icon theme folder. Every descriptor
     * is stored in registry
     * 
     * @param mimeType mime type string
     * @return descriptor for requested mimetype
     */
    public ImageDescriptor getImageDescriptorByMimeType(String mimeType)
    {
        ImageDescriptor descriptor = null;
        if (mimeType != null)
        {
            // check for image descriptor cache
            descriptor = registry.getDescriptor(mimeType);

            // load from theme icon folder
            if (descriptor == null)
            {
                // Slashes become dashes, e.g. "application/pdf" maps to
                // /icons/mimetypes/application-pdf.png.
                String filePath = "/icons/mimetypes/" + mimeType.replace('/', '-') + ".png";
                // The mime type string itself is the registry key. It shares one key space with
                // the Icon names.
                descriptor = loadDescriptor(mimeType, Activator.PLUGIN_ID, filePath);
            }
        }
        return descriptor;
    }

    /**
     * Retrieves image from registry based on given icon
     * 
     * @param icon image icon
     * @return image or null
     */
    public Image getImage(Icon icon)
    {
        if (getImageDescriptor(icon) != null)
            return registry.get(icon.name());
        return null;
    }

    /**
     * Retrieves image descriptor from registry or loads it based on registered plugin and
     * image path
     * 
     * @param icon image icon
     * @return instance of descriptor
     */
    public ImageDescriptor getImageDescriptor(Icon icon)
    {
        // try to get from registry
        ImageDescriptor descriptor = registry.getDescriptor(icon.name());
        // load and register
        if (descriptor == null)
            descriptor = loadDescriptor(icon.name(), icon.pluginId, icon.path);
        return descriptor;
    }

    /**
     * Loads image descriptor based on provided arguments and registers it with given key
     * 
     * @param name key to save image descriptor
     * @param pluginId plugin identifier for image location
     * @param path path from plugin to image
     * @return loaded descriptor or null
     */
    private ImageDescriptor loadDescriptor(String name, String pluginId, String path)
    {
        ImageDescriptor descriptor = AbstractUIPlugin.imageDescriptorFromPlugin(pluginId, path);
        // Falls back to a classpath lookup relative to this class when the bundle lookup returns
        // null.
        if (descriptor == null)
        {
            // createFromURL(null) would give the missing-image descriptor, never null.
            URL url = getClass().getResource(path);
            if (url != null)
                descriptor = ImageDescriptor.createFromURL(url);
        }
        // Only found descriptors are registered, so a failed lookup is tried again on the next
        // call.
        if (descriptor != null)
            registry.put(name, descriptor);
        return descriptor;
    }

    /**
     * Disposes image registry associated with accessor
     */
    public void dispose()
    {
        // Disposes every image the registry created. Images handed out earlier become unusable.
        registry.dispose();
    }
}
