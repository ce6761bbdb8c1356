/*
 * Shows the signing wizard in a dialog with a fixed page size based on characters, relabels Finish
 * with the wizard's sign text and forwards page-changing events to the wizard.
 */
package lt.meltelix.signa.desktop.wizards.signing;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class SignDocumentsWizardDialog extends WizardDialog implements IPageChangingListener {

	/**
	 * Requiring a SignDocumentsWizard here is what makes the casts to that type below hold.
	 */
	public SignDocumentsWizardDialog( Shell parentShell, SignDocumentsWizard newWizard ) {
		super( parentShell, newWizard );
		addPageChangingListener( this );
	}

	@Override
	protected Control createDialogArea( Composite parent ) {
		Point size;
		// Measured in average characters of the dialog font; the same value serves as both the
		// preferred and the minimum page size.
		size = new Point( convertWidthInCharsToPixels( 105 ), convertHeightInCharsToPixels( 20 ) );

		setPageSize( size );
		setMinimumPageSize( size );

		return super.createDialogArea( parent );
	}

	@Override
	protected void createButtonsForButtonBar( Composite parent ) {
		// Buttons exist only after super has run, so the Finish button is looked up afterwards.
		super.createButtonsForButtonBar( parent );
		Button finishButton = getButton( IDialogConstants.FINISH_ID );
		finishButton.setText( ((SignDocumentsWizard) getWizard()).getSignButtonLabel() );
	}

	public void handlePageChanging( PageChangingEvent event ) {
		((SignDocumentsWizard) getWizard()).handlePageChanging( event );
	}
}
