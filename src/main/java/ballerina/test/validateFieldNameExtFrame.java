/*
 * Holds public fields only, including a HandleValue, a String and two ObjectValue slots; no
 * accessor or method guards them.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class validateFieldNameExtFrame {
    public int state;

    public Object _0;
    public HandleValue _1;
    public String $_param_jobject_var0_$;
    public ObjectValue _2;
    public ObjectValue $_param_jobject_var1_$;
    public ErrorValue $_ret_jobject_var_$;
    public boolean _syn0;
    /**
     * Starts false, like _syn0.
     */
    public boolean _syn1;
}
