package lt.meltelix.signa.desktop;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin
{
    // The plug-in ID
    public static final String PLUGIN_ID = "lt.meltelix.signa.desktop";

    // The singleton instance
    private static Activator instance;

    /**
     * Start the plugin
     */
    @Override
    public void start(BundleContext context) throws Exception
    {
        super.start(context);
        // Set only after super.start succeeds, so getDefault returns null until the plug-in has
        // started. Logging and clipboard code depend on a non-null result.
        instance = this;
    }

    /**
     * Stop the plugin
     */
    @Override
    public void stop(BundleContext context) throws Exception
    {
        // Cleared before super.stop, so getDefault returns null while the plug-in is shutting
        // down.
        instance = null;
        super.stop(context);
    }

    /**
     * Returns the singleton instance
     * 
     * @return the singleton instance
     */
    public static Activator getDefault()
    {
        return instance;
    }

    /**
     * Returns an image descriptor for the image file at the given plug-in relative path
     * 
     * @param path the path
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(String path)
    {
        return imageDescriptorFromPlugin(PLUGIN_ID, path);
    }
}
