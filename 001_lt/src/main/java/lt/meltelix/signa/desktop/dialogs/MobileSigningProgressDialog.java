/*
 * Shows a signing value in a large bold font while a signing step is in progress, with a label
 * that depends on the PIN mode, an info text and a single Cancel button. The constructor loads the
 * localized texts into a Dialog instance. createFormContent builds the heading, value row and info
 * label, and createContents then adds the tip message and sets the form's busy indicator, because
 * the managed form only exists after the parent builds the dialog area.
 */
package lt.meltelix.signa.desktop.dialogs;

import lt.meltelix.pki.signatures.jce.mssp.MssClient;
import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.ApplicationResources;
import lt.meltelix.signa.desktop.Images;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class MobileSigningProgressDialog extends FormDialog {

    @Localized
    static class Dialog {

        String caption;
        String tip;
        String digestLabel;
        String verificationCodeLabel;
        String info;
    }

    private IManagedForm managedForm;

    private Dialog texts;
    private String signingValue;
    private MssClient.PinMode mode;
    private boolean busy;

    public MobileSigningProgressDialog(Shell shell, String signingValue, MssClient.PinMode mode, boolean busy) {
        super(shell);
        this.signingValue = signingValue;
        this.mode = mode;
        this.busy = busy;
        this.texts = LocalizedResources.getBundle(this.getClass()).loadResourceObject(Dialog.class);
    }

    @Override
    protected Control createContents(Composite parent) {
        Control contents = super.createContents(parent);

        showTip();
        managedForm.getForm().setBusy(busy);

        return contents;
    }

    @Override
    protected void createFormContent(IManagedForm managedForm) {
        super.createFormContent(managedForm);
        this.managedForm = managedForm;

        ScrolledForm form = managedForm.getForm();
        FormToolkit toolkit = managedForm.getToolkit();
        form.setText(texts.caption);
        form.setImage(Images.getInstance().getImage(Images.Icon.DLG_MOBILE_SIGNING));
        toolkit.decorateFormHeading(form.getForm());

        Composite body = form.getBody();
        TableWrapLayout layout = new TableWrapLayout();
        // The 32-pixel spacing separates the value row from the info text below it.
        layout.verticalSpacing = 32;
        body.setLayout(layout);

        Composite valueRow = createValueRow(body, toolkit, texts);
        TableWrapData layoutData = new TableWrapData(TableWrapData.FILL_GRAB);
        layoutData.grabHorizontal = true;
        valueRow.setLayoutData(layoutData);

        Label info = toolkit.createLabel(body, texts.info, SWT.WRAP);
        TableWrapData wrapData = new TableWrapData();
        wrapData.indent = 5;
        info.setLayoutData(wrapData);
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // Only Cancel is offered, so the dialog has no OK result to return.
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        Composite parent = newShell.getParent();
        // The window title follows the parent shell when there is one, and otherwise uses the
        // application title.
        newShell.setText(parent != null ?
                parent.getShell().getText() : ApplicationResources.getInstance().getApplicationTitle());
    }

    @Override
    protected Point getInitialSize() {
        return new Point(convertWidthInCharsToPixels(88), convertHeightInCharsToPixels(18));
    }

    private void showTip() {
        managedForm.getMessageManager().addMessage(this, texts.tip, null, IMessageProvider.NONE);
    }

    private Composite createValueRow(Composite parent, FormToolkit toolkit, Dialog texts) {
        Composite valueRow = toolkit.createComposite(parent, SWT.NONE);
        valueRow.setLayout(new TableWrapLayout());

        // HEX mode labels the value as a digest, and any other mode labels it as a verification
        // code; a colon is appended in both cases.
        toolkit.createLabel(valueRow,
                (mode == MssClient.PinMode.HEX ? texts.digestLabel : texts.verificationCodeLabel) + ":",
                SWT.WRAP);

        Label code = toolkit.createLabel(valueRow, signingValue, SWT.CENTER);
        code.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB));
        code.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.BANNER_FONT));
        return valueRow;
    }

}
