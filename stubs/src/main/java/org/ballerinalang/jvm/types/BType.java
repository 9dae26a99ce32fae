// Stand-in for the language runtime's types (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.MapValue;

/**
 * A type. Which values belong to it is decided by TypeChecker.
 */
public abstract class BType {
    private final String name;
    private MapValue annotations;

    protected BType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAnnotations(MapValue annotations) {
        this.annotations = annotations;
    }

    @Override
    public String toString() {
        return name;
    }
}
