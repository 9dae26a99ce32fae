package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class MockObject_whenFrame {
    /**
     * Saving and restoring code reads and writes these fields by name, so none may be renamed
     * alone.
     */
    public ObjectValue _1;
    public String _2;
    public boolean _syn0;
    public Object _3;
    public HandleValue _5;
    public ObjectValue _6;
    public String _8;
    public boolean _10;
    public ErrorValue _12;
    public ObjectValue _16;
    public ObjectValue _19;
    public String _21;
    public Object _22;
    public int state;
}
