/*
 * Second link of the wrapper chain: exposes wrapped unsigned properties as XmlSignedProperties and
 * hands their signature-level properties on to a SignerInfoListAttribute. It stores nothing but
 * the wrapped element, reads it again on each call, and returns null when the element is missing
 * or reading fails.
 */
package lt.meltelix.adoc.impl.signatures.attribute;

import lt.meltelix.adoc.signatures.xades.XmlSignedProperties;
import lt.meltelix.adoc.signatures.xades.XmlSignedSignatureProperties;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.xades.elements.UnsignedProperties;
import lt.meltelix.pki.signatures.xades.elements.UnsignedSignatureProperties;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SignerInfoAttribute
    extends BaseXmlStructure
    implements XmlSignedProperties
{
    private static final Log LOG = Log.of();

    /**
     * Wrapped element; each getter reads it again and caches nothing.
     */
    private final UnsignedProperties signerInfo;

    /**
     * Package-private, so instances come from this package, as in
     * SignatureAttribute.getSignedProperties.
     */
    SignerInfoAttribute( final UnsignedProperties signerInfo )
    {
        this.signerInfo = signerInfo;
    }

    @Override
    public XmlSignedSignatureProperties getSignedSignatureProperties()
    {
        try
        {
            // The entry picked by DataUtils.first is wrapped, and a null pick becomes a null
            // result.
            final UnsignedSignatureProperties unsignedSignatureProperties =
                DataUtils.first( signerInfo.getUnsignedSignaturePropertiesList() );
            return unsignedSignatureProperties != null
                    ? new SignerInfoListAttribute( unsignedSignatureProperties ) : null;
        }
        catch( final SimpleXAdESException e )
        {
            // Logged and turned into null, which callers cannot tell apart from a missing entry.
            ErrorLogger.logError( LOG, e );
            return null;
        }
    }

    @Override
    public String toString()
    {
        // Prints no fields, only the class and identity.
        return new ToStringBuilder( this, ToStringStyle.SIMPLE_STYLE )
                .toString();
    }
}
