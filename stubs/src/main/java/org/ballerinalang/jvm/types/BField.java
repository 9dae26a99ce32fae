// Stand-in for the language runtime's types (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.types;

public class BField {
    private final BType type;
    private final String name;

    public BField(BType fieldType, String fieldName, int flags) {
        this.type = fieldType;
        this.name = fieldName;
    }

    public BType getFieldType() {
        return type;
    }

    public String getFieldName() {
        return name;
    }
}
