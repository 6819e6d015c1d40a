/*
 * Public-field crash record: time, device product and model, guid, app version name and code, SDK
 * level and error text.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class CrashInfoBean {
    public String time;
    public String product;
    public String model;
    public String guid;
    public String versionName;
    public int versionCode;
    public int sdk_int;
    public String errorContent;
}
