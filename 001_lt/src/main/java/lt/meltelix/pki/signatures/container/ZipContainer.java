/*
 * Holds a zip archive as an ordered, editable map of entries. Each entry's content comes either
 * from the underlying ZipArchive or from EntryData registered after opening. Reads check the
 * registered data first and fall back to the archive. writeTo streams everything into a new zip,
 * with the mimetype entry stored uncompressed at the front. The sources map doubles as the open
 * flag: close clears it, ensureOpen rejects calls made after that, and reopen attaches a new
 * archive and looks each name up in it again.
 */
package lt.meltelix.pki.signatures.container;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import lt.meltelix.pki.signatures.api.io.StreamWritable;
import lt.meltelix.pki.signatures.container.data.DataSource;
import lt.meltelix.pki.signatures.container.data.DataSourceInputStream;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.util.NormalizedKeyMap;
import lt.meltelix.pki.signatures.util.zip.ZipArchive;

public class ZipContainer implements Closeable {

	public interface EntryData extends StreamWritable {
		InputStream openStream() throws IOException;

		@Override
		void writeTo(OutputStream output) throws IOException;

		long size();
	}

	private ZipArchive archive;
	/**
	 * Only non-directory entries are kept, and insertion order decides the order in which writeTo
	 * emits them.
	 */
	private final Map<String, ZipEntry> entries = NormalizedKeyMap.of(new LinkedHashMap<String, ZipEntry>());
	/**
	 * Read-only live view of the keys, returned by getNames.
	 */
	private final Set<String> names = Collections.unmodifiableSet(entries.keySet());
	/**
	 * Content that overrides the archive for entries added or renamed since opening. It is null
	 * after close.
	 */
	private Map<ZipEntry, EntryData> sources = new HashMap<ZipEntry, EntryData>();
	/**
	 * Decoded text of the mimetype entry, kept separately so writeTo can emit it first.
	 */
	private String mimetype;
	private String comment;

	public ZipContainer() {}

	/**
	 * Rejects an archive that lists the same file name twice, and reads the mimetype text eagerly
	 * while scanning.
	 */
	public ZipContainer(ZipArchive archive) throws IOException {
		this.archive = archive;
		Enumeration<? extends ZipEntry> zes = archive.entries();
		while (zes.hasMoreElements()) {
			ZipEntry entry = zes.nextElement();
			String name = entry.getName();
			if (!entry.isDirectory()) {
				if (entries.put(name, entry) != null) {
					throw new ZipException("Duplicate entry: " + name);
				}
				if ("mimetype".equals(name)) {
					mimetype = DataUtils.readString(archive.getInputStream(entry));
				}
			}
		}
		comment = archive.getComment();
	}

	public String getMimetype() {
		ensureOpen();
		return mimetype;
	}

	public void setMimetype(String mimetype) {
		this.putBytes("mimetype", DataUtils.toUtf8Bytes(mimetype));
	}

	public Set<String> getNames() {
		ensureOpen();
		return names;
	}

	public boolean containsEntry(String name) {
		ensureOpen();
		return entries.containsKey(name);
	}

	public InputStream getInputStream(String name) throws IOException {
		ensureOpen();
		ZipEntry entry = entries.get(name);
		// An unknown name yields null rather than an exception.
		if (entry == null) {
			return null;
		} else {
			EntryData d = sources.get(entry);
			return d != null ? d.openStream() : archive.getInputStream(entry);
		}
	}

	public long getEntrySize(String name) {
		ensureOpen();
		if ("mimetype".equals(name)) {
			// For mimetype this is the character count of the decoded string, not a byte count.
			// Other entries use the header size when it is known, then the registered data's size,
			// and otherwise -1.
			return this.mimetype != null ? mimetype.length() : -1;
		}
		ZipEntry entry = entries.get(name);
		if (entry != null) {
			long size = entry.getSize();
			if (size >= 0) {
				return size;
			}
			EntryData d = sources.get(entry);
			if (d != null) {
				return d.size();
			}
		}
		return -1;
	}

	public String getEntryName(String name) {
		ensureOpen();
		ZipEntry entry = entries.get(name);
		if (entry != null) {
			return entry.getName();
		}
		return null;
	}

	public void putEntry(String name, final DataSource source) throws IOException {
		// Each openStream wraps the source in a new DataSourceInputStream, and writeTo copies such
		// a stream.
		putEntry(name, new EntryData() {

			@Override
			public InputStream openStream() throws IOException {
				return new DataSourceInputStream(source);
			}

			@Override
			public void writeTo(OutputStream output) throws IOException {
				DataUtils.copy(this.openStream(), output);
			}

			@Override
			public long size() {
				return source.length();
			}

		});
	}

