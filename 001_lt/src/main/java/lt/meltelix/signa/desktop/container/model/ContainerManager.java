/*
 * Keeps the single open ADOC container for the desktop client and carries out the user's
 * operations on it: creating, opening, saving and mailing the file, adding and removing the main
 * document, appendixes, attachments and signatures, signing, raising signature levels and
 * validating. All methods share the same mutable state: the loaded document, the file it belongs
 * to, a dirty flag, a pinned flag that is held while background validation runs, and a cache of
 * signature validation results keyed by signature id. Edits end in handleModifications, which sets
 * the dirty flag that saveOnClose checks before a container is replaced, and state changes are
 * reported to registered listeners as ContainerManagerEvent objects. Validation runs on a thread
 * pool through AdocValidator, whose progress callbacks are posted back through UIUtils with the
 * workbench window.
 */
package lt.meltelix.signa.desktop.container.model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.ws.Holder;

import lt.meltelix.adoc.AdocConfigurationException;
import lt.meltelix.adoc.document.AdocDocument;
import lt.meltelix.adoc.document.Container;
import lt.meltelix.adoc.document.DocumentContainer;
import lt.meltelix.adoc.document.DocumentFactory;
import lt.meltelix.adoc.document.Envelope;
import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.document.SignatureCollection;
import lt.meltelix.adoc.document.DocumentNode;
import lt.meltelix.adoc.document.Wrapper;
import lt.meltelix.adoc.metadata.AuthorMetadataEntry;
import lt.meltelix.adoc.metadata.CreationMetadataEntry;
import lt.meltelix.adoc.metadata.DocumentMetadataEntry;
import lt.meltelix.adoc.metadata.OfficerMetadataEntry;
import lt.meltelix.adoc.metadata.SignableMetadata;
import lt.meltelix.adoc.metadata.SignatureMetadataEntry;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.metadata.TechnicalEnvironmentMetadataEntry;
import lt.meltelix.adoc.packaging.EntryCollection;
import lt.meltelix.adoc.report.ValidationResult;
import lt.meltelix.adoc.signatures.core.SignatureValidationResult;
import lt.meltelix.adoc.signatures.core.SignatureValidator;
import lt.meltelix.adoc.signatures.core.SignatureValidators;
import lt.meltelix.adoc.signatures.core.ValidationError;
import lt.meltelix.adoc.signatures.core.XadesLevel;
import lt.meltelix.adoc.signatures.creation.SignatureCreationException;
import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.adoc.specification.DocumentCategory;
import lt.meltelix.adoc.specification.PredefinedFileFormat;
import lt.meltelix.adoc.specification.PredefinedSpecification;
import lt.meltelix.adoc.specification.SpecificationViolationException;
import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.signa.desktop.ApplicationException;
import lt.meltelix.signa.desktop.ApplicationException.ErrorCode;
import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent.Type;
import lt.meltelix.signa.desktop.container.views.StructureView;
import lt.meltelix.signa.desktop.container.visualizers.signature.SignatureVisualizer;
import lt.meltelix.signa.desktop.container.visualizers.signature.SignatureVisualizerInput;
import lt.meltelix.signa.desktop.dialogs.TimeStampingAuthorityLoginDialog;
import lt.meltelix.signa.desktop.infrastructure.DefaultTimeStampingAuthority;
import lt.meltelix.signa.desktop.infrastructure.SignaInfrastructure;
import lt.meltelix.signa.desktop.platform.PlatformServices;
import lt.meltelix.signa.desktop.preferences.ApplicationPreferences;
import lt.meltelix.signa.desktop.utils.AdocUtils;
import lt.meltelix.signa.desktop.utils.FileFormatUtils;
import lt.meltelix.signa.desktop.utils.StringUtils;
import lt.meltelix.signa.desktop.utils.TemporaryFileManager;
import lt.meltelix.signa.desktop.utils.UIUtils;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.StatusLineManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.internal.WorkbenchWindow;

/**
 * Central service for a management of the ADOC document.
 */
public class ContainerManager implements Localizable {

    /**
     * The one manager handed out by getInstance; it is created on the first request and reused by
     * every later call.
     */
    private static ContainerManager instance;

    /**
     * Resource bundle for this class; it fills the Message texts and supplies the "Untitled",
     * "AllMainDocuments", "AllAppendixes" and "AllAttachments" strings.
     */
    private final LocalizedResources localizer;
    /**
     * Texts loaded once in the constructor. Several of them are MessageFormat patterns that later
     * receive a file path, an entry path or a formatted date as their argument.
     */
    private final Message messages;
    /**
     * Receivers of every ContainerManagerEvent, called in the order they were added;
     * addContainerManagerListener keeps duplicates out.
     */
    private List<ContainerManagerListener> listeners = new ArrayList<>();
    /**
     * Window used as the parent shell for dialogs, for the editors of the active page, for the
     * status line progress and for posting validator callbacks; setDefaultWindow must set it
     * before any of those methods run.
     */
    private IWorkbenchWindow window;
    /**
     * Loaded container, or null when nothing is open; addMainDocumentFile creates one on demand
     * and closeContainer closes and clears it.
     */
    private AdocDocument document;
    /**
     * Dirty flag. handleModifications sets it, and a successful save or closeContainer clears it;
     * saveOnClose asks the user about unsaved changes only while it is set.
     */
    private boolean modified;
    /**
     * Names and extensions for the SWT file dialogs, built in the constructor. Each names array
     * lines up index by index with the extensions array below it, one pair for containers, main
     * documents, appendixes and attachments.
     */
    private String containerFilterNames[];
    private String containerFilterExtensions[];
    private String mainDocumentFilterNames[];
    private String mainDocumentFilterExtensions[];
    private String appendixFilterNames[];
    private String appendixFilterExtensions[];
    private String attachmentFilterNames[];
    private String attachmentFilterExtensions[];
    /**
     * File the container was last loaded from or saved to; null means the container is untitled,
     * so saveContainer falls through to the Save As dialog.
     */
    private File containerFile;
    /**
     * True from the validator's init callback until its done callback; while it is set,
     * isContainerNotPinned, isModificationAllowed and isValidationAllowed all return false.
     */
    private boolean pinned;
    /**
     * Cached result per signature id. validate skips signatures that already have an entry unless
     * asked to revalidate; entries are dropped when signatures are removed and when a container is
     * opened or closed.
     */
    private Map<String, SignatureValidationResult> signatureValidationResults;
    /**
     * Cached thread pool that runs each AdocValidator task away from the caller of validate.
     */
    private final ExecutorService executor;

    /**
     * Manager messages.
     */
    @Localized
    static class Message {
        // CHECKSTYLE:JAVADOC:OFF
        String saveOnClose;
        String entryNotFound;
        String replaceMainDocument;
        String removeMainDocument;
        String removeAppendix;
        String removeAppendixWithAppendices;
        String removeAttachment;
        String removeSignature;
        String removeRelatedSignatures;
        String sendingFailed;
        String errorWritingFile;
        String gracePeriodNotCompleted;
        String validatingDocument;
        String savingDocument;
        String preparingToSend;
        // CHECKSTYLE:JAVADOC:ON
    }

    /**
     * ADOC verification
     */
    private static final class AdocValidator implements Runnable {

