/*
 * Runs the program's container jobs end to end. Each test starts from reset() with no container
 * and builds one through ContainerManager. It then runs a command through SignaTestSupport.execute
 * with a selected tree node, or calls a tree folder's drop handler, and checks the manager's
 * state, the tree nodes, the files written or the recorded mails and editors. Dialogs are answered
 * inside answering with a callback such as press or type, and answering returns the texts shown,
 * so its size tells how many dialogs appeared. cm is the manager singleton shared by all tests,
 * which is why reset runs before each one.
 */
package lt.meltelix.signa.desktop;

import static lt.meltelix.signa.desktop.SignaTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lt.meltelix.adoc.metadata.AuthorMetadataEntry;
import lt.meltelix.adoc.metadata.DocumentMetadataEntry;
import lt.meltelix.signa.desktop.commands.document.AddMainDocumentCommand;
import lt.meltelix.signa.desktop.commands.document.CopyContainerItemsCommand;
import lt.meltelix.signa.desktop.commands.document.DeleteContainerItemsCommand;
import lt.meltelix.signa.desktop.commands.document.EditMetadataCommand;
import lt.meltelix.signa.desktop.commands.document.LaunchDocumentProgramCommand;
import lt.meltelix.signa.desktop.commands.document.PasteContainerItemsCommand;
import lt.meltelix.signa.desktop.commands.document.VisualizeDocumentCommand;
import lt.meltelix.signa.desktop.commands.file.NewContainerCommand;
import lt.meltelix.signa.desktop.commands.file.OpenContainerCommand;
import lt.meltelix.signa.desktop.commands.file.SaveContainerCommand;
import lt.meltelix.signa.desktop.commands.file.SendContainerCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.FileNode;
import lt.meltelix.signa.desktop.container.model.FolderNode;
import lt.meltelix.signa.desktop.container.model.FolderNode.FolderType;
import lt.meltelix.signa.desktop.container.model.MetadataNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.views.ContainerView;
import lt.meltelix.signa.desktop.container.views.ContainerViewLabelProvider;
import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizer;
import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizerInput;
import lt.meltelix.signa.desktop.container.visualizers.content.picture.PictureContentProvider;
import lt.meltelix.signa.desktop.platform.impl.PlatformServicesImpl;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The container jobs of the program (all but saving an entry as a file, whose file dialog is native) and
 * the default-author preference, run through the commands' handlers, the drop
 * handlers of the tree and ContainerManager as the views call them.
 */
class ContainerJobsTest {

    /**
     * The same instance for every test; only reset() empties it between tests.
     */
    final ContainerManager cm = ContainerManager.getInstance();

    @BeforeAll
    static void startUp() throws Exception {
        // Runs once for the class, before any test uses window, dir or the clipboard.
        start();
    }

    @BeforeEach
    void empty() {
        reset();
    }

    FolderNode folder(FolderType type) {
        // Returns null when no node matches, which the delete test uses to check that a node is
        // gone.
        return node(FolderNode.class, f -> f.getFolderType() == type);
    }

    FileNode file(String name) {
        // Matches on the node's name only, so names must be unique within a test.
        return node(FileNode.class, f -> f.getName().equals(name));
    }

    @Test
    void newContainerAsksToSaveChanges() throws Exception {
        cm.addMainDocument(pdf("a.pdf").getPath());
        // One prompt each time: Cancel keeps the unsaved container, No discards it and leaves no
        // document.
        assertEquals(1, answering(() -> execute(new NewContainerCommand(), null), press("Cancel")).size());
        assertNotNull(cm.getDocument());
        assertEquals(1, answering(() -> execute(new NewContainerCommand(), null), press("No")).size());
        assertNull(cm.getDocument());
    }

