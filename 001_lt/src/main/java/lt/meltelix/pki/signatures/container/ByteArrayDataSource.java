/*
 * Serves a fixed byte array as container entry data. Every openStream call starts a new read at
 * the first byte, writeTo copies the whole array, and size returns its length.
 */
package lt.meltelix.pki.signatures.container;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ByteArrayDataSource implements ZipContainer.EntryData {

	private final byte[] data;

	public ByteArrayDataSource(byte[] data) {
		this.data = data;
	}

	@Override
	public InputStream openStream() {
		return new ByteArrayInputStream(data);
	}

	@Override
	public void writeTo(OutputStream output) throws IOException {
		output.write(data);
	}

	@Override
	public long size() {
		return data.length;
	}

}
