/*
 * Holds public fields only; reference fields start null and the boolean starts false until
 * assigned.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class thenReturnFuncExtFrame {
    public int state;

    public Object _0;
    public ObjectValue _1;
    public ObjectValue $_param_jobject_var0_$;
    public ErrorValue $_ret_jobject_var_$;
    public boolean _syn0;
}
