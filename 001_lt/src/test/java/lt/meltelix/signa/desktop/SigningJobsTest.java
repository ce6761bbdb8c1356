/*
 * Runs ContainerManager's signing, validation, detail dialogs, format raising and entry rules end
 * to end on the SignaTestSupport harness. start() builds the display, window and plug-in once, and
 * each test then begins with a reset manager whose main document is a freshly written one-page
 * signed.pdf. The sign helper signs with a newly generated certificate that it adds to the
 * platform's trusted list. Dialogs opened by commands are answered through answering(...), whose
 * returned dialog texts the tests assert on, and editors opened by commands are read back from the
 * editors list.
 */
package lt.meltelix.signa.desktop;

import static lt.meltelix.signa.desktop.SignaTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lt.meltelix.adoc.document.AdocDocument;
import lt.meltelix.adoc.document.Container;
import lt.meltelix.adoc.document.DocumentFactory;
import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.document.SignatureCollection;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.signatures.core.XadesLevel;
import lt.meltelix.adoc.specification.PredefinedSpecification;
import lt.meltelix.signa.desktop.commands.document.DeleteContainerItemsCommand;
import lt.meltelix.signa.desktop.commands.document.ValidateDocumentCommand;
import lt.meltelix.signa.desktop.commands.document.ViewCertificateCommand;
import lt.meltelix.signa.desktop.commands.document.ViewSignatureCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.FileNode;
import lt.meltelix.signa.desktop.container.model.SignatureNode;
import lt.meltelix.signa.desktop.container.visualizers.signature.SignatureVisualizer;
import lt.meltelix.signa.desktop.container.visualizers.signature.SignatureVisualizerInput;
import lt.meltelix.signa.desktop.dialogs.CertificateInfoDialog;
import lt.meltelix.signa.desktop.infrastructure.DefaultTimeStampingAuthority;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.PolicyInformation;
import org.bouncycastle.asn1.x509.PolicyQualifierId;
import org.bouncycastle.asn1.x509.PolicyQualifierInfo;
import org.bouncycastle.asn1.x509.UserNotice;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Signing, validation, signature details and raising to T with a time-stamp,
 * the certificate, and the rules they rest on: the replace prompt, related signatures going
 * with their entry, the grace period before X-L.
 */
class SigningJobsTest {

    /**
     * The manager is a singleton shared by every test, so state carries over between tests until
     * mainDocument() resets it.
     */
    final ContainerManager cm = ContainerManager.getInstance();

    @BeforeAll
    static void startUp() throws Exception {
        // start() returns at once if a display already exists, so several test classes in one JVM
        // share one display, window and preference store.
        start();
    }

    @BeforeEach
    void mainDocument() throws Exception {
        // reset() answers "No" to the prompt raised by newContainer(), leaving the manager empty
        // before the new main document is added.
        reset();
        cm.addMainDocument(pdf("signed.pdf").getPath());
    }

    /**
     * Each call generates a new 2048-bit RSA key and certificate and adds it to the trusted list,
     * so a test that signs three times leaves three trusted certificates. The list holds only the
     * given item, which may be a container entry or, as in the counter-signature test, another
     * signature.
     */
    Signature2 sign(SignatureCollection item) throws Exception {
        Object[] signer = signer();
        List<SignatureCollection> items = new ArrayList<>();
        items.add(item);
        return cm.sign(items, "Vardenis Pavardenis", "Direktorius", "Skyrius", SignaturePurpose.SIGNATURE, Calendar.getInstance(),
                (X509Certificate) signer[0], (PrivateKey) signer[1]);
    }

    SignatureNode signatureNode(Signature2 signature) {
        // Searches the structure tree depth first; it returns null when no node's entry equals the
        // signature, which the assertNotNull in signsTheMainDocument checks.
        return node(SignatureNode.class, n -> n.getEntry().equals(signature));
    }

    @Test
    void signsTheMainDocument() throws Exception {
        Signature2 signature = sign(cm.getMainEntry());
        assertTrue(cm.getSignatures().contains(signature));
        assertTrue(cm.getMainEntry().getSignatures().contains(signature));
        assertNotNull(signatureNode(signature));
    }

    /** Signing an ADOC-V2.0 container: no signature metadata, so the chosen purpose goes into the signature. */
    @Test
    void signsAVersion20ContainerWithTheChosenPurpose() throws Exception {
        File f = new File(dir, "v20.adoc");
        // The container is built through DocumentFactory, not the manager; try-with-resources
        // closes it after saving, and reset() then empties the manager before the file is opened.
        try (AdocDocument doc = DocumentFactory.createDocument(PredefinedSpecification.ADOC_V20.getId())) {
            doc.addFile("v20.pdf", pdf("v20.pdf"));
            doc.save(f);
        }
        reset();
        cm.openContainer(f.getPath());
        Object[] signer = signer();
        // Name, position and department are null, so the purpose VISA is the only caller-chosen
        // value the dialog text is then searched for.
        Signature2 signature = cm.sign(List.of(cm.getMainEntry()), null, null, null, SignaturePurpose.VISA, Calendar.getInstance(),
                (X509Certificate) signer[0], (PrivateKey) signer[1]);
        // With close() as the only answer, the robot records the dialog's title, labels and text
        // fields and then closes it; shown.get(0) is that record.
        List<String> shown = answering(() -> execute(new ViewSignatureCommand(), signatureNode(signature)), close());
        assertTrue(shown.get(0).contains(SignaturePurpose.VISA.getTitle()), shown.get(0));
    }

