/*
 * Models an assertion-failure record as a map in which the keys message, cause and category are
 * held in their own fields, while any other key goes to the inherited map storage. The map views
 * (get, putValue, entrySet, values, size, containsKey and getKeys) each put the three fixed
 * entries ahead of the inherited ones, so they have to stay consistent with each other. remove and
 * clear refuse to drop the fixed keys. $init runs a resumable initializer that stores the default
 * values for the fixed keys.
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
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

// {@code AssertError} represents assertion failure errors.
public class $value$AssertError<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

       String message;

       Object cause;

       String category;

       /**
        * Resumable initializer. It checks for cancellation first. If the strand has saved frames,
        * it pre-decrements resumeIndex to pop one and restores the return value, the self
        * reference and the state before dispatching on state.
        */
       public static Object AssertError__init_(Strand __strand, MapValue __$self) {
            if (__strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            java.lang.Object _return = null;
            int state = 0;
            if (__strand.resumeIndex > 0) {
                AssertError__init_Frame resumedFrame = (AssertError__init_Frame) __strand.frames[--__strand.resumeIndex];
                _return = resumedFrame._1;
                __$self = resumedFrame.$__self;
                state = resumedFrame.state;
            }
            switch (state) {
                case 0:
                    {
                        // State 0 writes the defaults: an empty message, an empty category and a
                        // null cause. It then falls through into the case 1 break, so a fresh run
                        // returns null.
                        MapUtils.handleMapStore(__$self, "message", "");
                        MapUtils.handleMapStore(__$self, "cause", null);
                        MapUtils.handleMapStore(__$self, "category", "");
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
                    AssertError__init_Frame savedFrame = new AssertError__init_Frame();
                    savedFrame._1 = _return;
                    savedFrame.$__self = __$self;
                    savedFrame.state = state;
                    // resumeIndex is post-incremented here and pre-decremented on entry, so a push
                    // and the later pop use the same slot.
                    __strand.frames[__strand.resumeIndex++] = savedFrame;
                    return _return;
                }
            }
            return _return;
       }

    @Override
    public V get(Object key) {
        // The key is cast to String, so a non-String key throws ClassCastException. The three
        // fixed keys are always read from fields and never from the inherited map.
        String stringKey = (String) key;
        switch (stringKey) {
            case "message":
                return (V) message;
            case "cause":
                return (V) cause;
            case "category":
                return (V) category;
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        // A fixed key overwrites its field and returns the previous value. message and category
        // cast the value to String, so storing an integer under message throws ClassCastException,
        // while cause accepts any Object.
        String stringKey = (String) key;
        switch (stringKey) {
            case "message":
                V oldMessage = (V) message;
                message = (String) value;
                return oldMessage;
            case "cause":
                V oldCause = (V) cause;
                cause = value;
                return oldCause;
            case "category":
                V oldCategory = (V) category;
                category = (String) value;
                return oldCategory;
            default:
                return super.putValue((K) stringKey, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Fixed entries are added first, so iteration yields message, cause, category, then the
        // inherited entries in their own order.
        Set set = new LinkedHashSet();
        set.add(new AbstractMap.SimpleEntry<>("message", message));
        set.add(new AbstractMap.SimpleEntry<>("cause", cause));
        set.add(new AbstractMap.SimpleEntry<>("category", category));
        set.addAll(super.entrySet());
        return set;
    }

    @Override
     public boolean containsKey(Object key) {
        // The fixed keys always report as present, even while cause holds null or message is
        // empty.
        String stringKey = (String) key;
        switch (stringKey) {
            case "message":
                return true;
            case "cause":
                return true;
            case "category":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List list = new ArrayList<>();
        list.add(message);
        list.add(cause);
        list.add(category);
        list.addAll(super.values());
        return list;
    }


    @Override
    public int size() {
        int elementCount = super.size();
        // The fixed keys live in fields rather than in the inherited map, so all three are added
        // on top of it. For example, 2 inherited entries give a size of 5.
        elementCount = (elementCount + 3) ;
        return elementCount;
    }


    @Override
    public void clear() {
        // Clearing is refused because the fixed keys cannot be removed.
        throw new UnsupportedOperationException();
    }


    @Override
    public V remove(Object key) {
        String stringKey = (String) key;
        // The freeze check runs before the key is inspected, so it applies to fixed and inherited
        // keys alike.
        super.validateFreezeStatus();
        switch (stringKey) {
            case "message":
                throw new UnsupportedOperationException();
            case "cause":
                throw new UnsupportedOperationException();
            case "category":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    /**
     * Builds the keys in the same order as entrySet. The LinkedHashSet drops any inherited key
     * that equals a fixed one.
     */
    public K[] getKeys() {
        Set<String> keys = new LinkedHashSet<String>();
        keys.add("message");
        keys.add("cause");
        keys.add("category");
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$AssertError(BType type) {
        super(type);
    }

            /**
             * Delegates to the resumable initializer and discards its return value.
             */
            public static void $init(Strand __strand, MapValue  __$self) {
            AssertError__init_(__strand, __$self);
    	}
}
