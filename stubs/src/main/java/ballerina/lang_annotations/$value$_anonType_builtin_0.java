// Stand-in for the imported module ballerina/lang.annotations (not the real module): only the
// members this module calls.
package ballerina.lang_annotations;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The error detail record; both of its fields are optional, so a new record is empty.
 */
public class $value$_anonType_builtin_0<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    public $value$_anonType_builtin_0(BType type) {
        super(type);
    }

    /**
     * The record has no field defaults to store.
     */
    public static void $init(Strand strand, MapValue record) {
    }
}
