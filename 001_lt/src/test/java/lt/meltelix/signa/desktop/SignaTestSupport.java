package lt.meltelix.signa.desktop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import lt.meltelix.pki.signatures.PkiTestSupport;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerTree;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.preferences.PreferenceInitializer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.action.StatusLineManager;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

/**
 * Runs the program's own classes without a running workbench: one SWT display (Xvfb), a workbench
 * window with only the parts ContainerManager uses, the product and plug-in the platform would give,
 * and a robot that answers the modal dialogs the jobs open.
 */
public final class SignaTestSupport {

    /** The workbench window: a shell, a status line and a page that records opened editors. */
    public static class TestWindow extends WorkbenchWindow {
        Shell shell;
        StatusLineManager statusLine;
        IWorkbenchPage page;

        public TestWindow() {
            super(null, null); // never run: instances are allocated without a constructor
        }

        @Override
        public Shell getShell() {
            return shell;
        }

        @Override
        public StatusLineManager getStatusLineManager() {
            return statusLine;
        }

        @Override
        public IWorkbenchPage getActivePage() {
            return page;
        }

        @Override
        public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable) throws java.lang.reflect.InvocationTargetException, InterruptedException {
            // Runs the job on the calling thread with a monitor that reports nowhere, so results
            // are ready when run returns.
            runnable.run(new NullProgressMonitor());
        }
    }

    static class TestActivator extends Activator {
        /**
         * Kept in memory only: nothing is written to disk, and values last until the JVM exits.
         */
        final PreferenceStore store = new PreferenceStore();

        @Override
        public IPreferenceStore getPreferenceStore() {
            return store;
        }
    }

    public static Display display;
    public static TestWindow window;
    public static File dir;
    /** Editors opened through the page: {input, editor id}. */
    public static final List<Object[]> editors = new ArrayList<>();
    /** Texts of the dialogs shown during answering(...), one string per dialog. */
    public static final List<String> dialogs = new ArrayList<>();
    /**
     * The robot takes answers from the front, one per new dialog.
     */
    private static final LinkedList<Consumer<Shell>> answers = new LinkedList<>();

    private SignaTestSupport() {
    }

    public static synchronized void start() throws Exception {
        // Idempotent: the display, window and platform fields are set up once per JVM, and later
        // calls return here.
        if (display != null) {
            return;
        }
        // The display is made on this thread, which becomes the UI thread, so all tests must run
        // on it.
        display = Display.getDefault();
        dir = Files.createTempDirectory("signa").toFile();

        // TestWindow is allocated without running any constructor. Its fields are then set by
        // hand.
        java.lang.reflect.Field u = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        u.setAccessible(true);
        window = (TestWindow) ((sun.misc.Unsafe) u.get(null)).allocateInstance(TestWindow.class);
        window.shell = new Shell(display);
        window.statusLine = new StatusLineManager();
        window.statusLine.createControl(window.shell);
        // openEditor records {input, id}. Every method not listed returns null, so a call whose
        // return type is primitive throws NullPointerException on unboxing.
        window.page = (IWorkbenchPage) Proxy.newProxyInstance(SignaTestSupport.class.getClassLoader(),
                new Class<?>[] { IWorkbenchPage.class }, (p, m, a) -> {
                    switch (m.getName()) {
                    case "openEditor":
                        editors.add(new Object[] { a[0], a[1] });
                        return null;
                    case "getEditorReferences":
                        return new IEditorReference[0];
                    case "closeAllEditors":
                    case "closeEditors":
                        return true;
                    default:
                        return null;
                    }
                });

        // The product of plugin.xml: its name and bundle version go into new documents.
        Bundle bundle = (Bundle) Proxy.newProxyInstance(SignaTestSupport.class.getClassLoader(), new Class<?>[] { Bundle.class },
                (p, m, a) -> "getVersion".equals(m.getName()) ? Version.parseVersion("1.0.0") : null);
        // Every product method but getDefiningBundle returns "Signa", so only methods that return
        // a String or an Object can be called on it.
        IProduct product = (IProduct) Proxy.newProxyInstance(SignaTestSupport.class.getClassLoader(), new Class<?>[] { IProduct.class },
                (p, m, a) -> "getDefiningBundle".equals(m.getName()) ? bundle : "Signa");
        // InternalPlatform is not public API, so it is reached by reflection and its fields are
        // set directly.
        Object platform = Class.forName("org.eclipse.core.internal.runtime.InternalPlatform").getMethod("getDefault").invoke(null);
        set(platform.getClass(), platform, "product", product);
        // Lets StatusManager log (the program's logError) without a running workbench.
        set(platform.getClass(), platform, "initialized", true);
        // Allocated without a constructor, with only its bundle and the static instance filled in.
        Object workbenchPlugin = ((sun.misc.Unsafe) u.get(null)).allocateInstance(org.eclipse.ui.internal.WorkbenchPlugin.class);
        set(Plugin.class, workbenchPlugin, "bundle", bundle);
        set(org.eclipse.ui.internal.WorkbenchPlugin.class, null, "inst", workbenchPlugin);

        // The started plug-in: preference store in memory, state location in the test folder.
        TestActivator activator = new TestActivator();
        set(Plugin.class, activator, "stateLocation", Path.fromOSString(dir.getPath()));
        set(Activator.class, null, "instance", activator);
        // Defaults go into the in-memory store first, so the setValue below overrides one of them.
        new PreferenceInitializer().initializeDefaultPreferences();
        // Off, so opening a container does not start validating its signatures.
        activator.store.setValue("validate.signatures.after.opening", false);
        newClipboard();

        ContainerManager.getInstance().setDefaultWindow(window);
        // The robot reschedules itself; its first run comes after 100 ms.
        display.timerExec(100, SignaTestSupport::robot);
    }

    public static IPreferenceStore preferences() {
        return Activator.getDefault().getPreferenceStore();
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /**
     * Runs the action while the robot answers the dialogs it opens, in order: each answer gets the
     * dialog's shell. Returns the texts of the dialogs shown meanwhile.
     */
    @SafeVarargs
    public static List<String> answering(Runnable action, Consumer<Shell>... dialogAnswers) {
        // Both lists are cleared so that only this action's dialogs are returned and answers from
        // an earlier call cannot leak.
        dialogs.clear();
        answers.clear();
        for (Consumer<Shell> a : dialogAnswers) {
            answers.add(a);
        }
        try {
            action.run();
        } finally {
            // Cleared even when the action throws, so leftover answers never reach the next call's
            // dialogs.
            answers.clear();
        }
        // Returns a copy, so the next call's clear() does not change a list a test still holds.
        return new ArrayList<>(dialogs);
    }

    /**
     * Every 100 ms: a new dialog gets the next answer; a dialog nobody expected is recorded and
     * closed, so that a test fails instead of waiting for ever.
     */
    private static void robot() {
        // Rescheduled before anything else, so the robot keeps running even if an answer throws.
        display.timerExec(100, SignaTestSupport::robot);
        for (Shell dialog : display.getShells()) {
            // The main window's shell is skipped. "answered" marks a shell so it is handled once,
            // although it stays visible.
            if (dialog != window.shell && dialog.isVisible() && dialog.getData("answered") == null) {
                dialog.setData("answered", Boolean.TRUE);
                dialogs.add(texts(dialog, new StringBuilder()).toString());
                if (answers.isEmpty()) {
                    dialogs.add("(unexpected)");
                    dialog.close();
                } else {
                    answers.removeFirst().accept(dialog);
                }
                // At most one dialog is handled per tick. Others wait for later ticks, 100 ms
                // apart.
                break;
            }
        }
    }

    /** Answer: press the button with this label (mnemonics ignored), e.g. "OK", "Yes", "No", "Cancel". */
    public static Consumer<Shell> press(String label) {
        return shell -> {
            // SWT marks mnemonics with "&". Removing it lets "&OK" match "OK". find throws
            // AssertionError when no button matches.
            Button b = find(shell, Button.class, c -> label.equals(c.getText().replace("&", "")));
            // Sends the selection event straight to the button's listeners, as a click would.
            b.notifyListeners(SWT.Selection, new Event());
        };
    }

    /** Answer: close the dialog as its window's close box does. */
    public static Consumer<Shell> close() {
        return Shell::close;
    }

    /** Answer: type into the n-th text field, then press the label. */
    public static Consumer<Shell> type(int field, String text, String label) {
        return shell -> {
            List<Text> fields = new ArrayList<>();
            collect(shell, Text.class, fields);
            // The index counts text fields depth first in widget order. An index out of range
            // throws IndexOutOfBoundsException.
            fields.get(field).setText(text);
            press(label).accept(shell);
        };
    }

    @SuppressWarnings("unchecked")
    public static <C extends Control> C find(Composite parent, Class<C> type, java.util.function.Predicate<C> test) {
        List<C> all = new ArrayList<>();
        collect(parent, type, all);
        // The search goes depth first, parent before children, and the first match wins.
        return all.stream().filter(test).findFirst().orElseThrow(() -> new AssertionError("no such " + type.getSimpleName()));
    }

    @SuppressWarnings("unchecked")
    private static <C extends Control> void collect(Composite parent, Class<C> type, List<C> out) {
        for (Control c : parent.getChildren()) {
            if (type.isInstance(c)) {
                out.add((C) c);
            }
            if (c instanceof Composite) {
                collect((Composite) c, type, out);
            }
        }
    }

    private static StringBuilder texts(Composite parent, StringBuilder sb) {
        // The shell title comes first, then every label, then every text field, one per line.
        sb.append(((Shell) parent.getShell()).getText()).append('\n');
        List<Label> labels = new ArrayList<>();
        collect(parent, Label.class, labels);
        labels.forEach(l -> sb.append(l.getText()).append('\n'));
        List<Text> fields = new ArrayList<>();
        collect(parent, Text.class, fields);
        fields.forEach(t -> sb.append(t.getText()).append('\n'));
        return sb;
    }

    /** Runs the event loop until the condition holds (at most 60 s). */
    public static void waitFor(BooleanSupplier condition) {
        // On timeout it returns without error, so the caller must check the condition itself.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            if (!display.readAndDispatch()) {
                // When idle, a 20 ms empty timer wakes sleep() so the condition and the deadline
                // are checked again.
                display.timerExec(20, () -> { });
                display.sleep();
            }
        }
    }

    /** Runs a command handler as the workbench would, with this selection (may be null) and parameters. */
    public static void execute(IHandler handler, Object selection, String... parameters) {
        EvaluationContext context = new EvaluationContext(null, new Object());
        // A null selection becomes the empty selection rather than a missing variable.
        context.addVariable("selection", selection != null ? new StructuredSelection(selection) : StructuredSelection.EMPTY);
        context.addVariable("activeWorkbenchWindow", window);
        context.addVariable("activeShell", window.shell);
        Map<String, String> params = new HashMap<>();
        // Parameters come as name, value pairs. A trailing name without a value is ignored.
        for (int i = 0; i + 1 < parameters.length; i += 2) {
            params.put(parameters[i], parameters[i + 1]);
        }
        try {
            handler.execute(new ExecutionEvent(null, params, null, context));
        } catch (org.eclipse.core.commands.ExecutionException e) {
            // The checked exception is wrapped so execute can be called inside the Runnable that
            // answering takes.
            throw new IllegalStateException(e);
        }
    }

    /** A private field of a program object, e.g. a dialog's widget. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) {
        // Superclasses are searched as well, since a widget may be declared in a parent class,
        // e.g. for Registration.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Thrown when no class in the chain declares that name.
        throw new IllegalArgumentException(name);
    }

    /** Gives the program a live clipboard again, e.g. after a shutdown disposed it. */
    public static void newClipboard() throws Exception {
        set(ApplicationResources.class, ApplicationResources.getInstance(), "clipboard", new Clipboard(display));
    }

    /** The tree as the structure view builds it. */
    public static List<TreeNode> tree() {
        return ContainerTree.build(ContainerManager.getInstance(), null, false, true, false, true).getRootNodes();
    }

    /** First node of the tree (depth first) that passes the test. */
    public static <N extends TreeNode> N node(Class<N> type, java.util.function.Predicate<N> test) {
        // Children are pushed at the front, so the search runs depth first in tree order. It
        // returns null when nothing matches.
        LinkedList<TreeNode> todo = new LinkedList<>(tree());
        while (!todo.isEmpty()) {
            TreeNode n = todo.removeFirst();
            if (type.isInstance(n) && test.test(type.cast(n))) {
                return type.cast(n);
            }
            if (n.getChildren() != null) {
                todo.addAll(0, n.getChildren());
            }
        }
        return null;
    }

    /** Empties the manager, discarding changes. */
    public static void reset() {
        // "No" discards unsaved changes. When no prompt appears, the answer goes unused and is
        // cleared.
        answering(() -> ContainerManager.getInstance().newContainer(), press("No"));
    }

    /** An ADOC container made by the program: call it before the test's own container exists. */
    public static File adoc(String name) throws Exception {
        // The manager is reset before and after, so any open container is discarded. That is why
        // it must be called first.
        reset();
        ContainerManager.getInstance().addMainDocument(pdf(name + ".pdf").getPath());
        File f = new File(dir, name + ".adoc");
        ContainerManager.getInstance().saveContainerAs(f.getPath());
        reset();
        return f;
    }

    public static File pdf(String name) throws Exception {
        File f = new File(dir, name);
        PDDocument doc = new PDDocument();
        try {
            doc.addPage(new PDPage());
            doc.save(f.getPath());
        } finally {
            doc.close();
        }
        return f;
    }

    public static File png(String name) throws Exception {
        File f = new File(dir, name);
        // A 4×3 image whose pixels are all left at zero.
        ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** A self-signed qualified signer, trusted by the platform: certificate and key; extra extensions added. */
    public static Object[] signer(org.bouncycastle.asn1.x509.Extension... extra) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair kp = generator.generateKeyPair();
        X500Name name = new X500Name("CN=Vardenis Pavardenis,SERIALNUMBER=PNOLT-30001010000,C=LT");
        // Valid from one hour ago for 365 days, i.e. 86,400,000 ms × 365.
        Date from = new Date(System.currentTimeMillis() - 3600000L);
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(name, BigInteger.ONE, from, new Date(from.getTime() + 86400000L * 365), name, kp.getPublic());
        // Critical key usage for nonRepudiation and digitalSignature, plus a QcCompliance
        // statement, make the signer qualified.
        b.addExtension(org.bouncycastle.asn1.x509.Extension.keyUsage, true,
                new org.bouncycastle.asn1.x509.KeyUsage(org.bouncycastle.asn1.x509.KeyUsage.nonRepudiation | org.bouncycastle.asn1.x509.KeyUsage.digitalSignature));
        b.addExtension(org.bouncycastle.asn1.x509.Extension.qCStatements, false, new org.bouncycastle.asn1.DERSequence(
                new org.bouncycastle.asn1.x509.qualified.QCStatement(org.bouncycastle.asn1.x509.qualified.ETSIQCObjectIdentifiers.id_etsi_qcs_QcCompliance)));
        for (org.bouncycastle.asn1.x509.Extension e : extra) {
            b.addExtension(e);
        }
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(b.build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())));
        // trusted as the platform's root store would trust its issuer
        lt.meltelix.signa.desktop.platform.impl.PlatformServicesImpl.trusted.add(cert);
        return new Object[] { cert, kp.getPrivate() };
    }

    /** The stand-in TSA (RFC 3161 over HTTP) on this machine, its root trusted by the platform; returns its URL. */
    public static String tsa() throws Exception {
        PkiTestSupport pki = new PkiTestSupport();
        lt.meltelix.signa.desktop.platform.impl.PlatformServicesImpl.trusted.add(pki.root);
        return pki.baseUrl + "/tsa";
    }

    static byte[] bytes(File f) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Files.copy(f.toPath(), out);
        return out.toByteArray();
    }

    static IEditorInput lastEditorInput() {
        return editors.isEmpty() ? null : (IEditorInput) editors.get(editors.size() - 1)[0];
    }
}
