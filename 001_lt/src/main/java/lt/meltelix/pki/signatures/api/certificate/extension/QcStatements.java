/*
 * Models qualified certificate statements with small immutable value types. QcType wraps a
 * statement type OID, and PdsLocation pairs a URL with a language string. Both reject null fields
 * at construction and define equals and hashCode over every field, so separately built instances
 * with the same values are interchangeable as set elements or map keys. QcSemanticsInformation
 * exposes a semantics identifier and the name registration authorities.
 */
package lt.meltelix.pki.signatures.api.certificate.extension;

import java.net.URI;
import java.util.Collection;
import java.util.Objects;

public interface QcStatements extends PrivateInternetExtension {

    interface QcSemanticsInformation {

        String getSemanticsIdentifier();

        Collection<String> getNameRegistrationAuthorities();
    }

    final class QcType {

        /**
         * These OIDs are the ETSI qualified certificate types for electronic signatures,
         * electronic seals and website authentication. Since equality is by OID, a type parsed
         * from a certificate compares equal to these constants.
         */
        public static final QcType ESIGN = of("0.4.0.1862.1.6.1");
        public static final QcType ESEAL = of("0.4.0.1862.1.6.2");
        public static final QcType WEB = of("0.4.0.1862.1.6.3");

        private final String oid;

        private QcType(final String oid) {
            this.oid = Objects.requireNonNull(oid);
        }

        public static QcType of(final String oid) {
            return new QcType(oid);
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final QcType certType = (QcType) o;
            return oid.equals(certType.oid);
        }

        @Override
        public int hashCode() {
            return oid.hashCode();
        }

        @Override
        public String toString() {
            return "CertType[oid=" + oid + "]";
        }
    }

    final class PdsLocation {

        private final URI url;

        private final String language;

        private PdsLocation(final URI url, final String language) {
            this.url = Objects.requireNonNull(url);
            this.language = Objects.requireNonNull(language);
        }

        public static PdsLocation of(final URI url, final String language) {
            return new PdsLocation(url, language);
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final PdsLocation that = (PdsLocation) o;
            return url.equals(that.url) && language.equals(that.language);
        }

        @Override
        public int hashCode() {
            // Mixes the same two fields that equals compares, in the form 31 * url.hashCode() +
            // language.hashCode(), so equal locations always hash alike.
            int result = url.hashCode();
            result = 31 * result + language.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "PdsLocation[url=" + url + ", language=" + language + "]";
        }
    }
}
