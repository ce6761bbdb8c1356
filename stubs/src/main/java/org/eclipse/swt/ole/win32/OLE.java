/*
 * Stand-in for SWT's org.eclipse.swt.ole.win32.OLE (Windows SWT only): the constants and error helpers Signa uses.
 */
package org.eclipse.swt.ole.win32;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;

public class OLE extends SWT {

    public static final int S_OK = 0;
    public static final int OLEIVERB_INPLACEACTIVATE = -5;
    public static final int ERROR_CANNOT_CREATE_OBJECT = 1001;
    public static final int ERROR_INTERFACE_NOT_FOUND = 1003;
    public static final int ERROR_INVALID_CLASSID = 1004;
    public static final int ERROR_CANNOT_CHANGE_VARIANT_TYPE = 1010;
    public static final int ERROR_ACTION_NOT_PERFORMED = 1014;

    public static void error(int code) {
        error(code, 0);
    }

    public static void error(int code, int hresult) {
        if (code < 1000) {
            SWT.error(code);
        }
        // Messages here give only the code and the result in hex, unlike SWT's, which give a text
        // for each error.
        String message = "OLE error " + code;
        if (hresult != 0) {
            message += " (result = 0x" + Integer.toHexString(hresult) + ")";
        }
        throw new SWTException(code, message);
    }
}
