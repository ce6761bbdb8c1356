/*
 * Wraps one XAdES timestamp element as an XmlSignedProperty whose value is its encapsulated
 * timestamp, a TimeStampAttribute. It is the leaf of the list built by SignerInfoListAttribute
 * and, like the other wrappers, reads its element again on each call.
 */
package lt.meltelix.adoc.impl.signatures.attribute;

import lt.meltelix.adoc.signatures.xades.XmlSignedProperty;
import lt.meltelix.adoc.signatures.xades.XmlValue;
import lt.meltelix.adoc.signatures.xades.SigningTime;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.xades.elements.EncapsulatedTimeStamp;
import lt.meltelix.pki.signatures.xades.elements.ReferencingElement;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class TimeStampProperty
    extends BaseXmlStructure
    implements XmlSignedProperty
{
    private static final Log LOG = Log.of();

    /**
     * Element holding the encapsulated timestamps; only the entry chosen by DataUtils.first is
     * ever exposed.
     */
    private final ReferencingElement entry;

    /**
     * Public, unlike the other wrappers in the chain, so the element can come from outside this
     * package too.
     */
    public TimeStampProperty( final ReferencingElement entry )
    {
        this.entry = entry;
    }

    /**
     * Returns null when the element has no EncapsulatedTimeStamp or reading them fails.
     */
    @Override
    public XmlValue<SigningTime> getValue()
    {
        try
        {
            final EncapsulatedTimeStamp encapsulatedTimeStamp =
                DataUtils.first( entry.getEncapsulatedTimeStamps() );
            return encapsulatedTimeStamp != null
                    ? new TimeStampAttribute( encapsulatedTimeStamp ) : null;
        }
        catch( final SimpleXAdESException e )
        {
            // Logged and reported as null, the same result as when no timestamp exists.
            ErrorLogger.logError( LOG, e );
            return null;
        }
    }

    @Override
    public String toString()
    {
        // Calls getValue, so printing builds a new wrapper whose own toString decodes the token
        // and may log an error.
        return new ToStringBuilder( this, ToStringStyle.MULTI_LINE_STYLE )
                .append( "encapsulatedTimeStamp", getValue() )
                .toString();
    }
}
