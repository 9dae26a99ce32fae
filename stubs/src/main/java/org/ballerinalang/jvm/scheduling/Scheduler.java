// Stand-in for the language runtime's scheduler (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.scheduling;

import java.util.ArrayDeque;
import java.util.Deque;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

/**
 * Runs scheduled functions one after another on the thread that calls start.
 */
public class Scheduler {
    private final Deque<Runnable> runQueue = new ArrayDeque<>();

    public Scheduler(boolean immortal) {
    }

    /**
     * numThreads is ignored here; the runtime's scheduler runs that many worker threads.
     */
    public Scheduler(int numThreads, boolean immortal) {
    }

    /**
     * Schedules the function on a new strand, which is put in slot 0 of params. The result or the
     * panic is recorded on the returned future when start runs it.
     */
    @SuppressWarnings("unchecked")
    public FutureValue scheduleFunction(Object[] params, FPValue<?, ?> fp, Strand parent, BType returnType) {
        Strand strand = new Strand(this, parent, null);
        params[0] = strand;
        FutureValue future = new FutureValue(strand);
        runQueue.add(() -> {
            try {
                future.result = ((FPValue<Object[], Object>) fp).call(params);
            } catch (Throwable panic) {
                future.panic = panic;
            }
        });
        return future;
    }

    public void start() {
        while (!runQueue.isEmpty()) {
            runQueue.poll().run();
        }
    }
}
