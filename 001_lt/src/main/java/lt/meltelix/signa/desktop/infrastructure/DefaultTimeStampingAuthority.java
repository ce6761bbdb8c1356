/*
 * Holds the time-stamping server's URL, credentials and on/off flag in one lazily created shared
 * object, which signing code reads through both the authenticated-service and the
 * time-stamping-authority interfaces. The constructor loads the values from application
 * preferences through reload. Setters change only the in-memory values. reload discards those
 * edits, and save writes them back to preferences.
 */
package lt.meltelix.signa.desktop.infrastructure;

import java.net.URL;
import java.security.cert.X509Certificate;

import lt.meltelix.adoc.signatures.infrastructure.AuthenticatedService;
import lt.meltelix.adoc.signatures.infrastructure.TimeStampingAuthority;
import lt.meltelix.signa.desktop.preferences.ApplicationPreferences;
import lt.meltelix.signa.desktop.utils.StringUtils;

/**
 * Time Stamping Authority implementation with user-configurable settings.
 */
public final class DefaultTimeStampingAuthority implements AuthenticatedService, TimeStampingAuthority {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static DefaultTimeStampingAuthority instance;
    private boolean useTimeStamping;
    private URL url;
    private String userName;
    private String password;
    /**
     * True right after reload or save and false after any setter call, so it reports whether the
     * in-memory values may differ from the stored preferences.
     */
    private boolean loadedFromPrefs;

    private DefaultTimeStampingAuthority() {
        reload();
    }

    /**
     * The first call builds the object, and its constructor reads preferences. Later calls return
     * that same object without reloading.
     */
    public static DefaultTimeStampingAuthority getInstance() {
        if (instance == null) {
            instance = new DefaultTimeStampingAuthority();
        }
        return instance;
    }

    public void reload() {
        ApplicationPreferences prefs = ApplicationPreferences.getInstance();
        url = StringUtils.getValidUrl(prefs.getTimeStampingAuthorityUrl());
        // Time stamping is enabled only if the preference is on and the stored URL parses to a
        // non-null value. A switched-on preference with a URL that getValidUrl rejects therefore
        // yields false.
        useTimeStamping = prefs.getUseTimeStamping() && url != null;
        userName = prefs.getTimeStampingAuthorityUser(true);
        password = prefs.getTimeStampingAuthorityPass(true);
        loadedFromPrefs = true;
    }

    public void setUrl(URL url) {
        this.url = url;
        loadedFromPrefs = false;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        loadedFromPrefs = false;
    }

    public void setPassword(String password) {
        this.password = password;
        loadedFromPrefs = false;
    }

    public void save() {
        ApplicationPreferences prefs = ApplicationPreferences.getInstance();
        prefs.setUseTimeStamping(useTimeStamping);
        // A missing URL is stored as an empty string, which reload turns back into a null URL and
        // disabled time stamping.
        prefs.setTimeStampingAuthorityUrl(url != null ? url.toString(): "");
        prefs.setTimeStampingAuthorityUser(userName);
        prefs.setTimeStampingAuthorityPass(password);
        prefs.save();
        loadedFromPrefs = true;
    }

    public boolean isLoadedFromPrefs() {
        return loadedFromPrefs;
    }

    @Override
    public AuthType getAuthType() {
        // A null or empty user name means no authentication is used. Any other value selects basic
        // authentication with the stored password.
        return StringUtils.isEmpty(userName) ? AuthType.NONE : AuthType.BASIC;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public X509Certificate getCertificate() {
        return null;
    }

    @Override
    public boolean getIsCurrent() {
        // Depends only on a URL being present, not on the useTimeStamping flag.
        return url != null;
    }

    @Override
    public URL getUrl() {
        return url;
    }
}
