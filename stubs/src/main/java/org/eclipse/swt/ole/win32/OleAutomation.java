/*
 * Stand-in for SWT's org.eclipse.swt.ole.win32.OleAutomation (Windows SWT only): late-bound calls on the OLE
 * document of a client site. The stand-in Word document has one method, Protect(Type, ...).
 */
package org.eclipse.swt.ole.win32;

import java.util.List;

import org.eclipse.swt.SWT;

public final class OleAutomation {

    /** The document's methods; a method's dispatch id is its index + 1. */
    private static final List<String> MEMBERS = List.of("Protect");
    private static final int PROTECT = 1;

    private OleClientSite site;

    public OleAutomation(OleClientSite clientSite) {
        if (clientSite == null) {
            OLE.error(SWT.ERROR_INVALID_ARGUMENT);
        }
        if (clientSite.objIUnknown == null) {
            OLE.error(OLE.ERROR_INTERFACE_NOT_FOUND);
        }
        site = clientSite;
    }

    /** Returns the dispatch ids of the names, or null when a name is unknown. */
    public int[] getIDsOfNames(String[] names) {
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = MEMBERS.indexOf(names[i]) + 1;
            if (ids[i] == 0) {
                return null;
            }
        }
        return ids;
    }

    public void invokeNoReply(int dispIdMember) {
        invokeNoReply(dispIdMember, new Variant[0]);
    }

    public void invokeNoReply(int dispIdMember, Variant[] rgvarg) {
        // Only Protect is handled, with its first argument; SWT invokes any member.
        if (site == null || site.isDisposed() || dispIdMember != PROTECT || rgvarg.length == 0) {
            OLE.error(OLE.ERROR_ACTION_NOT_PERFORMED);
        }
        site.protect(rgvarg[0].getInt());
    }

    public void dispose() {
        site = null;
    }
}
