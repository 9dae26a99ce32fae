// Stand-in for the imported module ballerina/java (not the real module): only the members this
// module calls.
package ballerina.java;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.HandleValue;

/**
 * Conversions between this language's strings and Java strings held in handles.
 */
public class ballerina_values_to_Java {

    public static HandleValue fromString(Strand strand, String value, boolean isValueSet) {
        return new HandleValue(value);
    }

    /**
     * The string of the Java object in the handle, or nil when the handle holds null.
     */
    public static Object toString(Strand strand, HandleValue value, boolean isValueSet) {
        Object javaValue = value.getValue();
        return javaValue == null ? null : javaValue.toString();
    }
}
