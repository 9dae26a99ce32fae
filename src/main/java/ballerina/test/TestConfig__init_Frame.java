package ballerina.test;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class TestConfig__init_Frame {
    public Object _1;
    public MapValue $__self;
    public boolean _2;
    public String _4;
    public ArrayValue _5;
    public long _6;
    public String _8;
    public String _9;
    public String _11;
    public String _12;
    public String _14;
    public String _15;
    public String _17;
    public ArrayValue _18;
    public long _19;
    public String _21;
    public int state;
}
