/*
 * Holds a reward type code and a fee, both plain int properties that default to 0.
 */
package cn.org.dalrifen.solterex.engine.bean;

public final class SubjectRewardData {

    private int type;
    private int fee;


    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getFee() {
        return this.fee;
    }

    public final void setFee(int fee) {
        this.fee = fee;
    }
}
