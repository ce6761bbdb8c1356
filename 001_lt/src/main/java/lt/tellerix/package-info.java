/**
 * Binds this package's JAXB types to one schema namespace, with elements namespace-qualified.
 */
@XmlSchema(namespace = "http://uri.etsi.org/TS102204/v1.1.2#", elementFormDefault = XmlNsForm.QUALIFIED)
package lt.tellerix;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
