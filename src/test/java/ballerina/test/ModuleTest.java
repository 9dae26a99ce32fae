/*
 * Checks that the module runs as a program, and that its value creator builds records and objects
 * by type name with the field values their initialisers set. Records and objects are looked up
 * separately: a record name is refused as an object, and a name that is not a record is refused as
 * one, both with a BLangRuntimeException carrying the name.
 */
package ballerina.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Map;

import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The module starts, and makes its records and objects by name.
 */
public class ModuleTest {
    private static ValueCreator creator;

    @BeforeClass
    public static void init() {
        creator = ModuleRuns.init();
    }

    @Test
    public void startRunsInitAndStartAndExitsWithZero() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Runs ___init as the main class in a separate JVM with this test's classpath; stderr is
        // merged so that any error text fails the empty-output check.
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "ballerina.test.___init").redirectErrorStream(true).start();
        // Reading to the end of the stream before waitFor keeps the child from blocking on a full
        // output pipe.
        String output = new String(process.getInputStream().readAllBytes());
        // The output is the failure message, so a nonzero exit shows what the program printed.
        assertEquals(output, 0, process.waitFor());
        assertEquals("", output);
    }

    @Test
    public void recordsAreMadeByNameWithTheirDefaults() {
        Map<String, Object> mockConfig = creator.createRecordValue("MockConfig");
        assertEquals(".", mockConfig.get("moduleName"));
        assertEquals("", mockConfig.get("functionName"));

        Map<String, Object> testConfig = creator.createRecordValue("TestConfig");
        assertEquals(true, testConfig.get("enable"));
        assertEquals(0L, ((ArrayValue) testConfig.get("groups")).size());
        assertEquals("", testConfig.get("dataProvider"));
        // There are six entries in all, and only three are checked above.
        assertEquals(6, testConfig.size());

        Map<String, Object> assertError = creator.createRecordValue("AssertError");
        assertEquals("", assertError.get("message"));
        assertNull(assertError.get("cause"));
        assertEquals("", assertError.get("category"));

        Map<String, Object> detail = creator.createRecordValue("Detail");
        assertNull(detail.get("message"));
        // The key is present with a nil value, which get alone cannot tell apart from an absent
        // key.
        assertTrue(detail.containsKey("message"));
        assertEquals(1, detail.size());
    }

    @Test
    public void anUnknownRecordNameIsRefused() {
        try {
            // This name is used elsewhere as an error reason, but it is not a record the creator
            // knows.
            creator.createRecordValue("InvalidObjectError");
            fail();
        } catch (BLangRuntimeException e) {
            assertEquals("No such field or method: InvalidObjectError", e.getMessage());
        }
    }

    @Test
    public void eachObjectTypeIsMadeByNameAndInitialised() {
        // Covers $anonType$9 to $anonType$26 inclusive, 18 types; each is made with no arguments
        // and reports the name it was asked for.
        for (int i = 9; i <= 26; i++) {
            String name = "$anonType$" + i;
            assertEquals(name, creator.createObjectValue(name, null, null, null, new Object[0]).getType().getName());
        }
        ObjectValue anyObject = creator.createObjectValue("$anonType$9", null, null, null, new Object[0]);
        // MockObject takes its object as a value/flag pair and keeps that same instance as
        // mockObject.
        ObjectValue mockObject = creator.createObjectValue("MockObject", null, null, null,
                new Object[] { anyObject, true });
        assertSame(anyObject, mockObject.get("mockObject"));
        assertEquals("", mockObject.get("fieldName"));
        ObjectValue variableStub = creator.createObjectValue("MemberVariableStub", null, null, null,
                new Object[] { anyObject, true });
        assertSame(anyObject, variableStub.get("mockObject"));
        assertEquals("", variableStub.get("fieldName"));
        ObjectValue functionStub = creator.createObjectValue("MemberFunctionStub", null, null, null,
                new Object[] { anyObject, true });
        assertEquals("", functionStub.get("functionName"));
        ObjectValue mockFunction = creator.createObjectValue("MockFunction", null, null, null, new Object[0]);
        assertEquals("", mockFunction.get("functionToMock"));
        assertEquals("", mockFunction.get("packageVersion"));
        assertSame(mockFunction, creator.createObjectValue("FunctionStub", null, null, null,
                new Object[] { mockFunction, true }).get("mockFuncObj"));
    }

    @Test
    public void anUnknownObjectNameIsRefused() {
        try {
            // TestConfig is a record, so asking for it as an object fails.
            creator.createObjectValue("TestConfig", null, null, null, new Object[0]);
            fail();
        } catch (BLangRuntimeException e) {
            assertEquals("No such field or method: TestConfig", e.getMessage());
        }
    }
}
