/*
 * Describes one XML element by namespace, local name and a required flag. Element classes keep a
 * static instance of it and use its namespace URI and local name to find matching children or to
 * create new ones.
 */
package lt.meltelix.pki.signatures.xades.elements;

    final class ElementDescriptor {

        /**
         * Namespaces a descriptor can refer to. Each constant holds its URI string, and lookups
         * compare against getUri().
         */
        enum Namespace {
            XAdES_1_3_2("http://uri.etsi.org/01903/v1.3.2#"),
            XAdES_1_4_1("http://uri.etsi.org/01903/v1.4.1#"),
            XAdESEN_1_1_1("http://uri.etsi.org/19132/v1.1.1#"),
            XMLDSIG("http://www.w3.org/2000/09/xmldsig#"),
            XMLDSIG11("http://www.w3.org/2009/xmldsig11#");
    
            private final String uri;
            Namespace(String uri) {
                this.uri = uri;
            }
    
            public String getUri() {
                return this.uri;
            }
        };

        private Namespace namespace;
        private String localName;
        private boolean required;

        ElementDescriptor(Namespace namespace, String localName, boolean required) {
            this.namespace = namespace;
            this.localName = localName;
            this.required = required;
        }

        String getNamespaceUri() {
            return this.namespace.getUri();
        }

        String getLocalName() {
            return this.localName;
        }

        boolean isRequired() {
            return this.required;
        }

    }
