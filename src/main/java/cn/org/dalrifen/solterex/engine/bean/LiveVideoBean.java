/*
 * Carries the details of one live or recorded video session (expert profile, schedule, playback
 * addresses, sharing and purchase data) as public fields. Each field also has a getter/setter
 * pair, so direct field access and accessor calls read and write the same state. It implements
 * Serializable, and every field type here is serializable, so an instance can be passed whole
 * through Java serialization. Nothing is validated or derived: each accessor just returns or
 * stores its field. toString reports only the session and expert subset, so that is all log output
 * will show.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the default one leaves object and boxed fields null, ints and
 * longs at 0 and booleans false until a setter or direct assignment fills them.
 */
public class LiveVideoBean implements Serializable {

    public String shareTitle;
    public int supported;//1已点赞，0未点赞
    public int supportNum; //点赞人数
    public String brief; //简介
    /**
     * No unit is given for price, unlike sharePrice below, and nothing here links the two values.
     */
    public int price; //3DY提成
    public boolean buy; //是否已购买
    public int sharePrice;//分享提成金额（单位分）
    public String signupTopic; //报名须知话题URL

    public String ansUrl; //答疑h5

    public boolean authComment; //是否可评论

    /**
     * The getter is isSubscribe() and the setter setSubscribe(), so a bean-property tool sees a
     * property named subscribe while field-based access sees isSubscribe.
     */
    public boolean isSubscribe; //预约

    public String orgUrl;
    public String org;
    public long orgUid;

    public long proUid; //专家uid

    /**
     * liveType and status are plain ints with no range check, so any value a caller stores is kept
     * as is.
     */
    public int liveType; //视频直播类型
    public String rtmp; //房间名
    /**
     * vdoid, startTime, endTime, collect, playing and duration are boxed and may be null;
     * assigning one to a primitive unboxes it and throws NullPointerException when it is null.
     */
    public Long vdoid;//视频id
    public int status; //状态：0-未开始 1-正在直播 2-录播 3-已结束
    public String proTitle;//专家职务
    public String proOrg; //专家医院
    public String proBrief; //专家简介
    public Long endTime;//直播结束时间
    public Long startTime;//直播开始时间
    public String playUrl;//计划直播更新启用url字段
    public String proDepartment;//专家科室
    public String title;//专家主题
    public String proName;//专家姓名
    public String coverpicUrl;//封面
    public String proHeadurl; //头像地址
    public boolean signup; //status=0印象字段，是否已参与（false-未参与）
    public String proDetail; //专家详情（info下字段）
    public String content; //直播简介（info下字段）
    public Boolean collect;
    public Boolean playing;
    public String shareImg;
    public String shareUrl;
    public Integer duration;

    /**
     * distance is a String, so any unit or formatting must already be applied by whoever sets it.
     */
    public String distance;
    /**
     * groupid is an int and cvsid a String; neither is converted from or checked against the other
     * here.
     */
    public int groupid;
    public String cvsid;
    public boolean join;
    /**
     * playUrl, newPlayUrl, url and rtmpUrl are four separate fields with no logic choosing between
     * them, so a caller gets exactly the one it reads.
     */
    public String newPlayUrl;
    public String url;
    public String rtmpUrl;


    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public int getSupported() {
        return supported;
    }

    public void setSupported(int supported) {
        this.supported = supported;
    }

    public int getSupportNum() {
        return supportNum;
    }

