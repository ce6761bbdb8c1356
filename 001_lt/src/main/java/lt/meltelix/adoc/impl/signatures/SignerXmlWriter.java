/*
 * Builds an amc:signer element in the common metadata namespace that wraps a copy of the officer's
 * person DOM node, for insertion into a caller-supplied document. createSignerElement makes the
 * wrapper and imports the node, then applyParentPrefix gives the imported element the amc prefix
 * when it shares the wrapper's namespace.
 */
package lt.meltelix.adoc.impl.signatures;

import javax.xml.XMLConstants;

import lt.meltelix.adoc.impl.metadata.OfficerEntry;
import lt.meltelix.adoc.impl.metadata.elements.Person;
import lt.meltelix.adoc.packaging.WritableItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class SignerXmlWriter
    extends OfficerEntry<WritableItem>
{
    public SignerXmlWriter( final WritableItem owner, final Person element )
    {
        super( owner, element );
    }

    public Element createSignerElement( final Document document )
    {
        // The wrapper is created by the document that will hold it, so it can be appended there
        // without another import.
        final Element engine =
            document.createElementNS( "http://www.lorledor.lt/adoc/2014/metadata/common", "amc:signer" );
        // Declaring xmlns:amc as an attribute keeps the prefix binding in the DOM itself rather
        // than relying on a serializer to add it.
        engine.setAttributeNS( XMLConstants.XMLNS_ATTRIBUTE_NS_URI,
            "xmlns:amc", "http://www.lorledor.lt/adoc/2014/metadata/common" );
        // A node from another document cannot be appended directly, so importNode makes a deep
        // copy owned by this document, including the whole subtree.
        engine.appendChild( document.importNode( element.getDomNode(), true ) );
        // This runs after the append because it walks the wrapper's children, which at this point
        // is just the imported element.
        applyParentPrefix( engine );

        return engine;
    }

    // Direct child elements in the parent's namespace take over the parent's prefix.
    private static void applyParentPrefix( Node parent )
    {
        for( Node child = parent.getFirstChild(); child != null; child =
            child.getNextSibling() )
        {
            if( child.getNodeType() == Node.ELEMENT_NODE
                    && child.getNamespaceURI().equals( parent.getNamespaceURI() ) )
                child.setPrefix( parent.getPrefix() );
        }
    }
}
