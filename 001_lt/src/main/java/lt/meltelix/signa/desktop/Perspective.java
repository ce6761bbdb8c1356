/*
 * Builds the initial page layout with a folder on the left that holds the structure and signatures
 * views as tabs. Both views are pinned, so they cannot be closed or moved. The editor area is
 * hidden, which leaves the views as the only visible content.
 */
package lt.meltelix.signa.desktop;

import lt.meltelix.signa.desktop.container.views.SignaturesView;
import lt.meltelix.signa.desktop.container.views.StructureView;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IViewLayout;

/**
 * Main application perspective
 */
public class Perspective implements IPerspectiveFactory
{
    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.IPerspectiveFactory#createInitialLayout(org.eclipse.ui.IPageLayout)
     */
    @Override
    public void createInitialLayout(IPageLayout layout)
    {
        // The folder is placed relative to the editor area, which is referenced here before it is
        // hidden at the end; 0.3f gives the folder 30% of that space.
        IFolderLayout folder = layout.createFolder("left", IPageLayout.LEFT, 0.3f, layout.getEditorArea());
        // Views are added in this order, so the structure view is the first tab in the folder.
        folder.addView(StructureView.ID);
        folder.addView(SignaturesView.ID);

        // remove ability to close or move views
        IViewLayout structureView = layout.getViewLayout(StructureView.ID);
        structureView.setCloseable(false);
        structureView.setMoveable(false);

        IViewLayout signaturesView = layout.getViewLayout(SignaturesView.ID);
        signaturesView.setCloseable(false);
        signaturesView.setMoveable(false);

        // remove editor
        layout.setEditorAreaVisible(false);
    }
}
