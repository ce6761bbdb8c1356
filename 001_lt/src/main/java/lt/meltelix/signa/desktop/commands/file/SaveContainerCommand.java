/*
 * Saves the current container through the shared ContainerManager, with no handling of its own
 * around the call.
 */
package lt.meltelix.signa.desktop.commands.file;

import lt.meltelix.signa.desktop.commands.AbstractContainerCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class SaveContainerCommand extends AbstractContainerCommand
{
   @Override
   public Object execute( ExecutionEvent event ) throws ExecutionException
   {
      ContainerManager.getInstance().saveContainer();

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

      // Save needs a document: with none loaded, or with the container pinned, the command is
      // disabled, and every handled container event recomputes this.
      setBaseEnabled( containerManager.isContainerNotPinned() && containerManager.getDocument() != null );
   }
}
