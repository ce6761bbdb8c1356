/*
 * Subtype of PackageItem for package resources; it adds no methods.
 */
package lt.meltelix.adoc.packaging;

public interface PackageResource extends PackageItem
{

}
