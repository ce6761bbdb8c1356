/*
 * Lists XML signature transforms, including the canonicalization methods under their shared URIs,
 * and resolves a constant from its URI through a lazily built map.
 */
package lt.meltelix.pki.signatures.api.params;

import java.util.HashMap;
import java.util.Map;

public enum Transform {

    /**
     * W3C XML Signature Recommendation-defined tranforms
     */
    BASE64("http://www.w3.org/2000/09/xmldsig#base64"),
    /**
     * Shares the base64 URI with BASE64; because forUri fills its map in declaration order, that
     * URI resolves to this constant and never to BASE64.
     */
    TRANSFORM_BASE64_DECODE("http://www.w3.org/2000/09/xmldsig#base64"),
    TRANSFORM_ENVELOPED_SIGNATURE("http://www.w3.org/2000/09/xmldsig#enveloped-signature"),
    TRANSFORM_XPATH("http://www.w3.org/TR/1999/REC-xpath-19991116"),
    TRANSFORM_XSLT("http://www.w3.org/TR/1999/REC-xslt-19991116"),
    TRANSFORM_XPATH2FILTER("http://www.w3.org/2002/06/xmldsig-filter2"),

    /**
     * Additional transforms defined by W3C standards
     */
    TRANSFORM_XPOINTER("http://www.w3.org/TR/2001/WD-xptr-20010108"),

    /**
     * W3C XML Canonicalization Recommendations
     */
    C14N_OMIT_COMMENTS(CanonicalizationMethod.C14N_OMIT_COMMENTS.getUri()),
    C14N_WITH_COMMENTS(CanonicalizationMethod.C14N_WITH_COMMENTS.getUri()),
    C14N11_OMIT_COMMENTS(CanonicalizationMethod.C14N11_OMIT_COMMENTS.getUri()),
    C14N11_WITH_COMMENTS(CanonicalizationMethod.C14N11_WITH_COMMENTS.getUri()),
    C14N_EXCL_OMIT_COMMENTS(CanonicalizationMethod.C14N_EXCL_OMIT_COMMENTS.getUri()),
    C14N_EXCL_WITH_COMMENTS(CanonicalizationMethod.C14N_EXCL_WITH_COMMENTS.getUri()),
    ;

    private static Map<String, Transform> byUri = null;

    private final String uri;

    Transform(String value) {
        this.uri = value;
    }

    /**
     * Builds the URI map from all constants on the first call, then answers by exact match and
     * returns null for unknown URIs.
     */
    public static Transform forUri(String uri) {
        if (byUri == null) {
            Map<String, Transform> map = new HashMap<>();
            for (Transform t : values()) {
                map.put(t.getUri(), t);
            }
            byUri = map;
        }
        return byUri.get(uri);
    }

    public String getUri() {
        return uri;
    }

}
