/*
 * Subtype of PackageItem for package entries; it adds no methods.
 */
package lt.meltelix.adoc.packaging;

public interface PackageEntry extends PackageItem
{

}