    @Test
    void validationShowsTheResultsOfDocumentAndSignatures() throws Exception {
        sign(cm.getMainEntry());
        // Cleared so that index 0 is the editor opened by this validation and not one left by an
        // earlier test.
        editors.clear();
        execute(new ValidateDocumentCommand(), null);
        // Pumps the event loop for up to 60 s until an editor has opened and the manager allows
        // validation again; on timeout the assertions below fail.
        waitFor(() -> !editors.isEmpty() && cm.isValidationAllowed());
        assertEquals(SignatureVisualizer.ID, editors.get(0)[1]);
        SignatureVisualizerInput input = (SignatureVisualizerInput) editors.get(0)[0];
        assertNotNull(input.getDocumentVerificationResult());
        // One result, because the main document carries exactly one signature.
        assertEquals(1, input.getSignatureValidationResultList().size());
        assertNotNull(input.getSignatureValidationResultList().get(0));
    }

    @Test
    void showSignatureAndCertificate() throws Exception {
        SignatureNode node = signatureNode(sign(cm.getMainEntry()));
        List<String> shown = answering(() -> execute(new ViewSignatureCommand(), node), close());
        // An unexpected extra dialog would add two entries (its text and "(unexpected)"), so a
        // size of 1 means only the expected dialog appeared.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).contains("Direktorius"), shown.get(0));
        shown = answering(() -> execute(new ViewCertificateCommand(), node), close());
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).contains("Vardenis Pavardenis"), shown.get(0));
    }

    /** P23 on a certificate whose policy notice holds a "<": the dialog still opens. */
    @Test
    void showsACertificateWhosePolicyNoticeHoldsALessThanSign() throws Exception {
        // The policy notice's explicit text contains "<"; signer() adds this extension after its
        // key-usage and QC-statement extensions.
        Object[] signer = signer(new Extension(Extension.certificatePolicies, false, new CertificatePolicies(new PolicyInformation(
                new ASN1ObjectIdentifier("1.3.6.1.4.1.99999.1"), new DERSequence(new PolicyQualifierInfo(PolicyQualifierId.id_qt_unotice,
                        new UserNotice(null, "Transactions < 1000 EUR"))))).getEncoded()));
        CertificateInfoDialog dialog = new CertificateInfoDialog(window.shell);
        dialog.setCertificate((X509Certificate) signer[0]);
        // open() blocks in the dialog's event loop until the robot's close() answer ends it, so
        // one recorded text shows the dialog opened and nothing else appeared.
        assertEquals(1, answering(dialog::open, close()).size());
    }

    @Test
    void raisesToTWithTheTsaThenXLWaitsForTheGracePeriod() throws Exception {
        preferences().setValue("use.tsa", true);
        preferences().setValue("tsa.url", tsa());
        // Reloaded after both preferences are set, so the authority uses the URL of the TSA whose
        // root tsa() has just trusted.
        DefaultTimeStampingAuthority.getInstance().reload();
        Signature2 signature = sign(cm.getMainEntry());
        cm.raiseFormat(signature, XadesLevel.XADES_T);
        assertEquals(XadesLevel.XADES_T, signature.getLevel());
        // Raising to X-L shows one dialog, answered with OK, and the level asserted afterwards is
        // still T.
        assertEquals(1, answering(() -> cm.raiseFormat(signature, XadesLevel.XADES_X_L), press("OK")).size());
        assertEquals(XadesLevel.XADES_T, signature.getLevel());
    }

    @Test
    void replacingTheMainDocumentAsksFirstAndDropsItsSignatures() throws Exception {
        sign(cm.getMainEntry());
        // With no path given, the manager prompts; Cancel keeps signed.pdf as main entry together
        // with its one signature.
        assertEquals(1, answering(() -> cm.addMainDocument(), press("Cancel")).size());
        assertEquals("signed.pdf", cm.getMainEntry().getPath());
        assertEquals(1, cm.getSignatures().size());
        // Runs outside answering(...), so any dialog raised here would be closed by the robot with
        // no answer.
        cm.addMainDocument(pdf("replacement.pdf").getPath());
        assertEquals("replacement.pdf", cm.getMainEntry().getPath());
        assertTrue(cm.getSignatures().isEmpty());
    }

    @Test
    void deletingAnEntryRemovesItsSignaturesAndTheirCounterSignatures() throws Exception {
        cm.addAppendixes(pdf("annex.pdf").getPath());
        Container annex = cm.getAppendixes().iterator().next();
        Signature2 signature = sign(annex);
        // Counter-signs the annex's signature; the later signature on the main document is the one
        // that must survive the deletion.
        Signature2 counterSignature = sign(signature);
        Signature2 other = sign(cm.getMainEntry());
        FileNode node = node(FileNode.class, n -> n.getName().equals("annex.pdf"));
        // The one confirmation dialog is answered with OK.
        List<String> shown = answering(() -> execute(new DeleteContainerItemsCommand(), node), press("OK"));
        assertEquals(1, shown.size());
        assertTrue(cm.getAppendixes().isEmpty());
        assertFalse(cm.getSignatures().contains(signature));
        assertFalse(cm.getSignatures().contains(counterSignature));
        assertTrue(cm.getSignatures().contains(other));
    }
}
