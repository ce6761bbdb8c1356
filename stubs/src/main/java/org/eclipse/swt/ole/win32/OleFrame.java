/*
 * Stand-in for SWT's org.eclipse.swt.ole.win32.OleFrame (Windows SWT only): the composite that holds OLE client
 * sites, filled by its site, and keeps the application's File menu items for the in-place active object.
 */
package org.eclipse.swt.ole.win32;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MenuItem;

public final class OleFrame extends Composite {

    private MenuItem[] fileMenuItems = new MenuItem[0];

    public OleFrame(Composite parent, int style) {
        super(parent, style);
        setLayout(new FillLayout());
    }

    /**
     * Only kept; SWT merges them during activation.
     */
    public void setFileMenus(MenuItem[] fileMenus) {
        fileMenuItems = fileMenus.clone();
    }
}
