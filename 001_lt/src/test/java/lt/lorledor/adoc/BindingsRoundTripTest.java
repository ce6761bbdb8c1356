package lt.lorledor.adoc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeSystem;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.junit.jupiter.api.Test;

import lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories;
import lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions;
import lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument;
import lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes;
import lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea;
import lt.lorledor.adoc.x2008.relationships.RelationshipsDocument;
import lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SigningPurposeType;
import schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70.TypeSystemHolder;

/**
 * One round trip per ADOC document type (parse, validate, read through the binding, write with
 * xmlText, parse again), and a check that every type of the compiled schema is served by its own
 * binding class under the handle the code names.
 */
class BindingsRoundTripTest {

    private static final String C14 = "xmlns:c=\"http://www.lorledor.lt/adoc/2014/metadata/common\"";

    /** Validates and returns the document, failing with the validator's messages. */
    private static <T extends XmlObject> T valid(T doc) {
        List<Object> errors = new ArrayList<>();
        boolean ok = doc.validate(new XmlOptions().setErrorListener(errors));
        assertTrue(ok, errors.toString());
        return doc;
    }

    @Test
    void everySchemaTypeInstantiatesItsOwnBinding() throws Exception {
        SchemaTypeSystem system = TypeSystemHolder.typeSystem;
        List<SchemaType> types = new ArrayList<>();
        for (SchemaType[] group : new SchemaType[][] { system.globalTypes(), system.documentTypes() }) {
            for (SchemaType t : group) {
                types.add(t);
                for (SchemaType nested : t.getAnonymousTypes()) {
                    types.add(nested);
                    types.addAll(List.of(nested.getAnonymousTypes()));
                }
            }
        }
        assertTrue(types.size() > 120, "types: " + types.size());
        for (SchemaType t : types) {
            Class<?> binding = t.getJavaClass();
            assertNotNull(binding, t.toString());
            assertSame(t, binding.getField("type").get(null), binding.getName());
            XmlObject instance = XmlBeans.getContextTypeLoader().newInstance(t, null);
            assertTrue(binding.isInstance(instance), binding.getName() + " <- " + instance.getClass());
        }
    }

    @Test
    void metadataProfile2008() throws Exception {
        String xml = "<metadataProfile xmlns=\"http://www.lorledor.lt/adoc/2008/metadata/profile\">"
                + "<target><standardVersion>ADOC-V1.0</standardVersion><documentCategory>GeDOC</documentCategory></target>"
                + "<namespace prefix=\"s\" url=\"http://www.lorledor.lt/adoc/2008/metadata/signable\"/>"
                + "<properties><property name=\"s:document\" mandatory=\"true\" must-sign=\"true\"/>"
                + "<property name=\"s:receptions\" mandatory-when=\"after-reception\"/></properties></metadataProfile>";
        MetadataProfileDocument doc = valid(MetadataProfileDocument.Factory.parse(xml));
        assertEquals(DocumentCategories.GE_DOC, doc.getMetadataProfile().getTarget().getDocumentCategoryArray(0));
        doc.getMetadataProfile().getProperties().getPropertyArray(0).setSingle(true);
        MetadataProfileDocument again = valid(MetadataProfileDocument.Factory.parse(doc.xmlText()));
        assertEquals(MandatoryConditions.AFTER_RECEPTION,
                again.getMetadataProfile().getProperties().getPropertyArray(1).getMandatoryWhen());
        assertTrue(again.getMetadataProfile().getProperties().getPropertyArray(0).getSingle());
    }

