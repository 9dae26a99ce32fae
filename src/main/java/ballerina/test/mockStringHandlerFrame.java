/*
 * Holder of public handle, object, array, boolean and Object slots plus an int state, with no
 * behaviour; each field starts at null, false or 0 until assigned.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class mockStringHandlerFrame {
    public HandleValue _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
}
