/*
 * Stand-in for SWT's org.eclipse.swt.internal.ole.win32.IUnknown (Windows SWT only): a reference to a COM object
 * by its address in the stand-in COM's object table.
 */
package org.eclipse.swt.internal.ole.win32;

public class IUnknown {

    private final long address;

    public IUnknown(long address) {
        this.address = address;
    }

    public long getAddress() {
        return address;
    }

    public int Release() {
        return COM.release(address);
    }
}
