/*
 * Stand-in for SWT's org.eclipse.swt.internal.ole.win32.COMObject (Windows SWT only): a COM interface implemented
 * in Java (such as a client site), given an address in the stand-in COM's object table.
 */
package org.eclipse.swt.internal.ole.win32;

public class COMObject {

    private final long address;

    public COMObject(Object implementation) {
        address = COM.register(implementation);
    }

    public long getAddress() {
        return address;
    }

    public void dispose() {
        COM.release(address);
    }
}
