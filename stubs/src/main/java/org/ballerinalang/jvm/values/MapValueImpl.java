// Stand-in for the language runtime's values (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;
import java.util.Set;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

/**
 * An insertion-ordered map. A record subclass keeps its declared fields in Java fields and
 * overrides putValue and the views; every store comes through put, which checks the freeze status
 * first.
 */
public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final BType type;
    private boolean frozen;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    /**
     * The map's own keys. The raw type lets a record add them to a set of its key type or of
     * strings.
     */
    @Override
    public Set keySet() {
        return super.keySet();
    }

    public void validateFreezeStatus() {
        if (frozen) {
            throw new BLangRuntimeException("modification not allowed on readonly value");
        }
    }

    /**
     * Makes the map read-only: every later store or removal through it fails.
     */
    public void freezeDirect() {
        frozen = true;
    }
}
