/*
 * Handler that adds a main document through the container manager, passing an optional file name
 * taken from a command parameter. Unlike the attachment and appendix handlers, it is enabled
 * whenever modification is allowed, even when there is no main entry yet.
 */
package lt.meltelix.signa.desktop.commands.document;

import lt.meltelix.signa.desktop.commands.AbstractContainerCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class AddMainDocumentCommand extends AbstractContainerCommand
{
	@SuppressWarnings("nls")
	public static final String ID = AddMainDocumentCommand.class.getName();

	@SuppressWarnings("nls")
	public static final String PARAM_ID_FILE_NAME = ID + ".fileName";

	@Override
	public Object execute(ExecutionEvent aEvent) throws ExecutionException
	{
		// use the file name parameter if one is given, 
		// otherwise let the manager add the main document without it.
		String newDocumentFileName = aEvent.getParameter(PARAM_ID_FILE_NAME);
		ContainerManager manager = ContainerManager.getInstance();		
		// isBlank treats a missing name and a whitespace-only name the same way. A name of three
		// spaces, for example, takes the no-argument call.
		if (StringUtils.isBlank(newDocumentFileName))
		{
			manager.addMainDocument();
		}
		else
		{
			manager.addMainDocument(newDocumentFileName);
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
		setBaseEnabled(ContainerManager.getInstance().isModificationAllowed());
	}

}
