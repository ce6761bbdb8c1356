/*
 * Wraps a NodeList as an Iterable whose iterators step through items by index and cast each one to
 * the requested node type.
 */
package lt.meltelix.pki.signatures.util;

import java.util.Iterator;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Provides pseudo-iterable - but, forced to be typed.
 *
 * For internal use only.
 */
class NodeListIterable<T extends Node> implements Iterable<T>
{
	/**
	 * May be null, in which case every iterator is empty.
	 */
	final NodeList nodeList;
	final Class<T> type;

	NodeListIterable(NodeList nodeList, Class<T> type)
	{
		this.nodeList = nodeList;
		this.type = type;
	}

	public Iterator<T> iterator()
	{
		return new Iterator<T>()
		{
			int index;

			public boolean hasNext()
			{
				// The length is read on each call, so a live list that shrinks ends iteration
				// early.
				return nodeList != null && index < nodeList.getLength();
			}

			public T next()
			{
				// Past the end this returns null instead of throwing NoSuchElementException.
				return hasNext() ? type.cast( nodeList.item( index++ ) ): null;
			}

			public void remove()
			{
				throw new UnsupportedOperationException();
			}
		};
	}
}