        /**
         * Document to verify and the subset of its signatures to check in this run; an empty
         * subset means only the document itself is verified.
         */
        final AdocDocument document;
        final Collection<Signature2> signatures;
        /**
         * Both are set by start; every notify method uses them, so they must be in place before
         * run executes.
         */
        IWorkbenchWindow window;
        AdocValidatorListener listener;
        /**
         * Written by the worker; it stays null when the run is canceled or fails before the
         * document check ends, and the listener's done has to cope with that.
         */
        ValidationResult documentVerificationResult;
        /**
         * Results of this run only, keyed by signature id; the listener's done copies them into
         * the manager's shared cache.
         */
        Map<String, SignatureValidationResult> signatureValidationResults;

        AdocValidator(AdocDocument document, Collection<Signature2> signatures) {
            this.document = document;
            this.signatures = signatures;
            this.signatureValidationResults = new HashMap<>();
        }

        /**
         * Call once after construction to wire the window and listener before the task is queued.
         * The Future returned by submit, whose result would be this validator, is not kept, so
         * completion is reported only through the listener.
         */
        void start(ExecutorService es, IWorkbenchWindow w, AdocValidatorListener l) {
            this.window = w;
            this.listener = l;
            es.submit(this, this);
        }

        @Override
        public void run() {
            // Holds a failure for notifyDone, so the listener can show the error instead of
            // results.
            Throwable te = null;
            try {

                // The only synchronous callback: the listener has pinned the container and reset
                // the cancel flag before any validation work starts.
                notifyInit();

                // Cancellation is polled before and after each long step. An early return still
                // passes through the finally block, so done is delivered on every path.
                if (listener.isCanceled()) {
                    return;
                }

                // The first argument is true when the document holds any signature at all, even
                // when none of them is in this run's subset.
                documentVerificationResult = document.validate(!document.getSignatures().isEmpty(), false);

                if (listener.isCanceled()) {
                    return;
                }

                notifyVerificationCompleted();

                if (!signatures.isEmpty()) {

                    // The subsequent validator only checks signatures; a null target level is
                    // passed below, unlike raiseFormat, which uses the initial validator with a
                    // target level.
                    SignatureValidator validator = SignatureValidators.getSubsequentValidator();
                    SignaInfrastructure infrastructure = SignaInfrastructure.getInstance();

                    for (Signature2 signature : signatures) {

                        if (listener.isCanceled()) {
                            return;
                        }

                        SignatureValidationResult result = validator.validate(document, signature, null, infrastructure);

                        if (listener.isCanceled()) {
                            return;
                        }

                        // Keyed by the id taken from the result, not from the loop variable; one
                        // progress unit follows, matching the units that validate reserved.
                        signatureValidationResults.put(result.getSignature().getSignatureId(), result);
                        notifySignatureValidationCompleted();

                    }
                }

            } catch (Throwable t) {
                // Any Throwable, errors included, is logged and kept for done rather than being
                // lost inside the pool thread.
                te = t;
                ApplicationStatus.logError(t);
            } finally {

                // Posting done is guarded as well, so a failure at that point is only logged.
                try {
                    notifyDone(te);
                } catch (Throwable t) {
                    ApplicationStatus.logError(t);
                }
            }
        }

        private void notifyVerificationCompleted() {
            // Posted asynchronously, so the worker does not wait for the listener before moving to
            // the next signature.
            UIUtils.runAsync(window, new Runnable() {

                @Override
                public void run() {
                    listener.verificationCompleted();
                }
            });
        }

        private void notifySignatureValidationCompleted() {
            UIUtils.runAsync(window, new Runnable() {

                @Override
                public void run() {
                    listener.signatureValidationCompleted();
                }
            });
        }

        private void notifyInit() {
            // Runs synchronously and blocks the worker until init has returned.
            UIUtils.runSync(window, new Runnable() {

                @Override
                public void run() {
                    listener.init();
                }
            });
        }

        private void notifyDone(final Throwable throwable) {
            // The throwable is passed as a final parameter because the anonymous Runnable captures
            // it; it is null after a normal or canceled run.
            UIUtils.runAsync(window, new Runnable() {

                @Override
                public void run() {
                    listener.done(throwable);
                }
            });
        }
    }

    /**
     * Save or send task used for a progress monitor.
     */
    private static abstract class Task<T> {

        /**
         * Work run under a progress monitor by runWithProgress. It declares no checked exceptions,
         * so implementations return a failure as their result value, as saveFile does with
         * IOException.
         */
        abstract T execute(IProgressMonitor monitor);
    }

    /**
     * Singleton with a default constructor.
     */
    private ContainerManager() {

        // The localizer must be loaded before messages, and both before the filter labels below
        // are read from it.
        this.localizer = LocalizedResources.getBundle(getClass());
        this.messages = localizer.loadResourceObject(Message.class);
        this.executor = Executors.newCachedThreadPool();

        // The ADOC 1.0 specification supplies the permitted formats for main documents, appendixes
        // and attachments.
        AdocSpecification spec = PredefinedSpecification.ADOC_V10.getInstance();
        List formats;
        List<String> names = new ArrayList<>();
        List<String> extensions = new ArrayList<>();

        // Container dialogs offer only the ADOC 1.0 format and get a null label where the other
        // filters get an "All ..." text.
        formats = new ArrayList<>();
        formats.add(PredefinedFileFormat.ADOC_V10.getInstance());
        FileFormatUtils.buildFilter(formats, null, names, extensions);
        containerFilterNames = names.toArray(new String[names.size()]);
        containerFilterExtensions = extensions.toArray(new String[extensions.size()]);
        // The names and extensions lists are reused for every filter, so they are cleared after
        // each copy; otherwise the next filter would also list the previous formats.
        names.clear();
        extensions.clear();

        FileFormatUtils.buildFilter(spec.getMainDocumentFileFormats(), localizer.getString("AllMainDocuments"), names,
                extensions);
        mainDocumentFilterNames = names.toArray(new String[names.size()]);
        mainDocumentFilterExtensions = extensions.toArray(new String[extensions.size()]);
        names.clear();
        extensions.clear();

        FileFormatUtils.buildFilter(spec.getAppendixFileFormats(), localizer.getString("AllAppendixes"), names,
                extensions);
        appendixFilterNames = names.toArray(new String[names.size()]);
        appendixFilterExtensions = extensions.toArray(new String[extensions.size()]);
        names.clear();
        extensions.clear();

        FileFormatUtils.buildFilter(spec.getAttachmentFileFormats(), localizer.getString("AllAttachments"), names,
                extensions);
        attachmentFilterNames = names.toArray(new String[names.size()]);
        attachmentFilterExtensions = extensions.toArray(new String[extensions.size()]);

        // The cache starts empty and is only cleared later, never replaced.
        signatureValidationResults = new HashMap<>();
    }

    /**
     * Clear signature validation results.
     */
    private void clearValidationResults() {
        // Called on open and close so that results for an earlier container never appear against a
        // new one.
        signatureValidationResults.clear();

    }

    /**
     * Gets a manager instance.
     *
     * @return instance
     */
    public static ContainerManager getInstance() {
        if (instance == null) {
            instance = new ContainerManager();
        }

        return instance;
    }

    /**
     * Sets default Eclipse window used for some services.
     *
     * @param w new window
     * @throws IllegalArgumentException when w is undefined
     */
    public void setDefaultWindow(IWorkbenchWindow w) {
        // A null window is rejected at once, because dialogs, editors and the validator all depend
        // on it.
        if (w == null) {
            throw new IllegalArgumentException();
        }
        this.window = w;
    }

    /**
     * Gets current container location.
     *
     * @return container location or <code>null</code> when container is not saved (Untitled)
     */
    public File getContainerFile() {
        return this.containerFile;
    }

