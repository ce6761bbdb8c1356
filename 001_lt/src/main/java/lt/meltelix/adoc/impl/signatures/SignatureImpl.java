package lt.meltelix.adoc.impl.signatures;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.util.Collection;

import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.impl.fileformat.FileFormatFactory;
import lt.meltelix.adoc.impl.packaging.AdocContainer;
import lt.meltelix.adoc.impl.packaging.FileEntry;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.SignatureEntry;
import lt.meltelix.adoc.impl.signatures.attribute.SignatureAttribute;
import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.SignatureMetadataEntry;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.packaging.SignablePackage;
import lt.meltelix.adoc.packaging.WritableItem;
import lt.meltelix.adoc.signatures.core.XadesLevel;
import lt.meltelix.adoc.signatures.xades.XmlQualifyingProperties;
import lt.meltelix.adoc.specification.SpecificationViolationException;
import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.container.ODFException;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.util.XMLConversionException;
import lt.meltelix.pki.signatures.xades.XadesSignature;
import lt.meltelix.pki.signatures.xades.container.ContainerResourceResolver;
import lt.meltelix.pki.signatures.xades.container.SignatureSet;
import lt.meltelix.pki.signatures.xades.container.validation.structure.XmlTreeLoader;
import lt.meltelix.pki.signatures.xades.elements.CommitmentTypeId;
import lt.meltelix.pki.signatures.xades.elements.CommitmentTypeIndicationElement;
import lt.meltelix.pki.signatures.xades.elements.QualifiedIdentifierElement;
import lt.meltelix.pki.signatures.xades.elements.QualifyingProperties;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.w3c.dom.Document;

/**
 * Loaded once on construction. The signature file is parsed into a SignatureSet and its first
 * signature is used. If the entry has no content, all XAdES fields stay null and the getters
 * return null.
 */
public final class SignatureImpl implements Signature2 {

    private static final Log LOG = Log.of();
    
    private final AdocContainer packaging;
    private final SignatureEntry signatureInfo;
    private final SignatureMetadataEntry metadataEntry;
    private final FileEntry<SignatureEntry> packagedFile;
    private final SignatureSet xadesContainer;
    private final XadesSignature xadesSignature;
    private volatile SignaturePurpose purposeCache;

    SignatureImpl(AdocContainer packaging, SignatureEntry entry) {
        this(packaging, entry, null);
    }

    SignatureImpl(AdocContainer packaging, SignatureEntry entry,
            SignatureMetadataEntry metadataEntry) {
        this.packaging = packaging;
        this.signatureInfo = entry;

        // The entry is read only through getContent. loadFile is never expected to be called on
        // it.
        packagedFile = new FileEntry<SignatureEntry>(packaging, entry, FileFormatFactory.KnownFormat.XML) {

            @Override
            protected void loadFile(String contentType, String entryName, InputStream input, String fileChecksum)
                    throws SpecificationViolationException, IOException {
                throw new UnsupportedOperationException();
            }
        };
        try (InputStream sigStream = packagedFile.getContent()) {
            if (sigStream != null) {
                ContainerResourceResolver xadesResolver = packaging.getXadesContainer();
                xadesContainer = new SignatureSet(DomUtils.parse(sigStream), xadesResolver);
                xadesSignature = xadesContainer.getFirstSignature();
            } else {
                xadesContainer = null;
                xadesSignature = null;
            }
        } catch (GeneralPKIException | IOException ex) {
            // Parse and I/O failures are rethrown unchecked, so a SignatureImpl never exists in a
            // half-loaded state.
            throw new RuntimeException(ex);
        }

        // Must run after xadesSignature is set, because the lookup uses getSignatureId, which
        // depends on it.
        this.metadataEntry = metadataEntry != null ? metadataEntry : findMetadataEntry();
    }

    /**
     * Returns the Id of the XML signature element.
     *
     * @return signature element Id or <code>null</code> if the signature
     * could not be loaded.
     */
    @Override
    public String getSignerName() {
        return xadesSignature != null ? xadesSignature.getXmlSignature().getId() : null;
    }

    /**
     * Returns the identity of the signature, made of the signature entry
     * name and the signature element Id.
     *
     * @return signature id.
     */
    @Override
    public final String getSignatureId() {
        // When the signature could not be loaded, the fragment part is null.
        return DomUtils.joinFragment(signatureInfo.getName(), this.getSignerName());
    }

    /**
     * Returns the {@link SignatureMetadataEntry} metadata for this signature.
     * If metadata entry does not exists, <code>null</code> will be returned.
     *
     * @return metadata entry or <code>null</code> if metadata not found.
     */
    @Override
    public SignatureMetadataEntry getMetadata() {
        return metadataEntry;
    }

