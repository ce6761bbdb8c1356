/*
 * Lets a document visualizer pass each stage of its life, from init through dispose, to a
 * format-specific provider.
 */
package lt.meltelix.signa.desktop.container.visualizers.content;

import org.eclipse.swt.widgets.Composite;

public interface DocumentVisualizerContentProvider {
    void init(DocumentVisualizerInput input);

    void createPages(Composite parent, DocumentVisualizer documentVisualizer);

    void dispose();

    void activate();

    void deactivate();
}
