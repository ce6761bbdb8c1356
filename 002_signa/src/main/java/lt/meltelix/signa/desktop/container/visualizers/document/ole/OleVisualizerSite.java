/*
 * Embeds a document file as an OLE object inside an SWT client site, using the program ID to find
 * the server class. The superclass constructor called here only builds the site, so this
 * constructor does the file-based creation itself. It validates the file, resolves the class ID,
 * creates temporary storage, creates and runs the object, and marks the site running. Two private
 * superclass fields are read and written by reflection to do this.
 */
package lt.meltelix.signa.desktop.container.visualizers.document.ole;

import java.io.File;
import java.lang.reflect.Field;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.internal.ole.win32.COMObject;
import org.eclipse.swt.internal.ole.win32.IUnknown;
import org.eclipse.swt.ole.win32.OLE;
import org.eclipse.swt.ole.win32.OleClientSite;
import org.eclipse.swt.widgets.Composite;

public class OleVisualizerSite extends OleClientSite {

    public OleVisualizerSite( Composite parent, int style, String progId, File file ) {
        super( parent, style );
        try {
            // Null, missing and directory paths are all rejected before any COM work, raising an
            // SWTException that the outer catch turns into disposal and rethrow.
            if ( file == null || file.isDirectory() || !file.exists() ) {
                OLE.error( SWT.ERROR_INVALID_ARGUMENT );
            }
            // getClassID maps the program ID, such as "Word.Document" from the Word provider, to a
            // CLSID; a null result means the ID is unknown.
            appClsid = getClassID( progId );
            if ( appClsid == null ) {
                OLE.error( OLE.ERROR_INVALID_CLASSID );
            }
            // Native calls expect a zero-terminated string, so a '\0' is appended to the absolute
            // path before converting it to a char array.
            char[] filechars = (file.getAbsolutePath() + '\0').toCharArray();
            tempStorage = createTempStorage();
            // Out-parameter: OleCreateFromFile writes the new object's IUnknown pointer into slot
            // 0.
            long[] ppvObject = new long[ 1 ];

            COMObject oleClientSiteImpl = null;
            try {
                // read the private iOleClientSite field of OleClientSite
                {
                    // The native call needs the address of the site's own IOleClientSite
                    // implementation, which the superclass keeps in this private field.
                    Field p = OleClientSite.class.getDeclaredField( "iOleClientSite" );
                    p.setAccessible( true );
                    oleClientSiteImpl = ( COMObject ) p.get( this );
                }
            }
            catch ( Exception ex ) {
                throw new RuntimeException( "Error accessing iOleClientSite field", ex );
            }

            int result = COM.OleCreateFromFile( appClsid, filechars, COM.IIDIUnknown, 1, null,
                    oleClientSiteImpl.getAddress(), tempStorage.getAddress(), ppvObject );
            // Any result other than S_OK is reported with the native code attached, and it also
            // goes through the cleanup in the outer catch.
            if ( result != COM.S_OK ) {
                OLE.error( OLE.ERROR_CANNOT_CREATE_OBJECT, result );
            }
            objIUnknown = new IUnknown( ppvObject[ 0 ] );
            addObjectReferences();

            result = COM.OleRun( objIUnknown.getAddress() );
            // If the server cannot be run, the constructor returns normally and the state field
            // keeps the value it already had.
            if ( result != COM.S_OK ) {
                return;
            }

            // mark the site as running through the private state field
            try {
                Field stateField = OleClientSite.class.getDeclaredField( "state" );
                stateField.setAccessible( true );
                Field stateRunningField = OleClientSite.class.getDeclaredField( "STATE_RUNNING" );
                stateRunningField.setAccessible( true );
                // Copies the superclass's STATE_RUNNING constant into its state field, both read
                // through reflection on this instance.
                stateField.set( this, stateRunningField.get( this ) );
            }
            catch ( Exception ex ) {
                throw new RuntimeException( "Error accessing state field", ex );
            }
        }
        catch ( SWTException e ) {
            // Only SWTException triggers this cleanup; the RuntimeExceptions thrown for reflection
            // failures pass through without it.
            dispose();
            disposeCOMInterfaces();
            throw e;
        }
    }

}
