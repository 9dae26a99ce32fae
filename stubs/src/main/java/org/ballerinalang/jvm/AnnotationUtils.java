// Stand-in for the language runtime (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

public class AnnotationUtils {

    /**
     * Attaches the annotations recorded for the type's name in the module's annotation map.
     */
    public static void processAnnotations(MapValue globalAnnotMap, BType bType) {
        Object annotations = globalAnnotMap.get(bType.getName());
        if (annotations instanceof MapValue) {
            bType.setAnnotations((MapValue) annotations);
        }
    }
}
