/*
 * Field layout matches thenReturnFuncExtFrame: an int state, one Object, two ObjectValue slots, an
 * ErrorValue and a boolean.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class thenReturnSeqExtFrame {
    public int state;

    public Object _0;
    public ObjectValue _1;
    public ObjectValue $_param_jobject_var0_$;
    public ErrorValue $_ret_jobject_var_$;
    public boolean _syn0;
}
