/*
 * Opens a container file and may validate its signatures straight after. execute reads an optional
 * file name parameter. When that name is blank, the manager's no-argument openContainer runs;
 * otherwise the named file is opened. Either call returns whether validation should follow.
 * Validation then runs only when that result and the validate-after-opening preference are both
 * true. Enablement, refreshed on every handled container event, tracks only whether the container
 * is not pinned.
 */
package lt.meltelix.signa.desktop.commands.file;

import lt.meltelix.signa.desktop.ApplicationException;
import lt.meltelix.signa.desktop.ApplicationResources;
import lt.meltelix.signa.desktop.commands.AbstractContainerCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;
import lt.meltelix.signa.desktop.preferences.ApplicationPreferences;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

public class OpenContainerCommand extends AbstractContainerCommand
{
   public static final String ID                 = OpenContainerCommand.class.getName();

   /**
    * The parameter id is the class name plus a suffix, for example
    * lt.meltelix.signa.desktop.commands.file.OpenContainerCommand.fileName.
    */
   public static final String PARAM_ID_FILE_NAME = OpenContainerCommand.ID + ".fileName";


   @Override
   public Object execute( ExecutionEvent event ) throws ExecutionException
   {
      // Taken before opening: the manager closes the editors, and the command's context with them.
      IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow( event );
      try
      {
         String fileName = event.getParameter( PARAM_ID_FILE_NAME );

         ContainerManager containerManager = ContainerManager.getInstance();

         boolean validateSignatures = false;

         // isBlank treats null, empty and whitespace-only names alike, so running the command
         // without the parameter takes this branch.
         if( StringUtils.isBlank( fileName ) )
         {
            validateSignatures = containerManager.openContainer();
         }
         else
         {
            validateSignatures = containerManager.openContainer( fileName );
         }

         if( validateSignatures && ApplicationPreferences.getInstance().getValidateSignaturesAfterOpening() )
         {
            containerManager.validate( false, true );
         }
      }
      catch( ApplicationException e )
      {
         // Only ApplicationException becomes an error dialog titled with the application name;
         // other exceptions are not caught here.
         MessageDialog.openError( window.getShell(), ApplicationResources.getInstance().getApplicationTitle(), e.getLocalizedMessage() );
      }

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
      setBaseEnabled( ContainerManager.getInstance().isContainerNotPinned() );
   }
}
