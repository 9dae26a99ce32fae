/*
 * Represents an object with no fields whose single callable member, $__init$, is reached by name
 * through call. $__init$ aborts on a cancelled strand, restores its state and result from the
 * strand's frame stack when resuming, and pushes a frame back for any state outside 0 to 3; get
 * and set reject every name.
 */
package ballerina.test;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * This is the java mapping of Ballerina object type `_anonType_12`
 * 
 */
public class $value$_anonType_12 extends AbstractObjectValue implements ObjectValue {
    public Object $__init$(Strand __strand) { // Frame Resumption Prolog 
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int _YieldIndex$ = 0; 
        Object result = null;
        // A positive resumeIndex means a resume: the index is pre-decremented before reading, so
        // index 1 reads frames[0] and leaves 0, matching the post-increment push below.
        if (__strand.resumeIndex > 0) { 
            _anonType_12_$__init$Frame frame = (_anonType_12_$__init$Frame) __strand.frames[--__strand.resumeIndex]; 
            _YieldIndex$ = frame.state;
            result = frame._1;
        }

        switch (_YieldIndex$) { 
            case 0:
                // State 0 is a fresh run with a null result; states 1 to 3 return the restored
                // one.
                result = null;
                // falls through
            case 1: 
                break; 
            case 2: 
                break; 
            case 3: 
                break; 
            default: 
                // Unknown state: push the frame back and return
                _anonType_12_$__init$Frame frame = new _anonType_12_$__init$Frame(); 
                frame._1 = result; 
                frame.state = _YieldIndex$; 
                __strand.frames[__strand.resumeIndex++] = frame; 
                return result;

        }

// Frame Resumption Epilog
        return result;
    }
    
    public $value$_anonType_12(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String fieldName, Object... args) {
        // Only "$__init$" dispatches, and its result is dropped so call returns null.
        switch (fieldName) {
            case "$__init$":
                this.$__init$(strand);
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
        return null;
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs first; if it returns, every name still throws.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
