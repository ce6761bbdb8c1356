/*
 * Adapts a java.util.zip.ZipFile to ZipArchive by forwarding every call to the wrapped file, so
 * entries can be listed, looked up by name and opened in any order until close releases the file.
 */
package lt.meltelix.pki.signatures.util.zip;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * {@link ZipArchive} over a {@link ZipFile}.
 */
public class ZipFileArchive implements ZipArchive
{
    private final ZipFile zipFile;

    public ZipFileArchive(ZipFile zipFile)
    {
        this.zipFile = zipFile;
    }

    @Override
    public Enumeration<? extends ZipEntry> entries()
    {
        return zipFile.entries();
    }

    @Override
    public ZipEntry getEntry(String name)
    {
        return zipFile.getEntry(name);
    }

    @Override
    public InputStream getInputStream(ZipEntry entry) throws IOException
    {
        return zipFile.getInputStream(entry);
    }

    @Override
    public String getName()
    {
        return zipFile.getName();
    }

    @Override
    public String getComment()
    {
        // Overrides the interface default of null with the archive's own comment, which ZipFile
        // still reports as null when the file has none.
        return zipFile.getComment();
    }

    @Override
    public void close() throws IOException
    {
        zipFile.close();
    }
}