    /**
     * Determines whether content is pinned (validation is in progress).
     *
     * @return <code>true</code> when validation isn't in progress, <code>false</code> otherwise
     */
    public boolean isContainerNotPinned() {
        // All three gates read the same pinned flag, so they change together when validation
        // starts and ends.
        return !pinned;
    }

    /**
     * Determines whether document modifications is allowed.
     *
     * @return <code>true</code> when modification is allowed, <code>false</code> otherwise
     */
    public boolean isModificationAllowed() {
        return !pinned;
    }

    /**
     * Determines whether document validation is allowed.
     *
     * @return <code>true</code> when validation is allowed, <code>false</code> otherwise
     */
    public boolean isValidationAllowed() {
        return !pinned;
    }

    /**
     * Creates a new empty container.
     */
    public void newContainer() {
        // saveOnClose returns false when the user cancels or the save fails; in that case the
        // current container stays as it is.
        if (saveOnClose()) {
            try {
                // closeContainer already clears the document and fires DOCUMENT_LOAD. The document
                // then stays null until addMainDocumentFile creates one for the first main
                // document.
                closeContainer();
                document = null;
            } catch (Exception e) {
                // A failure while closing is logged and shown, but DOCUMENT_LOAD is still fired
                // below so views refresh.
                ApplicationStatus.logError(e);
                UIUtils.showExceptionDialog(e);
            }
            fireEvent(Type.DOCUMENT_LOAD);
        }
    }

    /**
     * Creates a document.
     *
     * @return document
     * @throws AdocConfigurationException adoc module not configured properly
     */
    private static AdocDocument createDocument() throws AdocConfigurationException {

        // Builds an empty ADOC 1.0 document, sets its technical environment's document category
        // and records the generator as the running Eclipse product's name followed by its defining
        // bundle's version in parentheses.
        AdocDocument doc = DocumentFactory.createDocument(PredefinedSpecification.ADOC_V10.getId());
        TechnicalEnvironmentMetadataEntry te = doc.getUnsignableMetadata().getHandlingMetadata(true)
                .getTechnicalEnvironment(true);
        te.setDocumentCategory(DocumentCategory.G_GE_DOC);
        te.setGenerator(MessageFormat.format("{0} ({1})", Platform.getProduct().getName(), Platform
                .getProduct()
                .getDefiningBundle().getVersion()));

        return doc;
    }

    /**
     * Closes a container and releases other acquired resources.
     */
    private void closeContainer() {
        // Closes every editor of the active page without prompting to save, since they all show
        // the container being replaced.
        window.getActivePage().closeAllEditors(false);
        if (document != null) {
            try {
                // A close failure is ignored; the state below is reset regardless, so the manager
                // never keeps a half-closed document.
                document.close();
            } catch (IOException e) {
                // Ignore
            }
        }

        containerFile = null;
        document = null;
        modified = false;
        clearValidationResults();
        // Listeners receive DOCUMENT_LOAD with the document already null, which they see as "no
        // container".
        fireEvent(Type.DOCUMENT_LOAD);
    }

    /**
     * Opens a existing container from a file selected using standard dialog.
     *
     * @return <code>true</code> when container was opened, <code>false</code> otherwise
     * @throws ApplicationException fails to open container
     */
    public boolean openContainer() throws ApplicationException {

        // Unsaved changes are handled first; if the user cancels, no file dialog appears.
        if (!saveOnClose()) {
            return false;
        }

        FileDialog dialog = new FileDialog(window.getShell(), SWT.OPEN);
        dialog.setFilterNames(containerFilterNames);
        dialog.setFilterExtensions(containerFilterExtensions);

        // open returns null when the dialog is canceled, and then false is returned without
        // touching the current container.
        String path = dialog.open();
        if (path != null) {
            // openFile throws ApplicationException when loading fails, so true is returned only
            // after a successful load.
            openFile(new File(path));
            return true;
        }

        return false;
    }

    /**
     * Opens a existing container.
     *
     * @param path path of the file containing ADOC document
     * @return <code>true</code> when container was opened, <code>false</code> otherwise
     * @throws ApplicationException fails to open container
     */
    public boolean openContainer(String path) throws ApplicationException {

        // The path is not checked here; a missing or unreadable file surfaces as
        // ApplicationException from openFile.
        if (!saveOnClose()) {
            return false;
        }

        openFile(new File(path));

        return true;
    }

    /**
     * Opens a document container.
     *
     * @param file file
     * @throws ApplicationException fails to open file
     */
    private void openFile(File file) throws ApplicationException {

        // closeContainer runs before loading, so if loading fails the previous container is
        // already closed and document stays null.
        try {
            closeContainer();
            document = DocumentFactory.loadDocument(file);
        } catch (Exception e) {
            ApplicationStatus.logError(e);
            // The cause is only logged; the user-facing error carries just the file name.
            throw new ApplicationException(ErrorCode.ERROR_OPENING_CONTAINER, file.getName());
        }
        // containerFile is set only after a successful load, so a failed open leaves the manager
        // untitled.
        this.containerFile = file;
        clearValidationResults();
        fireEvent(Type.DOCUMENT_LOAD);
    }

    /**
     * Saves container. If a container is "untitled", call {@link #saveContainerAs()}.
     *
     * @return <code>true</code> when saved. <code>false</code> when dialog was cancelled or error occured
     */
    public boolean saveContainer() {

        // A titled container is written to its own file; an untitled one goes through the Save As
        // dialog instead.
        if (containerFile != null) {
            try {
                saveFile(containerFile);
            } catch (IOException e) {
                // The errorWritingFile pattern is filled with the target path, and false tells the
                // caller, for example saveOnClose, that the save did not happen.
                ApplicationStatus.handleError(MessageFormat.format(messages.errorWritingFile, containerFile.getPath()),
                        e, 7);
                return false;
            }

            return true;
        }

        return saveContainerAs();
    }

    /**
     * Saves container to a file selected using standard dialog.
     *
     * @return {@code true} when save was successful, {@code false} otherwise
     */
    public boolean saveContainerAs() {
        // The overwrite check is turned on for existing files, and the suggested name comes from
        // getAutoFileName.
        FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
        dialog.setOverwrite(true);
        dialog.setFilterNames(containerFilterNames);
        dialog.setFilterExtensions(containerFilterExtensions);
        dialog.setFileName(getAutoFileName());

        // A null path means the user canceled, which counts as not saved.
        String path = dialog.open();

        if (path != null) {
            return saveContainerAs(path);
        }

        return false;
    }

    /**
     * Saves container to a file.
     *
     * @param path file path
     * @return {@code true} when save was successful, {@code false} otherwise
     */
    public boolean saveContainerAs(String path) {
        // The previous file is kept so the code can tell whether the document object must be
        // rebound to a new file.
        File oldFile = containerFile;
        try {
            // saveFile sets containerFile to the new path once the write succeeds.
            saveFile(new File(path));

            // First save of an untitled container, or a save to the same file, only changes
            // status. Saving elsewhere closes the in-memory document and reloads it from the new
            // file, so listeners get DOCUMENT_LOAD for the reloaded object.
            if (oldFile == null || containerFile.equals(oldFile)) {
                fireEvent(Type.STATUS_CHANGE);
            } else {
                document.close();
                document = DocumentFactory.loadDocument(containerFile);
                fireEvent(Type.DOCUMENT_LOAD);
            }

            return true;
        } catch (Exception e) {
            // Covers a failed write as well as a failed reload; in both cases the user sees
            // errorWritingFile with the requested path.
            ApplicationStatus.handleError(MessageFormat.format(messages.errorWritingFile, path), e, 7);
            return false;
        }
    }

