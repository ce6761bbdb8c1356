/*
 * Shows one signature's details in a read-only form dialog: a signature section with signing time,
 * purpose and XAdES level, and a signer section with name, position and subdivision. The caller
 * must pass the signature through setSignature before opening, because createFormContent reads it
 * without a check. Values come from the signature and its metadata entry, and each value field is
 * a non-editable Text built by createReadOnlyText. When the level is below XADES_X_L, a button
 * beside the format field asks ContainerManager to raise it and then refreshes that field in
 * place.
 */
package lt.meltelix.signa.desktop.dialogs;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;

import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.metadata.OfficerMetadataEntry;
import lt.meltelix.adoc.metadata.SignatureMetadataEntry;
import lt.meltelix.adoc.signatures.core.XadesLevel;
import lt.meltelix.pki.signatures.localization.DataFormats;
import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.utils.UIUtils;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Signature information dialog.
 * 
 */
public class SignatureInfoDialog extends FormDialog implements Localizable {

	private Signature2 signature;
	
	/**
	 * Localizable labels.
	 *
	 */
	@Localized
	static class Label {
		/**
		 * Filled in createFormContent from the bundle bound to this dialog class; a colon is
		 * appended to each field caption when it is used, and unknownSignatureFormat fills the
		 * format field when the signature reports no level.
		 */
		String dialogTitle;
		String signatureSection;
		String signingTime;
		String signaturePurpose;
		String signatureFormat;
		
		String signerSection;
		String signerName;
		String signerPosition;
		String signerSubdivision;
		
		String raiseSignatureFormat;
		String unknownSignatureFormat;
	}
	
	
	public SignatureInfoDialog(Shell shell) {
		super(shell);
	}
	
