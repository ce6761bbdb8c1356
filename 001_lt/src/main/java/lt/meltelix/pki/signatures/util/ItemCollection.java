package lt.meltelix.pki.signatures.util;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Set-based collection of validation items that keeps insertion order; adding an item that is
 * already present (by equals) has no effect.
 */
public class ItemCollection<E> extends LinkedHashSet<E> {

	private static final long serialVersionUID = 1L;

	public ItemCollection() {
	}

	/**
	 * Items already present are skipped; a null collection throws NullPointerException.
	 */
	public void addItems(Collection<? extends E> items) {
		addAll(items);
	}
}
