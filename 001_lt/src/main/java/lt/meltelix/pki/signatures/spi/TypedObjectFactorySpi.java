package lt.meltelix.pki.signatures.spi;

/**
 * This is a generic service interface for resolving concrete objects by a
 * type.
 *
 * @param <T>
 *     The type of the objects this factory produces.
 */
public interface TypedObjectFactorySpi<T>
{
  /**
   * Returns a concrete implementation of an object T.
   *
   * @param type
   *     The implementation identifier.
   *
   * @return The implementation of <tt>T</tt>.
   */
  T getInstance(String type);

}
