package ballerina.test;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class MockFunction_$__init$Frame {
    public Object _1;
    public String _2;
    public String _4;
    public String _5;
    public String _7;
    /**
     * Being an int, state is 0 in a frame never assigned.
     */
    public int state;
}
