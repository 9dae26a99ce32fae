/*
 * Implements a stub object with three fields, mockObject, returnValue and fieldName, whose methods
 * are resumable state machines run on a Strand. $__init$ resets returnValue to nil and fieldName
 * to the empty string, then dispatches through call to __init, which stores the mock object.
 * thenReturn requires a non-empty fieldName, stores the given value in returnValue and hands the
 * stub to mock.thenReturnExt, rethrowing the result if it is one of five listed error types. All
 * field reads and writes in these methods go by name through get and set, which map each name to
 * its Java field.
 */
package ballerina.test;

import ballerina.lang_annotations.$value$_anonType_builtin_0;
import ballerina.lang_value.value;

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
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Fields are reachable by name only through get and set, and methods only through call; each
 * unknown name raises BLangRuntimeException.
 */
public class $value$MemberVariableStub extends AbstractObjectValue implements ObjectValue {

    /**
     * Stays null until __init stores the argument given to $__init$.
     */
    ObjectValue mockObject;
    public final BLock $lockmockObject = new BLock();
    Object returnValue;
    public final BLock $lockreturnValue = new BLock();
    String fieldName;
    public final BLock $lockfieldName = new BLock();

    public Object thenReturn(Strand __strand, Object returnValue, boolean isSync) {
        // A cancelled strand aborts before any local or field is read or written.
        if(__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String fieldNameValue = null;
        String fieldNameKey = null;
        String emptyString = null;
        boolean fieldNameEmpty = false;
        ErrorValue error = null;
        String errorMessage = null;
        MapValue anonType_builtin_0 = null;
        Object cloneReadOnly = null;
        String returnValueKey = null;
        Object thenReturn = null;
        boolean isErrorTrap = false;
        ErrorValue actualErrorValue = null;
        Object __returnValue = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (__strand.resumeIndex > 0) {
            // Frames form a stack on the strand: this pops the frame pushed at the end of the
            // method when it last suspended, and the restored state picks the switch case to
            // resume at.
            MemberVariableStub_thenReturnFrame frame = (MemberVariableStub_thenReturnFrame) __strand.frames[--__strand.resumeIndex];
            __returnValue = frame._1;
            returnValue = frame._2;
            isSync = frame._syn0;
            fieldNameValue = frame._3;
            fieldNameKey = frame._5;
            emptyString = frame._6;
            fieldNameEmpty = frame._7;
            error = frame._8;
            errorMessage = frame._10;
            anonType_builtin_0 = frame._12;
            cloneReadOnly = frame._15;
            returnValueKey = frame._19;
            thenReturn = frame._20;
            isErrorTrap = frame._23;
            actualErrorValue = frame._25;
            state = frame.state;
        }
        // The labelled blocks route control: break checkResult skips to the error-type test, break
        // raiseError jumps to building and throwing the missing-field-name error, and break
        // suspend jumps to saving the frame.
        suspend: {
            raiseError: {
                checkResult: {
                    // Case 0 falls through into case 1, so a fresh call reads fieldName and tests
                    // it before anything else; cases 2 and 5 resume by re-running the call that
                    // yielded.
                    switch (state) {
                        case 0:
                            fieldNameKey = "fieldName";
                            fieldNameValue = (String) this.get(fieldNameKey);
                            emptyString = "";
                            // isEqual compares by value, so a fieldName equal to the empty string
                            // counts as not specified; since $__init$ leaves it empty, fieldName
                            // has to be set before thenReturn succeeds.
                            fieldNameEmpty = TypeChecker.isEqual(fieldNameValue, emptyString);
                        case 1:
                            if (fieldNameEmpty) {
                                errorMessage = "field name is not specified.";
                                // The error detail is a record of the anonymous type from
                                // lang_annotations, initialised on the strand before it is used.
                                $value$_anonType_builtin_0 errorDetailRecord = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                                $value$_anonType_builtin_0.$init(__strand, (MapValue) errorDetailRecord);
                                anonType_builtin_0 = (MapValue) errorDetailRecord;
                                break raiseError;
                            }
                            returnValueKey = "returnValue";
                            // returnValue is stored before thenReturnExt runs, so the new value is
                            // already in place when the stub is passed on.
                            this.set(returnValueKey, returnValue);
                            break;
                        case 2:
                            break raiseError;
                        case 3:
                            throw error;
                        case 4:
                            returnValueKey = "returnValue";
                            this.set(returnValueKey, returnValue);
                            break;
                        case 5:
                            break;
                        case 6:
                            break checkResult;
                        case 7:
                            throw actualErrorValue;
                        case 8:
                            return null;
                        case 9:
                        case 10:
                        case 11:
                            return __returnValue;
                        default:
                            break suspend;
                    }
                    // state is set to 5 before the call so that, if the strand yields inside it,
                    // resuming enters case 5, breaks out of the switch and calls thenReturnExt
                    // again.
                    state = 5;
                    thenReturn = mock.thenReturnExt(__strand, this, true);
                    // On a yield thenReturn is not used yet; control goes to the frame save and
                    // the method returns __returnValue, which is null on this path.
                    if (__strand.isYielded()) {
                        break suspend;
                    }
                    // The result counts as an error only if it belongs to one of the five listed
                    // error types; any other value, including nil, leads to a null return.
                    isErrorTrap = TypeChecker.checkIsType(thenReturn, new BUnionType(new BType[]{___init.$type$InvalidObjectError, ___init.$type$FunctionNotFoundError, ___init.$type$FunctionSignatureMismatchError, ___init.$type$InvalidMemberFieldError, ___init.$type$FunctionCallError}, 4));
                }
                if(isErrorTrap) {
                    // checkCast narrows the value to the general error type, and it is then thrown
                    // as a Java exception.
                    actualErrorValue = (ErrorValue) TypeChecker.checkCast(thenReturn, BTypes.typeError);
                    throw actualErrorValue;
                }
                __returnValue = null;
                return __returnValue;
            }
            // state 2 makes a yield inside cloneReadOnly resume at case 2, which jumps back here
            // and clones the detail record again.
            state = 2;
            // The detail record is attached to the error only as a read-only clone.
            cloneReadOnly = value.cloneReadOnly(__strand, anonType_builtin_0, true);
            if (!__strand.isYielded()) {
                error = new ErrorValue(BTypes.typeError, errorMessage, (MapValue) cloneReadOnly);
                throw error;
            }
        }
        // Suspended: save the locals so the strand can resume here.
        MemberVariableStub_thenReturnFrame frame = new MemberVariableStub_thenReturnFrame();
        frame._1 = __returnValue;
        frame._2 = returnValue;
        frame._syn0 = isSync;
        frame._3 = fieldNameValue;
        frame._5 = fieldNameKey;
        frame._6 = emptyString;
        frame._7 = fieldNameEmpty;
        frame._8 = error;
        frame._10 = errorMessage;
        frame._12 = anonType_builtin_0;
        frame._15 = cloneReadOnly;
        frame._19 = returnValueKey;
        frame._20 = thenReturn;
        frame._23 = isErrorTrap;
        frame._25 = actualErrorValue;
        frame.state = state;
        // This push pairs with the pop at the top of the method, so the fields saved here must
        // match those restored there.
        __strand.frames[__strand.resumeIndex++] = frame;
        return __returnValue;
    }

    /**
     * Writes the field defaults, then delegates to __init through call with true for isSync; call
     * returns null for __init, so the result is null.
     */
    public Object $__init$(Strand __strand, ObjectValue mockObject, boolean isSync) {
        if(__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object returnValue = null;
        Object nil = null;
        String returnValueKey = null;
        String emptyString = null;
        String fieldNameKey = null;
        Object call = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (__strand.resumeIndex > 0) {
            MemberVariableStub_$__init$Frame frame = (MemberVariableStub_$__init$Frame) __strand.frames[--__strand.resumeIndex];
            call = frame._1;
            mockObject = frame._2;
            isSync = frame._syn0;
            returnValue = frame._3;
            nil = frame._4;
            returnValueKey = frame._6;
            emptyString = frame._7;
            fieldNameKey = frame._9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // returnValue starts as nil and fieldName as the empty string, which thenReturn
                // rejects as not specified.
                nil = null;
                returnValue = nil;
                returnValueKey = "returnValue";
                this.set(returnValueKey, returnValue);
                emptyString = "";
                fieldNameKey = "fieldName";
                this.set(fieldNameKey, emptyString);
            case 1:
                // state 1 is recorded before the call, so a resumed strand dispatches to __init
                // again without rewriting the defaults.
                state = 1;
                call = this.call(__strand, "__init", new Object[]{mockObject, true});
                if (__strand.isYielded()) {
                    break;
                }
            // Cases 2 to 4 only return the saved result; any other state falls through to the
            // frame save below.
            case 2:
            case 3:
            case 4:
                return call;
            default:
                break;
        }
        // Suspended: save the locals so the strand can resume here.
        MemberVariableStub_$__init$Frame frame = new MemberVariableStub_$__init$Frame();
        frame._1 = call;
        frame._2 = mockObject;
        frame._syn0 = isSync;
        frame._3 = returnValue;
        frame._4 = nil;
        frame._6 = returnValueKey;
        frame._7 = emptyString;
        frame._9 = fieldNameKey;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return call;
    }

    /**
     * Stores the mockObject argument through set and returns nil; with no yielding call, the
     * default branch saves a frame only when a restored frame holds a state outside 0 to 3.
     */
    public Object __init(Strand __strand, ObjectValue mockObject, boolean isSync) {
        if(__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue $self$ = null;
        String mockObject$ = null;
        Object __returnValue = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (__strand.resumeIndex > 0) {
            MemberVariableStub___initFrame frame = (MemberVariableStub___initFrame) __strand.frames[--__strand.resumeIndex];
            __returnValue = frame._1;
            mockObject = frame._2;
            isSync = frame._syn0;
            $self$ = frame._3;
            mockObject$ = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                $self$ = this;
                mockObject$ = "mockObject";
                $self$.set(mockObject$, mockObject);
                __returnValue = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                MemberVariableStub___initFrame frame = new MemberVariableStub___initFrame();
                frame._1 = __returnValue;
                frame._2 = mockObject;
                frame._syn0 = isSync;
                frame._3 = $self$;
                frame._6 = mockObject$;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return __returnValue;
        }
        return __returnValue;
    }

    /**
     * The type goes to the superclass; the fields stay null until $__init$ runs.
     */
    public $value$MemberVariableStub(BObjectType type) {
        super(type);
    }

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
                this.thenReturn(strand, args[0], (boolean)args[1]);
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String key) {
        switch(key) {
            case "returnValue":
                return this.returnValue;
            case "mockObject":
                return this.mockObject;
            case "fieldName":
                return this.fieldName;
            default:
                throw new BLangRuntimeException("No such field or method: " + key);
        }
    }

    @Override
    public void set(String key, Object fieldValue) {
        // checkFieldUpdate runs before the switch, so if it throws, no field is written.
        this.checkFieldUpdate(key, fieldValue);
        switch(key) {
            case "returnValue":
                this.returnValue = fieldValue;
                return;
            case "mockObject":
                // mockObject must be an ObjectValue and fieldName a String, or the cast throws
                // ClassCastException; returnValue accepts any value.
                this.mockObject = (ObjectValue)fieldValue;
                return;
            case "fieldName":
                this.fieldName = (String)fieldValue;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + key);
        }
    }
}
