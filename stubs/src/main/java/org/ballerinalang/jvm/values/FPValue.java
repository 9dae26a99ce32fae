// Stand-in for the language runtime's values (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.values;

import java.util.function.Function;

import org.ballerinalang.jvm.types.BType;

/**
 * A function pointer.
 */
public class FPValue<T, R> {
    private final Function<T, R> function;

    public FPValue(Function<T, R> function, BType type, boolean isConcurrent) {
        this.function = function;
    }

    public R call(T args) {
        return function.apply(args);
    }
}
