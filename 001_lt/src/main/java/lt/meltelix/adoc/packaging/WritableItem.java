/*
 * A package item that writes its content from a source file path into a destination directory,
 * failing with a specification violation or an I/O error.
 */
package lt.meltelix.adoc.packaging;

import java.io.File;
import java.io.IOException;

import lt.meltelix.adoc.specification.SpecificationViolationException;

public interface WritableItem extends PackageItem
{
    void writeContent(String sourceFilePath, File destDir)
            throws SpecificationViolationException, IOException;
}
