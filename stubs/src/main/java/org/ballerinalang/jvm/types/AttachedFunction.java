// Stand-in for the language runtime's types (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.types;

/**
 * A method of an object type.
 */
public class AttachedFunction {
    private final String funcName;
    private final BFunctionType type;

    public AttachedFunction(String funcName, BObjectType parent, BFunctionType type, int flags) {
        this.funcName = funcName;
        this.type = type;
    }

    public String getName() {
        return funcName;
    }

    public BFunctionType getType() {
        return type;
    }
}
