package lt.meltelix.pki.signatures.api.certificate.extension;

public interface ExtendedKeyUsage2 extends ExtensionBase {

    /**
     * Each instance wraps an OID string, and equality depends only on that OID.
     */
    final class KeyPurposeId2 {

        public static final KeyPurposeId2 SERVER_AUTH = KeyPurposeId2.of("1.3.6.1.5.5.7.3.1");
        public static final KeyPurposeId2 CLIENT_AUTH = KeyPurposeId2.of("1.3.6.1.5.5.7.3.2");
        public static final KeyPurposeId2 CODE_SIGNING = KeyPurposeId2.of("1.3.6.1.5.5.7.3.3");
        public static final KeyPurposeId2 EMAIL_PROTECTION = KeyPurposeId2.of("1.3.6.1.5.5.7.3.4");
        public static final KeyPurposeId2 TIME_STAMPING = KeyPurposeId2.of("1.3.6.1.5.5.7.3.8");
        public static final KeyPurposeId2 OCSP_SIGNING = KeyPurposeId2.of("1.3.6.1.5.5.7.3.9");
        public static final KeyPurposeId2 DOCUMENT_SIGNING = KeyPurposeId2.of("1.3.6.1.4.1.311.10.3.12");

        private final String oid;

        private KeyPurposeId2(final String oid) {
            this.oid = oid;
        }

        /**
         * Each call creates a new instance, so compare instances with equals, not with ==.
         */
        public static KeyPurposeId2 of(final String oid) {
            return new KeyPurposeId2(oid);
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Uses exact class comparison, which is safe here because the class is final.
            if (o == null || getClass() != o.getClass()) return false;

            final KeyPurposeId2 that = (KeyPurposeId2) o;
            return oid.equals(that.oid);
        }

        @Override
        public final int hashCode() {
            return oid.hashCode();
        }
    }
}
