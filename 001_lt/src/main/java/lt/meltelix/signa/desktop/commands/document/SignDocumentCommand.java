/*
 * Opens the signing wizard dialog over the active window. The wizard is wired with a structure
 * content provider, the container label provider, the container manager and the key store
 * providers. After the dialog returns, the key store list is disposed, and if the result is OK the
 * container is validated when the validate-after-signing preference is set. Enabled only while
 * modification is allowed and a main entry exists.
 */
package lt.meltelix.signa.desktop.commands.document;

import lt.meltelix.signa.desktop.commands.AbstractContainerCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;
import lt.meltelix.signa.desktop.container.views.ContainerViewLabelProvider;
import lt.meltelix.signa.desktop.container.views.StructureViewContentProvider;
import lt.meltelix.signa.desktop.keystore.KeyStoreContentProvider;
import lt.meltelix.signa.desktop.keystore.KeyStoreLabelProvider;
import lt.meltelix.signa.desktop.keystore.KeyStoreManager;
import lt.meltelix.signa.desktop.preferences.ApplicationPreferences;
import lt.meltelix.signa.desktop.wizards.signing.SignDocumentsWizard;
import lt.meltelix.signa.desktop.wizards.signing.SignDocumentsWizardDialog;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class SignDocumentCommand extends AbstractContainerCommand
{
	@SuppressWarnings("nls")
	@Override
	public Object execute(ExecutionEvent aEvent) throws ExecutionException
	{
		Shell shell = HandlerUtil.getActiveWorkbenchWindow(aEvent).getShell();
		ContainerManager manager = ContainerManager.getInstance();		

		SignDocumentsWizard wizard = new SignDocumentsWizard();
		wizard.init(new StructureViewContentProvider(false, true, false), new ContainerViewLabelProvider(), manager,
				new KeyStoreContentProvider(), new KeyStoreLabelProvider(), KeyStoreManager.getInstance());
		WizardDialog dialog = new SignDocumentsWizardDialog(shell, wizard);
		int result = dialog.open();

		// Disposal comes before the result check, so a cancelled wizard releases the key store
		// list as well as a finished one.
		KeyStoreManager.getInstance().disposeKeyStoreList();
		if (result == WizardDialog.OK)
		{
			// validate signatures if global option set
			if (ApplicationPreferences.getInstance().getValidateSignaturesAfterSigning())
			{
				// Both flags are false here, whereas the explicit validate handler passes true for
				// both.
				manager.validate(false, false);
			}
		}
		return null;
	}

	@Override
	public void handleContainerEvent(ContainerManagerEvent aEvent)
	{
		updateEnablement();
	}
	
	@Override
	protected void updateEnablement()
	{
		ContainerManager manager = ContainerManager.getInstance();
		setBaseEnabled(manager.isModificationAllowed() && manager.getMainEntry() != null);
	}
}
