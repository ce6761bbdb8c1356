/*
 * Adapts XAdES qualifying properties to the XmlQualifyingProperties view and opens a chain of lazy
 * wrappers: SignatureAttribute gives SignerInfoAttribute, which gives SignerInfoListAttribute,
 * whose lists hold TimeStampProperty objects leading to TimeStampAttribute and TimeStampInfo.
 * Nothing is read when the object is built; each getter reads the wrapped element again and builds
 * a new wrapper. A missing element or a SimpleXAdESException yields null, so callers must check
 * each step.
 */
package lt.meltelix.adoc.impl.signatures.attribute;

import lt.meltelix.adoc.signatures.xades.XmlQualifyingProperties;
import lt.meltelix.adoc.signatures.xades.XmlSignedProperties;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.xades.elements.QualifyingProperties;
import lt.meltelix.pki.signatures.xades.elements.UnsignedProperties;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SignatureAttribute
    extends BaseXmlStructure
    implements XmlQualifyingProperties
{
    private static final Log LOG = Log.of();

    /**
     * The wrapped element, read again on each getSignedProperties call.
     */
    private final QualifyingProperties signature;

    public SignatureAttribute( final QualifyingProperties signature )
    {
        this.signature = signature;
    }

    @Override
    public XmlSignedProperties getSignedProperties()
    {
        try
        {
            // The UnsignedProperties entry chosen by DataUtils.first is the one wrapped; a null
            // result gives null rather than an empty wrapper.
            final UnsignedProperties unsignedProperties =
                DataUtils.first( signature.getUnsignedPropertiesList() );
            return unsignedProperties != null
                    ? new SignerInfoAttribute( unsignedProperties ) : null;
        }
        catch( final SimpleXAdESException e )
        {
            // The failure is logged, and the caller gets the same null as when no entry exists.
            ErrorLogger.logError( LOG, e );
            return null;
        }
    }

    @Override
    public String toString()
    {
        // No fields are appended, so the text names only the class and its identity.
        return new ToStringBuilder( this, ToStringStyle.SIMPLE_STYLE )
                .toString();
    }
}
