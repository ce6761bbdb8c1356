package lt.meltelix.signa.desktop.container.model;

import java.util.EventListener;

/**
 * Receives the events a ContainerManager fires: document loads, status changes and content updates.
 */
public interface ContainerManagerListener extends EventListener
{
	/**
	 * Called for each event fired to this listener.
	 */
	void handleContainerEvent(ContainerManagerEvent event);
}
