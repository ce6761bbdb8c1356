/*
 * Hands the current container to the manager's sendContainer; nothing is caught, so failures
 * propagate.
 */
package lt.meltelix.signa.desktop.commands.file;

import lt.meltelix.signa.desktop.commands.AbstractContainerCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class SendContainerCommand extends AbstractContainerCommand
{
   @Override
   public Object execute( ExecutionEvent event ) throws ExecutionException
   {
      ContainerManager.getInstance().sendContainer();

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

      // Same rule as saving: sending is offered only for an unpinned container that has a
      // document, checked again after each container event.
      setBaseEnabled( containerManager.isContainerNotPinned() && containerManager.getDocument() != null );
   }

}
