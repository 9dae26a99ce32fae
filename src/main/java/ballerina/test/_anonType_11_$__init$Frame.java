/*
 * Plain holder of one public Object slot and an int state.
 */
package ballerina.test;

public class _anonType_11_$__init$Frame {
    public Object _1;
    public int state;
}
