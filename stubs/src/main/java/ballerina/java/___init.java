// Stand-in for the imported module ballerina/java (not the real module): its init, start and stop
// have no work to do for this module and return nil.
package ballerina.java;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {

    public static Object ballerina_java__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_java__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_java__stop_(Strand strand) {
        return null;
    }
}
