/*
 * Stand-in for SWT's org.eclipse.swt.internal.ole.win32.IStorage (Windows SWT only): the structured storage in
 * which an OLE object keeps its data.
 */
package org.eclipse.swt.internal.ole.win32;

public class IStorage extends IUnknown {

    public IStorage(long address) {
        super(address);
    }
}
