/*
 * Empty type for validation flags; it declares no members.
 */
package lt.meltelix.adoc.signatures.core;

public interface ValidationFlags
{
}
