// Stand-in for the language runtime's values (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.values;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Makes a module's records and objects by name. Each module registers its creator at init.
 */
public abstract class ValueCreator {
    private static final Map<String, ValueCreator> runtimeValueCreators = new HashMap<>();

    public static void addValueCreator(String orgName, String moduleName, String moduleVersion,
            ValueCreator valueCreator) {
        runtimeValueCreators.put(getLookupKey(orgName, moduleName, moduleVersion), valueCreator);
    }

    /**
     * An unregistered module gives null in this stub, unlike the runtime, which throws.
     */
    public static ValueCreator getValueCreator(String orgName, String moduleName, String moduleVersion) {
        return runtimeValueCreators.get(getLookupKey(orgName, moduleName, moduleVersion));
    }

    private static String getLookupKey(String orgName, String moduleName, String moduleVersion) {
        return orgName + "/" + moduleName + ":" + moduleVersion;
    }

    public abstract MapValue<String, Object> createRecordValue(String recordTypeName);

    public abstract ObjectValue createObjectValue(String objectTypeName, Scheduler scheduler, Strand parent,
            Map<String, Object> properties, Object[] args);
}
