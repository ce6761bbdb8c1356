/*
 * Wraps a resolution element holding an author, text, a due date and a collection of executors.
 * The constructor wraps an existing author and each existing executor. The executor collection is
 * an anonymous AbstractEntryCollection: its createEntry adds a new executor person, creating the
 * executors container first if it is absent and taking an ID from the given context, and its
 * onRemove deletes that person from the XML list. set copies every part from another resolution
 * entry.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.impl.metadata.elements.Executors2;
import lt.meltelix.adoc.impl.metadata.elements.Person;
import lt.meltelix.adoc.impl.metadata.elements.Resolution;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.OfficerMetadataEntry;
import lt.meltelix.adoc.metadata.ResolutionMetadataEntry;
import lt.meltelix.adoc.packaging.UnsignablePackage;

final class ResolutionMetadataEntryImpl extends EventEntry<Resolution> implements ResolutionMetadataEntry {
  private OfficerMetadataEntry<UnsignablePackage> author;
  /**
   * Additions and removals on this collection write through to the executors element via the
   * createEntry and onRemove hooks below.
   */
  private AbstractEntryCollection<OfficerMetadataEntry<UnsignablePackage>> executors;

  /**
   * context is used only to number new executor elements; it is final so the anonymous collection
   * can capture it.
   */
  ResolutionMetadataEntryImpl(UnsignableMetadataEntry owner, Resolution element, final AbstractMetadataContainer context) {
    super(owner, element);
    Person author = element.getAuthor();
    if (author != null) {
      this.author = new OfficerEntry<UnsignablePackage>(owner, author);
    }
    executors = new AbstractEntryCollection() {
      OfficerMetadataEntry<UnsignablePackage> addExecutor() {
        Executors2 exec = ResolutionMetadataEntryImpl.this.element.getExecutors();
        // The executors container is created only when the first executor is added, so a
        // resolution with no executors carries no container.
        if (exec == null) {
          exec = ResolutionMetadataEntryImpl.this.element.addNewExecutors();
        }
        Person person = exec.addNewExecutor();
        person.setID(context.nextId(AbstractMetadataContainer.ElementName.executor));
        return new OfficerEntry<UnsignablePackage>(ResolutionMetadataEntryImpl.this.owner, person);
      }

      protected void removeExecutor(OfficerMetadataEntry<UnsignablePackage> entry) {
        // Removes the person element wrapped by the given entry from the container's executor
        // list.
        ResolutionMetadataEntryImpl.this.element.getExecutors().getExecutorList().remove(((OfficerEntry) entry).element);
      }

      @Override
      MetadataEntry createEntry() {
        return addExecutor();
      }

      @Override
      protected void onRemove(Object o) {
        removeExecutor((OfficerMetadataEntry<UnsignablePackage>) o);
      }
    };
    Executors2 executorsElement = element.getExecutors();
    if (executorsElement != null) {
      for (Person e: executorsElement.getExecutorList()) {
        // Existing persons are wrapped and registered through addExisting rather than through
        // createEntry, which would add a new person.
        executors.addExisting(new OfficerEntry<UnsignablePackage>(owner, e));
      }
    }
  }

  @Override
  public OfficerMetadataEntry<UnsignablePackage> getAuthor(boolean create) {
    // With create false, a missing author yields null and the document is left unchanged.
    if (author == null && create) {
      author = new OfficerEntry<UnsignablePackage>(owner, element.addNewAuthor());
    }
    return author;
  }

  public void clearAuthor() {
    removeChildElement(element.getAuthor());
    author = null;
  }

  @Override
  public String getText() {
    return element.getText();
  }

  public void setText(String text) {
    if (text != null) {
      element.setText(text);
    } else {
      removeChildElement(element.xgetText());
    }
  }

  @Override
  public MetadataCollection<OfficerMetadataEntry<UnsignablePackage>> getExecutors() {
    return executors;
  }

  @Override
  public Calendar getDueBy() {
    return readCalendar(element.xgetDueBy());
  }

  public void setDueBy(Calendar calendar) {
    if (calendar != null) {
      element.setDueBy(normalizeCalendar(calendar));
    } else {
      removeChildElement(element.xgetDueBy());
    }
  }

  @Override
  public void set(MetadataEntry src) {
    ResolutionMetadataEntry entry = (ResolutionMetadataEntry) src;
    super.set(src);
    OfficerMetadataEntry<UnsignablePackage> author = entry.getAuthor(false);
    if (author != null) {
      getAuthor(true).set(author);
    } else {
      clearAuthor();
    }
    setText(entry.getText());
    MetadataCollection<OfficerMetadataEntry<UnsignablePackage>> executors = getExecutors();
    // Clearing and then adding every source executor replaces the executors wholesale. Each added
    // entry goes through the collection's own hooks.
    executors.clear();
    executors.addAll(entry.getExecutors());
    setDueBy(entry.getDueBy());
  }
}
