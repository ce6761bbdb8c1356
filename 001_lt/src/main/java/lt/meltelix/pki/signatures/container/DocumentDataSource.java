/*
 * Supplies a DOM document as container entry data, serialized by DomUtils with or without an XML
 * declaration. The first openStream call caches the serialized bytes, and later streams, writes
 * and size use them. Before that, size is -1 and each writeTo serializes the document again. Edits
 * to the document after caching are not seen.
 */
package lt.meltelix.pki.signatures.container;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lt.meltelix.pki.signatures.util.DomUtils;

import org.w3c.dom.Document;

public final class DocumentDataSource implements ZipContainer.EntryData {

	private final Document document;
	private final boolean declaration;
	byte[] bytes;

	public DocumentDataSource(Document document, boolean declaration) {
		this.document = document;
		this.declaration = declaration;
	}

	@Override
	public InputStream openStream() throws IOException {
		// serialize once and reuse the bytes afterwards
		if (bytes == null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			writeTo(out);
			bytes = out.toByteArray();
		}
		return new ByteArrayInputStream(bytes);
	}

	@Override
	public void writeTo(OutputStream output) throws IOException {
		if (bytes != null) {
			output.write(bytes);
		} else {
			DomUtils.write(document, output, declaration);
		}
	}

	@Override
	public long size() {
		// ZipContainer.getEntrySize passes this -1 on when the entry header has no size either.
		return bytes != null ? bytes.length : -1;
	}

}
