/*
 * Keeps, for each mock object or mock function value, lists of cases keyed by member name, and
 * serves the module's external functions. `mock` and the validate functions return an ErrorValue
 * on failure or null on success. `thenReturn`, `thenReturnSequence` and `thenReturnFunc`
 * type-check values and then record cases through `register`. `answer` and `mockHandler` look
 * cases up through `find` and take answers from them in turn. A case that names a function is run
 * by reflection, using public static methods found in the calling class's package.
 */
package ballerina.test;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.jar.JarEntry;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Java bodies of the module's external functions, and the cases they register: for each mock
 * object or mock function, and each of its members ("" for a function), the answers to give.
 */
public class MockRegistry {

    /**
     * The map has weak keys, so an owner's cases are dropped once nothing else holds that object.
     * The inner key is the member name, "" for a mock function itself. `register` keeps at most
     * one case per distinct argument list in each list.
     */
    private static final Map<ObjectValue, Map<String, List<Case>>> cases = new WeakHashMap<>();

    /**
     * A registered case: the arguments it is for (null for any), the answers it gives in turn, the
     * last one from then on, or the name of the function it calls instead.
     */
    private static final class Case {
        /**
         * A null args matches any call; a non-null args matches only element-wise equal values of
         * the same count.
         */
        final ArrayValue args;
        /**
         * When set, `mockHandler` runs this function and does not read the answers.
         */
        final String functionName;
        final Object[] answers;
        /**
         * The counter only grows, so a case keeps its position until it is replaced by a new
         * registration.
         */
        int next;

        Case(ArrayValue args, String functionName, Object[] answers) {
            this.args = args;
            this.functionName = functionName;
            this.answers = answers;
        }

        Object nextAnswer() {
            // The index is clamped to the last answer: with three answers, successive calls give
            // answers 0, 1, 2, 2, 2. `answer` rejects an empty array before reaching this.
            return answers[Math.min(next++, answers.length - 1)];
        }
    }

    /**
     * A new mock object of the type, for the module's default empty object; the user's own object
     * when it can stand for the type.
     */
    static Object mock(TypedescValue type, ObjectValue mockObject) {
        BType mockedType = type.getDescribingType();
        if (!(mockedType instanceof BObjectType)) {
            // A non-object type yields an error value rather than a thrown exception.
            return createError(___init.$type$InvalidObjectError, "'" + mockedType + "' is not an object type");
        }
        BObjectType objectType = (BObjectType) mockedType;
        // An instance of `$value$_anonType_9` gets a fresh GenericMockObjectValue of the mocked
        // type; any other object is checked as a user double.
        if (mockObject instanceof $value$_anonType_9) {
            return new GenericMockObjectValue(objectType);
        }
        BObjectType doubleType = mockObject.getType();
        // Each field of the mocked type must exist in the double with the same type; extra fields
        // in the double are allowed. The first failing field ends the check.
        for (BField field : objectType.getFields().values()) {
            BField doubleField = doubleType.getFields().get(field.getFieldName());
            if (doubleField == null || !TypeChecker.isSameType(doubleField.getFieldType(), field.getFieldType())) {
                return createError(___init.$type$InvalidMemberFieldError, "field '" + field.getFieldName() + "' of '"
                        + objectType + "' is " + (doubleField == null ? "missing from" : "of another type in")
                        + " the test double '" + doubleType + "'");
            }
        }
        // Each method is checked for presence and then for an identical function type; the first
        // mismatch is returned.
        for (AttachedFunction function : objectType.getAttachedFunctions()) {
            AttachedFunction doubleFunction = TypeChecker.getAttachedFunction(doubleType, function.getName());
            if (doubleFunction == null) {
                return createError(___init.$type$FunctionNotFoundError, "function '" + function.getName() + "' of '"
                        + objectType + "' is missing from the test double '" + doubleType + "'");
            }
            if (!TypeChecker.isSameFunctionType(doubleFunction.getType(), function.getType())) {
                return createError(___init.$type$FunctionSignatureMismatchError, "function '" + function.getName()
                        + "' of the test double '" + doubleType + "' does not match its signature in '" + objectType
                        + "'");
            }
        }
        // The double itself is returned unwrapped, so `validatePreparedObj` will refuse cases for
        // it.
        return mockObject;
    }

    static ErrorValue validatePreparedObj(ObjectValue mockObject) {
        // Only objects made by `mock` as GenericMockObjectValue can have cases registered.
        if (mockObject instanceof GenericMockObjectValue) {
            return null;
        }
        return createError(___init.$type$InvalidObjectError, "cases cannot be registered to an object of type '"
                + mockObject.getType() + "': it was not made by mock");
    }