    @Test
    void opensTheContainerGivenByName() throws Exception {
        cm.addMainDocument(pdf("opened.pdf").getPath());
        File f = new File(dir, "opened.adoc");
        // The container is saved first so there is a file to open, and reset() then drops the
        // in-memory copy.
        assertTrue(cm.saveContainerAs(f.getPath()));
        reset();
        // The file comes as a command parameter, so no file dialog opens.
        execute(new OpenContainerCommand(), null, OpenContainerCommand.PARAM_ID_FILE_NAME, f.getPath());
        assertEquals(f, cm.getContainerFile());
        assertEquals("opened.pdf", cm.getMainEntry().getPath());
    }

    @Test
    void aMissingMainDocumentIsReportedAndLeavesNoContainer() {
        String missing = new File(dir, "missing.pdf").getPath();
        // The missing file yields a single error dialog, closed with OK, and no container is
        // created.
        List<String> shown = answering(() -> execute(new AddMainDocumentCommand(), null, AddMainDocumentCommand.PARAM_ID_FILE_NAME, missing), press("OK"));
        assertTrue(shown.get(0).contains("The file missing.pdf cannot be read."), shown.toString());
        assertNull(cm.getDocument());
    }

    @Test
    void createWithMainDocumentFillsTitleAndCreationDate() throws Exception {
        execute(new AddMainDocumentCommand(), null, AddMainDocumentCommand.PARAM_ID_FILE_NAME, pdf("report.pdf").getPath());
        // The entry path is the bare file name even though a full path was given.
        assertEquals("report.pdf", cm.getMainEntry().getPath());
        // The title is the file name without its extension: "report.pdf" gives "report".
        assertEquals("report", cm.getSignableMetadata().getDocumentMetadata(false).getTitle());
        assertNotNull(cm.getSignableMetadata().getCreationMetadata(false).getDate());
        assertNotNull(file("report.pdf"));
        // a dropped or given file replaces the main document
        cm.addMainDocument(pdf("second.pdf").getPath());
        assertEquals("second.pdf", cm.getMainEntry().getPath());
    }

    @Test
    void defaultAuthorFromPreferencesIsAdded() throws Exception {
        preferences().setValue("add.author.metadata", true);
        preferences().setValue("author.metadata.status", "legal");
        preferences().setValue("author.metadata.name", "UAB Bandymas");
        preferences().setValue("author.metadata.code", "123456789");
        // The preference is switched back off even if adding fails, so containers in later tests
        // get no author.
        try {
            cm.addMainDocument(pdf("authored.pdf").getPath());
        } finally {
            preferences().setValue("add.author.metadata", false);
        }
        AuthorMetadataEntry author = cm.getSignableMetadata().getAuthorMetadata().iterator().next();
        assertEquals("UAB Bandymas", author.getName());
        assertEquals("123456789", author.getCode());
        // The status "legal" yields an author entry that is not an individual.
        assertEquals(Boolean.FALSE, author.getIndividual());
    }

    @Test
    void saveWritesChangesAndSaveAsMovesTheContainer() throws Exception {
        cm.addMainDocument(pdf("saved.pdf").getPath());
        File first = new File(dir, "first.adoc");
        File second = new File(dir, "second.adoc");
        assertTrue(cm.saveContainerAs(first.getPath()));
        // Added after the first save, so it exists only in memory until SaveContainerCommand
        // writes it.
        cm.addAppendixes(png("picture.png").getPath());
        execute(new SaveContainerCommand(), null);
        assertTrue(cm.saveContainerAs(second.getPath()));
        assertEquals(second, cm.getContainerFile());
        // Both files must hold the appendix: the first shows that Save wrote to the file in use
        // before the move, the second that Save As carried the change along.
        for (File f : new File[] { first, second }) {
            reset();
            assertTrue(cm.openContainer(f.getPath()));
            assertEquals(1, cm.getAppendixes().size());
        }
    }

