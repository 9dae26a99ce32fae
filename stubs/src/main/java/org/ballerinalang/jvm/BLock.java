// Stand-in for the language runtime (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm;

/**
 * The lock of one object field. Nothing in this module takes it, so it holds no state.
 */
public class BLock {
}