    static ErrorValue validateFunctionName(String functionName, ObjectValue mockObject) {
        if (TypeChecker.getAttachedFunction(mockObject.getType(), functionName) != null) {
            return null;
        }
        return createError(___init.$type$FunctionNotFoundError, "invalid function name '" + functionName
                + "' provided");
    }

    static ErrorValue validateFieldName(String fieldName, ObjectValue mockObject) {
        if (mockObject.getType().getFields().containsKey(fieldName)) {
            return null;
        }
        return createError(___init.$type$InvalidMemberFieldError, "invalid field name '" + fieldName + "' provided");
    }

    /**
     * The stub's arguments must fit the method's parameters, and its rest parameter if any, in
     * number and type.
     */
    static ErrorValue validateArguments(ObjectValue memberFunctionStub) {
        String functionName = (String) memberFunctionStub.get("functionName");
        BFunctionType functionType = getFunctionType(memberFunctionStub);
        ArrayValue args = (ArrayValue) memberFunctionStub.get("args");
        BType[] paramTypes = functionType.getParameterTypes();
        // The && binds first: the count fails if it is below the fixed parameters, or above them
        // with no rest type. With (int, string...) and 3 args it passes; with no rest type it
        // fails.
        if (args.size() < paramTypes.length || args.size() > paramTypes.length && functionType.getRestType() == null) {
            return createError(___init.$type$FunctionSignatureMismatchError,
                    "incorrect number of arguments provided for function '" + functionName + "'");
        }
        for (int i = 0; i < args.size(); i++) {
            // Arguments past the fixed parameters are checked against the rest array's element
            // type. For (int, string...) with [1, "a", "b"], index 0 is checked as int and indexes
            // 1 and 2 as string.
            BType paramType = i < paramTypes.length ? paramTypes[i]
                    : ((BArrayType) functionType.getRestType()).getElementType();
            if (!TypeChecker.checkIsType(args.get(i), paramType)) {
                // Positions are reported from 1, so a bad first argument says position 1.
                return createError(___init.$type$FunctionSignatureMismatchError, "incorrect type of argument provided "
                        + "at position " + (i + 1) + " for function '" + functionName + "'");
            }
        }
        return null;
    }

    /**
     * Registers the stub's return value: for a member variable stub as the value of its field, for a
     * member function stub as the answer of its method (to its arguments, if given).
     */
    static ErrorValue thenReturn(ObjectValue stub) {
        Object returnValue = stub.get("returnValue");
        // Any stub that is not a member variable stub is treated as a member function stub, with a
        // single answer.
        if (!(stub instanceof $value$MemberVariableStub)) {
            return registerReturns(stub, new Object[] { returnValue });
        }
        ObjectValue mockObject = (ObjectValue) stub.get("mockObject");
        String fieldName = (String) stub.get("fieldName");
        BField field = mockObject.getType().getFields().get(fieldName);
        // The value must fit the field's declared type before it is stored.
        if (!TypeChecker.checkIsType(returnValue, field.getFieldType())) {
            return createError(___init.$type$InvalidMemberFieldError, "return value provided does not match the type "
                    + "of '" + fieldName + "'");
        }
        // Field cases use null args, so every read matches, and a later registration for the field
        // replaces this one, as `set` on a GenericMockObjectValue does.
        register(mockObject, fieldName, null, null, returnValue);
        return null;
    }

    static ErrorValue thenReturnSequence(ObjectValue memberFunctionStub) {
        // The sequence's elements become the answers in order, with the last repeating. An empty
        // sequence records a case with no answers, which `answer` reports as having no cases.
        return registerReturns(memberFunctionStub, valuesOf((ArrayValue) memberFunctionStub.get("returnValueSeq")));
    }

    /**
     * Registers the case of a function stub for its mock function. A return value that is a handle
     * comes from `call` and names the function to run.
     */
    static ErrorValue thenReturnFunc(ObjectValue functionStub) {
        Object returnValue = functionStub.get("returnValue");
        // Only a handle carries a function name; any other value, including nil, becomes the
        // single answer.
        String functionName = returnValue instanceof HandleValue ? (String) ((HandleValue) returnValue).getValue()
                : null;
        // Function cases live under the member "" of the mock function object, and null args make
        // the case match any call.
        register((ObjectValue) functionStub.get("mockFuncObj"), "", (ArrayValue) functionStub.get("args"),
                functionName, returnValue);
        return null;
    }

