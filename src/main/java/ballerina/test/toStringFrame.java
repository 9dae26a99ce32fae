/*
 * Public fields only: int state, Object, HandleValue and a boolean.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.HandleValue;

public class toStringFrame {
    public int state;

    public Object _0;
    public HandleValue _1;
    public boolean _syn0;
}
