/*
 * Mutable pair of int codes, a type and a fee, with plain getters and setters.
 */
package app.model;

public final class FeeInfo {
    private int type;//类型
    private int fee;

    public final int getFee() {
        return this.fee;
    }

    public final int getType() {
        return this.type;
    }

    public final void setFee(int fee) {
        this.fee = fee;
    }

    public final void setType(int type) {
        this.type = type;
    }

}
