/*
 * Plain record describing one video: ids, title, cover, professional details, duration as text,
 * type, view count and fee.
 */
package app.model;

public class VideoDetail {

    public long vdoid;
    public String title;
    public String coverpicUrl;//封面图片
    public String proDepartment;
    public String proName;
    public String proOrg;
    public String duration;//时长
    public long studioId;
    public long subjectId;
    public int type;
    public int pvNum;//浏览数量
    public int fee;

}
