/*
 * Immutable, kept detail record for a class, built entirely in its constructor from nullable boxed
 * numbers, nullable strings and a primitive type. Besides plain getters it derives two values: a
 * title from two name fields, and a purchase flag from the isVip code.
 */
package cn.org.dalrifen.solterex.ksbd.question;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class KsbdClassDetailInfo {

    @Nullable
    private final String appCName;

    @Nullable
    private final String vname;

    @Nullable
    private final Integer discountPrice;

    @Nullable
    private final String endTime;

    @Nullable
    private final Integer totalTestNum;

    @Nullable
    private final Integer totalVideoCount;

    @Nullable
    private final Integer isVip;

    private final int type;

    public KsbdClassDetailInfo(@Nullable String appCName,
                               @Nullable String vname,
                               @Nullable Integer discountPrice,
                               @Nullable String endTime,
                               @Nullable Integer totalTestNum,
                               @Nullable Integer totalVideoCount,
                               @Nullable Integer isVip,
                               int type) {
        this.appCName = appCName;
        this.vname = vname;
        this.discountPrice = discountPrice;
        this.endTime = endTime;
        this.totalTestNum = totalTestNum;
        this.totalVideoCount = totalVideoCount;
        this.isVip = isVip;
        this.type = type;
    }

    @Nullable
    public final Integer getDiscountPrice() {
        return this.discountPrice;
    }

    @Nullable
    public final String getEndTime() {
        return this.endTime;
    }

    @NotNull
    public final String getTitle() {
        // Joins the two name fields with no separator; Java string concatenation turns a null
        // field into the text null, so the result is never null.
        return this.appCName + this.vname;
    }

    @Nullable
    public final Integer getTotalTestNum() {
        return this.totalTestNum;
    }

    @Nullable
    public final Integer getTotalVideoCount() {
        return this.totalVideoCount;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isBuy() {
        // The null check runs before the unboxed comparison, so a null isVip yields false instead
        // of throwing. Any other value, such as 0 or 2, is also false.
        return this.isVip != null && this.isVip == 1;
    }
}
