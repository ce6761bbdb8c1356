/*
 * Creates and opens ADOC packages. createPackage writes each map entry as a zip entry into a
 * temporary file, then reopens that file through loadPackage(File). Each loadPackage overload
 * simply constructs an AdocContainer from its source.
 */
package lt.meltelix.adoc.impl.packaging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lt.meltelix.adoc.AdocConfigurationException;
import lt.meltelix.adoc.packaging.AdocPackage;
import lt.meltelix.adoc.packaging.AdocPackagingException;
import lt.meltelix.adoc.spi.AdocPackageFactorySpi;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;

import org.apache.commons.io.IOUtils;

public final class AdocPackageFactoryImpl implements AdocPackageFactorySpi {
    
    public AdocPackage createPackage(Map<String, ?> dataFiles)
            throws AdocConfigurationException, AdocPackagingException, IOException {
        // Deletion is deferred to JVM exit because the returned package is loaded from this file.
        File temp = File.createTempFile("adoc", null);
        temp.deleteOnExit();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(temp));
        // Entries are written in the map's iteration order. A value may be a File, a String path
        // or an InputStream; a supplied InputStream is copied but not closed here.
        for (Map.Entry<String, ?> e : dataFiles.entrySet()) {
            out.putNextEntry(new ZipEntry(e.getKey()));
            Object value = e.getValue();
            if (value instanceof File) {
                FileInputStream in = new FileInputStream((File) value);
                IOUtils.copyLarge(in, out);
                IOUtils.closeQuietly(in);
            } else if (value instanceof String) {
                FileInputStream in = new FileInputStream((String) value);
                IOUtils.copyLarge(in, out);
                IOUtils.closeQuietly(in);
            } else if (value instanceof InputStream) {
                IOUtils.copyLarge((InputStream) value, out);
            } else {
                // Any other type, including a null value, fails here with the key and value in the
                // message.
                throw new IllegalArgumentException(MessageFormat.format(
                    "Content of {0} can not be read from {1}", e.getKey(), value));
            }
        }
        // Closing writes the zip central directory, which must be done before the file is read
        // back.
        out.close();
        // The returned package is backed by the temporary file, not by the original sources.
        return loadPackage(temp);
    }
    
    @Override
    public AdocPackage loadPackage(File source) throws AdocConfigurationException,
            AdocPackagingException, IOException {
        return new AdocContainer(source);
    }
    
    public AdocPackage loadPackage(InputStream sourceStream) throws AdocConfigurationException,
            AdocPackagingException, IOException {
        return new AdocContainer(sourceStream);
    }
    
    public AdocPackage loadPackage(SignatureInputStream sourceStream)
            throws AdocConfigurationException, AdocPackagingException, IOException {
        return new AdocContainer(sourceStream);
    }
    
}
