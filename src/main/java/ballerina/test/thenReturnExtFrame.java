/*
 * Public mutable fields only: an int state, two Object slots, one ObjectValue and one ErrorValue.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class thenReturnExtFrame {
    public int state;

    public Object _0;
    public Object _1;
    public ObjectValue $_param_jobject_var0_$;
    public ErrorValue $_ret_jobject_var_$;
    public boolean _syn0;
}
