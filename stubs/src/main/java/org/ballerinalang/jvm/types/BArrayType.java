// Stand-in for the language runtime's types (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {
    private final BType elementType;

    /**
     * A size of -1 is an open array.
     */
    public BArrayType(BType elementType, int size) {
        super(elementType.getName() + "[]");
        this.elementType = elementType;
    }

    public BType getElementType() {
        return elementType;
    }
}
