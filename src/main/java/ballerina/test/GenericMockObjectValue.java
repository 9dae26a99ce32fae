package ballerina.test;

import java.util.Arrays;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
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
     * Arguments arrive as generated code passes them, each followed by its boolean flag; a rest
     * parameter comes as one array, whose members follow the other arguments, as stubs register them.
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // Keeps each value and drops its flag: args (a, true, b, true) give values (a, b).
        Object[] values = new Object[args.length / 2];
        for (int i = 0; i < values.length; i++) {
            values[i] = args[2 * i];
        }
        AttachedFunction function = TypeChecker.getAttachedFunction(getType(), funcName);
        if (function != null && function.getType().getRestType() != null) {
            // Splices the rest array in place: values (x, [y, z]) become (x, y, z), copyOf making
            // room for two and arraycopy filling the last two slots.
            Object[] rest = MockRegistry.valuesOf((ArrayValue) values[values.length - 1]);
            values = Arrays.copyOf(values, values.length - 1 + rest.length);
            System.arraycopy(rest, 0, values, values.length - rest.length, rest.length);
        }
        return MockRegistry.answer(this, funcName, values);
    }

    @Override
    public Object get(String fieldName) {
        // A field read passes null arguments, so only a case registered for any arguments answers
        // it.
        return MockRegistry.answer(this, fieldName, null);
    }

    @Override
    public void set(String fieldName, Object value) {
        // Runs before registering, so an update that throws leaves the previous answer in place.
        checkFieldUpdate(fieldName, value);
        // Null arguments make register drop the field's earlier case, so the new value replaces
        // it.
        MockRegistry.register(this, fieldName, null, null, value);
    }
}
