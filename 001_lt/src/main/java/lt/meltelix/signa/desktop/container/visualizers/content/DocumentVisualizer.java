/*
 * Opens a document file item by looking up a content provider class in a static media-type table
 * and handing page creation, activation, deactivation and disposal to one new instance of that
 * class. The table is filled once, when the class loads. Platform services register their entries
 * first, and then TIFF, JPEG and PNG media types are mapped to the picture provider, so those
 * replace any platform entry for the same type. init must succeed before createPages, activate,
 * deactivate or dispose run, since each of them uses the provider that init creates.
 */
package lt.meltelix.signa.desktop.container.visualizers.content;

import java.util.HashMap;
import java.util.Map;

import lt.meltelix.adoc.specification.FileFormat;
import lt.meltelix.adoc.specification.PredefinedFileFormat;
import lt.meltelix.signa.desktop.Images;
import lt.meltelix.signa.desktop.container.visualizers.ContainerItemVisualizer;
import lt.meltelix.signa.desktop.container.visualizers.content.picture.PictureContentProvider;
import lt.meltelix.signa.desktop.platform.PlatformServices;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class DocumentVisualizer extends ContainerItemVisualizer {
    public static final String ID = DocumentVisualizer.class.getName();

    /**
     * Keyed by media type string and shared by all instances; canVisualize reads it too, so it
     * must be complete before any editor opens.
     */
    private static Map<String, Class<? extends DocumentVisualizerContentProvider>> contentProviders;

    static {
        contentProviders = new HashMap<String, Class<? extends DocumentVisualizerContentProvider>>();
        PlatformServices.getInstance().registerContentProviders(contentProviders);
        registerProvider(PredefinedFileFormat.TIFF.getInstance(), PictureContentProvider.class);
        registerProvider(PredefinedFileFormat.JPEG.getInstance(), PictureContentProvider.class);
        registerProvider(PredefinedFileFormat.PNG.getInstance(), PictureContentProvider.class);
    }

    /**
     * Every media type that the format declares gets the same provider class, and a later
     * registration for the same type overwrites the earlier one.
     */
    private static void registerProvider(FileFormat fileFormat, Class<? extends DocumentVisualizerContentProvider> contentProviderClass) {
        for (String mediaType : fileFormat.getMediaTypes()) {
            contentProviders.put(mediaType, contentProviderClass);
        }
    }

    private DocumentVisualizerContentProvider contentProvider;

    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        if (!(input instanceof DocumentVisualizerInput)) {
            throw new PartInitException("Invalid Input: must be DocumentVisualizerInput");
        }

        DocumentVisualizerInput documentInput = (DocumentVisualizerInput) input;

        setPartName(documentInput.getFileItem().getName());
        String mediaType = documentInput.getFileItem().getMediaType();
        if (mediaType == null) {
            throw new PartInitException("Media type is not specified.");
        }

        setTitleImage(Images.getInstance().getImageByMimeType(mediaType));

        // The lookup is an exact string match, so the item's media type must equal a registered
        // key for the document to open.
        Class<? extends DocumentVisualizerContentProvider> contentProvider = contentProviders.get(mediaType);
        if (contentProvider == null) {
            throw new PartInitException("Unable to get content provider");
        }

        try {
            // newInstance needs an accessible no-argument constructor. Any reflective failure is
            // wrapped in a PartInitException, so the editor does not open.
            this.contentProvider = contentProvider.newInstance();
        } catch (Exception e) {
            throw new PartInitException("Unable to instantiate content provider", e);
        }

        this.contentProvider.init(documentInput);

        setSite(site);
        setInput(input);
    }

    @Override
    protected void createPages() {
        contentProvider.createPages(getContainer(), this);
    }

    @Override
    public void dispose() {
        contentProvider.dispose();
        super.dispose();
    }

    @Override
    public void activate() {
        contentProvider.activate();
    }

    @Override
    public void deactivate() {
        contentProvider.deactivate();
    }

    /**
     * True only for media types present in the table, which is the same test init applies, so
     * callers can check before opening an editor.
     */
    public static boolean canVisualize(String mediaType) {
        return contentProviders.get(mediaType) != null;
    }
}
