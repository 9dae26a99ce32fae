package ballerina.test;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class MockConfig__init_Frame {
    public Object _1;
    public MapValue $__self;
    public String _2;
    public String _4;
    public String _5;
    public String _7;
    /**
     * An int field, so state is 0 until assigned.
     */
    public int state;
}
