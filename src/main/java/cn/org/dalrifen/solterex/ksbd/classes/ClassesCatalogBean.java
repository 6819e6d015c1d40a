/*
 * Holds a class catalog: a list of catalog entries, test and video totals, a VIP code and a type.
 * isBuy turns the nullable isVip code into a boolean, and isVip has no accessor of its own.
 */
package cn.org.dalrifen.solterex.ksbd.classes;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ClassesCatalogBean {
    @Nullable
    private Integer isVip;
    @Nullable
    private ArrayList<ClassesCatalogListBean> list;
    @Nullable
    private Integer totalTestNum;
    @Nullable
    private Integer totalVideoCount;

    /**
     * This field is a primitive, so it reads 0 until setType is called, unlike the nullable
     * fields.
     */
    private int type;

    public final boolean isBuy() {
        // The null check runs first so unboxing never throws; null or any code other than 1 gives
        // false.
        return (isVip != null) && isVip == 1;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
    @Nullable
    public final ArrayList<ClassesCatalogListBean> getList() {
        return list;
    }

    public final void setList(@Nullable ArrayList<ClassesCatalogListBean> list) {
        this.list = list;
    }

    @Nullable
    public final Integer getTotalTestNum() {
        return totalTestNum;
    }

    public final void setTotalTestNum(@Nullable Integer totalTestNum) {
        this.totalTestNum = totalTestNum;
    }

    @Nullable
    public final Integer getTotalVideoCount() {
        return totalVideoCount;
    }

    public final void setTotalVideoCount(@Nullable Integer totalVideoCount) {
        this.totalVideoCount = totalVideoCount;
    }
}
