/*
 * Carries the data of a class purchase order. It has display fields such as title, price, payment
 * amount and end time, and string payment parameters such as app id, nonce, prepay id, signature
 * and timestamp. Every field starts as null and is read and written only through plain accessors,
 * with no checks or conversion.
 */
package cn.org.dalrifen.solterex.ksbd.classes.buy;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ClassesBuyBean {
    @Nullable
    private String appId;
    /**
     * endTime is free text; this class does not parse it or compare it as a date.
     */
    @Nullable
    private String endTime;
    @Nullable
    private String nonceStr;
    @Nullable
    private String packageStr;
    @Nullable
    private String partnerid;
    /**
     * payMoney and price are nullable Integer values; unboxing either one to int while it is null
     * throws NullPointerException, so callers need a null check first.
     */
    @Nullable
    private Integer payMoney;
    @Nullable
    private String prepayid;
    @Nullable
    private Integer price;
    /**
     * The signature is kept exactly as set; nothing here computes it or verifies it against the
     * other fields.
     */
    @Nullable
    private String sign;
    @Nullable
    private String signType;
    /**
     * The timestamp is a String rather than a number, so it is passed on without parsing.
     */
    @Nullable
    private String timeStamp;
    @Nullable
    private String title;
    @Nullable
    public final String getAppId() {
        return this.appId;
    }

    /**
     * Each setter replaces the stored value, null included, without validation.
     */
    public final void setAppId(@Nullable String appId) {
        this.appId = appId;
    }
    @Nullable
    public final String getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(@Nullable String endTime) {
        this.endTime = endTime;
    }
    @Nullable
    public final String getNonceStr() {
        return this.nonceStr;
    }

    public final void setNonceStr(@Nullable String nonceStr) {
        this.nonceStr = nonceStr;
    }
    @Nullable
    public final String getPackageStr() {
        return this.packageStr;
    }

    public final void setPackageStr(@Nullable String packageStr) {
        this.packageStr = packageStr;
    }
    @Nullable
    public final String getPartnerid() {
        return this.partnerid;
    }

    public final void setPartnerid(@Nullable String partnerid) {
        this.partnerid = partnerid;
    }
    @Nullable
    public final Integer getPayMoney() {
        return this.payMoney;
    }

    public final void setPayMoney(@Nullable Integer payMoney) {
        this.payMoney = payMoney;
    }
    @Nullable
    public final String getPrepayid() {
        return this.prepayid;
    }

    public final void setPrepayid(@Nullable String prepayid) {
        this.prepayid = prepayid;
    }
    @Nullable
    public final Integer getPrice() {
        return this.price;
    }

    /**
     * price and payMoney are stored separately; nothing here relates one to the other.
     */
    public final void setPrice(@Nullable Integer price) {
        this.price = price;
    }
    @Nullable
    public final String getSign() {
        return this.sign;
    }

    public final void setSign(@Nullable String sign) {
        this.sign = sign;
    }
    @Nullable
    public final String getSignType() {
        return this.signType;
    }

    public final void setSignType(@Nullable String signType) {
        this.signType = signType;
    }
    @Nullable
    public final String getTimeStamp() {
        return this.timeStamp;
    }

    public final void setTimeStamp(@Nullable String timeStamp) {
        this.timeStamp = timeStamp;
    }
    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

}
