/*
 * Builds DefaultXadesSettings through its package-private create method, passing the same kind of
 * timestamp policy for all four time sources. createStrict uses TimeStampPolicies.createDefault,
 * and createLenient uses TimeStampPolicies.createStrict. Each result is cast to the requested
 * interface, which DefaultXadesSettings implements.
 */
package lt.meltelix.pki.signatures.xades.validation;

import lt.meltelix.pki.signatures.validation.timestamp.TimeStampPolicies;

public class XadesSettingsFactory {
    public static XadesSettings createStrict() {
        return (XadesSettings)DefaultXadesSettings.create(
                TimeStampPolicies.createDefault(),
                TimeStampPolicies.createDefault(),
                TimeStampPolicies.createDefault(),
                TimeStampPolicies.createDefault()
        );
    }

    public static ExtendedValidationSettings createLenient() {
        return (ExtendedValidationSettings)DefaultXadesSettings.create(
                TimeStampPolicies.createStrict(),
                TimeStampPolicies.createStrict(),
                TimeStampPolicies.createStrict(),
                TimeStampPolicies.createStrict()
        );
    }
}
