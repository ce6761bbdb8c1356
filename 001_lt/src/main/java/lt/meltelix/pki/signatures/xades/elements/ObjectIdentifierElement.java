package lt.meltelix.pki.signatures.xades.elements;

/**
 * Descriptor-only wrapper for the XAdES ObjectIdentifier element; behaviour comes from the parent
 * class.
 */
public class ObjectIdentifierElement extends AbstractDescribedElement {

	static final ElementDescriptor ELEMENT_NAME = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2,
			"ObjectIdentifier", false);

	@Override
	public String getBaseLocalName() {
		return ELEMENT_NAME.getLocalName();
	}

	@Override
	public String getBaseNamespace() {
		return ELEMENT_NAME.getNamespaceUri();
	}

}
