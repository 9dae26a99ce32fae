/*
 * Public fields only: an int state, four ObjectValue slots, one Object and a boolean.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ObjectValue;

public class whenFrame {
    public int state;

    public ObjectValue _0;
    public ObjectValue _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public Object _7;
    public boolean _syn0;
}
