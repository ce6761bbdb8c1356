package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlString;

/**
 * Signing purpose enumeration value
 */
public interface PurposeString extends XmlString {}
