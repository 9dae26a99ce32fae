/*
 * Backs a stubbed member function or field of a mocked object: each stub method writes one field
 * and then passes the stub to a mock check, thenReturn and doNothing to mock.thenReturnExt,
 * thenReturnSequence to mock.thenReturnSeqExt, withArguments to mock.validateArgumentsExt. A
 * result matching one of five mock error types is thrown as a Java exception; otherwise
 * withArguments returns the stub and the rest return nil. Every method restores locals from
 * strand.frames when resumeIndex is positive, falls through switch cases from the saved state, and
 * pushes a frame on a yield. $__init$ sets defaults before __init records mockObject.
 */
package ballerina.test;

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
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value for a stubbed member function. Its five fields live in plain Java fields, each with
 * its own lock, and are reached by name through get, set and call.
 */
public class $value$MemberFunctionStub extends AbstractObjectValue implements ObjectValue {

    /**
     * Set by __init from its argument through set, which casts to ObjectValue.
     */
    ObjectValue mockObject;
    public final BLock $lockmockObject = new BLock();
    /**
     * Typed String, unlike the Object-typed value fields, so set casts it and a value of another
     * class fails with ClassCastException.
     */
    String functionName;
    public final BLock $lockfunctionName = new BLock();
    /**
     * Holds the list given to withArguments; it is kept even when validation then throws.
     */
    Object args;
    public final BLock $lockargs = new BLock();
    /**
     * Written by thenReturn, or set to nil by doNothing and $__init$; a later stub method
     * overwrites it.
     */
    Object returnValue;
    public final BLock $lockreturnValue = new BLock();
    /**
     * Holds the array from thenReturnSequence; returnValue and returnValueSeq are separate fields,
     * so setting one never clears the other.
     */
    Object returnValueSeq;
    public final BLock $lockreturnValueSeq = new BLock();

