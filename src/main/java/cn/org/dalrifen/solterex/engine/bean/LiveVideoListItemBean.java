/*
 * Public-field record for one row of a live video list, using primitive longs and booleans so
 * absent times read as 0 and flags as false; unlike LiveVideoBean it is not Serializable.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class LiveVideoListItemBean {

    public long vdoid;
    public long startTime;
    public long endTime;
    public String proHeadurl; //头像地址
    public String title;//直播主题
    public String brief;
    public String coverpicUrl;
    public String proTitle;//专家职务
    public String proOrg;//专家医院
    public String proDepartment;//专家科室
    public String playUrl;//计划直播更新启用url字段
    public String proName;//专家姓名
    public String shareUrl;
    public boolean signup;

    public boolean playing;

    public String signupTopic; //报名须知话题
    public int price; //3DY提成
    public int sharePrice;//分享提成金额（单位分）

    public boolean buy; //是否已购买
}
