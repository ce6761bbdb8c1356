/*
 * Base for read-only multi-page editors of a container item. A part listener on the workbench page
 * turns the activation and deactivation of this editor into calls to the abstract activate and
 * deactivate. The listener is added in createPartControl and removed in dispose. Saving does
 * nothing and the editor never reports as dirty.
 */
package lt.meltelix.signa.desktop.container.visualizers;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * Read-only editor that shows a container item in pages. Subclasses are told when the editor is
 * activated and deactivated.
 */
public abstract class ContainerItemVisualizer extends MultiPageEditorPart
{
    /**
     * A single instance, so the same object that was added can be removed in dispose.
     */
    private final IPartListener2 partListener = new IPartListener2()
    {
        @Override
        public void partActivated(IWorkbenchPartReference partRef)
        {
            // The page reports every part, so this comparison limits the calls to this editor;
            // false keeps parts that are not yet restored from being created.
            if (partRef.getPart(false) == ContainerItemVisualizer.this)
                activate();
        }

        @Override
        public void partDeactivated(IWorkbenchPartReference partRef)
        {
            if (partRef.getPart(false) == ContainerItemVisualizer.this)
                deactivate();
        }
    };

    public abstract void activate();

    public abstract void deactivate();

    @Override
    public void createPartControl(Composite parent)
    {
        super.createPartControl(parent);
        // Registered once the pages exist, so activate never runs before them.
        getSite().getPage().addPartListener(partListener);
    }

    @Override
    public void dispose()
    {
        // Removed before super.dispose, while the site is still available.
        getSite().getPage().removePartListener(partListener);
        super.dispose();
    }

    /**
     * Nothing is ever saved, because isDirty is always false.
     */
    @Override
    public void doSave(IProgressMonitor monitor)
    {
    }

    @Override
    public void doSaveAs()
    {
    }

    @Override
    public boolean isSaveAsAllowed()
    {
        return false;
    }

    @Override
    public boolean isDirty()
    {
        return false;
    }
}
