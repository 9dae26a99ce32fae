/*
 * Starts the module once per JVM and gives tests its value creator and strands for calling its
 * code.
 */
package ballerina.test;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Test helper: runs the module's init once, on a scheduler as `main` does, and hands out its
 * value creator.
 */
final class ModuleRuns {

    private ModuleRuns() {
    }

    static synchronized ValueCreator init() {
        // A registered creator means init already ran; synchronized stops two test classes from
        // running it at once.
        if (ValueCreator.getValueCreator("ballerina", "test", "") == null) {
            Scheduler scheduler = new Scheduler(false);
            FutureValue init = scheduler.scheduleFunction(new Object[1],
                    new FPValue<Object[], Object>(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
            scheduler.start();
            // A panic in init fails the calling class's setup instead of leaving a half-started
            // module.
            if (init.panic != null) {
                throw new AssertionError(init.panic);
            }
        }
        return ValueCreator.getValueCreator("ballerina", "test", "");
    }

    static Strand strand() {
        // No scheduler is attached; tests call module methods directly on this strand.
        return new Strand(null);
    }
}
