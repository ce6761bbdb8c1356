package lt.meltelix.pki.signatures.validation.xml;

import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

/**
 * A schema read from a class path resource, loaded on first use.
 */
public final class XmlSchema implements SchemaProvider {

	private final String resource;
	private Schema schema;

	/**
	 * Construction only stores the name. A missing resource shows up on the first getSchema call.
	 */
	private XmlSchema(String resource) {
		this.resource = resource;
	}

	/**
	 * @param resource absolute class path name of the XSD
	 */
	public static XmlSchema load(String resource) {
		return new XmlSchema(resource);
	}

	/**
	 * A missing or broken schema resource fails with an unchecked exception.
	 */
	@Override
	public synchronized Schema getSchema() {
		if (schema == null) {
			URL url = XmlSchema.class.getResource(resource);
			// Thrown outside the try, so unlike a parse failure it is not wrapped.
			if (url == null) {
				throw new IllegalStateException("Schema resource not found: " + resource);
			}
			try {
				schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
						.newSchema(new StreamSource(url.openStream(), url.toExternalForm()));
			} catch (Exception e) {
				throw new IllegalStateException("Cannot load schema " + resource, e);
			}
		}
		return schema;
	}
}
