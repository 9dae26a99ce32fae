package ballerina.test;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class MockObject___initFrame {
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    /**
     * Like any int field, 0 until the function assigns it.
     */
    public int state;
}
