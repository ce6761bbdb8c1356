/*
 * A SAXException with no message that carries one boolean, formatOk, set at construction and read
 * back through isFormatOk.
 */
package lt.meltelix.adoc.impl.fileformat;

import org.xml.sax.SAXException;

class CancelParsingException extends SAXException {
    
    private boolean formatOk;
    
    CancelParsingException(boolean formatOk) {
        super();
        this.formatOk = formatOk;
    }
    
    boolean isFormatOk() {
        return formatOk;
    }
    
}
