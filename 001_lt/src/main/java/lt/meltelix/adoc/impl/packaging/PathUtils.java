package lt.meltelix.adoc.impl.packaging;

import org.apache.commons.io.FilenameUtils;

/**
 * Utility methods for dealing with elements' relative paths inside a package.
 *
 * Paths inside a package use Unix separators.
 *
 */
public final class PathUtils
{
    /**
     * Converts path to unix form.
     */
    public static String toUnixPath(String path)
    {
        // normalize resolves "." and ".." segments first; for example "a\\b\\..\\c.xml" becomes
        // "a/c.xml". If the path climbs above its root, normalize returns null.
        return FilenameUtils.separatorsToUnix(FilenameUtils.normalize(path));
    }

    /**
     * If a string has a given prefix, removes that prefix.
     *
     * @param path the path to strip
     * @param prefix the prefix to remove
     * @return the path without the prefix
     */
    public static String removePrefix(String path, String prefix)
    {
        // The match is case sensitive; for example "META-INF/x" with prefix "META-INF/" becomes
        // "x".
        if (path.startsWith(prefix))
            return path.substring(prefix.length());
        else
            return path;
    }

    public static String joinPath(String dir, String path)
    {
        // A null or empty directory returns the path unchanged, so no leading "/" is added.
        if (dir == null || dir.length() == 0)
        {
            return path;
        }

        // For example "dir" and "f.xml" join to "dir/f.xml"; "dir/" gives the same result.
        if (dir.endsWith("/") == false)
        {
            dir = dir + "/";
        }

        return dir + path;
    }

    /**
     * Checks whether a full path of a file contains a subdirectory
     * @param path The full path to be checked
     * @return Attribute indicating whether the provided path contains a subdirectory
     */
    public static boolean hasDirectory(String path)
    {
        return path.contains("/");
    }

    /**
     * Extracts the directory from the full path
     * @param path The full path to extract the directory from
     * @return Directory part of the path unless no directory is present, then returns an empty string
     */
    public static String parentDir(String path)
    {
        int separatorPos = path.lastIndexOf("/");

        if (separatorPos >= 0)
        {
            // The trailing "/" is kept; for example "a/b/c.xml" gives "a/b/".
            return path.substring(0, separatorPos + 1);
        }
        else
        {
            return "";
        }
    }

    public static String topDirectory(String path)
    {
        int separatorPos = path.indexOf("/");

        if (separatorPos >= 0)
        {
            // Uses the first separator; for example "a/b/c.xml" gives "a/".
            return path.substring(0, separatorPos + 1);
        }
        else
        {
            return "";
        }
    }
}
