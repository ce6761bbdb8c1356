/*
 * Exposes a person element of the metadata as an officer entry, reading and writing its fields
 * directly on the XmlBeans element. Name, position and subdivision exist on every Person. Code,
 * additional codes, e-mail, address, the individual flag and organization exist only when the
 * element is an EmployeeType. For those fields, getters return null on other elements, setters
 * throw UnsupportedOperationException, and the supports methods let callers check first. Every
 * setter treats null as "remove the child element" rather than writing an empty value, and set
 * copies all fields from another officer entry, skipping those this element cannot hold.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2014.metadata.common.AdditionalCodeType;
import lt.lorledor.adoc.x2014.metadata.common.EmployeeType;
import lt.meltelix.adoc.impl.metadata.elements.Person;
import lt.meltelix.adoc.metadata.AdditionalCodeMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.OfficerMetadataEntry;
import lt.meltelix.adoc.packaging.WritableItem;

public class OfficerEntry<F extends WritableItem> extends BaseEntry<F, Person>
        implements OfficerMetadataEntry<F> {

    /**
     * Mirror of the employee's additional-code elements; it stays null for a plain Person, so
     * getAdditionalCodes returns null there.
     */
    private AbstractEntryCollection<AdditionalCodeMetadataEntry> additionalCodes;

    protected OfficerEntry(F owner, Person element) {
        super(owner, element);

        if (element instanceof EmployeeType) {
            final EmployeeType employee = (EmployeeType) element;

            // New codes are appended to the employee element, and removal deletes the matching
            // element from the employee's code list, keeping the collection and the XML in step.
            additionalCodes = new AbstractEntryCollection<AdditionalCodeMetadataEntry>() {

                AdditionalCodeMetadataEntry createAdditionalCode() {
                    AdditionalCodeType type = employee.addNewAdditionalCode();
                    return new AdditionalCodeMetadataImpl(owner, type);
                }

                @Override
                protected void onRemove(AdditionalCodeMetadataEntry entry) {
                    employee.getAdditionalCodeList().remove(((AdditionalCodeMetadataImpl) entry).element);
                }

                @Override
                MetadataEntry createEntry() {
                    return createAdditionalCode();
                }
            };

            // Wraps each code already present in the XML, in document order.
            for (AdditionalCodeType el : employee.getAdditionalCodeList()) {
                additionalCodes.addExisting(new AdditionalCodeMetadataImpl(owner, el));
            }
        }
    }

    @Override
    public String getName() {
        return element.getName();
    }

    @Override
    public void setName(String value) {
        // Null removes the name element, passing the XML object from xgetName, instead of storing
        // an empty value.
        if (value != null) {
            element.setName(value);
        } else {
            removeChildElement(element.xgetName());
        }
    }

    @Override
    public String getCode() {
        if (element instanceof EmployeeType) {
            return ((EmployeeType) element).getCode();
        }

        return null;
    }

    @Override
    public void setCode(String value) {
        if (element instanceof EmployeeType) {
            EmployeeType employee = (EmployeeType) element;

            if (value != null) {
                employee.setCode(value);
            } else {
                removeChildElement(employee.xgetCode());
            }
        } else {
            // A plain Person has no code; callers can check supportsCode first to avoid this
            // exception.
            throw new UnsupportedOperationException();
        }
    }

    public boolean supportsCode() {
        return element instanceof EmployeeType;
    }

    @Override
    public MetadataCollection<AdditionalCodeMetadataEntry> getAdditionalCodes() {
        return additionalCodes;
    }

    @Override
    public String getEmail() {
        if (element instanceof EmployeeType) {
            return ((EmployeeType) element).getEmail();
        }

        return null;
    }

    public void setEmail(String value) {
        if (element instanceof EmployeeType) {
            EmployeeType employee = (EmployeeType) element;

            if (value != null) {
                employee.setEmail(value);
            } else {
                removeChildElement(employee.xgetEmail());
            }
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public boolean supportsEmail() {
        return element instanceof EmployeeType;
    }

    @Override
    public String getAddress() {
        if (element instanceof EmployeeType) {
            return ((EmployeeType) element).getAddress();
        }

        return null;
    }

    @Override
    public void setAddress(String value) {
        if (element instanceof EmployeeType) {
            EmployeeType employee = (EmployeeType) element;
            if (value != null) {
                employee.setAddress(value);
            } else {
                removeChildElement(employee.xgetAddress());
            }
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public boolean supportsAddress() {
        return element instanceof EmployeeType;
    }

    @Override
    public Boolean getIndividual() {
        if (element instanceof EmployeeType) {
            // Read through the XML-typed value and readBoolean, giving a Boolean object rather
            // than a primitive.
            return readBoolean(((EmployeeType) element).xgetIndividual());
        }

        return null;
    }

    @Override
    public void setIndividual(final Boolean individual) {
        if (element instanceof EmployeeType) {
            EmployeeType employee = (EmployeeType) element;
            if (individual != null) {
                employee.setIndividual(individual);
            } else {
                removeChildElement(employee.xgetIndividual());
            }
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public boolean supportsIndividual() {
        return element instanceof EmployeeType;
    }

    @Override
    public String getPosition() {
        return element.getPositionName();
    }

    @Override
    public void setPosition(String value) {
        if (value != null) {
            element.setPositionName(value);
        } else {
            removeChildElement(element.xgetPositionName());
        }
    }

    @Override
    public String getSubdivision() {
        return element.getStructuralSubdivision();
    }

    @Override
    public void setSubdivision(String value) {
        if (value != null) {
            element.setStructuralSubdivision(value);
        } else {
            removeChildElement(element.xgetStructuralSubdivision());
        }
    }

    @Override
    public String getOrganization() {
        if (element instanceof EmployeeType) {
            return ((EmployeeType) element).getOrganizationName();
        }

        return null;
    }

    public void setOrganization(String value) {
        if (element instanceof EmployeeType) {
            EmployeeType employee = (EmployeeType) element;
            if (value != null) {
                employee.setOrganizationName(value);
            } else {
                removeChildElement(employee.xgetOrganizationName());
            }
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public boolean supportsOrganization() {
        return element instanceof EmployeeType;
    }

    @Override
    public String getId() {
        return element.getID();
    }

    @Override
    public void set(MetadataEntry src) {
        // Throws ClassCastException if src is not an officer entry; the base fields are copied
        // first through super.set.
        OfficerMetadataEntry entry = (OfficerMetadataEntry) src;

        super.set(entry);

        setName(entry.getName());
        // Each optional field is copied only when this element supports it, so copying into a
        // plain Person skips those fields instead of throwing. A null source value removes the
        // field here.
        if (supportsCode()) {
            setCode(entry.getCode());
        }
        if (additionalCodes != null) {
            // Existing codes are cleared first, so after copying this entry holds exactly the
            // source's codes rather than a merge.
            additionalCodes.clear();
            // A source without codes (a schema version that has none) leaves the list empty.
            if (entry.getAdditionalCodes() != null) {
                additionalCodes.addAll(entry.getAdditionalCodes());
            }
        }
        if (supportsEmail()) {
            setEmail(entry.getEmail());
        }
        if (supportsAddress()) {
            setAddress(entry.getAddress());
        }
        if (supportsIndividual()) {
            setIndividual(entry.getIndividual());
        }

        // Position and subdivision exist on every Person, so they are always copied.
        setPosition(entry.getPosition());
        setSubdivision(entry.getSubdivision());

        if (supportsOrganization()) {
            setOrganization(entry.getOrganization());
        }
    }
}
