// Stand-in for the language runtime (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.util;

import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

public class CompatibilityChecker {

    /**
     * Refuses a Java runtime whose major version is older than that of the given version, such as
     * "1.8.0_144" (major 8).
     */
    public static void verifyJavaCompatibility(String minimumVersion) {
        String[] parts = minimumVersion.split("\\.");
        int minimumMajor = Integer.parseInt(parts[0].equals("1") ? parts[1] : parts[0]);
        if (Runtime.version().feature() < minimumMajor) {
            throw new BLangRuntimeException("Java " + minimumVersion + " or later is required, found "
                    + System.getProperty("java.version"));
        }
    }
}
