/*
 * Represents a map record whose moduleName and functionName entries live in Java fields, while any
 * other keys are kept by the MapValueImpl superclass. MockConfig__init_ fills the defaults, "."
 * for moduleName and the empty string for functionName, through MapUtils.handleMapStore, and $init
 * calls it. The other map methods combine the two fixed entries with the superclass contents,
 * listing the fixed ones first, and neither fixed key can be removed.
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

public class $value$MockConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    String moduleName;
    String functionName;

    /**
     * Follows the same frame restore and save pattern as the other resumable methods, but nothing
     * here yields, so the default branch saves a frame only when a restored state is outside 0 to
     * 3.
     */
    public static Object MockConfig__init_(Strand __strand, MapValue mockConfig) {
        if(__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String $$property$moduleName = null;
        String $valueParam$moduleName = null;
        String $$property$functionName = null;
        String $valueParam$functionName = null;
        Object result = null;
        int state = 0;
        // Restore the locals when resuming a suspended strand.
        if (__strand.resumeIndex > 0) {
            MockConfig__init_Frame frame = (MockConfig__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            mockConfig = frame.$__self;
            $$property$moduleName = frame._2;
            $valueParam$moduleName = frame._4;
            $$property$functionName = frame._5;
            $valueParam$functionName = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                $$property$moduleName = "moduleName";
                $valueParam$moduleName = ".";
                MapUtils.handleMapStore(mockConfig, $$property$moduleName, $valueParam$moduleName);
                $$property$functionName = "functionName";
                $valueParam$functionName = "";
                MapUtils.handleMapStore(mockConfig, $$property$functionName, $valueParam$functionName);
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                MockConfig__init_Frame frame = new MockConfig__init_Frame();
                frame._1 = result;
                frame.$__self = mockConfig;
                frame._2 = $$property$moduleName;
                frame._4 = $valueParam$moduleName;
                frame._5 = $$property$functionName;
                frame._7 = $valueParam$functionName;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    @Override
    public V get(Object key) {
        // Keys must be Strings: a non-String key fails the cast and a null key makes the string
        // switch throw NullPointerException.
        String fieldName = (String) key;
        switch (fieldName) {
            case "moduleName":
                return (V) this.moduleName;
            case "functionName":
                return (V) this.functionName;
            default:
                return super.get(fieldName);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "moduleName":
                // Like Map.put, the previous field value is returned; a non-String value fails the
                // cast.
                String oldModuleName = this.moduleName;
                this.moduleName = (String)value;
                return (V)oldModuleName;
            case "functionName":
                String oldFunctionName = this.functionName;
                this.functionName = (String)value;
                return (V)oldFunctionName;
            default:
                return super.putValue(key, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order, so moduleName and functionName always come first,
        // followed by the superclass entries.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry("moduleName", (V) this.moduleName));
        entrySet.add(new AbstractMap.SimpleEntry("functionName", (V) this.functionName));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "moduleName":
                // The fixed keys are always reported present, even while their value is null.
                return true;
            case "functionName":
                return true;
            default:
                return super.containsKey(fieldName);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.moduleName);
        values.add((V) this.functionName);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The two fixed fields are always counted: with one extra key held by the superclass, size
        // is 1 + 2 = 3.
        int size = super.size();
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused even when only superclass keys are present.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check comes before the fixed-key cases, so it applies to every key.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "moduleName":
                throw new UnsupportedOperationException();
            case "functionName":
                throw new UnsupportedOperationException();
            default:
                return super.remove(fieldName);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "moduleName");
        keys.add((K) "functionName");
        keys.addAll(super.keySet());
        // With one superclass key x, the result is [moduleName, functionName, x], built as a
        // String array.
        return keys.toArray((K[]) new String[keys.size()]);
    }

    public $value$MockConfig(BType type) {
        super(type);
    }

    /**
     * The result of MockConfig__init_ is discarded.
     */
    public static void $init(Strand strand, MapValue mockConfig) {
        MockConfig__init_(strand, mockConfig);
    }
}