    /**
     * Gets suggested file name for the current container.
     *
     * @return default name
     */
    public String getAutoFileName() {
        // An existing file name wins, even when the metadata title has changed since.
        if (containerFile != null) {
            return containerFile.getName();
        }

        String title = null;
        // Needs a loaded document when the container is untitled; the title is read from document
        // metadata without creating it.
        DocumentMetadataEntry dm = document.getSignableMetadata().getDocumentMetadata(false);
        if (dm != null) {
            title = dm.getTitle();
        }
        // With no title, the main document's path without its extension is used, so a main
        // document "report.pdf" gives "report".
        if (StringUtils.isEmpty(title)) {
            DocumentContainer dc = document.getDocument();
            if (dc != null) {
                title = FilenameUtils.removeExtension(dc.getPath());
            }
        }
        // When there is neither a title nor a main document, the name falls back to "1".
        if (StringUtils.isEmpty(title)) {
            title = "1";
        }

        // The first extension listed for the ADOC 1.0 format is appended after a dot, so the title
        // "Contract" becomes "Contract." followed by that extension.
        return title + "." + PredefinedFileFormat.ADOC_V10.getInstance().getExtensions().get(0);
    }

    /**
     * Saves container to a file.
     *
     * @param file container file location
     * @throws IOException unable to save container
     */
    private void saveFile(final File file) throws IOException {

        // This flag is needed because runWithProgress returns null both after a successful save
        // and when the progress wrapper itself failed.
        final Holder<Boolean> saved = new Holder<>(false);
        IOException ioe = runWithProgress(new ContainerManager.Task<IOException>() {

            @Override
            IOException execute(IProgressMonitor monitor) {
                return saveDocument(monitor);
            }

            IOException saveDocument(IProgressMonitor monitor) {

                // The progress is indeterminate because saving reports no steps.
                monitor.beginTask(messages.savingDocument, IProgressMonitor.UNKNOWN);

                try {
                    // modified, containerFile and the flag change only after save returns, so a
                    // failed write leaves the dirty state and the old file unchanged.
                    document.save(file);
                    modified = false;
                    containerFile = file;
                    saved.value = true;
                } catch (IOException e) {
                    return e;
                }
                return null;
            }
        });

        // A save error returned by the task is rethrown as-is; a missing success flag becomes an
        // IOException carrying the target path.
        if (ioe != null) {
            throw ioe;
        }
        if (!Boolean.TRUE.equals(saved.value)) {
            throw new IOException(file.getPath());
        }
    }

    /**
     * Sends a container using a default method.
     *
     * @return {@code true} when send was initiated successfully
     */
    public boolean sendContainer() {

        final String documentTitle;
        // Assumes a loaded document; getDocumentMetadata(false) may return null, and then there is
        // no title.
        DocumentMetadataEntry dm = getSignableMetadata().getDocumentMetadata(false);
        if (dm != null) {
            documentTitle = dm.getTitle();
        } else {
            documentTitle = null;
        }
        final String autoFileName = getAutoFileName();
        // The metadata title is preferred; otherwise the suggested file name is used, which also
        // names the temporary file below.
        final String title = StringUtils.isEmpty(documentTitle) ? autoFileName : documentTitle;

        TemporaryFileManager fm = TemporaryFileManager.getInstance();
        // The container is written to a temporary file named as the container, which is always
        // deleted afterwards, even when sending fails.
        final File tempFile = fm.createFile(autoFileName);

        try {
            return runWithProgress(new ContainerManager.Task<Boolean>() {

                @Override
                Boolean execute(IProgressMonitor monitor) {
                    return send(monitor);
                }

                Boolean send(IProgressMonitor monitor) {
                    try {
                        // The container is saved to the temporary copy; the open container's file
                        // and dirty flag are left untouched.
                        monitor.beginTask(messages.preparingToSend, IProgressMonitor.UNKNOWN);
                        document.save(tempFile);
                        monitor.done();

                        // Passes the shell, the title and the temporary file path to the platform
                        // mail service; its answer becomes the task result and the method's return
                        // value.
                        return PlatformServices.getInstance().sendMail(window.getShell(), null, title, null,
                                tempFile.getPath());
                    } catch (IOException e) {
                        // A write failure is reported here and ends as false, so the caller sees
                        // that sending did not start.
                        ApplicationStatus.handleError(messages.sendingFailed, e, 6);
                        return false;
                    }
                }
            });
        } finally {
            fm.deleteFile(tempFile);
        }
    }

    /**
     * Runs a task under a progress dialog through UIUtils with the default window and returns
     * whatever the task produced.
     */
    private <T> T runWithProgress(final ContainerManager.Task<T> task) {

        // Holder carries the result out of the anonymous runnable, whose run method returns
        // nothing.
        final Holder<T> holder = new Holder<>();
        try {
            UIUtils.runWithProgress(window, false, new IRunnableWithProgress() {

                @Override
                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

                    try {
                        // Any exception from the task is wrapped in InvocationTargetException, as
                        // IRunnableWithProgress requires, and the monitor is finished on every
                        // path.
                        holder.value = task.execute(monitor);
                    } catch (Exception e) {
                        throw new InvocationTargetException(e);
                    } finally {
                        monitor.done();
                    }
                }
            });
        } catch (InvocationTargetException | InterruptedException e) {
            // On failure the holder is left unset, so callers get null. saveFile then detects that
            // the save did not complete, and sendContainer would unbox a null Boolean.
            ApplicationStatus.handleError(e, 1);
        }

