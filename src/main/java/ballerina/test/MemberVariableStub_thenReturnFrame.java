package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class MemberVariableStub_thenReturnFrame {
    /**
     * Fields are accessed by name when the frame is saved and restored, so each name must stay as
     * it is.
     */
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public String _3;
    public String _5;
    public String _6;
    public boolean _7;
    public ErrorValue _8;
    public String _10;
    public MapValue _12;
    public Object _15;
    public String _19;
    public Object _20;
    public boolean _23;
    public ErrorValue _25;
    public int state;
}
