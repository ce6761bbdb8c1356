/*
 * Supplies the Schema that SchemaValidator checks elements against.
 */
package lt.meltelix.pki.signatures.validation.xml;

import javax.xml.validation.Schema;

/**
 * Schema holder
 *
 */
public interface SchemaProvider {
	Schema getSchema();
}