    /**
     * Field initialiser. It sets functionName to empty and the other value fields to nil, then
     * runs the user __init.
     */
    public Object $__init$(Strand strand, ObjectValue mockObject, boolean isMember) {
        // A cancelled strand throws before any default is written.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object nil = null;
        String emptyString = null;
        String functionNameKey = null;
        String argsKey = null;
        String returnValueKey = null;
        String returnValueSeqKey = null;
        Object call = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            // Pops this method's own frame; frames come off strand.frames in reverse order of the
            // pushes made while yielding.
            MemberFunctionStub_$__init$Frame frame = (MemberFunctionStub_$__init$Frame) strand.frames[--strand.resumeIndex];
            call = frame._1;
            mockObject = frame._2;
            isMember = frame._syn0;
            nil = frame._3;
            emptyString = frame._4;
            functionNameKey = frame._5;
            argsKey = frame._6;
            returnValueKey = frame._7;
            returnValueSeqKey = frame._8;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Defaults are written in field order, functionName, args, returnValue,
                // returnValueSeq, each through set and its checkFieldUpdate.
                emptyString = "";
                functionNameKey = "functionName";
                this.set(functionNameKey, emptyString);
                nil = null;
                argsKey = "args";
                this.set(argsKey, nil);
                returnValueKey = "returnValue";
                this.set(returnValueKey, nil);
                returnValueSeqKey = "returnValueSeq";
                this.set(returnValueSeqKey, nil);
            case 1:
                // State 1 is set before the call, so a resume does not write the defaults again.
                state = 1;
                // The dispatcher drops __init's result, so call holds null when this method
                // returns normally.
                call = this.call(strand, "__init", new Object[]{mockObject, true});
                // A yield in __init breaks out with state 1, so the frame below is saved and a
                // resume reruns only the __init call.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return call;
            default:
                break;
        }
        // Suspended: save the locals so the strand can resume here.
        MemberFunctionStub_$__init$Frame frame = new MemberFunctionStub_$__init$Frame();
        frame._1 = call;
        frame._2 = mockObject;
        frame._syn0 = isMember;
        frame._3 = nil;
        frame._4 = emptyString;
        frame._5 = functionNameKey;
        frame._6 = argsKey;
        frame._7 = returnValueKey;
        frame._8 = returnValueSeqKey;
        frame.state = state;
        // Pushed at resumeIndex, then the index is raised so the next saving caller stacks its
        // frame on top.
        strand.frames[strand.resumeIndex++] = frame;
        return call;
    }

    /**
     * Stores the mock object under mockObject. No step here can yield.
     */
    public Object __init(Strand strand, ObjectValue mockObject, boolean isMember) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue $self$ = null;
        String mockObject$ = null;
        Object __returnValue = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            MemberFunctionStub___initFrame frame = (MemberFunctionStub___initFrame) strand.frames[--strand.resumeIndex];
            __returnValue = frame._1;
            mockObject = frame._2;
            isMember = frame._syn0;
            $self$ = frame._3;
            mockObject$ = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                $self$ = this;
                mockObject$ = "mockObject";
                // Goes through set, so checkFieldUpdate and the ObjectValue cast apply before
                // mockObject changes.
                $self$.set(mockObject$, mockObject);
                __returnValue = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                MemberFunctionStub___initFrame frame = new MemberFunctionStub___initFrame();
                frame._1 = __returnValue;
                frame._2 = mockObject;
                frame._syn0 = isMember;
                frame._3 = $self$;
                frame._4 = mockObject$;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return __returnValue;
        }
        return __returnValue;
    }

    /**
     * Records the expected arguments and has the mock check them against the function. A mock
     * error type is thrown; otherwise the stub itself is returned.
     */
    public ObjectValue withArguments(Strand strand, ArrayValue args, boolean isMember) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String argsKey = null;
        Object result = null;
        boolean isErrorTrap = false;
        ErrorValue actualErrorValue = null;
        ObjectValue __returnValue = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            MemberFunctionStub_withArgumentsFrame frame = (MemberFunctionStub_withArgumentsFrame) strand.frames[--strand.resumeIndex];
            __returnValue = frame._1;
            args = frame._2;
            isMember = frame._syn0;
            argsKey = frame._3;
            result = frame._4;
            isErrorTrap = frame._5;
            actualErrorValue = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                argsKey = "args";
                // args is stored before validation, so validateArgumentsExt sees the new list on
                // the stub, and the field keeps it even when an error is thrown.
                this.set(argsKey, args);
            case 1:
                // State 1 is set before the mock call, so a resume repeats only that call.
                state = 1;
                result = mock.validateArgumentsExt(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
                // The five error types are tested as one union; any other result, nil included,
                // lets the method go on to return this.
                isErrorTrap = TypeChecker.checkIsType(result, new BUnionType(new BType[]{___init.$type$InvalidObjectError, ___init.$type$FunctionNotFoundError, ___init.$type$FunctionSignatureMismatchError, ___init.$type$InvalidMemberFieldError, ___init.$type$FunctionCallError}, 4));
            case 2:
                if (isErrorTrap) {
                    // checkCast narrows the result to the error type so it can be thrown as a Java
                    // exception out of withArguments.
                    actualErrorValue = (ErrorValue) TypeChecker.checkCast(result, BTypes.typeError);
                    throw actualErrorValue;
                }
                // Returning this lets a caller chain thenReturn or thenReturnSequence on the same
                // stub, as the example chains withArguments into thenReturn.
                __returnValue = this;
            case 3:
                return __returnValue;
            default:
                break;
        }
        // Suspended: save the locals so the strand can resume here.
        MemberFunctionStub_withArgumentsFrame frame = new MemberFunctionStub_withArgumentsFrame();
        frame._1 = __returnValue;
        frame._2 = args;
        frame._syn0 = isMember;
        frame._3 = argsKey;
        frame._4 = result;
        frame._5 = isErrorTrap;
        frame._6 = actualErrorValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return __returnValue;
    }

    /**
     * Records returnValue on this stub and hands the stub to the mock. Only a mock error type is
     * rethrown.
     */
    public Object thenReturn(Strand strand, Object returnValue, boolean isMember) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String returnValueKey = null;
        Object thenReturn = null;
        boolean isErrorTrap = false;
        ErrorValue actualErrorValue = null;
        Object __returnValue = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            MemberFunctionStub_thenReturnFrame frame = (MemberFunctionStub_thenReturnFrame) strand.frames[--strand.resumeIndex];
            __returnValue = frame._1;
            returnValue = frame._2;
            isMember = frame._syn0;
            returnValueKey = frame._3;
            thenReturn = frame._4;
            isErrorTrap = frame._5;
            actualErrorValue = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                returnValueKey = "returnValue";
                // The value is on the stub before mock.thenReturnExt runs, and stays there even if
                // an error is thrown.
                this.set(returnValueKey, returnValue);
            case 1:
                state = 1;
                // This calls thenReturnExt, where the module-function stub calls
                // thenReturnFuncExt.
                thenReturn = mock.thenReturnExt(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
                isErrorTrap = TypeChecker.checkIsType(thenReturn, new BUnionType(new BType[]{___init.$type$InvalidObjectError, ___init.$type$FunctionNotFoundError, ___init.$type$FunctionSignatureMismatchError, ___init.$type$InvalidMemberFieldError, ___init.$type$FunctionCallError}, 4));
            case 2:
                if (isErrorTrap) {
                    actualErrorValue = (ErrorValue) TypeChecker.checkCast(thenReturn, BTypes.typeError);
                    throw actualErrorValue;
                }
                __returnValue = null;
            case 3:
                return __returnValue;
            default:
                break;
        }
        // Suspended: save the locals so the strand can resume here.
        MemberFunctionStub_thenReturnFrame frame = new MemberFunctionStub_thenReturnFrame();
        frame._1 = __returnValue;
        frame._2 = returnValue;
        frame._syn0 = isMember;
        frame._3 = returnValueKey;
        frame._4 = thenReturn;
        frame._5 = isErrorTrap;
        frame._6 = actualErrorValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return __returnValue;
    }

    /**
     * Records the sequence of values to return on successive calls and hands the stub to the
     * mock. Only a mock error type is rethrown.
     */
    public Object thenReturnSequence(Strand strand, ArrayValue returnValues, boolean isMember) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String returnValueSeqKey = null;
        Object thenReturnSeq = null;
        boolean isErrorTrap = false;
        ErrorValue actualErrorValue = null;
        Object __returnValue = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            MemberFunctionStub_thenReturnSequenceFrame frame = (MemberFunctionStub_thenReturnSequenceFrame) strand.frames[--strand.resumeIndex];
            __returnValue = frame._1;
            returnValues = frame._2;
            isMember = frame._syn0;
            returnValueSeqKey = frame._3;
            thenReturnSeq = frame._4;
            isErrorTrap = frame._5;
            actualErrorValue = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                returnValueSeqKey = "returnValueSeq";
                // The whole array is stored as one value; for ["a", "b"] the field holds that
                // two-element array, and returnValue is left untouched.
                this.set(returnValueSeqKey, returnValues);
            case 1:
                state = 1;
                // State 1 is set before this call, so a resumed call repeats the hand-off without
                // rewriting the field.
                thenReturnSeq = mock.thenReturnSeqExt(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
                isErrorTrap = TypeChecker.checkIsType(thenReturnSeq, new BUnionType(new BType[]{___init.$type$InvalidObjectError, ___init.$type$FunctionNotFoundError, ___init.$type$FunctionSignatureMismatchError, ___init.$type$InvalidMemberFieldError, ___init.$type$FunctionCallError}, 4));
            case 2:
                if (isErrorTrap) {
                    // Any of the five mock error types propagates as a thrown exception; other
                    // results are dropped and nil is returned.
                    actualErrorValue = (ErrorValue) TypeChecker.checkCast(thenReturnSeq, BTypes.typeError);
                    throw actualErrorValue;
                }
                __returnValue = null;
            case 3:
                return __returnValue;
            default:
                break;
        }
        // Suspended: save the locals so the strand can resume here.
        MemberFunctionStub_thenReturnSequenceFrame frame = new MemberFunctionStub_thenReturnSequenceFrame();
        frame._1 = __returnValue;
        frame._2 = returnValues;
        frame._syn0 = isMember;
        frame._3 = returnValueSeqKey;
        frame._4 = thenReturnSeq;
        frame._5 = isErrorTrap;
        frame._6 = actualErrorValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return __returnValue;
    }

    /**
     * Sets returnValue to nil, so the mocked function does nothing, and hands the stub to the
     * mock. Only a mock error type is rethrown.
     */
    public Object doNothing(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object nil = null;
        String returnValueKey = null;
        Object thenReturn = null;
        boolean isErrorTrap = false;
        ErrorValue actualErrorValue = null;
        Object __returnValue = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            MemberFunctionStub_doNothingFrame frame = (MemberFunctionStub_doNothingFrame) strand.frames[--strand.resumeIndex];
            __returnValue = frame._1;
            nil = frame._2;
            returnValueKey = frame._3;
            thenReturn = frame._4;
            isErrorTrap = frame._5;
            actualErrorValue = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                nil = null;
                returnValueKey = "returnValue";
                // nil replaces any thenReturn value, but returnValueSeq keeps whatever
                // thenReturnSequence stored.
                this.set(returnValueKey, nil);
            case 1:
                state = 1;
                // doNothing uses the same mock check as thenReturn, since only returnValue
                // changed.
                thenReturn = mock.thenReturnExt(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
                isErrorTrap = TypeChecker.checkIsType(thenReturn, new BUnionType(new BType[]{___init.$type$InvalidObjectError, ___init.$type$FunctionNotFoundError, ___init.$type$FunctionSignatureMismatchError, ___init.$type$InvalidMemberFieldError, ___init.$type$FunctionCallError}, 4));
            case 2:
                if (isErrorTrap) {
                    actualErrorValue = (ErrorValue) TypeChecker.checkCast(thenReturn, BTypes.typeError);
                    throw actualErrorValue;
                }
                __returnValue = null;
            case 3:
                return __returnValue;
            default:
                break;
        }
        // Suspended: save the locals so the strand can resume here.
        MemberFunctionStub_doNothingFrame frame = new MemberFunctionStub_doNothingFrame();
        frame._1 = __returnValue;
        frame._2 = nil;
        frame._3 = returnValueKey;
        frame._4 = thenReturn;
        frame._5 = isErrorTrap;
        frame._6 = actualErrorValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return __returnValue;
    }

    public $value$MemberFunctionStub(BObjectType type) {
        super(type);
    }

    /**
     * Positional dispatch: args[0] is the value and args[1] its boolean flag, so a shorter array
     * fails with ArrayIndexOutOfBoundsException. Unlike the module-function stub there is no call
     * case here, so a member stub cannot be redirected to a named function.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch(name) {
            case "__init":
                this.__init(strand, (ObjectValue)args[0], (boolean)args[1]);
                return null;
            case "$__init$":
                this.$__init$(strand, (ObjectValue)args[0], (boolean)args[1]);
                return null;
            case "withArguments":
                return withArguments(strand, (ArrayValue) args[0], (boolean) args[1]);
            case "thenReturn":
                return thenReturn(strand, args[0], (boolean) args[1]);
            case "thenReturnSequence":
                return thenReturnSequence(strand, (ArrayValue) args[0], (boolean) args[1]);
            case "doNothing":
                // doNothing takes no flag, so any args passed are ignored.
                return doNothing(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Reads one of the five fields by name; a method name or unknown key throws instead of
     * returning nil.
     */
    @Override
    public Object get(String key) {
        switch(key) {
            case "mockObject":
                return this.mockObject;
            case "functionName":
                return this.functionName;
            case "args":
                return this.args;
            case "returnValue":
                return this.returnValue;
            case "returnValueSeq":
                return this.returnValueSeq;
            default:
                throw new BLangRuntimeException("No such field or method: " + key);
        }
    }

    @Override
    public void set(String key, Object fieldValue) {
        // Runs before the switch, so if it throws no field is written, and an unknown key is
        // checked before the default case rejects it.
        this.checkFieldUpdate(key, fieldValue);
        switch(key) {
            case "mockObject":
                this.mockObject = (ObjectValue)fieldValue;
                return;
            case "functionName":
                this.functionName = (String)fieldValue;
                return;
            case "args":
                this.args = fieldValue;
                return;
            case "returnValue":
                this.returnValue = fieldValue;
                return;
            case "returnValueSeq":
                this.returnValueSeq = fieldValue;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + key);
        }
    }
}
