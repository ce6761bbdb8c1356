/*
 * Chooses and builds the XmlBeans document and wrapper for a container's signable or unsignable
 * metadata, with one implementation for containers whose isAsicE is true and another for the rest.
 * Each factory instance holds one document: createEmpty or parse stores it and returns the same
 * factory, so a typical chain is createUnsignable(container).parse(stream).wrap(entry). wrap and
 * getMetadataDoc use whatever document the last createEmpty or parse stored, so one of these must
 * run first; before that the field is null. Calling either again replaces the document for later
 * wraps.
 */
package lt.meltelix.adoc.impl.metadata;

import java.io.IOException;
import java.io.InputStream;

import lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataDoc;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataDoc;
import lt.meltelix.adoc.impl.metadata.elements.MetadataHolder;
import lt.meltelix.adoc.impl.packaging.AdocContainer;
import lt.meltelix.adoc.impl.packaging.MetadataEntry;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;

import org.apache.xmlbeans.XmlException;

/**
 * F is the metadata wrapper that wrap returns, and M is the package entry it is built for.
 */
public abstract class MetadataFactory<F extends MetadataBase, M extends MetadataEntry> {

    /**
     * The branch depends only on context.isAsicE() at call time; the returned factory reads
     * nothing else from the container.
     */
    public static MetadataFactory<SignableMetadataBase, SignableMetadataEntry> createSignable(final AdocContainer context) {
        if (context.isAsicE()) {
            return new MetadataFactory<SignableMetadataBase, SignableMetadataEntry>() {
                // Document stored by createEmpty or parse and shared by this factory's wrap and
                // getMetadataDoc.
                SignableMetadataDoc doc;

                @Override
                public MetadataFactory<SignableMetadataBase, SignableMetadataEntry> createEmpty() {
                    doc = SignableMetadataDoc.Factory.newInstance();
                    return this;
                }

                @Override
                public MetadataFactory<SignableMetadataBase, SignableMetadataEntry> parse(InputStream stream) throws XmlException, IOException {
                    // Throws XmlException when the content cannot be parsed as this document type
                    // and IOException when reading fails; in either case doc keeps its previous
                    // value.
                    doc = SignableMetadataDoc.Factory.parse(stream);
                    return this;
                }

                @Override
                public SignableMetadataBase wrap(SignableMetadataEntry context) {
                    // The context here is the wrap argument, which shadows the container passed to
                    // createSignable.
                    return new SignableMetadata2014(context, doc);
                }

                @Override
                public MetadataHolder getMetadataDoc() {
                    return doc;
                }
            };
        } else {
            // Containers that are not ASiC-E use the fully qualified document classes of the other
            // schema package and the SignableMetadata2008 wrapper.
            return new MetadataFactory<SignableMetadataBase, SignableMetadataEntry>() {
                lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataDoc doc;

                @Override
                public MetadataFactory<SignableMetadataBase, SignableMetadataEntry> createEmpty() {
                    doc = lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataDoc.Factory.newInstance();
                    return this;
                }

                @Override
                public MetadataFactory<SignableMetadataBase, SignableMetadataEntry> parse(InputStream stream) throws XmlException, IOException {
                    doc = lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataDoc.Factory.parse(stream);
                    return this;
                }

                @Override
                public SignableMetadataBase wrap(SignableMetadataEntry context) {
                    return new SignableMetadata2008(context, doc);
                }

                @Override
                public MetadataHolder getMetadataDoc() {
                    return doc;
                }
            };
        }
    }

    /**
     * Same choice for unsignable metadata; the ASiC-E variant builds an UnsignableMetadata2014.
     */
    public static MetadataFactory<AbstractMetadataContainer, UnsignableMetadataEntry> createUnsignable(final AdocContainer context) {
        if (context.isAsicE()) {
            return new MetadataFactory<AbstractMetadataContainer, UnsignableMetadataEntry>() {
                UnsignableMetadataDoc doc;

                @Override
                public MetadataFactory<AbstractMetadataContainer, UnsignableMetadataEntry> createEmpty() {
                    doc = UnsignableMetadataDoc.Factory.newInstance();
                    return this;
                }

                @Override
                public MetadataFactory<AbstractMetadataContainer, UnsignableMetadataEntry> parse(InputStream stream) throws XmlException, IOException {
                    doc = UnsignableMetadataDoc.Factory.parse(stream);
                    return this;
                }

                @Override
                public AbstractMetadataContainer wrap(UnsignableMetadataEntry context) {
                    return new UnsignableMetadata2014(context, doc);
                }

                @Override
                public MetadataHolder getMetadataDoc() {
                    return doc;
                }
            };
        } else {
            // For containers that are not ASiC-E, the wrapper is UnsignableMetadataContainer.
            return new MetadataFactory<AbstractMetadataContainer, UnsignableMetadataEntry>() {
                lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc doc;

                @Override
                public MetadataFactory<AbstractMetadataContainer, UnsignableMetadataEntry> createEmpty() {
                    doc = lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.Factory.newInstance();
                    return this;
                }

                @Override
                public MetadataFactory<AbstractMetadataContainer, UnsignableMetadataEntry> parse(InputStream stream) throws XmlException, IOException {
                    doc = lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.Factory.parse(stream);
                    return this;
                }

                @Override
                public AbstractMetadataContainer wrap(UnsignableMetadataEntry context) {
                    return new UnsignableMetadataContainer(context, doc);
                }

                @Override
                public MetadataHolder getMetadataDoc() {
                    return doc;
                }
            };
        }
    }

    /**
     * Starts a new, empty document and returns this factory for chaining.
     */
    public abstract MetadataFactory<F, M> createEmpty();

    /**
     * Parses the stream into the document, replacing any earlier one, and returns this factory.
     */
    public abstract MetadataFactory<F, M> parse(InputStream stream) throws XmlException, IOException;

    /**
     * Builds a new wrapper on each call, bound to the given entry and to the same stored document
     * object.
     */
    public abstract F wrap(M context);

    /**
     * Exposes the stored document itself; it is null if neither createEmpty nor parse has run.
     */
    public abstract MetadataHolder getMetadataDoc();
}
