/*
 * Stand-in for SWT's org.eclipse.swt.internal.ole.win32.COM (Windows SWT only): the OLE calls that Signa makes.
 * COM objects live in an object table keyed by address. The only registered OLE server is Word ("Word.Document");
 * creating its object from a file gives a document object that holds the file; Word itself is not rebuilt.
 */
package org.eclipse.swt.internal.ole.win32;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class COM {

    public static final int S_OK = 0;
    public static final int E_INVALIDARG = 0x80070057;
    public static final int REGDB_E_CLASSNOTREG = 0x80040154;
    public static final int STG_E_FILENOTFOUND = 0x80030002;

    public static final GUID IIDIUnknown = new GUID("00000000-0000-0000-C000-000000000046");

    /** The class registry: ProgID to CLSID of the OLE servers on this machine. */
    private static final Map<String, GUID> CLASSES = Map.of("Word.Document", new GUID("00020906-0000-0000-C000-000000000046"));

    private static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ADDRESS = new AtomicLong(0x10000);

    static long register(Object object) {
        long address = NEXT_ADDRESS.getAndAdd(8);
        OBJECTS.put(address, object);
        return address;
    }

    static int release(long address) {
        OBJECTS.remove(address);
        return 0;
    }

    /** The object at an address, or null (the stand-in's form of dereferencing an interface pointer). */
    public static Object object(long address) {
        return OBJECTS.get(address);
    }

    public static GUID CLSIDFromProgID(String progId) {
        return CLASSES.get(progId);
    }

    /** Creates the storage object in which an OLE object keeps its data. */
    public static long StgCreateStorage() {
        return register(new Object());
    }

    /**
     * Unlike Windows, which builds an embedded object from the file's contents in pStg, this only
     * registers the File; renderopt and pFormatEtc are ignored.
     */
    public static int OleCreateFromFile(GUID rclsid, char[] lpszFileName, GUID riid, int renderopt, Object pFormatEtc,
            long pClientSite, long pStg, long[] ppvObj) {
        if (!CLASSES.containsValue(rclsid)) {
            return REGDB_E_CLASSNOTREG;
        }
        if (!IIDIUnknown.equals(riid) || object(pClientSite) == null || object(pStg) == null) {
            return E_INVALIDARG;
        }
        File file = new File(new String(lpszFileName, 0, lpszFileName.length - 1));
        if (!file.isFile() || !file.canRead()) {
            return STG_E_FILENOTFOUND;
        }
        ppvObj[0] = register(file);
        return S_OK;
    }

    /**
     * Nothing is started here, unlike Windows OleRun.
     */
    public static int OleRun(long pUnknown) {
        return object(pUnknown) instanceof File ? S_OK : E_INVALIDARG;
    }
}
