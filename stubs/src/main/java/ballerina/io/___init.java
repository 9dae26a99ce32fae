// Stand-in for the imported module ballerina/io (not the real module): its init, start and stop
// have no work to do for this module and return nil.
package ballerina.io;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {

    public static Object ballerina_io__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_io__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_io__stop_(Strand strand) {
        return null;
    }
}