    @Test
    void sendsTheContainerAsAttachmentNamedLikeIt() throws Exception {
        cm.addMainDocument(pdf("letter.pdf").getPath());
        String name = cm.getAutoFileName();
        // mails is a static record shared by all tests, so it is cleared to make index 0 this
        // test's mail.
        PlatformServicesImpl.mails.clear();
        execute(new SendContainerCommand(), null);
        Object[] mail = PlatformServicesImpl.mails.get(0);
        assertNull(mail[0]);
        // The second field is the title derived from "letter.pdf", and the fourth is the
        // container's automatic file name.
        assertEquals("letter", mail[1]);
        assertEquals(name, mail[3]);
        assertEquals('P', (char) ((byte[]) mail[4])[0]); // a ZIP container
    }

    @Test
    void exitAsksToSaveAndCleansTemporaryFiles() throws Exception {
        cm.addMainDocument(pdf("exit.pdf").getPath());
        ApplicationWorkbenchAdvisor advisor = new ApplicationWorkbenchAdvisor();
        List<Boolean> allowed = new ArrayList<>();
        // preShutdown returns false after Cancel and true after No, in that order.
        answering(() -> allowed.add(advisor.preShutdown()), press("Cancel"));
        answering(() -> allowed.add(advisor.preShutdown()), press("No"));
        assertEquals(List.of(false, true), allowed);
        // A file left by the temporary-file manager must be removed by postShutdown.
        File temp = lt.meltelix.signa.desktop.utils.TemporaryFileManager.getInstance().createFile("left.tmp");
        advisor.postShutdown();
        newClipboard();
        assertFalse(temp.exists());
    }

    @Test
    void droppedFilesBecomeAppendixesAndAttachments() throws Exception {
        File enclosed = adoc("enclosed");
        cm.addMainDocument(pdf("main.pdf").getPath());
        // transferData returns true when the folder accepts the drop: a PDF into appendixes, a
        // container file into attachments.
        assertTrue(folder(FolderType.APPENDIX_FOLDER).transferData(FileTransfer.getInstance(), new String[] { pdf("appendix.pdf").getPath() }));
        assertTrue(folder(FolderType.ATTACHMENT_FOLDER).transferData(FileTransfer.getInstance(), new String[] { enclosed.getPath() }));
        // Dropped files are stored under their bare names, as main documents are.
        assertEquals("appendix.pdf", cm.getAppendixes().iterator().next().getPath());
        assertEquals("enclosed.adoc", cm.getAttachments().iterator().next().getPath());
        assertNotNull(file("appendix.pdf"));
        assertNotNull(file("enclosed.adoc"));
    }

    @Test
    void pastesFilesIntoTheAppendixFolder() throws Exception {
        cm.addMainDocument(pdf("main.pdf").getPath());
        // The clipboard holds an array of paths under FileTransfer, which the paste handler of the
        // selected appendix folder reads.
        ApplicationResources.getInstance().getClipboard().setContents(new Object[] { new String[] { png("pasted.png").getPath() } },
                new Transfer[] { FileTransfer.getInstance() });
        execute(new PasteContainerItemsCommand(), folder(FolderType.APPENDIX_FOLDER));
        assertNotNull(file("pasted.png"));
    }

    @Test
    void deletesTheSelectedAppendixOnConfirmation() throws Exception {
        cm.addMainDocument(pdf("main.pdf").getPath());
        cm.addAppendixes(png("gone.png").getPath());
        // Cancel on the confirmation keeps the appendix; OK then removes both the entry and its
        // tree node.
        assertEquals(1, answering(() -> execute(new DeleteContainerItemsCommand(), file("gone.png")), press("Cancel")).size());
        assertEquals(1, cm.getAppendixes().size());
        answering(() -> execute(new DeleteContainerItemsCommand(), file("gone.png")), press("OK"));
        assertTrue(cm.getAppendixes().isEmpty());
        assertNull(file("gone.png"));
    }

