/*
 * Holder of public error, string, map, boolean and Object slots plus an int state, each starting
 * at null, false or 0 until assigned.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class createBallerinaErrorFrame {
    public ErrorValue _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public ErrorValue _3;
    public MapValue _6;
    public MapValue _7;
    public Object _10;
    public int state;
}
