// Stand-in for the language runtime's types (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.types;

/**
 * The module a type belongs to. Types are told apart by identity here, so it keeps nothing.
 */
public class BPackage {

    public BPackage(String org, String name, String version) {
    }
}
