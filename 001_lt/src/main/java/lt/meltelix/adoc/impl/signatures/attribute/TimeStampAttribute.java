/*
 * Adapts one encapsulated timestamp to the attribute model: the id and encoding come from the base
 * class, and the value is the decoded token wrapped as a TimeStampInfo. Each call decodes the
 * token again and returns a new object, or null after logging a decoding failure.
 */
package lt.meltelix.adoc.impl.signatures.attribute;

import lt.meltelix.adoc.signatures.xades.SigningTime;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.xades.elements.EncapsulatedTimeStamp;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.bouncycastle.tsp.TimeStampToken;

/**
 * The superclass is raw, so getValue must return Object instead of a typed value.
 */
public class TimeStampAttribute
    extends AbstractAttribute
{
    private static final Log LOG = Log.of();

    /**
     * Typed reference to the same object given to super, kept so that the token can be read
     * without a cast.
     */
    private final EncapsulatedTimeStamp timeStamp;

    /**
     * Package-private; TimeStampProperty creates these from an element's encapsulated timestamp.
     */
    TimeStampAttribute( final EncapsulatedTimeStamp timeStamp )
    {
        super( timeStamp );

        this.timeStamp = timeStamp;
    }

    public SigningTime getDataObject()
    {
        try
        {
            // The token is decoded here, not in the constructor, so a bad timestamp surfaces as
            // null only when its value is asked for.
            final TimeStampToken token = timeStamp.getTimeStampToken();
            return new TimeStampInfo( token );
        }
        catch( final SimpleXAdESException e )
        {
            ErrorLogger.logError( LOG, e );
            return null;
        }
    }

    @Override
    public String toString()
    {
        // Calls getDataObject, so printing decodes the token and may log an error and print a null
        // value.
        return new ToStringBuilder( this, ToStringStyle.MULTI_LINE_STYLE )
                .append( "getDataObject()", getDataObject() )
                .append( "getId()", getId() )
                .append( "getEncoding()", getEncoding() )
                .toString();
    }

    @Override
    public Object getValue()
    {
        return getDataObject();
    }
}
