package lt.meltelix.pki.signatures.xades.container;

import lt.meltelix.pki.signatures.xades.util.IdentifierConverter;

import org.apache.xml.security.utils.resolver.ResourceResolverSpi;
import org.w3c.dom.Attr;

/**
 * Base for resolvers that serve signed data out of a container; subclasses supply the base URI
 * they accept and the mapper that turns a reference URI into a container entry name.
 */
public abstract class ContainerResourceResolver extends ResourceResolverSpi {

    /**
     * Get signature base URI
     *
     * @return signature base URI
     */
    public abstract String getBaseUri();

    /**
     * @return a mapper for retrieving a full ResourceId by specified uri
     */
    public abstract IdentifierConverter getUriMapper();

    /**
     * Null-tolerant helper so resolver error messages can be built when the context carries no
     * attribute.
     */
    protected static String getAttrValue(Attr attr) {
        return (attr != null) ? attr.getNodeValue() : null;
    }

}
