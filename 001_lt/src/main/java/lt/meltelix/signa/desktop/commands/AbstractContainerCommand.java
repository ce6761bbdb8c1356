/*
 * Base handler that registers itself with the shared container manager as a listener when
 * constructed and sets its enablement at once. It unregisters on dispose, and each subclass
 * supplies its own enablement rule.
 */
package lt.meltelix.signa.desktop.commands;

import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerListener;

import org.eclipse.core.commands.AbstractHandler;

abstract public class AbstractContainerCommand extends AbstractHandler implements ContainerManagerListener
{
	public AbstractContainerCommand()
	{
		super();
		ContainerManager.getInstance().addContainerManagerListener(this);
		updateEnablement();
	}

	@Override
	public void dispose()
	{
		ContainerManager.getInstance().removeContainerManagerListener(this);
		super.dispose();
	}

	protected abstract void updateEnablement();
}
