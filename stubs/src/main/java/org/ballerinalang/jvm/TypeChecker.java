// Stand-in for the language runtime (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm;

import java.util.Map;
import java.util.Objects;

import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Decides whether a value belongs to a type, and compares values.
 */
public class TypeChecker {

    public static boolean checkIsType(Object value, BType type) {
        if (type == BTypes.typeAny) {
            return !(value instanceof ErrorValue);
        }
        if (type == BTypes.typeAnydata) {
            return isAnydata(value);
        }
        if (type == BTypes.typeBoolean) {
            return value instanceof Boolean;
        }
        if (type == BTypes.typeError) {
            return value instanceof ErrorValue;
        }
        if (type == BTypes.typeNull) {
            return value == null;
        }
        if (type == BTypes.typeString) {
            return value instanceof String;
        }
        if (type instanceof BUnionType) {
            for (BType memberType : ((BUnionType) type).getMemberTypes()) {
                if (checkIsType(value, memberType)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof BFiniteType) {
            return ((BFiniteType) type).getValueSpace().contains(value);
        }
        if (type instanceof BArrayType) {
            if (!(value instanceof ArrayValue)) {
                return false;
            }
            ArrayValue array = (ArrayValue) value;
            for (long i = 0; i < array.size(); i++) {
                if (!checkIsType(array.get(i), ((BArrayType) type).getElementType())) {
                    return false;
                }
            }
            return true;
        }
        if (type instanceof BMapType) {
            if (!(value instanceof MapValue)) {
                return false;
            }
            for (Object member : ((MapValue<?, ?>) value).values()) {
                if (!checkIsType(member, ((BMapType) type).getConstrainedType())) {
                    return false;
                }
            }
            return true;
        }
        if (type instanceof BRecordType) {
            // In this stub a record value belongs only to the very record type it was made with.
            // Ballerina record types are structural, so in the language a map whose fields fit the
            // record's fields also belongs.
            return value instanceof MapValue && ((MapValue<?, ?>) value).getType() == type;
        }
        if (type instanceof BErrorType) {
            return value instanceof ErrorValue && (((ErrorValue) value).getType() == type
                    || checkIsType(((ErrorValue) value).getReason(), ((BErrorType) type).getReasonType()));
        }
        if (type instanceof BObjectType) {
            return value instanceof ObjectValue && isObjectTypeOf(((ObjectValue) value).getType(), (BObjectType) type);
        }
        return false;
    }

    public static Object checkCast(Object value, BType type) {
        if (checkIsType(value, type)) {
            return value;
        }
        // A failed cast here throws a plain Java runtime exception. In the runtime it panics with
        // a Ballerina error value instead, so code that traps or inspects the error sees another
        // kind of failure.
        throw new BLangRuntimeException("incompatible types: value cannot be cast to '" + type + "'");
    }

    /**
     * Equality by value: arrays and maps member by member, anything else by equals.
     */
    public static boolean isEqual(Object lhs, Object rhs) {
        if (lhs instanceof ArrayValue && rhs instanceof ArrayValue) {
            ArrayValue left = (ArrayValue) lhs;
            ArrayValue right = (ArrayValue) rhs;
            if (left.size() != right.size()) {
                return false;
            }
            for (long i = 0; i < left.size(); i++) {
                if (!isEqual(left.get(i), right.get(i))) {
                    return false;
                }
            }
            return true;
        }
        if (lhs instanceof MapValue && rhs instanceof MapValue) {
            Map<?, ?> left = (Map<?, ?>) lhs;
            Map<?, ?> right = (Map<?, ?>) rhs;
            if (left.size() != right.size()) {
                return false;
            }
            for (Map.Entry<?, ?> entry : left.entrySet()) {
                if (!right.containsKey(entry.getKey()) || !isEqual(entry.getValue(), right.get(entry.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        return Objects.equals(lhs, rhs);
    }

    /**
     * Two types are the same when they are one instance, or of one kind with one name, as an
     * array or union type made twice from the same members.
     */
    public static boolean isSameType(BType lhs, BType rhs) {
        return lhs == rhs || lhs != null && rhs != null && lhs.getClass() == rhs.getClass()
                && lhs.getName().equals(rhs.getName());
    }

    /**
     * Objects are typed by shape: the source has every field of the target with the same type,
     * and every method of the target with the same parameter, rest and return types.
     */
    private static boolean isObjectTypeOf(BObjectType source, BObjectType target) {
        if (source == target) {
            return true;
        }
        for (BField field : target.getFields().values()) {
            BField sourceField = source.getFields().get(field.getFieldName());
            if (sourceField == null || !isSameType(sourceField.getFieldType(), field.getFieldType())) {
                return false;
            }
        }
        for (AttachedFunction function : target.getAttachedFunctions()) {
            AttachedFunction sourceFunction = getAttachedFunction(source, function.getName());
            if (sourceFunction == null || !isSameFunctionType(sourceFunction.getType(), function.getType())) {
                return false;
            }
        }
        return true;
    }

    public static AttachedFunction getAttachedFunction(BObjectType objectType, String name) {
        for (AttachedFunction function : objectType.getAttachedFunctions()) {
            if (function.getName().equals(name)) {
                return function;
            }
        }
        return null;
    }

    public static boolean isSameFunctionType(BFunctionType lhs, BFunctionType rhs) {
        BType[] leftParams = lhs.getParameterTypes();
        BType[] rightParams = rhs.getParameterTypes();
        if (leftParams.length != rightParams.length || !isSameType(lhs.getRestType(), rhs.getRestType())
                || !isSameType(lhs.getReturnType(), rhs.getReturnType())) {
            return false;
        }
        for (int i = 0; i < leftParams.length; i++) {
            if (!isSameType(leftParams[i], rightParams[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Arrays and maps are anydata when their members are.
     */
    private static boolean isAnydata(Object value) {
        if (value instanceof ArrayValue) {
            return checkIsType(value, new BArrayType(BTypes.typeAnydata, -1));
        }
        if (value instanceof MapValue) {
            return checkIsType(value, new BMapType(BTypes.typeAnydata));
        }
        return value == null || value instanceof Boolean || value instanceof String || value instanceof Number;
    }
}
