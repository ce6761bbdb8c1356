/*
 * Carries the outcome of validating one XAdES signature. The shared fields go to
 * AbstractSignatureValidation, while this class adds the detected signature levels, the signature
 * DOM document, time-stamp validation results by category and signed-property data. The four
 * time-stamp result lists are wrapped in a TimeStampValidationResults at construction and reached
 * only through delegating getters. Nested types hold the parsed signed properties: signer role,
 * production place and XadesProperties. Their dates and policy data feed the multi-line toString
 * report, which is built by appending each part to one shared StringBuilder.
 */
package lt.meltelix.pki.signatures.xades.validation;

import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import lt.meltelix.pki.signatures.validation.AbstractSignatureValidation;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;
import lt.meltelix.pki.signatures.validation.reference.ReferenceItem;
import lt.meltelix.pki.signatures.validation.SignatureValidation.ValidationFailure;
import lt.meltelix.pki.signatures.validation.SignatureValidation.ValidationStatus;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult;
import lt.meltelix.pki.signatures.xades.XadesLevel;
import lt.meltelix.pki.signatures.xades.validation.level.ValidationReport;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XadesValidationResult extends AbstractSignatureValidation {

    /**
     * Both levels are stored exactly as passed. toString prints each through StringBuilder.append,
     * so a null shows as "null", while getSignatureFormat maps a null level to "Unknown".
     */
    private XadesLevel signatureFormat;
    private XadesLevel signatureFormatBeforeValidation;

    private Document signatureDoc;
    /**
     * Built once in the constructor and never null afterwards, so the getters below and toString
     * dereference it without checks; the lists inside it may still be null.
     */
    private TimeStampValidationResults timeStampResults;

    /**
     * May be null: toString checks for that, but getSignatureTimeStamps does not, so that getter
     * needs a non-null value.
     */
    private XadesProperties xadesProperties;
    private final ValidationReport xadesDetails;

    public XadesValidationResult(
            ValidationStatus status,
            ValidationFailure failure,
            XadesLevel signatureFormat,
            XadesLevel signatureFormatBeforeValidation,
            boolean allowedWeakAlgorithms,
            Document signatureDoc,
            ValidationErrorList result,
            X509Certificate signerCertificate,
            CertificateValidationResult signerCertificateValidation,
            List<TimeStampValidationResult> signatureTimeStampResults,
            List<TimeStampValidationResult> sigAndRefsTimeStampResults,
            List<TimeStampValidationResult> refsOnlyTimeStampResults,
            List<TimeStampValidationResult> archiveTimeStampResults,
            Collection<ReferenceItem> references,
            XadesProperties xadesProperties,
            ValidationReport xadesDetails) {
        // The base class receives status, failure, weak-algorithm flag, error list, certificate
        // validation, references and signer certificate. Its argument order differs from this
        // constructor's parameter order, so keep the mapping aligned when adding or moving
        // parameters.
        super(status, failure, allowedWeakAlgorithms, result, signerCertificateValidation, references, signerCertificate);
        this.signatureFormat = signatureFormat;
        this.signatureFormatBeforeValidation = signatureFormatBeforeValidation;
        this.signatureDoc = signatureDoc;
        // The four lists are grouped rather than kept as separate fields. No copy is made, so
        // later changes to a caller's list show through the getters.
        this.timeStampResults = new TimeStampValidationResults(
                signatureTimeStampResults,
                sigAndRefsTimeStampResults,
                refsOnlyTimeStampResults,
                archiveTimeStampResults);
        this.xadesProperties = xadesProperties;
        this.xadesDetails = xadesDetails;
    }

    @Override
    public String getSignatureFormat() {
        // Falls back to the literal "Unknown" when no level was set, so callers never receive null
        // from this method; otherwise the text comes from XadesLevel.getLabel.
        return signatureFormat != null ? signatureFormat.getLabel() : "Unknown";
    }

    public XadesLevel getSignatureFormatLevel() {
        return signatureFormat;
    }

    public XadesLevel getSignatureFormatBeforeValidation() {
        return signatureFormatBeforeValidation;
    }

    public List<TimeStampValidationResult> getSignatureTimeStampResults() {
        return timeStampResults.getSignatureTimeStampResults();
    }

    public List<TimeStampValidationResult> getSigAndRefsTimeStampResults() {
        return timeStampResults.getSigAndRefsTimeStampResults();
    }

    public List<TimeStampValidationResult> getArchiveTimeStampResults() {
        return timeStampResults.getArchiveTimeStampResults();
    }

    /**
     * Returns dates from the signed properties, not validation results. Unlike the getters above
     * it reads xadesProperties, which must be non-null here.
     */
    public List<Date> getSignatureTimeStamps() {
        return xadesProperties.getSignatureTimeStamps();
    }

    public ValidationReport getXadesDetails() {
        return this.xadesDetails;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName()).append(": ");
        // The base class's appendTo output comes first, before the XAdES-specific lines, each of
        // which starts with CRLF.
        super.appendTo(sb);

        sb.append("\r\n  - signature format: ").append(signatureFormat);
        sb.append("\r\n  - signature format before validation: ").append(signatureFormatBeforeValidation);

        // Only whether a document is present is reported, not its content.
        sb.append("\r\n  - signature doc returned: ").append(this.signatureDoc != null);
        if (this.xadesProperties != null) {
            sb.append("\r\n  - XAdESProperties:\r\n");
            this.xadesProperties.appendTo(sb);
        } else {
            sb.append("\r\n  - XAdESProperties: NULL");
        }

        List<TimeStampValidationResult> tsValidations;
        tsValidations = this.timeStampResults.getSignatureTimeStampResults();
        // A group heading is written only for a non-null, non-empty list; otherwise the whole
        // group is skipped. XadesProperties.appendTo differs here, printing NULL for such lists.
        if (tsValidations != null && !tsValidations.isEmpty()) {
            sb.append("\r\n  - SignatureTimeStamp validation result list: ");
            for (int i = 0; i < tsValidations.size(); i++) {
                TimeStampValidationResult tsResult = tsValidations.get(i);
                // Entries are numbered from zero and null entries are shown as "NULL". For
                // example, a list [r, null] gives "0) " followed by r's toString, then "1) NULL".
                sb.append("\r\n    - ").append(i).append(") ").append(tsResult == null ? "NULL" : tsResult);
            }
        }
        tsValidations = this.timeStampResults.getSigAndRefsTimeStampResults();
        if (tsValidations != null && !tsValidations.isEmpty()) {
            sb.append("\r\n  - SigAndRefsTimeStamp validation result list: ");
            for (int i = 0; i < tsValidations.size(); i++) {
                TimeStampValidationResult tsResult = tsValidations.get(i);
                sb.append("\r\n    - ").append(i).append(") ").append(tsResult == null ? "NULL" : tsResult);
            }
        }
        tsValidations = this.timeStampResults.getRefsOnlyTimeStampResults();
        if (tsValidations != null && !tsValidations.isEmpty()) {
            sb.append("\r\n  - RefsOnlyTimeStamp validation result list: ");
            for (int i = 0; i < tsValidations.size(); i++) {
                TimeStampValidationResult tsResult = tsValidations.get(i);
                sb.append("\r\n    - ").append(i).append(") ").append(tsResult == null ? "NULL" : tsResult);
            }
        }

        tsValidations = this.timeStampResults.getArchiveTimeStampResults();
        if (tsValidations != null && !tsValidations.isEmpty()) {
            sb.append("\r\n  - ArchiveTimeStamp validation result list: ");
            for (int i = 0; i < tsValidations.size(); i++) {
                TimeStampValidationResult tsResult = tsValidations.get(i);
                sb.append("\r\n    - ").append(i).append(") ").append(tsResult == null ? "NULL" : tsResult);
            }
        }
        return sb.toString();
    }

    /**
     * Wraps a DOM element, but toString always returns the fixed text "SignerRole", so reports do
     * not show the element's content. The constructor is package-private, so only code in this
     * package creates instances.
     */
    public static class SignerRole {
        private Element element;

        SignerRole(Element element) {
            this.element = element;
        }

        public String toString() {
            return "SignerRole";
        }
    }

    public static class SignatureProductionPlace {
        private String city;
        private String stateOrProvince;
        private String postalCode;
        private String country;
        private String streetAddress;

        /**
         * Parameters arrive as street, state or province, city, postal code, country, which is not
         * the field declaration order. Callers passing positional strings must follow this
         * parameter order.
         */
        SignatureProductionPlace(
                String streetAddress,
                String stateOrProvince,
                String city,
                String postalCode,
                String country
        ) {
            this.streetAddress = streetAddress;
            this.stateOrProvince = stateOrProvince;
            this.city = city;
            this.postalCode = postalCode;
            this.country = country;
        }

        // Joins the present parts with ", " separators
        public String formatPlace() {
            // first stays true until a part is written, so a separator goes only between parts and
            // never before the first one.
            boolean first = true;
            StringBuilder sb = new StringBuilder();
            // Output order is city, postal code, country, street address; stateOrProvince is
            // stored but not written by this method. Example: city "A", postal code null, country
            // "C", street "D" gives "A, C, D", and all four null give an empty string.
            if (this.city != null) {
                first = false;
                sb.append(this.city);
            }
            // Only null is skipped: an empty string still counts as present, so city "" with
            // country "C" yields ", C".
            if (this.postalCode != null) {
                if (!first) {
                    sb.append(", ");
                }
                first = false;
                sb.append(this.postalCode);
            }
            if (this.country != null) {
                if (!first) {
                    sb.append(", ");
                }
                first = false;
                sb.append(this.country);
            }
            if (this.streetAddress != null) {
                if (!first) {
                    sb.append(", ");
                }
                // Street address is the last part, so first is not updated after it.
                sb.append(this.streetAddress);
            }
            return sb.toString();
        }

        public String toString() {
            return formatPlace();
        }
    }

    /**
     * Signed-property values of one signature, all set once in the constructor. Only
     * signatureTimeStamps has a getter; the rest are reachable only through toString and appendTo.
     */
    public static class XadesProperties {
        private Calendar signingTime;
        private SignerRole signerRole;
        private SignatureProductionPlace signatureProductionPlace;
        private boolean implicitPolicy;
        private String policyIdentifier;
        private List<String> commitmentTypes;
        private List<Date> signatureTimeStamps;
        private List<Date> sigAndRefsTimeStamps;
        private List<Date> refsOnlyTimeStamps;
        private List<Date> archiveTimeStamps;

        public XadesProperties(
                Calendar signingTime,
                SignerRole signerRole,
                SignatureProductionPlace signatureProductionPlace,
                boolean implicitPolicy,
                String policyIdentifier,
                List<String> commitmentTypes,
                List<Date> signatureTimeStamps,
                List<Date> sigAndRefsTimeStamps,
                List<Date> refsOnlyTimeStamps,
                List<Date> archiveTimeStamps) {

            this.signingTime = signingTime;
            this.signerRole = signerRole;
            this.signatureProductionPlace = signatureProductionPlace;
            this.implicitPolicy = implicitPolicy;
            this.policyIdentifier = policyIdentifier;
            this.commitmentTypes = commitmentTypes;
            this.signatureTimeStamps = signatureTimeStamps;
            this.sigAndRefsTimeStamps = sigAndRefsTimeStamps;
            this.refsOnlyTimeStamps = refsOnlyTimeStamps;
            this.archiveTimeStamps = archiveTimeStamps;
        }

        public List<Date> getSignatureTimeStamps() {
            return this.signatureTimeStamps;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getSimpleName()).append(": ");
            appendTo(sb);
            return sb.toString();
        }

        protected void appendTo(StringBuilder sb) {
            // A new formatter is created on each call, so no SimpleDateFormat, which is not
            // thread-safe, is shared between calls. The pattern uses 24-hour time and the JVM
            // default time zone.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The Calendar is turned into a Date via getTime before formatting, and a null signing
            // time prints "NULL".
            sb.append("\r\n  - SigningTime: ").append(this.signingTime != null ? df.format(this.signingTime.getTime()) : "NULL");
            // A null signer role or production place appends "null". A present place prints its
            // formatPlace text.
            sb.append("\r\n  - SignerRole: ").append(this.signerRole);
            sb.append("\r\n  - SignatureProductionPlace: ").append(this.signatureProductionPlace);
            // implicitPolicy takes precedence: when it is true, any policyIdentifier is not
            // printed.
            if (this.implicitPolicy) {
                sb.append("\r\n  - Signature Policy: Implied");
            } else if (this.policyIdentifier != null) {
                sb.append("\r\n  - Signature Policy: Explicit policy identifier: ").append(this.policyIdentifier);
            } else {
                sb.append("\r\n  - Signature Policy: NONE");
            }

            if (this.commitmentTypes == null) {
                sb.append("\r\n  - CommitmentTypeIndication: NULL");
            } else {
                sb.append("\r\n  - CommitmentTypeIndication: ");
                // Every type is followed by ", ", including the last, so ["a", "b"] produces "a,
                // b, ". An empty list leaves the heading with nothing after it, and a null list
                // prints NULL.
                for (String commitmentType : this.commitmentTypes) {
                    sb.append(commitmentType).append(", ");
                }
            }

            // Null and empty lists both print NULL. Each entry is numbered from zero and ends with
            // " ]: ". Elements must be non-null, because DateFormat.format throws
            // NullPointerException for a null date.
            if (this.signatureTimeStamps != null && !this.signatureTimeStamps.isEmpty()) {
                sb.append("\r\n  - SignatureTimeStamp list: ");

                for (int i = 0; i < this.signatureTimeStamps.size(); i++) {
                    Date ts = this.signatureTimeStamps.get(i);
                    sb.append("\r\n    - ").append(i).append(") SignatureTimeStamp [ ").append(df.format(ts)).append(" ]: ");
                }
            } else {
                sb.append("\r\n  - SignatureTimeStamp list: ").append("NULL");
            }

            // Same layout and null rules as the SignatureTimeStamp list, under the
            // SigAndRefsTimeStamp label.
            if (this.sigAndRefsTimeStamps != null && !this.sigAndRefsTimeStamps.isEmpty()) {
                sb.append("\r\n  - SigAndRefsTimeStamp list: ");
                for (int i = 0; i < this.sigAndRefsTimeStamps.size(); i++) {
                    Date ts = this.sigAndRefsTimeStamps.get(i);
                    sb.append("\r\n    - ").append(i).append(") SigAndRefsTimeStamp [ ").append(df.format(ts)).append(" ]: ");
                }
            } else {
                sb.append("\r\n  - SigAndRefsTimeStamp list: ").append("NULL");
            }

            // Same layout and null rules again, for RefsOnlyTimeStamp dates.
            if (this.refsOnlyTimeStamps != null && !this.refsOnlyTimeStamps.isEmpty()) {
                sb.append("\r\n  - RefsOnlyTimeStamp list: ");
                for (int i = 0; i < this.refsOnlyTimeStamps.size(); i++) {
                    Date ts = this.refsOnlyTimeStamps.get(i);
                    sb.append("\r\n    - ").append(i).append(") RefsOnlyTimeStamp [ ").append(df.format(ts)).append(" ]: ");
                }
            } else {
                sb.append("\r\n  - RefsOnlyTimeStamp list: ").append("NULL");
            }

            // Last group: archive time-stamp dates, following the same numbering and NULL
            // handling.
            if (this.archiveTimeStamps != null && !this.archiveTimeStamps.isEmpty()) {
                sb.append("\r\n  - ArchiveTimeStamp list: ");
                for (int i = 0; i < this.archiveTimeStamps.size(); i++) {
                    Date ts = this.archiveTimeStamps.get(i);
                    sb.append("\r\n    - ").append(i).append(") ArchiveTimeStamp [ ").append(df.format(ts)).append(" ]: ");
                }
            } else {
                sb.append("\r\n  - ArchiveTimeStamp list: ").append("NULL");
            }
        }
    }
}
