package ballerina.test;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class MemberVariableStub___initFrame {
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public ObjectValue _3;
    public String _6;
    /**
     * An int field, hence 0 in a frame not yet assigned.
     */
    public int state;
}
