/*
 * Wraps a registration element holding a date, a number, a code and an optional registrar. The
 * registrar wrapper is built in the constructor when the element exists, created on demand by
 * getRegistrar(true), and dropped together with its element by clearRegistrar. set copies the
 * date, number, registrar and code from another registration entry.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.impl.metadata.elements.Person;
import lt.meltelix.adoc.impl.metadata.elements.Registration;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.OfficerMetadataEntry;
import lt.meltelix.adoc.metadata.RegistrationMetadataEntry;
import lt.meltelix.adoc.packaging.SignablePackage;

final class RegistrationMetadataEntryImpl extends SignableEntry<SignableMetadataEntry, Registration> implements RegistrationMetadataEntry {
  /**
   * Null while no registrar element is wrapped. getRegistrar(true) and clearRegistrar keep it in
   * step with the XML.
   */
  private OfficerMetadataEntry<SignablePackage> registrar;

  RegistrationMetadataEntryImpl(SignableMetadataEntry owner, Registration element) {
    super(owner, element);
    Person registrar = element.getRegistrar();
    if (registrar != null){
      this.registrar = new OfficerEntry<SignablePackage>(owner, registrar);
    }
  }

  @Override
  public Calendar getDate() {
    return readCalendar(element.xgetDate());
  }

  @Override
  public void setDate(Calendar calendar) {
    // Null removes the date child; setNumber and setCode follow the same rule.
    if (calendar != null) {
      element.setDate(normalizeCalendar(calendar));
    } else {
      removeChildElement(element.xgetDate());
    }
  }

  @Override
  public String getNumber() {
    return element.getNumber();
  }

  @Override
  public void setNumber(String number) {
    if (number != null) {
      element.setNumber(number);
    } else {
      removeChildElement(element.xgetNumber());
    }
  }

  @Override
  public OfficerMetadataEntry<SignablePackage> getRegistrar(boolean create) {
    // The new registrar element is wrapped as it is and is given no ID here.
    if (registrar == null && create){
      registrar = new OfficerEntry<SignablePackage>(owner, element.addNewRegistrar());
    }
    return registrar;
  }

  public void clearRegistrar() {
    // Both the XML child and the cached wrapper are cleared, so a later getRegistrar(true) creates
    // a fresh element.
    removeChildElement(element.getRegistrar());
    registrar = null;
  }

  @Override
  public String getCode() {
    return element.getCode();
  }

  public void setCode(String code) {
    if (code != null) {
      element.setCode(code);
    } else {
      removeChildElement(element.xgetCode());
    }
  }

  @Override
  public void set(MetadataEntry src) {
    RegistrationMetadataEntry entry = (RegistrationMetadataEntry) src;
    super.set(src);
    setDate(entry.getDate());
    setNumber(entry.getNumber());
    // The source is read without creating anything. A missing source registrar clears this one, so
    // both sides end up matching.
    OfficerMetadataEntry<SignablePackage> registrar = entry.getRegistrar(false);
    if (registrar != null) {
      getRegistrar(true).set(registrar);
    } else {
      clearRegistrar();
    }
    setCode(entry.getCode());
  }
}
