/*
 * Holds an optional namespace and an optional local name as a single name value. equals and
 * hashCode compare both parts null-safely, while compareTo and compareToName order names by their
 * toKey string.
 */
package lt.meltelix.pki.signatures.xades.util;

public class QualifiedName implements Comparable {

    private String namespace;
    private String localName;

    public QualifiedName(String namespace, String localName) {
        this.namespace = namespace;
        this.localName = localName;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getLocalName() {
        return localName;
    }

    public int compareToName(QualifiedName o) {
        return toKey().compareTo(o.toKey());
    }

    @Override
    public int hashCode() {
        int result = namespace != null ? namespace.hashCode() << 16 : 18;
        if (localName != null) {
            result += localName.hashCode();
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || (!(obj instanceof QualifiedName))) return false;
        QualifiedName other = (QualifiedName)obj;
        return equalsNullable(getNamespace(), other.getNamespace()) && equalsNullable(getLocalName(), other.getLocalName());
    }

    private static boolean equalsNullable(String left, String right) {
        if (left != null) {
            return left.equals(right);
        }
        else {
            return right == null;
        }
    }

    /**
     * Builds namespace#localName and drops a null part: ("urn:x", "a") gives "urn:x#a", (null,
     * "a") gives "#a" and ("urn:x", null) gives "urn:x".
     */
    public String toKey() {
        return (namespace == null ? "" : namespace) + (localName == null ? "" : '#' + localName);
    }

    @Override
    public String toString() {
        return toKey();
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException for any argument that is not a QualifiedName.
        return compareToName((QualifiedName) o);
    }
}
