// Stand-in for the language runtime (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

public class MapUtils {

    /**
     * Stores a value in a map or record. The store goes through the map's put, which checks the
     * freeze status and then reaches the record's own putValue.
     */
    public static void handleMapStore(MapValue<String, Object> mapValue, String fieldName, Object value) {
        // No type check here, unlike the runtime.
        mapValue.put(fieldName, value);
    }
}
