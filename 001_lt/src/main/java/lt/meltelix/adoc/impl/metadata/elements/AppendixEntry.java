package lt.meltelix.adoc.impl.metadata.elements;

/**
 * Description of single appendix document
 */
public interface AppendixEntry extends Appendix {

}
