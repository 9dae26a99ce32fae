/*
 * Holder of public typedesc, object, boolean and Object slots plus an int state, with no
 * behaviour; each field starts at null, false or 0 until assigned.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class mockExtFrame {
    public Object _0;
    public TypedescValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public TypedescValue $_param_jobject_var0_$;
    public ObjectValue $_param_jobject_var1_$;
    public Object $_ret_jobject_var_$;
    public int state;
}
