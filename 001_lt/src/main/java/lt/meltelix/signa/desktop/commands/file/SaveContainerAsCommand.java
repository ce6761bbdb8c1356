/*
 * Runs the manager's save-as for the current container. execute catches nothing, so exceptions
 * from saveContainerAs reach the caller.
 */
package lt.meltelix.signa.desktop.commands.file;

import lt.meltelix.signa.desktop.commands.AbstractContainerCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class SaveContainerAsCommand extends AbstractContainerCommand
{
   @Override
   public Object execute( ExecutionEvent event ) throws ExecutionException
   {
      ContainerManager.getInstance().saveContainerAs();

      return null;
   }


   @Override
   public void handleContainerEvent( ContainerManagerEvent event )
   {
      updateEnablement();
   }


   @Override
   protected void updateEnablement()
   {
      ContainerManager containerManager = ContainerManager.getInstance();

      // Enabled only while the container is not pinned and the manager holds a document; this is
      // re-evaluated on each container event handled.
      setBaseEnabled( containerManager.isContainerNotPinned() && containerManager.getDocument() != null );
   }

}
