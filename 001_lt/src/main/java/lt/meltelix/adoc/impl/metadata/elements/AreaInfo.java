package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.StringEnumAbstractBase;

/**
 * Area with its responsible person
 * @param <E> Area enumeration type
 */
public interface AreaInfo<E extends StringEnumAbstractBase> extends Identifiable {

    /**
     * Area comes back as the enum type chosen by the implementing schema.
     */
    public E getArea();
    public AreaString xgetArea();
    public void setArea(E area);

    /**
     * Person responsible for this area of the document.
     */
    public Person getResponsible();
    public Person addNewResponsible();
}
