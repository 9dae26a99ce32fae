// Stand-in for the imported module ballerina/lang.value (not the real module): only the members
// this module calls.
package ballerina.lang_value;

import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class value {

    /**
     * A read-only copy of a map or record: the entries are copied into a new map of the same type,
     * which is then frozen. A value that is not a map is immutable already and returned as it is.
     */
    public static Object cloneReadOnly(Strand strand, Object value, boolean isValueSet) {
        if (!(value instanceof MapValue)) {
            return value;
        }
        MapValue<?, ?> source = (MapValue<?, ?>) value;
        // Shallow copy here; the library also clones nested values.
        MapValueImpl<Object, Object> copy = new MapValueImpl<>(source.getType());
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            copy.put(entry.getKey(), entry.getValue());
        }
        copy.freezeDirect();
        return copy;
    }
}
