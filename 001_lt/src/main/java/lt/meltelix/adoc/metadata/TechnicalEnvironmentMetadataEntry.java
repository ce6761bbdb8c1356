package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.UnsignablePackage;
import lt.meltelix.adoc.specification.DocumentCategory;

/**
 * Signable entry over UnsignablePackage that holds a specification id, document category,
 * generator and operating system, each with a getter and a setter.
 */
public interface TechnicalEnvironmentMetadataEntry extends SignableMetadataEntry<UnsignablePackage> {

    String getSpecificationId();

    void setSpecificationId(String specificationId);

    DocumentCategory getDocumentCategory();

    void setDocumentCategory(DocumentCategory category);

    String getGenerator();

    void setGenerator(String generator);

    String getOs();

    void setOs(String os);
}
