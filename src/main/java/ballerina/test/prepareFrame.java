/*
 * Plain holder of public mutable fields with no methods; callers read and write them directly.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class prepareFrame {
    /**
     * Defaults to 0.
     */
    public int state;

    public ObjectValue _0;
    public ObjectValue _1;
    public ObjectValue _10;
    public ObjectValue _11;
    public boolean _5;
    public Object _2;
    public Object _15;
    public ErrorValue _7;
    public boolean _syn0;
}
