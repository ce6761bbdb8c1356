/*
 * Displays a picture file as the single page of a DocumentVisualizer. init keeps the input,
 * createPages decodes the file's stream into an SWT Image and shows it in a label inside a
 * scrolled composite, and dispose frees that image. createPages needs init to have run first.
 * activate and deactivate do nothing.
 */
package lt.meltelix.signa.desktop.container.visualizers.content.picture;

import java.io.InputStream;

import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizer;
import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizerContentProvider;
import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizerInput;

import org.apache.commons.io.IOUtils;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Shows a TIFF, JPEG or PNG file of the container in one scrollable page.
 */
public class PictureContentProvider implements DocumentVisualizerContentProvider {

    private DocumentVisualizerInput input;
    /**
     * Set in createPages and freed in dispose.
     */
    private Image image;

    @Override
    public void init(DocumentVisualizerInput input) {
        this.input = input;
    }

    @Override
    public void createPages(Composite parent, DocumentVisualizer documentVisualizer) {
        // The stream is closed in finally whether or not decoding succeeds.
        InputStream in = input.getFileItem().getInputStream();
        try {
            image = new Image(parent.getDisplay(), in);
        } finally {
            IOUtils.closeQuietly(in);
        }

        // The scrollbars appear when the picture is larger than the page.
        ScrolledComposite scrolled = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        Label label = new Label(scrolled, SWT.NONE);
        label.setImage(image);
        // The label gets its own natural size because the scrolled composite does not size its
        // content; left unsized, it would show nothing.
        label.setSize(label.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        scrolled.setContent(label);

        documentVisualizer.addPage(scrolled);
    }

    @Override
    public void dispose() {
        // The image is not owned by a widget, so it is released here.
        if (image != null) {
            image.dispose();
            // Cleared, so a second dispose does nothing.
            image = null;
        }
    }

    /**
     * A static picture has nothing to start or stop when the editor is activated or deactivated.
     */
    @Override
    public void activate() {
    }

    @Override
    public void deactivate() {
    }
}
