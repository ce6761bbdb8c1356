/*
 * Stand-in for SWT's org.eclipse.swt.ole.win32.OleClientSite (Windows SWT only): the site of an OLE document in
 * an OleFrame. Activating the document (doVerb) shows it in the page: the text of a Word (.docx) file, read-only
 * once it is protected through OleAutomation. The private fields iOleClientSite, state and STATE_RUNNING are
 * the ones subclasses read by reflection in the real class.
 */
package org.eclipse.swt.ole.win32;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.internal.ole.win32.COMObject;
import org.eclipse.swt.internal.ole.win32.GUID;
import org.eclipse.swt.internal.ole.win32.IStorage;
import org.eclipse.swt.internal.ole.win32.IUnknown;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class OleClientSite extends Composite {

    private static final int STATE_NONE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_INPLACEACTIVE = 2;
    private static final int E_FAIL = 0x80004005;

    protected GUID appClsid;
    protected IUnknown objIUnknown;
    protected IStorage tempStorage;

    private COMObject iOleClientSite;
    private int state = STATE_NONE;
    private boolean readOnly;
    private Text view;

    protected OleClientSite(Composite parent, int style) {
        super(parent, style);
        setLayout(new FillLayout());
        iOleClientSite = new COMObject(this);
        addDisposeListener(e -> disposeCOMInterfaces());
    }

    protected GUID getClassID(String clientName) {
        return COM.CLSIDFromProgID(clientName);
    }

    protected IStorage createTempStorage() {
        return new IStorage(COM.StgCreateStorage());
    }

    protected void addObjectReferences() {
        if (!(COM.object(objIUnknown.getAddress()) instanceof File)) {
            OLE.error(OLE.ERROR_INTERFACE_NOT_FOUND);
        }
    }

    protected void disposeCOMInterfaces() {
        if (objIUnknown != null) {
            objIUnknown.Release();
        }
        objIUnknown = null;
        if (tempStorage != null) {
            tempStorage.Release();
        }
        tempStorage = null;
        if (iOleClientSite != null) {
            iOleClientSite.dispose();
        }
        iOleClientSite = null;
    }

    /** Runs the object if it is not running yet and shows the document in the site. */
    public int doVerb(int verb) {
        // The verb is ignored here, while SWT hands it to the object's DoVerb.
        if (state == STATE_NONE && objIUnknown != null && COM.OleRun(objIUnknown.getAddress()) == COM.S_OK) {
            state = STATE_RUNNING;
        }
        if (state == STATE_NONE) {
            return E_FAIL;
        }
        if (view == null) {
            String text;
            try {
                text = read((File) COM.object(objIUnknown.getAddress()));
            }
            catch (IOException | XMLStreamException ex) {
                return E_FAIL;
            }
            view = new Text(this, SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
            view.setText(text);
            view.setEditable(!readOnly);
            layout();
            state = STATE_INPLACEACTIVE;
        }
        return COM.S_OK;
    }

    /** Word's Document.Protect: any protection type but wdNoProtection (-1) stops editing. */
    void protect(int type) {
        readOnly = type != -1;
        if (view != null) {
            view.setEditable(!readOnly);
        }
    }

    /** The document's text: the paragraphs of a .docx file, or the file as plain text. */
    private static String read(File file) throws IOException, XMLStreamException {
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry entry = zip.getEntry("word/document.xml");
            if (entry == null) {
                throw new IOException("Not a Word document: " + file);
            }
            try (InputStream in = zip.getInputStream(entry)) {
                XMLInputFactory factory = XMLInputFactory.newFactory();
                factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
                XMLStreamReader xml = factory.createXMLStreamReader(in);
                StringBuilder text = new StringBuilder();
                while (xml.hasNext()) {
                    int event = xml.next();
                    if (event == XMLStreamReader.START_ELEMENT && "t".equals(xml.getLocalName())) {
                        text.append(xml.getElementText());
                    }
                    else if (event == XMLStreamReader.START_ELEMENT && "tab".equals(xml.getLocalName())) {
                        text.append('\t');
                    }
                    else if (event == XMLStreamReader.END_ELEMENT && "p".equals(xml.getLocalName())) {
                        text.append('\n');
                    }
                }
                return text.toString();
            }
        }
        catch (ZipException ex) {
            return Files.readString(file.toPath());
        }
    }
}
