/*
 * Signable signature record with a read-only signature id, a writable signing time and purpose,
 * and a signer officer entry reached through a create flag. SignatureMetadataEntry extends it to
 * make the id writable.
 */
package lt.meltelix.adoc.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.packaging.SignablePackage;

public interface OriginalSignatureMetadataEntry extends SignableMetadataEntry<SignablePackage> {

    String getSignatureId();

    Calendar getSigningTime();

    void setSigningTime(Calendar signingTime);

    SignaturePurpose getSignaturePurpose();

    void setSignaturePurpose(SignaturePurpose signaturePurpose);

    OfficerMetadataEntry< SignablePackage> getSigner(boolean create);
}
