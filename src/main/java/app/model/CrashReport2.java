/*
 * Crash report payload: time, build version, device details, an id string and the error text, all
 * public fields.
 */
package app.model;

public class CrashReport2 {
    public String time;
    public String versionName;
    public int versionCode;
    public String guid;
    public String model;
    public String product;
    public int sdk_int;
    public String errorContent;
}
