package ballerina.test;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class MemberVariableStub_$__init$Frame {
    /**
     * Saving and restoring code matches these fields by name; keep each name unchanged.
     */
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public Object _3;
    public Object _4;
    public String _6;
    public String _7;
    public String _9;
    public int state;
}
