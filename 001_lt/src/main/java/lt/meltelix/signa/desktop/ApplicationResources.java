package lt.meltelix.signa.desktop;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.dnd.Clipboard;

/**
 * Application resources holder and accessor. Contains single instances of common
 * application resource objects
 */
public class ApplicationResources
{
    // Singleton instance
    private static ApplicationResources instance;

    // System clipboard
    private Clipboard clipboard;

    /**
     * Private constructor
     */
    private ApplicationResources()
    {
    }

    /**
     * Retrieves the application resources object
     * 
     * @return application resources
     */
    public static ApplicationResources getInstance()
    {
        if (instance == null)
        {
            instance = new ApplicationResources();
        }
        return instance;
    }

    /**
     * Disposes all objects in application resources that needs disposal
     */
    public static void dispose()
    {
        if (instance != null)
        {
            // Only the clipboard holds native resources here. It is null if it was never
            // requested.
            if (instance.clipboard != null)
                instance.clipboard.dispose();
        }
    }

    /**
     * Retrieves application title from product name
     * 
     * @return application title
     */
    public String getApplicationTitle()
    {
        IProduct product = Platform.getProduct();
        // Null when no product is defined. Callers pass the result on as a window or dialog title.
        return product != null ? product.getName() : null;
    }

    /**
     * Retrieves shared system clipboard
     * 
     * @return clipboard object
     */
    public Clipboard getClipboard()
    {
        if (clipboard == null)
        {
            // Created lazily on the workbench display. The plug-in and workbench must already be
            // running, and SWT requires the call to come from the UI thread.
            clipboard = new Clipboard(Activator.getDefault().getWorkbench().getDisplay());
        }
        return clipboard;
    }
}