	public void putBytes(String name, byte[] data) {
		try {
			putEntry(name, new ByteArrayDataSource(data));
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
	}

	public void putEntry(String name, EntryData source) throws IOException {
		ensureOpen();
		// A new ZipEntry is made on every call, so an existing name loses its archive header. For
		// mimetype, the text is read at once from a fresh stream.
		ZipEntry entry = new ZipEntry(name);
		entries.put(name, entry);
		sources.put(entry, source);
		if ("mimetype".equals(name)) {
			mimetype = DataUtils.readString(source.openStream());
		}
	}

	public boolean renameEntry(String oldName, String newName) {
		ensureOpen();
		// The mimetype entry cannot be renamed. An unknown old name, or a rename to the same name,
		// returns false and changes nothing.
		if ("mimetype".equals(oldName)) {
			throw new IllegalArgumentException();
		}
		final ZipEntry oldEntry = entries.get(oldName);
		if (oldEntry == null || oldEntry.getName().equals(newName)) {
			return false;
		}
		ZipEntry newEntry = copyEntryAs(newName, oldEntry);
		// copy data source for old entry
		EntryData data = sources.remove(oldEntry);
		// An entry still backed by the archive gets data that reads through the old header,
		// because the new name has no match in the archive.
		if (data == null) {
			data = new EntryData() {
				@Override
				public InputStream openStream() throws IOException {
					return archive.getInputStream(oldEntry);
				}

				@Override
				public void writeTo(OutputStream output) throws IOException {
					DataUtils.copy(this.openStream(), output);
				}

				@Override
				public long size() {
					return oldEntry.getSize();
				}
			};
		}
		// register new entry.
		entries.remove(oldName);
		entries.put(newName, newEntry);
		sources.put(newEntry, data);
		return true;
	}

	/**
	 * Copies only header fields that are set. ZipEntry reports unset sizes, method and CRC as -1,
	 * and unset extra data and comment as null.
	 */
	private static ZipEntry copyEntryAs(String newName, ZipEntry oldEntry) {
		ZipEntry newEntry = new ZipEntry(newName);
		long size = oldEntry.getSize();
		if (size >= 0) {
			newEntry.setSize(size);
		}
		int method = oldEntry.getMethod();
		if (method >= 0) {
			newEntry.setMethod(method);
		}
		size = oldEntry.getCompressedSize();
		if (size >= 0) {
			newEntry.setCompressedSize(size);
		}
		long crc = oldEntry.getCrc();
		if (crc >= 0) {
			newEntry.setCrc(crc);
		}
		byte[] extra = oldEntry.getExtra();
		if (extra != null) {
			newEntry.setExtra(extra);
		}
		String comment = oldEntry.getComment();
		if (comment != null) {
			newEntry.setComment(comment);
		}
		return newEntry;
	}

	public boolean removeEntry(String name) {
		ensureOpen();
		ZipEntry entry = entries.remove(name);
		if (entry != null) {
			sources.remove(entry);
			// Clearing the cached text stops writeTo from emitting a mimetype entry.
			if ("mimetype".equals(name)) {
				mimetype = null;
			}
			return true;
		}
		return false;
	}

	public void writeTo(OutputStream output) throws IOException {
		ensureOpen();
		ZipOutputStream zos = new ZipOutputStream(output);
		if (mimetype != null) {
			writeMimetypeEntry(mimetype, zos);
		}
		zos.setComment(comment);
		for (Map.Entry<String, ZipEntry> entry : entries.entrySet()) {
			// Mimetype entry is already added
			if (!"mimetype".equals(entry.getKey())) {

				ZipEntry ze = entry.getValue();
				// Clearing the compressed size makes ZipOutputStream take it from the new output
				// instead of trusting a header copied from the archive.
				ze.setCompressedSize(-1);
				zos.putNextEntry(ze);
				EntryData source = sources.get(ze);
				if (source != null) {
					source.writeTo(zos);

				} else {
					InputStream stream = archive.getInputStream(ze);
					// A null stream means the archive no longer holds an entry that has no
					// registered data.
					if (stream == null) {
						throw new IOException("Entry not found: " + ze.getName());
					}
					DataUtils.copy(stream, zos);
				}

			}
		}
		// finish completes the zip without closing the caller's stream.
		zos.finish();
	}

	/**
	 * A STORED entry needs its CRC and size set before putNextEntry, and its bytes appear
	 * uncompressed in the output.
	 */
	private static void writeMimetypeEntry(String mimetype, ZipOutputStream zos) throws IOException {
		byte[] data = DataUtils.toUtf8Bytes(mimetype);
		CRC32 crc = new CRC32();
		crc.update(data);
		ZipEntry ze = new ZipEntry("mimetype");
		ze.setMethod(ZipEntry.STORED);
		ze.setCrc(crc.getValue());
		ze.setSize(data.length);
		zos.putNextEntry(ze);
		zos.write(data);
	}

	@Override
	public void close() throws IOException {
		if (archive != null) {
			archive.close();
			archive = null;
		}
		// Entry names and headers survive close for reopen, but registered data is dropped.
		sources = null;
	}

	public void reopen(ZipArchive zip) throws IOException {
		// Data registered before this call is discarded, so each entry now reads from the new
		// archive through the header getEntry returns for its name.
		close();
		sources = new HashMap<ZipEntry, EntryData>();
		archive = zip;
		for (Map.Entry<String, ZipEntry> entry : entries.entrySet()) {
			String name = entry.getKey();
			ZipEntry ze = zip.getEntry(name);
			entries.put(name, ze);
		}
	}

	private void ensureOpen() {
		if (sources == null) {
			throw new IllegalStateException("Container is closed");
		}
	}

}
