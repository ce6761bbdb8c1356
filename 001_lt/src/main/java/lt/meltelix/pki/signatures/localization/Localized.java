/*
 * Runtime-retained marker that reflection reads to pick the fields and nested classes to fill.
 */
package lt.meltelix.pki.signatures.localization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Localized {

}
