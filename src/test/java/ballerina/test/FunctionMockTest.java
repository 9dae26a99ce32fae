/*
 * Each test makes MockFunction objects through the module's value creator, registers cases on them
 * through when(...) and the stub it returns, then checks what mockHandler answers for given
 * argument arrays. The cases live in each MockFunction object, so a fresh one per test keeps tests
 * apart. The module is initialised before any object is made.
 */
package ballerina.test;

import static ballerina.test.ObjectMockTest.array;
import static ballerina.test.ObjectMockTest.assertError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test code mocks a function of its module through a MockFunction, and calls of it are answered
 * by mockHandler.
 */
public class FunctionMockTest {
    private static ValueCreator creator;
    /**
     * A new Strand per test instance, with no scheduler attached, on which module methods are
     * called directly.
     */
    private final Strand strand = ModuleRuns.strand();

    @BeforeClass
    public static void init() {
        creator = ModuleRuns.init();
    }

    /**
     * A function of this test's package that a mocked function's calls can be sent to.
     */
    public static Object shout(Strand strand, Object word, boolean isWordSet) {
        return word + "!";
    }

    @Test
    public void callsOfAMockedFunctionAreAnsweredFromItsCases() {
        ObjectValue mockFunction = newMockFunction();
        mock.when(strand, mockFunction, true).call(strand, "thenReturn", "plain", true);
        ((ObjectValue) mock.when(strand, mockFunction, true).call(strand, "withArguments", array("x", 1L), true))
                .call(strand, "thenReturn", "for x", true);
        // ("y", 1L) fits no argument case, so the case registered without arguments answers
        // "plain".
        assertEquals("plain", mock.mockHandler(strand, mockFunction, true, array("y", 1L), true));
        assertEquals("for x", mock.mockHandler(strand, mockFunction, true, array("x", 1L), true));

        // Later calls are sent to the static shout above, which appends "!", so "y" gives "y!".
        mock.when(strand, mockFunction, true).call(strand, "call", "shout", true);
        assertEquals("y!", mock.mockHandler(strand, mockFunction, true, array("y"), true));
        // The string handler's result, passed through mock.toString, also gives "y!".
        assertEquals("y!", mock.toString(strand, mock.mockStringHandler(strand, mockFunction, true, array("y"),
                true), true));

        // doNothing takes no value/flag pair; afterwards the handler answers nil.
        mock.when(strand, mockFunction, true).call(strand, "doNothing");
        assertNull(mock.mockHandler(strand, mockFunction, true, array("y"), true));
    }

    @Test
    public void callsWithNoFittingCaseFail() {
        ObjectValue stubbed = newMockFunction();
        ObjectValue other = newMockFunction();
        mock.when(strand, stubbed, true).call(strand, "thenReturn", "stubbed", true);
        // A MockFunction with no cases fails even though another one has a case, so cases are not
        // shared between instances.
        assertError("FunctionCallError", () -> mock.mockHandler(strand, other, true, array(), true));
        assertEquals("stubbed", mock.mockHandler(strand, stubbed, true, array(), true));

        // No function named whisper exists in this class, so redirected calls fail rather than
        // falling back to "stubbed".
        mock.when(strand, stubbed, true).call(strand, "call", "whisper", true);
        assertError("FunctionCallError", () -> mock.mockHandler(strand, stubbed, true, array("y"), true));
    }

    private static ObjectValue newMockFunction() {
        // No constructor arguments, so functionToMock and packageVersion keep their empty-string
        // defaults.
        return creator.createObjectValue("MockFunction", null, null, null, new Object[0]);
    }
}