	/**
	 * Must be called before open(), since createFormContent dereferences the field unguarded; the
	 * fields are filled from it once, while the raise button reads the field again on each click.
	 */
	public void setSignature(Signature2 signature) {
		this.signature = signature;
	}
	
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);
		ScrolledForm form = managedForm.getForm();
		FormToolkit toolkit = managedForm.getToolkit();
		
		Label labeles = LocalizedResources.getBundle(getClass()).loadResourceObject(Label.class);

		form.setText(labeles.dialogTitle);

		// A single column, so the signature and signer sections stack one above the other.
		TableWrapLayout mainLayout = new TableWrapLayout();
		form.getBody().setLayout(mainLayout);
		mainLayout.numColumns = 1;
		
		// getPurpose() is dereferenced below without a check, so the signature must always carry a
		// purpose, unlike signing time and signer, which may be null (without signature metadata,
		// as in the 2014 schema, both stay empty).
		SignatureMetadataEntry meta = signature.getMetadata();
		
		// === signature data
		Section signatureSection = toolkit.createSection(form.getBody(), 64);
		signatureSection.setLayoutData(new TableWrapData(256));
		signatureSection.setText(labeles.signatureSection);
		
		toolkit.createCompositeSeparator(signatureSection);		
		
		Composite signatureComposite = toolkit.createComposite(signatureSection);
		// Three columns: caption, value, and a third cell that holds an empty label on the first
		// two rows and the raise button on the format row, so each caption starts a new row.
		signatureComposite.setLayout(new GridLayout(3, false));
		signatureSection.setClient(signatureComposite);
		
		toolkit.createLabel(signatureComposite, labeles.signingTime + ":");
		// The date-time pattern comes from the shared DataFormats instance, so it follows the
		// application's formatting settings.
		SimpleDateFormat dateFormat = new SimpleDateFormat(DataFormats.getInstance().getDateTimeFormat());
		// A missing metadata entry or signing time gives null, which createReadOnlyText turns into
		// an empty field.
		String signingTime = meta != null && meta.getSigningTime() != null ? dateFormat.format(meta.getSigningTime().getTime()) : null;
		createReadOnlyText(signatureComposite, toolkit, signingTime);
		toolkit.createLabel(signatureComposite, null);
		
		toolkit.createLabel(signatureComposite, labeles.signaturePurpose + ":");
		createReadOnlyText(signatureComposite, toolkit, signature.getPurpose().getTitle());
		toolkit.createLabel(signatureComposite, null);
		
		toolkit.createLabel(signatureComposite, labeles.signatureFormat + ":");
		XadesLevel sigVal = signature.getLevel();
		// Kept final so the button listener can update it after raising the level; a null level
		// shows the localized unknown-format text and never gets a raise button.
		final Text format = createReadOnlyText(signatureComposite, toolkit, sigVal != null ? sigVal.toString() : labeles.unknownSignatureFormat);
		// The button appears only for a known level that XADES_X_L is above; a level at or past
		// XADES_X_L shows the format text alone.
		if (sigVal != null && XadesLevel.XADES_X_L.isAbove(sigVal)) {
			final Button raiseButton = toolkit.createButton(signatureComposite, labeles.raiseSignatureFormat, SWT.NONE);
			raiseButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					try {
						// Runs the raise under a busy indicator; a failure arrives as
						// InvocationTargetException and is rethrown unchecked before the field and
						// button are touched.
						UIUtils.runWithBusyIndicator(getShell().getDisplay(), new IRunnableWithProgress() {
							@Override
							public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
								// The target is XADES_T when the current level is below it,
								// otherwise XADES_X_L; so a level under XADES_T reaches XADES_T
								// first, and if XADES_X_L is still above that, the button stays
								// for a second click.
								ContainerManager.getInstance().raiseFormat(signature, 
										XadesLevel.XADES_T.isAbove(signature.getLevel()) ? XadesLevel.XADES_T : XadesLevel.XADES_X_L);
							}
						});
						// The level is read again from the signature, so the field and button
						// reflect what raiseFormat actually set; the button hides once XADES_X_L
						// is no longer above it, and layout() reflows the row.
						XadesLevel level = signature.getLevel();
						format.setText(level.toString());
						raiseButton.setVisible(XadesLevel.XADES_X_L.isAbove(level));
						signatureComposite.layout();
					} catch (InvocationTargetException ex) {
						throw new RuntimeException(ex);
					} catch (InterruptedException ex) {
						throw new RuntimeException(ex);
					}
				}
			});
		}
		
		// === signer data
		Section signerSection = toolkit.createSection(form.getBody(), 64);
		signerSection.setLayoutData(new TableWrapData(256));
		signerSection.setText(labeles.signerSection);
		
		toolkit.createCompositeSeparator(signerSection);		
		
		Composite signerComposite = toolkit.createComposite(signerSection);
		// Two columns, caption and value, with no filler cell.
		signerComposite.setLayout(new GridLayout(2, false));
		signerSection.setClient(signerComposite);
		
		// With no metadata entry, all three signer fields below stay empty.
		OfficerMetadataEntry signer = meta != null ? meta.getSigner(false) : null;
		
		toolkit.createLabel(signerComposite, labeles.signerName + ":");
		createReadOnlyText(signerComposite, toolkit, signer != null ? signer.getName() : null);
		
		toolkit.createLabel(signerComposite, labeles.signerPosition + ":");
		createReadOnlyText(signerComposite, toolkit, signer != null ? signer.getPosition() : null);
		
		toolkit.createLabel(signerComposite, labeles.signerSubdivision + ":");
		createReadOnlyText(signerComposite, toolkit, signer != null ? signer.getSubdivision() : null);

		getShell().setFocus();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Replaces the default OK and Cancel pair with a single OK button, made the default
		// button.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

    @Override
    protected Point getInitialSize() {
        // Given in character units, 90 wide by 24 high, so the size scales with the dialog font.
        return new Point(convertWidthInCharsToPixels(90), convertHeightInCharsToPixels(24));
    }
	
	private Text createReadOnlyText(Composite parent, FormToolkit toolkit, String text) {
		// A single line with editing switched off after any text is set; adapt with both flags
		// false gives it the toolkit's look without focus or keyboard tracking, and a null text
		// leaves it empty.
		Text textControl = new Text(parent, SWT.SINGLE);
		toolkit.adapt(textControl, false, false);
		if (text != null) {
			textControl.setText(text);
		}
		textControl.setEditable(false);
		return textControl;
	}
}
