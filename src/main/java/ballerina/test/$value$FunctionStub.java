/*
 * Backs a stubbed module function: thenReturn, doNothing and call each put a value into
 * returnValue and then pass the stub to mock.thenReturnFuncExt, while withArguments only stores
 * args and returns the stub. A result matching one of five mock error types is thrown as a Java
 * exception; any other result is dropped. Every method restores its locals from the top of
 * strand.frames when resumeIndex is positive, falls through switch cases from the saved state, and
 * pushes a new frame on a yield. $__init$ writes nil defaults and then runs __init, which records
 * mockFuncObj.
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
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value for a stubbed module function. Its three fields live in plain Java fields, each
 * with its own lock, and are reached by name through get, set and call.
 */
public class $value$FunctionStub extends AbstractObjectValue implements ObjectValue {

    /**
     * Written by __init through set, which casts to ObjectValue, so a value of any other class
     * fails there with ClassCastException.
     */
    ObjectValue mockFuncObj;
    public final BLock $lockmockFuncObj = new BLock();
    /**
     * Holds whatever the last stub method stored: the thenReturn value, nil from doNothing or
     * $__init$, or a HandleValue made from a function name by call, so a reader must handle any of
     * these.
     */
    Object returnValue;
    public final BLock $lockreturnValue = new BLock();
    /**
     * Holds the withArguments list, or nil after $__init$; the field is typed Object, so set
     * stores it without a cast.
     */
    Object args;
    public final BLock $lockargs = new BLock();

    /**
     * Field initialiser. It sets returnValue and args to nil, then runs the user __init.
     */
    public Object $__init$(Strand strand, ObjectValue mockFuncObj, boolean isMember) {
        // A cancelled strand throws before any field is touched, so no defaults are written.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // Locals are declared before the switch so the same variables can be filled from a saved
        // frame or saved into a new one.
        Object nil = null;
        String returnValueKey = null;
        String argsKey = null;
        Object call = null;
        // state is the resume point; 0 means a fresh run from the first step.
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the frame pushed last; an inner call saves its frame before
            // its caller does and the caller resumes first, so each method gets back its own
            // frame.
            FunctionStub_$__init$Frame frame = (FunctionStub_$__init$Frame) strand.frames[--strand.resumeIndex];
            call = frame._1;
            mockFuncObj = frame._2;
            isMember = frame._syn0;
            nil = frame._3;
            returnValueKey = frame._4;
            argsKey = frame._5;
            state = frame.state;
        }
        // Cases fall through: a fresh run starts at 0 and executes every step, while a resume
        // jumps straight to the saved state.
        switch (state) {
            case 0:
                nil = null;
                returnValueKey = "returnValue";
                this.set(returnValueKey, nil);
                argsKey = "args";
                this.set(argsKey, nil);
            case 1:
                // State 1 is set before the call, so a resume does not write the defaults again.
                state = 1;
                // The dispatcher drops __init's result and returns null, so call holds null
                // whenever this method finishes normally.
                call = this.call(strand, "__init", new Object[]{mockFuncObj, true});
                // If __init yielded, break leaves the switch with state 1, so the frame below is
                // saved and a resume reruns only the __init call.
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
        FunctionStub_$__init$Frame frame = new FunctionStub_$__init$Frame();
        frame._1 = call;
        frame._2 = mockFuncObj;
        frame._syn0 = isMember;
        frame._3 = nil;
        frame._4 = returnValueKey;
        frame._5 = argsKey;
        frame.state = state;
        // Post-increment pushes the frame at the slot where the matching restore will
        // pre-decrement to find it.
        strand.frames[strand.resumeIndex++] = frame;
        return call;
    }

