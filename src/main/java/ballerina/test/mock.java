/*
 * Exposes the mock API's module functions as strand-aware methods that create mock objects, wrap
 * and validate them, build function stubs, and forward stubbing and validation calls to
 * MockRegistry. Every method first rejects a cancelled strand. It then pops a saved frame from
 * strand.frames when resumeIndex is positive, restores its locals and parameters, and runs a
 * switch whose cases fall through in order, each case being a point where it can resume. When a
 * nested call yields, the method records its state, pushes a fresh frame at resumeIndex and
 * returns, so frames form a stack that is popped in reverse order on resumption. In mock, prepare
 * and the two handlers, a result belonging to any of the five listed mock error types is thrown as
 * an ErrorValue rather than returned.
 */
package ballerina.test;

import ballerina.java.ballerina_values_to_Java;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * Module-level functions of the mock API. Each one is a resumable state machine that saves its
 * locals in its own frame class when a callee yields. The ...Ext functions and the handlers are
 * external: their bodies live in MockRegistry.
 */
public class mock {

    /**
     * Creates a mock of the given type. Without a mock object, an empty object of the anonymous
     * type 9 is used. A mock error returned by mockExt is thrown.
     */
    public static ObjectValue mock(Strand strand, TypedescValue type, boolean isTypeSet, ObjectValue mockObject,
            boolean isMockObjectSet) {
        // The cancellation check runs before the frame pop, so a cancelled resume throws while its
        // saved frame is still on the strand.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local that has to survive a yield is declared up front, so the same variables can
        // be filled either freshly or from a saved frame.
        ObjectValue defaultObject = null;
        ObjectValue initTarget = null;
        Object initResult = null;
        Object result = null;
        boolean isError = false;
        ErrorValue error = null;
        ObjectValue returnValue = null;
        int state = 0;
        // Restore locals when resuming a previously yielded strand
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the top frame. A callee pushes its frame before
            // its caller pushes one above it, so the outermost caller resumes first and each
            // callee then pops the next frame down. The cast assumes that slot was saved by this
            // method.
            mockFrame frame = ((mockFrame) strand.frames[--strand.resumeIndex]);
            // Parameters are restored as well, so the arguments passed on a resuming call are
            // replaced by the values saved before the yield.
            returnValue = frame._0;
            type = frame._1;
            isTypeSet = frame._syn0;
            mockObject = frame._2;
            isMockObjectSet = frame._syn1;
            defaultObject = frame._3;
            initTarget = frame._5;
            initResult = frame._6;
            result = frame._8;
            isError = frame._13;
            error = frame._15;
            // state selects the case the switch enters; a fresh call keeps 0 and runs every case
            // from the top.
            state = frame.state;
        }
        // The labelled block lets any case jump straight to the frame-saving code below. Cases
        // have no breaks between them, so normal flow falls through 0, 1, 2, 3 and 4 in turn.
        suspend: {
            switch (state) {
                case 0:
                    // Default for the mock object: a new empty object
                    if (!isMockObjectSet) {
                        // The object is built only when the caller passed no mock object; with one
                        // passed, cases 0 and 1 do nothing and control reaches mockExt directly.
                        defaultObject = new $value$_anonType_9(((BObjectType) ___init.$type$$anonType$9));
                        initTarget = defaultObject;
                    }
                case 1:
                    // The guard is repeated because a resume at state 1 enters here and skips the
                    // check in case 0.
                    if (!isMockObjectSet) {
                        // state is set before the call, so a yield inside $__init$ resumes at this
                        // case and reuses the saved defaultObject instead of building a second
                        // one.
                        state = 1;
                        // initResult is stored only so the frame can carry it; nothing later reads
                        // it.
                        initResult = initTarget.call(strand, "$__init$", new Object[0]);
                        // On a yield the object may be only partly initialised, so the method
                        // saves its frame and returns instead of handing it to mockExt.
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        // From here mockExt receives the initialised default object in place of
                        // the missing argument.
                        mockObject = defaultObject;
                    }
                case 2:
                    // A resume at state 2 repeats the mockExt call using the restored type and
                    // mockObject.
                    state = 2;
                    // Both flags are passed as true whatever the caller supplied; isTypeSet is
                    // otherwise only carried in the frame.
                    result = mockExt(strand, type, true, mockObject, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // For example, a FunctionNotFoundError from mockExt sets isError to true and
                    // is thrown below, while an object result leaves it false and becomes the
                    // return value.
                    isError = TypeChecker.checkIsType(result, new BUnionType(new BType[]{
                            ___init.$type$InvalidObjectError, ___init.$type$FunctionNotFoundError,
                            ___init.$type$FunctionSignatureMismatchError, ___init.$type$InvalidMemberFieldError,
                            ___init.$type$FunctionCallError}, 4));
                case 3:
                    // A resume at state 3 reaches this test with the restored isError and result,
                    // so a saved error is thrown again rather than returned.
                    if (isError) {
                        // checkCast to the general error type yields the ErrorValue that leaves
                        // the method as an exception.
                        error = ((ErrorValue) TypeChecker.checkCast(result, BTypes.typeError));
                        throw error;
                    }
                    // Any result that is not one of the listed errors is taken to be the mock; the
                    // cast requires it to be an ObjectValue.
                    returnValue = ((ObjectValue) result);
                case 4:
                    // Normal exit; case 4 is also a resume point that simply returns the restored
                    // returnValue.
                    return returnValue;
                default:
                    // A restored state outside 0 to 4 does no work and only re-saves the frame.
                    break suspend;
            }
        }
        // Save locals so the strand can resume here
        mockFrame frame = new mockFrame();
        // Each field written here must be the one the restore block reads for the same local; a
        // swapped slot would bring back the wrong value on resumption.
        frame._0 = returnValue;
        frame._1 = type;
        frame._syn0 = isTypeSet;
        frame._2 = mockObject;
        frame._syn1 = isMockObjectSet;
        frame._3 = defaultObject;
        frame._5 = initTarget;
        frame._6 = initResult;
        frame._8 = result;
        frame._13 = isError;
        frame._15 = error;
        frame.state = state;
        // Post-incrementing pushes this frame above any frame the yielding callee pushed, which
        // keeps the stack order the restore block depends on.
        strand.frames[strand.resumeIndex++] = frame;
        // On a first run that yields, returnValue is still null here; the strand's yielded state,
        // not this value, is what callers in this file check before unwinding in turn.
        return returnValue;
    }

