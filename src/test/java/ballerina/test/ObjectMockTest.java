/*
 * Builds object types in Java with greeterType, then asks mock.mock either for a mock of a type or
 * to check a supplied test double against it. The mock is stubbed through the object that
 * mock.prepare returns: when(name) and getMember(name) give stub objects whose withArguments,
 * thenReturn, thenReturnSequence and doNothing register how the mock answers, and calls on the
 * mock are checked against those answers. Wrong use shows up as a thrown ErrorValue whose reason
 * is the module-qualified error type name, which assertError compares.
 */
package ballerina.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test code mocks an object type of its own, stubs its methods and fields, and is told of wrong
 * use by the module's errors.
 */
public class ObjectMockTest {
    private static ValueCreator creator;
    private final Strand strand = ModuleRuns.strand();

    @BeforeClass
    public static void init() {
        creator = ModuleRuns.init();
    }

    @Test
    public void mockMakesAMockOfTheTypeAndTakesAFittingTestDouble() {
        BObjectType greeter = greeterType("greet", BTypes.typeString, "greeting");
        // With a null test double and a false flag, mock makes a new mock whose type is the very
        // BObjectType passed in.
        ObjectValue greeterMock = mock.mock(strand, new TypedescValue(greeter), true, null, false);
        assertSame(greeter, greeterMock.getType());
        // A second type of the same shape, built separately, is enough; mock hands back the test
        // double itself rather than a new mock.
        ObjectValue testDouble = objectOf(greeterType("greet", BTypes.typeString, "greeting"));
        assertSame(testDouble, mock.mock(strand, new TypedescValue(greeter), true, testDouble, true));
    }

    @Test
    public void stubbedMethodsAnswerAsRegistered() {
        ObjectValue greeterMock = mock.mock(strand, new TypedescValue(greeterType("greet", BTypes.typeString,
                "greeting")), true, null, false);
        // prepare gives the object that stubs are taken from; the first case below, registered
        // without withArguments, answers calls that fit no argument case.
        ObjectValue prepared = mock.prepare(strand, greeterMock, true);
        ((ObjectValue) prepared.call(strand, "when", "greet", true)).call(strand, "thenReturn", "hi", true);
        ObjectValue forBob = (ObjectValue) ((ObjectValue) prepared.call(strand, "when", "greet", true)).call(strand,
                "withArguments", array("bob"), true);
        forBob.call(strand, "thenReturn", "hi bob", true);
        assertEquals("hi", greeterMock.call(strand, "greet", "ann", true));
        // "bob" fits the withArguments case, while "ann" falls back to "hi".
        assertEquals("hi bob", greeterMock.call(strand, "greet", "bob", true));

        ((ObjectValue) prepared.call(strand, "when", "greet", true)).call(strand, "thenReturnSequence",
                array("one", "two"), true);
        // The sequence takes the place of "hi" for unmatched calls: each call takes the next value
        // and the last one repeats once the sequence runs out, giving "one", "two", "two"; the
        // "bob" case is untouched.
        assertEquals("one", greeterMock.call(strand, "greet", "ann", true));
        assertEquals("two", greeterMock.call(strand, "greet", "ann", true));
        assertEquals("two", greeterMock.call(strand, "greet", "ann", true));
        assertEquals("hi bob", greeterMock.call(strand, "greet", "bob", true));

        ((ObjectValue) ((ObjectValue) prepared.call(strand, "when", "tags", true)).call(strand, "withArguments",
                array("a", "b", "c"), true)).call(strand, "thenReturnSequence", array("1", "2"), true);
        // The arguments are "a" plus the rest array ["b", "c"], and they match the three flat
        // values given to withArguments; the sequence 1, 2 again repeats its last value.
        assertEquals("1", greeterMock.call(strand, "tags", "a", true, array("b", "c"), true));
        assertEquals("2", greeterMock.call(strand, "tags", "a", true, array("b", "c"), true));
        assertEquals("2", greeterMock.call(strand, "tags", "a", true, array("b", "c"), true));

        ((ObjectValue) prepared.call(strand, "when", "reset", true)).call(strand, "doNothing");
        // reset has no parameters, so it is called without value/flag pairs; doNothing makes it
        // return nil.
        assertNull(greeterMock.call(strand, "reset"));
    }

    @Test
    public void aStubbedFieldReadsItsValue() {
        ObjectValue greeterMock = mock.mock(strand, new TypedescValue(greeterType("greet", BTypes.typeString,
                "greeting")), true, null, false);
        ObjectValue prepared = mock.prepare(strand, greeterMock, true);
        ((ObjectValue) prepared.call(strand, "getMember", "greeting", true)).call(strand, "thenReturn", "hello",
                true);
        // The stubbed value is read through get, not through a method call.
        assertEquals("hello", greeterMock.get("greeting"));
    }

    @Test
    public void aTestDoubleThatCannotStandForTheTypeIsRefused() {
        TypedescValue greeter = new TypedescValue(greeterType("greet", BTypes.typeString, "greeting"));
        // The test double has wave where greet is expected.
        assertError("FunctionNotFoundError", () -> mock.mock(strand, greeter, true,
                objectOf(greeterType("wave", BTypes.typeString, "greeting")), true));
        // Here greet returns boolean, not string.
        assertError("FunctionSignatureMismatchError", () -> mock.mock(strand, greeter, true,
                objectOf(greeterType("greet", BTypes.typeBoolean, "greeting")), true));
        // The test double's field is name instead of greeting.
        assertError("InvalidMemberFieldError", () -> mock.mock(strand, greeter, true,
                objectOf(greeterType("greet", BTypes.typeString, "name")), true));
        // A typedesc of string has no object type to mock.
        assertError("InvalidObjectError", () -> mock.mock(strand, new TypedescValue(BTypes.typeString), true,
                null, false));
    }

