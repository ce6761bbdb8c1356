/*
 * Exercises the document API end to end, as a caller would. One test builds an ADOC document with
 * a PDF main file, a PDF appendix and an enclosed ADOC, saves it, loads it back and checks the
 * files and the metadata. Other tests replace an appendix, reject a main file by its name or its
 * content, and validate complete and incomplete metadata. The last looks up, derives, registers
 * and removes specifications. Documents are made afresh through newDocument, with their files
 * written into a temporary folder that JUnit creates for each test.
 */
package lt.meltelix.adoc;

import static lt.meltelix.adoc.AdocTestSupport.file;
import static lt.meltelix.adoc.AdocTestSupport.pdf;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Calendar;
import java.util.zip.ZipFile;

import lt.meltelix.adoc.document.AdocDocument;
import lt.meltelix.adoc.document.Container;
import lt.meltelix.adoc.document.DocumentContainer;
import lt.meltelix.adoc.document.DocumentFactory;
import lt.meltelix.adoc.metadata.AuthorMetadataEntry;
import lt.meltelix.adoc.metadata.RegistrationMetadataEntry;
import lt.meltelix.adoc.metadata.SignableMetadata;
import lt.meltelix.adoc.report.ValidationResult;
import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.adoc.specification.AdocSpecificationFactory;
import lt.meltelix.adoc.specification.DerivedSpecification;
import lt.meltelix.adoc.specification.DocumentCategory;
import lt.meltelix.adoc.specification.PredefinedFileFormat;
import lt.meltelix.adoc.specification.PredefinedSpecification;
import lt.meltelix.adoc.specification.SpecificationViolationException;
import lt.meltelix.adoc.metadata.SignaturePurpose;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** L1-L3, L6, L8 through DocumentFactory and AdocDocument, as a caller uses them. */
class DocumentJobsTest {

    @TempDir
    File dir;

    /** A document with a PDF main document, a PDF appendix and an enclosed ADOC attachment. */
    private AdocDocument newDocument(boolean withTitle) throws Exception {
        // The inner document is saved and closed first, because the outer document attaches it as
        // a file on disk.
        AdocDocument inner = DocumentFactory.createDocument(PredefinedSpecification.ADOC_V10.getId());
        inner.addFile("inner.pdf", file(dir, "inner.pdf", pdf(false)));
        File innerFile = new File(dir, "inner.adoc");
        inner.save(innerFile);
        inner.close();

        AdocDocument doc = DocumentFactory.createDocument(PredefinedSpecification.ADOC_V10.getId());
        // addFile makes main.pdf the main document and returns its container, which holds the
        // appendix package and the envelope package used below.
        DocumentContainer main = doc.addFile("main.pdf", file(dir, "main.pdf", pdf(false)));
        main.getContainerPackage().addEntry("appendix.pdf", file(dir, "appendix.pdf", pdf(false)));
        main.getEnvelopePackage().addEntry("inner.adoc", innerFile);

        SignableMetadata metadata = doc.getSignableMetadata();
        // Leaving the title unset makes the document lack a mandatory property, which the
        // validation test relies on.
        if (withTitle) {
            metadata.getDocumentMetadata(true).setTitle("Decision");
        }
        AuthorMetadataEntry author = metadata.getAuthorMetadata().addNewEntry();
        author.setName("Office");
        author.setCode("123");
        author.setAddress("Vilnius");
        // The author and the creation date are always set, so the title is the only thing that
        // differs between the two variants.
        metadata.getCreationMetadata(true).setDate(Calendar.getInstance());
        return doc;
    }

    @Test
    void createSaveReopenReadsEverythingBack() throws Exception {
        AdocDocument doc = newDocument(true);
        File saved = new File(dir, "doc.adoc");
        doc.save(saved);
        doc.close();

        // The written document is closed and reloaded from the file, so every check below reads
        // what was saved rather than the objects in memory.
        try (AdocDocument back = DocumentFactory.loadDocument(saved)) {
            assertEquals(PredefinedSpecification.ADOC_V10.getId(), back.getProvider().getId());
            DocumentContainer main = back.getDocument();
            assertEquals("main.pdf", main.getName());
            assertEquals(PredefinedFileFormat.PDF.getInstance(), main.getFormat());
            assertEquals(1, main.getContainerPackage().size());
            Container appendix = main.getContainerPackage().iterator().next();
            // Uses endsWith rather than equals, so the check holds whether or not the stored name
            // carries a folder prefix.
            assertTrue(appendix.getName().endsWith("appendix.pdf"), appendix.getName());
            assertEquals(1, main.getEnvelopePackage().size());
            assertTrue(main.getEnvelopePackage().iterator().next().getName().endsWith("inner.adoc"));

            SignableMetadata metadata = back.getSignableMetadata();
            assertEquals("Decision", metadata.getDocumentMetadata(false).getTitle());
            assertEquals("Office", metadata.getAuthorMetadata().iterator().next().getName());
            assertNotNull(metadata.getCreationMetadata(false).getDate());

            // removing the appendix takes it out of the package
            main.getContainerPackage().remove(appendix);
            assertEquals(0, main.getContainerPackage().size());
        }
    }