    /**
     * Returns the purpose of this signature.
     *
     * @return business item that this signature was produced to sign.
     */
    @Override
    public SignaturePurpose getPurpose() {
        // Metadata always takes precedence and is not cached. The commitment-based purpose is
        // computed once and then reused; a failure or null result is retried on later calls.
        if (metadataEntry != null) {
            // try signature metadata translated purpose (if metadata available)
            return metadataEntry.getSignaturePurpose();
        } else if (purposeCache != null) {
            // cached purpose
            return purposeCache;
        } else if (xadesSignature != null) {
            // try an unknown/unsigned signature purpose in the commitment element
            try {
                CommitmentTypeIndicationElement indication =
                        DataUtils.first(xadesSignature.getCommitmentTypeIndications());
                if (indication != null) {
                    CommitmentTypeId commitmentId = indication.getCommitmentTypeId();
                    if (commitmentId != null) {
                        QualifiedIdentifierElement identifier = commitmentId.getIdentifier();
                        if (identifier != null) {
                            // The purpose is looked up from the qualified identifier through the
                            // container's specification.
                            purposeCache = packaging.getSpecification().getSignaturePurpose(identifier.getValue());
                        }
                    }
                }
            } catch (SimpleXAdESException ex) {
                // not important
            }
        }
        return purposeCache;
    }

    /**
     * Returns the signature document's packaged file within the ADOC container.
     *
     * @return packaged signature file.
     */
    @Override
    public WritableItem getElement() {
        return packagedFile;
    }

    /**
     * Returns <code>true</code> if the given signature is listed among the
     * signatures of this signature's entry.
     *
     * @param signature signature to check
     * @return <code>true</code> if the given signature references this
     * signature's entry
     */
    @Override
    public boolean contains(Signature2 signature) {
        return SignatureList.isReferencedBy(signatureInfo, signature);
    }

    /**
     * Returns the signatures that reference this signature's entry.
     *
     * @return related signatures
     */
    @Override
    public Collection<Signature2> getSignatures() {
        return packaging.getSignatures().getSignaturesReferencedBy(signatureInfo);
    }

    /**
     * Returns the signing certificate, or <code>null</code> if the signature
     * could not be loaded.
     */
    @Override
    public X509Certificate getCertificate() {
        return xadesSignature != null ? xadesSignature.getSigningCertificate() : null;
    }

    /**
     * Returns the XAdES level of the signature, or <code>null</code> if it is
     * not known.
     */
    @Override
    public XadesLevel getLevel() {
        if (xadesSignature != null) {
            lt.meltelix.pki.signatures.xades.XadesLevel level = xadesSignature.getLevel();
            if (level != null) {
                try {
                    // Maps by constant name between the two XadesLevel enums. A name with no
                    // counterpart gives null instead of an error.
                    return XadesLevel.valueOf(level.name());
                } catch (IllegalArgumentException ex) {
                    // not a problem
                }
            }
        }
        return null;
    }

    /**
     * Returns the signature's qualifying properties, or <code>null</code> if
     * there are none.
     */
    @Override
    public XmlQualifyingProperties getQualifyingProperties() {
        if (xadesSignature != null) {
            QualifyingProperties qp = xadesSignature.getQualifyingProperties();
            if (qp != null) {
                return new SignatureAttribute(qp);
            }
        }
        return null;
    }

    /**
     * Returns the parsed XAdES signature.
     *
     * @return signature or <code>null</code> if the signature could not be loaded.
     */
    public XadesSignature getXadesSignature() {
        return xadesSignature;
    }

    public void saveDocument() throws XMLConversionException, ODFException, IOException {
        // Writes back the whole owning DOM document. Nothing is written for a signature that was
        // not loaded.
        if (xadesSignature != null) {
            Document document = xadesSignature.getXmlSignature().getDocument();
            byte[] serialized = DomUtils.serialize(document);
            packaging.writeBytes(serialized, signatureInfo.getName());
        }
    }

    public SignatureSet getXadesContainer() {
        return xadesContainer;
    }

    private SignatureMetadataEntry findMetadataEntry() {
        String signatureId = getSignatureId();
        for (SignablePackage packge : packaging.getPackageEntries()) {
            MetadataCollection<SignatureMetadataEntry> metadataCollection =
                    packge.getSignableMetadata().getSignatureMetadata();
            if (metadataCollection != null) {
                for (SignatureMetadataEntry metadata : metadataCollection) {
                    String metaSigId = metadata.getSignatureId();
                    // The signature id can repeat, so matches must also confirm the metadata
                    // belongs to this instance.
                    if (metaSigId != null && metaSigId.equals(signatureId)) {
                        // the id alone is not enough, the entry must also
                        // match this signature
                        if (metadata.contains(this)) {
                            return metadata;
                        }
                    }
                }
            }
        }
        return null;
    }

    private XmlTreeLoader validationState = null;

}
