/*
 * Extends ValidationSettings with XAdES-specific options: leniency and fallback flags, the
 * signature namespace, debug, format-extension and grace-period switches, and three XadesLevel
 * defaults. Those defaults start from the constants declared here.
 */
package lt.meltelix.pki.signatures.xades.validation;

import lt.meltelix.pki.signatures.xades.XadesLevel;
import lt.meltelix.pki.signatures.xades.XadesNamespace;

public interface XadesSettings extends ValidationSettings {
    String NAMESPACE = XadesNamespace.DEFAULT_NAMESPACE;
    XadesLevel TIMESTAMP_LEVEL = XadesLevel.XADES_T;
    XadesLevel ARCHIVE_LEVEL = XadesLevel.XADES_A;
    XadesLevel EXTENDED_LEVEL = XadesLevel.XADES_X_L;

    boolean isLenient();

    boolean isFallbackEnabled();

    void setSignatureNamespace(String namespace);

    String getSignatureNamespace();

    boolean isDebugMode();

    boolean isFormatExtensionEnabled();

    boolean isGracePeriodEnabled();

    XadesLevel getDefaultLevel();

    XadesLevel getArchiveLevel();

    XadesLevel getExtendedLevel();
}