    /**
     * Stores the mock function object under mockFuncObj. No step here can yield.
     */
    public Object __init(Strand strand, ObjectValue mockFuncObj, boolean isMember) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue $self$ = null;
        String mockFuncObj$ = null;
        Object __returnValue = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            FunctionStub___initFrame frame = (FunctionStub___initFrame) strand.frames[--strand.resumeIndex];
            __returnValue = frame._1;
            mockFuncObj = frame._2;
            isMember = frame._syn0;
            $self$ = frame._3;
            mockFuncObj$ = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // $self$ is this, so the write goes through set, running checkFieldUpdate and the
                // ObjectValue cast before mockFuncObj changes.
                $self$ = this;
                mockFuncObj$ = "mockFuncObj";
                $self$.set(mockFuncObj$, mockFuncObj);
                __returnValue = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                FunctionStub___initFrame frame = new FunctionStub___initFrame();
                frame._1 = __returnValue;
                frame._2 = mockFuncObj;
                frame._syn0 = isMember;
                frame._3 = $self$;
                frame._4 = mockFuncObj$;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return __returnValue;
        }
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
            FunctionStub_thenReturnFrame frame = (FunctionStub_thenReturnFrame) strand.frames[--strand.resumeIndex];
            __returnValue = frame._1;
            // On resume the saved value replaces the argument, so the frame, not the new argument,
            // decides the value in use.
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
                // returnValue is stored before the mock call, so the mock sees the new value on
                // the stub; it stays set even when an error is thrown afterwards.
                this.set(returnValueKey, returnValue);
            case 1:
                // State 1 is set before the mock call, so a resume repeats only that call.
                state = 1;
                thenReturn = mock.thenReturnFuncExt(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
                // The result is tested against the union of the five mock error types; any other
                // result, nil included, leaves isErrorTrap false and the method returns nil.
                isErrorTrap = TypeChecker.checkIsType(thenReturn, new BUnionType(new BType[]{___init.$type$InvalidObjectError, ___init.$type$FunctionNotFoundError, ___init.$type$FunctionSignatureMismatchError, ___init.$type$InvalidMemberFieldError, ___init.$type$FunctionCallError}, 4));
            case 2:
                if (isErrorTrap) {
                    // checkCast narrows the result to the error type so it can be thrown as a Java
                    // exception; it propagates out of thenReturn instead of being returned.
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
        FunctionStub_thenReturnFrame frame = new FunctionStub_thenReturnFrame();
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
     * Records the expected arguments and returns the stub itself. Nothing is checked here and no
     * step can yield.
     */
    public ObjectValue withArguments(Strand strand, ArrayValue args, boolean isMember) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue $self$ = null;
        String argsKey = null;
        ObjectValue __returnValue = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            FunctionStub_withArgumentsFrame frame = (FunctionStub_withArgumentsFrame) strand.frames[--strand.resumeIndex];
            __returnValue = frame._1;
            // On resume this overwrites the parameter, which shadows the field of the same name;
            // in this method the field is written only through set.
            args = frame._2;
            isMember = frame._syn0;
            $self$ = frame._3;
            argsKey = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                $self$ = this;
                argsKey = "args";
                $self$.set(argsKey, args);
                // Returning $self$ lets a caller chain thenReturn on the same stub after setting
                // args.
                __returnValue = $self$;
            case 1:
            case 2:
            case 3:
                break;
            default:
                FunctionStub_withArgumentsFrame frame = new FunctionStub_withArgumentsFrame();
                frame._1 = __returnValue;
                frame._2 = args;
                frame._syn0 = isMember;
                frame._3 = $self$;
                frame._4 = argsKey;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return __returnValue;
        }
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
            FunctionStub_doNothingFrame frame = (FunctionStub_doNothingFrame) strand.frames[--strand.resumeIndex];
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
                // Storing nil replaces any earlier thenReturn value or function handle, so for
                // returnValue the last stub method called wins.
                this.set(returnValueKey, nil);
            case 1:
                state = 1;
                // As in thenReturn, state 1 is set just before this call, so a resume repeats only
                // the hand-off and not the nil write.
                thenReturn = mock.thenReturnFuncExt(strand, this, true);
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
        FunctionStub_doNothingFrame frame = new FunctionStub_doNothingFrame();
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

    /**
     * Makes calls to the mocked function run the function named functionName. The name goes into
     * returnValue as a handle and the stub is handed to the mock. Only a mock error type is
     * rethrown.
     */
    public Object call(Strand strand, String functionName, boolean isMember) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        HandleValue functionNameValue = null;
        String returnValueKey = null;
        Object thenReturn = null;
        boolean isErrorTrap = false;
        ErrorValue actualErrorValue = null;
        Object __returnValue = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            FunctionStub_callFrame frame = (FunctionStub_callFrame) strand.frames[--strand.resumeIndex];
            __returnValue = frame._1;
            functionName = frame._2;
            isMember = frame._syn0;
            functionNameValue = frame._3;
            returnValueKey = frame._4;
            thenReturn = frame._5;
            isErrorTrap = frame._6;
            actualErrorValue = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // fromString may yield, so state 1 is set first and a resume at 1 converts the
                // name again before storing it; for "loudGreeting" the stored value is the handle
                // made from that string.
                functionNameValue = ballerina_values_to_Java.fromString(strand, functionName, true);
                if (strand.isYielded()) {
                    break;
                }
                returnValueKey = "returnValue";
                // The handle, not the plain String, goes into returnValue, replacing any earlier
                // thenReturn value or nil.
                this.set(returnValueKey, functionNameValue);
            case 2:
                // State 2 is set before the mock call, so a resume does not convert the name again.
                state = 2;
                thenReturn = mock.thenReturnFuncExt(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
                isErrorTrap = TypeChecker.checkIsType(thenReturn, new BUnionType(new BType[]{___init.$type$InvalidObjectError, ___init.$type$FunctionNotFoundError, ___init.$type$FunctionSignatureMismatchError, ___init.$type$InvalidMemberFieldError, ___init.$type$FunctionCallError}, 4));
            case 3:
                if (isErrorTrap) {
                    actualErrorValue = (ErrorValue) TypeChecker.checkCast(thenReturn, BTypes.typeError);
                    throw actualErrorValue;
                }
                __returnValue = null;
            case 4:
                return __returnValue;
            default:
                break;
        }
        // Suspended: save the locals so the strand can resume here.
        FunctionStub_callFrame frame = new FunctionStub_callFrame();
        frame._1 = __returnValue;
        frame._2 = functionName;
        frame._syn0 = isMember;
        frame._3 = functionNameValue;
        frame._4 = returnValueKey;
        frame._5 = thenReturn;
        frame._6 = isErrorTrap;
        frame._7 = actualErrorValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return __returnValue;
    }

    public $value$FunctionStub(BObjectType type) {
        super(type);
    }

    /**
     * Maps a method name and a positional argument array onto the typed methods; for the
     * two-argument methods args[0] is the value and args[1] its boolean flag, so a shorter array
     * fails with ArrayIndexOutOfBoundsException. The results of __init and $__init$ are dropped
     * and null is returned.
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
            case "thenReturn":
                return thenReturn(strand, args[0], (boolean) args[1]);
            case "withArguments":
                return withArguments(strand, (ArrayValue) args[0], (boolean) args[1]);
            case "doNothing":
                // doNothing takes no flag, so any args passed are ignored.
                return doNothing(strand);
            case "call":
                // The Boolean cast selects the three-argument overload, not this dispatcher.
                return call(strand, (String) args[0], (Boolean) args[1]);
            default:
                // An unknown name fails with a runtime exception instead of returning nil.
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Only the three field names resolve; method names such as thenReturn are not readable here
     * and throw.
     */
    @Override
    public Object get(String key) {
        switch(key) {
            case "mockFuncObj":
                return this.mockFuncObj;
            case "returnValue":
                return this.returnValue;
            case "args":
                return this.args;
            default:
                throw new BLangRuntimeException("No such field or method: " + key);
        }
    }

    @Override
    public void set(String key, Object fieldValue) {
        // checkFieldUpdate runs before the switch, so if it throws no field changes; an unknown
        // key is checked first and then rejected by the default case.
        this.checkFieldUpdate(key, fieldValue);
        switch(key) {
            case "mockFuncObj":
                this.mockFuncObj = (ObjectValue)fieldValue;
                return;
            case "returnValue":
                this.returnValue = fieldValue;
                return;
            case "args":
                this.args = fieldValue;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + key);
        }
    }
}
