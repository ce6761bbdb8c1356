/*
 * Validates one signature of an ADoc document at a requested XAdES level against a signature
 * infrastructure, reporting the outcome as a result object, with no checked exceptions declared.
 * The second overload also takes ValidationOptions, a string-keyed map of extra settings.
 */
package lt.meltelix.adoc.signatures.core;

import lt.meltelix.adoc.document.AdocDocument;
import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.signatures.infrastructure.SignatureInfrastructure;

public interface SignatureValidator
{
    public SignatureValidationResult validate(AdocDocument adoc,
                                              Signature2 signature,
                                              XadesLevel level,
                                              SignatureInfrastructure sigInfra);

    public SignatureValidationResult validate(AdocDocument adoc,
                                              Signature2 signature,
                                              XadesLevel level,
                                              SignatureInfrastructure sigInfra,
                                              ValidationOptions options);
}
