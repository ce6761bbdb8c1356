package lt.meltelix.pki.signatures.xades.container;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Entries of a container archive, identified by their path inside the archive.
 */
public final class ArchiveEntries
{
    private ArchiveEntries()
    {
    }

    /**
     * An archive entry known by its name (path inside the archive).
     */
    public static class ArchiveEntry
    {
        private String name;

        public ArchiveEntry(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public boolean hasName(String entryName)
        {
            // Exact, case-sensitive match. An entry with a null name matches nothing.
            return name != null && name.equals(entryName);
        }

        public boolean isSameAs(ArchiveEntry other)
        {
            return other != null && (other == this || hasName(other.getName()));
        }

        /**
         * True when the entry is named by the given reference URI, as written or percent-decoded.
         */
        public boolean matches(String uri)
        {
            if (uri == null) {
                return false;
            }
            // The raw form is tried first, so a name that is not a valid URI, such as one with a
            // space, still matches.
            if (hasName(uri)) {
                return true;
            }
            try {
                // For example, "dir/a%20b.xml" decodes to "dir/a b.xml". An opaque URI such as
                // "urn:x" has a null path and matches nothing.
                return hasName(new URI(uri).getPath());
            } catch (URISyntaxException e) {
                return false;
            }
        }
    }
}
