/*
 * Wraps the native mail call so that a zero code means success, codes 1 and 3 give false, and any
 * other code is thrown as an IOException.
 */
package lt.meltelix.signa.jni;

import java.io.IOException;

import lombok.SneakyThrows;

import org.eclipse.swt.widgets.Shell;

public class MAPI {
    /**
     * Sends mail using MAPI.
     *
     * @return true if successful
     * @throws IOException MAPI failure
     */
    @SneakyThrows(IOException.class)
    public static boolean sendMail(Shell parent, String to, String subject, String text, String filePath) {
        // A null parent passes owner handle 0, so no window is given to the native call.
        final int error = Native.mapiSendMail(parent != null ? (int) parent.handle : 0, to, subject, text, filePath);
        switch (error) {
            case 0: //SUCCESS
                return true;
            // These two codes are reported as an ordinary false return rather than an exception.
            case 3:
            case 1:
                return false;
        }
        throw new IOException("MAPI error #" + error);
    }
}
