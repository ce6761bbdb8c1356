package lt.meltelix.pki.signatures.xades.timestamp;

import java.util.Arrays;
import java.util.List;

import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.xades.elements.model.EncodedTextInfo;
import lt.meltelix.pki.signatures.xades.elements.model.IncludeInfo;
import lt.meltelix.pki.signatures.xades.elements.model.XadesTimeStampInfo;
import lt.meltelix.pki.signatures.xades.elements.model.EncapsulatedTimeStampInfo;
import lt.meltelix.pki.signatures.xades.elements.model.XmlTimeStampInfo;

/**
 * Wraps one CoverageInfo as the single encapsulated timestamp of a timestamp seed. The identifier
 * is returned as its Id.
 */
public class TimeStampRequestInfo implements XadesTimeStampInfo {

    private final EncapsulatedTimeStampInfo reference;
    private final String identifier;

    public TimeStampRequestInfo(CoverageInfo doc, String identifier) {
        this.reference = new DocumentReference(doc);
        this.identifier = identifier;
    }

    @Override
    public List<? extends IncludeInfo> getIncludes() {
        // There are no includes or XML timestamps, so callers get null rather than an empty list.
        return null;
    }

    @Override
    public String getCanonicalizationMethod() {
        return TimeStampDigestFactory.getCanonicalizationUri();
    }

    @Override
    public List<? extends EncapsulatedTimeStampInfo> getEncapsulatedTimeStamps() {
        // Each call returns a new fixed-size list holding the one reference.
        return Arrays.asList(new EncapsulatedTimeStampInfo[] { reference });
    }

    @Override
    public List<? extends XmlTimeStampInfo> getXmlTimeStamps() {
        return null;
    }

    @Override
    public String getId() {
        return identifier;
    }

    private static class DocumentReference implements EncapsulatedTimeStampInfo {

        private final CoverageInfo sourceItem;

        private DocumentReference(CoverageInfo doc) {
            this.sourceItem = doc;
        }

        @Override
        public String getValue() {
            return sourceItem.getBase64Encoded();
        }

        @Override
        public EncodedTextInfo.Encoding getEncodingType() {
            // The encoding and the Id are null, so only the value identifies the covered document.
            return null;
        }

        @Override
        public String getId() {
            return null;
        }
    }
}