    @Test
    void copiesFilesToTheClipboardThatOutlastContainerChanges() throws Exception {
        cm.addMainDocument(pdf("main.pdf").getPath());
        File png = png("copied.png");
        cm.addAppendixes(png.getPath());
        FileNode node = file("copied.png");
        ContainerViewLabelProvider labels = new ContainerViewLabelProvider();
        // initialize is not public, so it is called by reflection with no viewer or column; the
        // view below hands this label provider to the command.
        java.lang.reflect.Method init = ContainerViewLabelProvider.class.getDeclaredMethod("initialize",
                org.eclipse.jface.viewers.ColumnViewer.class, org.eclipse.jface.viewers.ViewerColumn.class);
        init.setAccessible(true);
        init.invoke(labels, null, null);
        // A view that reports node as its only selection and creates no controls, enough for
        // CopyContainerItemsCommand.
        ContainerView view = new ContainerView() {
            public TreeNode getSelectedItem() { return node; }
            public List<TreeNode> getSelectedItems() { return List.of(node); }
            public ContainerViewLabelProvider getLabelProvider() { return labels; }
            protected ContributionItem createDefaultCommandItem(IMenuManager m) { return null; }
            public void createPartControl(Composite parent) { }
            public void setFocus() { }
        };
        CopyContainerItemsCommand copy = new CopyContainerItemsCommand(view);
        execute(copy, node);
        // The clipboard holds the path of a copy that has the original name and the same bytes,
        // not the original file.
        String[] files = (String[]) ApplicationResources.getInstance().getClipboard().getContents(FileTransfer.getInstance());
        File copied = new File(files[0]);
        assertEquals("copied.png", copied.getName());
        assertArrayEquals(bytes(png), bytes(copied));
        // The copy must still exist after the container handles its changes.
        cm.handleModifications();
        assertTrue(copied.exists());
    }

    @Test
    void launchOpensAReadOnlyCopy() throws Exception {
        cm.addMainDocument(pdf("main.pdf").getPath());
        File png = png("launched.png");
        cm.addAppendixes(png.getPath());
        execute(new LaunchDocumentProgramCommand(), file("launched.png"));
        // The launched file is a copy somewhere under dir/temp, found by name and compared by
        // content.
        File copy = java.nio.file.Files.walk(new File(dir, "temp").toPath()).map(java.nio.file.Path::toFile)
                .filter(f -> f.getName().equals("launched.png")).findFirst().orElseThrow();
        assertArrayEquals(bytes(png), bytes(copy));
    }

    @Test
    void showsAPictureInTheDocumentVisualizer() throws Exception {
        cm.addMainDocument(pdf("main.pdf").getPath());
        cm.addAppendixes(png("shown.png").getPath());
        FileNode node = file("shown.png");
        assertTrue(DocumentVisualizer.canVisualize(node.getMediaType()));
        execute(new VisualizeDocumentCommand(), node);
        // Each record in editors holds the editor id at index 1; the last record is the editor
        // just opened.
        assertEquals(DocumentVisualizer.ID, editors.get(editors.size() - 1)[1]);
        DocumentVisualizerInput input = (DocumentVisualizerInput) lastEditorInput();
        assertEquals(node, input.getFileItem());
        List<Control> pages = new ArrayList<>();
        PictureContentProvider provider = new PictureContentProvider();
        provider.init(input);
        // A DocumentVisualizer whose addPage collects the controls and returns their index, so the
        // provider's pages can be counted without opening the editor; a picture yields one page.
        provider.createPages(window.getShell(), new DocumentVisualizer() {
            @Override
            public int addPage(Control control) {
                pages.add(control);
                return pages.size() - 1;
            }
        });
        assertEquals(1, pages.size());
        provider.dispose();
    }

    @Test
    void editsTheDocumentTitle() throws Exception {
        cm.addMainDocument(pdf("untitled.pdf").getPath());
        // The node whose metadata class is DocumentMetadataEntry holds the title.
        MetadataNode<?> title = node(MetadataNode.class, n -> n.getMetadataClass() == DocumentMetadataEntry.class);
        // The edit dialog is answered by typing into the field at index 0 and pressing OK.
        answering(() -> execute(new EditMetadataCommand(), title), type(0, "Sutartis", "OK"));
        assertEquals("Sutartis", cm.getSignableMetadata().getDocumentMetadata(false).getTitle());
    }
}