    @Test
    void signableMetadata2008() throws Exception {
        String xml = "<metadata xmlns=\"http://www.lorledor.lt/adoc/2008/metadata/signable\" ID=\"m1\">"
                + "<document ID=\"d1\"><title>Order</title></document>"
                + "<authors ID=\"a1\"><author ID=\"a2\"><name>UAB A</name><address>Vilnius</address></author></authors>"
                + "<creation ID=\"c1\"><date>2008-05-01T10:00:00+03:00</date></creation>"
                + "<recipients ID=\"r1\"><recipient ID=\"r2\"><name>AB B</name><individual>false</individual></recipient></recipients>"
                + "<restrictions ID=\"x1\"><restriction ID=\"x2\"><reason>secret</reason><contentRestriction>true</contentRestriction></restriction></restrictions>"
                + "<registrations ID=\"g1\"><registration ID=\"g2\"><date>2008-05-02+03:00</date><number>R-1</number>"
                + "<registrar><individualName>Jonas</individualName></registrar></registration></registrations>"
                + "<receptions ID=\"p1\"><reception ID=\"p2\"><date>2008-05-03Z</date><number>P-1</number>"
                + "<receiver ID=\"p3\"><name>Petras</name></receiver></reception></receptions>"
                + "<signatures><signature ID=\"s1\"><signatureID>#sig1</signatureID><signingTime>2008-05-04T09:00:00Z</signingTime>"
                + "<signingPurpose>visa</signingPurpose><signer><individualName>Ona</individualName></signer></signature></signatures>"
                + "<Custom ID=\"cu1\"><note xmlns=\"urn:test\">free</note></Custom></metadata>";
        lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataDoc doc =
                valid(lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataDoc.Factory.parse(xml));
        lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType meta = doc.getMetadata();
        assertEquals("Vilnius", meta.getAuthors().getAuthorArray(0).getAddress());
        assertFalse(meta.getRecipients().getRecipientArray(0).getIndividual());
        assertEquals("secret", meta.getRestrictions().getRestrictionArray(0).getReason());
        assertEquals("Jonas", meta.getRegistrations().getRegistrationArray(0).getRegistrar().getName());
        assertEquals("Petras", meta.getReceptions().getReceptionArray(0).getReceiver().getName());
        assertEquals("cu1", meta.getCustom().getID());
        meta.addNewOriginalSignatures().addNewSignature().setSigningPurpose(SigningPurposes.NOTARISATION);
        lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType back =
                lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataDoc.Factory.parse(doc.xmlText()).getMetadata();
        assertEquals(SigningPurposes.VISA, back.getSignatures().getSignatureArray(0).getSigningPurpose());
        assertEquals(SigningPurposes.NOTARISATION, back.getOriginalSignatures().getSignatureArray(0).getSigningPurpose());
    }

    @Test
    void unsignableMetadata2008() throws Exception {
        String d = "<date>2008-06-01+03:00</date>";
        String xml = "<metadata xmlns=\"http://www.lorledor.lt/adoc/2008/metadata/unsignable\" ID=\"u1\">"
                + "<Description><appendixes><appendix><title>Annex</title><number>1</number></appendix></appendixes></Description>"
                + "<Location><caseId>C-1</caseId><storage>Archive</storage></Location>"
                + "<Agent><responsibilities><responsibility><area>storage</area>"
                + "<responsible><individualName>Jonas</individualName></responsible></responsibility></responsibilities></Agent>"
                + "<Use><technical_environment><standardVersion>ADOC-V1.0</standardVersion></technical_environment></Use>"
                + "<Event_history><resolution>" + d + "<author><individualName>Boss</individualName></author><text>Do it</text>"
                + "<executors><executor><individualName>Worker</individualName></executor></executors></resolution>"
                + "<executed>" + d + "<abstract>done</abstract></executed>"
                + "<postponed>" + d + "<reference>R-7</reference><dueBy>2008-07-01+03:00</dueBy></postponed>"
                + "<reclassified>" + d + "<reason>moved</reason><caseId>C-2</caseId></reclassified>"
                + "<sent>" + d + "<sender><name>AB</name></sender></sent>"
                + "<moved_from_location>" + d + "<storage>Old shelf</storage></moved_from_location>"
                + "<changed>" + d + "<abstract>fix</abstract><new_value>x</new_value></changed>"
                + "<transformed>" + d + "<format>PDF</format></transformed>"
                + "<restored>" + d + "</restored><disposed>" + d + "</disposed></Event_history>"
                + "<Custom ID=\"cu\"/></metadata>";
        lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc doc =
                valid(lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.Factory.parse(xml));
        lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataType meta = doc.getMetadata();
        assertEquals("Annex", meta.getDescription().getAppendixes().getAppendixArray(0).getTitle());
        assertEquals("Archive", meta.getLocation().getStorage());
        assertEquals(ResponsibilityArea.STORAGE,
                meta.getAgent().getResponsibilities().getResponsibilityArray(0).getArea());
        lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType history = meta.getEventHistory();
        assertEquals("Worker", history.getResolutionArray(0).getExecutors().getExecutorArray(0).getName());
        assertEquals("R-7", history.getPostponedArray(0).getReference());
        assertEquals(List.of("C-2"), history.getReclassifiedArray(0).getCaseIdList());
        assertEquals("Old shelf", history.getMovedFromLocationArray(0).getStorage());
        assertEquals("AB", history.getSentArray(0).getSender().getName());
        assertEquals("fix", history.getChangedArray(0).getAbstract());
        history.getDisposedArray(0).setReason("expired");
        lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc again =
                valid(lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.Factory.parse(doc.xmlText()));
        assertEquals("expired", again.getMetadata().getEventHistory().getDisposedArray(0).getReason());
    }

