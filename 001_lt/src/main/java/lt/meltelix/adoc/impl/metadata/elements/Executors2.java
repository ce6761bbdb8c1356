/*
 * List of executor persons; it extends XmlObject directly, so unlike the Identifiable types it has
 * no ID accessors.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import java.util.List;

import org.apache.xmlbeans.XmlObject;

/**
 * List of executors
 */
public interface Executors2 extends XmlObject {

    public List<? extends Person> getExecutorList();

    public Person addNewExecutor();
}
