package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class MockObject_getMemberFrame {
    /**
     * Fields are accessed by name when the frame is saved and restored, so each name must stay as
     * it is.
     */
    public ObjectValue _1;
    public String _2;
    public boolean _syn0;
    public String _5;
    public Object _6;
    public HandleValue _8;
    public ObjectValue _9;
    public String _11;
    public boolean _13;
    public ErrorValue _15;
    public ObjectValue _19;
    public ObjectValue _22;
    public String _24;
    public Object _25;
    public int state;
}
