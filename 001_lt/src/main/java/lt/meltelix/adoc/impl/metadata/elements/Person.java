/*
 * Identifiable person with a name, position name and structural subdivision, each read as String
 * or XmlString. Serves as responsible person, registrar, signer, author and executor.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlString;

public interface Person extends Identifiable {

    public String getName();
    public XmlString xgetName();
    public void setName(String newValue);

    public String getPositionName();
    public XmlString xgetPositionName();
    public void setPositionName(String newValue);

    public String getStructuralSubdivision();
    public XmlString xgetStructuralSubdivision();
    public void setStructuralSubdivision(String newValue);
}
