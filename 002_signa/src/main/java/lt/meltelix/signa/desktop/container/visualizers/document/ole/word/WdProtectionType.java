/*
 * Word protection modes, each holding the integer that WordDocument.protect passes as Word's
 * protection type argument.
 */
package lt.meltelix.signa.desktop.container.visualizers.document.ole.word;

public enum WdProtectionType {

    wdAllowOnlyComments( 1 ),
    wdAllowOnlyFormFields( 2 ),
    wdAllowOnlyReading( 3 ),
    wdAllowOnlyRevisions( 0 ),
    wdNoProtection( -1 );

    public final int value;

    private WdProtectionType( int value ) {
        this.value = value;
    }

}
