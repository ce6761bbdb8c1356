/*
 * A single verdict, reduced to whether its condition is satisfied.
 */
package lt.meltelix.adoc.report;

public interface Validity {
  boolean isSatisfied();
}
