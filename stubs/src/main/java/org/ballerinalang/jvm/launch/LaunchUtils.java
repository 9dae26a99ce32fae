// Stand-in for the language runtime's launcher (not the real launcher): only the members this
// module calls. This module reads no configuration and registers no listener, so there is nothing
// for these steps to act on.
package org.ballerinalang.jvm.launch;

public class LaunchUtils {

    public static void initConfigurations(String[] args) {
    }

    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }
}
