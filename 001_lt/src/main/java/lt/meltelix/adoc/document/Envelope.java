/*
 * Document node wrapping its own type, with no members of its own.
 */
package lt.meltelix.adoc.document;

public interface Envelope extends DocumentNode<Envelope> {
}
