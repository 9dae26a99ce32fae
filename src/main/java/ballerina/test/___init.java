/*
 * Sets up the ballerina/test module on the Ballerina JVM runtime. It builds the type descriptors
 * for the module's records, error types and mocking objects, creates values of those types by
 * name, and drives module start-up and shutdown. main runs $moduleInit and then $moduleStart on
 * one Scheduler; each walks the imported modules in a fixed order, ends with this module's own
 * step, and returns the first error result it meets. Types are built in two phases:
 * $createTypeInstances fills every static $type$ field with an empty shell, and the $populate$
 * methods then add fields and functions, so any type may refer to one populated later. The init,
 * start and stop functions can be resumed: on a yield they push a frame holding their state onto
 * strand.frames, and on the next call they pop it and jump back to that state.
 */
package ballerina.test;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BLockStore;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.CompatibilityChecker;
import org.ballerinalang.jvm.util.RuntimeUtils;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Module initializer and value creator for the ballerina/test module.
 */
public class ___init extends ValueCreator {
    /**
     * Type descriptors shared by the whole module. Each field is null until $createTypeInstances
     * assigns it, and it has no fields or functions until its $populate$ method runs.
     * createRecordValue, createObjectValue and the annotation calls in ballerina_test__init_ read
     * these fields, so they rely on $createTypes having run first.
     */
    public static BType $type$TestConfig;
    public static BType $type$MockConfig;
    public static BType $type$AssertError;
    public static BType $type$InvalidObjectError;
    public static BType $type$FunctionNotFoundError;
    public static BType $type$FunctionSignatureMismatchError;
    public static BType $type$InvalidMemberFieldError;
    public static BType $type$FunctionCallError;
    public static BType $type$Detail;
    /**
     * $anonType$9 to $anonType$26 are object types whose $populate$ methods give them an empty
     * field map, no attached functions and only a no-argument "$__init$". Some of them type the
     * mockObject fields and initializer parameters of the stub objects: 15 and 16 for MockObject,
     * 17 and 18 for MemberFunctionStub, 19 and 20 for MemberVariableStub.
     */
    public static BType $type$$anonType$9;
    public static BType $type$$anonType$10;
    public static BType $type$$anonType$11;
    public static BType $type$$anonType$12;
    public static BType $type$$anonType$13;
    public static BType $type$$anonType$14;
    public static BType $type$$anonType$15;
    public static BType $type$$anonType$16;
    public static BType $type$MockObject;
    public static BType $type$$anonType$17;
    public static BType $type$$anonType$18;
    public static BType $type$MemberFunctionStub;
    public static BType $type$$anonType$19;
    public static BType $type$$anonType$20;
    public static BType $type$MemberVariableStub;
    public static BType $type$MockFunction;
    public static BType $type$FunctionStub;
    public static BType $type$$anonType$21;
    public static BType $type$$anonType$22;
    public static BType $type$$anonType$23;
    public static BType $type$$anonType$24;
    public static BType $type$$anonType$25;
    public static BType $type$$anonType$26;
    /**
     * Annotation map for this module. It is created empty in state 2 of ballerina_test__init_ and
     * then passed to AnnotationUtils.processAnnotations once for each type. Until that step runs,
     * the field is null.
     */
    public static MapValue $annotation_data;
    public static Object assertFailureErrorCategory;
    public static Object arraysNotEqualMessage;
    public static Object arrayLengthsMismatchMessage;
    public static Object ANY;
    public static Object INVALID_OBJECT_ERROR;
    public static Object FUNCTION_NOT_FOUND_ERROR;
    public static Object FUNCTION_SIGNATURE_MISMATCH_ERROR;
    public static Object INVALID_MEMBER_FIELD_ERROR;
    public static Object FUNCTION_CALL_ERROR;
    public static final BLockStore LOCK_STORE = new BLockStore();
    public static boolean serviceEPAvailable = false;

    /**
     * Creates a record value by name, through the ValueCreator that $currentModuleInit registers
     * for ballerina/test. For a known name it builds the record's $value$ class bound to the
     * matching static type, then runs $init to apply field defaults before returning the value.
     * Only MockConfig, TestConfig, Detail and AssertError are accepted. Any other name, including
     * an error or object type name, falls through to the exception. A null name makes the String
     * switch throw NullPointerException.
     */
    public MapValue<String, Object> createRecordValue(String recordName) {
        switch (recordName) {
            case "MockConfig":
                {
                    $value$MockConfig value = new $value$MockConfig<>($type$MockConfig);
                    // Each $init call gets its own new Strand created with a null argument. The
                    // value is handed back only after $init returns, so callers never receive a
                    // record whose defaults have not yet been applied.
                    $value$MockConfig.$init(new Strand(null), value);
                    return value;
                }
            case "TestConfig":
                {
                    $value$TestConfig value = new $value$TestConfig<>($type$TestConfig);
                    $value$TestConfig.$init(new Strand(null), value);
                    return value;
                }
            case "Detail":
                {
                    $value$Detail value = new $value$Detail<>($type$Detail);
                    $value$Detail.$init(new Strand(null), value);
                    return value;
                }
            case "AssertError":
                {
                    $value$AssertError value = new $value$AssertError<>($type$AssertError);
                    $value$AssertError.$init(new Strand(null), value);
                    return value;
                }
            default:
                break;
        }
        // The unknown name is appended to the message. For example, recordName "Foo" gives "No
        // such field or method: Foo".
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }

