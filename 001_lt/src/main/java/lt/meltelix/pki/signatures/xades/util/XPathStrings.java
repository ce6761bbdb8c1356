/*
 * Builds and recognizes XPath strings that select the document root, a ds:SignatureValue by its
 * parent Signature's Id, or an element by its ID attribute, and recovers the ID from that last
 * form.
 */
package lt.meltelix.pki.signatures.xades.util;

public class XPathStrings {

    public static String rootPath() {
        return "/";
    }

    public static String signatureValueXPath(String SignatureID) {
        return signatureValuePrefix() + SignatureID + signatureValueSuffix();
    }

    private static String signatureValuePrefix() {
        return "ancestor-or-self::ds:SignatureValue[parent::ds:Signature[@Id='";
    }

    private static String signatureValueSuffix() {
        return "']]";
    }

    public static String idXPath(String ID) {
        return idPrefix() + ID + idSuffix();
    }

    private static String idPrefix() {
        return "ancestor-or-self::*[@ID='";
    }

    private static String idSuffix() {
        return "']";
    }

    public static boolean isRootPath(String xpath) {
        return rootPath().equals(xpath);
    }

    /**
     * Requires the idXPath prefix and suffix and exactly the two quotes they supply, so an id that
     * itself contains a quote is rejected.
     */
    public static boolean isIdXPath(String xpath) {
        return xpath != null && xpath.startsWith(idPrefix())
                && xpath.endsWith(idSuffix())
                && xpath.indexOf("'", idPrefix().length()) == xpath.lastIndexOf("'");
    }

    public static String extractId(String xpath) {
        if (isIdXPath(xpath)) {
            // Strips the prefix and suffix, so idXPath("sig1") passed here gives back "sig1".
            return xpath.substring(idPrefix().length(), xpath.length() - idSuffix().length());
        }
        else {
            return null;
        }
    }
}
