/*
 * Detects an Open Document-style package by reading zip entries in order until
 * META-INF/manifest.xml, then SAX-parsing that entry straight from the zip stream. The package
 * matches when the manifest root is in the ODF manifest namespace and the file-entry with
 * full-path "/" declares exactly the media type given at construction. The handler ends parsing
 * early by throwing FormatMatchException carrying the verdict, which verify turns into a Validity;
 * isThisFormat only reduces that Validity to a boolean.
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
 * Helper class to identify the format of Open Document-like files.
 */
class OdfFormatInspector implements FileFormatInspector {
    
    /**
     * Compared case-sensitively with the media-type attribute of the root file-entry.
     */
    private String mediaType;
    
    OdfFormatInspector(String mediaType) {
        this.mediaType = mediaType;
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
            // Entries before the manifest are skipped unread; once the loop breaks, the zip stream
            // is positioned at the manifest, so the parser reads only that entry's bytes.
            while (true) {
                zipEntry = is.getNextEntry();
                if (zipEntry == null) {
                    return InspectionResult
                            .failure("The package is not conformant to the Open Document Format");
                }
                if (zipEntry.getName().equals("META-INF/manifest.xml"))
                    break;
            }
            
            boolean matches = false;
            try {
                XmlParser.parse2(is, false, true, new DefaultHandler() {
                    
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId)
                            throws IOException, SAXException {
                        // External entities and DTD references resolve to empty input, so nothing
                        // outside the package is fetched.
                        return new InputSource(new StringReader(""));
                    }
                    
                    @Override
                    public void startElement(String uri, String localName, String name,
                            Attributes attributes) throws SAXException {
                        // A root element in any other namespace ends the parse at once with a
                        // non-match.
                        if ("manifest".equals(localName)) {
                            if (!"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0".equals(uri)) {
                                throw new FormatMatchException(false);
                            }
                        } else if ("file-entry".equals(localName)
                                && "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0".equals(uri)
                                && "/".equals(attributes.getValue(
                                    "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0", "full-path"))) {
                            
                            // If the root entry has no media-type attribute, this is null and the
                            // equals below yields false.
                            String mediaType = attributes.getValue(
                                "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0", "media-type");
                            throw new FormatMatchException(OdfFormatInspector.this.mediaType
                                    .equals(mediaType));
                        }
                    }
                    
                });
            } catch (FormatMatchException ex) {
                // When the parse finishes without throwing, for example a manifest with no "/"
                // entry, or fails with a SAXException, matches stays false and a failure is
                // returned.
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
            // Runs on every path, including the early failure; closing the zip stream also closes
            // the wrapped input.
            IOUtils.closeQuietly(is);
        }
    }
}
