package lt.meltelix.pki.signatures.xades.util;

/**
 * Converts a qualified name to a string and back.
 */
public interface IdentifierConverter {

    /**
     * Renders a qualified name to the string.
     */
    String format(QualifiedName qname);

    /**
     * Parses the string to a qualified name.
     */
    QualifiedName parse (String qnameText);
}
