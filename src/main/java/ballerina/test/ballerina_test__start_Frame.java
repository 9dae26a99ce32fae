package ballerina.test;

/**
 * Saved locals of this function while its strand is suspended; state marks where it resumes.
 */
public class ballerina_test__start_Frame {
    /**
     * The single saved local, read back before the function continues at state.
     */
    public Object _0;
    public int state;
}