    /**
     * External: MockRegistry.mock.
     */
    public static Object mockExt(Strand strand, TypedescValue type, boolean isTypeSet, ObjectValue mockObject,
            boolean isMockObjectSet) {
        // Same cancellation check as the other methods, ahead of any frame handling.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The java locals hold the arguments exactly as handed to MockRegistry and exist so the
        // frame can carry them.
        TypedescValue javaType = null;
        ObjectValue javaMockObject = null;
        Object javaResult = null;
        Object returnValue = null;
        int state = 0;
        // The restore mirrors mock, although nothing in this method checks for a yield, so case 0
        // never pushes a frame itself.
        if (strand.resumeIndex > 0) {
            mockExtFrame frame = ((mockExtFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._0;
            type = frame._1;
            isTypeSet = frame._syn0;
            mockObject = frame._2;
            isMockObjectSet = frame._syn1;
            javaType = frame.$_param_jobject_var0_$;
            javaMockObject = frame.$_param_jobject_var1_$;
            javaResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        // Cases 0 and 1 fall through into the return; the code after the switch runs only for a
        // restored state other than 0 or 1.
        switch (state) {
            case 0:
                // No conversion is applied: the typedesc and the object reach MockRegistry.mock
                // unchanged.
                javaType = type;
                javaMockObject = mockObject;
                // The result can be the mock object or one of the mock errors; it is returned as
                // is, and mock decides whether to throw.
                javaResult = MockRegistry.mock(javaType, javaMockObject);
                returnValue = javaResult;
            case 1:
                return returnValue;
            default:
                // An unexpected state leaves the switch and the restored values are saved back
                // unchanged.
                break;
        }
        // Field slots match the restore block, so a later resume sees the same values.
        mockExtFrame frame = new mockExtFrame();
        frame._0 = returnValue;
        frame._1 = type;
        frame._syn0 = isTypeSet;
        frame._2 = mockObject;
        frame._syn1 = isMockObjectSet;
        frame.$_param_jobject_var0_$ = javaType;
        frame.$_param_jobject_var1_$ = javaMockObject;
        frame.$_ret_jobject_var_$ = javaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Validates the given object and wraps it in a new MockObject. A mock error from the
     * validation is thrown.
     */
    public static ObjectValue prepare(Strand strand, ObjectValue mockObject, boolean isMockObjectSet) {
        // Rejects a cancelled strand before any validation or wrapper construction.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object validation = null;
        boolean isError = false;
        ErrorValue error = null;
        ObjectValue wrapper = null;
        ObjectValue initTarget = null;
        Object initResult = null;
        ObjectValue returnValue = null;
        int state = 0;
        // Restore locals when resuming a previously yielded strand
        if (strand.resumeIndex > 0) {
            // Restores the validation result and the half-built wrapper, so a resume continues
            // with the same objects rather than repeating finished steps.
            prepareFrame frame = ((prepareFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._0;
            mockObject = frame._1;
            isMockObjectSet = frame._syn0;
            validation = frame._2;
            isError = frame._5;
            error = frame._7;
            wrapper = frame._10;
            initTarget = frame._11;
            initResult = frame._15;
            state = frame.state;
        }
        suspend: {
            // Cases 0 and 1 share one entry: a fresh call and a resume at state 1 both perform the
            // validation call.
            switch (state) {
                case 0:
                case 1:
                    // Setting state before the call makes a yield inside validatePreparedObjExt
                    // resume at the validation step.
                    state = 1;
                    // The flag is passed as true regardless of isMockObjectSet; the validation
                    // result comes back as a plain Object for the type test below.
                    validation = validatePreparedObjExt(strand, mockObject, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // A match against the five-error union means the object failed validation.
                    isError = TypeChecker.checkIsType(validation, new BUnionType(new BType[]{
                            ___init.$type$InvalidObjectError, ___init.$type$FunctionNotFoundError,
                            ___init.$type$FunctionSignatureMismatchError, ___init.$type$InvalidMemberFieldError,
                            ___init.$type$FunctionCallError}, 4));
                case 2:
                    // Throwing here happens before the MockObject is constructed, so an object
                    // that fails validation is never wrapped.
                    if (isError) {
                        error = ((ErrorValue) TypeChecker.checkCast(validation, BTypes.typeError));
                        throw error;
                    }
                    // The wrapper is created only in case 2; a resume at case 3 reuses the saved
                    // one.
                    wrapper = new $value$MockObject(((BObjectType) ___init.$type$MockObject));
                    initTarget = wrapper;
                case 3:
                    // A yield in $__init$ resumes here, so the wrapper is not created twice
                    state = 3;
                    // $__init$ receives the validated object together with a true flag.
                    initResult = initTarget.call(strand, "$__init$", new Object[]{mockObject, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // The wrapper itself, not initResult, is the value returned.
                    returnValue = wrapper;
                case 4:
                    // Also the entry for a restored state of 4, which returns the saved wrapper
                    // directly.
                    return returnValue;
                default:
                    // Any other restored state falls to the frame-saving code with nothing done.
                    break suspend;
            }
        }
        // Save locals so the strand can resume here
        prepareFrame frame = new prepareFrame();
        // Same slot numbering as the restore block, so each local round-trips through its own
        // field.
        frame._0 = returnValue;
        frame._1 = mockObject;
        frame._syn0 = isMockObjectSet;
        frame._2 = validation;
        frame._5 = isError;
        frame._7 = error;
        frame._10 = wrapper;
        frame._11 = initTarget;
        frame._15 = initResult;
        frame.state = state;
        // Pushes above any callee frame, keeping the pop order used on resumption.
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * External: MockRegistry.validatePreparedObj.
     */
    public static Object validatePreparedObjExt(Strand strand, ObjectValue mockObject, boolean isMockObjectSet) {
        // Cancellation is checked before the validation call is made.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue javaMockObject = null;
        ErrorValue javaResult = null;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // A saved frame restores both the original arguments and the last registry result.
            validatePreparedObjExtFrame frame = ((validatePreparedObjExtFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._0;
            mockObject = frame._1;
            isMockObjectSet = frame._syn0;
            javaMockObject = frame.$_param_jobject_var0_$;
            javaResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        // Case 0 calls straight through and falls into the return; only an unexpected restored
        // state reaches the save below.
        switch (state) {
            case 0:
                javaMockObject = mockObject;
                // The object goes to MockRegistry unchanged, and its ErrorValue result is handed
                // back as an Object for prepare to test and throw.
                javaResult = MockRegistry.validatePreparedObj(javaMockObject);
                returnValue = javaResult;
            case 1:
                return returnValue;
            default:
                break;
        }
        // Saved only for a restored state other than 0 or 1, with the values left as restored.
        validatePreparedObjExtFrame frame = new validatePreparedObjExtFrame();
        frame._0 = returnValue;
        frame._1 = mockObject;
        frame._syn0 = isMockObjectSet;
        frame.$_param_jobject_var0_$ = javaMockObject;
        frame.$_ret_jobject_var_$ = javaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * External: MockRegistry.validateFunctionName, with the name unwrapped from its handle.
     */
    public static Object validateFunctionNameExt(Strand strand, HandleValue functionName, boolean isFunctionNameSet,
            ObjectValue mockObject, boolean isMockObjectSet) {
        // Cancellation is checked before the handle is unwrapped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String javaFunctionName = null;
        ObjectValue javaMockObject = null;
        ErrorValue javaResult = null;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Restores the handle, the unwrapped name and the last result from the popped frame.
            validateFunctionNameExtFrame frame = ((validateFunctionNameExtFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._0;
            functionName = frame._1;
            isFunctionNameSet = frame._syn0;
            mockObject = frame._2;
            isMockObjectSet = frame._syn1;
            javaFunctionName = frame.$_param_jobject_var0_$;
            javaMockObject = frame.$_param_jobject_var1_$;
            javaResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The handle must hold a String; any other content fails this cast with
                // ClassCastException before MockRegistry is reached.
                javaFunctionName = ((String) functionName.getValue());
                javaMockObject = mockObject;
                // The registry's ErrorValue result is returned, not thrown, so the caller decides
                // what a failed name check does.
                javaResult = MockRegistry.validateFunctionName(javaFunctionName, javaMockObject);
                returnValue = javaResult;
            case 1:
                return returnValue;
            default:
                break;
        }
        // Reached only through the default case, re-saving the restored values.
        validateFunctionNameExtFrame frame = new validateFunctionNameExtFrame();
        frame._0 = returnValue;
        frame._1 = functionName;
        frame._syn0 = isFunctionNameSet;
        frame._2 = mockObject;
        frame._syn1 = isMockObjectSet;
        frame.$_param_jobject_var0_$ = javaFunctionName;
        frame.$_param_jobject_var1_$ = javaMockObject;
        frame.$_ret_jobject_var_$ = javaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * External: MockRegistry.validateFieldName, with the name unwrapped from its handle.
     */
    public static Object validateFieldNameExt(Strand strand, HandleValue fieldName, boolean isFieldNameSet,
            ObjectValue mockObject, boolean isMockObjectSet) {
        // Cancellation is checked before the handle is unwrapped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String javaFieldName = null;
        ObjectValue javaMockObject = null;
        ErrorValue javaResult = null;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Restores the handle, the unwrapped name and the last result from the popped frame.
            validateFieldNameExtFrame frame = ((validateFieldNameExtFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._0;
            fieldName = frame._1;
            isFieldNameSet = frame._syn0;
            mockObject = frame._2;
            isMockObjectSet = frame._syn1;
            javaFieldName = frame.$_param_jobject_var0_$;
            javaMockObject = frame.$_param_jobject_var1_$;
            javaResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // As with function names, the handle must hold a String or this cast throws before
                // validation.
                javaFieldName = ((String) fieldName.getValue());
                javaMockObject = mockObject;
                // The registry's ErrorValue result is returned unchanged, so no error is thrown
                // from this method.
                javaResult = MockRegistry.validateFieldName(javaFieldName, javaMockObject);
                returnValue = javaResult;
            case 1:
                return returnValue;
            default:
                break;
        }
        // Reached only through the default case, re-saving the restored values.
        validateFieldNameExtFrame frame = new validateFieldNameExtFrame();
        frame._0 = returnValue;
        frame._1 = fieldName;
        frame._syn0 = isFieldNameSet;
        frame._2 = mockObject;
        frame._syn1 = isMockObjectSet;
        frame.$_param_jobject_var0_$ = javaFieldName;
        frame.$_param_jobject_var1_$ = javaMockObject;
        frame.$_ret_jobject_var_$ = javaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * External: MockRegistry.validateArguments.
     */
    public static Object validateArgumentsExt(Strand strand, ObjectValue memberFunctionStub,
            boolean isMemberFunctionStubSet) {
        // Cancellation is checked before the stub is forwarded.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue javaStub = null;
        ErrorValue javaResult = null;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops this method's frame and restores the stub and the last result.
            validateArgumentsExtFrame frame = ((validateArgumentsExtFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._0;
            memberFunctionStub = frame._1;
            isMemberFunctionStubSet = frame._syn0;
            javaStub = frame.$_param_jobject_var0_$;
            javaResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                javaStub = memberFunctionStub;
                // The stub object is passed as it is; any error result is returned without a type
                // check.
                javaResult = MockRegistry.validateArguments(javaStub);
                returnValue = javaResult;
            case 1:
                return returnValue;
            default:
                break;
        }
        // Reached only for an unexpected restored state.
        validateArgumentsExtFrame frame = new validateArgumentsExtFrame();
        frame._0 = returnValue;
        frame._1 = memberFunctionStub;
        frame._syn0 = isMemberFunctionStubSet;
        frame.$_param_jobject_var0_$ = javaStub;
        frame.$_ret_jobject_var_$ = javaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * External: MockRegistry.thenReturn, for a member function stub or a member variable stub.
     */
    public static Object thenReturnExt(Strand strand, Object stub, boolean isStubSet) {
        // Cancellation is checked before the stub is cast.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue javaStub = null;
        ErrorValue javaResult = null;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops this method's frame and restores the stub and the last result.
            thenReturnExtFrame frame = ((thenReturnExtFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._0;
            stub = frame._1;
            isStubSet = frame._syn0;
            javaStub = frame.$_param_jobject_var0_$;
            javaResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The parameter is typed Object so either stub kind fits; the cast still requires
                // an ObjectValue at runtime and throws ClassCastException otherwise.
                javaStub = ((ObjectValue) stub);
                // The registry's error result goes back to the caller without being thrown here.
                javaResult = MockRegistry.thenReturn(javaStub);
                returnValue = javaResult;
            case 1:
                return returnValue;
            default:
                break;
        }
        // Reached only for an unexpected restored state.
        thenReturnExtFrame frame = new thenReturnExtFrame();
        frame._0 = returnValue;
        frame._1 = stub;
        frame._syn0 = isStubSet;
        frame.$_param_jobject_var0_$ = javaStub;
        frame.$_ret_jobject_var_$ = javaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * External: MockRegistry.thenReturnSequence.
     */
    public static Object thenReturnSeqExt(Strand strand, ObjectValue memberFunctionStub,
            boolean isMemberFunctionStubSet) {
        // Cancellation is checked before the stub is forwarded.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue javaStub = null;
        ErrorValue javaResult = null;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops this method's frame and restores the stub and the last result.
            thenReturnSeqExtFrame frame = ((thenReturnSeqExtFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._0;
            memberFunctionStub = frame._1;
            isMemberFunctionStubSet = frame._syn0;
            javaStub = frame.$_param_jobject_var0_$;
            javaResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                javaStub = memberFunctionStub;
                // Forwards the member function stub unchanged and returns the registry's error
                // result as is.
                javaResult = MockRegistry.thenReturnSequence(javaStub);
                returnValue = javaResult;
            case 1:
                return returnValue;
            default:
                break;
        }
        // Reached only for an unexpected restored state.
        thenReturnSeqExtFrame frame = new thenReturnSeqExtFrame();
        frame._0 = returnValue;
        frame._1 = memberFunctionStub;
        frame._syn0 = isMemberFunctionStubSet;
        frame.$_param_jobject_var0_$ = javaStub;
        frame.$_ret_jobject_var_$ = javaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Returns a new FunctionStub bound to the given mock function.
     */
    public static ObjectValue when(Strand strand, ObjectValue mockFunction, boolean isMockFunctionSet) {
        // Cancellation is checked before a stub object is built.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue stub = null;
        ObjectValue initTarget = null;
        Object initResult = null;
        ObjectValue returnValue = null;
        int state = 0;
        // Restore locals when resuming a previously yielded strand
        if (strand.resumeIndex > 0) {
            // Restores the stub created before a yield, so resuming does not allocate another one.
            whenFrame frame = ((whenFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._0;
            mockFunction = frame._1;
            isMockFunctionSet = frame._syn0;
            stub = frame._2;
            initTarget = frame._3;
            initResult = frame._7;
            state = frame.state;
        }
        suspend: {
            switch (state) {
                case 0:
                    // Construction happens only on a fresh call; a resume at state 1 skips
                    // straight to $__init$ with the saved stub.
                    stub = new $value$FunctionStub(((BObjectType) ___init.$type$FunctionStub));
                    initTarget = stub;
                case 1:
                    // A yield in $__init$ resumes here, so the stub is not created twice
                    state = 1;
                    // The mock function is passed to $__init$ with a true flag, binding it to the
                    // new stub.
                    initResult = initTarget.call(strand, "$__init$", new Object[]{mockFunction, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // The stub itself is returned once its $__init$ completes without yielding.
                    returnValue = stub;
                case 2:
                    // Also the entry for a restored state of 2, which returns the saved stub.
                    return returnValue;
                default:
                    // Any other restored state goes straight to re-saving the frame.
                    break suspend;
            }
        }
        // Save locals so the strand can resume here
        whenFrame frame = new whenFrame();
        // Same slot numbering as the restore block above.
        frame._0 = returnValue;
        frame._1 = mockFunction;
        frame._syn0 = isMockFunctionSet;
        frame._2 = stub;
        frame._3 = initTarget;
        frame._7 = initResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * External: MockRegistry.thenReturnFunc.
     */
    public static Object thenReturnFuncExt(Strand strand, ObjectValue functionStub, boolean isFunctionStubSet) {
        // Cancellation is checked before the stub is forwarded.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue javaStub = null;
        ErrorValue javaResult = null;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops this method's frame and restores the stub and the last result.
            thenReturnFuncExtFrame frame = ((thenReturnFuncExtFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._0;
            functionStub = frame._1;
            isFunctionStubSet = frame._syn0;
            javaStub = frame.$_param_jobject_var0_$;
            javaResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                javaStub = functionStub;
                // Forwards the function stub unchanged; the registry's error result is returned,
                // not thrown.
                javaResult = MockRegistry.thenReturnFunc(javaStub);
                returnValue = javaResult;
            case 1:
                return returnValue;
            default:
                break;
        }
        // Reached only for an unexpected restored state.
        thenReturnFuncExtFrame frame = new thenReturnFuncExtFrame();
        frame._0 = returnValue;
        frame._1 = functionStub;
        frame._syn0 = isFunctionStubSet;
        frame.$_param_jobject_var0_$ = javaStub;
        frame.$_ret_jobject_var_$ = javaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * External: MockRegistry.mockHandler. A mock error in the answer is thrown.
     */
    public static Object mockHandler(Strand strand, ObjectValue mockFunction, boolean isMockFunctionSet,
            ArrayValue args, boolean isArgsSet) {
        // Cancellation is checked before the handler call.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue javaMockFunction = null;
        Object javaResult = null;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Restores the mock function, the argument array and the last answer.
            mockHandlerFrame frame = ((mockHandlerFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._0;
            mockFunction = frame._1;
            isMockFunctionSet = frame._syn0;
            args = frame._2;
            isArgsSet = frame._syn1;
            javaMockFunction = frame.$_param_jobject_var0_$;
            javaResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                javaMockFunction = mockFunction;
                // The strand is passed through to MockRegistry.mockHandler, and args go directly
                // without a separate java local, so only the mock function has a java-side copy.
                javaResult = MockRegistry.mockHandler(strand, javaMockFunction, args);
                // For example, a FunctionCallError answer matches the union and is thrown here,
                // while an ordinary value fails the test and is returned below.
                if (TypeChecker.checkIsType(javaResult, new BUnionType(new BType[]{
                        ___init.$type$InvalidObjectError, ___init.$type$FunctionNotFoundError,
                        ___init.$type$FunctionSignatureMismatchError, ___init.$type$InvalidMemberFieldError,
                        ___init.$type$FunctionCallError}, 4))) {
                    throw (ErrorValue) TypeChecker.checkCast(javaResult, BTypes.typeError);
                }
                // Any answer outside the listed error types is returned unchanged.
                returnValue = javaResult;
            case 1:
                return returnValue;
            default:
                break;
        }
        // Reached only for an unexpected restored state.
        mockHandlerFrame frame = new mockHandlerFrame();
        frame._0 = returnValue;
        frame._1 = mockFunction;
        frame._syn0 = isMockFunctionSet;
        frame._2 = args;
        frame._syn1 = isArgsSet;
        frame.$_param_jobject_var0_$ = javaMockFunction;
        frame.$_ret_jobject_var_$ = javaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * External: MockRegistry.mockHandler, with the answer given back in a handle. A mock error in
     * the answer is thrown.
     */
    public static HandleValue mockStringHandler(Strand strand, ObjectValue mockFunction, boolean isMockFunctionSet,
            ArrayValue args, boolean isArgsSet) {
        // Cancellation is checked before the handler call.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue javaMockFunction = null;
        Object javaResult = null;
        HandleValue returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Restores the mock function, the argument array and the last answer.
            mockStringHandlerFrame frame = ((mockStringHandlerFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._0;
            mockFunction = frame._1;
            isMockFunctionSet = frame._syn0;
            args = frame._2;
            isArgsSet = frame._syn1;
            javaMockFunction = frame.$_param_jobject_var0_$;
            javaResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                javaMockFunction = mockFunction;
                // Uses the same registry handler as mockHandler; only the way the answer is
                // returned differs.
                javaResult = MockRegistry.mockHandler(strand, javaMockFunction, args);
                // The error test comes before wrapping, so an error is thrown rather than hidden
                // inside a handle.
                if (TypeChecker.checkIsType(javaResult, new BUnionType(new BType[]{
                        ___init.$type$InvalidObjectError, ___init.$type$FunctionNotFoundError,
                        ___init.$type$FunctionSignatureMismatchError, ___init.$type$InvalidMemberFieldError,
                        ___init.$type$FunctionCallError}, 4))) {
                    throw (ErrorValue) TypeChecker.checkCast(javaResult, BTypes.typeError);
                }
                // A non-error answer is wrapped in a new HandleValue; the caller must unwrap it,
                // for example through toString.
                returnValue = new HandleValue(javaResult);
            case 1:
                return returnValue;
            default:
                break;
        }
        // Reached only for an unexpected restored state.
        mockStringHandlerFrame frame = new mockStringHandlerFrame();
        frame._0 = returnValue;
        frame._1 = mockFunction;
        frame._syn0 = isMockFunctionSet;
        frame._2 = args;
        frame._syn1 = isArgsSet;
        frame.$_param_jobject_var0_$ = javaMockFunction;
        frame.$_ret_jobject_var_$ = javaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * The string held in the handle, through the java module; nil when the handle holds null.
     */
    public static Object toString(Strand strand, HandleValue value, boolean isValueSet) {
        // Cancellation is checked before the conversion call.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // A resume restores the handle and any value already produced.
            toStringFrame frame = ((toStringFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._0;
            value = frame._1;
            isValueSet = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            // Cases 0 and 1 share an entry, so a resume at state 1 repeats the conversion with the
            // restored handle.
            case 0:
            case 1:
                // state is set before the call, so a yield inside the java module's toString
                // resumes at this conversion.
                state = 1;
                // The flag is always passed as true, whatever isValueSet holds.
                returnValue = ballerina_values_to_Java.toString(strand, value, true);
                if (strand.isYielded()) {
                    // This unlabelled break leaves only the switch, so control reaches the
                    // frame-saving code below.
                    break;
                }
            case 2:
                // Reached by fall-through after a conversion that did not yield, or by a restored
                // state of 2.
                return returnValue;
            default:
                break;
        }
        // Saved with state 1 after a yield, or unchanged after an unexpected restored state.
        toStringFrame frame = new toStringFrame();
        frame._0 = returnValue;
        frame._1 = value;
        frame._syn0 = isValueSet;
        frame.state = state;
        // Pushes above any frame the yielding callee pushed.
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }
}