    @Test
    public void wrongUseOfAMockFailsWithTheModuleErrors() {
        ObjectValue greeterMock = mock.mock(strand, new TypedescValue(greeterType("greet", BTypes.typeString,
                "greeting")), true, null, false);
        ObjectValue prepared = mock.prepare(strand, greeterMock, true);
        ObjectValue greet = (ObjectValue) prepared.call(strand, "when", "greet", true);

        // prepare is refused for an object that mock did not make.
        assertError("InvalidObjectError", () -> mock.prepare(strand,
                objectOf(greeterType("greet", BTypes.typeString, "greeting")), true));
        assertError("FunctionNotFoundError", () -> prepared.call(strand, "when", "wave", true));
        // A boolean where greet takes a string.
        assertError("FunctionSignatureMismatchError", () -> greet.call(strand, "withArguments", array(true), true));
        // Two arguments where greet takes one.
        assertError("FunctionSignatureMismatchError", () -> greet.call(strand, "withArguments", array("a", "b"),
                true));
        // A return value of the wrong type for greet.
        assertError("FunctionSignatureMismatchError", () -> greet.call(strand, "thenReturn", true, true));
        // The second value is a boolean, which greet cannot return.
        assertError("FunctionSignatureMismatchError", () -> greet.call(strand, "thenReturnSequence",
                array("a", true), true));
        assertError("InvalidMemberFieldError", () -> prepared.call(strand, "getMember", "name", true));
        // The field exists, but true is not a string.
        assertError("InvalidMemberFieldError", () -> ((ObjectValue) prepared.call(strand, "getMember", "greeting",
                true)).call(strand, "thenReturn", true, true));
        // Made directly, the stub has an empty fieldName; its reason is bare text without the
        // module prefix.
        ErrorValue unnamed = errorOf(() -> creator.createObjectValue("MemberVariableStub", null, null, null,
                new Object[] { greeterMock, true }).call(strand, "thenReturn", "hello", true));
        assertEquals("field name is not specified.", unnamed.getReason());
        // when("greet") alone registered no answer, so the call fails, and the message names the
        // method in quotes.
        ErrorValue noCase = errorOf(() -> greeterMock.call(strand, "greet", "ann", true));
        assertEquals("{ballerina/test}FunctionCallError", noCase.getReason());
        assertTrue(noCase.getMessage(), noCase.getMessage().contains("'greet'"));
        ((ObjectValue) prepared.call(strand, "when", "greet", true)).call(strand, "thenReturnSequence", array(),
                true);
        // An empty sequence still leaves the call without an answer.
        assertError("FunctionCallError", () -> greeterMock.call(strand, "greet", "ann", true));
    }

    /**
     * An object type with one string field and three methods: `name(string)` returning the given type,
     * `reset()` returning nil and `tags(string, string...)` returning a string.
     */
    private static BObjectType greeterType(String name, BType returnType, String fieldName) {
        // Type name and package are the same on every call; only the first method's name and
        // return type and the field's name vary, which lets two calls build types that mock treats
        // as fitting or not.
        BObjectType type = new BObjectType("Greeter", new BPackage("demo", "greeting", ""), 1);
        // LinkedHashMap keeps fields in insertion order.
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put(fieldName, new BField(BTypes.typeString, fieldName, 1));
        type.setFields(fields);
        // reset and tags are present in every type this builds, so tests of them work on any of
        // these types.
        type.setAttachedFunctions(new AttachedFunction[] {
                new AttachedFunction(name, type, new BFunctionType(new BType[] { BTypes.typeString }, null,
                        returnType), 1),
                new AttachedFunction("reset", type, new BFunctionType(new BType[0], null, BTypes.typeNull), 1),
                new AttachedFunction("tags", type, new BFunctionType(new BType[] { BTypes.typeString },
                        new BArrayType(BTypes.typeString, -1), BTypes.typeString), 1) });
        return type;
    }

    private static ObjectValue objectOf(BObjectType type) {
        // Every call, read and write does nothing, so only the type decides whether mock or
        // prepare accepts the object.
        return new AbstractObjectValue(type) {
            @Override
            public Object call(Strand strand, String funcName, Object... args) {
                return null;
            }

            @Override
            public Object get(String fieldName) {
                return null;
            }

            @Override
            public void set(String fieldName, Object value) {
            }
        };
    }

    static ArrayValue array(Object... values) {
        // An array of any, filled index by index; FunctionMockTest also uses it for argument
        // lists.
        ArrayValue array = new ArrayValueImpl(new BArrayType(BTypes.typeAny, -1), -1L);
        for (int i = 0; i < values.length; i++) {
            array.add(i, values[i]);
        }
        return array;
    }

    /**
     * Returns the ErrorValue the action throws; other exceptions pass through, and finishing
     * without an error fails the test.
     */
    static ErrorValue errorOf(Runnable action) {
        try {
            action.run();
        } catch (ErrorValue e) {
            return e;
        }
        throw new AssertionError("no error");
    }

    static void assertError(String errorTypeName, Runnable action) {
        // Reasons carry the module prefix {ballerina/test} before the error type name.
        assertEquals("{ballerina/test}" + errorTypeName, errorOf(action).getReason());
    }
}
