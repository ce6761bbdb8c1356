/*
 * Detects an Open Packaging Convention-style package by reading zip entries until
 * [Content_Types].xml and SAX-parsing it for any element whose ContentType attribute starts with
 * the base type followed by ".main". As with the ODF check, a match stops the parse through
 * FormatMatchException, and verify maps the outcome to a Validity that isThisFormat reduces to a
 * boolean.
 */
package lt.meltelix.adoc.impl.fileformat;

import java.io.IOException;
import java.io.StringReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import lt.meltelix.adoc.report.Validity;
import lt.meltelix.adoc.specification.FileFormatInspector;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;
import lt.meltelix.pki.signatures.util.XmlParser;

import org.apache.commons.io.IOUtils;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Helper class to identify the format of Open Packaging Convention-like files.
 */
final class OpcFormatInspector implements FileFormatInspector {
    
    /**
     * Derived once in the constructor; e.g. base type "a/b" gives "a/b.main", which matches a
     * content type such as "a/b.main+xml".
     */
    private String contentTypePrefix;
    
    OpcFormatInspector(String baseType) {
        contentTypePrefix = baseType + ".main";
    }
    
    @Override
    public boolean isThisFormat(SignatureInputStream input) throws IOException {
        return verify(input).isSatisfied();
    }
    
    @Override
    public Validity verify(SignatureInputStream input) throws IOException {
        ZipInputStream is = new ZipInputStream(input);
        
        try {
            ZipEntry zipEntry;
            while (true) {
                zipEntry = is.getNextEntry();
                if (zipEntry == null) {
                    return InspectionResult
                            .failure("The package is not conformant to the Open Packaging Convention");
                }
                // The entry name must match exactly, including the brackets and case.
                if (zipEntry.getName().equals("[Content_Types].xml"))
                    break;
            }
            
            boolean matches = false;
            try {
                XmlParser.parse2(is, false, true, new DefaultHandler() {
                    
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId)
                            throws IOException, SAXException {
                        // External entities resolve to empty input, so no outside resource is read
                        // while parsing.
                        return new InputSource(new StringReader(""));
                    }
                    
                    @Override
                    public void startElement(String uri, String localName, String name,
                            Attributes attributes) throws SAXException {
                        
                        // The attribute is looked up without a namespace on every element, so
                        // either kind of element that carries ContentType can match, and the first
                        // match ends the parse.
                        String value = attributes.getValue("ContentType");
                        if (value != null && value.startsWith(contentTypePrefix)) {
                            throw new FormatMatchException(true);
                        }
                    }
                    
                });
            } catch (FormatMatchException ex) {
                // If no element matches, the parse ends normally and matches stays false; a
                // malformed document also leaves it false.
                matches = ex.getMatches();
            } catch (SAXException ex) {
                // no result
            }
            if (matches) {
                return InspectionResult.success();
            } else {
                return InspectionResult
                        .failure("Content required for this document type is not present");
            }
        } finally {
            // Runs on every path; closing the zip stream also closes the wrapped input.
            IOUtils.closeQuietly(is);
        }
    }
}
