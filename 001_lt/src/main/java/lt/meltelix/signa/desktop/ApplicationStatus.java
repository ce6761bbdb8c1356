package lt.meltelix.signa.desktop;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Application status and message helper methods
 */
public class ApplicationStatus
{
    /**
     * Logs given message with minimum debug severity
     * 
     * @param format message
     * @param args unused arguments
     */
    public static void logDebug(String format, Object... args)
    {
        // Logged with OK severity. The format arguments are ignored and the string is logged as
        // is, so logDebug("a {0}", x) writes "a {0}".
        log(IStatus.OK, 0, format, null);
    }

    /**
     * Logs given message with minimum information severity
     * 
     * @param message message
     */
    public static void logInfo(String message)
    {
        log(IStatus.INFO, 0, message, null);
    }

    /**
     * Logs given error
     * 
     * @param error generic error
     */
    public static void logError(Throwable error)
    {
        // Routed through StatusManager with LOG style only, so no dialog appears. The message
        // becomes "Exception occured".
        handleError(error, StatusManager.LOG);
    }

    /**
     * Logs given error and message
     * 
     * @param message extra message
     * @param error generic error
     */
    public static void logError(String message, Throwable error)
    {
        // Unlike the one-argument form, this writes straight to the plug-in log and bypasses
        // StatusManager handlers.
        log(IStatus.ERROR, 0, message, error);
    }

    /**
     * Assembles status from given parameters and routes it to proper handler
     * 
     * @param severity status severity
     * @param code status code
     * @param message status message
     * @param error error object
     */
    public static void log(int severity, int code, String message, Throwable error)
    {
        log(createStatus(severity, code, message, error));
    }

    /**
     * Creates plugin status with given severity and message
     * 
     * @param severity status severity
     * @param message status message
     * @return created status
     */
    public static IStatus createStatus(int severity, String message)
    {
        return new Status(severity, Activator.PLUGIN_ID, message);
    }

    /**
     * Creates plugin status with given code and message
     * 
     * @param severity status severity
     * @param code status code
     * @param message status message
     * @param error error object
     * @return created status
     */
    public static IStatus createStatus(int severity, int code, String message, Throwable error)
    {
        return new Status(severity, Activator.PLUGIN_ID, code, message, error);
    }

    /**
     * Delegates given status to managing system
     * 
     * @param status status to be delegated
     */
    public static void log(IStatus status)
    {
        // Requires a started plug-in: getDefault returns null before start and after stop.
        Activator.getDefault().getLog().log(status);
    }

    /**
     * Handles error
     * 
     * @param error generic error
     * @param style status handler style
     */
    public static void handleError(Throwable error, int style)
    {
        handleError("Exception occured", error, style);
    }

    /**
     * Handles error
     * 
     * @param message extra message
     * @param error generic error
     * @param style status handler style
     */
    public static void handleError(String message, Throwable error, int style)
    {
        IStatus status = new Status(IStatus.ERROR, Activator.PLUGIN_ID, IStatus.ERROR, message, error);
        // The style decides handling. BLOCK styles reach ApplicationWorkbenchErrorHandler, which
        // opens an error dialog.
        StatusManager.getManager().handle(status, style);
    }

    /**
     * Style presets for handleError. MODAL_DIALOG_ONLY shows a blocking dialog without writing to
     * the log.
     */
    public static final int LOG_ONLY = StatusManager.LOG;
    public static final int MODAL_DIALOG_ONLY = StatusManager.SHOW | StatusManager.BLOCK;
    public static final int MODAL_DIALOG_AND_LOG = StatusManager.SHOW | StatusManager.BLOCK | StatusManager.LOG;
}
