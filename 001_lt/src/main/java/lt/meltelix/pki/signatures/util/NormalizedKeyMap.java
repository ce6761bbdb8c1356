/*
 * Wraps a String-keyed map so String keys pass through DataUtils.normalizeNfc before lookup,
 * removal and insertion, letting callers use keys in any form against the stored entries. Other
 * key types reach the delegate unchanged, while size, values and entrySet come straight from the
 * delegate.
 */
package lt.meltelix.pki.signatures.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 *  A {@link Map} wrapper that also normalizes String keys while delegating.
 *
 * @param <V>
 *     the value type.
 */
public class NormalizedKeyMap<V> implements Map
{

  private final Map<String, V> delegate;

  private final Set<String> normalizedKeys;

  private NormalizedKeyMap(Map<String, V> delegate)
  {
    this.delegate = delegate;
    // Built once from the delegate's key set, so keySet returns this same object on every call.
    this.normalizedKeys = NormalizedCollections.unmodifiableSet(delegate.keySet());
  }

  public static <V> NormalizedKeyMap<V> of(Map<String, V> delegate)
  {
    return new NormalizedKeyMap<>(delegate);
  }

  @Override
  public int size()
  {
    return delegate.size();
  }

  @Override
  public boolean isEmpty()
  {
    return delegate.isEmpty();
  }

  @Override
  public boolean containsKey(Object key)
  {
    // Non-String keys skip normalization and are looked up as given.
    if (key instanceof String)
      return delegate.containsKey(DataUtils.normalizeNfc((String) key));
    else
      return delegate.containsKey(key);
  }

  @Override
  public boolean containsValue(Object value)
  {
    return delegate.containsValue(value);
  }

  @Override
  public V get(Object key)
  {
    if (key instanceof String)
      return delegate.get(DataUtils.normalizeNfc((String)key));
    else
      return delegate.get(key);
  }

  public V putNormalized(String key, V value)
  {
    return delegate.put(DataUtils.normalizeNfc(key), value);
  }

  @Override
  public V remove(Object key)
  {
    if (key instanceof String)
      return delegate.remove(DataUtils.normalizeNfc((String)key));
    else
      return delegate.remove(key);
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  @Override
  public void putAll(Map map)
  {
    for (Map.Entry<String, V> e:
        ((Map<String, V>) map).entrySet())
    {
      // Each key is cast to String for normalization, so a non-String key in the argument map
      // throws ClassCastException.
      delegate.put(DataUtils.normalizeNfc(e.getKey()), e.getValue());
    }
  }

  @Override
  public void clear()
  {
    delegate.clear();
  }

  @Override
  public Set<String> keySet()
  {
    return normalizedKeys;
  }

  @Override
  public Collection<V> values()
  {
    return delegate.values();
  }

  @Override
  public Set<Entry<String, V>> entrySet()
  {
    // Entries are the delegate's own, with keys in their stored form.
    return delegate.entrySet();
  }

  @Override
  public Object put(Object key, Object value)
  {
    // Casts the key to String, so a non-String key throws ClassCastException before reaching the
    // delegate.
    return putNormalized((String) key, (V) value);
  }
}
