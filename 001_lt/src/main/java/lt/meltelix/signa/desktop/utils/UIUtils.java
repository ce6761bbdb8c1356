/*
 * Static helpers for the desktop UI: message and error dialogs titled with the application title,
 * plus wrappers that run work or commands against the SWT display of a workbench window. The
 * dialog, shell and progress helpers check whether the caller is already on the UI thread. If not,
 * they hand the work to Display.syncExec, which blocks the caller until the UI thread finishes,
 * and carry results or checked exceptions back through Holder objects. execCommand looks a command
 * up by id and runs it through the window's handler service.
 */
package lt.meltelix.signa.desktop.utils;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import javax.xml.ws.Holder;

import lt.meltelix.signa.desktop.ApplicationException;
import lt.meltelix.signa.desktop.ApplicationResources;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.IParameter;
import org.eclipse.core.commands.Parameterization;
import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.core.commands.common.CommandException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.handlers.IHandlerService;

public final class UIUtils {
	/**
	 * Yes.
	 */
	public static final int DIALOG_YES = 0;
	/**
	 * No.
	 */
	public static final int DIALOG_NO = 1;
	/**
	 * Cannot be instantiated.
	 */
	private UIUtils() {
	}
	
	/**
	 * Set margins to form layout.
	 * @param layout layout
	 * @param margin margin
	 */
	public static void setMargins(TableWrapLayout layout, int margin) {
		layout.leftMargin = margin;
		layout.rightMargin = margin;
		layout.topMargin = margin;
		layout.bottomMargin = margin;

	}
	
	/**
	 * Show information dialog.
	 * @param message message
	 */
	public static void showInfoDialog(String message) {
        showDialog(MessageDialog.INFORMATION, message);
	}

	/**
	 * Show exception dialog.
	 * @param e exception
	 */
	public static void showExceptionDialog(Throwable e) {
		showExceptionDialog(e.getMessage(), e);
	}
	
	/**
	 * Show exception dialog.
	 * @param message message
	 * @param e exception
	 */
	public static void showExceptionDialog(String message, Throwable e) {
		// The severity is ERROR; IStatus.OK is only the status code, and the throwable travels
		// inside the status.
		IStatus status = new Status(IStatus.ERROR, "lt.meltelix.signa.desktop",
				IStatus.OK, message, e);
		// With null as the dialog message, ErrorDialog shows the status message as its main text.
		ErrorDialog.openError(
				Display.getDefault().getActiveShell(), 
				ApplicationResources.getInstance().getApplicationTitle(), 
				null, status);
	}

	public static void showErrorDialog(ApplicationException e) {
		// Uses the localized message in a plain error box rather than the status-based exception
		// dialog.
		showErrorDialog(e.getLocalizedMessage());
	}
	
	/**
	 * Show error dialog.
	 * @param message message
	 */
	public static void showErrorDialog(String message) {
        showDialog(MessageDialog.ERROR, message);
	}
	
	/**
	 * Show confirmation dialog.
	 * @param message message
	 * @return <code>true</code> if approved
	 */
	public static boolean showConfirmationDialog(String message) {
        // MessageDialog.open returns true only when the first button is chosen, so cancelling or
        // closing gives false.
        return showDialog(MessageDialog.CONFIRM, message);
	}
	
	public static int showYesNoCancelDialog(Shell parent, String message) {
		// The buttons are Yes, No and Cancel in that order, with Yes as the default, so the
		// returned index 0 or 1 matches DIALOG_YES or DIALOG_NO, and 2 means Cancel.
		MessageDialog dialog = new MessageDialog(parent,
				ApplicationResources.getInstance().getApplicationTitle(), null,
				message, MessageDialog.QUESTION, new String[] {
						IDialogConstants.YES_LABEL,
						IDialogConstants.NO_LABEL,
						IDialogConstants.CANCEL_LABEL
				}, 0);
		return dialog.open();
	}

