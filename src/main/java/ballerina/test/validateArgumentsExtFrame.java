/*
 * Mutable public fields with no methods; state starts at 0, references at null, _syn0 at false.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class validateArgumentsExtFrame {
    public int state;

    public Object _0;
    public ObjectValue _1;
    public ObjectValue $_param_jobject_var0_$;
    public ErrorValue $_ret_jobject_var_$;
    public boolean _syn0;
}
