/*
 * Keeps a two-way mapping so that a value can be found from its key and a key from its value. Each
 * put writes both hash maps, and each getter reads one of them.
 */
package lt.meltelix.adoc.impl.collections;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class BiMap<K, V> {

    private final Map<K, V> forward;
	private final Map<V, K> backward;

	public BiMap(){
		this.forward = new HashMap<K, V>();
		this.backward = new HashMap<V, K>();
	}

	/**
	 * A null key returns null, while a non-null key with no mapping throws
	 * IllegalArgumentException instead of returning null.
	 */
	public V getByKey(K key) {
	    if (key != null) {
    		V value = forward.get(key);
    		if (value == null)
    			throw new IllegalArgumentException(MessageFormat.format("No mapping for key {0}", key));
    		return value;
	    } else
	        return null;
	}

	public K getByValue(V value) {
        if (value != null) {
    		K key = backward.get(value);
    		if (key == null)
    			throw new IllegalArgumentException(MessageFormat.format("No mapping for value {0}", value));
    		return key;
        } else
            return null;
	}

	public void put(K key, V value) {
		forward.put(key, value);
		backward.put(value, key);
	}
}
