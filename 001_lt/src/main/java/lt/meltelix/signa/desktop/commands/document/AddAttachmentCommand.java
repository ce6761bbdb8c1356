/*
 * Handler that asks the shared container manager to add attachments, without reading any selection
 * or parameter. It re-evaluates enablement on every manager event and is enabled only while
 * modification is allowed and a main entry exists.
 */
package lt.meltelix.signa.desktop.commands.document;

import lt.meltelix.signa.desktop.commands.AbstractContainerCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class AddAttachmentCommand extends AbstractContainerCommand
{
	@SuppressWarnings("nls")
	public static final String ID = AddAttachmentCommand.class.getName();

	@Override
	public Object execute(ExecutionEvent aEvent) throws ExecutionException
	{
		ContainerManager manager = ContainerManager.getInstance();		
		manager.addAttachments();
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
		// This is the same rule the appendix and signing handlers use, so attachments can only be
		// added once a main document is present.
		setBaseEnabled(manager.isModificationAllowed() && manager.getMainEntry() != null);
	}

}
