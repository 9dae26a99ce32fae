// Stand-in for the language runtime's values (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.values;

import java.util.Map;

import org.ballerinalang.jvm.types.BType;

/**
 * A map or a record.
 */
public interface MapValue<K, V> extends Map<K, V> {

    BType getType();
}
