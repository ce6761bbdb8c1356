package lt.meltelix.pki.signatures.util;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Collection helpers for String names, the companion of {@link NormalizedKeyMap}.
 */
public final class NormalizedCollections
{
  private NormalizedCollections()
  {
  }

  /**
   * Wraps a String collection so that added and looked-up names are normalized to NFC, the same
   * way NormalizedKeyMap treats its keys.
   */
  public static Collection<String> wrap(final Collection<String> delegate)
  {
    return new AbstractCollection<String>()
    {
      @Override
      public boolean add(String value)
      {
        // Null is passed to the delegate as is; whether it is accepted depends on the delegate.
        return delegate.add(value != null ? DataUtils.normalizeNfc(value) : null);
      }

      @Override
      public boolean contains(Object value)
      {
        // Non-String values are looked up unchanged.
        return delegate.contains(value instanceof String ? DataUtils.normalizeNfc((String) value) : value);
      }

      @Override
      public boolean remove(Object value)
      {
        return delegate.remove(value instanceof String ? DataUtils.normalizeNfc((String) value) : value);
      }

      @Override
      public Iterator<String> iterator()
      {
        // Elements stored in the delegate before wrapping are not normalized, so contains may miss
        // them while the iterator still returns them.
        return delegate.iterator();
      }

      @Override
      public int size()
      {
        return delegate.size();
      }
    };
  }

  /**
   * Read-only view of the given set; later changes of the set show through it.
   */
  public static Set<String> unmodifiableSet(Set<String> set)
  {
    return Collections.unmodifiableSet(set);
  }
}
