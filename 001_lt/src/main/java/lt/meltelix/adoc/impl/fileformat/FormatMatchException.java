/*
 * A SAX exception that carries a match verdict out of a handler, ending the parse early.
 */
package lt.meltelix.adoc.impl.fileformat;

import org.xml.sax.SAXException;

class FormatMatchException extends SAXException {
    private boolean matches;

    FormatMatchException(boolean matches) {
        this.matches = matches;
    }

    boolean getMatches() {
        return matches;
    }
}
