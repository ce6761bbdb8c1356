/*
 * A writable package item reporting whether it is modified, open or locked.
 */
package lt.meltelix.adoc.packaging;

public interface ModifiablePackage extends WritableItem
{
    boolean isModified();
    boolean isOpen();
    boolean isLocked();
}
