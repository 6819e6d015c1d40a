package cn.org.dalrifen.solterex.engine.bean;

/**
 * History entry that inherits the edit-mode selection flag from EditBean.
 */
public class PlayHistoryBean extends EditBean {
    public long typeId;//课程id
    public String channel;
    public String classifyTitle;
    public String coverPicUrl;//图片url
    public long createTime;
    public long id;//历史记录id
    public String linkUrl;//播放视频的url
    public String title;
    public long totalDuration;//课程总时长
    public long playDuration;//播放时间
    /**
     * 1 means live, 2 replay, 3 about to start.
     */
    public int liveStatus;//直播间状态  1:直播状态 2:回视状态 3:即将开始状态
    public int vdoType;
    public int subjectType;//语音跳转标志(播放语音用)
    public String studioTitle;//直播间的名字
    public String studioImg;//语音图的url
    public String routerUrl;
}
