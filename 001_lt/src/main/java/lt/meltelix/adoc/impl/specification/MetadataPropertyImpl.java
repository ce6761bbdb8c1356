/*
 * Holds the rules for one metadata property: its name and namespace URI, whether it is mandatory,
 * the condition under which it becomes mandatory, whether only a single value is allowed, and
 * whether it must be signed. The package-private constructor fixes every value, and there are no
 * setters.
 */
package lt.meltelix.adoc.impl.specification;

import lt.meltelix.adoc.specification.MetadataProperty;
import lt.meltelix.pki.signatures.localization.LocalizedResources;

class MetadataPropertyImpl implements MetadataProperty {

  private String name;
  private String namespaceUri;
  private boolean mandatory;
  private MandatoryCondition mandatoryWhen;
  private boolean single;
  private boolean mustBeSigned;

  MetadataPropertyImpl(
    final String name,
    final String namespaceUri,
    final boolean mandatory,
    final MandatoryCondition mandatoryWhen,
    final boolean single,
    final boolean mustBeSigned) {
    this.name = name;
    this.namespaceUri = namespaceUri;
    this.mandatory = mandatory;
    this.mandatoryWhen = mandatoryWhen;
    this.single = single;
    this.mustBeSigned = mustBeSigned;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getTitle() {
    // The title is not stored. Each call looks it up in the bundle that LocalizedResources gives
    // for this class, using the property name as the key.
    return LocalizedResources.getBundle(getClass()).getString(name);
  }

  @Override
  public String getNamespaceUri() {
    return namespaceUri;
  }

  @Override
  public boolean getMandatory() {
    return mandatory;
  }

  @Override
  public MandatoryCondition getMandatoryWhen() {
    return mandatoryWhen;
  }

  @Override
  public boolean getSingle() {
    return single;
  }

  @Override
  public boolean getMustBeSigned() {
    return mustBeSigned;
  }
}
