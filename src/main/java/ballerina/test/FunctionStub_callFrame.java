package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class FunctionStub_callFrame {
    /**
     * Fields are read back by name, so renaming one here means renaming its users too.
     */
    public Object _1;
    public String _2;
    public boolean _syn0;
    public HandleValue _3;
    public String _4;
    public Object _5;
    public boolean _6;
    public ErrorValue _7;
    public int state;
}