    /**
     * The answer to a call of a mocked function: from the case for these arguments, else from the
     * case for any; a `call` case runs the named function of the calling module with the same
     * arguments.
     */
    static Object mockHandler(Strand strand, ObjectValue mockFunction, ArrayValue args) {
        Object[] values = valuesOf(args);
        // A case with equal arguments is preferred; otherwise the any-arguments case is used.
        Case registered = find(mockFunction, "", values);
        if (registered == null) {
            return createError(___init.$type$FunctionCallError, "no cases registered for the mocked function '"
                    + mockFunction.get("functionToMock") + "'");
        }
        if (registered.functionName == null) {
            return registered.nextAnswer();
        }
        // The call passes the same values that were matched, not the original array.
        return callFunction(strand, registered.functionName, values);
    }

    /**
     * The answer of a mock object's method or field. A member with no case, or whose case has no
     * answers (an empty sequence), fails.
     */
    static Object answer(ObjectValue mockObject, String member, Object[] args) {
        // Field reads pass null args, which match only an any-arguments case.
        Case registered = find(mockObject, member, args);
        if (registered == null || registered.answers.length == 0) {
            // Unlike `mockHandler`, this throws the error, because its callers must return the
            // member's own value.
            throw createError(___init.$type$FunctionCallError, "no cases registered for '" + member
                    + "' of the mock of '" + mockObject.getType() + "'");
        }
        return registered.nextAnswer();
    }

    /**
     * Adds a case, in place of one registered before for the same arguments.
     */
    static void register(ObjectValue owner, String member, ArrayValue args, String functionName, Object... answers) {
        // The owner's map and the member's list are created on first registration.
        List<Case> memberCases = cases.computeIfAbsent(owner, key -> new HashMap<>())
                .computeIfAbsent(member, key -> new ArrayList<>());
        // A null-args case replaces only a null-args case, and arguments are compared as whole
        // arrays, so re-registering the same arguments resets the answer sequence.
        memberCases.removeIf(registered -> registered.args == null ? args == null
                : args != null && TypeChecker.isEqual(registered.args, args));
        memberCases.add(new Case(args, functionName, answers));
    }

    private static Case find(ObjectValue owner, String member, Object[] args) {
        Case anyArgs = null;
        // An exact match returns at once, even when the any-arguments case comes earlier in the
        // list.
        for (Case registered : cases.getOrDefault(owner, Collections.emptyMap()).getOrDefault(member,
                Collections.emptyList())) {
            if (registered.args == null) {
                anyArgs = registered;
            } else if (args != null && isEqual(registered.args, args)) {
                return registered;
            }
        }
        return anyArgs;
    }

    private static boolean isEqual(ArrayValue registeredArgs, Object[] args) {
        // Arrays of different lengths never match, so a case for two arguments does not answer a
        // call with three.
        if (registeredArgs.size() != args.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            if (!TypeChecker.isEqual(registeredArgs.get(i), args[i])) {
                return false;
            }
        }
        return true;
    }

    static Object[] valuesOf(ArrayValue array) {
        // The array's long size is narrowed to int for the Java array.
        Object[] values = new Object[(int) array.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.get(i);
        }
        return values;
    }

    private static ErrorValue registerReturns(ObjectValue memberFunctionStub, Object[] returnValues) {
        String functionName = (String) memberFunctionStub.get("functionName");
        BType returnType = getFunctionType(memberFunctionStub).getReturnType();
        // Every value is checked before anything is registered, so one bad element in a sequence
        // registers none of it.
        for (Object returnValue : returnValues) {
            if (!TypeChecker.checkIsType(returnValue, returnType)) {
                return createError(___init.$type$FunctionSignatureMismatchError, "return value provided does not "
                        + "match the return type of function '" + functionName + "'");
            }
        }
        register((ObjectValue) memberFunctionStub.get("mockObject"), functionName,
                (ArrayValue) memberFunctionStub.get("args"), null, returnValues);
        return null;
    }

    private static BFunctionType getFunctionType(ObjectValue memberFunctionStub) {
        ObjectValue mockObject = (ObjectValue) memberFunctionStub.get("mockObject");
        // The method is looked up by the stub's function name, and its lookup result is
        // dereferenced directly.
        return TypeChecker.getAttachedFunction(mockObject.getType(), (String) memberFunctionStub.get("functionName"))
                .getType();
    }

