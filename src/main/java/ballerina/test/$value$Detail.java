/*
 * Models an error detail as a map with a required message and an optional cause, both held in
 * fields, while other keys go to the inherited map storage. The causeIsPresent flag decides
 * whether cause counts as a key. get, entrySet, containsKey, values, size and getKeys all consult
 * it, putValue sets it and remove clears it. $init runs a resumable initializer whose starting
 * state leaves the fields untouched.
 */
package ballerina.test;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

// {@code Detail} represents an error detail with a message and an optional cause.
public class $value$Detail<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

       String message;

       ErrorValue cause;

       /**
        * Records whether cause has been assigned, separately from its value, so a stored null
        * still counts as present.
        */
       boolean causeIsPresent;

       /**
        * Checks for cancellation first. If the strand has saved frames, it pops one by
        * pre-decrementing resumeIndex and restores the return value, the self reference and the
        * state before dispatching.
        */
       public static Object Detail__init_(Strand __strand, MapValue __$self) {
            if (__strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            java.lang.Object _return = null;
            int state = 0;
            if (__strand.resumeIndex > 0) {
                Detail__init_Frame resumedFrame = (Detail__init_Frame) __strand.frames[--__strand.resumeIndex];
                _return = resumedFrame._1;
                __$self = resumedFrame.$__self;
                state = resumedFrame.state;
            }
            switch (state) {
                case 0:
                    {
                        // State 0 stores no defaults, so message stays null and causeIsPresent
                        // stays false until they are set. Control then falls through into the case
                        // 1 break.
                        _return = null;
                    }
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                default : {
                    // Unknown state: save the frame so the strand can resume later
                    Detail__init_Frame savedFrame = new Detail__init_Frame();
                    savedFrame._1 = _return;
                    savedFrame.$__self = __$self;
                    savedFrame.state = state;
                    // The post-increment here pairs with the pre-decrement on entry, so resuming
                    // pops this same slot.
                    __strand.frames[__strand.resumeIndex++] = savedFrame;
                    return _return;
                }
            }
            return _return;
       }

    @Override
    public V get(Object key) {
        String stringKey = (String) key;
        switch (stringKey) {
            case "message":
                return (V) message;
            case "cause":
                // An absent cause reads as null, which cannot be told apart from a stored null;
                // containsKey distinguishes the two.
                if (!causeIsPresent) {
                	return  null;
                	}
                	return (V) cause;
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        String stringKey = (String) key;
        switch (stringKey) {
            case "message":
                V oldMessage = (V) message;
                message = (String) value;
                return oldMessage;
            case "cause":
                V oldCause = (V) cause;
                // The cast makes any non-ErrorValue value throw ClassCastException. null passes
                // the cast and still marks cause as present.
                cause = (ErrorValue) value;
                causeIsPresent = true;
                return oldCause;
            default:
                return super.putValue((K) stringKey, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set set = new LinkedHashSet();
        set.add(new AbstractMap.SimpleEntry<>("message", message));
        // Entries come out as message, then cause only while it is present, then the inherited
        // entries.
        if (causeIsPresent) {
        	set.add(new AbstractMap.SimpleEntry<>("cause",
        	cause));
        	}
        set.addAll(super.entrySet());
        return set;
    }

    @Override
     public boolean containsKey(Object key) {
        String stringKey = (String) key;
        switch (stringKey) {
            case "message":
                return true;
            case "cause":
                return  causeIsPresent;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List list = new ArrayList<>();
        list.add(message);
        if (causeIsPresent) {
        	list.add(cause);
        	}
        list.addAll(super.values());
        return list;
    }


    @Override
    public int size() {
        int elementCount = super.size();
        // The size is the inherited entries plus 1 for message plus 1 for a present cause. For
        // example, 2 inherited entries give 4 with a cause and 3 without one.
        if (causeIsPresent) {
        	elementCount++;
        	}
        elementCount = (elementCount + 1) ;
        return elementCount;
    }


    @Override
    public void clear() {
        // Refused because message cannot be removed.
        throw new UnsupportedOperationException();
    }


    @Override
    public V remove(Object key) {
        String stringKey = (String) key;
        super.validateFreezeStatus();
        switch (stringKey) {
            case "message":
                throw new UnsupportedOperationException();
            case "cause":
                // Unlike message, cause is removable. The flag is cleared and the field is nulled,
                // and the previous value is returned, which is null if cause was already absent.
                causeIsPresent = false;
                V oldCause = (V) cause;
                cause = null;
                return oldCause;
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        Set<String> keys = new LinkedHashSet<String>();
        keys.add("message");
        // Keys follow the entrySet order, so cause is listed only while it is present.
        if (causeIsPresent) {
        	keys.add("cause");
        	}
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$Detail(BType type) {
        super(type);
    }

            /**
             * Delegates to the resumable initializer and discards its return value.
             */
            public static void $init(Strand __strand, MapValue  __$self) {
            Detail__init_(__strand, __$self);
    	}
}
