/*
 * Implements an object with three string fields, functionToMock, functionToMockPackage and
 * packageVersion, which $__init$ sets to the empty string. $__init$ is the only method reachable
 * through call, and the fields are read and written by name through get and set, which reject any
 * other name with BLangRuntimeException.
 */
package ballerina.test;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$MockFunction extends AbstractObjectValue implements ObjectValue {

    String functionToMock;
    public final BLock $lockfunctionToMock = new BLock();
    String functionToMockPackage;
    public final BLock $lockfunctionToMockPackage = new BLock();
    String packageVersion;
    public final BLock $lockpackageVersion = new BLock();

    /**
     * The locals named after the fields hold the field keys, not their values, and emptyString is
     * reassigned before each store. Nothing here yields, so the default branch saves a frame only
     * when a restored frame holds a state outside 0 to 3.
     */
    public Object $__init$(Strand __strand) {
        if(__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String functionToMock = null;
        String emptyString = null;
        String functionToMockPackage = null;
        String packageVersion = null;
        Object result = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (__strand.resumeIndex > 0) {
            // This pops the frame that the default branch pushed, so each push and pop on the
            // strand must stay paired.
            MockFunction_$__init$Frame frame = (MockFunction_$__init$Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            functionToMock = frame._2;
            emptyString = frame._4;
            functionToMockPackage = frame._5;
            packageVersion = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                functionToMock = "functionToMock";
                emptyString = "";
                this.set(functionToMock, emptyString);
                functionToMockPackage = "functionToMockPackage";
                emptyString = "";
                this.set(functionToMockPackage, emptyString);
                packageVersion = "packageVersion";
                emptyString = "";
                this.set(packageVersion, emptyString);
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                MockFunction_$__init$Frame frame = new MockFunction_$__init$Frame();
                frame._1 = result;
                frame._2 = functionToMock;
                frame._4 = emptyString;
                frame._5 = functionToMockPackage;
                frame._7 = packageVersion;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * The fields stay null until $__init$ replaces them with empty strings.
     */
    public $value$MockFunction(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Only $__init$ is dispatched; its result is discarded and null returned.
        switch(name) {
            case "$__init$":
                this.$__init$(strand);
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String key) {
        // Names match exactly and case-sensitively; an unknown name throws rather than returning
        // null.
        switch(key) {
            case "functionToMockPackage":
                return this.functionToMockPackage;
            case "functionToMock":
                return this.functionToMock;
            case "packageVersion":
                return this.packageVersion;
            default:
                throw new BLangRuntimeException("No such field or method: " + key);
        }
    }

    @Override
    public void set(String key, Object fieldValue) {
        // checkFieldUpdate runs before any store; each field accepts only a String or null, since
        // the cast throws ClassCastException otherwise.
        this.checkFieldUpdate(key, fieldValue);
        switch(key) {
            case "functionToMockPackage":
                this.functionToMockPackage = (String)fieldValue;
                return;
            case "functionToMock":
                this.functionToMock = (String)fieldValue;
                return;
            case "packageVersion":
                this.packageVersion = (String)fieldValue;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + key);
        }
    }
}
