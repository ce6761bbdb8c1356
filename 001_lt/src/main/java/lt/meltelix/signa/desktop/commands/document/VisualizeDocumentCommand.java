/*
 * Opens the selected file of the container in a document visualizer editor. execute resolves the
 * current selection through ContainerView. Only for a node tagged FILE does it wrap that node in a
 * DocumentVisualizerInput. It then asks the active page to open this input in the editor
 * registered under DocumentVisualizer.ID.
 */
package lt.meltelix.signa.desktop.commands.document;

import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.container.model.FileNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.views.ContainerView;
import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizer;
import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizerInput;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.handlers.HandlerUtil;

public class VisualizeDocumentCommand extends AbstractHandler
{
   public static final String ID = VisualizeDocumentCommand.class.getName();


   @Override
   public Object execute( ExecutionEvent event ) throws ExecutionException
   {
      // The page comes from the window active when the command ran, but it is used only when a
      // file node turns out to be selected.
      IWorkbenchPage page = HandlerUtil.getActiveWorkbenchWindow( event ).getActivePage();
      ISelection selection = (ISelection)HandlerUtil.getVariable( event, "selection" );

      TreeNode node = ContainerView.getSelectedItem( selection );
      if( node != null && node.getType() == TreeNode.Type.FILE )
      {
         FileNode fileNode = (FileNode)node;

         try
         {
            page.openEditor( new DocumentVisualizerInput( fileNode ), DocumentVisualizer.ID );
         }
         catch( Exception e )
         {
            // Editor open failures are logged rather than rethrown, so the handler returns null
            // either way.
            ApplicationStatus.logError( e );
         }
      }

      return null;
   }

}
