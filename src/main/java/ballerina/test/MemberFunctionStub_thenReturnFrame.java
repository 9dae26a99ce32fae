package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class MemberFunctionStub_thenReturnFrame {
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public String _3;
    public Object _4;
    public boolean _5;
    public ErrorValue _6;
    /**
     * Defaults to 0, like every int field, when a frame is new.
     */
    public int state;
}
