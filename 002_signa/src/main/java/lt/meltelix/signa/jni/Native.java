/*
 * Holds the JNI binding for sending mail, callable only within this package.
 */
package lt.meltelix.signa.jni;

public class Native {
    static {
        // Runs on first use, before any native method call.
        System.loadLibrary("signa");
    }

    private Native() {
    }

    /**
     * @return MAPI error code
     */
    static native int mapiSendMail(int owner, String to, String subject, String text, String filePaths);
}
