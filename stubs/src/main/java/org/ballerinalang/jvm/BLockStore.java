// Stand-in for the language runtime (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm;

/**
 * The module's store of global locks. Nothing in this module takes one, so it holds no state.
 */
public class BLockStore {
}
