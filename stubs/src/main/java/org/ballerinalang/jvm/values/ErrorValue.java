// Stand-in for the language runtime's values (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

/**
 * An error value. It is unchecked, so a panic is a Java throw.
 */
public class ErrorValue extends RuntimeException {
    private final BType type;
    private final String reason;
    private final MapValue details;

    public ErrorValue(BType type, String reason, MapValue details) {
        super(details != null && details.get("message") != null ? reason + " " + details.get("message") : reason);
        this.type = type;
        this.reason = reason;
        this.details = details;
    }

    public BType getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public MapValue getDetails() {
        return details;
    }
}
