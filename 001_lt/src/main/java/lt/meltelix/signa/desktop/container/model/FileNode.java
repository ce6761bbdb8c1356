package lt.meltelix.signa.desktop.container.model;

import java.io.InputStream;

import lt.meltelix.adoc.document.DocumentNode;
import lt.meltelix.adoc.specification.FileFormat;

import org.apache.commons.io.IOUtils;

/**
 * Node of a file in the container: the main document, an appendix or an attachment.
 */
public class FileNode extends EntryBasedNode<DocumentNode<?>>
{
	public FileNode(final DocumentNode<?> entry)
	{
		// Null children and a null transfer handler: a leaf that accepts no drops.
		super(Type.FILE, false, entry, null, null);
	}

	/**
	 * The file name without the folders of the container.
	 */
	public String getName()
	{
		return getEntry().getPath();
	}

	public String getMediaType()
	{
		return getEntry().getMediaType();
	}

	public FileFormat getFormat()
	{
		return getEntry().getFormat();
	}

	public long getSize()
	{
		return getEntry().getSize();
	}

	/**
	 * A new stream on every call; the caller closes it. Null when the entry has no content.
	 */
	public InputStream getInputStream()
	{
		return getEntry().openStream();
	}

	/**
	 * Only a file whose content can be read can be handed to another program.
	 */
	public boolean isLaunchable()
	{
		// Opens a stream only to test that content exists. It is closed at once, and closeQuietly
		// ignores null.
		final InputStream in = getInputStream();
		IOUtils.closeQuietly(in);
		// Only the reference is tested, so checking it after closing is fine.
		return in != null;
	}

	@Override
	public String toString()
	{
		return getName();
	}
}
