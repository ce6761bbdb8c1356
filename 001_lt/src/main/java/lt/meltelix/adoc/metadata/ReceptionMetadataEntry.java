package lt.meltelix.adoc.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.packaging.SignablePackage;

/**
 * Signable reception record with a read-only date and number, plus registrar and receiver entries,
 * each reached through a create flag.
 */
public interface ReceptionMetadataEntry extends SignableMetadataEntry<SignablePackage> {

    Calendar getDate();

    String getNumber();

    OfficerMetadataEntry< SignablePackage> getRegistrar(boolean create);

    ReceiverMetadataEntry getReceiver(boolean create);
}
