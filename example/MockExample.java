/*
 * Builds an object type by hand, mocks it, stubs one method twice and one field, and prints what
 * the mock returns. It then stubs a module function, first with a fixed value and then by
 * redirecting it to loudGreeting. The module's init is scheduled and started before any mock call,
 * and every later call runs on one strand. Each Ballerina argument is passed followed by a true
 * flag, the same pairing the stub methods take as (value, isMember).
 */
package example;

import java.util.LinkedHashMap;
import java.util.Map;

import ballerina.test.___init;
import ballerina.test.mock;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Plays the test code of a module that mocks an object type and a function of its own.
 */
public class MockExample {

    /**
     * A function of this module that calls of the mocked function are sent to.
     */
    public static Object loudGreeting(Strand strand, Object name, boolean isNameSet) {
        // For name "Bob" this gives "HELLO, Bob!".
        return "HELLO, " + name + "!";
    }

    public static void main(String[] args) {
        // The launcher runs the module's init first.
        Scheduler scheduler = new Scheduler(false);
        scheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
        scheduler.start();
        // This strand is passed as the first argument of every mock and stub call below.
        Strand strand = new Strand(null);

        // type Greeter object { string greeting; function greet(string name) returns string; }
        BObjectType greeter = new BObjectType("Greeter", new BPackage("example", "greeting", ""), 1);
        // LinkedHashMap keeps fields in insertion order, here the single greeting field.
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("greeting", new BField(BTypes.typeString, "greeting", 1));
        greeter.setFields(fields);
        greeter.setAttachedFunctions(new AttachedFunction[] { new AttachedFunction("greet", greeter,
                new BFunctionType(new BType[] { BTypes.typeString }, null, BTypes.typeString), 1) });

        // The mock is built from the hand-made Greeter type; stubs are set on the prepared object
        // and read back from greeterMock itself.
        ObjectValue greeterMock = mock.mock(strand, new TypedescValue(greeter), true, null, false);
        // greet gets two stubs, one with no argument list and one whose withArguments list is
        // ["Ann"], so the two prints show which stub answers each argument.
        ObjectValue prepared = mock.prepare(strand, greeterMock, true);
        ((ObjectValue) prepared.call(strand, "when", "greet", true)).call(strand, "thenReturn", "Hi there", true);
        ((ObjectValue) ((ObjectValue) prepared.call(strand, "when", "greet", true))
                .call(strand, "withArguments", array("Ann"), true)).call(strand, "thenReturn", "Hi Ann", true);
        ((ObjectValue) prepared.call(strand, "getMember", "greeting", true)).call(strand, "thenReturn", "Hello",
                true);
        System.out.println("greet(\"Bob\") = " + greeterMock.call(strand, "greet", "Bob", true));
        System.out.println("greet(\"Ann\") = " + greeterMock.call(strand, "greet", "Ann", true));
        // The stubbed member field is read with get, not with call.
        System.out.println("greeting     = " + greeterMock.get("greeting"));

        // The mocked function greetingOf(string name) returns string.
        ObjectValue greetingOf = ValueCreator.getValueCreator("ballerina", "test", "").createObjectValue(
                "MockFunction", null, null, null, new Object[0]);
        mock.when(strand, greetingOf, true).call(strand, "thenReturn", "Good day", true);
        // mockHandler receives the call's arguments as an any[] array, here one element, "Bob".
        System.out.println("greetingOf(\"Bob\") = " + mock.mockHandler(strand, greetingOf, true, array("Bob"), true));
        // The second when re-stubs the same function with call, naming loudGreeting in place of
        // the fixed "Good day".
        mock.when(strand, greetingOf, true).call(strand, "call", "loudGreeting", true);
        System.out.println("greetingOf(\"Bob\") = " + mock.mockHandler(strand, greetingOf, true, array("Bob"), true));
        System.out.println("as a string      = " + mock.toString(strand,
                mock.mockStringHandler(strand, greetingOf, true, array("Ann"), true), true));
    }

    /**
     * Copies the values in order into a new any[] array; array("Ann") yields one element at index
     * 0, and array() yields an empty array.
     */
    private static ArrayValue array(Object... values) {
        ArrayValue array = new ArrayValueImpl(new BArrayType(BTypes.typeAny, -1), -1L);
        for (int i = 0; i < values.length; i++) {
            array.add(i, values[i]);
        }
        return array;
    }
}
