/*
 * Starts the workbench on a newly created display and turns the workbench return code into an
 * Equinox exit code. The display is disposed once the workbench ends. stop closes a running
 * workbench from any thread by handing the close to that workbench's UI thread.
 */
package lt.meltelix.signa.desktop;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * This class controls all aspects of the application's execution
 */
public class Application implements IApplication
{
    public static final String ICONS_DIR = "/icons/";

    /*
     * (non-Javadoc)
     * @seeorg.eclipse.equinox.app.IApplication#start(org.eclipse.equinox.app.
     * IApplicationContext)
     */
    @Override
    public Object start(IApplicationContext context) throws Exception
    {
        Display display = PlatformUI.createDisplay();
        try
        {
            int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
            // When the workbench asks for a restart, the result is EXIT_RESTART so the application
            // is launched again; every other return code ends with EXIT_OK.
            if (returnCode == PlatformUI.RETURN_RESTART)
            {
                return IApplication.EXIT_RESTART;
            }
            else
            {
                return IApplication.EXIT_OK;
            }
        }
        finally
        {
            // The display is disposed in finally, so it is freed even when the workbench run
            // throws.
            display.dispose();
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.equinox.app.IApplication#stop()
     */
    public void stop()
    {
        final IWorkbench workbench = PlatformUI.getWorkbench();
        if (workbench == null)
            return;
        final Display display = workbench.getDisplay();
        // syncExec runs the close on the display's UI thread and waits for it; the disposed check
        // skips closing when the display has already shut down.
        display.syncExec(new Runnable()
        {
            @Override
            public void run()
            {
                if (!display.isDisposed())
                    workbench.close();
            }
        });
    }

}
