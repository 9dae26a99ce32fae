// Stand-in for the language runtime's values (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.types.BArrayType;

public class ArrayValueImpl implements ArrayValue {
    private final List<Object> values = new ArrayList<>();

    /**
     * A size of -1 is an empty open array; a fixed size is filled with nil.
     */
    public ArrayValueImpl(BArrayType type, long size) {
        for (long i = 0; i < size; i++) {
            values.add(null);
        }
    }

    @Override
    public long size() {
        return values.size();
    }

    @Override
    public Object get(long index) {
        return values.get((int) index);
    }

    /**
     * Stores at the index; storing past the end grows the array, filling the gap with nil.
     */
    @Override
    public void add(long index, Object value) {
        // Fixed-size arrays grow too, where the runtime panics.
        while (values.size() <= index) {
            values.add(null);
        }
        values.set((int) index, value);
    }
}
