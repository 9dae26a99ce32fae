package ballerina.test;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class AssertError__init_Frame {
    public Object _1;
    public MapValue $__self;
    /**
     * An int, so a new frame holds state 0 until assigned.
     */
    public int state;
}