    public void setSupportNum(int supportNum) {
        this.supportNum = supportNum;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public int getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(int sharePrice) {
        this.sharePrice = sharePrice;
    }

    public String getSignupTopic() {
        return signupTopic;
    }

    public void setSignupTopic(String signupTopic) {
        this.signupTopic = signupTopic;
    }

    public String getAnsUrl() {
        return ansUrl;
    }

    public void setAnsUrl(String ansUrl) {
        this.ansUrl = ansUrl;
    }

    public boolean isAuthComment() {
        return authComment;
    }

    public void setAuthComment(boolean authComment) {
        this.authComment = authComment;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    /**
     * Assigns without this. because the parameter is named subscribe, which differs from the field
     * isSubscribe.
     */
    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public String getOrgUrl() {
        return orgUrl;
    }

    public void setOrgUrl(String orgUrl) {
        this.orgUrl = orgUrl;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public long getOrgUid() {
        return orgUid;
    }

    public void setOrgUid(long orgUid) {
        this.orgUid = orgUid;
    }

    public long getProUid() {
        return proUid;
    }

    public void setProUid(long proUid) {
        this.proUid = proUid;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getRtmp() {
        return rtmp;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }

    /**
     * Returns the boxed Long unchanged, so null passes straight through to the caller.
     */
    public Long getVdoid() {
        return vdoid;
    }

    public void setVdoid(Long vdoid) {
        this.vdoid = vdoid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProTitle() {
        return proTitle;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

    public String getProOrg() {
        return proOrg;
    }

    public void setProOrg(String proOrg) {
        this.proOrg = proOrg;
    }

    public String getProBrief() {
        return proBrief;
    }

    public void setProBrief(String proBrief) {
        this.proBrief = proBrief;
    }

    /**
     * End and start times come back as boxed Long, and this class fixes no unit or epoch for them.
     */
    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getProDepartment() {
        return proDepartment;
    }

    public void setProDepartment(String proDepartment) {
        this.proDepartment = proDepartment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getCoverpicUrl() {
        return coverpicUrl;
    }

    public void setCoverpicUrl(String coverpicUrl) {
        this.coverpicUrl = coverpicUrl;
    }

    public String getProHeadurl() {
        return proHeadurl;
    }

    public void setProHeadurl(String proHeadurl) {
        this.proHeadurl = proHeadurl;
    }

    public boolean isSignup() {
        return signup;
    }

    public void setSignup(boolean signup) {
        this.signup = signup;
    }

    public String getProDetail() {
        return proDetail;
    }

    public void setProDetail(String proDetail) {
        this.proDetail = proDetail;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Boolean rather than boolean, so there are three states: true, false, and null when never
     * set.
     */
    public Boolean getCollect() {
        return collect;
    }

    public void setCollect(Boolean collect) {
        this.collect = collect;
    }

    public Boolean getPlaying() {
        return playing;
    }

    public void setPlaying(Boolean playing) {
        this.playing = playing;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns null, not 0, when duration was never set.
     */
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Builds the string from vdoid through distance only; shareTitle, supported, supportNum,
     * brief, price, buy, sharePrice, signupTopic, ansUrl, authComment, isSubscribe, the org
     * fields, proUid, liveType, rtmp and every field from groupid on are not printed. Null values
     * appear as the text null, for example a missing title yields title='null'.
     */
    @Override
    public String toString() {
        return "LiveVideoBean{" +
                "vdoid=" + vdoid +
                ", status=" + status +
                ", proTitle='" + proTitle + '\'' +
                ", proOrg='" + proOrg + '\'' +
                ", proBrief='" + proBrief + '\'' +
                ", endTime=" + endTime +
                ", startTime=" + startTime +
                ", playUrl='" + playUrl + '\'' +
                ", proDepartment='" + proDepartment + '\'' +
                ", title='" + title + '\'' +
                ", proName='" + proName + '\'' +
                ", coverpicUrl='" + coverpicUrl + '\'' +
                ", proHeadurl='" + proHeadurl + '\'' +
                ", signup=" + signup +
                ", proDetail='" + proDetail + '\'' +
                ", content='" + content + '\'' +
                ", collect=" + collect +
                ", playing=" + playing +
                ", shareImg='" + shareImg + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", duration=" + duration +
                ", distance='" + distance + '\'' +
                '}';
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public String getCvsid() {
        return cvsid;
    }

    public void setCvsid(String cvsid) {
        this.cvsid = cvsid;
    }

    /**
     * Uses the is prefix like the other primitive boolean accessors, while the boxed collect and
     * playing use get.
     */
    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public String getNewPlayUrl() {
        return newPlayUrl;
    }

    public void setNewPlayUrl(String newPlayUrl) {
        this.newPlayUrl = newPlayUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * rtmpUrl is a separate field from rtmp, so setting one leaves the other unchanged.
     */
    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }
}
