package ballerina.test;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of the module initializer, kept on the strand while it is suspended.
 */
public class ballerina_test__init_Frame {
    public Object _0;
    public MapValue _1;
    public int state;
}
