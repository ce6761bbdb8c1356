/*
 * Editor input for one container file held as a FileNode; its name, tooltip and icon come from
 * that file. Equality goes through FileNode, which compares the node class and the entry, so two
 * inputs built from nodes of the same DocumentNode are equal.
 */
package lt.meltelix.signa.desktop.container.visualizers.content;

import java.util.Objects;

import lt.meltelix.signa.desktop.Images;
import lt.meltelix.signa.desktop.container.model.FileNode;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of the DocumentVisualizer: one file of the container. Inputs of the same file are equal, so
 * showing the file again reuses its open editor.
 */
public class DocumentVisualizerInput implements IEditorInput
{
    private final FileNode fileItem;

    public DocumentVisualizerInput(FileNode fileItem)
    {
        this.fileItem = fileItem;
    }

    public FileNode getFileItem()
    {
        return fileItem;
    }

    @Override
    public boolean exists()
    {
        // With exists false and no persistable element, the workbench cannot restore this input
        // after a restart.
        return false;
    }

    @Override
    public ImageDescriptor getImageDescriptor()
    {
        // The icon is chosen by the file's MIME type.
        return Images.getInstance().getImageDescriptorByMimeType(fileItem.getMediaType());
    }

    @Override
    public String getName()
    {
        return fileItem.getName();
    }

    @Override
    public IPersistableElement getPersistable()
    {
        return null;
    }

    @Override
    public String getToolTipText()
    {
        return fileItem.getName();
    }

    /**
     * No adapters are offered for any type.
     */
    @Override
    public <T> T getAdapter(Class<T> adapter)
    {
        return null;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Two nodes built for the same entry are equal, even when they come from different trees.
        return Objects.equals(fileItem, ((DocumentVisualizerInput) o).fileItem);
    }

    @Override
    public int hashCode()
    {
        // Matches equals: it depends only on the file node, and a null node gives 0.
        return Objects.hashCode(fileItem);
    }
}