    @Test
    void relationships2008() throws Exception {
        String xml = "<Relationships xmlns=\"http://www.lorledor.lt/adoc/2008/relationships\">"
                + "<SourcePart full-path=\"metadata/signableMetadata0.xml\">"
                + "<Relationship full-path=\"META-INF/signatures0.xml\" type=\"http://www.lorledor.lt/adoc/signature\" id=\"r1\">"
                + "<Element in-source-part=\"true\" ref-id=\"m1\"/></Relationship></SourcePart></Relationships>";
        RelationshipsDocument doc = valid(RelationshipsDocument.Factory.parse(xml));
        assertEquals("m1", doc.getRelationships().getSourcePartArray(0).getRelationshipArray(0).getElementArray(0).getRefId());
        doc.getRelationships().getSourcePartArray(0).getRelationshipArray(0).addNewElement().setRefId("d1");
        doc.getRelationships().getSourcePartArray(0).getRelationshipArray(0).getElementArray(1).setInSourcePart(false);
        RelationshipsDocument again = valid(RelationshipsDocument.Factory.parse(doc.xmlText()));
        assertEquals("META-INF/signatures0.xml", again.getRelationships().getSourcePartArray(0).getRelationshipArray(0).getFullPath());
        assertEquals(2, again.getRelationships().getSourcePartArray(0).getRelationshipArray(0).sizeOfElementArray());
    }

    @Test
    void unmodifiableMetadata2014() throws Exception {
        String person = "<c:name>Ona</c:name><c:individual>true</c:individual>";
        String xml = "<metadata xmlns=\"http://www.lorledor.lt/adoc/2014/metadata/unmodifiable\" " + C14 + " ID=\"m1\">"
                + "<document ID=\"d1\"><title>Order</title><sort>internal</sort></document>"
                + "<authors ID=\"a1\"><author><c:name>UAB A</c:name><c:individual>false</c:individual></author></authors>"
                + "<creation ID=\"c1\"><c:date>2014-02-03T10:00:00+02:00</c:date></creation>"
                + "<recipients ID=\"r1\"><recipient><c:name>AB B</c:name><c:individual>false</c:individual></recipient></recipients>"
                + "<registrations ID=\"g1\"><registration ID=\"g2\"><date>2014-02-04+02:00</date><number>N-1</number>"
                + "<registrar>" + person + "</registrar><code>X</code></registration></registrations>"
                + "<receptions ID=\"p1\"><reception ID=\"p2\"><date>2014-02-05Z</date><number>P-1</number>"
                + "<receiver><c:name>Petras</c:name><c:individual>true</c:individual></receiver></reception></receptions>"
                + "<original_signatures ID=\"o1\"><signature ID=\"s1\"><signingTime>2014-02-06T08:00:00Z</signingTime>"
                + "<signingPurpose>authenticity</signingPurpose><signer>" + person + "</signer></signature></original_signatures>"
                + "</metadata>";
        lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataDoc doc =
                valid(lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataDoc.Factory.parse(xml));
        lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType meta = doc.getMetadata();
        assertEquals("internal", meta.getDocument().getSort());
        assertEquals("UAB A", meta.getAuthors().getAuthorArray(0).getName());
        assertEquals("AB B", meta.getRecipients().getRecipientArray(0).getName());
        assertEquals("X", meta.getRegistrations().getRegistrationArray(0).getCode());
        assertEquals("Ona", meta.getRegistrations().getRegistrationArray(0).getRegistrar().getName());
        assertEquals("Petras", meta.getReceptions().getReceptionArray(0).getReceiver().getName());
        assertEquals(SigningPurposeType.AUTHENTICITY, meta.getOriginalSignatures().getSignatureArray(0).getSigningPurpose());
        meta.getDocument().setTitle("Order 2");
        lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataDoc again =
                valid(lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataDoc.Factory.parse(doc.xmlText()));
        assertEquals("Order 2", again.getMetadata().getDocument().getTitle());
    }

