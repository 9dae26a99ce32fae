// Stand-in for the language runtime's values (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

/**
 * A type descriptor: a type passed as a value.
 */
public class TypedescValue {
    private final BType describingType;

    public TypedescValue(BType describingType) {
        this.describingType = describingType;
    }

    public BType getDescribingType() {
        return describingType;
    }
}
