package lt.meltelix.adoc.packaging;

import java.io.InputStream;

import lt.meltelix.adoc.specification.FileFormat;

/**
 * The common view of a package file or an entry in it: its name, path, media type, format, size
 * and content stream.
 */
public interface PackageItem // package file or entry
{
    String getName(); // 'flat' name - but without path
    String getPath();
    String getMediaType(); // mime-type
    FileFormat getFormat();
    long getSize();
    InputStream openStream();
}
