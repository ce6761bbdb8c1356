/*
 * Reasoned event naming a sender Party; EventHistory keeps these as its sent entries.
 */
package lt.meltelix.adoc.impl.metadata.elements;

/**
 * Send
 */
public interface Dispatch extends Reasoned {

    public Party getSender();
    public Party addNewSender();
}
