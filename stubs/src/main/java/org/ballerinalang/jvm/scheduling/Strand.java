// Stand-in for the language runtime's scheduler (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.scheduling;

import java.util.Map;

/**
 * A strand: one line of execution. A function that has to wait saves its frame in frames and
 * marks the strand yielded; nothing that runs on this stand-in waits, so none yields.
 */
public class Strand {
    public boolean cancel;
    public int resumeIndex;
    public Object[] frames = new Object[100];
    public Scheduler scheduler;
    private boolean yielded;

    public Strand(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public Strand(Scheduler scheduler, Strand parent, Map<String, Object> properties) {
        this.scheduler = scheduler;
    }

    public boolean isYielded() {
        return yielded;
    }
}
