// Stand-in for the imported module ballerina/lang.table (not the real module): its init, start and stop
// have no work to do for this module and return nil.
package ballerina.lang_table;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {

    public static Object ballerina_lang_table__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_table__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_table__stop_(Strand strand) {
        return null;
    }
}
