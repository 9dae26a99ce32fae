// Stand-in for the imported module ballerina/lang.value (not the real module): its init, start and stop
// have no work to do for this module and return nil.
package ballerina.lang_value;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {

    public static Object ballerina_lang_value__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_value__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_value__stop_(Strand strand) {
        return null;
    }
}
