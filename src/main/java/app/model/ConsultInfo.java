/*
 * Public-field bag combining profile fields (name, professionalTitle, hospital, fee) with title,
 * time, video title and subject, studio and temp ids.
 */
package app.model;

public class ConsultInfo {
    public int type;
    public String name;
    public String professionalTitle;
    public String hospital;
    public String url;
    public int fee;
    public String title;
    public long time;
    public String vdoTitle;
    public long subjectId;
    public long studioId;
    public String subjectTitle;
    public long tempId;
}