    @Test
    void replacingAnAppendixWritesTheNewContentUnderItsNewName() throws Exception {
        byte[] ods = AdocTestSupport.odf("application/vnd.oasis.opendocument.spreadsheet");
        File saved = new File(dir, "replaced.adoc");
        try (AdocDocument doc = newDocument(true)) {
            // writeContent gives the first appendix new bytes and a new name before the document
            // is saved.
            doc.getDocument().getContainerPackage().iterator().next().writeContent("appendix.ods", file(dir, "appendix.ods", ods));
            doc.save(saved);
        }
        try (AdocDocument back = DocumentFactory.loadDocument(saved); ZipFile zip = new ZipFile(saved)) {
            Container appendix = back.getDocument().getContainerPackage().iterator().next();
            assertTrue(appendix.getName().endsWith("appendix.ods"), appendix.getName());
            assertArrayEquals(ods, appendix.openStream().readAllBytes());
            // The archive has no entry named plainly appendix.ods at its root, so the appendix is
            // stored under a longer path, which matches the endsWith check above.
            assertNull(zip.getEntry("appendix.ods"));
        }
    }

    @Test
    void wrongMainDocumentFormatIsRejected() throws Exception {
        try (AdocDocument doc = DocumentFactory.createDocument(PredefinedSpecification.ADOC_V10.getId())) {
            // The two failures carry different messages. A .txt name is refused because of its
            // name, while fake.pdf passes the name check and is refused because its bytes are not
            // a PDF.
            SpecificationViolationException byName = assertThrows(SpecificationViolationException.class,
                    () -> doc.addFile("notes.txt", file(dir, "notes.txt", "text".getBytes())));
            assertTrue(byName.getMessage().contains("not within the allowed ones"), byName.getMessage());
            SpecificationViolationException byContent = assertThrows(SpecificationViolationException.class,
                    () -> doc.addFile("fake.pdf", file(dir, "fake.pdf", "no pdf here".getBytes())));
            assertTrue(byContent.getMessage().contains("is not one of these"), byContent.getMessage());
        }
    }

    @Test
    void validationPassesACompleteDocumentAndNamesAMissingMandatoryProperty() throws Exception {
        try (AdocDocument doc = newDocument(true)) {
            // Both flags are false. The complete document must pass, and the supplier builds the
            // message text only if the assertion fails.
            ValidationResult result = doc.validate(false, false);
            assertTrue(result.isValid(), () -> AdocTestSupport.messages(result));
        }
        try (AdocDocument doc = newDocument(true)) {
            // each registration holds its own date and number
            for (String number : new String[] {"R-1", "R-2"}) {
                RegistrationMetadataEntry registration = doc.getSignableMetadata().getRegistrationMetadata().addNewEntry();
                registration.setDate(Calendar.getInstance());
                registration.setNumber(number);
            }
            ValidationResult result = doc.validate(false, false);
            assertTrue(result.isValid(), () -> AdocTestSupport.messages(result));
        }
        try (AdocDocument doc = newDocument(false)) {
            ValidationResult result = doc.validate(false, false);
            // The untitled document must fail, and its report must name the missing property.
            assertTrue(!result.isValid());
            assertTrue(AdocTestSupport.messages(result).contains("Metadata \"Document title\" must be specified"), AdocTestSupport.messages(result));
        }
    }

    @Test
    void specificationsAreLookedUpDerivedAndTitled() {
        AdocSpecification adoc = PredefinedSpecification.ADOC_V10.getInstance();
        // Looking up the id string returns the same instance that the enum holds.
        assertEquals(adoc, AdocSpecificationFactory.getSpecification("ADOC-V1.0"));
        assertTrue(adoc.getAttachmentFileFormats().contains(PredefinedFileFormat.ADOC_V10.getInstance()));
        assertTrue(adoc.getMetadataProperties(DocumentCategory.GE_DOC).stream()
                .anyMatch(p -> p.getName().equals("document/title") && p.getMandatory()));
        assertTrue(PredefinedSpecification.ADOC_V20.getInstance().getMetadataProperties(DocumentCategory.BE_DOC).size() > 0);

        // A subclass of the ADOC specification that changes only the id and returns the base
        // specification's media type.
        DerivedSpecification custom = new DerivedSpecification(adoc) {
            @Override
            public String getId() {
                return "TEST-V1.0";
            }

            @Override
            public String getDocumentMediaType() {
                return adoc.getDocumentMediaType();
            }
        };
        // Registered only long enough to check the lookup, then removed again by its id.
        AdocSpecificationFactory.addSpecification(custom);
        assertEquals(custom, AdocSpecificationFactory.getSpecification("TEST-V1.0"));
        AdocSpecificationFactory.removeSpecification("TEST-V1.0");

        // The PDF format and the VISA signature purpose each report their display title.
        assertEquals("PDF document", PredefinedFileFormat.PDF.getInstance().getTitle());
        assertEquals("Visa", SignaturePurpose.VISA.getTitle());
    }
}
