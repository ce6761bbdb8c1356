/*
 * Does the same area translation as the modifiable variant, but for the enum of the 2008
 * unsignable schema. There, each library area maps to a schema constant of the same name. A static
 * two-way map serves both directions for the shared responsibility logic in the base class.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType;
import lt.meltelix.adoc.impl.collections.BiMap;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.ResponsibilityArea;

import org.apache.xmlbeans.StringEnumAbstractBase;

final class ResponsibilityMetadataEntryImpl extends AbstractResponsibilityEntry {

  public ResponsibilityMetadataEntryImpl(UnsignableMetadataEntry owner, ResponsibilityType element) {
    super(owner, element);
  }

  /**
   * Written only in the static block below, with five pairs whose names match on both sides.
   */
  private static BiMap<ResponsibilityArea, lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.Enum> areaMap =
      new BiMap<ResponsibilityArea, lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.Enum>();

  static {
    areaMap.put(ResponsibilityArea.CREATION, lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.CREATION);
    areaMap.put(ResponsibilityArea.MANAGEMENT, lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.MANAGEMENT);
    areaMap.put(ResponsibilityArea.RELOCATION, lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.RELOCATION);
    areaMap.put(ResponsibilityArea.STORAGE, lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.STORAGE);
    areaMap.put(ResponsibilityArea.DELETION, lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.DELETION);
  }

  /**
   * Reverse lookup, from a schema constant back to the library area.
   */
  protected ResponsibilityArea toArea(lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.Enum anEnum) {
    return areaMap.getByValue(anEnum);
  }

  protected lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.Enum toEnum(ResponsibilityArea area) {
    return areaMap.getByKey(area);
  }

  @Override
  protected StringEnumAbstractBase fromArea(ResponsibilityArea area) {
    return toEnum(area);
  }

  @Override
  protected ResponsibilityArea toArea(StringEnumAbstractBase stringEnumAbstractBase) {
    // Narrows the generic XMLBeans enum to this schema's type. The cast holds only for constants
    // of the 2008 unsignable enum.
    return toArea((lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.Enum) stringEnumAbstractBase);
  }
}
