/*
 * Shows certificate details for the signature selected in the container tree. execute resolves the
 * current selection to a tree node through ContainerView. Only when that node is tagged as a
 * signature does it open a certificate dialog on the active window's shell, filled with the node's
 * certificate. Any other selection, including none, does nothing, and null is returned either way.
 */
package lt.meltelix.signa.desktop.commands.document;

import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.container.model.SignatureNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.views.ContainerView;
import lt.meltelix.signa.desktop.dialogs.CertificateInfoDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

public class ViewCertificateCommand extends AbstractHandler
{
   public static final String ID = ViewCertificateCommand.class.getName();


   @Override
   public Object execute( ExecutionEvent event ) throws ExecutionException
   {
      IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow( event );
      ISelection selection = (ISelection)HandlerUtil.getVariable( event, "selection" );

      TreeNode node = ContainerView.getSelectedItem( selection );
      // The type tag is checked before the cast below, so the cast relies on a node tagged
      // SIGNATURE being a SignatureNode.
      if( node != null && node.getType() == TreeNode.Type.SIGNATURE )
      {
         SignatureNode signatureNode = (SignatureNode)node;
         try
         {
            CertificateInfoDialog dialog = new CertificateInfoDialog( window.getShell() );
            dialog.setCertificate( signatureNode.getCertificate() );
            dialog.open();
         }
         catch( Exception e )
         {
            // Failures while building or opening the dialog are logged, not rethrown, so execute
            // still returns null.
            ApplicationStatus.logError( e );
         }
      }

      return null;
   }
}
