package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlObject;

/**
 * Metadata holder
 * @param <T> Metadata section type
 */
public interface MetadataHolder<T> extends XmlObject {

    /**
     * Metadata section type is chosen by the implementing schema.
     */
    public T getMetadata();
    public T addNewMetadata();
}
