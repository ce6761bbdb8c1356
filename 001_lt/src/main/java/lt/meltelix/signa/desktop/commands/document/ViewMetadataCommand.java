/*
 * Opens the metadata editor on the metadata entry selected in the container tree. The selection is
 * resolved to a tree node through ContainerView. Nodes tagged METADATA that are group parents are
 * skipped, as are all other node types and an empty selection. No exception is caught here, so a
 * failure inside the editor's open call propagates to the caller.
 */
package lt.meltelix.signa.desktop.commands.document;

import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.signa.desktop.container.editors.metadata.MetadataEditor;
import lt.meltelix.signa.desktop.container.model.MetadataNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.views.ContainerView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class ViewMetadataCommand extends AbstractHandler
{
   public static final String ID = ViewMetadataCommand.class.getName();


   @Override
   public Object execute( ExecutionEvent event ) throws ExecutionException
   {
      ISelection selection = (ISelection)HandlerUtil.getVariable( event, "selection" );

      TreeNode node = ContainerView.getSelectedItem( selection );
      if( node != null && node.getType() == TreeNode.Type.METADATA && !node.isGroupParent() )
      {
         MetadataNode metadataNode = (MetadataNode)node;

         // The node's entry is cast to MetadataEntry, which the editor's open call receives
         // together with the node's metadata class.
         MetadataEntry entry = (MetadataEntry)metadataNode.getEntry();

         MetadataEditor.getInstance().open( entry, metadataNode.getMetadataClass(), false );
      }

      return null;
   }
}
