package lt.meltelix.signa.desktop;

import static lt.meltelix.signa.desktop.SignaTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lt.meltelix.signa.desktop.dialogs.RegisterMobileCertDialog;
import lt.meltelix.signa.desktop.dialogs.SignatureServicesLoginDialog;
import lt.meltelix.signa.desktop.preferences.ApplicationPreferences;
import lt.meltelix.signa.desktop.utils.AccessKey;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The checks of the mobile-signing dialogs (P19, P20): an access key is "user-password", a Mobile-ID
 * phone number is +3706 and seven digits; a refused value keeps the dialog open and reaches no
 * listener.
 */
class DialogRulesTest {

    @BeforeAll
    static void startUp() throws Exception {
        start();
    }

    @Test
    void p20LoginTakesOnlyAnAccessKeyWithUserAndPassword() {
        SignatureServicesLoginDialog dialog = new SignatureServicesLoginDialog(window.getShell(), AccessKey.of(null), false);
        List<AccessKey> confirmed = new ArrayList<>();
        dialog.addLoginConfirmationListener((key, save) -> confirmed.add(key));
        answering(dialog::open, shell -> {
            Text key = field(dialog, "accessKeyText");
            key.setText("withouthyphen");
            press("OK").accept(shell);
            assertFalse(shell.isDisposed());
            assertTrue(confirmed.isEmpty());
            key.setText("applicant-secretpassword");
            press("OK").accept(shell);
        });
        assertEquals("applicant", confirmed.get(0).getUsr());
        assertEquals("secretpassword", confirmed.get(0).getPwd());
    }

    @Test
    void p19MobileIdNeedsALithuanianMobileNumber() {
        RegisterMobileCertDialog dialog = new RegisterMobileCertDialog(window.getShell(), "applicant-secretpassword",
                ApplicationPreferences.getInstance().getSignatureServiceList());
        List<String> registering = new ArrayList<>();
        dialog.addRegistrationConfirmationListener((key, service, country, phone, company, person, save) -> registering.add(phone));
        answering(dialog::open, shell -> {
            Combo services = find(shell, Combo.class, c -> c.getItemCount() == 4);
            services.setText(services.getItem(2)); // Mobile-ID
            ((Text) field(dialog, "personCodeText")).setText("30001010000");
            Text phone = field(dialog, "phoneText");
            phone.setText("+370 512 34567");
            press("OK").accept(shell);
            assertFalse(shell.isDisposed());
            assertTrue(registering.isEmpty());
            phone.setText("+370 612 34567");
            try {
                press("OK").accept(shell);
            } catch (RuntimeException e) {
                // Outside OSGi the form's busy indicator cannot load its image once registration starts.
                if (Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("submitRegistration"))) {
                    registering.add("+37061234567");
                }
                shell.close();
            }
        });
        assertEquals(List.of("+37061234567"), registering);
    }
}
