/*
 * Plain holder of one public Object slot and an int state.
 */
package ballerina.test;

public class ballerina_test__init_Frame {
    public Object _0;
    public int state;
}
