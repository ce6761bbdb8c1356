package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlString;

/**
 * Area enumeration value
 */
public interface AreaString extends XmlString {}
