/*
 * Parses, serializes and edits DOM documents through the DOM Level 3 Load and Save API. parse,
 * write and createDocument3 share a DOM implementation supporting "LS 3.0 Traversal". It is looked
 * up from the registry on first use and cached in two static fields. serialize instead uses the
 * implementation of the document it is given. Parse failures are wrapped in XMLConversionException
 * carrying an ErrorItem. Further helpers walk child and sibling elements, insert or rewrite
 * whitespace text nodes so elements line up, and convert dates to and from XML Schema dateTime
 * text.
 */
package lt.meltelix.pki.signatures.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import lt.meltelix.pki.signatures.validation.ErrorItem;

import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSException;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSParser;
import org.w3c.dom.ls.LSResourceResolver;
import org.w3c.dom.ls.LSSerializer;

public final class DomUtils
{
	/**
	 * Both fields are set together by initImplementations and hold the same object, seen through
	 * two interfaces.
	 */
	private static DOMImplementation implementation;
	private static DOMImplementationLS implementationLS;

	public static Document parse(InputStream is) throws XMLConversionException
	{
		// A null stream yields a null document rather than an exception.
		if (is != null)
		{
			LSInput input = getImplementationLS().createLSInput();
			input.setByteStream( is );
			return parseInput( input );
		}
		return null;
	}


	static public Document parse(String xml) throws XMLConversionException
	{
		if ( xml != null )
		{
			// The string is encoded to UTF-8 bytes and parsed through the stream path.
			return parse(new ByteArrayInputStream(xml.getBytes(DataUtils.UTF8)));
		}
		return null;
	}

