/*
 * Validates the open container through the manager with both flags set, logging any exception
 * instead of propagating it. Enablement is re-checked on every container manager event and
 * requires a loaded document and the manager's permission to validate.
 */
package lt.meltelix.signa.desktop.commands.document;

import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.commands.AbstractContainerCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class ValidateDocumentCommand extends AbstractContainerCommand
{
	@Override
	public Object execute(ExecutionEvent aEvent) throws ExecutionException
	{
		try
		{
			ContainerManager.getInstance().validate(true, true);
		}
		catch (Exception e)
		{
			ApplicationStatus.logError(e);
		}
		return null;
	}

	@Override
	public void handleContainerEvent(ContainerManagerEvent aEvent)
	{
		updateEnablement();
	}

	@Override
	protected void updateEnablement()
	{
		ContainerManager manager = ContainerManager.getInstance();
		// Because the document is checked first, isValidationAllowed is consulted only when a
		// document exists.
		if (manager.getDocument() == null) {
			setBaseEnabled(false);
		} else {
			setBaseEnabled(manager.isValidationAllowed());
		}		
	}
}
