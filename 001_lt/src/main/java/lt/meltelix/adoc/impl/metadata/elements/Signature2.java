package lt.meltelix.adoc.impl.metadata.elements;

import java.util.Calendar;

import org.apache.xmlbeans.StringEnumAbstractBase;

/**
 * Digital signature group
 * @param <E> Digital signature purpose enumeration type
 */
public interface Signature2<E extends StringEnumAbstractBase> extends Identifiable {

    /**
     * The time of signing
     */
    public DateValue xgetSigningTime();
    /**
     * Signing time uses the shared DateValue type.
     */
    public void setSigningTime(Calendar newValue);

    /**
     * Purpose comes back as the enum type chosen by the implementing schema.
     */
    public E getSigningPurpose();
    public PurposeString xgetSigningPurpose();
    public void setSigningPurpose(E signingPurpose);

    /**
     * Signer is a person, not a party, so has position and subdivision.
     */
    public Person getSigner();
    public Person addNewSigner();
}