        // The value comes from the holder, so it is null whenever the task did not complete.
        return holder.value;
    }

    /**
     * Should be called before the application exit.
     *
     * @return true when exit is allowed
     */
    public boolean saveOnClose() {
        // The user is asked only when a document is loaded and dirty; otherwise the caller may go
        // ahead at once.
        if (document != null && modified) {

            // The prompt names the container's path, or the localized "Untitled" for a container
            // that was never saved.
            int retCode = UIUtils.showYesNoCancelDialog(window.getShell(),
                    MessageFormat.format(messages.saveOnClose,
                            containerFile != null ? containerFile.getPath() : localizer.getString("Untitled")));

            // Code 0 saves and allows the close only if the save succeeds, code 1 discards the
            // changes, and any other code blocks the close.
            switch (retCode) {

            case 0:
                return saveContainer();

            case 1:
                return true;

            default:
                return false;
            }
        }

        return true;
    }

    /**
     * Adds new main document to a container using a file dialog.
     */
    public void addMainDocument() {

        // With no main entry, confirmRemoval returns true without a dialog, so a first main
        // document is added straight away. Replacing an existing one needs confirmation, with a
        // warning when signatures cover it.
        if (confirmRemoval(messages.replaceMainDocument, getMainEntry())) {

            FileDialog dialog = new FileDialog(window.getShell(), SWT.OPEN);
            dialog.setFilterNames(mainDocumentFilterNames);
            dialog.setFilterExtensions(mainDocumentFilterExtensions);

            String path = dialog.open();

            if (path != null) {
                // The public path-based overload does the work, so dialog and drag-and-drop style
                // callers share one code path.
                addMainDocument(path);
            }

        }
    }

    /**
     * Adds new main document to a container.
     */
    public void addMainDocument(String path) {
        // Failures are shown in an error dialog rather than rethrown.
        try {
            addMainDocumentFile(new File(path));
        } catch (ApplicationException e) {
            UIUtils.showErrorDialog(e);
        }
    }

    /**
     * Adds new main document to a container and handles the modifications.
     *
     * @param file file name of the main document
     * @throws ApplicationException when adding the document fails
     */
    private void addMainDocumentFile(File file) throws ApplicationException {

        // This local list named modified shadows the dirty-flag field; handleModifications below
        // sets the field and receives this list.
        List<Wrapper<?>> modified = new ArrayList<>();

        DocumentContainer mainDocument = null;
        // created records whether this call made the document, so it can be discarded when no main
        // document got added.
        boolean created = document == null;

        try {

            if (created) {
                document = createDocument();
            }

            mainDocument = document.getDocument();
            if (mainDocument != null) {
                // An existing main document keeps its entry and gets the new file's content under
                // the new file's name. Signatures related to it are collected and removed, because
                // they no longer match the content.
                mainDocument.writeContent(file.getName(), file);
                Set<Signature2> containingSignatures = new HashSet<>();
                AdocUtils.collectRelatedElementSignatures(mainDocument, containingSignatures);
                removeSignatures(containingSignatures);
            } else {
                // A fresh main document is added, then its metadata is filled in.
                mainDocument = document.addFile(file.getName(), file);

                DocumentMetadataEntry dm = document.getSignableMetadata().getDocumentMetadata(true);

                // The title is set from the file name only while no signature covers the document
                // metadata, so signed metadata is not altered.
                if (CollectionUtils.isEmpty(dm.getSignatures())) {
                    dm.setTitle(FilenameUtils.removeExtension(mainDocument.getPath()));
                    modified.add(dm);
                }

                CreationMetadataEntry creation = document.getSignableMetadata().getCreationMetadata(false);
                // The creation date is set to now only when there is none, so replacing a document
                // keeps its original date.
                if (creation == null || creation.getDate() == null) {
                    creation = document.getSignableMetadata().getCreationMetadata(true);
                    creation.setDate(new GregorianCalendar());
                    modified.add(creation);
                }

                ApplicationPreferences preferences = ApplicationPreferences.getInstance();

                // The author entry is taken from the preferences and added only when that
                // preference is on; a null result adds nothing to the list.
                if (preferences.getAddAuthorMetadata()) {
                    AuthorMetadataEntry author =
                            AdocUtils.addAuthorIfNotPresent(document.getSignableMetadata().getAuthorMetadata(),
                                    preferences.getAuthorMetadataIndividual(),
                                    preferences.getAuthorMetadataName(), preferences.getAuthorMetadataCode(),
                                    preferences.getAuthorMetadataAddress());

                    if (author != null) {
                        modified.add(author);
                    }
                }
            }

            // The main document is reported in every successful case, whether it was replaced or
            // newly added.
            modified.add(mainDocument);

        } catch (SpecificationViolationException e) {
            // A file type the specification does not allow as a main document becomes a
            // user-facing error that names the file.
            throw new ApplicationException(ErrorCode.INVALID_MAIN_FILE_TYPE, file.getName());
        } catch (IOException e) {
            ApplicationStatus.logError(e);
            throw new ApplicationException(ErrorCode.ERROR_READING_FILE, file.getName());
        } catch (AdocConfigurationException e) {
            // A configuration failure is not something the user can act on, so it is rethrown
            // unchecked.
            throw new RuntimeException(e);
        } finally {
            // A document created here for a main document that could not be added is dropped.
            // Otherwise, even on failure, the document is marked modified and listeners are
            // notified with whatever was changed before the error.
            if (created && mainDocument == null) {
                IOUtils.closeQuietly(document);
                document = null;
            } else {
                handleModifications(modified);
            }
        }
    }

    /**
     * Adds new appendix to a container using a file dialog.
     *
     * @param parentDocument parent document or appendix
     */
    public void addAppendixes(Container parentDocument) {

        // Several files can be selected in one dialog.
        FileDialog dialog = new FileDialog(window.getShell(), SWT.OPEN | SWT.MULTI);
        dialog.setFilterNames(appendixFilterNames);
        dialog.setFilterExtensions(appendixFilterExtensions);

        String selected = dialog.open();

        if (selected != null) {
            // getFileNames returns names relative to the filter path, so each name is joined with
            // that path.
            String filterPath = dialog.getFilterPath();

            for (String fileName : dialog.getFileNames()) {
                File file = new File(filterPath, fileName);
                try {
                    // Each file is added on its own; one failure shows an error and the loop
                    // carries on with the rest.
                    addAppendixFile(parentDocument, file);
                } catch (ApplicationException e) {
                    UIUtils.showErrorDialog(e);
                }
            }
            try {
                // The structure view is brought up so that the new appendixes are visible; this
                // happens even when every file failed.
                window.getActivePage().showView(StructureView.ID);
            } catch (PartInitException e) {
                ApplicationStatus.logError(e);
            }
        }
    }

    /**
     * Adds new appendix to a container.
     *
     * @param appendixPath appendix path
     */
    public void addAppendixes(String... appendixPath) {
        for (String fileName : appendixPath) {
            File file = new File(fileName);
            try {
                // A null parent puts each appendix directly under the main document.
                addAppendixFile(null, file);
            } catch (ApplicationException e) {
                UIUtils.showErrorDialog(e);
            }
        }
    }

    /**
     * Adds new appendix to a container and handles the modifications.
     *
     * @param parentDocument parent document or appendix
     * @param file file name of the appendix
     * @throws ApplicationException when adding the document fails
     */
    private void addAppendixFile(Container parentDocument, File file) throws ApplicationException {

        Container appendix = null;

        try {

            // Without a parent, the main document's package is used, so a loaded document with a
            // main document is required.
            if (parentDocument != null) {
                appendix = parentDocument.getContainerPackage().addEntry(file.getName(), file);
            } else {
                appendix = document.getDocument().getContainerPackage().addEntry(file.getName(), file);
            }

        } catch (SpecificationViolationException e) {
            throw new ApplicationException(ErrorCode.INVALID_APPENDIX_FILE_TYPE, file.getName());
        } catch (IOException e) {
            ApplicationStatus.logError(e);
            throw new ApplicationException(ErrorCode.ERROR_READING_FILE, file.getName());
        } finally {
            // The finally block runs on failure too, so the container is marked modified and
            // listeners are notified, with no entries when nothing was added.
            if (appendix != null) {
                handleModifications(appendix);
            } else {
                handleModifications();
            }
        }
    }

    /**
     * Adds new attachment to a container using a file dialog.
     */
    public void addAttachments() {

        FileDialog dialog = new FileDialog(window.getShell(), SWT.OPEN | SWT.MULTI);
        dialog.setFilterNames(attachmentFilterNames);
        dialog.setFilterExtensions(attachmentFilterExtensions);

        String selected = dialog.open();

        if (selected != null) {
            String filterPath = dialog.getFilterPath();

            for (String fileName : dialog.getFileNames()) {
                File file = new File(filterPath, fileName);
                try {
                    addAttachmentFile(file);
                } catch (ApplicationException e) {
                    UIUtils.showErrorDialog(e);
                }
            }
        }
    }

    /**
     * Adds new attachment to a container.
     *
     * @param attachmentPath attachment path
     */
    public void addAttachments(String... attachmentPath) {

        for (String fileName : attachmentPath) {
            File file = new File(fileName);
            try {
                addAttachmentFile(file);
            } catch (ApplicationException e) {
                UIUtils.showErrorDialog(e);
            }
        }
    }

    /**
     * Adds new attachment to a container and handles the modifications.
     *
     * @param file file name of the attachment
     * @throws ApplicationException when adding the document fails
     */
    private void addAttachmentFile(File file) throws ApplicationException {

        Envelope attachment = null;

        try {
            // Attachments always go into the main document's envelope package, so a main document
            // must be present.
            attachment = document.getDocument().getEnvelopePackage().addEntry(file.getName(), file);
        } catch (SpecificationViolationException e) {
            throw new ApplicationException(ErrorCode.INVALID_ATTACHMENT_FILE_TYPE, file.getName());
        } catch (IOException e) {
            ApplicationStatus.logError(e);
            throw new ApplicationException(ErrorCode.ERROR_READING_FILE, file.getName());
        } finally {

            // As with appendixes, a failed add still marks the container modified, with an empty
            // entry list.
            if (attachment != null) {
                handleModifications(attachment);
            } else {
                handleModifications();
            }
        }
    }

    /**
     * Saves entry to a file.
     *
     * @param entry entry to be saved
     */
    public void saveEntry(DocumentNode<?> entry) {

        // A null stream means the entry has no stored content; the user then gets entryNotFound
        // with the entry path and no dialog.
        InputStream in = entry.openStream();
        try {
            if (in != null) {

                FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
                dialog.setOverwrite(true);
                // The entry path is suggested as the target file name.
                dialog.setFileName(entry.getPath());
                String path = dialog.open();
                if (path != null) {
                    FileOutputStream out = null;
                    try {

                        out = new FileOutputStream(path);
                        // The first stream only checked that the entry exists; copy from a fresh one
                        IOUtils.closeQuietly(in);
                        in = entry.openStream();
                        // Copies the whole entry. out is closed in the inner finally and in in the
                        // outer one, which also covers the reopened stream.
                        IOUtils.copy(in, out);

                    } catch (IOException e) {
                        // A write failure is logged and shown, but the surrounding streams are
                        // still closed.
                        ApplicationStatus.logError(e);
                        UIUtils.showExceptionDialog(e);
                    } finally {
                        IOUtils.closeQuietly(out);
                    }

                }
            } else {
                UIUtils.showErrorDialog(MessageFormat.format(messages.entryNotFound, entry.getPath()));
            }
        } finally {
            IOUtils.closeQuietly(in);
        }
    }

    /**
     * Deletes entry from a container using confirmation dialog.
     *
     * @param entry entry to be deleted
     */
    public void deleteEntry(Wrapper<?> entry) {

        // Only an actually confirmed removal leads to handleModifications in the finally block.
        boolean removed = false;
        try {

            // Each branch collects the signatures that the removal invalidates; they are all
            // removed together after the branch.
            Set<Signature2> containingSignatures = new HashSet<>();

            // The main document branch is tested before the generic Container branch, so the main
            // document is always handled here.
            if (entry instanceof DocumentContainer) {

                if (UIUtils.showConfirmationDialog(messages.removeMainDocument)) {

                    // Signatures over the whole main document hierarchy are collected before reset
                    // empties the document.
                    AdocUtils.collectRelatedHierarchySignatures(document.getDocument(), containingSignatures);
                    document.reset();
                    removed = true;
                }

            } else if (entry instanceof Container) {

                Container appendix = (Container) entry;

                // The prompt depends on whether the appendix has sub-appendixes and is formatted
                // with its path; confirmRemoval adds the signature warning when signatures cover
                // it.
                if (confirmRemoval(MessageFormat.format(CollectionUtils.isEmpty(appendix.getContainerPackage())
                        ? messages.removeAppendix
                        : messages.removeAppendixWithAppendices,
                        appendix.getPath()), appendix)) {

                    AdocUtils.collectRelatedHierarchySignatures(appendix, containingSignatures);

                    // The appendix is removed from the package of whichever node owns it, either
                    // the main document or another appendix.
                    DocumentNode<?> parent = appendix.getParent();
                    if (parent instanceof DocumentContainer) {
                        ((DocumentContainer) parent).getContainerPackage().remove(appendix);
                    } else if (parent instanceof Container) {
                        ((Container) parent).getContainerPackage().remove(appendix);
                    } else {
                        throw new RuntimeException("Unexpected parent entry class " + entry.getClass().getName());
                    }
                    removed = true;

                }

            } else if (entry instanceof Envelope) {

                Envelope attachment = (Envelope) entry;
                if (confirmRemoval(MessageFormat.format(messages.removeAttachment, attachment.getPath()), attachment)) {

                    // Only signatures tied to this attachment are collected, not a whole
                    // hierarchy.
                    AdocUtils.collectRelatedElementSignatures(attachment, containingSignatures);

                    document.getDocument().getEnvelopePackage().remove(attachment);
                    removed = true;
                }

            } else if (entry instanceof Signature2) {

                Signature2 signature = (Signature2) entry;
                // The signature itself is removed at once, and signatures collected for it are
                // removed by the shared call after the branches.
                if (confirmRemoval(messages.removeSignature, signature)) {
                    AdocUtils.collectRelatedElementSignatures(signature, containingSignatures);
                    removeSignatures(Arrays.asList(signature));
                    removed = true;
                }

            } else {
                // Entry types not listed above are rejected before any dialog appears.
                throw new IllegalArgumentException("Unable to delete entry of a class " + entry.getClass().getName());
            }

            // Runs for every branch, including a declined dialog, in which case the set is empty
            // and nothing is removed.
            removeSignatures(containingSignatures);

        } finally {
            // Runs in finally, so listeners learn about a removal even when removing signatures
            // afterwards throws.
            if (removed) {
                handleModifications(entry);
            }
        }
    }

    /**
     * Asks the user to confirm a removal. A null collection skips the prompt and allows the
     * removal; when the collection has signatures, the removeRelatedSignatures warning is appended
     * on a new line. Returns the dialog answer.
     */
    public boolean confirmRemoval(String message, SignatureCollection sc) {
        if (sc != null) {
            if (!CollectionUtils.isEmpty(sc.getSignatures())) {
                message += "\n";
                message += messages.removeRelatedSignatures;
            }
            return UIUtils.showConfirmationDialog(message);
        }

        return true;
    }

    /**
     * Creates ADOC signature.
     *
     * @param transformations collection of signed elements
     * @param signerName signer name
     * @param signerPosition signer position
     * @param signerSubdivision signer subdivision
     * @param signaturePurpose signature purpose
     * @param signingTime signing time
     * @param certificate certificate
     * @param privateKey private key
     * @return signature
     *
     * @throws SignatureCreationException when a signature creation failed
     */
    public Signature2 sign(Collection<SignatureCollection> transformations, String signerName, String signerPosition,
            String signerSubdivision, SignaturePurpose signaturePurpose, Calendar signingTime,
            X509Certificate certificate, PrivateKey privateKey) throws SignatureCreationException {

        // The 2014 schema keeps no signature metadata (nor a place for the signer): the purpose and
        // the signing time go into the signature itself.
        if (document.getSignableMetadata().getSignatureMetadata() == null) {
            Signature2 signature = document.sign(transformations, signaturePurpose, signingTime.getTime(), certificate, privateKey);
            // No entries are passed, so listeners learn only that the container changed.
            handleModifications();
            return signature;
        }

        // A new signature metadata entry is added first and then passed to document.sign together
        // with the signed elements.
        SignatureMetadataEntry sme = document.getSignableMetadata().getSignatureMetadata()
                .addNewEntry();

        // Tracks success so that finally can take the added metadata entry back out when signing
        // throws; the exception still reaches the caller.
        boolean signatureCreated = false;

        Signature2 signature;

        try {
            sme.setSignaturePurpose(signaturePurpose);
            sme.setSigningTime(signingTime);
            // The signer entry is created if needed and filled with the name, position and
            // subdivision.
            OfficerMetadataEntry omd = sme.getSigner(true);
            omd.setName(signerName);
            omd.setPosition(signerPosition);
            omd.setSubdivision(signerSubdivision);

            signature = document.sign(transformations, sme, certificate, privateKey);
            signatureCreated = true;
        } finally {
            if (signatureCreated) {
                handleModifications();
            } else {
                document.getSignableMetadata().getSignatureMetadata().remove(sme);
            }
        }

        return signature;
    }

    /**
     * Raises signature format.
     *
     * @param signature signature to be extended
     * @param targetLevel target XadES level
     */
    public void raiseFormat(Signature2 signature, XadesLevel targetLevel) {

        // The initial validator is called with a target level; success is judged afterwards by
        // comparing signature.getLevel() with that target.
        SignatureValidator validator = SignatureValidators.getInitialValidator();
        SignaInfrastructure infrastructure = SignaInfrastructure.getInstance();

        // Passed to the login dialog as showInitialMessage: true on the first prompt, false on
        // later ones so they show an authentication failure.
        boolean tsaLoginDialogDisplayed = true;

        // For XADES_X_L the signature time stamp must be at least 24 hours and 5 minutes old. A
        // stamp at 10:00 allows raising from 10:05 the next day; before that an info dialog shows
        // that moment and nothing is validated.
        if (targetLevel == XadesLevel.XADES_X_L) {
            Date signatureTimeStamp = AdocUtils.getSignatureTimeStamp(signature);
            if (signatureTimeStamp != null) {
                Calendar gracePeriod = Calendar.getInstance();
                gracePeriod.setTime(signatureTimeStamp);
                gracePeriod.add(Calendar.HOUR, 24);
                gracePeriod.add(Calendar.MINUTE, 5);
                if (gracePeriod.getTimeInMillis() > System.currentTimeMillis()) {
                    UIUtils.showInfoDialog(MessageFormat.format(messages.gracePeriodNotCompleted,
                            StringUtils.formatShortDateTime(gracePeriod.getTime())));
                    return;
                }
            }
        }

        // The loop repeats only after a confirmed time-stamping login; every other outcome
        // returns.
        while (true) {
            SignatureValidationResult result =
                    validator.validate(document, signature, targetLevel, infrastructure);
            List<ValidationError> errors = result.getErrors();
            // Only the first error is checked for TSA_UNAUTHORIZED, and only when the indication
            // is INCOMPLETE_VALIDATION.
            if (result.getIndication() == SignatureValidationResult.Indication.INCOMPLETE_VALIDATION
                    && !errors.isEmpty()
                    && errors.get(0).getErrorCode() == ValidationError.ErrorCode.TSA_UNAUTHORIZED) {
                if (loginToTimeStampingAuthority(tsaLoginDialogDisplayed)) {
                    tsaLoginDialogDisplayed = false;
                    continue;
                }

                // A canceled login stops without any further message.
                return;
            } else if (signature.getLevel() != targetLevel) {
                // If the target level was not reached, the validator's message is shown and the
                // cache is left unchanged.
                ApplicationStatus.handleError(result.getMessage(), null, 6);
                return;
            }

            // The result is cached for the visualizer, and the raised signature marks the
            // container modified.
            signatureValidationResults.put(signature.getSignatureId(), result);
            handleModifications();
            return;
        }
    }

    /**
     * Pops up TSA login dialog.
     *
     * @param showInitialMessage {@code false} to mark a previous authentication failure when credentials are set
     * @return {@code true} if dialog was confirmed, {@code false} otherwise
     */
    private boolean loginToTimeStampingAuthority(boolean showInitialMessage) {

        // A shared authority; credentials entered here are kept on it for later requests.
        final DefaultTimeStampingAuthority authority = DefaultTimeStampingAuthority.getInstance();

        TimeStampingAuthorityLoginDialog dialog = new TimeStampingAuthorityLoginDialog(UIUtils.getActiveShell(),
                authority.getUrl(),
                authority.getUserName(),
                authority.getPassword(),
                authority.isLoadedFromPrefs());

        // The failure mark appears only on a retry and only when both a user name and a password
        // were already set.
        if (!showInitialMessage && !StringUtils.isEmpty(authority.getUserName())
                && !StringUtils.isEmpty(authority.getPassword())) {
            dialog.setAuthFailure(true);
        }

        dialog.addLoginConfirmationListener(new TimeStampingAuthorityLoginDialog.LoginConfirmationListener() {

            @Override
            public void loginConfirmed(URL url, String userName, String password, boolean saveCredentials) {
                authority.setUrl(url);
                authority.setUserName(userName);
                authority.setPassword(password);

                if (saveCredentials) {
                    // Credentials are written out only when the user asks for it; otherwise they
                    // last only in the shared authority.
                    authority.save();
                }
            }
        });

        // The return value tells raiseFormat whether to retry.
        return UIUtils.showDialog(dialog) == Dialog.OK;
    }

    /**
     * Validates the document.
     *
     * @param forceOpen whether editor must be opened
     * @param revalidate whether already validated signatures are validated again
     */
    public void validate(boolean forceOpen, boolean revalidate) {

        // Signatures to check are either all of them or only those missing from the cache; the
        // full collection is still used below to build the visualizer input.
        final Collection<Signature2> signatures = document.getSignatures();
        Collection<Signature2> toValidate = new ArrayList<>();
        if (revalidate) {
            toValidate.addAll(document.getSignatures());
        } else {
            for (Signature2 signature : signatures) {
                if (!signatureValidationResults.containsKey(signature.getSignatureId())) {
                    toValidate.add(signature);
                }
            }
        }

        // Progress is shown in the status line of the workbench window, which is cast to its
        // internal class to reach it.
        final StatusLineManager statusLine = ((WorkbenchWindow) window).getStatusLineManager();
        // The previous cancel state is restored in done.
        final boolean cancelEnabled = statusLine.isCancelEnabled();

        final IProgressMonitor monitor = statusLine.getProgressMonitor();
        // One unit per signature plus one for the document check, with cached signatures counted
        // as done up front. With 5 signatures and 3 cached, 6 units are reserved, 3 are worked at
        // once, and the check plus 2 signatures add the last 3.
        monitor.beginTask(messages.validatingDocument, signatures.size() + 1);
        monitor.worked(signatures.size() - toValidate.size());

        // The validator variable is captured by the listener below so that done can read its
        // results.
        AdocValidator validator = new AdocValidator(document, toValidate);
        validator.start(executor, window, new AdocValidatorListener() {

            @Override
            public boolean isCanceled() {
                // Polled from the worker thread between steps.
                return monitor.isCanceled();
            }

            @Override
            public void verificationCompleted() {
                monitor.worked(1);          
            }
            
            @Override
            public void signatureValidationCompleted() {
                monitor.worked(1);
            }
            
            @Override
            public void init() {
                // Turns on cancelling in the status line and clears any old cancel request before
                // the worker starts; pinning blocks edits during the run.
                statusLine.setCancelEnabled(true);
                monitor.setCanceled(false);

                pinned = true;
                fireEvent(Type.STATUS_CHANGE);
            }

            @Override
            public void done(Throwable te) {
                try {
                    // A canceled run discards its results and leaves the cache unchanged; finally
                    // still unpins the container and restores the status line.
                    if (monitor.isCanceled()) {
                        return;
                    }

                    // New results join the cache before any editor is built, so the input below
                    // sees both old and new results.
                    signatureValidationResults.putAll(validator.signatureValidationResults);

                    // Existing result editors are found before the new one opens, so only the old
                    // ones get closed.
                    Collection<IEditorReference> oldResultsEditorRefs = findEditorReferences(SignatureVisualizer.ID);

                    // Without forceOpen, a valid document with no signatures opens no editor;
                    // finally still unpins.
                    if (!forceOpen && signatures.isEmpty() && validator.documentVerificationResult != null
                            && validator.documentVerificationResult.isValid()) {
                        return;
                    }

                    SignatureVisualizerInput input = new SignatureVisualizerInput();

                    // te is null after a normal run; when set, the visualizer shows it next to
                    // whatever results exist.
                    input.setValidationException(te);
                    input.setDocumentVerificationResult(validator.documentVerificationResult);

                    // Results are taken from the cache for every signature, including those
                    // validated earlier, in the order of the document's collection.
                    for (Signature2 signature : signatures) {
                        input.addSignatureValidationResult(signatureValidationResults.get(signature.getSignatureId()));
                        // One content update per signature lets views refresh that signature's
                        // status.
                        fireContentUpdate(signature);
                    }

                    closeEditors(oldResultsEditorRefs);

                    try {
                        window.getActivePage().openEditor(input, SignatureVisualizer.ID);
                    } catch (PartInitException e) {
                        // Failing to open the visualizer is rethrown unchecked, after finally has
                        // run.
                        throw new RuntimeException(e);
                    }
                } finally {
                    // Always runs: unpins, announces the change, finishes the progress and
                    // restores the cancel setting read before the run.
                    pinned = false;
                    fireEvent(Type.STATUS_CHANGE);

                    monitor.done();

                    statusLine.setCancelEnabled(cancelEnabled);
                }
            }
        });
    }

    /**
     * Collects the active page's editors with the given id; the list is empty when none match or
     * the page reports no editors.
     */
    private Collection<IEditorReference> findEditorReferences(String editorId) {
        Collection<IEditorReference> editorReferences = new ArrayList<>();

        IEditorReference[] er = window.getActivePage().getEditorReferences();
        if (er != null) {
            for (IEditorReference i : er) {
                if (i.getId().equals(editorId)) {
                    editorReferences.add(i);
                }
            }
        }

        return editorReferences;
    }

    private void closeEditors(Collection<IEditorReference> editors) {
        // false closes the editors without prompting to save.
        window.getActivePage().closeEditors(editors.toArray(new IEditorReference[editors.size()]), false);
    }

    /**
     * Finds signature validation result.
     *
     * @param signature signature
     * @return signature validation result or <code>null</code> when signature validation result is not available
     */
    public SignatureValidationResult getSignatureValidationResult(Signature2 signature) {
        // Null when the signature was never validated or its entry was dropped.
        return signatureValidationResults.get(signature.getSignatureId());
    }

    /**
     * Certificate validation is not performed.
     *
     * @param certificate certificate to be validated
     * @return always {@code null}
     */
    public CertificateValidationResult validateCertificate(X509Certificate certificate) {
        return null;
    }

    /**
     * Gets the current document.
     *
     * @return document or {@code null} when no document is loaded
     */
    public AdocDocument getDocument() {
        return document;
    }

    /**
     * Gets main document entry.
     *
     * @return main document entry
     */
    public DocumentContainer getMainEntry() {
        return document != null ? document.getDocument() : null;
    }

    /**
     * Gets appendixes collection.
     *
     * @return appendixes collection
     */
    public EntryCollection<Container> getAppendixes() {
        return document != null ? document.getDocument().getContainerPackage() : null;
    }

    /**
     * Gets attachments collection.
     *
     * @return attachments collection
     */
    public EntryCollection<Envelope> getAttachments() {
        return document != null ? document.getDocument().getEnvelopePackage() : null;
    }

    /**
     * Gets signatures collection.
     *
     * @return signatures collection
     */
    public Collection<Signature2> getSignatures() {
        return document != null ? document.getSignatures() : null;
    }

    /**
     * Remove signatures from the document and handle the modification.
     *
     * @param signatures signatures to be removed
     */
    public void removeSignatures(Collection<Signature2> signatures) {

        // Each signature is removed from the collection the document returns, and its cached
        // result is dropped as well.
        Collection<Signature2> sc = document.getSignatures();
        for (Signature2 signature : signatures) {
            sc.remove(signature);
            signatureValidationResults.remove(signature.getSignatureId());
        }

        // When a result editor is open it is rebuilt; forceOpen keeps it open even when no
        // signatures remain, and no revalidation means only uncached signatures are checked again.
        if (!CollectionUtils.isEmpty(findEditorReferences(SignatureVisualizer.ID))) {
            validate(true, false);
        }

    }

    /**
     * Gets signable metadata.
     *
     * @return signable metadata
     */
    public SignableMetadata getSignableMetadata() {
        return document != null ? document.getSignableMetadata() : null;
    }

    /**
     * Gets container title (file name or Untitled).
     *
     * @return container title
     */
    public String getTitle() {
        return containerFile != null ? containerFile.getName() : localizer.getString("Untitled");
    }

    /**
     * Handles document modification.
     *
     * @param modifiedEntries modified entries
     */
    public void handleModifications(Wrapper<?>... modifiedEntries) {
        // Varargs form; calling it with no arguments gives an empty list but still marks the
        // container dirty.
        handleModifications(Arrays.asList(modifiedEntries));
    }

    /**
     * Handles document modification.
     *
     * @param modifiedEntries modified entries
     */
    public void handleModifications(Collection<Wrapper<?>> modifiedEntries) {

        // Any modification marks the container dirty before listeners hear of it.
        modified = true;
        notifyListeners(new ContainerManagerEvent(this, Type.CONTENT_UPDATE, modifiedEntries));
    }

    /**
     * Adds container manager listener.
     *
     * @param listener new listener
     */
    public void addContainerManagerListener(ContainerManagerListener listener) {
        // Adding a listener twice has no effect, so it is never notified twice.
        if (!listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * Removes container manager listener.
     *
     * @param listener removed listener
     */
    public void removeContainerManagerListener(ContainerManagerListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Fires container event.
     *
     * @param type event type
     */
    private void fireEvent(Type type) {
        // State events such as DOCUMENT_LOAD and STATUS_CHANGE carry no entry list.
        notifyListeners(new ContainerManagerEvent(this, type, null));
    }

    private void fireContentUpdate(Wrapper<?> modifiedEntry) {

        // Wraps a single entry in a list so that the event has the same shape as
        // handleModifications events.
        List<Wrapper<?>> me = new ArrayList<>();
        me.add(modifiedEntry);
        notifyListeners(new ContainerManagerEvent(this, Type.CONTENT_UPDATE, me));
    }

    /**
     * Notifies listeners about container state change.
     *
     * @param event container event
     */
    private void notifyListeners(ContainerManagerEvent event) {

        // A failing listener is logged and the rest are still notified.
        for (ContainerManagerListener listener : listeners) {
            try {
                listener.handleContainerEvent(event);
            } catch (Exception e) {
                ApplicationStatus.logError("Error firing container event", e);
            }
        }
    }

    /**
     * Contract between AdocValidator and its caller: isCanceled is polled from the worker; init
     * runs synchronously before any work; verificationCompleted comes once after the document
     * check; signatureValidationCompleted comes once per validated signature; done comes once at
     * the end with the failure or null.
     */
    interface AdocValidatorListener {

        boolean isCanceled();

        void verificationCompleted();
        
        void signatureValidationCompleted();
        
        void init();

        void done(Throwable t);
    }

}
