/*
 * Shows a Word document inside the workbench without letting it be edited: createControl, reached
 * through the inherited createPages, copies the input file to a read-only temporary file, opens it
 * in place in an OLE site and protects it. The frame and site it builds are stored in the
 * inherited fields that activate, deactivate and dispose use, so it must run before those.
 */
package lt.meltelix.signa.desktop.container.visualizers.document.ole.word;

import java.io.File;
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
 * Microsoft Word document content provider.
 */
public class WordDocumentContentProvider extends OleContentProvider {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final Control createControl(Composite container) {
		Composite c = new Composite(container, SWT.NONE);
		c.setLayout(new FillLayout());
		frame = new OleFrame(c, SWT.NONE);
		Menu menu = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getMenuBar();
		// The workbench menu bar items are handed to the OLE frame so they appear in the File
		// location of the menu bar while Word is active in place.
		frame.setFileMenus(menu.getItems());
		FileNode fileItem = input.getFileItem();
		// The OLE site opens a file on disk, so the input stream is first written out as a
		// temporary read-only copy.
		File file = TemporaryFileManager.getInstance().createReadOnlyFile(fileItem.getName(), fileItem.getInputStream());
		site = new OleVisualizerSite(frame, SWT.NONE, "Word.Document", file);
		// In-place activation embeds Word inside the frame instead of opening a separate window.
		site.doVerb(OLE.OLEIVERB_INPLACEACTIVATE);
		WordDocument document = new WordDocument(site);
		// Protect the document as read-only with a random, undisclosed password
		document.protect(WdProtectionType.wdAllowOnlyReading, false, Double.toHexString(new SecureRandom().nextDouble()), false, false);
		// Only the wrapper is released here; the site itself stays in the inherited field until
		// dispose.
		document.dispose();
		return c;
	}
	
}
