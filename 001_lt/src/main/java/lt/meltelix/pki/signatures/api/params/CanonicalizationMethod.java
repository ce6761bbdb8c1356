/*
 * Lists the XML canonicalization algorithms, each tied to its W3C identifier URI, and maps a URI
 * back to its constant.
 */
package lt.meltelix.pki.signatures.api.params;

public enum CanonicalizationMethod {

    C14N_OMIT_COMMENTS("http://www.w3.org/TR/2001/REC-xml-c14n-20010315"),
    C14N_WITH_COMMENTS("http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments"),
    C14N11_OMIT_COMMENTS("http://www.w3.org/2006/12/xml-c14n11"),
    C14N11_WITH_COMMENTS("http://www.w3.org/2006/12/xml-c14n11#WithComments"),
    C14N_EXCL_OMIT_COMMENTS("http://www.w3.org/2001/10/xml-exc-c14n#"),
    C14N_EXCL_WITH_COMMENTS("http://www.w3.org/2001/10/xml-exc-c14n#WithComments");

    private final String uri;

    CanonicalizationMethod(String uri) {
        this.uri = uri;
    }

    /**
     * Scans the constants in declaration order and compares URIs exactly, so any difference in
     * case or trailing characters is a miss; an unknown or null URI returns null.
     */
    public static CanonicalizationMethod forUri(String uri) {
        for (CanonicalizationMethod method : values()) {
            if (method.uri.equals(uri)) {
                return method;
            }
        }
        return null;
    }

    public String getUri() {
        return uri;
    }

}
