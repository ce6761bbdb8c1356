package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlAnySimpleType;

/**
 * Date value
 */
public interface DateValue extends XmlAnySimpleType {}
