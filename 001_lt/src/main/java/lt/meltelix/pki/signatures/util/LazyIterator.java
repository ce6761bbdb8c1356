package lt.meltelix.pki.signatures.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A convenience class for implementing lazy iterators.
 *
 * @param <E>
 *     The type of elements returned by this iterator.
 */
public abstract class LazyIterator<E> implements Iterator<E>
{

  protected Iterator<? extends E> delegate;

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean hasNext()
  {
    // advance() is called only when the current delegate is missing or exhausted. It must set a
    // delegate that has elements before it returns true.
    return (delegate != null && delegate.hasNext()) || advance();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final E next()
  {
    if (delegate != null)
    {
      try
      {
        // If the delegate is exhausted, its exception is swallowed and the iterator moves on to
        // the next source.
        return delegate.next();
      }
      catch (NoSuchElementException ignore)
      {
        // Passthrough
      }
    }
    if (advance())
    {
      return delegate.next();
    }
    throw new NoSuchElementException();
  }

  /**
   * Removal is not supported; always throws an
   * {@link UnsupportedOperationException}.
   */
  @Override
  public final void remove()
  {
    throw new UnsupportedOperationException("Unsupported removal operation");
  }

  /**
   * Moves {@link #delegate} on to the next source of elements.
   *
   * @return {@code true} if more elements are available.
   */
  protected abstract boolean advance();
}
