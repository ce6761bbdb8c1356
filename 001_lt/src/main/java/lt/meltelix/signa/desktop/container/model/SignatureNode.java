package lt.meltelix.signa.desktop.container.model;

import java.security.cert.X509Certificate;

import lt.meltelix.adoc.document.Signature2;

/**
 * Node of one signature; its children are the entries or signatures under it.
 */
public class SignatureNode extends EntryBasedNode<Signature2>
{
	public SignatureNode(final Signature2 signature)
	{
		super(Type.SIGNATURE, false, signature, null, null);
	}

	public X509Certificate getCertificate()
	{
		// Read from the signature on every call; the node keeps no copy.
		return getEntry().getCertificate();
	}
}
