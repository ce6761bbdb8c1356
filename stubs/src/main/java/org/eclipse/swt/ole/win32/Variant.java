/*
 * Stand-in for SWT's org.eclipse.swt.ole.win32.Variant (Windows SWT only): an argument of an OLE automation call.
 */
package org.eclipse.swt.ole.win32;

public final class Variant {

    private final Object value;

    public Variant(int val) {
        value = val;
    }

    public Variant(boolean val) {
        value = val;
    }

    public Variant(String string) {
        value = string;
    }

    public int getInt() {
        // Converts nothing, unlike SWT.
        if (!(value instanceof Integer)) {
            OLE.error(OLE.ERROR_CANNOT_CHANGE_VARIANT_TYPE);
        }
        return (Integer) value;
    }
}
