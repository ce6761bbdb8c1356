/*
 * Lists the XML schemas used for structure checks, each paired with the local file that stands in
 * for imports of the XAdES 1.3.2 namespace. getSchema compiles a constant's schema once and caches
 * it under synchronization. Compilation uses ImportResolver, which maps a few namespaces to class
 * path resources through resolveNamespace. Imports it cannot map are handed back to the schema
 * factory.
 */
package lt.meltelix.pki.signatures.validation.xml;

import java.io.InputStream;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;

/**
 * Schemas of the documents the structure validators check. The XAdES constants are named like the
 * XAdES profiles (profile name = constant name). Imports are resolved by namespace from the class
 * path, never from the network.
 */
public enum ManifestType implements SchemaProvider {
	/**
	 * Names without a leading slash are resolved by Class.getResource relative to this class's
	 * package. A null second argument leaves XAdES 1.3.2 imports unmapped for that schema.
	 */
	ODF_SIGNATURE("odf-signatures.xsd", null),
	ASIC_SIGNATURE("asic-signatures.xsd", null),
	ODF_MANIFEST_1_0("odf-manifest-1.0.xsd", null),
	ODF_MANIFEST_1_2("odf-manifest-1.2.xsd", null),
	XADES_1_3_2("/xsd/XAdES.xsd", "/xsd/XAdES.xsd"),
	/**
	 * XAdES 1.4.1 takes its 1.3.2 import from /xsd/XAdES.xsd, while the EN variant below uses its
	 * own dated 1.3.2 file.
	 */
	XADES_1_4_1("/xsd/XAdESv141.xsd", "/xsd/XAdES.xsd"),
	XADES_1_4_1_EN_1_1_1("/xsd/XAdES01903v141-201601.xsd", "/xsd/XAdES01903v132-201601.xsd");

	private static final String XMLDSIG_NS = "http://www.w3.org/2000/09/xmldsig#";
	private static final String XADES_132_NS = "http://uri.etsi.org/01903/v1.3.2#";

	private final String resource;
	private final String xades132Resource;
	/**
	 * Cache shared across the whole program, because enum constants are singletons. It is written
	 * only inside the synchronized getSchema.
	 */
	private Schema schema;

	ManifestType(String resource, String xades132Resource) {
		this.resource = resource;
		this.xades132Resource = xades132Resource;
	}

	/**
	 * Loaded once, on first use. A missing or broken schema resource fails with an unchecked
	 * exception.
	 */
	@Override
	public synchronized Schema getSchema() {
		if (schema == null) {
			try {
				SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
				// The resolver must be installed before newSchema, because imports are resolved
				// while the schema compiles.
				factory.setResourceResolver(new ImportResolver());
				URL url = ManifestType.class.getResource(resource);
				if (url == null) {
					throw new IllegalStateException("Schema resource not found: " + resource);
				}
				// The URL is passed as the system id so that relative references inside the schema
				// resolve against its resource location.
				schema = factory.newSchema(new StreamSource(url.openStream(), url.toExternalForm()));
			} catch (Exception e) {
				// This also catches the not-found exception thrown above, so that message becomes
				// the cause of this one.
				throw new IllegalStateException("Cannot load schema " + resource, e);
			}
		}
		return schema;
	}

	/**
	 * Maps only three namespaces. xmldsig and xml always map to fixed files. XAdES 1.3.2 maps to
	 * this constant's own file, which is null for the ODF and ASiC schemas.
	 */
	private String resolveNamespace(String namespaceUri) {
		if (XMLDSIG_NS.equals(namespaceUri)) {
			return "/xsd/xmldsig-core-schema.xsd";
		}
		if (XADES_132_NS.equals(namespaceUri)) {
			return xades132Resource;
		}
		if (XMLConstants.XML_NS_URI.equals(namespaceUri)) {
			return "/xsd/xml.xsd";
		}
		return null;
	}

	private class ImportResolver implements LSResourceResolver {
		@Override
		public LSInput resolveResource(String type, String namespaceUri, String publicId, String systemId, String baseUri) {
			String local = resolveNamespace(namespaceUri);
			// Returns null both for an unmapped namespace and for a mapped path whose resource is
			// missing.
			InputStream in = local != null ? ManifestType.class.getResourceAsStream(local) : null;
			if (in == null) {
				return null;
			}
			try {
				// LSInput is only an interface, so an instance is obtained from the DOM
				// implementation's DOMImplementationLS.
				DOMImplementationLS ls = (DOMImplementationLS) DocumentBuilderFactory.newInstance().newDocumentBuilder().getDOMImplementation();
				LSInput input = ls.createLSInput();
				input.setByteStream(in);
				// The resource URL becomes the system id, so nested imports in the loaded file
				// arrive with a usable base URI.
				input.setSystemId(ManifestType.class.getResource(local).toExternalForm());
				input.setPublicId(publicId);
				return input;
			} catch (Exception e) {
				throw new IllegalStateException("Cannot resolve schema " + local, e);
			}
		}
	}
}
