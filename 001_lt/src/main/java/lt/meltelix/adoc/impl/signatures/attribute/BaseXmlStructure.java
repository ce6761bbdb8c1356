/*
 * Makes the attribute wrappers javax.xml.crypto XMLStructure objects that report no optional
 * features.
 */
package lt.meltelix.adoc.impl.signatures.attribute;

import javax.xml.crypto.XMLStructure;

public abstract class BaseXmlStructure
    implements XMLStructure
{
    @Override
    public boolean isFeatureSupported( final String feature )
    {
        // XMLStructure requires a NullPointerException for a null feature; every non-null feature
        // answers false.
        if( feature == null )
            throw new NullPointerException( "feature cannot be null" );
        return false;
    }
}
