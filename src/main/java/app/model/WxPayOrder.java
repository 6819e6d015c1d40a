/*
 * Payment order fields mapped by Gson; packageWrapp is read from the JSON key package or
 * packageWrapp, because package is a Java keyword and cannot be a field name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class WxPayOrder {

    public String noncestr;
    public String orderId;
    @SerializedName(value = "package", alternate = {"packageWrapp"})
    public String packageWrapp;
    public String partnerid;
    public String prepayid;
    public String sign;
    public int status;
    public String timestamp;
}
