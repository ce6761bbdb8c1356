/*
 * Asks the shared ContainerManager for a new container and logs any exception instead of
 * rethrowing it. Enablement is recomputed on every container event handled, and it depends only on
 * whether the current container is not pinned.
 */
package lt.meltelix.signa.desktop.commands.file;

import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.commands.AbstractContainerCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class NewContainerCommand extends AbstractContainerCommand
{
   @Override
   public Object execute( ExecutionEvent event ) throws ExecutionException
   {
      try
      {
         ContainerManager.getInstance().newContainer();
      }
      catch( Exception e )
      {
         ApplicationStatus.logError( e );
      }
      return null;
   }


   @Override
   public void handleContainerEvent( ContainerManagerEvent event )
   {
      // The event's content is ignored; only the manager's current state decides enablement.
      updateEnablement();
   }


   @Override
   protected void updateEnablement()
   {
      setBaseEnabled( ContainerManager.getInstance().isContainerNotPinned() );
   }

}
