// Stand-in for the language runtime's values (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.values;

public interface ArrayValue {

    long size();

    Object get(long index);

    void add(long index, Object value);
}
