/*
 * Runs the three-step signing wizard: pick documents, pick a certificate, enter signer metadata,
 * and then sign the chosen documents in a cancellable background operation. init stores the
 * providers and the container manager and must run before addPages, which creates the pages and
 * hands each its inputs. performFinish reads every page, saves the metadata preferences, and runs
 * SigningRunner through the wizard container. It then reads the runner's outcome fields to decide
 * which error, if any, to report. Finish is offered only on the metadata page, and only once all
 * three pages report complete.
 */
package lt.meltelix.signa.desktop.wizards.signing;

import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.List;

import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.document.SignatureCollection;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.signatures.core.XadesLevel;
import lt.meltelix.adoc.signatures.creation.SignatureCreationException;
import lt.meltelix.pki.signatures.api.signing.UnauthorizedAccessException;
import lt.meltelix.pki.signatures.keystore.SecureKeyStoreException;
import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.dialogs.SignatureServicesLoginDialog;
import lt.meltelix.signa.desktop.keystore.AbstractKeyStore;
import lt.meltelix.signa.desktop.keystore.KeyStoreContentProvider;
import lt.meltelix.signa.desktop.keystore.KeyStoreLabelProvider;
import lt.meltelix.signa.desktop.keystore.MobileKeyStore;
import lt.meltelix.signa.desktop.preferences.ApplicationPreferences;
import lt.meltelix.signa.desktop.utils.UIBuilder;
import lt.meltelix.signa.desktop.utils.UIUtils;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.Wizard;

public class SignDocumentsWizard extends Wizard {

	private SelectDocumentsWizardPage documentsPage;
	private SelectCertificateWizardPage certificatePage;
	private EnterSignatureMetadataWizardPage metadataPage;

	private ITreeContentProvider contentProvider;
	private ILabelProvider labelProvider;
	private ContainerManager containerManager;
	private KeyStoreContentProvider keyStoreContentProvider;
	private KeyStoreLabelProvider keyStoreLabelProvider;
	private Object input;

	/**
	 * Localized texts used for the window title, the Finish button label and the generic failure
	 * message; init runs LocalizedResources.initializeFields for this class before the title is
	 * read.
	 */
	@Localized
	static class Dialog {
		static String title;
		static String signLabel;
		static String signatureCreationFailed;
	}

	public SignDocumentsWizard() {
	}

	public void init( ITreeContentProvider contentProvider, ILabelProvider labelProvider,
	                  ContainerManager containerManager,
	                  KeyStoreContentProvider keyStoreContentProvider, KeyStoreLabelProvider keyStoreLabelProvider,
	                  Object input ) {
		this.contentProvider = contentProvider;
		this.labelProvider = labelProvider;
		this.containerManager = containerManager;
		this.keyStoreContentProvider = keyStoreContentProvider;
		this.keyStoreLabelProvider = keyStoreLabelProvider;
		this.input = input;

		LocalizedResources.initializeFields( this.getClass() );
		setWindowTitle( UIBuilder.formatWindowTitle( Dialog.title, containerManager.getTitle() ) );
	}

	@Override
	public void addPages() {
		documentsPage = new SelectDocumentsWizardPage();
		addPage( documentsPage );

		certificatePage = new SelectCertificateWizardPage();
		addPage( certificatePage );

		metadataPage = new EnterSignatureMetadataWizardPage();
		addPage( metadataPage );

		// The document tree's input is the container manager, while the input given to init goes
		// to the certificate page. Pages get their inputs after addPage but before their controls
		// are created.
		documentsPage.init( contentProvider, labelProvider, containerManager );
		certificatePage.init( keyStoreContentProvider, keyStoreLabelProvider, input );
		metadataPage.init();
	}

	/**
	 * Valid only after addPages has created the certificate page.
	 */
	public AbstractKeyStore.Entry getSelectedKeyStore() {
		return certificatePage.getSelection();
	}

	@Override
	public void dispose() {
		// The null checks cover a wizard that is disposed before addPages ran.
		if ( metadataPage != null ) {
			metadataPage.dispose();
		}
		if ( certificatePage != null ) {
			certificatePage.dispose();
		}
		if ( documentsPage != null ) {
			documentsPage.dispose();
		}
		super.dispose();
	}

