// Stand-in for the language runtime's types (not the real runtime): only the members this module calls.
package org.ballerinalang.jvm.types;

public class BErrorType extends BType {
    private final BType reasonType;
    private BType detailType;

    public BErrorType(String typeName, BPackage pkg, BType reasonType) {
        super(typeName);
        this.reasonType = reasonType;
    }

    public void setDetailType(BType detailType) {
        this.detailType = detailType;
    }

    public BType getReasonType() {
        return reasonType;
    }
}