    @Test
    void modifiableMetadata2014() throws Exception {
        String d = "<c:date>2014-03-01+02:00</c:date>";
        String person = "<c:name>Jonas</c:name><c:individual>true</c:individual>";
        String xml = "<metadata xmlns=\"http://www.lorledor.lt/adoc/2014/metadata/modifiable\" " + C14 + " ID=\"u1\">"
                + "<technical_environment ID=\"t1\"><standardVersion>ADOC-V2.0</standardVersion></technical_environment>"
                + "<event_history ID=\"e1\"><sent ID=\"e2\">" + d + "<reason>asked</reason>"
                + "<sender><c:name>AB</c:name><c:individual>false</c:individual></sender></sent>"
                + "<changed ID=\"e3\">" + d + "<summary>fix</summary><reference>doc.pdf</reference><new_value/></changed>"
                + "<restored ID=\"e4\">" + d + "</restored>"
                + "<resolution ID=\"e5\">" + d + "<author>" + person + "</author><text>Do it</text>"
                + "<executors ID=\"e6\"><executor><c:name>Worker</c:name><c:individual>true</c:individual></executor></executors></resolution>"
                + "<executed ID=\"e7\">" + d + "<responsible>" + person + "</responsible><comment>done</comment></executed>"
                + "<postponed ID=\"e8\">" + d + "<reference>R-7</reference><dueBy>2014-04-01+02:00</dueBy></postponed></event_history>"
                + "<responsibilities ID=\"r1\"><responsibility ID=\"r2\"><area>arrangement</area><responsible>" + person
                + "</responsible></responsibility></responsibilities>"
                + "<location ID=\"l1\"><caseId>C-1</caseId><storage>Shelf</storage></location>"
                + "<description ID=\"d1\"><appendixes ID=\"d2\"><appendix ID=\"d3\" full-path=\"appendix1.pdf\"><title>A</title></appendix>"
                + "</appendixes></description><custom ID=\"x1\"/></metadata>";
        lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataDoc doc =
                valid(lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataDoc.Factory.parse(xml));
        lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType meta = doc.getMetadata();
        lt.lorledor.adoc.x2014.metadata.modifiable.EventHistoryType history = meta.getEventHistory();
        assertEquals("AB", history.getSentArray(0).getSender().getName());
        assertEquals("asked", history.getSentArray(0).getReason());
        assertEquals("Worker", history.getResolutionArray(0).getExecutors().getExecutorArray(0).getName());
        assertEquals("Jonas", history.getExecutedArray(0).getResponsible().getName());
        assertEquals("R-7", history.getPostponedArray(0).getReference());
        assertEquals(ResponsibilityAreaType.ARRANGEMENT,
                meta.getResponsibilities().getResponsibilityArray(0).getArea());
        assertEquals(List.of("C-1"), meta.getLocation().getCaseIdList());
        assertEquals("appendix1.pdf", meta.getDescription().getAppendixes().getAppendixArray(0).getFullPath());
        history.getRestoredArray(0).setReason("found");
        meta.getLocation().setStorage("Vault");
        lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType back = valid(
                lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataDoc.Factory.parse(doc.xmlText())).getMetadata();
        assertEquals("found", back.getEventHistory().getRestoredArray(0).getReason());
        assertEquals("Vault", back.getLocation().getStorage());
    }
}
