/*
 * Handles workbench statuses. A request that blocks is logged when LOG is set, has its exception
 * cause chain rebuilt into nested statuses, and is shown in a JFace error dialog on the UI thread.
 * Every other request goes to the default handler, whose status dialog takes the application
 * title.
 */
package lt.meltelix.signa.desktop;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.internal.statushandlers.IStatusDialogConstants;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;
import org.eclipse.ui.statushandlers.WorkbenchErrorHandler;
import org.eclipse.ui.statushandlers.WorkbenchStatusDialogManager;

/**
 * Workbench error handler
 */
public class ApplicationWorkbenchErrorHandler extends WorkbenchErrorHandler
{

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.statushandlers.WorkbenchErrorHandler#handle(org.eclipse.ui.
     * statushandlers.StatusAdapter, int)
     */
    @Override
    public void handle(StatusAdapter statusAdapter, int style)
    {
        // Only styles containing BLOCK take the custom path; for example, MODAL_DIALOG_AND_LOG
        // (SHOW|BLOCK|LOG) logs and shows a dialog here, while LOG alone goes to super.
        if ((style & StatusManager.BLOCK) == StatusManager.BLOCK)
        {
            IStatus status = statusAdapter.getStatus();
            if ((style & StatusManager.LOG) == StatusManager.LOG)
            {
                Activator.getDefault().getLog().log(status);
            }
            Throwable error = status.getException();
            // A status is flattened only when it is single and its exception has a cause;
            // multi-statuses and exceptions without a cause are shown unchanged.
            if (!status.isMultiStatus() && error != null && error.getCause() != null)
            {
                status = flattenStatus(status);
            }
            // Display.getCurrent is non-null only on a UI thread, where the dialog can open
            // directly; other threads pass it to the UI thread with syncExec and block until the
            // dialog closes.
            if (Display.getCurrent() != null)
            {
                ErrorDialog.openError(Display.getDefault().getActiveShell(),
                        ApplicationResources.getInstance().getApplicationTitle(), null, status);
            }
            else
            {
                final IStatus errorStatus = status;
                Display.getDefault().syncExec(new Runnable()
                {
                    public void run()
                    {
                        ErrorDialog.openError(Display.getDefault().getActiveShell(),
                                ApplicationResources.getInstance().getApplicationTitle(), null, errorStatus);
                    }
                });
            }
        }
        else
        {
            super.handle(statusAdapter, style);
        }
    }

    @Override
    protected void configureStatusDialog(WorkbenchStatusDialogManager statusDialogManager)
    {
        statusDialogManager.setProperty(IStatusDialogConstants.TITLE,
                ApplicationResources.getInstance().getApplicationTitle());
    }

    /**
     * Rebuilds incoming status as a chain of nested statuses from the exception cause chain,
     * skipping repeated messages
     * 
     * @param orgStatus original input status
     * @return nested status
     */
    private IStatus flattenStatus(IStatus orgStatus)
    {
        LinkedList<Throwable> statusStack = new LinkedList<Throwable>();
        Throwable currentThrowable;
        // Walks the cause chain from the top exception down; the contains check stops at a
        // throwable already collected, so a cyclic cause chain ends instead of looping forever.
        for (currentThrowable = orgStatus.getException(); currentThrowable != null
                && !statusStack.contains(currentThrowable); currentThrowable = currentThrowable.getCause())
        {
            statusStack.add(currentThrowable);
        }
        // assemble status stack from bottom to top using cached unique messages
        IStatus currentStatus = null;
        Set<String> summaryMessages = new HashSet<String>();
        // descendingIterator starts at the root cause, so the deepest message becomes the
        // innermost status and each higher message wraps the previous one. For example, with the
        // chain A("open failed") → B("io") → C("io"), C gives the leaf "io", B is skipped as a
        // duplicate, and A wraps the leaf.
        for (Iterator<Throwable> i = statusStack.descendingIterator(); i.hasNext();)
        {
            Throwable throwable = i.next();
            String message = throwable.getLocalizedMessage();
            if (message == null)
                continue;
            // Messages are trimmed before the duplicate check, so ones that differ only in
            // surrounding whitespace count as the same.
            message = message.trim();
            if (summaryMessages.add(message))
            {
                if (currentStatus != null)
                {
                    currentStatus = new MultiStatus(orgStatus.getPlugin(), orgStatus.getCode(), new IStatus[] {currentStatus},
                            message, null);
                }
                else
                {
                    currentStatus = new Status(orgStatus.getSeverity(), orgStatus.getPlugin(), orgStatus.getCode(), message,
                            null);
                }
            }
        }
        // The outer MultiStatus keeps the original status message as its top line above the
        // rebuilt cause chain.
        return new MultiStatus(orgStatus.getPlugin(), orgStatus.getCode(), new IStatus[] {currentStatus},
                orgStatus.getMessage(), null);
    }

}
