/*
 * Holds WeChat prepay signing fields plus an order id and a status, read and written by Gson
 * through public fields.
 */
package cn.org.dalrifen.solterex.engine.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信预支付等
 */
public class PrePayInfoBean {
    public String noncestr;
    public String sign;
    public String timestamp;
    public String partnerid;
    public String prepayid;
    /**
     * Gson reads JSON key package, or packageWrapp as an alternate, into this field and writes it
     * as package; package is a Java keyword and cannot be a field name.
     */
    @SerializedName(value = "package", alternate = {"packageWrapp"})
    public String packageWrapp;
    public int status;
    public String orderId;
}
