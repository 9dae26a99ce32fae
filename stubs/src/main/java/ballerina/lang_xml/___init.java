// Stand-in for the imported module ballerina/lang.xml (not the real module): its init, start and stop
// have no work to do for this module and return nil.
package ballerina.lang_xml;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {

    public static Object ballerina_lang_xml__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_xml__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_xml__stop_(Strand strand) {
        return null;
    }
}
