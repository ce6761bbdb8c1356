/*
 * Turns the three timestamp lists of unsigned signature properties into lists of TimeStampProperty
 * wrappers. getCertificates reads the signature timestamps, getPolicies the SigAndRefs timestamps
 * and getSignerRoles the archive timestamps, each through the shared toAttributes conversion. A
 * SimpleXAdESException gives null, while an empty source list gives an empty list, so callers can
 * tell failure from absence.
 */
package lt.meltelix.adoc.impl.signatures.attribute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lt.meltelix.adoc.signatures.xades.XmlSignedProperty;
import lt.meltelix.adoc.signatures.xades.XmlSignedSignatureProperties;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.xades.elements.ReferencingElement;
import lt.meltelix.pki.signatures.xades.elements.UnsignedSignatureProperties;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SignerInfoListAttribute
    extends BaseXmlStructure
    implements XmlSignedSignatureProperties
{
    private static final Log LOG = Log.of();

    /**
     * Wrapped element, read again on every getter call so that the lists are never cached.
     */
    private final UnsignedSignatureProperties data;

    /**
     * Package-private; SignerInfoAttribute creates these from the element it chose.
     */
    SignerInfoListAttribute( final UnsignedSignatureProperties data )
    {
        this.data = data;
    }

    /**
     * The explicit cast picks one overload of getSignatureTimeStamps when passing null.
     */
    @Override
    public List<XmlSignedProperty> getCertificates()
    {
        try
        {
            return toAttributes(
                data.getSignatureTimeStamps( (Collection) null ) );
        }
        catch( final SimpleXAdESException e )
        {
            ErrorLogger.logError( LOG, e );
            return null;
        }
    }

    @Override
    public List<XmlSignedProperty> getPolicies()
    {
        try
        {
            // The same null argument is passed to each list getter as in getCertificates, without
            // a cast because no overload needs one here.
            return toAttributes( data.getSigAndRefsTimeStamps( null ) );
        }
        catch( final SimpleXAdESException e )
        {
            ErrorLogger.logError( LOG, e );
            return null;
        }
    }

    @Override
    public List<XmlSignedProperty> getSignerRoles()
    {
        try
        {
            return toAttributes( data.getArchiveTimeStamps( null ) );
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
        return new ToStringBuilder( this, ToStringStyle.SIMPLE_STYLE )
                .toString();
    }

    /**
     * Builds a new mutable list with one TimeStampProperty per element, in source order; an empty
     * input gives an empty list, and a null input would throw from the loop, so each list getter
     * must return a list.
     */
    private List<XmlSignedProperty> toAttributes(
        final List<? extends ReferencingElement> list )
    {
        final List<XmlSignedProperty> result = new ArrayList<>();
        for( final ReferencingElement r : list )
            result.add( new TimeStampProperty( r ) );

        return result;
    }
}
