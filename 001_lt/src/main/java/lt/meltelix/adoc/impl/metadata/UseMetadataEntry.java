/*
 * Wraps a use element as a handling metadata entry with an optional technical environment
 * sub-entry. The sub-entry is wrapped at construction when present, or created on request with an
 * ID from the owning metadata container.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType;
import lt.lorledor.adoc.x2008.metadata.unsignable.UseType;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.HandlingMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.TechnicalEnvironmentMetadataEntry;

final class UseMetadataEntry extends IdentifiableMetadataImpl<UseType>
    implements HandlingMetadataEntry {
  private TechnicalEnvironmentMetadataEntry technicalEnvironment;

  UseMetadataEntry(UnsignableMetadataEntry owner, UseType element) {
    super(owner, element);
    TechnicalEnvironmentType te = element.getTechnicalEnvironment();
    if (te != null) {
      technicalEnvironment = new CategorizedTechnicalEnvironmentMetadataImpl(owner, te);
    }
  }

  @Override
  public TechnicalEnvironmentMetadataEntry getTechnicalEnvironment(boolean create) {
    if (technicalEnvironment == null && create) {
      TechnicalEnvironmentType tech = element.addNewTechnicalEnvironment();
      // The owner's metadata must be an AbstractMetadataContainer; it issues the ID for the new
      // technical environment element.
      tech.setID(((AbstractMetadataContainer) owner.getMetadata()).nextId(AbstractMetadataContainer.ElementName
          .techEnv));
      technicalEnvironment = new CategorizedTechnicalEnvironmentMetadataImpl(owner, tech);
    }
    return technicalEnvironment;
  }

  @Override
  public void set(MetadataEntry src) {
    HandlingMetadataEntry me = (HandlingMetadataEntry) src;
    super.set(src);
    // set only creates or updates the sub-entry. When the source has no technical environment,
    // this entry keeps the one it already has.
    TechnicalEnvironmentMetadataEntry tech = me.getTechnicalEnvironment(false);
    if (tech != null) {
      getTechnicalEnvironment(true).set(tech);
    }
  }
}
