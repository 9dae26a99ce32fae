package ballerina.test;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class $moduleInitFrame {
    public Object _ret;
    public boolean _0;
    /**
     * state holds the case to resume at, and _ret and _0 are the saved locals.
     */
    public int state;
}
