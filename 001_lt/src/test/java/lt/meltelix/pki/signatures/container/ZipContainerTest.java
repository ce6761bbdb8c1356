/*
 * Builds an ASiC-E container in memory. An ODF 1.2 manifest is validated against its schema, then
 * the mimetype, one document and the manifest are written, and the zip is read back to compare the
 * mimetype, the bytes and the manifest entries. A second test gives the schema validator a
 * manifest with an unknown element and expects it to fail with errors.
 */
package lt.meltelix.pki.signatures.container;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import lt.meltelix.pki.signatures.container.data.DataSourceFactory;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.validation.xml.ManifestType;
import lt.meltelix.pki.signatures.validation.xml.SchemaValidator;

/** L15: a ZIP/ODF container with its manifest written and read back, and the manifest schema. */
class ZipContainerTest {

    /**
     * This media type serves both as the container mimetype and as the manifest's root entry.
     */
    static final String MIME = "application/vnd.etsi.asic-e+zip";

    @Test
    void containerAndManifestAreWrittenAndReadBack() throws Exception {
        byte[] doc = "document text".getBytes(StandardCharsets.UTF_8);
        Manifest2 manifest = new Manifest2(Manifest2.OdfVersion.ODF_1_2);
        // The root entry "/" counts as an entry, so the manifest read back holds two entries.
        manifest.addEntry("/", MIME);
        manifest.addEntry("docs/a.txt", "text/plain");
        assertTrue(SchemaValidator.validate(ManifestType.ODF_MANIFEST_1_2, manifest.getDocument().getDocumentElement()).isValid());

        ZipContainer out = new ZipContainer();
        out.setMimetype(MIME);
        out.putBytes("docs/a.txt", doc);
        // The manifest is written as an ordinary entry under META-INF, serialized from the same
        // DOM that was validated.
        out.putBytes("META-INF/manifest.xml", DomUtils.serialize(manifest.getDocument()));
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        out.writeTo(zip);

        // The reader reads from a zip data source over the written bytes and is closed by
        // try-with-resources.
        try (ZipContainer in = new ZipContainer(DataSourceFactory.getInstance().createZipSource(new ByteArrayInputStream(zip.toByteArray())))) {
            assertEquals(MIME, in.getMimetype());
            assertArrayEquals(doc, in.getInputStream("docs/a.txt").readAllBytes());
            Manifest2 read = new Manifest2(DomUtils.parse(in.getInputStream("META-INF/manifest.xml")));
            // The ODF_1_2 version given at construction must survive the round trip through the
            // serialized XML.
            assertEquals(Manifest2.OdfVersion.ODF_1_2, read.getVersion());
            assertEquals("text/plain", read.getEntry("docs/a.txt").getMediaType());
            assertEquals(2, read.getEntries().size());
        }
    }

    @Test
    void manifestAgainstSchemaReportsUnknownElement() throws Exception {
        Document bad = DomUtils.parse("<manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\""
                + " manifest:version=\"1.2\"><manifest:unknown/></manifest:manifest>");
        // The unknown child of manifest:manifest must make the result invalid and record at least
        // one error.
        SchemaValidator.ValidationResult result = SchemaValidator.validate(ManifestType.ODF_MANIFEST_1_2, bad.getDocumentElement());
        assertFalse(result.isValid());
        assertTrue(result.hasErrors());
    }
}
