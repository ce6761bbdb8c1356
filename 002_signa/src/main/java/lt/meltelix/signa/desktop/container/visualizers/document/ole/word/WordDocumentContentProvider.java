package lt.meltelix.signa.desktop.container.visualizers.document.ole.word;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;

import lt.meltelix.signa.desktop.container.model.FileNode;
import lt.meltelix.signa.desktop.container.visualizers.document.ole.OleContentProvider;
import lt.meltelix.signa.desktop.container.visualizers.document.ole.OleVisualizerSite;
import lt.meltelix.signa.desktop.utils.TemporaryFileManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.ole.win32.OLE;
import org.eclipse.swt.ole.win32.OleFrame;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.PlatformUI;

/**
 * Shows a Word document in place, read-only, from a temporary copy of the input file.
 */
public class WordDocumentContentProvider extends OleContentProvider {

    @Override
    protected final Control createControl( Composite parent ) throws IOException {
        // Wrapper composite with FillLayout so the OLE frame fills the page; this wrapper, not the
        // frame, is returned.
        Composite container = new Composite( parent, SWT.NONE );
        container.setLayout( new FillLayout() );

        frame = new OleFrame( container, SWT.NONE );

        // share the workbench window's menu bar items with the OLE frame
        Menu menu = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getMenuBar();
        // Requires an active workbench window that has a menu bar, otherwise this throws
        // NullPointerException.
        frame.setFileMenus( menu.getItems() );

        // Requires init to have been called with the input.
        FileNode substitute = input.getFileItem();

        // copy the file item to a read-only temporary file which is opened by Word
        File temporaryFile = TemporaryFileManager.getInstance()
                .createReadOnlyFile( substitute.getName(), substitute.getInputStream() );

        // the temporary file must exist in order to be opened by Word - and must
        // be an actual file, and not a directory.
        site = new OleVisualizerSite( frame, SWT.NONE, "Word.Document", temporaryFile );

        // Protection is applied after in-place activation, once the document is loaded and
        // running.
        site.doVerb( OLE.OLEIVERB_INPLACEACTIVATE );

        // protect the document as read-only with a random password
        WordDocument document = new WordDocument( site );
        // The password is random and never stored, so the protection cannot be removed from within
        // the viewer.
        document.protect( WdProtectionType.wdAllowOnlyReading, false, Double.toHexString( new SecureRandom().nextDouble() ), false, false );
        document.dispose();

        return container;
    }

}
