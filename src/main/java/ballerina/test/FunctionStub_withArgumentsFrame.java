package ballerina.test;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class FunctionStub_withArgumentsFrame {
    public ObjectValue _1;
    public ArrayValue _2;
    public boolean _syn0;
    public ObjectValue _3;
    public String _4;
    /**
     * Holds 0, the int default, in a frame built without assigning it.
     */
    public int state;
}
