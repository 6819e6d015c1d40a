/*
 * Holds one related-video item: cover, title, duration string, video id, producer organisation,
 * department and name, plus studio, subject, view count, type and fee.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class RelatedVideoBean {
    public String coverpicUrl;
    public String title;
    public String duration;
    public long vdoid;
    public String proOrg;
    public String proDepartment;
    public String proName;
    public long studioId;
    public int pvNum;
    public long subjectId;
    public int type;
    public int fee;
}
