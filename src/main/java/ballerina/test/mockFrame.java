/*
 * Holder of public object, typedesc, error, boolean and Object slots plus an int state, with no
 * methods; each field starts at null, false or 0 until something assigns it.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class mockFrame {
    public ObjectValue _0;
    public TypedescValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public ObjectValue _5;
    public Object _6;
    public Object _8;
    public boolean _13;
    public ErrorValue _15;
    public int state;
}
