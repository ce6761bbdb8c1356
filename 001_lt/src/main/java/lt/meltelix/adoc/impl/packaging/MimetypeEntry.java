package lt.meltelix.adoc.impl.packaging;

import java.io.InputStream;

import lt.meltelix.adoc.impl.packaging.stream.ContainerInputStream;
import lt.meltelix.adoc.specification.FileFormat;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;
import lt.meltelix.pki.signatures.container.data.ByteArraySource;
import lt.meltelix.pki.signatures.util.DataUtils;

/**
 * Read-only access to the main {@code mimetype} resource in ASiC docs,
 * backed by the container's media type.
 *
 */
final public class MimetypeEntry extends BaseEntry
{
	public MimetypeEntry(AdocContainer container)
	{
		super(container);
	}

	@Override public String getName()
	{
		return "mimetype";
	}

	/**
	 * @return An empty string.
	 */
	@Override public String getMediaType()
	{
		// The mimetype resource has no media type of its own, so an empty string is returned.
		return "";
	}

	/**
	 * @return null
	 */
	@Override public FileFormat getFormat()
	{
		return null;
	}

	/**
	 * @return A stream to read the container's media type from, or {@code null} if it has none.
	 */
	public SignatureInputStream getMimetypeStream()
	{
		String mimetype = this.container.getMediaType();

		// The media type is encoded as UTF-8 bytes.
		return mimetype != null ? new ContainerInputStream(new ByteArraySource(DataUtils.toUtf8Bytes(mimetype))) : null;
	}

    @Override public InputStream openStream()
    {
        return this.getMimetypeStream();
    }

}
