/*
 * Drives the two mobile-signing dialogs on the test window inside answering. Text fields are
 * reached by field name, and OK is pressed first with a value that must be refused, then with one
 * that must be accepted. After the refused value the shell must still be open and the listener
 * list still empty; after the accepted one the listener receives the parsed value. Registration
 * runs the dialog's progress runnable directly. Before it is used, the localized bundles of
 * RegisterMobileCertDialog are copied under the subclass's name so its texts can be found.
 */
package lt.meltelix.signa.desktop;

import static lt.meltelix.signa.desktop.SignaTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.dialogs.RegisterMobileCertDialog;
import lt.meltelix.signa.desktop.dialogs.SignatureServicesLoginDialog;
import lt.meltelix.signa.desktop.preferences.ApplicationPreferences;
import lt.meltelix.signa.desktop.utils.AccessKey;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The checks of the mobile-signing dialogs: an access key is "user-password", a Mobile-ID
 * phone number is +3706 and seven digits; a refused value keeps the dialog open and reaches no
 * listener.
 */
class DialogRulesTest {

    @BeforeAll
    static void startUp() throws Exception {
        start();
    }

    @Test
    void loginTakesOnlyAnAccessKeyWithUserAndPassword() {
        SignatureServicesLoginDialog dialog = new SignatureServicesLoginDialog(window.getShell(), AccessKey.of(null), false);
        List<AccessKey> confirmed = new ArrayList<>();
        dialog.addLoginConfirmationListener((key, save) -> confirmed.add(key));
        answering(dialog::open, shell -> {
            Text key = field(dialog, "accessKeyText");
            // A key without a hyphen is refused.
            key.setText("withouthyphen");
            press("OK").accept(shell);
            assertFalse(shell.isDisposed());
            assertTrue(confirmed.isEmpty());
            // A leading space is tolerated, and the key is split at the hyphen:
            // "applicant-secretpassword" gives user "applicant" and password "secretpassword".
            key.setText(" applicant-secretpassword");
            press("OK").accept(shell);
        });
        assertEquals("applicant", confirmed.get(0).getUsr());
        assertEquals("secretpassword", confirmed.get(0).getPwd());
    }

    /** The dialog without its busy indicator, whose image cannot be loaded outside OSGi. */
    static class Registration extends RegisterMobileCertDialog {
        Registration() {
            // Starts with a valid access key and the service list from preferences.
            super(window.getShell(), "applicant-secretpassword", ApplicationPreferences.getInstance().getSignatureServiceList());
        }

        @Override
        public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable) throws InvocationTargetException, InterruptedException {
            // The runnable runs on the calling thread with a NullProgressMonitor, so no busy
            // indicator is shown and any exception reaches the caller directly.
            runnable.run(new NullProgressMonitor());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void mobileIdNeedsALithuanianMobileNumber() throws Exception {
        // the texts are looked up under the class name: the subclass gets those of RegisterMobileCertDialog
        LocalizedResources.getBundle(RegisterMobileCertDialog.class);
        Field cache = LocalizedResources.class.getDeclaredField("bundleCache");
        cache.setAccessible(true);
        Map<String, Object> bundles = (Map<String, Object>) cache.get(null);
        String from = RegisterMobileCertDialog.class.getName().replace('.', '/');
        // Iterates over a copy so the cache is not changed while it is being walked; each key
        // holding RegisterMobileCertDialog's path gets a twin key with Registration's path, and
        // other keys are put back unchanged.
        new HashMap<>(bundles).forEach((name, bundle) -> bundles.put(name.replace(from, Registration.class.getName().replace('.', '/')), bundle));
        RegisterMobileCertDialog dialog = new Registration();
        List<String> registering = new ArrayList<>();
        dialog.addRegistrationConfirmationListener((key, service, country, phone, company, person, save) -> registering.add(phone));
        answering(dialog::open, shell -> {
            // The service combo is the one with four items.
            Combo services = find(shell, Combo.class, c -> c.getItemCount() == 4);
            services.setText(services.getItem(2)); // Mobile-ID
            ((Text) field(dialog, "personCodeText")).setText("30001010000");
            Text phone = field(dialog, "phoneText");
            // After +370 comes a 5, not a 6, so the number is refused and the dialog stays open.
            phone.setText("+370 512 34567");
            press("OK").accept(shell);
            assertFalse(shell.isDisposed());
            assertTrue(registering.isEmpty());
            phone.setText("+370 612 34567");
            press("OK").accept(shell);
        });
        // The accepted number reaches the listener with its spaces removed: "+370 612 34567"
        // becomes "+37061234567".
        assertEquals(List.of("+37061234567"), registering);
    }
}
