/*
 * Holds one grant record: studio, subject, money amount, ratio and grant time.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class MyGrantBean {
    public long studioID;
    public String studioName;
    public long subjectID;
    public String subjectName;
    public long money;
    public int ratio;
    public long grantTime;
}
