/*
 * Recognises the format by parsing the stream as XML only as far as the first element and checking
 * that the element's local name is FFData.
 */
package lt.meltelix.adoc.impl.fileformat;

import java.io.IOException;
import java.io.StringReader;

import lt.meltelix.adoc.report.Validity;
import lt.meltelix.adoc.specification.FileFormatInspector;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;
import lt.meltelix.pki.signatures.util.XmlParser;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

final class FfdataInspector implements FileFormatInspector {
    @Override
    public boolean isThisFormat(SignatureInputStream input) throws IOException {
        return verify(input).isSatisfied();
    }

    @Override
    public Validity verify(SignatureInputStream input) throws IOException {
        boolean matches = false;
        try {
            XmlParser.parse2(input, false, true, new DefaultHandler() {

                @Override
                public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException {
                    // Every external entity resolves to empty text, so DTDs and other referenced
                    // resources are read as empty input instead of being fetched.
                    return new InputSource(new StringReader(""));
                }

                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
                    // Throwing on the first element stops the parse at the root and carries the
                    // verdict out, so later content, even malformed content, is never read.
                    throw new FormatMatchException(localName.equals("FFData"));
                }
            });
        } catch (FormatMatchException e) {
            matches = e.getMatches();
        } catch (SAXException e) {
            // Ignore other exceptions
        }
        // Any other SAX error, for example input that is not XML at all, leaves matches false and
        // produces the failure result.
        return matches ? InspectionResult.success() : InspectionResult.failure("Invalid root tag");
    }
}
