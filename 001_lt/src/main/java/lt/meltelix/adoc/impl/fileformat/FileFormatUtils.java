/*
 * Helpers that narrow a set of candidate file formats by extension, by base-format ancestry and
 * finally by running each format's inspector over the content. detectFormats tries the most
 * derived candidates first and falls back to their bases only when none of them match. The input
 * is rewound before each inspection.
 */
package lt.meltelix.adoc.impl.fileformat;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;

import lt.meltelix.adoc.specification.FileFormat;
import lt.meltelix.adoc.specification.SpecificationViolationException;
import lt.meltelix.adoc.specification.SpecificationViolationException.ErrorCode;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;

import org.apache.commons.io.FilenameUtils;

public final class FileFormatUtils {

    public static boolean isSingleFormat(Set<FileFormat> formats) {
        // Both checks accept a null set, which is what the index lookups return for unknown keys.
        return formats != null && formats.size() == 1;
    }

    public static boolean isMultipleFormats(Set<FileFormat> formats) {
        return formats != null && formats.size() > 1;
    }

    public static String extensionOf(String fileName) {
        // Returns the text after the last dot, lower-cased to match the index: Report.PDF gives
        // pdf, and a name with no dot gives an empty string.
        return FilenameUtils.getExtension(fileName).toLowerCase();
    }

    public static boolean isValidExtensionForMediaType(String extension, String mediaType) {
        // True if any format registered for the media type lists the extension. For example, tiff
        // with image/tiff is true, and an unknown media type gives false.
        Set<FileFormat> formatsWithMediaType = FileFormatFactory.getByMediaType(mediaType);
        if (formatsWithMediaType != null)
            for (FileFormat format : formatsWithMediaType)
                if (format.getExtensions().contains(extension))
                    return true;

        return false;
    }

    public static void checkFileName(String fileName, String mediaType) throws SpecificationViolationException {
        // Check the provided extension against declared MIME type
        if (!isValidExtensionForMediaType(fileName, mediaType))
            throw new SpecificationViolationException(ErrorCode.ILLEGAL_FILE_NAME, MessageFormat.format("Media type {0} does not match the file name extension {1}", mediaType, fileName));
    }

    public static boolean isDerivedFrom(FileFormat ancestor, FileFormat format) {
        FileFormat baseFormat;
        // Walks up the base chain of format by identity, without counting format itself. For
        // isDerivedFrom(PDF, PDF_LT_V10), the chain reaches PDF_A and then PDF, giving true.
        while ((baseFormat = format.getBaseFormat()) != null) {
            if (baseFormat == ancestor)
                return true;
            else
                format = baseFormat;
        }
        return false;
    }

    public static boolean isOneOrDerivedFrom(FileFormat ancestor, Set<FileFormat> formats) {
        for (FileFormat format : formats)
            if (ancestor == format || isDerivedFrom(format, ancestor))
                return true;
        return false;
    }

    public static Set<FileFormat> filterDerivedFrom(Set<FileFormat> candidateFormats, Set<FileFormat> matchingFormats) {

        Set<FileFormat> result = new HashSet<FileFormat>();
        for (FileFormat candidateFormat : candidateFormats)
            if (isOneOrDerivedFrom(candidateFormat, matchingFormats))
                result.add(candidateFormat);

        return result;
    }

    public static Set<FileFormat> filterByExtension(Set<FileFormat> formats, String extension) {

        Set<FileFormat> result = new HashSet<FileFormat>();
        for (FileFormat format : formats)
            if (format.getExtensions().contains(extension))
                result.add(format);

        return result;
    }

    public static Set<FileFormat> detectFormats(Set<FileFormat> candidates, SignatureInputStream input) throws IOException {

        Set<FileFormat> result = new HashSet<FileFormat>();
        Set<FileFormat> filteredCandidates = candidates;
        // Rounds continue only while no match has been found and candidates remain, so an empty
        // candidate set gives an empty result.
        while (!filteredCandidates.isEmpty() && result.isEmpty()) {

            // Find base-derived format relations in candidates list
            Set<FileFormat> baseFormats = new HashSet<FileFormat>();
            for (FileFormat candidate : filteredCandidates) {
                FileFormat baseFormat = candidate;
                // Collects every ancestor of every candidate. The walk stops at an ancestor that
                // is already collected, because that ancestor's own chain is then already in the
                // set.
                while (baseFormat.getBaseFormat() != null && !baseFormats.contains(baseFormat.getBaseFormat())) {
                    baseFormat = baseFormat.getBaseFormat();
                    baseFormats.add(baseFormat);
                }
            }

            for (FileFormat detectedFormat : filteredCandidates) {
                // Only candidates that are not another candidate's base are inspected. With PDF,
                // PDF_A and PDF_LT_V10, the first round tests PDF_LT_V10 alone, then PDF_A, then
                // PDF.
                if (!baseFormats.contains(detectedFormat)) {
                    // Try to detect the derived formats
                    input.seek(0);
                    // Seeking to 0 just above lets each inspector start at the first byte, and a
                    // format with no inspector is accepted without reading anything.
                    if (detectedFormat.getInspector() == null || detectedFormat.getInspector().isThisFormat(input))
                        result.add(detectedFormat);
                }
            }

            // Try to detect the base formats
            filteredCandidates = baseFormats;
        }

        // Multiple matches mean that the matching formats are not related as base and derived.
        return result;
    }

    public static Set<String> collectMediaTypes(Set<FileFormat> fileFormats) {

        Set<String> result = new HashSet<String>();
        // A null set gives an empty result, and a media type shared by several formats appears
        // only once.
        if (fileFormats != null)
            for (FileFormat fileFormat : fileFormats)
                result.addAll(fileFormat.getMediaTypes());

        return result;
    }
}
