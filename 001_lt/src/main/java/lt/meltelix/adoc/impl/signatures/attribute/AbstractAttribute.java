/*
 * Base for timestamp attribute wrappers that delegates id and encoding to a wrapped encoded-text
 * element, while subclasses supply the value required by XmlValue. toString reports only these two
 * delegated fields.
 */
package lt.meltelix.adoc.impl.signatures.attribute;

import lt.meltelix.adoc.signatures.xades.XmlValue;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.xades.elements.AbstractEncodedText;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public abstract class AbstractAttribute<E>
    extends BaseXmlStructure
    implements XmlValue<E>
{
    private static final Log LOG = Log.of();

    /**
     * Source of the id and encoding; subclasses may keep their own, more specific reference to the
     * same object.
     */
    private final AbstractEncodedText source;

    protected AbstractAttribute( final AbstractEncodedText source )
    {
        this.source = source;
    }

    /**
     * Final so that every subclass reports the same id as its wrapped element.
     */
    public final String getId()
    {
        return source.getId();
    }

    public final String getEncoding()
    {
        return source.getEncoding();
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder( this, ToStringStyle.MULTI_LINE_STYLE )
                .append( "attributeId", getId() )
                .append( "attributeEncoding", getEncoding() )
                .toString();
    }
}
