// Stand-in for the language runtime's types (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.types;

/**
 * The basic types. Each is one instance, so TypeChecker tells them apart by identity.
 */
public class BTypes {
    public static final BType typeAny = new BasicType("any");
    public static final BType typeAnydata = new BasicType("anydata");
    public static final BType typeBoolean = new BasicType("boolean");
    public static final BType typeError = new BasicType("error");
    public static final BType typeNull = new BasicType("()");
    public static final BType typeString = new BasicType("string");

    private static final class BasicType extends BType {
        BasicType(String name) {
            super(name);
        }
    }
}
