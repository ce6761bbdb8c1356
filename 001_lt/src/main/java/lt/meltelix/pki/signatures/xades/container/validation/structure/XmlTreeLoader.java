/*
 * Answers whether an XML entry inside a zip container holds an element with a given ID attribute,
 * optionally nested below another ID. loadTree reads the entry through the ZipContainer and parses
 * it with SAX into a tree of XmlNode objects. Each node keeps only the element's ID and, for
 * elements whose local name is in textElements, its text. The tree is then collapsed so that nodes
 * with neither an ID nor text are dropped. Parsed trees, and the absence of a tree, are cached per
 * URI, so repeated queries reuse one parse.
 */
package lt.meltelix.pki.signatures.xades.container.validation.structure;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import lt.meltelix.pki.signatures.container.ZipContainer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlTreeLoader {
	/**
	 * Maps each entry URI to its parsed tree; a null value records that the entry was missing or
	 * failed to parse, so that attempt is not repeated.
	 */
	private Map<String, XmlNode> cache = new HashMap<>();

	private ZipContainer source;
	/**
	 * Local element names whose character content is captured into a node; the handler replaces a
	 * null set with an empty one.
	 */
	private Set<String> textElements;

	public XmlTreeLoader(ZipContainer source, Set<String> textElements) {
		this.source = source;
		this.textElements = textElements;
	}

	public boolean containsPath(String uri, String path) {
		XmlNode tree = loadTree(uri);
		if (tree == null) {
			return false;
		}
		XmlNode subTree = findNode(tree, path);
		return (subTree != null);
	}

	/**
	 * Looks up path1 first, then searches for path2 only inside that node's subtree, the node
	 * itself included, so containsPath(uri, "A", "A") is true whenever an element with ID A
	 * exists.
	 */
	public boolean containsPath(String uri, String path1, String path2) {
		XmlNode tree = loadTree(uri);
		if (tree == null) {
			return false;
		}
		XmlNode subTree = findNode(tree, path1);
		if (subTree == null) {
			return false;
		}
		subTree = findNode(subTree, path2);
		return (subTree != null);
	}

	/**
	 * Depth-first, pre-order search comparing path with each node's ID; it returns the first match
	 * in document order, or null. A null ID never equals a non-null path, so nodes without an ID
	 * only pass the search on to their children.
	 */
	private XmlNode findNode(XmlNode tree, String path) {
		XmlNode res = null;
		if (path.equals(tree.getId())) {
			res = tree;
		} else {
			Iterator<XmlNode> iterator = tree.getChildren().iterator();
			while (iterator.hasNext()) {
				XmlNode subTree = iterator.next();
				res = findNode(subTree, path);
				if (res != null) {
					break;
				}
			}
		}
		return res;
	}

	private XmlNode loadTree(String uri) {
		XmlNode tree = cache.get(uri);
		if (tree == null) {
			// A stored null means an earlier attempt found no usable tree; returning here avoids
			// reopening the entry.
			if (cache.containsKey(uri)) {
				return null;
			}
			InputStream is = null;
			try {
				is = source.getInputStream(uri);
			} catch (IOException e) {
				// treated as a missing file
			}

			if (is != null) {
				tree = parseXml(is, textElements);
				if (tree != null) {
					tree.collapse();
				}
			}

			// Stored even when tree is null, which the containsKey check above relies on.
			cache.put(uri, tree);
		}
		return tree;
	}


	/**
	 * Any parser setup, parse or read failure yields null, which callers treat like a missing
	 * file.
	 */
	private static XmlNode parseXml(InputStream is, Set<String> textElements) {
		XmlNode rootNode;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			// These three features stop the parser from resolving external entities or loading an
			// external DTD; if the factory does not recognize one, setFeature throws and the
			// method returns null.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser saxParser = factory.newSAXParser();
			TreeBuildingHandler handler = new TreeBuildingHandler(textElements);
			saxParser.parse(is, handler);
			rootNode = handler.getRootNode();
		} catch (ParserConfigurationException | SAXException | IOException e) {
			rootNode = null;
		}
		return rootNode;
	}

	/**
	 * Minimal element node: the ID attribute, optional captured text, a parent link the SAX
	 * handler uses to climb back up, and the children in document order.
	 */
	private static class XmlNode {
		private String id;
		private String content = null;
		private XmlNode parent = null;
		private List<XmlNode> children = new ArrayList<>();

		private XmlNode(XmlNode parent, String id) {
			this.parent = parent;
			this.id = id;
		}

		private void setContent(String text) {
			this.content = text;
		}

		private void addChild(XmlNode child) {
			children.add(child);
		}

		public XmlNode getParent() {
			return parent;
		}

		public String getId() {
			return id;
		}

		public List<XmlNode> getChildren() {
			return children;
		}

		/**
		 * Rebuilds child lists bottom-up and returns the nodes that stand in this node's place: a
		 * one-element list with this node if it has an ID or content, otherwise its own collapsed
		 * children. For example, A(ID) > x(no ID, no text) > B(ID) becomes A > B.
		 */
		public List<XmlNode> collapse() {
			List<XmlNode> tmpChildren = new ArrayList<>();
			Iterator<XmlNode> iter = children.iterator();
			while (iter.hasNext()) {
				XmlNode node = iter.next();
				tmpChildren.addAll(node.collapse());
			}

			if (isEmpty()) {
				return tmpChildren; // purge this node, replace with children
			} else {
				children = tmpChildren;
			}

			return Arrays.asList(this); // keep this node
		}

		private boolean isEmpty() {
			return (id == null) && (content == null);
		}

		@Override
		public String toString() {
			return formatTree(0);
		}

		/**
		 * Indents two spaces per level and ends each node line with CRLF, with the children
		 * following their parent.
		 */
		public String formatTree(int level) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < level; i++) {
				sb.append("  ");
			}
			sb.append("XMLElemNode[ ").append("id='").append(id).append('\'').append(", content='").append(content).append("']\r\n");
			for (XmlNode n : children) {
				sb.append(n.formatTree(level + 1));
			}
			return sb.toString();
		}

	}

	private static class TreeBuildingHandler extends DefaultHandler {
		private Set<String> textElements;

		private XmlNode root;
		private XmlNode current;

		private TreeBuildingHandler(Set<String> textElements) {
			super();
			this.textElements = textElements;

			if (this.textElements == null) {
				this.textElements = new HashSet<>();
			}

			// Synthetic holder node with no ID; the document element becomes its child.
			root = new XmlNode(null, null);
			current = root;
		}

		/**
		 * Returns the document element's node, or null unless exactly one top-level element was
		 * seen.
		 */
		private XmlNode getRootNode() {
			List<XmlNode> tmpChildren = root.getChildren();
			XmlNode node = null;
			if (tmpChildren != null) {
				if (tmpChildren.size() == 1) {
					node = tmpChildren.get(0);
				}
			}
			return node;
		}

		/**
		 * capturing is set when a text element opens and cleared at the next end tag, whichever
		 * element that closes; buf holds all characters seen in between, including those of nested
		 * elements.
		 */
		private boolean capturing = false;
		private StringBuffer buf = null;

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			String id = null;
			if (attributes != null) {
				// Reads an attribute named exactly "ID" with no namespace; other spellings, such
				// as "Id", do not become node IDs.
				id = attributes.getValue("", "ID");
			}

			if (textElements.contains(localName)) {
				capturing = true;
				buf = new StringBuffer();
			}

			XmlNode newNode = new XmlNode(current, id);
			current.addChild(newNode);
			current = newNode;
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			if (capturing) {
				current.setContent(buf.toString());
				capturing = false;
			}
			// Climbs back to the parent so that the next start tag attaches at the right depth.
			current = current.getParent();
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			// SAX may deliver one text run in several calls, so the chunks are appended rather
			// than replaced.
			if (capturing) {
				String s = new String(ch, start, length);
				buf.append(s);
			}
		}
	}

}
