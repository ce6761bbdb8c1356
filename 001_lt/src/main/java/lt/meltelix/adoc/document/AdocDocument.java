/*
 * Declares a closeable handle on one document: it exposes the specification provider, the root
 * document container, the signable and unsignable metadata and the signatures, and lets callers
 * add files, reset, sign, validate and save. Signing takes the items to cover, the signer data, a
 * certificate and a private key. The two sign overloads differ only in whether the signer data
 * arrives as a metadata entry or as a purpose and a signing time.
 */
package lt.meltelix.adoc.document;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;

import lt.meltelix.adoc.metadata.SignableMetadata;
import lt.meltelix.adoc.metadata.SignatureMetadataEntry;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.metadata.UnsignableMetadata;
import lt.meltelix.adoc.report.ValidationResult;
import lt.meltelix.adoc.signatures.creation.SignatureCreationException;
import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.adoc.specification.SpecificationViolationException;

public interface AdocDocument extends Closeable {
    AdocSpecification getProvider();

    DocumentContainer getDocument();

    /**
     * Declares both a specification violation and an I/O failure, so callers must handle a file
     * the specification refuses separately from one that cannot be read.
     */
    DocumentContainer addFile(String fileId, File file) throws SpecificationViolationException, IOException;

    void reset();

    SignableMetadata getSignableMetadata();

    UnsignableMetadata getUnsignableMetadata();

    Collection<Signature2> getSignatures();

    Signature2 sign(Collection<SignatureCollection> items, SignatureMetadataEntry metadata, X509Certificate certificate, PrivateKey key) throws SignatureCreationException;

    /**
     * Signs a document that keeps no signature metadata (the 2014 schema): the purpose and the
     * signing time go into the signature itself.
     */
    Signature2 sign(Collection<SignatureCollection> items, SignaturePurpose purpose, Date signingTime, X509Certificate certificate, PrivateKey key) throws SignatureCreationException;

    ValidationResult validate(boolean checkTimestamp, boolean trustAnyTimestamp);

    void save(File file) throws IOException;

    @Override
    void close() throws IOException;
}
