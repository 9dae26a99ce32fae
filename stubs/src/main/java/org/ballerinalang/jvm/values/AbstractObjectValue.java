// Stand-in for the language runtime's values (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;

public abstract class AbstractObjectValue implements ObjectValue {
    private final BObjectType type;

    public AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    @Override
    public BObjectType getType() {
        return type;
    }

    /**
     * Refuses a value that does not belong to the declared type of the field.
     */
    protected void checkFieldUpdate(String fieldName, Object value) {
        BField field = type.getFields() == null ? null : type.getFields().get(fieldName);
        if (field != null && !TypeChecker.checkIsType(value, field.getFieldType())) {
            MapValue<String, Object> detail = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
            detail.put("message", "invalid value for object field '" + fieldName + "': expected value of type '"
                    + field.getFieldType() + "'");
            throw new ErrorValue(BTypes.typeError, "{ballerina}InherentTypeViolation", detail);
        }
    }
}
