/*
 * Translates between the library's ResponsibilityArea values and the enum of the modifiable
 * metadata schema, so the shared responsibility logic in AbstractResponsibilityEntry can read and
 * write areas in this schema. One static two-way map, filled once when the class loads, serves
 * lookups in both directions.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType;
import lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityType;
import lt.meltelix.adoc.impl.collections.BiMap;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.ResponsibilityArea;

import org.apache.xmlbeans.StringEnumAbstractBase;

final class ModifiableResponsibilityMetadataEntryImpl extends AbstractResponsibilityEntry {

  /**
   * Shared by all instances and written only in the static block below; each library area is
   * paired with exactly one schema constant.
   */
  private static BiMap<ResponsibilityArea, ResponsibilityAreaType.Enum> areaMap =
      new BiMap<ResponsibilityArea, ResponsibilityAreaType.Enum>();

  static {
    areaMap.put(ResponsibilityArea.CREATION, ResponsibilityAreaType.CREATION);
    // Two pairs have different names on each side: MANAGEMENT is stored as ARRANGEMENT, and
    // DELETION as DESTRUCTION.
    areaMap.put(ResponsibilityArea.MANAGEMENT, ResponsibilityAreaType.ARRANGEMENT);
    areaMap.put(ResponsibilityArea.RELOCATION, ResponsibilityAreaType.RELOCATION);
    areaMap.put(ResponsibilityArea.STORAGE, ResponsibilityAreaType.STORAGE);
    areaMap.put(ResponsibilityArea.DELETION, ResponsibilityAreaType.DESTRUCTION);
  }

  public ModifiableResponsibilityMetadataEntryImpl(UnsignableMetadataEntry owner, ResponsibilityType element) {
    super(owner, element);
  }

  protected ResponsibilityArea toArea(ResponsibilityAreaType.Enum anEnum) {
    return areaMap.getByValue(anEnum);
  }

  protected ResponsibilityAreaType.Enum toEnum(ResponsibilityArea area) {
    return areaMap.getByKey(area);
  }

  @Override
  protected StringEnumAbstractBase fromArea(ResponsibilityArea area) {
    return toEnum(area);
  }

  @Override
  protected ResponsibilityArea toArea(StringEnumAbstractBase stringEnumAbstractBase) {
    // The cast holds only when the base class passes a constant of this schema's enum.
    return toArea((ResponsibilityAreaType.Enum) stringEnumAbstractBase);
  }
}
