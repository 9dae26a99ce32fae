// Stand-in for the language runtime's types (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.types;

public class BMapType extends BType {
    private final BType constraint;

    public BMapType(BType constraint) {
        super("map<" + constraint.getName() + ">");
        this.constraint = constraint;
    }

    public BType getConstrainedType() {
        return constraint;
    }
}
