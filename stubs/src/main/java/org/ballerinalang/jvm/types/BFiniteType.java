// Stand-in for the language runtime's types (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.types;

import java.util.Set;

/**
 * A type made of the values it lists.
 */
public class BFiniteType extends BType {
    private final Set<Object> valueSpace;

    public BFiniteType(String typeName, Set<Object> values, int typeFlags) {
        super(typeName);
        this.valueSpace = values;
    }

    public Set<Object> getValueSpace() {
        return valueSpace;
    }
}