    /**
     * Creates and initialises an object of one of the module's object types by name. Each case
     * allocates the $value$ class with its static BObjectType, then invokes the object's
     * "$__init$" member through ObjectValue.call. That call runs on a new Strand built from the
     * given scheduler, parent strand and properties, and receives args unchanged. There are 23
     * accepted names: $anonType$9 to $anonType$26 plus the five named object types. Any other name
     * throws BLangRuntimeException, and a null name throws NullPointerException from the switch.
     */
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parent, Map properties,
            Object[] args) {
        switch (objectName) {
            case "$anonType$9":
                {
                    ObjectValue objectValue = new $value$_anonType_9((BObjectType) $type$$anonType$9);
                    // The initializer's return value decides the outcome. Any non-error result,
                    // such as null, counts as success and the object is returned. An ErrorValue is
                    // thrown instead, so callers get either an initialised object or an exception,
                    // never a half-built object.
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$10":
                {
                    ObjectValue objectValue = new $value$_anonType_10((BObjectType) $type$$anonType$10);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$11":
                {
                    ObjectValue objectValue = new $value$_anonType_11((BObjectType) $type$$anonType$11);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$12":
                {
                    ObjectValue objectValue = new $value$_anonType_12((BObjectType) $type$$anonType$12);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$13":
                {
                    ObjectValue objectValue = new $value$_anonType_13((BObjectType) $type$$anonType$13);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$14":
                {
                    ObjectValue objectValue = new $value$_anonType_14((BObjectType) $type$$anonType$14);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$15":
                {
                    ObjectValue objectValue = new $value$_anonType_15((BObjectType) $type$$anonType$15);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$16":
                {
                    ObjectValue objectValue = new $value$_anonType_16((BObjectType) $type$$anonType$16);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$17":
                {
                    ObjectValue objectValue = new $value$_anonType_17((BObjectType) $type$$anonType$17);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$18":
                {
                    ObjectValue objectValue = new $value$_anonType_18((BObjectType) $type$$anonType$18);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$19":
                {
                    ObjectValue objectValue = new $value$_anonType_19((BObjectType) $type$$anonType$19);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$20":
                {
                    ObjectValue objectValue = new $value$_anonType_20((BObjectType) $type$$anonType$20);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$21":
                {
                    ObjectValue objectValue = new $value$_anonType_21((BObjectType) $type$$anonType$21);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$22":
                {
                    ObjectValue objectValue = new $value$_anonType_22((BObjectType) $type$$anonType$22);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$23":
                {
                    ObjectValue objectValue = new $value$_anonType_23((BObjectType) $type$$anonType$23);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$24":
                {
                    ObjectValue objectValue = new $value$_anonType_24((BObjectType) $type$$anonType$24);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$25":
                {
                    ObjectValue objectValue = new $value$_anonType_25((BObjectType) $type$$anonType$25);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "$anonType$26":
                {
                    ObjectValue objectValue = new $value$_anonType_26((BObjectType) $type$$anonType$26);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            // Named object types follow the same construct-then-"$__init$" sequence as the
            // anonymous ones. For MockObject, $populate$type$MockObject declares that "$__init$"
            // takes a single $anonType$16 parameter, and args is passed through to it as given.
            case "MockObject":
                {
                    ObjectValue objectValue = new $value$MockObject((BObjectType) $type$MockObject);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            // Of the five named object types, only MockFunction's "$__init$" is declared with no
            // parameters. MockObject, MemberFunctionStub, MemberVariableStub and FunctionStub each
            // declare one.
            case "MockFunction":
                {
                    ObjectValue objectValue = new $value$MockFunction((BObjectType) $type$MockFunction);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "MemberVariableStub":
                {
                    ObjectValue objectValue = new $value$MemberVariableStub((BObjectType) $type$MemberVariableStub);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "MemberFunctionStub":
                {
                    ObjectValue objectValue = new $value$MemberFunctionStub((BObjectType) $type$MemberFunctionStub);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "FunctionStub":
                {
                    ObjectValue objectValue = new $value$FunctionStub((BObjectType) $type$FunctionStub);
                    Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "$__init$", args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            default:
                break;
        }
        // Uses the same message format as createRecordValue. For example, objectName "Bar" gives
        // "No such field or method: Bar".
        throw new BLangRuntimeException("No such field or method: " + objectName);
    }

    /**
     * Entry point. It checks the Java runtime against "1.8.0_144", loads configuration from args,
     * starts listeners and registers a shutdown hook. It then runs $moduleInit and $moduleStart in
     * turn on one Scheduler. If either phase panics, the panic goes to
     * RuntimeUtils.handleRuntimeErrors and main returns at once, so stopListeners and exit(0) are
     * never reached. When both phases finish without a panic, each result goes to
     * handleRuntimeReturnValues, listeners are stopped and the JVM exits with status 0.
     */
    public static void main(String[] args) {
        CompatibilityChecker.verifyJavaCompatibility("1.8.0_144");
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // The hook is registered before any module code runs, so it is already in place if
        // initialization later fails.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler currentScheduler = new Scheduler(false);
        // The one-element args array is handed to $lambda$$moduleInit$, which casts slot 0 to
        // Strand. The scheduler therefore has to place the running strand in that slot. The call
        // is typed as returning any, matching $moduleInit's Object return.
        FutureValue initFuture = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
        // Gives the strand room for 100 saved frames. Resumable functions store and fetch frames
        // at strand.resumeIndex, so a chain of more than 100 frames saved at once would index past
        // the end of this array.
        initFuture.strand.frames = new Object[100];
        // panic and result are read as soon as start returns. The code therefore depends on start
        // running the scheduled $moduleInit to its end before returning.
        initFuture.strand.scheduler.start();
        // A panic skips handleRuntimeReturnValues and the whole start phase. Only a run without a
        // panic reaches $moduleStart.
        if (initFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(initFuture.panic);
            return;
        }
        // An error value returned by one of the module initializers, rather than panicked, arrives
        // here as the future's result. It is passed on like any other return value, and
        // RuntimeUtils decides how to report it.
        RuntimeUtils.handleRuntimeReturnValues(initFuture.result);
        // The start phase reuses the same Scheduler instance. It gets a new future and its own
        // fresh 100-slot frame array, and the scheduler is started a second time.
        FutureValue startFuture = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$$moduleStart$, null, false), null, BTypes.typeAny);
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(startFuture.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(startFuture.result);
        // Reached only when neither phase panicked. Runtime.exit also runs registered shutdown
        // hooks, including the one added at the top of main.
        LaunchUtils.stopListeners(false);
        Runtime.getRuntime().exit(0);
    }

    /**
     * The $lambda$ wrappers adapt the strand-taking functions to the Object[] to Object shape that
     * FPValue and the Scheduler use. Each casts args[0] to Strand, so an args array whose slot 0
     * holds anything else fails with ClassCastException.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    /**
     * Forwards to this module's own stop function. $moduleStop schedules this wrapper first,
     * before any of the imported modules' stop wrappers.
     */
    public static Object $lambda$ballerina_test__stop_(Object[] args) {
        return ballerina_test__stop_((Strand) args[0]);
    }

    /**
     * Each wrapper from here on forwards to the stop function on another module's ___init class.
     * $moduleStop schedules them one by one, each in its own future.
     */
    public static Object $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        return ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang___internal__stop_(Object[] args) {
        return ballerina.lang___internal.___init.ballerina_lang___internal__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_array__stop_(Object[] args) {
        return ballerina.lang_array.___init.ballerina_lang_array__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_decimal__stop_(Object[] args) {
        return ballerina.lang_decimal.___init.ballerina_lang_decimal__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_error__stop_(Object[] args) {
        return ballerina.lang_error.___init.ballerina_lang_error__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_float__stop_(Object[] args) {
        return ballerina.lang_float.___init.ballerina_lang_float__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_future__stop_(Object[] args) {
        return ballerina.lang_future.___init.ballerina_lang_future__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_int__stop_(Object[] args) {
        return ballerina.lang_int.___init.ballerina_lang_int__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_map__stop_(Object[] args) {
        return ballerina.lang_map.___init.ballerina_lang_map__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_object__stop_(Object[] args) {
        return ballerina.lang_object.___init.ballerina_lang_object__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_stream__stop_(Object[] args) {
        return ballerina.lang_stream.___init.ballerina_lang_stream__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_string__stop_(Object[] args) {
        return ballerina.lang_string.___init.ballerina_lang_string__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_table__stop_(Object[] args) {
        return ballerina.lang_table.___init.ballerina_lang_table__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_value__stop_(Object[] args) {
        return ballerina.lang_value.___init.ballerina_lang_value__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_xml__stop_(Object[] args) {
        return ballerina.lang_xml.___init.ballerina_lang_xml__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_typedesc__stop_(Object[] args) {
        return ballerina.lang_typedesc.___init.ballerina_lang_typedesc__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_boolean__stop_(Object[] args) {
        return ballerina.lang_boolean.___init.ballerina_lang_boolean__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_java__stop_(Object[] args) {
        return ballerina.java.___init.ballerina_java__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_io__stop_(Object[] args) {
        return ballerina.io.___init.ballerina_io__stop_((Strand) args[0]);
    }

    /**
     * First phase of type setup. Every static $type$ field gets a new, empty type object, so the
     * populate phase can refer to any type through its field whatever order the types are
     * populated in. Each type is tagged with the ballerina/test package. Record and object types
     * get only their name, package and the numeric arguments passed here. Their fields,
     * initializers and attached functions are added later by the $populate$ methods.
     */
    public static void $createTypeInstances() {
        // The three records are built with the same argument list except for the third argument.
        // AssertError passes 0 there, while TestConfig and MockConfig pass 1.
        $type$TestConfig = new BRecordType("TestConfig", new BPackage("ballerina", "test", ""), 1, false, 6);
        $type$MockConfig = new BRecordType("MockConfig", new BPackage("ballerina", "test", ""), 1, false, 6);
        $type$AssertError = new BRecordType("AssertError", new BPackage("ballerina", "test", ""), 0, false, 6);
        // Each of the five error types gets its own BPackage and a reason type that is a finite
        // type with one member, its qualified reason string. For example, FunctionNotFoundError's
        // reason set holds only "{ballerina/test}FunctionNotFoundError". The five finite types are
        // named $anonType$4 to $anonType$8 in order. Each error type's detail type is attached
        // later, by its $populate$ method.
        BPackage errorPackage = new BPackage("ballerina", "test", "");
        Set finiteValues = new LinkedHashSet<>();
        finiteValues.add("{ballerina/test}InvalidObjectError");
        $type$InvalidObjectError = new BErrorType("InvalidObjectError", errorPackage,
                new BFiniteType("$anonType$4", finiteValues, 6));
        BPackage errorPackage1 = new BPackage("ballerina", "test", "");
        Set finiteValues1 = new LinkedHashSet<>();
        finiteValues1.add("{ballerina/test}FunctionNotFoundError");
        $type$FunctionNotFoundError = new BErrorType("FunctionNotFoundError", errorPackage1,
                new BFiniteType("$anonType$5", finiteValues1, 6));
        BPackage errorPackage2 = new BPackage("ballerina", "test", "");
        Set finiteValues2 = new LinkedHashSet<>();
        finiteValues2.add("{ballerina/test}FunctionSignatureMismatchError");
        $type$FunctionSignatureMismatchError = new BErrorType("FunctionSignatureMismatchError", errorPackage2,
                new BFiniteType("$anonType$6", finiteValues2, 6));
        BPackage errorPackage3 = new BPackage("ballerina", "test", "");
        Set finiteValues3 = new LinkedHashSet<>();
        finiteValues3.add("{ballerina/test}InvalidMemberFieldError");
        $type$InvalidMemberFieldError = new BErrorType("InvalidMemberFieldError", errorPackage3,
                new BFiniteType("$anonType$7", finiteValues3, 6));
        BPackage errorPackage4 = new BPackage("ballerina", "test", "");
        Set finiteValues4 = new LinkedHashSet<>();
        finiteValues4.add("{ballerina/test}FunctionCallError");
        $type$FunctionCallError = new BErrorType("FunctionCallError", errorPackage4,
                new BFiniteType("$anonType$8", finiteValues4, 6));
        $type$Detail = new BRecordType("Detail", new BPackage("ballerina", "test", ""), 1, false, 6);
        // All $anonType$ object types are created with the value 2049 and the five named object
        // types with 1. These values go to BObjectType unchanged.
        $type$$anonType$9 = new BObjectType("$anonType$9", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$10 = new BObjectType("$anonType$10", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$11 = new BObjectType("$anonType$11", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$12 = new BObjectType("$anonType$12", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$13 = new BObjectType("$anonType$13", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$14 = new BObjectType("$anonType$14", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$15 = new BObjectType("$anonType$15", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$16 = new BObjectType("$anonType$16", new BPackage("ballerina", "test", ""), 2049);
        // MockObject is created in the middle of the anonymous types. The order here has no effect
        // on the result, because cross-references between types are only made in the populate
        // phase, once every instance exists.
        $type$MockObject = new BObjectType("MockObject", new BPackage("ballerina", "test", ""), 1);
        $type$$anonType$17 = new BObjectType("$anonType$17", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$18 = new BObjectType("$anonType$18", new BPackage("ballerina", "test", ""), 2049);
        $type$MemberFunctionStub = new BObjectType("MemberFunctionStub", new BPackage("ballerina", "test", ""), 1);
        $type$$anonType$19 = new BObjectType("$anonType$19", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$20 = new BObjectType("$anonType$20", new BPackage("ballerina", "test", ""), 2049);
        $type$MemberVariableStub = new BObjectType("MemberVariableStub", new BPackage("ballerina", "test", ""), 1);
        $type$MockFunction = new BObjectType("MockFunction", new BPackage("ballerina", "test", ""), 1);
        $type$FunctionStub = new BObjectType("FunctionStub", new BPackage("ballerina", "test", ""), 1);
        $type$$anonType$21 = new BObjectType("$anonType$21", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$22 = new BObjectType("$anonType$22", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$23 = new BObjectType("$anonType$23", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$24 = new BObjectType("$anonType$24", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$25 = new BObjectType("$anonType$25", new BPackage("ballerina", "test", ""), 2049);
        $type$$anonType$26 = new BObjectType("$anonType$26", new BPackage("ballerina", "test", ""), 2049);
    }

    /**
     * Gives TestConfig six fields, kept in insertion order by the LinkedHashMap: enable as
     * boolean, groups and dependsOn as string arrays, and dataProvider, before and after as
     * strings. Each field is built with flag value 1. The rest field type is anydata, so the
     * record also allows extra fields whose values are anydata.
     */
    public static void $populate$type$TestConfig() {
        BRecordType recordType = (BRecordType) $type$TestConfig;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("enable", new BField(BTypes.typeBoolean, "enable", 1));
        // Both array fields use BArrayType with element type string and size argument -1. Every
        // array type built in this class uses that same size argument.
        fields.put("groups", new BField(new BArrayType(BTypes.typeString, -1), "groups", 1));
        fields.put("dataProvider", new BField(BTypes.typeString, "dataProvider", 1));
        fields.put("before", new BField(BTypes.typeString, "before", 1));
        fields.put("after", new BField(BTypes.typeString, "after", 1));
        fields.put("dependsOn", new BField(new BArrayType(BTypes.typeString, -1), "dependsOn", 1));
        recordType.setFields(fields);

        // Define record rest field type.
        recordType.restFieldType = BTypes.typeAnydata;
    }

    /**
     * MockConfig holds two string fields, moduleName and functionName. Like every record populated
     * here, it takes anydata as its rest field type.
     */
    public static void $populate$type$MockConfig() {
        BRecordType recordType = (BRecordType) $type$MockConfig;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("moduleName", new BField(BTypes.typeString, "moduleName", 1));
        fields.put("functionName", new BField(BTypes.typeString, "functionName", 1));
        recordType.setFields(fields);

        // Define record rest field type.
        recordType.restFieldType = BTypes.typeAnydata;
    }

    /**
     * AssertError has message and category as strings. Its cause field is a union of error and
     * nil, so a value may hold either an error or nil there.
     */
    public static void $populate$type$AssertError() {
        BRecordType recordType = (BRecordType) $type$AssertError;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("message", new BField(BTypes.typeString, "message", 1));
        fields.put("cause", new BField(new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5),
                "cause", 1));
        fields.put("category", new BField(BTypes.typeString, "category", 1));
        recordType.setFields(fields);

        // Define record rest field type.
        recordType.restFieldType = BTypes.typeAnydata;
    }

    /**
     * Attaches the shared Detail record as this error type's detail. In $createTypes, Detail is
     * populated after all five error types, so this call receives the Detail instance before that
     * record has any fields.
     */
    public static void $populate$type$InvalidObjectError() {
        ((BErrorType) $type$InvalidObjectError).setDetailType($type$Detail);
    }

    /**
     * Same detail type as InvalidObjectError: the one Detail record instance.
     */
    public static void $populate$type$FunctionNotFoundError() {
        ((BErrorType) $type$FunctionNotFoundError).setDetailType($type$Detail);
    }

    /**
     * Again the shared Detail record. All five error types end up pointing at the same detail
     * instance.
     */
    public static void $populate$type$FunctionSignatureMismatchError() {
        ((BErrorType) $type$FunctionSignatureMismatchError).setDetailType($type$Detail);
    }

    /**
     * Same shared Detail record as the other error types.
     */
    public static void $populate$type$InvalidMemberFieldError() {
        ((BErrorType) $type$InvalidMemberFieldError).setDetailType($type$Detail);
    }

    /**
     * Last of the five error types given Detail as their detail type.
     */
    public static void $populate$type$FunctionCallError() {
        ((BErrorType) $type$FunctionCallError).setDetailType($type$Detail);
    }

    /**
     * Detail has message as string and cause as error. Its field flags are 257 and 8193, where the
     * other records in this class use 1 for every field. Extra anydata fields are allowed. A
     * change to this record's fields applies to the detail of all five error types.
     */
    public static void $populate$type$Detail() {
        BRecordType recordType = (BRecordType) $type$Detail;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("message", new BField(BTypes.typeString, "message", 257));
        fields.put("cause", new BField(BTypes.typeError, "cause", 8193));
        recordType.setFields(fields);

        // Define record rest field type.
        recordType.restFieldType = BTypes.typeAnydata;
    }

    /**
     * Gives $anonType$9 an empty field map, a "$__init$" with no parameters that returns nil, and
     * an empty attached function array. createObjectValue calls exactly this "$__init$" when it
     * builds a $anonType$9 value, so any args it receives go to a no-parameter initializer.
     */
    public static void $populate$type$$anonType$9() {
        BObjectType objectType = (BObjectType) $type$$anonType$9;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$9,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    /**
     * Same empty shape as $anonType$9: no fields, no functions and a no-argument "$__init$".
     */
    public static void $populate$type$$anonType$10() {
        BObjectType objectType = (BObjectType) $type$$anonType$10;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$10,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    public static void $populate$type$$anonType$11() {
        BObjectType objectType = (BObjectType) $type$$anonType$11;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$11,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    public static void $populate$type$$anonType$12() {
        BObjectType objectType = (BObjectType) $type$$anonType$12;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$12,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    public static void $populate$type$$anonType$13() {
        BObjectType objectType = (BObjectType) $type$$anonType$13;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$13,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    public static void $populate$type$$anonType$14() {
        BObjectType objectType = (BObjectType) $type$$anonType$14;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$14,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    public static void $populate$type$$anonType$15() {
        BObjectType objectType = (BObjectType) $type$$anonType$15;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$15,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    public static void $populate$type$$anonType$16() {
        BObjectType objectType = (BObjectType) $type$$anonType$16;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$16,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    /**
     * MockObject keeps a mockObject field typed $anonType$15 and a fieldName string. Both its
     * "$__init$" and its declared "__init" take one $anonType$16 argument and return nil. Its two
     * functions begin a stub chain. when(string) returns a MemberFunctionStub and
     * getMember(string) returns a MemberVariableStub. Those two types are populated after
     * MockObject in $createTypes, so this method relies on their instances already existing from
     * the first phase.
     */
    public static void $populate$type$MockObject() {
        BObjectType objectType = (BObjectType) $type$MockObject;
        Map<String, BField> fields = new LinkedHashMap<>();
        // Every object field in this class is built with flag value 0. Record fields use 1, or the
        // values seen in Detail.
        fields.put("mockObject", new BField($type$$anonType$15, "mockObject", 0));
        fields.put("fieldName", new BField(BTypes.typeString, "fieldName", 0));
        objectType.setFields(fields);
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$MockObject,
                new BFunctionType(new BType[] { $type$$anonType$16 }, null, BTypes.typeNull), 9));
        objectType.setInitializer(new AttachedFunction("__init", (BObjectType) $type$MockObject,
                new BFunctionType(new BType[] { $type$$anonType$16 }, null, BTypes.typeNull), 9));
        // The array is sized exactly for its two entries: when at index 0 and getMember at index
        // 1. Adding a function means growing this size as well as filling the new slot.
        AttachedFunction[] attachedFunctions = new AttachedFunction[2];
        attachedFunctions[0] = new AttachedFunction("when", (BObjectType) $type$MockObject,
                new BFunctionType(new BType[] { BTypes.typeString }, null, $type$MemberFunctionStub), 9);
        attachedFunctions[1] = new AttachedFunction("getMember", (BObjectType) $type$MockObject,
                new BFunctionType(new BType[] { BTypes.typeString }, null, $type$MemberVariableStub), 9);
        objectType.setAttachedFunctions(attachedFunctions);
    }

    public static void $populate$type$$anonType$17() {
        BObjectType objectType = (BObjectType) $type$$anonType$17;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$17,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    public static void $populate$type$$anonType$18() {
        BObjectType objectType = (BObjectType) $type$$anonType$18;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$18,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    /**
     * MemberFunctionStub holds its mockObject ($anonType$17), the functionName being stubbed, and
     * the expected args as anydata|error. The value to return is stored either singly in
     * returnValue or as a sequence in returnValueSeq, both typed any|error. Both of its
     * initializers take one $anonType$18 argument.
     */
    public static void $populate$type$MemberFunctionStub() {
        BObjectType objectType = (BObjectType) $type$MemberFunctionStub;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("mockObject", new BField($type$$anonType$17, "mockObject", 0));
        fields.put("functionName", new BField(BTypes.typeString, "functionName", 0));
        fields.put("args", new BField(new BUnionType(new BType[] { BTypes.typeAnydata, BTypes.typeError }, 5),
                "args", 0));
        fields.put("returnValue", new BField(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1),
                "returnValue", 0));
        fields.put("returnValueSeq", new BField(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1),
                "returnValueSeq", 0));
        objectType.setFields(fields);
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$MemberFunctionStub,
                new BFunctionType(new BType[] { $type$$anonType$18 }, null, BTypes.typeNull), 9));
        objectType.setInitializer(new AttachedFunction("__init", (BObjectType) $type$MemberFunctionStub,
                new BFunctionType(new BType[] { $type$$anonType$18 }, null, BTypes.typeNull), 9));
        // withArguments returns MemberFunctionStub itself, so calls can chain as
        // when(name).withArguments(a, b).thenReturn(v). thenReturn, thenReturnSequence and
        // doNothing all return nil, so each of them ends such a chain.
        AttachedFunction[] attachedFunctions = new AttachedFunction[4];
        // withArguments and thenReturnSequence declare an empty parameter array. Their argument
        // types come from the array type passed as the second BFunctionType argument:
        // (anydata|error)[] for withArguments and (any|error)[] for thenReturnSequence.
        attachedFunctions[0] = new AttachedFunction("withArguments", (BObjectType) $type$MemberFunctionStub,
                new BFunctionType(new BType[0],
                        new BArrayType(new BUnionType(new BType[] { BTypes.typeAnydata, BTypes.typeError }, 5), -1),
                        $type$MemberFunctionStub), 9);
        attachedFunctions[1] = new AttachedFunction("thenReturn", (BObjectType) $type$MemberFunctionStub,
                new BFunctionType(new BType[] { new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1) },
                        null, BTypes.typeNull), 9);
        attachedFunctions[2] = new AttachedFunction("thenReturnSequence", (BObjectType) $type$MemberFunctionStub,
                new BFunctionType(new BType[0],
                        new BArrayType(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1), -1),
                        BTypes.typeNull), 9);
        attachedFunctions[3] = new AttachedFunction("doNothing", (BObjectType) $type$MemberFunctionStub,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9);
        objectType.setAttachedFunctions(attachedFunctions);
    }

    public static void $populate$type$$anonType$19() {
        BObjectType objectType = (BObjectType) $type$$anonType$19;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$19,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    public static void $populate$type$$anonType$20() {
        BObjectType objectType = (BObjectType) $type$$anonType$20;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$20,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    /**
     * MemberVariableStub records the mocked object ($anonType$19), the fieldName and a returnValue
     * of any|error. Its only function, thenReturn, takes that value as its single argument.
     * MockObject.getMember is declared to return this type, which gives the chain
     * getMember(name).thenReturn(value).
     */
    public static void $populate$type$MemberVariableStub() {
        BObjectType objectType = (BObjectType) $type$MemberVariableStub;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("mockObject", new BField($type$$anonType$19, "mockObject", 0));
        fields.put("returnValue", new BField(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1),
                "returnValue", 0));
        fields.put("fieldName", new BField(BTypes.typeString, "fieldName", 0));
        objectType.setFields(fields);
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$MemberVariableStub,
                new BFunctionType(new BType[] { $type$$anonType$20 }, null, BTypes.typeNull), 9));
        objectType.setInitializer(new AttachedFunction("__init", (BObjectType) $type$MemberVariableStub,
                new BFunctionType(new BType[] { $type$$anonType$20 }, null, BTypes.typeNull), 9));
        AttachedFunction[] attachedFunctions = new AttachedFunction[1];
        attachedFunctions[0] = new AttachedFunction("thenReturn", (BObjectType) $type$MemberVariableStub,
                new BFunctionType(new BType[] { new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1) },
                        null, BTypes.typeNull), 9);
        objectType.setAttachedFunctions(attachedFunctions);
    }

    /**
     * MockFunction holds three strings: functionToMock, functionToMockPackage and packageVersion.
     * It has no "__init" initializer and no attached functions. Only the no-argument "$__init$" is
     * set, and createObjectValue runs that when building one.
     */
    public static void $populate$type$MockFunction() {
        BObjectType objectType = (BObjectType) $type$MockFunction;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("functionToMock", new BField(BTypes.typeString, "functionToMock", 0));
        fields.put("functionToMockPackage", new BField(BTypes.typeString, "functionToMockPackage", 0));
        fields.put("packageVersion", new BField(BTypes.typeString, "packageVersion", 0));
        objectType.setFields(fields);
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$MockFunction,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    /**
     * FunctionStub keeps a MockFunction in mockFuncObj, which is also the single parameter of both
     * its initializers. It also stores returnValue as any|error and args as anydata|error.
     * MockFunction is populated just before this type, so the reference points at a fully
     * populated type.
     */
    public static void $populate$type$FunctionStub() {
        BObjectType objectType = (BObjectType) $type$FunctionStub;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("mockFuncObj", new BField($type$MockFunction, "mockFuncObj", 0));
        fields.put("returnValue", new BField(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1),
                "returnValue", 0));
        fields.put("args", new BField(new BUnionType(new BType[] { BTypes.typeAnydata, BTypes.typeError }, 5),
                "args", 0));
        objectType.setFields(fields);
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$FunctionStub,
                new BFunctionType(new BType[] { $type$MockFunction }, null, BTypes.typeNull), 9));
        objectType.setInitializer(new AttachedFunction("__init", (BObjectType) $type$FunctionStub,
                new BFunctionType(new BType[] { $type$MockFunction }, null, BTypes.typeNull), 9));
        AttachedFunction[] attachedFunctions = new AttachedFunction[4];
        attachedFunctions[0] = new AttachedFunction("thenReturn", (BObjectType) $type$FunctionStub,
                new BFunctionType(new BType[] { new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }, 1) },
                        null, BTypes.typeNull), 9);
        attachedFunctions[1] = new AttachedFunction("withArguments", (BObjectType) $type$FunctionStub,
                new BFunctionType(new BType[0],
                        new BArrayType(new BUnionType(new BType[] { BTypes.typeAnydata, BTypes.typeError }, 5), -1),
                        $type$FunctionStub), 9);
        attachedFunctions[2] = new AttachedFunction("doNothing", (BObjectType) $type$FunctionStub,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9);
        // The four functions are thenReturn, withArguments, doNothing and call, at array indexes 0
        // to 3. withArguments returns FunctionStub, allowing withArguments(x).thenReturn(y). call
        // takes one string and returns nil.
        attachedFunctions[3] = new AttachedFunction("call", (BObjectType) $type$FunctionStub,
                new BFunctionType(new BType[] { BTypes.typeString }, null, BTypes.typeNull), 9);
        objectType.setAttachedFunctions(attachedFunctions);
    }

    public static void $populate$type$$anonType$21() {
        BObjectType objectType = (BObjectType) $type$$anonType$21;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$21,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    public static void $populate$type$$anonType$22() {
        BObjectType objectType = (BObjectType) $type$$anonType$22;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$22,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    public static void $populate$type$$anonType$23() {
        BObjectType objectType = (BObjectType) $type$$anonType$23;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$23,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    public static void $populate$type$$anonType$24() {
        BObjectType objectType = (BObjectType) $type$$anonType$24;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$24,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    public static void $populate$type$$anonType$25() {
        BObjectType objectType = (BObjectType) $type$$anonType$25;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$25,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    public static void $populate$type$$anonType$26() {
        BObjectType objectType = (BObjectType) $type$$anonType$26;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$$anonType$26,
                new BFunctionType(new BType[0], null, BTypes.typeNull), 9));
        objectType.setAttachedFunctions(new AttachedFunction[0]);
    }

    /**
     * Runs the two phases in order. Every instance must exist before any populate call, because
     * populate methods read other $type$ fields. For example, $populate$type$MockObject reads
     * $type$MemberFunctionStub, which is populated three calls later. Running this again would
     * replace every $type$ field with new instances, while values created earlier would keep the
     * old ones.
     */
    public static void $createTypes() {
        // Create type instances.
        $createTypeInstances();

        // Populate the types in declaration order.
        $populate$type$TestConfig();
        $populate$type$MockConfig();
        $populate$type$AssertError();
        $populate$type$InvalidObjectError();
        $populate$type$FunctionNotFoundError();
        $populate$type$FunctionSignatureMismatchError();
        $populate$type$InvalidMemberFieldError();
        $populate$type$FunctionCallError();
        // Detail is populated after the five error types that were given it as their detail type.
        // During those five calls it still has no fields.
        $populate$type$Detail();
        $populate$type$$anonType$9();
        $populate$type$$anonType$10();
        $populate$type$$anonType$11();
        $populate$type$$anonType$12();
        $populate$type$$anonType$13();
        $populate$type$$anonType$14();
        $populate$type$$anonType$15();
        $populate$type$$anonType$16();
        // MockObject is populated before MemberFunctionStub and MemberVariableStub, the return
        // types of its functions. It refers to their instances, created in the first phase.
        $populate$type$MockObject();
        $populate$type$$anonType$17();
        $populate$type$$anonType$18();
        $populate$type$MemberFunctionStub();
        $populate$type$$anonType$19();
        $populate$type$$anonType$20();
        $populate$type$MemberVariableStub();
        $populate$type$MockFunction();
        $populate$type$FunctionStub();
        $populate$type$$anonType$21();
        $populate$type$$anonType$22();
        $populate$type$$anonType$23();
        $populate$type$$anonType$24();
        $populate$type$$anonType$25();
        $populate$type$$anonType$26();
    }

    /**
     * Builds all of this module's types, then registers a new ___init as the ValueCreator for the
     * ballerina/test package. The runtime can then find createRecordValue and createObjectValue
     * under that package. Types are built first so that both create methods find populated $type$
     * fields as soon as the creator can be reached. The strand argument is not read.
     */
    public static Object $currentModuleInit(Strand strand) {
        $createTypes();

        // Add java interop value creators.
        ValueCreator.addValueCreator("ballerina", "test", "", new ___init());
        // Always returns null, so ballerina_test__init_ never receives an error from this step.
        return null;
    }

    /**
     * Calls the stop function of this module first, then each imported module's, in the exact
     * reverse of the order $moduleInit initialises them: test, io, java, lang_boolean,
     * lang_typedesc and so on down to lang_annotations. Each stop runs in its own future on one
     * Scheduler, which is started again for every call. A panic is passed to
     * RuntimeUtils.silentlyLogBadSad and the sequence carries on, so one failing stop does not
     * prevent the rest. Return values are not read.
     */
    public static void $moduleStop() {
        // This scheduler is separate from the one main uses. It is built with the arguments 1 and
        // false, whereas main calls Scheduler(false).
        Scheduler currentScheduler = new Scheduler(1, false);
        FutureValue future;

        // Each block repeats the same four steps. It schedules one stop wrapper with a one-slot
        // args array and a nil return type, gives its strand 100 frame slots, starts the
        // scheduler, and logs any panic. The future variable is reused from block to block.
        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_test__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        // io is stopped right after this module, mirroring its place as the last import
        // initialised before ballerina_test__init_.
        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_io__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_java__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_boolean__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_typedesc__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_xml__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_value__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_table__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_string__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_stream__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_object__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_map__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_int__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_future__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_float__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_error__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_decimal__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_array__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang___internal__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }

        // lang_annotations is stopped last, matching its place as the first module $moduleInit
        // initialises.
        future = currentScheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_annotations__stop_, null, false), null,
                BTypes.typeNull);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }
    }

    /**
     * This module's own init, run by $moduleInit after all imports. It is a resumable state
     * machine. State 0 or 1 builds the types and registers the value creator, state 2 creates the
     * empty annotation map, and states 3 to 5 go straight to annotation processing. After the
     * switch, processAnnotations is applied with $annotation_data to each type, and null is
     * returned on every path through this code.
     */
    public static Object ballerina_test__init_(Strand strand) {
        // A cancelled strand throws the cancelled-future error before any work, including before a
        // saved frame is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // A positive resumeIndex means an earlier yield saved a frame. The top one is popped with
        // a pre-decrement and its state drives the switch. Example, starting from resumeIndex 0:
        // if the strand reports a yield after $currentModuleInit inside $moduleInit's state 74,
        // this method pushes state 1 at index 0 and $moduleInit pushes state 74 at index 1. On
        // resume, $moduleInit pops index 1 and calls back in here. This method then pops index 0
        // and reruns case 1.
        if (strand.resumeIndex > 0) {
            ballerina_test__init_Frame frame = (ballerina_test__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        // Resumable state machine; a yield saves the current state in a frame on the strand.
        yielded: {
            switch (state) {
                case 0:
                case 1:
                    {
                        // state is set before the call, so a yield during it saves state 1 and the
                        // call is repeated on resume. That repeat rebuilds all types and registers
                        // a new value creator again.
                        state = 1;
                        $currentModuleInit(strand);
                        if (strand.isYielded()) {
                            break yielded;
                        }
                    }
                // Cases fall through. With no yield, control passes from state 1 into state 2 and
                // on to the annotation calls without going back through the switch.
                case 2:
                    {
                        // Creates the annotations
                        MapValue annotationData = new MapValueImpl(new BMapType(BTypes.typeAny));
                        // The map is stored in the static field before processing, so every
                        // processAnnotations call below gets the same map. It is created empty, as
                        // a map of any.
                        $annotation_data = annotationData;
                        result = null;
                    }
                case 3:
                    {
                        break;
                    }
                case 4:
                    {
                        break;
                    }
                case 5:
                    break;
                // Any state outside 0 to 5 skips annotation processing and leaves the labeled
                // block, so that state is saved again in a fresh frame.
                default:
                    break yielded;
            }
            // Annotations are processed for each type in the same order as $createTypes. There is
            // one extra call, for a union of the five error types, placed just after
            // FunctionCallError.
            AnnotationUtils.processAnnotations($annotation_data, $type$TestConfig);
            AnnotationUtils.processAnnotations($annotation_data, $type$MockConfig);
            AnnotationUtils.processAnnotations($annotation_data, $type$AssertError);
            AnnotationUtils.processAnnotations($annotation_data, $type$InvalidObjectError);
            AnnotationUtils.processAnnotations($annotation_data, $type$FunctionNotFoundError);
            AnnotationUtils.processAnnotations($annotation_data, $type$FunctionSignatureMismatchError);
            AnnotationUtils.processAnnotations($annotation_data, $type$InvalidMemberFieldError);
            AnnotationUtils.processAnnotations($annotation_data, $type$FunctionCallError);
            // The union is built anew each time this runs and is not kept in any field. It covers
            // the same five error types, in the same order as their static fields.
            AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[] {
                    $type$InvalidObjectError, $type$FunctionNotFoundError, $type$FunctionSignatureMismatchError,
                    $type$InvalidMemberFieldError, $type$FunctionCallError }, 4));
            AnnotationUtils.processAnnotations($annotation_data, $type$Detail);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$9);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$10);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$11);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$12);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$13);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$14);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$15);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$16);
            AnnotationUtils.processAnnotations($annotation_data, $type$MockObject);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$17);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$18);
            AnnotationUtils.processAnnotations($annotation_data, $type$MemberFunctionStub);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$19);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$20);
            AnnotationUtils.processAnnotations($annotation_data, $type$MemberVariableStub);
            AnnotationUtils.processAnnotations($annotation_data, $type$MockFunction);
            AnnotationUtils.processAnnotations($annotation_data, $type$FunctionStub);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$21);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$22);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$23);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$24);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$25);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$26);
            return result;
        }
        // Reached only through break yielded. The local state and result go into a new frame at
        // resumeIndex, which is then advanced, so the next call on this strand pops the frame and
        // continues from the same state.
        ballerina_test__init_Frame frame = new ballerina_test__init_Frame();
        frame._0 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * This module's start step does no work. For any state 0 to 3 it returns null without calling
     * anything. It still follows the frame protocol, popping a frame when resumeIndex is positive.
     * A cancelled strand throws before anything else runs.
     */
    public static Object ballerina_test__start_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_test__start_Frame frame = (ballerina_test__start_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        // Case 0 sets result and falls into case 1, which breaks. States 2 and 3 also just break,
        // so all four reach the final return.
        switch (state) {
            case 0:
                {
                    result = null;
                }
            case 1:
                {
                    break;
                }
            case 2:
                {
                    break;
                }
            case 3:
                break;
            // A popped frame with any other state, for example 9, is pushed back with state 9 and
            // the same result. resumeIndex ends where it was before the pop, so the frame stack is
            // left unchanged.
            default:
                {
                    ballerina_test__start_Frame frame = new ballerina_test__start_Frame();
                    frame._0 = result;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * Same empty shape as ballerina_test__start_. $moduleStop runs it first, through
     * $lambda$ballerina_test__stop_. For states 0 to 3 it does nothing and returns null.
     */
    public static Object ballerina_test__stop_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_test__stop_Frame frame = (ballerina_test__stop_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    result = null;
                }
            case 1:
                {
                    break;
                }
            case 2:
                {
                    break;
                }
            case 3:
                break;
            // As in the start function, an unknown popped state is saved back unchanged, so
            // resumeIndex ends at the value it had on entry.
            default:
                {
                    ballerina_test__stop_Frame frame = new ballerina_test__stop_Frame();
                    frame._0 = result;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * Initialises the imported modules one by one, then this module: lang_annotations,
     * lang___internal, lang_array, lang_decimal, lang_error, lang_float, lang_future, lang_int,
     * lang_map, lang_object, lang_stream, lang_string, lang_table, lang_value, lang_xml,
     * lang_typedesc, lang_boolean, java, io and finally ballerina_test__init_. From state 2 on,
     * each result is tested for being an error. An error result is returned at once, so later
     * modules are not initialised. A cancelled strand throws before any step.
     */
    public static Object $moduleInit(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // isError survives a yield in the frame, stored as the boolean _0. A resume into one of
        // the odd check states therefore still knows whether the call just before it returned an
        // error.
        int isError = 0;
        Object result = null;
        int state = 0;
        // Restores result, isError and state from the top frame. The frame-saving code after the
        // switch wrote these values.
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            result = frame._ret;
            isError = frame._0 ? 1 : 0;
            state = frame.state;
        }
        // Runs the imported modules' initializers in order; the first error result is returned,
        // and a yield saves the current state in a frame on the strand.
        switch (state) {
            case 0:
            // Each module owns a pair of states: an even state that calls it and the next odd
            // state that checks isError. The pairs step by 4. Setting state before the call means
            // a yield saves the even state, so the resume repeats the call itself. Example:
            // lang_int is called in state 26. A yield there saves 26, and an error result is
            // caught in state 27.
            case 1:
                {
                    state = 1;
                    // This first call's return value is not stored. Only the steps from state 2
                    // onward keep the callee's result and test it for an error.
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                }
            case 2:
                state = 2;
                result = ballerina.lang___internal.___init.ballerina_lang___internal__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // TypeChecker.checkIsType decides whether result is an error value. A null result
                // is not an error, so isError stays 0 and the next check falls through.
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 3:
                {
                    // On an error, the error value itself becomes $moduleInit's result, which main
                    // passes to handleRuntimeReturnValues. The modules after this one are never
                    // called.
                    if (isError > 0) {
                        return result;
                    }
                }
            // Falls through from the previous check into the next module's call state. With no
            // error and no yield, a single pass of the switch runs every step from the starting
            // state to state 78.
            case 6:
                state = 6;
                result = ballerina.lang_array.___init.ballerina_lang_array__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 7:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 10:
                state = 10;
                result = ballerina.lang_decimal.___init.ballerina_lang_decimal__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 11:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 14:
                state = 14;
                result = ballerina.lang_error.___init.ballerina_lang_error__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 15:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 18:
                state = 18;
                result = ballerina.lang_float.___init.ballerina_lang_float__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 19:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 22:
                state = 22;
                result = ballerina.lang_future.___init.ballerina_lang_future__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 23:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 26:
                state = 26;
                result = ballerina.lang_int.___init.ballerina_lang_int__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 27:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 30:
                state = 30;
                result = ballerina.lang_map.___init.ballerina_lang_map__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 31:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 34:
                state = 34;
                result = ballerina.lang_object.___init.ballerina_lang_object__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 35:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 38:
                state = 38;
                result = ballerina.lang_stream.___init.ballerina_lang_stream__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 39:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 42:
                state = 42;
                result = ballerina.lang_string.___init.ballerina_lang_string__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 43:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 46:
                state = 46;
                result = ballerina.lang_table.___init.ballerina_lang_table__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 47:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 50:
                state = 50;
                result = ballerina.lang_value.___init.ballerina_lang_value__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 51:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 54:
                state = 54;
                result = ballerina.lang_xml.___init.ballerina_lang_xml__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 55:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 58:
                state = 58;
                result = ballerina.lang_typedesc.___init.ballerina_lang_typedesc__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 59:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 62:
                state = 62;
                result = ballerina.lang_boolean.___init.ballerina_lang_boolean__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 63:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 66:
                state = 66;
                result = ballerina.java.___init.ballerina_java__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 67:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 70:
                state = 70;
                result = ballerina.io.___init.ballerina_io__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 71:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 74:
                state = 74;
                // This module's own init runs last, after every import has returned a non-error
                // result. All imported modules are therefore initialised before the test types are
                // built and the value creator is registered.
                result = ballerina_test__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 75:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            // State 78 is the end of the sequence. It returns the result of ballerina_test__init_,
            // which is null.
            case 78:
                {
                    return result;
                }
            // No step in this method assigns the states in the numbering gaps (4, 5, 8, 9, up to
            // 76, 77). A restored frame holding one of them returns result at once.
            case 4:
                {
                    return result;
                }
            case 5:
                {
                    return result;
                }
            case 8:
                {
                    return result;
                }
            case 9:
                {
                    return result;
                }
            case 12:
                {
                    return result;
                }
            case 13:
                {
                    return result;
                }
            case 16:
                {
                    return result;
                }
            case 17:
                {
                    return result;
                }
            case 20:
                {
                    return result;
                }
            case 21:
                {
                    return result;
                }
            case 24:
                {
                    return result;
                }
            case 25:
                {
                    return result;
                }
            case 28:
                {
                    return result;
                }
            case 29:
                {
                    return result;
                }
            case 32:
                {
                    return result;
                }
            case 33:
                {
                    return result;
                }
            case 36:
                {
                    return result;
                }
            case 37:
                {
                    return result;
                }
            case 40:
                {
                    return result;
                }
            case 41:
                {
                    return result;
                }
            case 44:
                {
                    return result;
                }
            case 45:
                {
                    return result;
                }
            case 48:
                {
                    return result;
                }
            case 49:
                {
                    return result;
                }
            case 52:
                {
                    return result;
                }
            case 53:
                {
                    return result;
                }
            case 56:
                {
                    return result;
                }
            case 57:
                {
                    return result;
                }
            case 60:
                {
                    return result;
                }
            case 61:
                {
                    return result;
                }
            case 64:
                {
                    return result;
                }
            case 65:
                {
                    return result;
                }
            case 68:
                {
                    return result;
                }
            case 69:
                {
                    return result;
                }
            case 72:
                {
                    return result;
                }
            case 73:
                {
                    return result;
                }
            case 76:
                {
                    return result;
                }
            case 77:
                {
                    return result;
                }
            // Any state not listed, such as 79, comes here, as does every break after a yielded
            // call. Both continue to the frame-saving code below.
            default:
                break;
        }
        // Saves result, isError and state at strand.frames[resumeIndex] and then advances
        // resumeIndex. The next call to $moduleInit on the same strand pops this frame and resumes
        // at the saved state.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = result;
        frame._0 = isError != 0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Mirrors $moduleInit for the start phase, with the same module order, the same state numbers
     * and the same rule that the first error result is returned. It calls each module's __start_
     * function and ends with ballerina_test__start_. main runs it only after $moduleInit finished
     * without a panic, and its result also goes to handleRuntimeReturnValues.
     */
    public static Object $moduleStart(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int isError = 0;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            result = frame._ret;
            isError = frame._0 ? 1 : 0;
            state = frame.state;
        }
        // Runs the imported modules' start functions in order; the first error result is returned,
        // and a yield saves the current state in a frame on the strand.
        switch (state) {
            case 0:
            case 1:
                {
                    state = 1;
                    // As in $moduleInit, the lang_annotations call's return value is not stored or
                    // checked. Only the steps from state 2 onward test their results.
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                }
            case 2:
                state = 2;
                result = ballerina.lang___internal.___init.ballerina_lang___internal__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 3:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 6:
                state = 6;
                result = ballerina.lang_array.___init.ballerina_lang_array__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 7:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 10:
                state = 10;
                result = ballerina.lang_decimal.___init.ballerina_lang_decimal__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 11:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 14:
                state = 14;
                result = ballerina.lang_error.___init.ballerina_lang_error__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 15:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 18:
                state = 18;
                result = ballerina.lang_float.___init.ballerina_lang_float__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 19:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 22:
                state = 22;
                result = ballerina.lang_future.___init.ballerina_lang_future__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 23:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 26:
                state = 26;
                result = ballerina.lang_int.___init.ballerina_lang_int__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 27:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 30:
                state = 30;
                result = ballerina.lang_map.___init.ballerina_lang_map__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 31:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 34:
                state = 34;
                result = ballerina.lang_object.___init.ballerina_lang_object__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 35:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 38:
                state = 38;
                result = ballerina.lang_stream.___init.ballerina_lang_stream__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 39:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 42:
                state = 42;
                result = ballerina.lang_string.___init.ballerina_lang_string__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 43:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 46:
                state = 46;
                result = ballerina.lang_table.___init.ballerina_lang_table__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 47:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 50:
                state = 50;
                result = ballerina.lang_value.___init.ballerina_lang_value__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 51:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 54:
                state = 54;
                result = ballerina.lang_xml.___init.ballerina_lang_xml__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 55:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 58:
                state = 58;
                result = ballerina.lang_typedesc.___init.ballerina_lang_typedesc__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 59:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 62:
                state = 62;
                result = ballerina.lang_boolean.___init.ballerina_lang_boolean__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 63:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 66:
                state = 66;
                result = ballerina.java.___init.ballerina_java__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 67:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 70:
                state = 70;
                result = ballerina.io.___init.ballerina_io__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 71:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            // ballerina_test__start_ returns null, so the final check never returns early and
            // state 78 returns null.
            case 74:
                state = 74;
                result = ballerina_test__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
            case 75:
                {
                    if (isError > 0) {
                        return result;
                    }
                }
            case 78:
                {
                    return result;
                }
            // The gap states return result straight away, exactly as in $moduleInit.
            case 4:
                {
                    return result;
                }
            case 5:
                {
                    return result;
                }
            case 8:
                {
                    return result;
                }
            case 9:
                {
                    return result;
                }
            case 12:
                {
                    return result;
                }
            case 13:
                {
                    return result;
                }
            case 16:
                {
                    return result;
                }
            case 17:
                {
                    return result;
                }
            case 20:
                {
                    return result;
                }
            case 21:
                {
                    return result;
                }
            case 24:
                {
                    return result;
                }
            case 25:
                {
                    return result;
                }
            case 28:
                {
                    return result;
                }
            case 29:
                {
                    return result;
                }
            case 32:
                {
                    return result;
                }
            case 33:
                {
                    return result;
                }
            case 36:
                {
                    return result;
                }
            case 37:
                {
                    return result;
                }
            case 40:
                {
                    return result;
                }
            case 41:
                {
                    return result;
                }
            case 44:
                {
                    return result;
                }
            case 45:
                {
                    return result;
                }
            case 48:
                {
                    return result;
                }
            case 49:
                {
                    return result;
                }
            case 52:
                {
                    return result;
                }
            case 53:
                {
                    return result;
                }
            case 56:
                {
                    return result;
                }
            case 57:
                {
                    return result;
                }
            case 60:
                {
                    return result;
                }
            case 61:
                {
                    return result;
                }
            case 64:
                {
                    return result;
                }
            case 65:
                {
                    return result;
                }
            case 68:
                {
                    return result;
                }
            case 69:
                {
                    return result;
                }
            case 72:
                {
                    return result;
                }
            case 73:
                {
                    return result;
                }
            case 76:
                {
                    return result;
                }
            case 77:
                {
                    return result;
                }
            default:
                break;
        }
        // Same save step as $moduleInit. It stores result, isError as a boolean, and state at the
        // current resumeIndex, then increments the index.
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = result;
        frame._0 = isError != 0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
