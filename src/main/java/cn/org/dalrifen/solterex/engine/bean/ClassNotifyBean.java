package cn.org.dalrifen.solterex.engine.bean;

/**
 * Notice for a course. Which ID is used to open it depends on type: subjectId for 3, tempId for
 * live rooms, studioId for collections.
 */
public class ClassNotifyBean {
    /**
     * 直播间ID
     */
    public long tempId;
    /**
     * 直播时间
     */
    public long time;
    /**
     * （大标题）
     */
    public String title;
    /**
     * 课程标题
     */
    public String vdoTitle;
    /**
     * 讲座主题
     */
    public String subjectTitle;
    /**
     * （老师名字 职称）
     */
    public String name;
    /**
     * （医院）
     */
    public String hospital;
    /**
     * 职称
     */
    public String professionalTitle;
    /**
     * 讲座id
     */
    public long subjectId;
    /**
     * 工作室id
     */
    public long studioId;
    /**
     * 课程类型 3:讲座[跳转subject] 05:视频[跳tmp直播间] 13:视频合集[跳studio课程合集] 10:音频[跳音频直播间（tempId）] 15:音频课程合集[跳studio课程合集] 11:图文[跳studio课程合集] 12:图文合集[跳studio课程合集] 18:单图合集[跳studio课程合集] 19:问答[跳studio课程合集]
     */
    public int type;
    public String url;
    /**
     * 收费类型
     */
    public int fee;
    /**
     * Start and end of the live class, in seconds.
     */
    public long startTime;
    public long endTime;
    /**
     * Whether the user has signed up for the class.
     */
    public boolean signup;
}
