/*
 * Holds extended key usage purposes as value objects keyed by OID. KeyPurpose compares and hashes
 * only by its OID string. Because of that, a purpose built with of from a parsed OID equals the
 * matching predefined constant, even though every call creates a new object.
 */
package lt.meltelix.pki.signatures.api.certificate.extension;

public interface ExtendedKeyUsage2 extends ExtensionBase {

    final class KeyPurpose {

        public static final KeyPurpose SERVER_AUTH = KeyPurpose.of("1.3.6.1.5.5.7.3.1");
        public static final KeyPurpose CLIENT_AUTH = KeyPurpose.of("1.3.6.1.5.5.7.3.2");
        public static final KeyPurpose CODE_SIGNING = KeyPurpose.of("1.3.6.1.5.5.7.3.3");
        public static final KeyPurpose EMAIL_PROTECTION = KeyPurpose.of("1.3.6.1.5.5.7.3.4");
        public static final KeyPurpose TIME_STAMPING = KeyPurpose.of("1.3.6.1.5.5.7.3.8");
        public static final KeyPurpose OCSP_SIGNING = KeyPurpose.of("1.3.6.1.5.5.7.3.9");
        public static final KeyPurpose DOCUMENT_SIGNING = KeyPurpose.of("1.3.6.1.4.1.311.10.3.12");

        private final String oid;

        private KeyPurpose(final String oid) {
            this.oid = oid;
        }

        /**
         * Does no caching: each call returns a fresh instance. Callers must pass a non-null OID
         * because equals and hashCode dereference it.
         */
        public static KeyPurpose of(final String oid) {
            return new KeyPurpose(oid);
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final KeyPurpose that = (KeyPurpose) o;
            return oid.equals(that.oid);
        }

        @Override
        public final int hashCode() {
            return oid.hashCode();
        }
    }
}
