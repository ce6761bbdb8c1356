/*
 * Holds the inputs for one signature and serializes them by hand through Externalizable. The main
 * constructor copies the given data objects into an insertion-ordered set, merging XML element
 * entries that share a name so each name yields one entry listing all its element IDs.
 * writeExternal and readExternal handle the fields in one fixed order, with a boolean flag or a -1
 * count marking null values, so the two must be changed together. The nested SigningTimeInfo and
 * DataObjectEntry follow the same pattern, and equals and hashCode cover all four top-level
 * fields.
 */
package lt.meltelix.pki.signatures.xades.creation;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lt.meltelix.pki.signatures.xades.XadesLevel;

/**
 * Signature parameters: id, XAdES level and the data objects to be signed.
 *
 */
public class SignatureParameters implements Externalizable {

	/**
	 * toString gives the lower-case label while serialization stores name(), so renaming a
	 * constant stops data written under the old name from being read.
	 */
	public enum DataObjectType {
		BINARY("binary"),
		XML("xml"),
		XML_ELEMENT("xml_element"),
		SIGNATURE("signature");

		private final String name;

		DataObjectType(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	private String id;

	private XadesLevel profile;

	private Set<DataObjectEntry> dataObjects;

	/**
	 * Optional signing-time settings; null when absent, which writeExternal records as a false
	 * flag.
	 */
	private SigningTimeInfo attributes;

	public SignatureParameters() {
		// required by interface Externalizable
	}

	public SignatureParameters(String id, List<DataObjectEntry> dataObjects) {
		// Defaults the level to XADES_EPES.
		this(id, XadesLevel.XADES_EPES, dataObjects);
	}

	/**
	 * dataObjects must not be null. Example: XML_ELEMENT entries (ns, "#a") and (ns, "#b") become
	 * one entry for ns with IDs ["#a", "#b"]. The first entry object is modified in place, so the
	 * caller's list sees the added ID too, and exact duplicates of other entries are dropped by
	 * the set.
	 */
	public SignatureParameters(String id, XadesLevel profile, List<DataObjectEntry> dataObjects) {
		this.id = id;
		this.profile = profile;

		this.dataObjects = new LinkedHashSet<>();

		Iterator<DataObjectEntry> iter = dataObjects.iterator();
		while (iter.hasNext()) {
			DataObjectEntry entry = iter.next();
			if (entry.getType().equals(DataObjectType.XML_ELEMENT)) {
				DataObjectEntry objectEntry = null;
				Iterator<DataObjectEntry> existingIter = this.dataObjects.iterator();
				while (existingIter.hasNext()) {
					DataObjectEntry existing = existingIter.next();
					// Matches on name alone against any entry kept so far.
					if (existing.getName().equals(entry.getName())) {
						objectEntry = existing;
						break;
					}
				}
				if (objectEntry == null) {
					this.dataObjects.add(entry);
				} else {
					for (String xmlElementId : entry.getXmlElementIds()) {
						objectEntry.addXmlElementId(xmlElementId);
					}
				}
			} else {
				this.dataObjects.add(entry);
			}
		}
		// Merged entries changed their hash codes, so the set is rebuilt in the same order.
		this.dataObjects = new LinkedHashSet<>(this.dataObjects);
	}

	public String getId() {
		return id;
	}

	public Set<DataObjectEntry> getDataObjects() {
		return dataObjects;
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		// writeUTF throws on a null id and on strings longer than 65535 encoded bytes.
		output.writeUTF(id);

		if (profile != null) {
			output.writeBoolean(true);
			output.writeUTF(profile.name());
		} else {
			output.writeBoolean(false);
		}

		if (attributes != null) {
			output.writeBoolean(true);
			attributes.writeExternal(output);
		} else {
			output.writeBoolean(false);
		}

		if (dataObjects != null) {
			output.writeInt(dataObjects.size());
			Iterator<DataObjectEntry> iter = dataObjects.iterator();
			while (iter.hasNext()) {
				DataObjectEntry entry = iter.next();
				entry.writeExternal(output);
			}
		} else {
			// -1 marks a null set, distinct from an empty set, which is written as 0.
			output.writeInt(-1);
		}
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
		id = input.readUTF();

		if (input.readBoolean()) {
			profile = XadesLevel.valueOf(input.readUTF());
		}

		if (input.readBoolean()) {
			attributes = new SigningTimeInfo();
			attributes.readExternal(input);
		}

		int n = input.readInt();
		if (n >= 0) {
			dataObjects = new LinkedHashSet<>();
			for (int i = 0; i < n; i++) {
				DataObjectEntry entry = new DataObjectEntry();
				entry.readExternal(input);
				// Entries equal by name, type and IDs collapse in the set, so the set read back
				// can be smaller than the count written.
				dataObjects.add(entry);
			}
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass means a subclass instance never equals a plain SignatureParameters.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		SignatureParameters that = (SignatureParameters) o;

		// Set equality ignores order, so the same entries inserted in different orders still
		// compare equal.
		if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) {
			return false;
		}
		if (dataObjects != null ? !dataObjects.equals(that.dataObjects) : that.dataObjects != null) {
			return false;
		}
		if (profile != that.profile) {
			return false;
		}
		if (id != null ? !id.equals(that.id) : that.id != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (profile != null ? profile.hashCode() : 0);
		result = 31 * result + (dataObjects != null ? dataObjects.hashCode() : 0);
		result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName())
				.append(": [ ").append(id)
				.append(", ").append(profile)
				.append("]\r\n")
				.append("  attributes: ").append(attributes).append("\r\n")
				.append("  signed data entries: \r\n");

		if (dataObjects != null) {
			Iterator<DataObjectEntry> iter = dataObjects.iterator();
			while (iter.hasNext()) {
				DataObjectEntry entry = iter.next();
				sb.append("    ").append(entry).append("\r\n");
			}
		} else {
			sb.append("null");
		}

		return sb.toString();
	}

	/**
	 * Signing-time flag and value; the Date is written with writeObject and may be null.
	 */
	public static class SigningTimeInfo implements Externalizable {
		private boolean useSigningTime = false;
		private Date signingTime;

		@Override
		public void writeExternal(ObjectOutput output) throws IOException {
			output.writeBoolean(useSigningTime);
			output.writeObject(signingTime);
		}

		@Override
		public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
			useSigningTime = input.readBoolean();
			signingTime = (Date) input.readObject();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			SigningTimeInfo that = (SigningTimeInfo) o;

			if (useSigningTime != that.useSigningTime) {
				return false;
			}
			if (signingTime != null ? !signingTime.equals(that.signingTime) : that.signingTime != null) {
				return false;
			}

			return true;
		}

		@Override
		public int hashCode() {
			int result = (useSigningTime ? 1 : 0);
			result = 31 * result + (signingTime != null ? signingTime.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			// A formatter is created on each call and uses the JVM default time zone.
			DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(getClass().getSimpleName())
					.append(": [ useSigningTime: ").append(useSigningTime)
					.append(", SigningTime").append(signingTime == null ? "NULL" : sdf.format(signingTime));

			return sb.toString();
		}
	}

	/**
	 * One signed item: name holds what the factory was given, which is the binary name, the
	 * signature ID, or the namespace URI for XML elements. Only XML_ELEMENT entries get an ID
	 * list; the others keep null.
	 */
	public static class DataObjectEntry implements Externalizable {
		private String name;
		private DataObjectType type;
		private String mimeType;
		private List<String> xmlElementIds;

		public static DataObjectEntry createBinary(String name, String mimeType) {
			return new DataObjectEntry(name, DataObjectType.BINARY, mimeType, (List<String>) null);
		}

		public static DataObjectEntry createSignature(String signatureId) {
			return new DataObjectEntry(signatureId, DataObjectType.SIGNATURE, "text/xml", (List<String>) null);
		}

		public static DataObjectEntry createXmlElement(String namespaceUri, String fullElementId) {
			return new DataObjectEntry(namespaceUri, DataObjectType.XML_ELEMENT, "text/xml", fullElementId);
		}

		/**
		 * Ignored for other types, whose list is null. Adding an ID changes hashCode, so an entry
		 * already in a hashed set must be re-inserted.
		 */
		public void addXmlElementId(String fullElementId) {
			if (type == DataObjectType.XML_ELEMENT) {
				xmlElementIds.add(fullElementId);
			}
		}

		/**
		 * Public no-argument constructor required by Externalizable; the fields stay null until
		 * readExternal fills them.
		 */
		public DataObjectEntry() {
		}

		private DataObjectEntry(String name, DataObjectType type, String mimeType, List<String> xmlElementDataList) {
			this.name = name;
			this.type = type;
			this.mimeType = mimeType;
			this.xmlElementIds = xmlElementDataList;
		}

		/**
		 * Single-ID form used by createXmlElement; the list is mutable so that later IDs can be
		 * appended.
		 */
		private DataObjectEntry(String name, DataObjectType type, String mimeType, String xmlElementData) {
			this.name = name;
			this.type = type;
			this.mimeType = mimeType;
			this.xmlElementIds = new ArrayList<>();
			this.xmlElementIds.add(xmlElementData);
		}

		public String getName() {
			return name;
		}

		public DataObjectType getType() {
			return type;
		}

		public String getMimeType() {
			return mimeType;
		}

		public List<String> getXmlElementIds() {
			return xmlElementIds;
		}

		/**
		 * mimeType is not part of the written form, so an entry read back has a null mimeType;
		 * equals and hashCode leave it out as well.
		 */
		@Override
		public void writeExternal(ObjectOutput output) throws IOException {
			output.writeUTF(name);

			if (type != null) {
				output.writeBoolean(true);
				output.writeUTF(type.name());
			} else {
				output.writeBoolean(false);
			}

			if (xmlElementIds != null) {
				output.writeInt(xmlElementIds.size());
				Iterator<String> iter = xmlElementIds.iterator();
				while (iter.hasNext()) {
					output.writeUTF(iter.next());
				}
			} else {
				// -1 marks a null ID list, as used by non-XML entries.
				output.writeInt(-1);
			}
		}

		@Override
		public void readExternal(ObjectInput input) throws IOException {
			name = input.readUTF();

			if (input.readBoolean()) {
				type = DataObjectType.valueOf(input.readUTF());
			}

			int n = input.readInt();
			if (n >= 0) {
				xmlElementIds = new ArrayList<>();
				for (int i = 0; i < n; i++) {
					xmlElementIds.add(input.readUTF());
				}
			}
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			DataObjectEntry that = (DataObjectEntry) o;

			if (name != null ? !name.equals(that.name) : that.name != null) {
				return false;
			}
			if (type != that.type) {
				return false;
			}
			if (xmlElementIds != null ? !xmlElementIds.equals(that.xmlElementIds) : that.xmlElementIds != null) {
				return false;
			}

			return true;
		}

		@Override
		public int hashCode() {
			int result = name != null ? name.hashCode() : 0;
			result = 31 * result + (type != null ? type.hashCode() : 0);
			result = 31 * result + (xmlElementIds != null ? xmlElementIds.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append(getClass().getSimpleName())
					.append(": [ ").append(name)
					.append(", ").append(type)
					.append(", xmlElementIdList: ").append(xmlElementIds);
			return sb.toString();
		}

	}

}
