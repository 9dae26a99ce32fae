/*
 * Provides the runtime object behind a mocking helper that holds a mocked object and builds stubs
 * for one of its member functions (when) or member fields (getMember). Each public method can
 * pause and resume on a Strand: it saves its locals into a per-method frame on strand.frames when
 * a callee yields, and restores them and jumps to the saved state on re-entry. when and getMember
 * first check the requested name against the stored mockObject and throw the returned error if it
 * matches one of five error types. Otherwise they create a stub, run its $__init$ with the same
 * mockObject, and tag the stub with the name. Fields are reached by name through get, set and
 * call, which the other methods also use.
 */
package ballerina.test;

import ballerina.java.ballerina_values_to_Java;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Keeps two named fields, mockObject and fieldName, each readable and writable by string key
 * through get and set.
 */
public class $value$MockObject extends AbstractObjectValue implements ObjectValue {

    /**
     * Set by __init and read back through get("mockObject") by when and getMember, both for
     * validation and to initialise each new stub.
     */
    ObjectValue mockObject;
    public final BLock $lockmockObject = new BLock();
    /**
     * Cleared by $__init$ and overwritten by each getMember call with the field name it was asked
     * for.
     */
    String fieldName;
    public final BLock $lockfieldName = new BLock();

    /**
     * Returns a member-function stub for functionName on the mocked object, or throws the
     * validation error. If the strand yields partway, it returns null after pushing a frame, and
     * the next call on that strand resumes from the saved state.
     */
    public ObjectValue when(Strand strand, String functionName, boolean isMember) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object validation = null;
        HandleValue functionNameValue = null;
        ObjectValue mockObj = null;
        String mockKey = null;
        int isError = 0;
        ErrorValue error = null;
        ObjectValue stub = null;
        ObjectValue stubMockObj = null;
        String stubMockKey = null;
        Object initResult = null;
        ObjectValue returnValue = null;
        // Resume point. 1 and 2 retry the name conversion or the validation call that yielded, and
        // 6 retries the stub's $__init$ call.
        int state = 0;
        // Restore locals when resuming a previously yielded strand
        if (strand.resumeIndex > 0) {
            // Pops this method's frame. Callers push their frames after their callees, so frames
            // come off in reverse order of saving.
            MockObject_whenFrame frame = ((MockObject_whenFrame)strand.frames[--strand.resumeIndex]);
            returnValue = frame._1;
            functionName = frame._2;
            isMember = frame._syn0;
            validation = frame._3;
            functionNameValue = frame._5;
            mockObj = frame._6;
            mockKey = frame._8;
            isError = frame._10 ? 1 : 0;
            error = frame._12;
            stub = frame._16;
            stubMockObj = frame._19;
            stubMockKey = frame._21;
            initResult = frame._22;
            state = frame.state;
        }
        suspend: {
            createStub: {
                // Cases fall through on purpose: a fresh call (state 0) runs conversion,
                // validation and the error check in sequence. Breaking out of the switch leads to
                // stub creation.
                switch (state) {
                    case 0:
                    case 1:
                        state = 1;
                        // Converts the Java string to a handle for the external validator. state
                        // is set to 1 first so a yield here resumes by redoing this step.
                        functionNameValue = ballerina_values_to_Java.fromString(strand, functionName, true);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        mockKey = "mockObject";
                        // The mock target is re-read from the field on each run of this step
                        // rather than taken from the frame.
                        mockObj = ((ObjectValue)this.get(mockKey));
                    case 2:
                        state = 2;
                        // Asks the validator whether the mocked object has a function of this
                        // name. A yield saves state 2 so this call is repeated on resume.
                        validation = mock.validateFunctionNameExt(strand, functionNameValue, true, mockObj, true);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        BType[] types = new BType[5];
                        types[0] = ___init.$type$InvalidObjectError;
                        types[1] = ___init.$type$FunctionNotFoundError;
                        types[2] = ___init.$type$FunctionSignatureMismatchError;
                        types[3] = ___init.$type$InvalidMemberFieldError;
                        types[4] = ___init.$type$FunctionCallError;
                        // isError is 1 only when the validation result belongs to the union of the
                        // five listed error types; any other result, such as nil, lets stub
                        // creation go ahead.
                        isError = TypeChecker.checkIsType(validation, new BUnionType(types, 4)) ? 1 : 0;
                    case 3:
                        {
                            // A matched error is cast to the general error type and thrown, so the
                            // caller gets it as a Java exception instead of a return value.
                            if (isError > 0) {
                                error = ((ErrorValue)TypeChecker.checkCast(validation, BTypes.typeError));
                                throw error;
                            }
                            break;
                        }
                    case 4:
                        {
                            throw error;
                        }
                    case 5:
                        {
                            break;
                        }
                    // Resuming at 6 skips creation and re-runs $__init$ on the stub and mock
                    // target restored from the frame.
                    case 6:
                        break createStub;
                    case 7:
                        {
                            return returnValue;
                        }
                    case 8:
                        {
                            return returnValue;
                        }
                    case 9:
                        {
                            return returnValue;
                        }
                    default:
                        break suspend;
                }
                // The stub is built from the member-function-stub object type and then given the
                // same mockObject this object holds.
                stub = new $value$MemberFunctionStub(((BObjectType)___init.$type$MemberFunctionStub));
                stubMockKey = "mockObject";
                stubMockObj = ((ObjectValue)this.get(stubMockKey));
            }
            // Marks the init call as the resume point before the call, so a yield inside $__init$
            // is saved as state 6.
            state = 6;
            Object[] args = new Object[2];
            args[0] = stubMockObj;
            args[1] = true;
            // Invokes the stub's own initialiser with the mock target and true, matching the
            // two-argument shape that call expects.
            initResult = stub.call(strand, "$__init$", args);
            if (!strand.isYielded()) {
                // The function name is set only after init finishes without yielding, so a resumed
                // call sets it exactly once before returning the stub.
                stub.set("functionName", functionName);
                returnValue = stub;
                return returnValue;
            }
        }
        // Save locals so the strand can resume here
        MockObject_whenFrame frame = new MockObject_whenFrame();
        // Reached only through break suspend. It captures every local, including the converted
        // handle and the error flag as a boolean, so the next entry can rebuild the exact same
        // state.
        frame._1 = returnValue;
        frame._2 = functionName;
        frame._syn0 = isMember;
        frame._3 = validation;
        frame._5 = functionNameValue;
        frame._6 = mockObj;
        frame._8 = mockKey;
        frame._10 = ((isError != 0));
        frame._12 = error;
        frame._16 = stub;
        frame._19 = stubMockObj;
        frame._21 = stubMockKey;
        frame._22 = initResult;
        frame.state = state;
        // Pushes the frame and advances resumeIndex; the matching pop at the top of this method
        // decrements it.
        strand.frames[strand.resumeIndex++] = frame;
        // On this path returnValue is still null or its restored value, because it is assigned
        // only just before the successful return.
        return returnValue;
    }

    /**
     * Same flow as when, but it first records fieldName on this object and validates it as a
     * member field, then builds a member-variable stub tagged with that field name.
     */
    public ObjectValue getMember(Strand strand, String fieldName, boolean isMember) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String fieldKey = null;
        Object validation = null;
        HandleValue fieldNameValue = null;
        ObjectValue mockObj = null;
        String mockKey = null;
        int isError = 0;
        ErrorValue error = null;
        ObjectValue stub = null;
        ObjectValue stubMockObj = null;
        String stubMockKey = null;
        Object initResult = null;
        ObjectValue returnValue = null;
        int state = 0;
        // Restore locals when resuming a previously yielded strand
        if (strand.resumeIndex > 0) {
            MockObject_getMemberFrame frame = ((MockObject_getMemberFrame)strand.frames[--strand.resumeIndex]);
            returnValue = frame._1;
            fieldName = frame._2;
            isMember = frame._syn0;
            fieldKey = frame._5;
            validation = frame._6;
            fieldNameValue = frame._8;
            mockObj = frame._9;
            mockKey = frame._11;
            isError = frame._13 ? 1 : 0;
            error = frame._15;
            stub = frame._19;
            stubMockObj = frame._22;
            stubMockKey = frame._24;
            initResult = frame._25;
            state = frame.state;
        }
        suspend: {
            createStub: {
                switch (state) {
                    case 0:
                        {
                            fieldKey = "fieldName";
                            // Runs only on a fresh call (state 0), so a resumed call does not
                            // store the field name again.
                            this.set(fieldKey, fieldName);
                        }
                    case 1:
                        state = 1;
                        // A yield here saves state 1, and the conversion is redone on resume
                        // without repeating the store above.
                        fieldNameValue = ballerina_values_to_Java.fromString(strand, fieldName, true);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        mockKey = "mockObject";
                        mockObj = ((ObjectValue)this.get(mockKey));
                    case 2:
                        state = 2;
                        // Field-name validation uses the same five-error union afterwards, so any
                        // of those errors aborts stub creation by being thrown.
                        validation = mock.validateFieldNameExt(strand, fieldNameValue, true, mockObj, true);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        BType[] types = new BType[5];
                        types[0] = ___init.$type$InvalidObjectError;
                        types[1] = ___init.$type$FunctionNotFoundError;
                        types[2] = ___init.$type$FunctionSignatureMismatchError;
                        types[3] = ___init.$type$InvalidMemberFieldError;
                        types[4] = ___init.$type$FunctionCallError;
                        isError = TypeChecker.checkIsType(validation, new BUnionType(types, 4)) ? 1 : 0;
                    case 3:
                        {
                            // A non-error result breaks to stub creation, and a matching error is
                            // thrown after being cast to the general error type.
                            if (isError > 0) {
                                error = ((ErrorValue)TypeChecker.checkCast(validation, BTypes.typeError));
                                throw error;
                            }
                            break;
                        }
                    case 4:
                        {
                            throw error;
                        }
                    case 5:
                        {
                            break;
                        }
                    case 6:
                        break createStub;
                    case 7:
                        {
                            return returnValue;
                        }
                    case 8:
                        {
                            return returnValue;
                        }
                    case 9:
                        {
                            return returnValue;
                        }
                    default:
                        break suspend;
                }
                // Built from the member-variable-stub object type; from here the flow is identical
                // to when from the state-6 point onward.
                stub = new $value$MemberVariableStub(((BObjectType)___init.$type$MemberVariableStub));
                stubMockKey = "mockObject";
                stubMockObj = ((ObjectValue)this.get(stubMockKey));
            }
            state = 6;
            Object[] args = new Object[2];
            args[0] = stubMockObj;
            args[1] = true;
            initResult = stub.call(strand, "$__init$", args);
            if (!strand.isYielded()) {
                // The stub receives the requested field name only once its init has completed on
                // this strand.
                stub.set("fieldName", fieldName);
                returnValue = stub;
                return returnValue;
            }
        }
        // Save locals so the strand can resume here
        MockObject_getMemberFrame frame = new MockObject_getMemberFrame();
        frame._1 = returnValue;
        frame._2 = fieldName;
        frame._syn0 = isMember;
        frame._5 = fieldKey;
        frame._6 = validation;
        frame._8 = fieldNameValue;
        frame._9 = mockObj;
        frame._11 = mockKey;
        frame._13 = ((isError != 0));
        frame._15 = error;
        frame._19 = stub;
        frame._22 = stubMockObj;
        frame._24 = stubMockKey;
        frame._25 = initResult;
        frame.state = state;
        // Saves exactly one frame per suspension, keeping the push and pop counts on strand.frames
        // balanced.
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Initialises a fresh instance: it gives fieldName a default, then delegates storing the mock
     * target to __init through call. It returns null once done, or pushes a frame in state 1 if
     * __init yields.
     */
    public Object $__init$(Strand strand, ObjectValue mockObject, boolean isMember) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String emptyValue = null;
        String fieldKey = null;
        Object initResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MockObject_$__init$Frame frame = ((MockObject_$__init$Frame)strand.frames[--strand.resumeIndex]);
            initResult = frame._1;
            mockObject = frame._2;
            isMember = frame._syn0;
            emptyValue = frame._3;
            fieldKey = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    emptyValue = "";
                    fieldKey = "fieldName";
                    // Done before __init so fieldName holds a String even before any getMember
                    // call.
                    this.set(fieldKey, emptyValue);
                }
            case 1:
                {
                    state = 1;
                    Object[] args = new Object[2];
                    args[0] = mockObject;
                    args[1] = true;
                    // Dispatches through call rather than calling __init directly, and call
                    // discards __init's result and returns null, so initResult is null here.
                    initResult = this.call(strand, "__init", args);
                    // Leaving the switch with state 1 saves a frame so that resuming calls __init
                    // again without re-setting fieldName.
                    if (strand.isYielded()) {
                        break;
                    }
                }
            case 2:
                {
                    // Reached by fall-through after a non-yielding __init; states 2 to 4 return
                    // without further work.
                    return initResult;
                }
            case 3:
                {
                    return initResult;
                }
            case 4:
                {
                    return initResult;
                }
            default:
                break;
        }
        // Reached only after a yield in __init, or from a state the switch does not handle.
        MockObject_$__init$Frame frame = new MockObject_$__init$Frame();
        frame._1 = initResult;
        frame._2 = mockObject;
        frame._syn0 = isMember;
        frame._3 = emptyValue;
        frame._5 = fieldKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return initResult;
    }

    /**
     * Stores the mock target in the mockObject field. States 0 to 3 return directly; any other
     * state pushes a frame unchanged and returns.
     */
    public Object __init(Strand strand, ObjectValue mockObject, boolean isMember) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MockObject___initFrame frame = ((MockObject___initFrame)strand.frames[--strand.resumeIndex]);
            result = frame._1;
            mockObject = frame._2;
            isMember = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    // Runs only from state 0, so a resumed call in state 1 to 3 leaves the stored
                    // target as it was.
                    this.set("mockObject", mockObject);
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
            // A frame is pushed only for a state outside 0 to 3, keeping the state and arguments
            // for a later resume.
            default:
                {
                    MockObject___initFrame frame = new MockObject___initFrame();
                    frame._1 = result;
                    frame._2 = mockObject;
                    frame._syn0 = isMember;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    public  $value$MockObject(final BObjectType type) {
        super(type);
    }

    /**
     * Routes by-name invocations to the four methods, unboxing the second argument as a Boolean
     * and casting the first to the expected type. A mis-typed argument throws ClassCastException.
     */
    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        switch (funcName) {
            case "__init":
                // Both initialisers are called for effect only, and callers of call receive null
                // for them.
                __init(strand, (ObjectValue)args[0], ((Boolean)args[1]));
                return null;
            case "$__init$":
                $__init$(strand, (ObjectValue)args[0], ((Boolean)args[1]));
                return null;
            case "when":
                return when(strand, (String)args[0], ((Boolean)args[1]));
            case "getMember":
                return getMember(strand, (String)args[0], ((Boolean)args[1]));
            default:
                break;
        }
        // Any other name, including a field name, is rejected with a runtime exception.
        throw new BLangRuntimeException("No such field or method: " + funcName);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "mockObject":
                return this.mockObject;
            case "fieldName":
                return this.fieldName;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the write, so if it throws, neither field changes.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "mockObject":
                // The casts mean a value of the wrong Java type fails with ClassCastException
                // after the update check has passed.
                this.mockObject = (ObjectValue)            value;
                return;
            case "fieldName":
                this.fieldName = (String)            value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
