// Stand-in for the language runtime's values (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * The outcome of a scheduled function: its result, or the panic that ended it.
 */
public class FutureValue {
    public Strand strand;
    public Object result;
    public Throwable panic;

    public FutureValue(Strand strand) {
        this.strand = strand;
    }
}
