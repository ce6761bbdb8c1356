/*
 * Wraps a reception element holding a date, a number, and an optional registrar and receiver. The
 * constructor wraps the sub-elements already present. getRegistrar and getReceiver with create
 * true add a missing element and cache its wrapper, and the clear methods remove the element and
 * the cache together. set copies all four parts from another reception, creating or clearing
 * sub-elements to match.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.impl.metadata.elements.Party;
import lt.meltelix.adoc.impl.metadata.elements.Person;
import lt.meltelix.adoc.impl.metadata.elements.Reception;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.OfficerMetadataEntry;
import lt.meltelix.adoc.metadata.ReceiverMetadataEntry;
import lt.meltelix.adoc.metadata.ReceptionMetadataEntry;
import lt.meltelix.adoc.packaging.SignablePackage;

final class ReceptionMetadataEntryImpl extends SignableEntry<SignableMetadataEntry, Reception> implements ReceptionMetadataEntry {
  /**
   * Cached wrappers; null means the matching XML child is absent or not yet wrapped. They must
   * change together with the element.
   */
  private OfficerMetadataEntry<SignablePackage> registrar;
  private ReceiverMetadataEntry receiver;

  ReceptionMetadataEntryImpl(SignableMetadataEntry owner, Reception element) {
    super(owner, element);
    Person registrar = element.getRegistrar();
    if (registrar != null) {
      this.registrar = new OfficerEntry<SignablePackage>(owner, registrar);
    }
    Party receiver = element.getReceiver();
    if (receiver != null) {
      this.receiver = new ReceiverMetadataEntryImpl(owner, receiver);
    }
  }

  @Override
  public Calendar getDate() {
    return readCalendar(element.xgetDate());
  }

  public void setDate(Calendar calendar) {
    if (calendar != null) {
      // A null date removes the date child rather than storing an empty value; the number setter
      // below works the same way.
      element.setDate(normalizeCalendar(calendar));
    } else {
      removeChildElement(element.xgetDate());
    }
  }

  @Override
  public String getNumber() {
    return element.getNumber();
  }

  public void setNumber(String number) {
    if (number != null) {
      element.setNumber(number);
    } else {
      removeChildElement(element.xgetNumber());
    }
  }

  @Override
  public OfficerMetadataEntry<SignablePackage> getRegistrar(boolean create) {
    // With create false, a missing registrar yields null and the document is left unchanged.
    if (registrar == null && create) {
      registrar = new OfficerEntry<SignablePackage>(owner, element.addNewRegistrar());
    }
    return registrar;
  }

  public void clearRegistrar() {
    removeChildElement(element.getRegistrar());
    registrar = null;
  }

  @Override
  public ReceiverMetadataEntry getReceiver(boolean create) {
    if (receiver == null && create) {
      Party party = element.addNewReceiver();
      // A new receiver party gets an ID from the metadata container's receiver counter. The new
      // registrar above is given no ID.
      party.setID(((SignableMetadataBase<?>) owner.getMetadata()).nextId(SignableMetadataBase.ElementName.receiver));
      receiver = new ReceiverMetadataEntryImpl(owner, party);
    }
    return receiver;
  }

  public void clearReceiver() {
    removeChildElement(element.getReceiver());
    receiver = null;
  }

  @Override
  public void set(MetadataEntry src) {
    ReceptionMetadataEntry entry = (ReceptionMetadataEntry) src;
    super.set(src);
    setDate(entry.getDate());
    setNumber(entry.getNumber());
    // The source is read with create false, so copying never adds elements to the source.
    OfficerMetadataEntry<SignablePackage> registrar = entry.getRegistrar(false);
    if (registrar != null) {
      getRegistrar(true).set(registrar);
    } else {
      clearRegistrar();
    }
    ReceiverMetadataEntry receiver = entry.getReceiver(false);
    if (receiver != null) {
      getReceiver(true).set(receiver);
    } else {
      clearReceiver();
    }
  }
}
