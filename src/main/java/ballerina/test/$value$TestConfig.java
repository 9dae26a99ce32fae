/*
 * Represents a test configuration record as a map whose six known keys live in typed Java fields,
 * while any other key is stored by the parent map. Every map operation first switches on the key
 * name and handles the six fields itself, then defers to MapValueImpl for the rest.
 * TestConfig__init_ fills in the defaults through MapUtils.handleMapStore and, like the other
 * resumable methods, can save and restore a frame on the Strand. The fixed keys can be read and
 * replaced but never removed or cleared.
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
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Keys must be Strings: every override casts the key to String, so another key type fails with
 * ClassCastException.
 */
public class $value$TestConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * A primitive boolean, so it is boxed when read through get, values or entrySet.
     */
    boolean enable;
    ArrayValue groups;

    String dataProvider;

    String before;

    String after;

    ArrayValue dependsOn;


    /**
     * Writes the six default values into the record. It returns null directly for states 0 to 3
     * and, for any other state, pushes a frame holding $__self and returns.
     */
    public static Object TestConfig__init_(Strand strand, MapValue $__self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TestConfig__init_Frame frame = ((TestConfig__init_Frame)strand.frames[--strand.resumeIndex]);
            result = frame._1;
            $__self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    // Store the record's default field values
                    MapUtils.handleMapStore($__self, "enable", true);
                    // groups and dependsOn each start as a fresh empty string array, so two
                    // records never share one list.
                    MapUtils.handleMapStore($__self, "groups", new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L));
                    MapUtils.handleMapStore($__self, "dataProvider", "");
                    MapUtils.handleMapStore($__self, "before", "");
                    MapUtils.handleMapStore($__self, "after", "");
                    MapUtils.handleMapStore($__self, "dependsOn", new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L));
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
            default:
                {
                    TestConfig__init_Frame frame = new TestConfig__init_Frame();
                    frame._1 = result;
                    frame.$__self = $__self;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    @Override
    public V get(Object key) {
        String name = ((String)key);
        switch (name) {
            case "before":
                return ((V)this.before);
            case "enable":
                return ((V)((Boolean)this.enable));
            case "groups":
                return ((V)this.groups);
            case "dependsOn":
                return ((V)this.dependsOn);
            case "after":
                return ((V)this.after);
            case "dataProvider":
                return ((V)this.dataProvider);
            default:
                break;
        }
        // Only keys outside the six fixed names reach the parent storage.
        return ((V)super.get(name));
    }


    @Override
    protected V putValue(K key, V value) {
        String name = ((String)key);
        switch (name) {
            case "before":
                {
                    String previous = this.before;
                    this.before = ((String)value);
                    return ((V)previous);
                }
            case "enable":
                {
                    Boolean previous = this.enable;
                    // Unboxes the incoming value, so a null or non-Boolean value for enable throws
                    // before the field changes.
                    this.enable = ((Boolean)value);
                    return ((V)previous);
                }
            case "groups":
                {
                    ArrayValue previous = this.groups;
                    this.groups = ((ArrayValue)value);
                    return ((V)previous);
                }
            case "dependsOn":
                {
                    ArrayValue previous = this.dependsOn;
                    this.dependsOn = ((ArrayValue)value);
                    return ((V)previous);
                }
            case "after":
                {
                    String previous = this.after;
                    this.after = ((String)value);
                    return ((V)previous);
                }
            case "dataProvider":
                {
                    String previous = this.dataProvider;
                    this.dataProvider = ((String)value);
                    return ((V)previous);
                }
            default:
                break;
        }
        // Keys not handled above are stored by the parent map, which is all that super.size,
        // keySet and entrySet later see.
        return super.putValue((K) name, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set set = new LinkedHashSet<>();
        set.add(new AbstractMap.SimpleEntry<>("enable", this.enable));
        set.add(new AbstractMap.SimpleEntry<>("groups", this.groups));
        set.add(new AbstractMap.SimpleEntry<>("dataProvider", this.dataProvider));
        set.add(new AbstractMap.SimpleEntry<>("before", this.before));
        set.add(new AbstractMap.SimpleEntry<>("after", this.after));
        set.add(new AbstractMap.SimpleEntry<>("dependsOn", this.dependsOn));
        set.addAll(super.entrySet());
        return set;
    }


    @Override
    public boolean containsKey(Object key) {
        String name = ((String)key);
        switch (name) {
            case "before":
                return true;
            case "enable":
                return true;
            case "groups":
                return true;
            case "dependsOn":
                return true;
            case "after":
                return true;
            case "dataProvider":
                return true;
            default:
                break;
        }
        return super.containsKey(name);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        // values follows the same order as entrySet and getKeys, so positions line up across the
        // three views.
        values.add((V) Boolean.valueOf(this.enable));
        values.add((V) this.groups);
        values.add((V) this.dataProvider);
        values.add((V) this.before);
        values.add((V) this.after);
        values.add((V) this.dependsOn);
        values.addAll(super.values());
        return values;
    }
    @Override
    public int size() {
        int size = super.size();
        size += 6;
        return size;
    }
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = ((String)key);
        // The freeze check runs first, so a frozen map reports that error even for a fixed key.
        super.validateFreezeStatus();
        switch (name) {
            case "before":
                throw new UnsupportedOperationException();
            case "enable":
                throw new UnsupportedOperationException();
            case "groups":
                throw new UnsupportedOperationException();
            case "dependsOn":
                throw new UnsupportedOperationException();
            case "after":
                throw new UnsupportedOperationException();
            case "dataProvider":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(name);
    }
    /**
     * Returns the six fixed keys in declaration order, followed by the parent's keys.
     */
    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K)"enable");
        keySet.add((K)"groups");
        keySet.add((K)"dataProvider");
        keySet.add((K)"before");
        keySet.add((K)"after");
        keySet.add((K)"dependsOn");
        keySet.addAll(super.keySet());
        // The array is created as String[] and cast to K[], so this relies on K being String at
        // run time.
        return keySet.toArray((K[])new String[keySet.size()]);
    }

    public  $value$TestConfig(final BType type) {
        super(type);
    }

    /**
     * Entry point that applies the defaults and ignores the result of TestConfig__init_.
     */
    public static void $init(Strand strand, MapValue $__self) {
        TestConfig__init_(strand, $__self);
    }
}
