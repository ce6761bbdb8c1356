/*
 * Reads an XML metadata profile from a stream, validates it against its XmlBeans schema, checks
 * that it targets the requested standard version and document category, and turns its property
 * list into an ordered, read-only set of MetadataProperty values. loadProperties drives the flow:
 * it calls parseProfile, then makes the two target checks, then calls toProperties. Two static
 * BiMaps, filled once at class initialisation, translate between the library's DocumentCategory
 * and MandatoryCondition enums and the schema's generated codes. Each failure surfaces as an
 * unchecked RuntimeException.
 */
package lt.meltelix.adoc.impl.specification;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories;
import lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions;
import lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument;
import lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType;
import lt.lorledor.adoc.x2008.metadata.profile.NamespaceType;
import lt.lorledor.adoc.x2008.metadata.profile.PropertyType;
import lt.lorledor.adoc.x2008.metadata.profile.TargetType;
import lt.meltelix.adoc.impl.collections.BiMap;
import lt.meltelix.adoc.specification.DocumentCategory;
import lt.meltelix.adoc.specification.MetadataProperty;

import org.apache.commons.collections.set.ListOrderedSet;
import org.apache.commons.io.IOUtils;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * Utility class loading metadata profiles.
 */
final class MetadataProfileLoader {

    /**
     * Maps each library category to its schema code; loadProperties looks categories up by key, so
     * a DocumentCategory without a put below has no code to find.
     */
    private static final BiMap<DocumentCategory, DocumentCategories.Enum> categoryCodes = new BiMap<DocumentCategory, DocumentCategories.Enum>();
    /**
     * Filled in the static block; toProperties reads it in reverse, from schema code back to
     * library condition.
     */
    private static final BiMap<MetadataProperty.MandatoryCondition, MandatoryConditions.Enum> conditionCodes;

    static {
        categoryCodes.put(DocumentCategory.GE_DOC, DocumentCategories.GE_DOC);
        categoryCodes.put(DocumentCategory.G_GE_DOC, DocumentCategories.G_GE_DOC);
        categoryCodes.put(DocumentCategory.BE_DOC, DocumentCategories.BE_DOC);
        categoryCodes.put(DocumentCategory.CE_DOC, DocumentCategories.CE_DOC);

        conditionCodes = new BiMap<MetadataProperty.MandatoryCondition, MandatoryConditions.Enum>();
        conditionCodes.put(MetadataProperty.MandatoryCondition.AFTER_RECEPTION, MandatoryConditions.AFTER_RECEPTION);
        conditionCodes.put(MetadataProperty.MandatoryCondition.NOT_INDIVIDUAL, MandatoryConditions.NOT_INDIVIDUAL);
    }

    /**
     * Parses and schema-validates a profile and closes the stream in every outcome, so the caller
     * hands over ownership of the stream.
     */
    static MetadataProfileDocument parseProfile(InputStream stream) {
        try {
            MetadataProfileDocument result = MetadataProfileDocument.Factory.parse(stream);

            XmlOptions options = new XmlOptions();
            List<XmlError> errors = new ArrayList<XmlError>();
            // The list gathers every validation problem so the exception message can name them
            // all, one per line after the heading.
            options.setErrorListener(errors);

            if (!result.validate(options)) {
                StringBuilder message = new StringBuilder("Metadata profile is not valid:");
                for (XmlError error : errors) message.append("\n" + error.getMessage());
                throw new RuntimeException(message.toString());
            }

            return result;
        } catch (XmlException x) {
            throw new RuntimeException("Metadata profile parsing failed", x);
        } catch (IOException x) {
            throw new RuntimeException(x);
        } finally {
            // closeQuietly swallows close errors, so they cannot replace the returned result or
            // the exception already being thrown.
            IOUtils.closeQuietly(stream);
        }
    }

    /**
     * Prefixes are resolved through a map built first; a repeated prefix keeps the last URL, and a
     * property with an undeclared prefix gets a null namespace URL.
     */
    static Set<MetadataProperty> toProperties(MetadataProfileType metadataProfile) {
        Map<String, String> namespaces = new HashMap<String, String>();
        for (NamespaceType namespace : metadataProfile.getNamespaceList()) {
            namespaces.put(namespace.getPrefix(), namespace.getUrl());
        }

        // ListOrderedSet keeps the profile's property order, and under the Set contract an element
        // equal to one already added is not added again.
        Set<MetadataProperty> result = new ListOrderedSet();
        List<PropertyType> properties = metadataProfile.getProperties().getPropertyList();
        for (PropertyType property : properties) {
            MandatoryConditions.Enum condition = property.getMandatoryWhen();
            // An absent mandatoryWhen and the X code both mean no condition; any other code is
            // translated back through conditionCodes.
            MetadataProperty.MandatoryCondition mandatoryCondition = condition == null || condition == MandatoryConditions.X ?
                    null
                    : conditionCodes.getByValue(condition);
            result.add(new MetadataPropertyImpl(
                    property.getName(),
                    namespaces.get(property.getNamespace()),
                    property.getMandatory(),
                    mandatoryCondition,
                    property.getSingle(),
                    property.getMustSign()));
        }

        // The wrapper stops callers from changing the returned set.
        return Collections.unmodifiableSet(result);
    }

    /**
     * Accepts a profile only if its target lists both the given standard version and the schema
     * code for the given category, and throws before any property is built otherwise.
     */
    static Set<MetadataProperty> loadProperties(String standardVersion, DocumentCategory category, InputStream stream) {
        MetadataProfileType metadataProfile = parseProfile(stream).getMetadataProfile();

        TargetType target = metadataProfile.getTarget();
        if (!target.getStandardVersionList().contains(standardVersion))
            throw new RuntimeException(MessageFormat.format(
                    "The metadata profile is not designed for {0} specification",
                    standardVersion));
        // The target list holds schema codes, so, for example, CE_DOC is checked as
        // DocumentCategories.CE_DOC.
        if (!target.getDocumentCategoryList().contains(categoryCodes.getByKey(category)))
            throw new RuntimeException(MessageFormat.format(
                    "The metadata profile is not designed for {0} specification",
                    standardVersion));

        return toProperties(metadataProfile);
    }
}
