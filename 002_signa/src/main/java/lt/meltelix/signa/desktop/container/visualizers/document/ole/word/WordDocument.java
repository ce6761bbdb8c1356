/*
 * Drives a Word document embedded in an OleClientSite through OLE automation, invoking its
 * PrintPreview and Protect methods by dispatch ID. Each method's ID is looked up by name on first
 * use and cached in an Integer field, so later calls skip the lookup. dispose releases only the
 * automation interface, not the site.
 */
package lt.meltelix.signa.desktop.container.visualizers.document.ole.word;

import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.OleClientSite;
import org.eclipse.swt.ole.win32.Variant;

public class WordDocument {

    private OleAutomation automation;

    /**
     * Each stays null until the first call that needs it, then holds the dispatch ID returned by
     * getIDsOfNames.
     */
    private Integer printPreviewId;
    private Integer protectId;

    public WordDocument( OleClientSite site ) {
        automation = new OleAutomation( site );
    }

    public void printPreview() {
        if ( printPreviewId == null ) {
            printPreviewId = automation.getIDsOfNames( new String[]{ "PrintPreview" } )[ 0 ];
        }
        automation.invokeNoReply( printPreviewId.intValue() );
    }

    public void protect( WdProtectionType type, boolean noReset, String password, boolean useTemplate, boolean enforceStyles ) {
        if ( protectId == null ) {
            protectId = automation.getIDsOfNames( new String[]{ "Protect" } )[ 0 ];
        }
        automation.invokeNoReply( protectId.intValue(), new Variant[]{
                new Variant( type.value ),
                new Variant( noReset ),
                new Variant( password ),
                new Variant( useTemplate ),
                new Variant( enforceStyles )
        } );
    }

    public void dispose() {
        automation.dispose();
    }

}
