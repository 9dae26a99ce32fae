/*
 * Resume record for `_anonType_26`'s `$__init$`, holding its state and saved result.
 */
package ballerina.test;

public class _anonType_26_$__init$Frame {
    public Object _1;
    public int state;
}