	/**
	 * This method allows finishing the wizard immediately after EnterSignatureMetadataWizardPage is loaded.
	 *
	 * @return allow call to finish() or not
	 */
	@Override
	public boolean canFinish() {
		// Returning false on the first two pages keeps Finish disabled there, even when every page
		// is already complete.
		return getContainer().getCurrentPage() == metadataPage &&
				documentsPage.isPageComplete() &&
				certificatePage.isPageComplete() &&
				metadataPage.isPageComplete();
	}

	public String getSignButtonLabel() {
		return Dialog.signLabel;
	}

	public void handlePageChanging( PageChangingEvent event ) {
		if ( event.getCurrentPage() == certificatePage &&
				event.getTargetPage() == certificatePage.getNextPage() ) {
			// nothing is done when leaving the certificate page
		}
	}

	/**
	 * Signs on a background thread. The constructor captures everything the runner needs, and
	 * succeeded, cancelled, error and errorCode are the results that performFinish reads after run
	 * returns.
	 */
	static class SigningRunner implements IRunnableWithProgress {
		final ContainerManager containerManager;
		final List<SignatureCollection> documents;
		final AbstractKeyStore.Entry keyStoreEntry;
		final String signerName;
		final String signerPosition;
		final String signerSubdivision;
		final SignaturePurpose signaturePurpose;
		final Calendar signingTime;
		final boolean addTimestamp;
		boolean succeeded;
		boolean cancelled;
		Throwable error;
		String errorCode;

		SigningRunner( ContainerManager containerManager,
		               List<SignatureCollection> documents,
		               AbstractKeyStore.Entry keyStoreEntry,
		               String signerName, String signerPosition, String signerSubdivision, SignaturePurpose signaturePurpose, Calendar signingTime,
		               boolean addTimestamp ) {
			this.containerManager = containerManager;
			this.documents = documents;
			this.keyStoreEntry = keyStoreEntry;
			this.signerName = signerName;
			this.signerPosition = signerPosition;
			this.signerSubdivision = signerSubdivision;
			this.signaturePurpose = signaturePurpose;
			this.signingTime = signingTime;
			this.addTimestamp = addTimestamp;
		}

		@Override
		public void run( IProgressMonitor monitor ) throws InvocationTargetException, InterruptedException {
			MobileKeyStore mobileKeyStore = MobileKeyStore.getInstance();
			try {
				// Paired with removeThreadEventListener in finally, so the listener is removed on
				// every way out of run.
				mobileKeyStore.setThreadEventListener();
				
				Signature2 newSignature = null;
				// Repeats signing until a signature is produced or the user cancels the login
				// dialog.
				do {
					try {

						newSignature = containerManager.sign( documents, signerName, signerPosition, signerSubdivision,
								signaturePurpose,
								signingTime,
								keyStoreEntry.getCertificate(), keyStoreEntry.getPrivateKey() );

					} catch ( SignatureCreationException ex ) {
						// Only an authorization failure leads to the login dialog. The dialog is
						// prefilled with the current access key and whether that key came from
						// preferences; a confirmed login stores the new key, saving it if asked,
						// and signing is tried again.
						if ( ex.getCause() instanceof UnauthorizedAccessException ) {

							SignatureServicesLoginDialog signServicesLoginDialog = new SignatureServicesLoginDialog(
								UIUtils.getActiveShell(), mobileKeyStore.getAccessKey(),
								mobileKeyStore.isAccessKeyFromPrefs());
							//noinspection Convert2MethodRef
							signServicesLoginDialog.addLoginConfirmationListener( (k, save) -> {
									mobileKeyStore.setAccessKey( k, save );
							});

							int status = UIUtils.showDialog( signServicesLoginDialog );
							if ( status == Window.OK ) {
								// retry signing
							} else {
								cancelled = true;
								break;
							}
						} else {
							// Any other creation failure leaves the loop and is recorded by the
							// outer catch below.
							throw ex;
						}
					}
				} while ( newSignature == null && !cancelled );

				if ( newSignature != null ) {
					if ( addTimestamp ) {
						// When a timestamp was requested, the new signature is raised to XAdES-T,
						// and succeeded is set only after that step returns.
						containerManager.raiseFormat( newSignature, XadesLevel.XADES_T );
					}

					succeeded = true;
				}

			} catch ( SecureKeyStoreException ex ) {
				// Key-store and creation failures are recorded rather than rethrown, so the
				// container sees a normal return. Unchecked exceptions still leave run and reach
				// performFinish wrapped in InvocationTargetException.
				error = ex;
				errorCode = ex.getCode().name();
			} catch ( SignatureCreationException ex ) {
				error = ex;
				errorCode = ex.getErrorCode().name();
				// A creation cancelled by the user is flagged, so performFinish shows no error for
				// it.
				this.cancelled = ex.getErrorCode() == SignatureCreationException.ErrorCode.CANCELLED_BY_USER;
			} finally {
				mobileKeyStore.removeThreadEventListener();
			}
		}
	}

