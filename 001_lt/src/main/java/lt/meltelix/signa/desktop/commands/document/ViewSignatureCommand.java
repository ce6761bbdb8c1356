/*
 * Shows details of the signature selected in the container tree. execute resolves the current
 * selection to a tree node through ContainerView. Only for a node tagged as a signature does it
 * pass that node's Signature2 entry to a SignatureInfoDialog opened on the active window's shell.
 * Any other selection leaves the workbench untouched, and null is returned in every case.
 */
package lt.meltelix.signa.desktop.commands.document;

import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.container.model.SignatureNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.views.ContainerView;
import lt.meltelix.signa.desktop.dialogs.SignatureInfoDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

public class ViewSignatureCommand extends AbstractHandler
{
   public static final String ID = ViewSignatureCommand.class.getName();


   @Override
   public Object execute( ExecutionEvent event ) throws ExecutionException
   {
      IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow( event );
      ISelection selection = (ISelection)HandlerUtil.getVariable( event, "selection" );

      TreeNode node = ContainerView.getSelectedItem( selection );
      if( node != null && node.getType() == TreeNode.Type.SIGNATURE )
      {
         SignatureNode signatureNode = (SignatureNode)node;

         Signature2 signature = signatureNode.getEntry();

         try
         {
            SignatureInfoDialog dialog = new SignatureInfoDialog( window.getShell() );
            dialog.setSignature( signature );
            dialog.open();
         }
         catch( Exception e )
         {
            // Exceptions from creating, filling or opening the dialog are logged and swallowed, so
            // the command completes normally even when the dialog fails.
            ApplicationStatus.logError( e );
         }
      }

      return null;
   }
}
