package lt.meltelix.pki.signatures.util.zip;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;

/**
 * A zip archive whose entries can be read in any order.
 */
public interface ZipArchive extends Closeable
{
    Enumeration<? extends ZipEntry> entries();

    /**
     * In ZipFileArchive, a name with no entry gives null.
     */
    ZipEntry getEntry(String name);

    InputStream getInputStream(ZipEntry entry) throws IOException;

    String getName();

    /**
     * Null means the archive has no comment or does not expose one.
     */
    default String getComment()
    {
        return null;
    }
}