	@Override
	public boolean performFinish() {
		try {
			// All page values are read on the UI thread before the background run starts.
			List<SignatureCollection> documents = documentsPage.getSelection();
			AbstractKeyStore.Entry keyStoreEntry = certificatePage.getSelection();
			String signerName = metadataPage.getSignerName();
			String signerPosition = metadataPage.getSignerPosition();
			String signerSubdivision = metadataPage.getSignerSubdivision();
			SignaturePurpose signaturePurpose = metadataPage.getSignaturePurpose();
			Calendar signingTime = metadataPage.getSigningTime();

			ApplicationPreferences preferences = ApplicationPreferences.getInstance();
			metadataPage.updatePreferences( preferences );
			// Preferences are saved before signing, so they persist even when signing fails or is
			// cancelled.
			preferences.save();

			SigningRunner signerRunner = new SigningRunner( containerManager, documents, keyStoreEntry,
					signerName, signerPosition, signerSubdivision, signaturePurpose, signingTime, metadataPage.getAddTimestamp() );

			// fork true runs the runner in a separate thread and cancelable true enables Cancel on
			// the progress monitor; the call returns once run has finished.
			getContainer().run( true, true, signerRunner );

			if ( signerRunner.error != null && !signerRunner.cancelled ) {
				LocalizedResources localizer =
						LocalizedResources.getBundle( this.getClass() );

				// The message key is the exception's simple class name, a dot and the recorded
				// error code name. When the bundle gives no text for that key, the generic failure
				// message is shown together with the exception.
				String errorMessage = localizer.getString( signerRunner.error.getClass().getSimpleName() +
						"." + signerRunner.errorCode );

				if ( errorMessage != null ) {
					ApplicationStatus.handleError( errorMessage, null, 6 );
				} else {
					ApplicationStatus.handleError( Dialog.signatureCreationFailed, signerRunner.error, 7 );
				}
			}

			// Returning false keeps the wizard open, and that is also the result after a cancel or
			// any handled error.
			return signerRunner.succeeded;
		} catch ( InvocationTargetException ex ) {
			// Unchecked failures thrown inside the runner arrive here wrapped, and their cause is
			// reported.
			ApplicationStatus.handleError( Dialog.signatureCreationFailed, ex.getCause(), 7 );
		} catch ( InterruptedException ex ) {
			// An interruption is only logged, and the wizard stays open.
			ApplicationStatus.logError( ex );
		}
		return false;
	}

	/**
	 * Holds one certificate check to run through a wizard container: the caller sets
	 * containerManager and keyStoreEntry before run and reads validationResult afterwards.
	 */
	static class CertificateValidationRunner implements IRunnableWithProgress {
		ContainerManager containerManager;
		AbstractKeyStore.Entry keyStoreEntry;
		CertificateValidationResult validationResult;

		@Override
		public void run( IProgressMonitor monitor ) throws InvocationTargetException, InterruptedException {
			validationResult = containerManager.validateCertificate( keyStoreEntry.getCertificate() );
		}
	}
}
