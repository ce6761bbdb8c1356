package lt.meltelix.adoc.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.packaging.SignablePackage;

/**
 * Signable registration record with a writable date and number, a read-only code, and a registrar
 * officer entry reached through a create flag.
 */
public interface RegistrationMetadataEntry extends SignableMetadataEntry<SignablePackage> {

    Calendar getDate();

    void setDate(Calendar date);

    String getNumber();

    void setNumber(String number);

    OfficerMetadataEntry<SignablePackage> getRegistrar(boolean create);

    String getCode();
}
