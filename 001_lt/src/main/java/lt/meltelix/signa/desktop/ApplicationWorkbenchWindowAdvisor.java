/*
 * Configures the main window: its size, bars and title are set before it opens. After it opens,
 * the window and this advisor are registered with ContainerManager, and a launch argument may
 * trigger an open or create command. Every container event rebuilds the window title from the
 * container title and the product name, and the title is always set on the UI thread.
 */
package lt.meltelix.signa.desktop;

import java.util.HashMap;
import java.util.Map;

import lt.meltelix.signa.desktop.commands.document.AddMainDocumentCommand;
import lt.meltelix.signa.desktop.commands.file.OpenContainerCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;
import lt.meltelix.signa.desktop.container.model.ContainerManagerListener;
import lt.meltelix.signa.desktop.utils.UIBuilder;
import lt.meltelix.signa.desktop.utils.UIUtils;

import org.eclipse.core.commands.common.CommandException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Configures and controls the behavior of the application at the
 * <code>WorkbenchWindow</code> level
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor
        implements ContainerManagerListener
{
    /**
     * Assigned in postWindowOpen; until then refreshTitle does nothing.
     */
    private IWorkbenchWindow window;

    public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer)
    {
        super(configurer);
    }

    public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer)
    {
        return new ApplicationActionBarAdvisor(configurer);
    }

    @Override
    public void preWindowOpen()
    {
        IWorkbenchWindowConfigurer windowConfigurer = getWindowConfigurer();
        windowConfigurer.setInitialSize(new Point(800, 600));
        windowConfigurer.setShowCoolBar(true);
        windowConfigurer.setShowMenuBar(true);
        windowConfigurer.setShowStatusLine(true);
        // The title is built here with the same method used for later refreshes, so the first
        // title and updated titles share one format.
        windowConfigurer.setTitle(buildTitle());
    }

    /**
     * After-window event handler - initializes {@link ContainerManager}
     */
    @Override
    public void postWindowOpen()
    {
        super.postWindowOpen();
        window = getWindowConfigurer().getWindow();
        ContainerManager containerManager = ContainerManager.getInstance();
        // Registration happens only after the window has opened, so ContainerManager receives a
        // real window, and events sent earlier never reach this advisor.
        containerManager.setDefaultWindow(window);
        containerManager.addContainerManagerListener(this);
        // getApplicationArgs holds only the application arguments that the platform itself did not
        // consume.
        final String[] args = Platform.getApplicationArgs();
        if (args.length > 0)
        {
            // The command runs from a Runnable passed to UIUtils.runAsync rather than inline in
            // postWindowOpen.
            UIUtils.runAsync(window, new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // One argument is a file name for OpenContainerCommand, for example
                        // "doc.x". Two arguments mean "-create" followed by a file to add as the
                        // main document. Any other count, or two arguments without "-create", does
                        // nothing.
                        switch (args.length)
                        {
                            case 1:
                            {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put(OpenContainerCommand.PARAM_ID_FILE_NAME, args[0]);
                                UIUtils.execCommand(window, OpenContainerCommand.ID, params);
                            }
                                break;
                            case 2:
                                if ("-create".equals(args[0]))
                                {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put(AddMainDocumentCommand.PARAM_ID_FILE_NAME, args[1]);
                                    UIUtils.execCommand(window, AddMainDocumentCommand.ID, params);
                                }
                                break;
                        }
                    }
                    catch (CommandException e)
                    {
                        // CommandException is rethrown unchecked because Runnable.run cannot
                        // declare checked exceptions.
                        throw new RuntimeException(e);
                    }
                }
            });
        }
    }

    @Override
    public void handleContainerEvent(ContainerManagerEvent event)
    {
        // Container events may come from any thread: on the UI thread the title is set directly,
        // and otherwise it is posted with asyncExec, which does not wait.
        if (Display.getCurrent() != null)
        {
            refreshTitle();
        }
        else
        {
            Display.getDefault().asyncExec(new Runnable()
            {
                @Override
                public void run()
                {
                    refreshTitle();
                }
            });
        }
    }

    private void refreshTitle()
    {
        if (window != null)
        {
            Shell shell = window.getShell();
            // The shell can be null while the window is not yet created or already closed; then
            // the title update is skipped.
            if (shell != null)
                shell.setText(buildTitle());
        }
    }

    private String buildTitle()
    {
        return UIBuilder.formatWindowTitle(ContainerManager.getInstance().getTitle(),
                ApplicationResources.getInstance().getApplicationTitle());
    }
}