	public static boolean showDialog(final int type, final String message) {
        final String title = ApplicationResources.getInstance().getApplicationTitle();
        // Display.getCurrent() is non-null only on a thread that owns a display, where the dialog
        // can be opened directly.
        if (Display.getCurrent() != null) {
        	return MessageDialog.open(type,
        			Display.getDefault().getActiveShell(),
        			title,
        			message, 0);
        } else {
        	// syncExec cannot return a value, so the runnable writes into a final Holder that is
        	// read after syncExec has returned.
        	final Holder<Boolean> result = new Holder<Boolean>();
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					result.value = MessageDialog.open(type,
		        			Display.getDefault().getActiveShell(),
		        			title,
		        			message, 0);					
				}
			});
			return result.value;
		}
	}

	public static int showDialog(final Dialog dialog) {
		if (Display.getCurrent() != null) {
        	return dialog.open();
        } else {
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					dialog.open();				
				}
			});
			// The return code is read after syncExec returns, by which time the modal dialog has
			// closed.
			return dialog.getReturnCode();
		}
	}

	public static Shell getActiveShell() {
		if (Display.getCurrent() != null) {
        	return Display.getDefault().getActiveShell();
        } else {
        	final Holder<Shell> result = new Holder<Shell>();
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					result.value = Display.getDefault().getActiveShell();				
				}
			});
			return result.value;
		} 		
	}

	/**
	 * Vykdo transakcija asinchroniskai.
	 * @param runnable transakcijos vykdytojas
	 */
	public static void runAsync(IWorkbenchWindow window, Runnable runnable) {
		// asyncExec queues the runnable on the window's UI thread and returns at once, while
		// runSync below blocks until the runnable has run.
		Display display = window.getShell().getDisplay();
		display.asyncExec(runnable);
	}


	/**
	 * Vykdo transakcija sinchroniskai. 
	 * @param runnable transakcijos vykdytojas
	 */
	public static void runSync(IWorkbenchWindow window, Runnable runnable) {
		Display display = window.getShell().getDisplay();
		display.syncExec(runnable);
	}
	
	public static void runWithProgress(final IWorkbenchWindow window, final boolean cancelable, final IRunnableWithProgress runnable) 
	throws InvocationTargetException, InterruptedException {
		final Display display = window.getShell().getDisplay();
		// window.run with fork true runs the runnable off the UI thread while the window shows
		// progress; it must itself be called on the window's UI thread, hence the branch.
		if (display.equals(Display.getCurrent())) {
			window.run(true, cancelable, runnable);
		} else {
			final Holder<InvocationTargetException> invocationError = new Holder<InvocationTargetException>();
			final Holder<InterruptedException> interruptedError = new Holder<InterruptedException>();
			// A Runnable cannot throw checked exceptions, so whichever one window.run throws is
			// stored in its Holder and rethrown on the calling thread after syncExec.
			display.syncExec(new Runnable() {	
				@Override
				public void run() {
					try {
						window.run(true, cancelable, runnable);
					} catch (InvocationTargetException e) {
						invocationError.value = e;
					} catch (InterruptedException e) {
						interruptedError.value = e;
					}
				}
			});
			if (invocationError.value != null) {
				throw invocationError.value;
			} else if (interruptedError.value != null) {
				throw interruptedError.value;
			}
		}
	}

	public static void runWithBusyIndicator(final Display display, final IRunnableWithProgress runnable) 
	throws InvocationTargetException, InterruptedException {
		final Holder<InvocationTargetException> invocationError = new Holder<InvocationTargetException>();
		final Holder<InterruptedException> interruptedError = new Holder<InterruptedException>();
		// The busy cursor stays up while ModalContext.run works; with fork true the runnable runs
		// in its own thread while the display's events keep being processed, and the
		// NullProgressMonitor drops progress and never asks for cancellation.
		BusyIndicator.showWhile(display, new Runnable() {
			@Override
			public void run() {
				try {
					ModalContext.run(runnable, true, new NullProgressMonitor(), display);
				} catch (InvocationTargetException e) {
					invocationError.value = e;
				} catch (InterruptedException e) {
					interruptedError.value = e;
				}
			}
		});
		if (invocationError.value != null) {
			throw invocationError.value;
		} else if (interruptedError.value != null) {
			throw interruptedError.value;
		}

	}

	public static void execCommand(IWorkbenchWindow window, String commandId, Map<String, String> parameters) throws CommandException {
		ICommandService service = window.getService(ICommandService.class);
		Command command = service.getCommand(commandId);
		
		// One Parameterization is made per map entry, in the map's iteration order; an empty map
		// runs the command with no parameters.
		final Parameterization[] parameterization = new Parameterization[parameters.size()];
		
		int i = 0;
		for (Map.Entry<String, String> param: parameters.entrySet()) {
			IParameter commandParam = command.getParameter(param.getKey());
			Parameterization parameter= new Parameterization(commandParam, param.getValue());
			parameterization[i++] = parameter; 
		}
		ParameterizedCommand parametrizedCommand = new ParameterizedCommand(command, parameterization);
		// The null trigger means the command runs without an SWT event behind it.
		window.getService(IHandlerService.class).executeCommand(parametrizedCommand, null);
	}

}
