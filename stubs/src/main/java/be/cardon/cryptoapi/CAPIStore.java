/*
 * Stand-in for be.cardon.cryptoapi.CAPIStore of the CryptoAPI library (Windows only, not on any registry):
 * a Windows system certificate store opened by name ("Root", "CA"). Here a store is the folder
 * <cryptoapi.stores>/<name>, the system property cryptoapi.stores naming the folder that holds one folder per
 * store; each file in it holds certificates (DER or PEM). Without the setting or the folder the store is empty.
 */
package be.cardon.cryptoapi;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import be.cardon.nativecall.cryptoapi.CryptoAPIException;

public class CAPIStore implements Iterable<CAPICertificate> {

    public static final String STORES_PROPERTY = "cryptoapi.stores";

    private final List<CAPICertificate> certificates;

    private CAPIStore(List<CAPICertificate> certificates) {
        this.certificates = certificates;
    }

    public static CAPIStore openStore(String name) throws CryptoAPIException {
        List<CAPICertificate> certificates = new ArrayList<>();
        String stores = System.getProperty(STORES_PROPERTY);
        File[] files = stores == null ? null : new File(stores, name).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                try {
                    certificates.addAll(CAPICertificate.read(Files.readAllBytes(file.toPath())));
                }
                catch (IOException ex) {
                    throw new CryptoAPIException("Cannot read store " + name + ": " + file, ex);
                }
            }
        }
        return new CAPIStore(certificates);
    }

    @Override
    public Iterator<CAPICertificate> iterator() {
        return certificates.iterator();
    }
}
