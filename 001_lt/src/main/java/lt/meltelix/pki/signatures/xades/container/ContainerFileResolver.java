/*
 * Maps signature reference URIs to entries of a zip container and serves their bytes to Apache XML
 * Security when a signature is resolved. The uriMapper turns a URI into a QualifiedName: a
 * same-document fragment becomes a name with a null namespace and the fragment as local name,
 * while a document reference puts the container entry name in the namespace. engineCanResolveURI
 * and engineResolveURI act only when the base URI is ".", the value getBaseUri returns. Both parse
 * the URI through the mapper and look up the entry by that namespace. Streams that are not byte
 * arrays are wrapped so the entry can be reopened from the container.
 */
package lt.meltelix.pki.signatures.xades.container;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import lt.meltelix.pki.signatures.container.ZipContainer;
import lt.meltelix.pki.signatures.container.data.ResettableInputStream;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.xades.util.IdentifierConverter;
import lt.meltelix.pki.signatures.xades.util.QualifiedName;

import org.apache.xml.security.signature.XMLSignatureInput;
import org.apache.xml.security.utils.resolver.ResourceResolverContext;
import org.apache.xml.security.utils.resolver.ResourceResolverException;

/**
 * Resource resolver for entries of a zip container.
 */
public class ContainerFileResolver extends ContainerResourceResolver
{

  /**
   * Shared by the mapper and both engine methods; every entry lookup and stream goes through it.
   */
  private final ZipContainer container;

  /**
   * format encodes the namespace as a path and the local name as a fragment, and parse works the
   * other way, so a name survives a format/parse round trip.
   */
  private IdentifierConverter uriMapper = new IdentifierConverter() {

    @Override
    public String format(QualifiedName qName)
    {
      return DataUtils.encodePathAndFragment(qName.getNamespace(), qName.getLocalName());
    }

    @Override
    public QualifiedName parse(String uri)
    {

      String entryName = null;
      QualifiedName qNamename = null;

      try {
        // A URI with illegal characters throws URISyntaxException, and the raw string is then used
        // as the entry name.
        URI realUri = new URI(uri);
        String path = realUri.getPath();
        String innerId = realUri.getFragment();

        // For example, "#sig1" has an empty path, so it yields a null namespace and local name
        // "sig1".
        if (DataUtils.isEmpty(path)) { //simple same document ID reference
          return new QualifiedName(null, innerId);
        }

        //document reference
        entryName = container.getEntryName(path);
        if (entryName != null) {
          qNamename = new QualifiedName(entryName, null);
        }
        else {
          entryName = container.getEntryName(uri);
          if (entryName != null) {
            qNamename = new QualifiedName(entryName, null);
          }
          else {
            // The raw URI is kept even when no entry matches, so engineCanResolveURI's
            // containsEntry check makes the final decision.
            qNamename = new QualifiedName(uri, null);
          }
        }

      } catch (URISyntaxException e) {
        return new QualifiedName(uri, null);
      }

      return qNamename;
    }
  };

  /**
   * Create new instance of ContainerFileResolver bind with specified container.
   *
   * @param container a container
   */
  public ContainerFileResolver(final ZipContainer container)
  {
    this.container = container;
  }

  /*
   * @see ContainerResourceResolver#getBaseUri()
   */
  @Override
  public String getBaseUri()
  {
    return ".";
  }

  /**
   * @return a mapper for retrieving a full ResourceId by specified uri
   */

  @Override
  public IdentifierConverter getUriMapper()
  {
    return uriMapper;
  }

  /*
   * @see org.apache.xml.security.utils.resolver.ResourceResolverSpi
   * 	#engineResolveURI(org.apache.xml.security.utils.resolver.ResourceResolverContext)
   */

  @Override
  public XMLSignatureInput engineResolveURI(ResourceResolverContext context) throws ResourceResolverException
  {
    // A null URI is reported as an exception rather than a null result.
    if (context.uriToResolve == null) {
      throw new ResourceResolverException("empty", getAttrValue(context.attr), context.baseUri);
    }

    // Any other base URI falls through to return null, so this resolver takes no part in that
    // resolution.
    if (".".equals(context.baseUri)) {
      String entryName = getUriMapper().parse(context.uriToResolve).getNamespace();
      try {
	InputStream stream = container.getInputStream(entryName);
	// An entry with no content stream yields null instead of an input.
	if (stream == null)
	  return null;
	else if (!(stream instanceof ByteArrayInputStream)) {
	  // Final copies let the anonymous subclass capture the stream and the entry name.
	  final InputStream nstream = stream;
	  final String nentryName = entryName;
	  // openStream returns a fresh stream for the same entry whenever the wrapper needs one.
	  stream = new ResettableInputStream(nstream) {
	    @Override
	    protected InputStream openStream()
	    {
	      try {
		return container.getInputStream(nentryName);
	      } catch (IOException e) {
		// openStream declares no checked exceptions, so an IOException is rethrown unchecked.
		throw new RuntimeException(e);
	      }
	    }
	  };
	}

	return new XMLSignatureInput(stream);
      } catch (IOException e) {
	// An IOException while opening the entry is wrapped, together with the attribute value and the
	// base URI.
	throw new ResourceResolverException(e, getAttrValue(context.attr), context.baseUri, "empty");
      }
    }

    return null;
  }

  /*
   * @see org.apache.xml.security.utils.resolver.ResourceResolverSpi
   * 	#engineCanResolveURI(org.apache.xml.security.utils.resolver.ResourceResolverContext)
   */
  public boolean engineCanResolveURI(ResourceResolverContext context)
  {
    // The URI must map to a non-null entry name that actually exists in the container.
    if (".".equals(context.baseUri) && context.uriToResolve != null) {
      String entryName = getUriMapper().parse(context.uriToResolve).getNamespace();
      return (entryName != null && container.containsEntry(entryName));
    }

    return false;
  }

}
