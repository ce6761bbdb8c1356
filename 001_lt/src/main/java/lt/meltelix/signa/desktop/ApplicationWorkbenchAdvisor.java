/*
 * Advises the whole workbench: it installs a locale-aware comparator at startup and gives each
 * window an ApplicationWorkbenchWindowAdvisor. It names the perspective for the first window and
 * supplies one shared custom error handler. At shutdown it first asks ContainerManager whether
 * closing may go ahead, then cleans temporary files and disposes shared application resources.
 */
package lt.meltelix.signa.desktop;

import java.text.Collator;

import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.utils.TemporaryFileManager;

import org.eclipse.jface.util.Policy;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.statushandlers.AbstractStatusHandler;

/**
 * Configures and controls the behavior of the running workbench
 */
public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor
{
    /**
     * Created lazily on first request and reused afterwards, so all workbench statuses go through
     * one handler instance.
     */
    private AbstractStatusHandler workbenchErrorHandler;

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.application.WorkbenchAdvisor#initialize(org.eclipse.ui.application
     * .IWorkbenchConfigurer)
     */
    @Override
    public void initialize(IWorkbenchConfigurer configurer)
    {
        super.initialize(configurer);
        // use localized collator for sorting
        Policy.setComparator(Collator.getInstance());
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.application.WorkbenchAdvisor#createWorkbenchWindowAdvisor(org.eclipse
     * .ui.application.IWorkbenchWindowConfigurer)
     */
    public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer)
    {
        return new ApplicationWorkbenchWindowAdvisor(configurer);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.application.WorkbenchAdvisor#getInitialWindowPerspectiveId()
     */
    public String getInitialWindowPerspectiveId()
    {
        // This ID must match the perspective registered for the Perspective class, or the first
        // window cannot open its layout.
        return "lt.meltelix.signa.desktop.Perspective";
    }

    @Override
    public AbstractStatusHandler getWorkbenchErrorHandler()
    {
        if (workbenchErrorHandler == null)
        {
            workbenchErrorHandler = new ApplicationWorkbenchErrorHandler();
        }
        return workbenchErrorHandler;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.application.WorkbenchAdvisor#preShutdown()
     */
    public boolean preShutdown()
    {
        // Returning false vetoes the shutdown, so the workbench stays open whenever saveOnClose
        // returns false.
        return ContainerManager.getInstance().saveOnClose();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.application.WorkbenchAdvisor#postShutdown()
     */
    @Override
    public void postShutdown()
    {
        try
        {
            // Temporary files are cleaned before resources are disposed. Any exception is
            // swallowed so shutdown still completes, and an exception from cleanUp also skips the
            // dispose call.
            TemporaryFileManager.cleanUp();
            ApplicationResources.dispose();
        }
        catch (Exception e)
        {
        }
    }
}
