package lt.meltelix.signa.desktop.container.visualizers.document.ole;

import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizer;
import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizerContentProvider;
import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizerInput;

import org.eclipse.swt.ole.win32.OleClientSite;
import org.eclipse.swt.ole.win32.OleFrame;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Base for document visualizers that host a file in an OLE site. Subclasses must set frame and
 * site in createControl, since dispose, activate and deactivate use them without a null check.
 */
public abstract class OleContentProvider implements DocumentVisualizerContentProvider {

    protected DocumentVisualizerInput input;
    protected OleFrame frame;
    protected OleVisualizerSite site;

    /**
     * Initializes the ContentProvider with a visualizable resource in a DocumentVisualizerInput.
     */
    public void init( DocumentVisualizerInput input ) {
        // Only stores the input; nothing is created until createPages is called.
        this.input = input;
    }

    /**
     * Disposes the OLE site and frame associated with this ContentProvider.
     */
    public void dispose() {
        // Site is disposed before the frame that contains it.
        OleClientSite oleClientSite = site;
        oleClientSite.dispose();
        frame.dispose();
    }

    /**
     * Activates the contents of this provider by enabling the OLE site.
     */
    public void activate() {
        OleClientSite oleClientSite = site;
        oleClientSite.setEnabled( true );
    }

    /**
     * Deactivates the contents of this provider by disabling the OLE site.
     */
    public void deactivate() {
        OleClientSite oleClientSite = site;
        oleClientSite.setEnabled( false );
    }

    /**
     * Creates one or more pages that will contain this visualizer's user-interface.
     */
    public void createPages( Composite container, DocumentVisualizer visualizer ) {
        // Any exception from creating the control, checked or not, reaches the caller wrapped in a
        // RuntimeException.
        try {
            visualizer.addPage( createControl( container ) );
        }
        catch ( Exception exception ) {
            throw new RuntimeException( exception );
        }
    }

    /**
     * Returns the control added as the visualizer's page. Implementations must assign frame and
     * site here.
     */
    protected abstract Control createControl( Composite container ) throws Exception;

}
