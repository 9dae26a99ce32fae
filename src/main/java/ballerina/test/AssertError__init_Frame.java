package ballerina.test;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class AssertError__init_Frame {
    public Object _1;
    public MapValue $__self;
    public String _2;
    public String _4;
    public Object _5;
    public Object _6;
    public String _8;
    public String _9;
    public String _11;
    public int state;
}