    /**
     * Runs the public static function of that name in the package of the code that called the
     * handler, passing each argument followed by its flag, as generated code does.
     */
    private static Object callFunction(Strand strand, String functionName, Object[] values) {
        // Walks the stack to the first class that is neither MockRegistry nor `mock`; that class's
        // package is searched for the function.
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                .walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
                        .filter(type -> type != MockRegistry.class && type != mock.class).findFirst()).get();
        // The layout is the strand, then each value followed by true: two values give [strand, a,
        // true, b, true], five slots in all.
        Object[] arguments = new Object[1 + 2 * values.length];
        arguments[0] = strand;
        for (int i = 0; i < values.length; i++) {
            arguments[1 + 2 * i] = values[i];
            arguments[2 + 2 * i] = true;
        }
        for (Class<?> type : getPackageClasses(caller)) {
            for (Method method : type.getMethods()) {
                // The first method in class order with this name, static, of equal parameter count
                // and with Strand first is invoked; the other parameter types are not compared.
                if (method.getName().equals(functionName) && Modifier.isStatic(method.getModifiers())
                        && method.getParameterCount() == arguments.length
                        && method.getParameterTypes()[0] == Strand.class) {
                    try {
                        return method.invoke(null, arguments);
                    } catch (IllegalArgumentException | IllegalAccessException e) {
                        // An argument of the wrong Java type surfaces here and becomes an error
                        // value.
                        return createError(___init.$type$FunctionCallError, "arguments do not fit function '"
                                + functionName + "'");
                    } catch (InvocationTargetException e) {
                        // Runtime exceptions from the function pass through unchanged; other
                        // causes are wrapped, keeping only their string form.
                        if (e.getCause() instanceof RuntimeException) {
                            throw (RuntimeException) e.getCause();
                        }
                        throw new BLangRuntimeException(e.getCause().toString());
                    }
                }
            }
        }
        // Reached only when no class in the package has a matching method.
        return createError(___init.$type$FunctionCallError, "function '" + functionName + "' is not found in '"
                + caller.getPackageName() + "'");
    }

    /**
     * The caller's class, then the other classes of its package, from folders and jars.
     */
    private static List<Class<?>> getPackageClasses(Class<?> caller) {
        List<Class<?>> classes = new ArrayList<>();
        // The caller goes first, so its own methods win over those of other classes in the
        // package.
        classes.add(caller);
        String packageName = caller.getPackageName();
        String path = packageName.replace('.', '/');
        List<String> classNames = new ArrayList<>();
        try {
            Enumeration<URL> locations = caller.getClassLoader().getResources(path);
            while (locations.hasMoreElements()) {
                URL location = locations.nextElement();
                if (location.getProtocol().equals("file")) {
                    // A directory listing can include other files and subfolders; only names
                    // ending in ".class" are kept below.
                    for (String fileName : new File(location.toURI()).list()) {
                        classNames.add(fileName);
                    }
                } else if (location.getProtocol().equals("jar")) {
                    Enumeration<JarEntry> entries = ((JarURLConnection) location.openConnection()).getJarFile()
                            .entries();
                    while (entries.hasMoreElements()) {
                        String entryName = entries.nextElement().getName();
                        // Only entries directly in the package folder qualify: with path "a/b",
                        // "a/b/C.class" gives "C.class", while "a/b/c/D.class" is skipped.
                        if (entryName.startsWith(path + "/") && entryName.indexOf('/', path.length() + 1) < 0) {
                            classNames.add(entryName.substring(path.length() + 1));
                        }
                    }
                }
            }
            for (String className : classNames) {
                if (className.endsWith(".class")) {
                    // Six characters are dropped for ".class", and false loads the class without
                    // running its static initializers.
                    classes.add(Class.forName(packageName + "." + className.substring(0, className.length() - 6),
                            false, caller.getClassLoader()));
                }
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            // Any listing or loading failure ends the search as a runtime exception carrying the
            // package name.
            throw new BLangRuntimeException("cannot list the classes of '" + packageName + "': " + e.getMessage());
        }
        return classes;
    }

    private static ErrorValue createError(BType errorType, String message) {
        // The detail is the module's `Detail` record, whose message field carries the text.
        MapValue<String, Object> detail = ValueCreator.getValueCreator("ballerina", "test", "")
                .createRecordValue("Detail");
        detail.put("message", message);
        // The reason is the error type's name prefixed with "{ballerina/test}".
        return new ErrorValue(errorType, "{ballerina/test}" + errorType.getName(), detail);
    }
}
