package lt.meltelix.adoc.signatures.xades;

import javax.xml.crypto.XMLStructure;

/**
 * Component structure could be
 * a simple value such as xsd:string or long or
 * a structure such as ns:ourType
 */
public interface XmlValue<E> extends XMLStructure
{
    /**
     * Returns the value of the component, which may be a simple value or a structure.
     */
    E getValue();
}