	static private Document parseInput(LSInput input ) throws XMLConversionException
	{
		try
		{
			// A new synchronous parser is made for each call; the null schema type asks for no
			// particular schema language.
			LSParser parser = getImplementationLS().createLSParser( DOMImplementationLS.MODE_SYNCHRONOUS, null );

			DOMConfiguration domConfig = parser.getDomConfig();
			// For resources of the XML type, such as an external DTD or entity, the resolver
			// returns an empty byte stream so nothing is read from the systemId; requests of any
			// other type get a fresh LSInput with no data set.
			domConfig.setParameter( "resource-resolver", new LSResourceResolver()
			{
				public LSInput resolveResource(String type, String namespaceURI, String publicId, String systemId, String baseURI)
				{
					if ("http://www.w3.org/TR/REC-xml".equals( type ))
					{
						LSInput input = getImplementationLS().createLSInput();
						input.setByteStream( new ByteArrayInputStream( new byte[0] ) );
						return input;
					}
					return getImplementationLS().createLSInput();
				}
			} );

			return parser.parse( input );

		} catch (LSException e)
		{
			// Parser errors surface as LSException and are wrapped here with the cause kept in the
			// ErrorItem.
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.XML_READ_FROM_XML_SOURCE_FAILED, e);
			throw new XMLConversionException("xml.conversion.failed", error);
		}
	}

	static public byte[] serialize(Document doc) throws XMLConversionException
	{
		// The document's own implementation is used rather than the cached one, so a document
		// built by another DOM is serialized by that DOM.
		DOMImplementation impl = doc.getImplementation();
		if (!impl.hasFeature( "LS", "3.0" ))
		{
			// The missing-feature error names the document class and is nested inside a
			// bytes-conversion error.
			ErrorItem error1 = new ErrorItem(ErrorItem.XmlError.XML_UNSUPPORTED_DOM_3, doc.getClass().getName());
			ErrorItem error2 = new ErrorItem(ErrorItem.GeneralError.CONVERSATION_TO_BYTES_FAILED, error1, new Object[0]);
			throw new XMLConversionException("xml.conversion.failed", error2);
		}

		DOMImplementationLS implementationLS = (DOMImplementationLS) impl.getFeature( "LS", "3.0" );
		LSSerializer serializer = implementationLS.createLSSerializer();
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		LSOutput lsOutput = implementationLS.createLSOutput();
		lsOutput.setByteStream( os );
		serializer.write( doc, lsOutput );
		return os.toByteArray();
	}


	static public Document createDocument3(String namesapceURI, String qualifiedName)
	{
		// No doctype is passed; createDocument builds the root element from the namespace URI and
		// qualified name.
		return getImplementation().createDocument( namesapceURI, qualifiedName, null );
	}

	static public void write(Node node, OutputStream outputStream, boolean prettyPrint)
	{
		DOMImplementationLS implementationLS = getImplementationLS();
		LSSerializer serializer = implementationLS.createLSSerializer();
		if (prettyPrint)
		{
			// "format-pretty-print" is a standard DOMConfiguration parameter and is only enabled
			// on request.
			serializer.getDomConfig().setParameter( "format-pretty-print", true );
		}
		LSOutput output = implementationLS.createLSOutput();
		output.setByteStream( outputStream );
		// A false result from the serializer is turned into IllegalStateException; the output
		// stream is neither flushed nor closed here.
		if (!serializer.write( node, output ))
			throw new IllegalStateException();
	}


	static private DOMImplementation getImplementation()
	{
		if (implementation == null)
		{
			// Lookup happens on first use; initImplementations fills both cached fields.
			initImplementations();
		}

		return implementation;
	}

	static private DOMImplementationLS getImplementationLS()
	{
		if (implementationLS == null)
		{
			initImplementations();
		}

		return implementationLS;
	}

	static private synchronized void initImplementations()
	{
		try
		{
			// The registry is searched by feature string and the result is cast to
			// DOMImplementationLS; the checked reflection exceptions from creating the registry
			// are rethrown unchecked.
			implementation = DOMImplementationRegistry.newInstance().getDOMImplementation( "LS 3.0 Traversal" );
			implementationLS = (DOMImplementationLS) implementation;
		} catch (ClassNotFoundException e)
		{
			throw new RuntimeException( e );
		} catch (InstantiationException e)
		{
			throw new RuntimeException( e );
		} catch (IllegalAccessException e)
		{
			throw new RuntimeException( e );
		}
	}

	/**
	 * Collects only direct children that are elements, in document order; text, comments and other
	 * nodes are skipped.
	 */
	static public List<Element> childElements(Element parent)
	{
		List<Element> out = new ArrayList<Element>();
		for( Node n = parent.getFirstChild(); n != null; n = n.getNextSibling() )
		{
			if( n.getNodeType() == Node.ELEMENT_NODE )
				out.add( (Element) n );
		}
		return out;
	}

	/**
	 * Matches on local name alone, so the namespace is ignored; elements created without a
	 * namespace have a null local name and never match.
	 */
	static public Element childElement(Element parent, String localName)
	{
		for( Node n = parent.getFirstChild(); n != null; n = n.getNextSibling() )
		{
			if( n.getNodeType() == Node.ELEMENT_NODE && localName.equals(n.getLocalName() )  )
				return (Element) n;
		}
		return null;
	}

	/**
	 * Skips whitespace text and any other non-element nodes; null means no later element sibling
	 * exists.
	 */
	public static Element nextElementSibling(Element el) {
		Node n = el.getNextSibling();
		for (; n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) return (Element) n;
		}
		return null;
	}

	/**
	 * The indentation is "\n" plus depthLevel tabs. If the parent ends in a text node, that node
	 * is taken to hold the closing indentation, and the new indentation and child go in front of
	 * it. An empty parent gets indentation, child, and then a closing text at one level less:
	 * depthLevel 2 gives "\n\t\t", the child, then "\n\t".
	 */
	public static void appendIndented(Element parent, Element child, int depthLevel)
	{
		String indentation = indentation( depthLevel );
		Node lastChild = parent.getLastChild();
		if (lastChild != null)
		{
			if (lastChild.getNodeType() == Node.TEXT_NODE)
			{
				parent.insertBefore( parent.getOwnerDocument().createTextNode( indentation ), lastChild );
				parent.insertBefore( child, lastChild );
			}
			else
			{
				parent.appendChild( parent.getOwnerDocument().createTextNode( indentation ) );
				parent.appendChild( child );
			}
		}
		else
		{
			// At depthLevel 0 this asks for -1 tabs, and indentation returns just "\n".
			String indentationNext = indentation( depthLevel - 1 );
			parent.appendChild( parent.getOwnerDocument().createTextNode( indentation ) );
			parent.appendChild( child );
			parent.appendChild( parent.getOwnerDocument().createTextNode( indentationNext ) );
		}
	}

	/**
	 * Places child after nextSiblingCandidate: if no element follows the candidate, it appends.
	 * Otherwise it inserts before the whitespace text in front of the following element, or before
	 * that element if there is none. For A, "\n\t", B this gives A, indentation, child, "\n\t", B.
	 */
	public static void insertBeforeIndented(Element parent, Element nextSiblingCandidate, Element child, int depthLevel)
	{
		Element nextSibling = nextElementSibling( nextSiblingCandidate );
		if (nextSibling == null)
		{
			appendIndented( parent, child, depthLevel );
		}
		else
		{
			Node previouSiblingNext = nextSibling.getPreviousSibling();
			// The previous sibling cannot be null because the candidate itself lies before
			// nextSibling.
			Node nextSiblingIndented = previouSiblingNext.getNodeType() == Node.TEXT_NODE ? previouSiblingNext: nextSibling;

			String indentation = indentation( depthLevel );
			parent.insertBefore( parent.getOwnerDocument().createTextNode( indentation ), nextSiblingIndented );
			parent.insertBefore( child, nextSiblingIndented );
		}
	}

	/**
	 * Builds "\n" followed by depthLevel tabs, so 2 gives "\n\t\t" and zero or a negative level
	 * gives "\n".
	 */
	private static String indentation(int depthLevel)
	{
		StringBuilder b = new StringBuilder();
		b.append( '\n' );
		for (int i = 0; i < depthLevel; ++i)
		{
			b.append( '\t' );
		}
		return b.toString();
	}

	static public void indent(Document document)
	{
		// Two spaces per nesting level.
		indent(document, "  ");
	}
	
	static public void indent(Document document, String sample_indent_value)
	{
		// Starting from the root with base "\n" puts the root's children one indent in and its
		// closing tag at column 0; nodes beside the root element are left alone.
		indentChildren(document, document.getDocumentElement(), "\n", sample_indent_value );
	}

	/**
	 * The base is "\n" plus indentSample repeated baseIndentLevel times, and children get one more
	 * sample: level 1 with "  " gives base "\n  " and children at "\n    ".
	 */
	static public void indent(Node parentNode, int baseIndentLevel, String indentSample) {
		StringBuilder sb = new StringBuilder(indentSample.length() * baseIndentLevel + 1);
		sb.append("\n");
		for (int i = 0; i < baseIndentLevel; i++) sb.append(indentSample);
		indentChildren(parentNode.getOwnerDocument(), parentNode, sb.toString(), indentSample);
	}

	/**
	 * Walks the parent's children once, merging runs of text nodes and setting the text before
	 * each child element to the current indent. It recurses into each element with that indent as
	 * the new base, then sets the text after the last element to the base so the closing tag lines
	 * up. Text before an element is overwritten even when it holds non-whitespace content.
	 */
	static private void indentChildren(Document document, Node parent, String indentBase, String sample_indent_value)
	{
		Node node = parent.getFirstChild();
		Node lastTextNode = null;
		String currentIndent = null;
		boolean lastChildIndented = false;

		for(;node != null; node = node.getNextSibling())
		{
			short type = node.getNodeType();
			if (type == Node.TEXT_NODE)
			{
				// Append text node if text nodes follow after each other
				if (lastTextNode != null)
				{
					// Removing the earlier node does not break the loop because iteration
					// continues from the current node, which stays in place.
					node.setNodeValue(lastTextNode.getNodeValue() + node.getNodeValue());
					parent.removeChild(lastTextNode);
				}

				lastTextNode = node;
			}
			else if (type == Node.ELEMENT_NODE)
			{
				lastChildIndented = true;
				// Initialize currentIndent if element comes after some text nodes
				if (currentIndent == null)
				{
					// Computed once per parent; an empty or null sample keeps children at the same
					// indent as the base.
					currentIndent = DataUtils.isEmpty(sample_indent_value) ? indentBase : indentBase+sample_indent_value;
				}
				// Update the text nodes before the element even if not empty.
				if (lastTextNode != null)
				{
					if (!lastTextNode.getNodeValue().equals(currentIndent))
						lastTextNode.setNodeValue(currentIndent);
				}
				else
				{
					// Insert new node if none found
					parent.insertBefore(document.createTextNode(currentIndent), node);
				}
				// Indent recursively
				indentChildren(document, node, currentIndent, sample_indent_value);

				lastTextNode = null; // This text node was used
			}
			else
			{
				lastTextNode = null; // Other nodes reset lastTextNode
			}
		}

		// Parents without element children keep their trailing text as is, so text-only elements
		// keep their content.
		if (lastChildIndented)
		{
			if (lastTextNode != null) {
				if (!lastTextNode.getNodeValue().equals(indentBase))
					lastTextNode.setNodeValue(indentBase);
			}
			else
			{
				// A null reference node makes insertBefore append at the end, for example when a
				// comment after the last element cleared lastTextNode.
				parent.insertBefore(document.createTextNode(indentBase), null);
			}

		}
	}


	public static String joinFragment(String id, String fragment)
	{
		// No escaping is done, and a null part appears as "null".
		return id+"#"+fragment;
	}

	static public <T extends Node> Iterable<T> castNodes(NodeList nodeList, Class<T> type)
	{
		// The view is lazy: each node is cast as it is iterated, and a node of another type throws
		// ClassCastException.
		return new NodeListIterable<T>( nodeList, type );
	}

	static public Document ownerDocumentOf(Node node)
	{
		// Needed because getOwnerDocument returns null for a Document itself.
		return node.getNodeType() == Node.DOCUMENT_NODE ? (Document) node : node.getOwnerDocument();
	}

	static public String formatDate(Date date)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// The calendar uses the JVM default time zone, and the text is in xsd:dateTime form with
		// its zone offset.
		return DatatypeConverter.printDateTime(calendar);
	}

	static public Date parseDate(String date)
	{
		// Expects xsd:dateTime text; unparsable input throws IllegalArgumentException.
		return DatatypeConverter.parseDateTime(date).getTime();
	}

}
