// Stand-in for the imported module ballerina/lang.annotations (not the real module): its init, start and stop
// have no work to do for this module and return nil.
package ballerina.lang_annotations;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;

public class ___init {

    /**
     * The detail record of an error made in a module: an optional message and an optional cause.
     */
    public static BType $type$$anonType$builtin$0 = new BRecordType("$anonType$builtin$0",
            new BPackage("ballerina", "lang.annotations", ""), 0, true, 0);

    public static Object ballerina_lang_annotations__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_annotations__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_annotations__stop_(Strand strand) {
        return null;
    }
}
