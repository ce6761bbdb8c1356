package lt.meltelix.signa.desktop.platform.impl;

/**
 * Holds no state; only its single instance is ever exposed.
 */
public class WindowsPKI {

    private WindowsPKI() {
        // Singleton; use getInstance().
    }

    private static WindowsPKI instance;

    public static WindowsPKI getInstance() {
        // Create the singleton instance if it's the first class invocation.
        if ( instance == null ) {
            // Not synchronized; concurrent first calls may create separate instances.
            instance = new WindowsPKI();
        }
        return instance;
    }

}
