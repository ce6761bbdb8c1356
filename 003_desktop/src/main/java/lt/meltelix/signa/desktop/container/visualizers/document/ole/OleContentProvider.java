package lt.meltelix.signa.desktop.container.visualizers.document.ole;

import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizer;
import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizerContentProvider;
import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizerInput;

import org.eclipse.swt.ole.win32.OleClientSite;
import org.eclipse.swt.ole.win32.OleFrame;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * OLE content provider.
 * This class provides basic functionality for content providers that operate on Windows OLE. It contains fields
 * to hold the <code>OleFrame</code> where the OLE control is built in and the <code>OleClientSite</code> where the
 * OLE object is built in. The activate/deactivate/dispose take care of the corresponding OLE frame/site operations.
 */
@SuppressWarnings("restriction")
public abstract class OleContentProvider implements DocumentVisualizerContentProvider {

	/**
	 * Document visualizer input instance.
	 */
	protected DocumentVisualizerInput input;

	/**
	 * OLE frame.
	 */
	protected OleFrame frame;

	/**
	 * OLE visualizer site.
	 */
	protected OleClientSite site;

	/**
	 * {@inheritDoc}
	 */
	public void init(DocumentVisualizerInput input) {
		this.input = input;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void createPages(Composite container, DocumentVisualizer visualizer) {
		try {
			// Any failure while building the control, including an unchecked one, surfaces wrapped
			// in a RuntimeException, so the visualizer gets no page for this provider.
			visualizer.addPage(createControl(container));
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Creates a control for this provider.
	 */
	protected abstract Control createControl(Composite container);

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		// The site is disposed before the frame that contains it. Both fields are set only in
		// createControl, so calling this before createPages throws a NullPointerException.
		site.dispose();
		frame.dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	public void activate() {
		// Activation only enables the site. The OLE object stays loaded while the provider is
		// deactivated.
		site.setEnabled(true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void deactivate() {
		site.setEnabled(false);
	}
	
}
