package ballerina.test;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The mock object that `mock` makes for an object type: it has the type it mocks, and each method
 * call or field read is answered from the cases registered for it in `MockRegistry`.
 */
public class GenericMockObjectValue extends AbstractObjectValue implements ObjectValue {

    public GenericMockObjectValue(BObjectType type) {
        super(type);
    }

    /**
     * Arguments arrive as generated code passes them, each followed by its boolean flag.
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        Object[] values = new Object[args.length / 2];
        for (int i = 0; i < values.length; i++) {
            values[i] = args[2 * i];
        }
        return MockRegistry.answer(this, funcName, values);
    }

    @Override
    public Object get(String fieldName) {
        return MockRegistry.answer(this, fieldName, null);
    }

    @Override
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        MockRegistry.register(this, fieldName, null, null, value);
    }
}
