/*
 * Stand-in for SWT's org.eclipse.swt.internal.ole.win32.GUID (Windows SWT only): a COM class or interface id.
 */
package org.eclipse.swt.internal.ole.win32;

import java.util.UUID;

public final class GUID {

    final UUID id;

    GUID(String id) {
        this.id = UUID.fromString(id);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GUID && ((GUID) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "{" + id.toString().toUpperCase() + "}";
    }
}
