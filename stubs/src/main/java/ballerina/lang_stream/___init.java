// Stand-in for the imported module ballerina/lang.stream (not the real module): its init, start and stop
// have no work to do for this module and return nil.
package ballerina.lang_stream;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {

    public static Object ballerina_lang_stream__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_stream__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_stream__stop_(Strand strand) {
        return null;
    }
}
