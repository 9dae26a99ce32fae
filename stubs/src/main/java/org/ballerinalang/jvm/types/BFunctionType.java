// Stand-in for the language runtime's types (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.types;

public class BFunctionType {
    private final BType[] paramTypes;
    private final BType restType;
    private final BType retType;

    public BFunctionType(BType[] paramTypes, BType restType, BType retType) {
        this.paramTypes = paramTypes;
        this.restType = restType;
        this.retType = retType;
    }

    public BType[] getParameterTypes() {
        return paramTypes;
    }

    /**
     * The array type of the rest parameter, or null when there is none.
     */
    public BType getRestType() {
        return restType;
    }

    public BType getReturnType() {
        return retType;
    }
}
