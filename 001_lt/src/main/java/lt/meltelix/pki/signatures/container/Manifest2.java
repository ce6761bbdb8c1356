/*
 * Keeps an ODF manifest as a DOM document plus a path-keyed map of its file-entry elements. It
 * either builds a new manifest root for a given version or wraps a parsed document, checking the
 * root element, the version attribute and that no full-path appears twice. Each FileEntry keeps
 * its element and its cached attribute values in step, so adding, replacing or removing an entry
 * updates the map and the DOM together. Parent directory paths are derived from a full path, so
 * directory entries can be created before a file and pruned once they are empty.
 */
package lt.meltelix.pki.signatures.container;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.util.NormalizedKeyMap;
import lt.meltelix.pki.signatures.validation.ErrorItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Manifest2 {

	public enum OdfVersion {
		ODF_1_0 ("1.0"),
		ODF_1_2 ("1.2");

		final String value;

		OdfVersion(String value) {this.value = value;}

		/**
		 * Any version other than 1.0 counts as newer, and only then does the version-taking
		 * constructor write a version attribute.
		 */
		boolean isNewerThan1_0() {
			return !ODF_1_0.equals(this);
		}

		/**
		 * Returns null for an unknown string, which the parsing constructor reports as an
		 * unsupported entry version.
		 */
		static OdfVersion fromValue(String value) {
			for (OdfVersion aver : OdfVersion.values()) {
				if (aver.value.equals(value)) {
					return aver;
				}
			}
			return null;
		}
		
		@Override
		public String toString() {
			return this.value;
		}
	}

	public static final class FileEntry {
		/**
		 * fullPath and mediaType mirror this element's attributes, and the setters update both
		 * sides together.
		 */
		Element element;
		String fullPath;
		String mediaType;

		/**
		 * Both attributes are read as required, so a null value aborts parsing with an
		 * ODFException.
		 */
		FileEntry(Element element) throws ODFException {
			this.element = element;
			this.fullPath = readAttribute(element, "full-path", true);
			this.mediaType = readAttribute(element, "media-type", true);
		}

		/**
		 * Appends the new element to the document root at once, so the caller must keep the map in
		 * step, as addEntry does.
		 */
		FileEntry(Document document, String fullPath, String mediaType) {
			Element element = document.createElementNS(ODF_NS, qualifiedName(ODF_PREFIX, "file-entry"));
			document.getDocumentElement().appendChild(element);
			this.element = element;
			this.setFullPath(fullPath);
			this.setMediaType(mediaType);
		}

		/**
		 * Requires the element to still be attached to a parent.
		 */
		void delete() {
			element.getParentNode().removeChild(element);
		}

		public String getFullPath() {
			return fullPath;
		}

		private void setFullPath(String fullPath) {
			element.setAttributeNS(ODF_NS, qualifiedName(ODF_PREFIX, "full-path"), fullPath);
			this.fullPath = fullPath;
		}

		/**
		 * Directory entries are marked by a trailing slash, e.g. "Pictures/".
		 */
		public boolean isDirectory() {
			return fullPath.endsWith("/");
		}

		public String getMediaType() {
			return mediaType;
		}

		public void setMediaType(String mediaType) {
			element.setAttributeNS(ODF_NS, qualifiedName(ODF_PREFIX, "media-type"), mediaType);
			this.mediaType = mediaType;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			FileEntry that = (FileEntry) o;

			if (fullPath != null ? !fullPath.equals(that.fullPath) : that.fullPath != null)
				return false;
			if (mediaType != null ? !mediaType.equals(that.mediaType) : that.mediaType != null)
				return false;

			return true;
		}

		@Override
		public int hashCode() {
			int result = fullPath != null ? fullPath.hashCode() : 0;
			result = 31 * result + (mediaType != null ? mediaType.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(getClass().getSimpleName()).append(" [").append(fullPath).append(", ").append(mediaType).append("]");
			return builder.toString();
		}
	}

	/**
	 * The LinkedHashMap keeps entries in read or insertion order, and getEntries and toString
	 * expose that order.
	 */
	private final Map<String, FileEntry> entries = NormalizedKeyMap.of(new LinkedHashMap<String, FileEntry>());
	private final Document document;
	private final OdfVersion version;

	public Manifest2(OdfVersion version) {
		this.document = DomUtils.createDocument3(ODF_NS, qualifiedName(ODF_PREFIX, "manifest"));
		this.version = version;
		if (version.isNewerThan1_0()) {
			document.getDocumentElement().setAttributeNS(ODF_NS, qualifiedName(ODF_PREFIX, "version"), version.toString());
		}
	}

	/**
	 * Wraps the parsed document as given, so changes made through this object edit that document.
	 */
	public Manifest2(Document document) throws ODFException {
		this.document = document;

		final Element root = document.getDocumentElement();
		// A wrong local name or a wrong namespace is reported as an invalid root element, wrapped
		// in an invalid required entry error for the manifest file.
		if (!root.getLocalName().equals("manifest") || !ODF_NS.equals(root.getNamespaceURI())) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ROOT_ELEM);
			throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, error, MANIFEST_FILE));
		}

		// read manifest version attribute
		String vs = root.getAttributeNS(ODF_NS, "version");
		// A missing or empty version means ODF 1.0. Any other value must exactly match a known
		// version, e.g. "1.2".
		if (DataUtils.isEmpty(vs)) {
			this.version = OdfVersion.ODF_1_0;
		} else {
			this.version = OdfVersion.fromValue(vs);
			if (version == null) {
				throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_UNSUPPORTED_ENTRY_VERSION, MANIFEST_FILE, vs));
			}
		}
		// read manifest entry child entries
		Iterable<Element> list = DomUtils.castNodes(root.getElementsByTagNameNS(ODF_NS, "file-entry"), Element.class);
		for (Element elem : list) {
			FileEntry entry = new FileEntry(elem);
			// file with full-path already exists.
			if (this.entries.put(entry.getFullPath(), entry) != null) {
				ErrorItem sei = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ATTR, "full-path", "file-entry");
				throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, sei, MANIFEST_FILE));
			}
		}
	}

	public Document getDocument() {
		return this.document;
	}
	
	public OdfVersion getVersion() {
		return this.version;
	}

	public Collection<FileEntry> getEntries() {
		return this.entries.values();
	}

	public FileEntry getEntry(String fullPath) {
		return this.entries.get(fullPath);
	}

	/**
	 * True when the name starts with META-INF and its last path segment contains "signatures". For
	 * example, "META-INF/documentsignatures.xml" gives true and "META-INF/manifest.xml" gives
	 * false.
	 */
	public static boolean isSignatureFile(String name) {
		if (name.startsWith("META-INF")) {
			int lastSlash = name.lastIndexOf("/");
			return name.substring(lastSlash + 1).contains("signatures");
		}
		return false;
	}

	public FileEntry addEntry(String fullPath, String mediaType) {
		// The new element is appended first, and then the old element for the same path is
		// removed. The map keeps the path at its original position, while the new element sits at
		// the end of the root.
		FileEntry entry = new FileEntry(this.document, fullPath, mediaType);
		// remove the previous entry if it exists.
		FileEntry old = this.entries.put(fullPath, entry);
		if (old != null) {
			old.delete();
		}
		return entry;
	}

	public FileEntry addEntryCreatingParents(String fileName, String mediaType, boolean createParentDirs,
											 String defaultParentMediaType) {
		if (createParentDirs) {
			this.createParentsAndSetMediaType(fileName, defaultParentMediaType);
		}

		return this.addEntry(fileName, mediaType);
	}

	/**
	 * Walks the parents from the outermost inward and creates each missing one with an empty media
	 * type. Afterwards only the innermost parent gets defaultParentMediaType, even if it already
	 * existed. For "a/b/c.xml", both "a/" and "a/b/" exist afterwards, and only "a/b/" receives
	 * the type.
	 */
	private void createParentsAndSetMediaType(String fileName, String defaultParentMediaType) {
		FileEntry last = null;
		for(String path : parentPaths(fileName)) {
			FileEntry parent = this.entries.get(path);
			if (parent == null) {
				parent = this.addEntry(path, "");
			}
			last = parent;
		}
		if (last != null && defaultParentMediaType != null) {
			last.setMediaType(defaultParentMediaType);
		}
	}

	public void removeEntry(FileEntry entry) {
		// The lookup uses the full path, so the entry removed is the one currently registered
		// under that path, which need not be the argument object.
		FileEntry old = this.entries.remove(entry.getFullPath());
		if (old != null) {
			old.delete();
		}
	}

	public void removeEntryAndParents(FileEntry entry, boolean removeParents) {
		this.removeEntry(entry);
		if (removeParents) {
			// Runs after the entry is gone, so the entry no longer counts as content beneath its
			// parents.
			this.removeEmptyParents(entry.getFullPath());
		}
	}

	/**
	 * Checks parents from the innermost outward, skips parents that have no entry, and stops at
	 * the first one that still has something under it. For example, removing "a/b/c.xml" when only
	 * "a/" and "a/b/" remain deletes "a/b/" and then "a/".
	 */
	private void removeEmptyParents(String filename) {
		List<String> parents = parentPaths(filename);
		for (int i = parents.size() - 1; i >= 0; i--) {
			FileEntry entry = this.getEntry(parents.get(i));
			if (entry != null) {
				if (!hasNoEntriesUnder(entry.getFullPath())) {
					break;
				} else {
					removeEntry(entry);
				}
			}
		}
	}

	private boolean hasNoEntriesUnder(String fullPath) {
		for(FileEntry entry : this.entries.values()) {
			String path = entry.getFullPath();
			// Only strictly longer paths count, so the directory's own entry does not keep it
			// alive.
			if (path != null && path.length() > fullPath.length() && path.startsWith(fullPath)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Collects each prefix that ends in a slash, outermost first. The search starts at index 1, so
	 * a leading slash is not taken as a parent. "a/b/c.xml" gives ["a/", "a/b/"], and a name
	 * without a slash gives an empty list. A directory path such as "a/b/" lists itself last.
	 */
	private static List<String> parentPaths(String fullPath) {
		List<String> list = new ArrayList<String>();
		int i = fullPath.indexOf("/", 1);
		while (i > 0) {
			list.add(fullPath.substring(0, i + 1));
			i = fullPath.indexOf("/", i + 1);
		}
		return list;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName());
		builder.append(" [\r\n fileEntries: ");
		for (FileEntry file : entries.values()) {
			builder.append("\r\n\t").append(file);
		}
		builder.append("\r\n]");
		return builder.toString();
	}

	/// helpers

	private static String readAttribute(Element element, String name, boolean required) throws ODFException {
		String value = element.getAttributeNS(ODF_NS, name);
		if (required && value == null) {
			ErrorItem sei = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ATTR, name, element.getLocalName());
			throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, sei, MANIFEST_FILE));
		}
		return value;
	}

	private static String qualifiedName(String prefix, String localName) {
		return prefix + ":" + localName;
	}

	private static final String MANIFEST_FILE = "META-INF/manifest.xml";
	private static final String ODF_NS = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0";
	private static final String ODF_PREFIX = "manifest";

}
