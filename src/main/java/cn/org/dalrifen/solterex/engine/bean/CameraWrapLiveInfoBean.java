/*
 * Parcelable data for the floating camera live-stream capsule: video id, title, lecturer name and
 * avatar, start and end timestamps, conversation id and RTMP URL. It also holds the share title,
 * URL and brief, and the duration. It can be filled through the nested Builder or through its
 * setters, and can be written to a Parcel and rebuilt from it. writeToParcel and the Parcel
 * constructor move the twelve fields in one fixed order, so any new field must go into both at the
 * same position.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 摄影直播胶囊（摄影直播悬浮View）需要的数据
 */

public class CameraWrapLiveInfoBean implements Parcelable {

    //视频id
    private long vdoid;

    //标题，讲座名称
    private String title;

    //讲师
    private String proName;

    //讲师头像
    private String proHeadurl;

    //讲座结束时间（时间戳）
    private long endTime;

    //讲座开始时间（时间戳）
    private long startTime;

    //讲座的唯一id
    private String cvsid;

    //rtmp的播放地址
    private String rtmpUrl;

    //分享标题
    private String shareTitle;

    //分享的地址
    private String shareUrl;

    //分享的简介
    private String shareBrief;

    //时长
    private long duration;

    /**
     * Builder holds one bean created with the Builder itself. Each setter writes straight into
     * that bean and returns the Builder for chaining.
     */
    public static class Builder {

        /**
         * The nested class can assign the bean's private fields directly, so none of the bean's
         * setters run here.
         */
        private CameraWrapLiveInfoBean cwlib = new CameraWrapLiveInfoBean();

        /**
         * Setters may be called in any order or skipped; a skipped long stays 0 and a skipped
         * string stays null.
         */
        public Builder setVdoid(long id) {
            cwlib.vdoid = id;
            return this;
        }

        public Builder setTitle(String title) {
            cwlib.title = title;
            return this;
        }

        public Builder setProName(String proName) {
            cwlib.proName = proName;
            return this;
        }

        public Builder setProHeadurl(String proUrl) {
            cwlib.proHeadurl = proUrl;
            return this;
        }

        public Builder setEndTime(long endTime) {
            cwlib.endTime = endTime;
            return this;
        }

        public Builder setStartTime(long startTime) {
            cwlib.startTime = startTime;
            return this;
        }

        public Builder setCvsid(String cvsid) {
            cwlib.cvsid = cvsid;
            return this;
        }

        public Builder setShareTitle(String shareTitle) {
            cwlib.shareTitle = shareTitle;
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            cwlib.shareUrl = shareUrl;
            return this;
        }

        public Builder setShareBrief(String shareBrief) {
            cwlib.shareBrief = shareBrief;
            return this;
        }

        public Builder setDuration(long duration) {
            cwlib.duration = duration;
            return this;
        }

        public Builder setRtmpUrl(String url) {
            cwlib.rtmpUrl = url;
            return this;
        }

        /**
         * Returns the same bean each time rather than a copy. Calling builder() twice gives one
         * object, and setters used after builder() change the bean already handed out.
         */
        public CameraWrapLiveInfoBean builder() {
            return cwlib;
        }
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public long getVdoid() {
        return vdoid;
    }

    public void setVdoid(long vdoid) {
        this.vdoid = vdoid;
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

    public String getProHeadurl() {
        return proHeadurl;
    }

    public void setProHeadurl(String proHeadurl) {
        this.proHeadurl = proHeadurl;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getCvsid() {
        return cvsid;
    }

    public void setCvsid(String cvsid) {
        this.cvsid = cvsid;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareBrief() {
        return shareBrief;
    }

    public void setShareBrief(String shareBrief) {
        this.shareBrief = shareBrief;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }


    /**
     * Public no-arg constructor, used by Builder and for filling the bean through its setters.
     */
    public CameraWrapLiveInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is vdoid, title, proName, proHeadurl, endTime, startTime, cvsid, rtmpUrl, then the
     * three share fields and duration. rtmpUrl sits after cvsid here, not where its getter is
     * declared.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.vdoid);
        dest.writeString(this.title);
        dest.writeString(this.proName);
        dest.writeString(this.proHeadurl);
        dest.writeLong(this.endTime);
        dest.writeLong(this.startTime);
        dest.writeString(this.cvsid);
        dest.writeString(this.rtmpUrl);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareBrief);
        dest.writeLong(this.duration);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them, since a Parcel carries no
     * names. One read out of place shifts and garbles every value after it.
     */
    protected CameraWrapLiveInfoBean(Parcel in) {
        this.vdoid = in.readLong();
        this.title = in.readString();
        this.proName = in.readString();
        this.proHeadurl = in.readString();
        this.endTime = in.readLong();
        this.startTime = in.readLong();
        this.cvsid = in.readString();
        this.rtmpUrl = in.readString();
        this.shareTitle = in.readString();
        this.shareUrl = in.readString();
        this.shareBrief = in.readString();
        this.duration = in.readLong();
    }

    /**
     * Android uses this to rebuild the bean from a Parcel and to make typed arrays of it.
     */
    public static final Creator<CameraWrapLiveInfoBean> CREATOR = new Creator<CameraWrapLiveInfoBean>() {
        @Override
        public CameraWrapLiveInfoBean createFromParcel(Parcel source) {
            return new CameraWrapLiveInfoBean(source);
        }

        @Override
        public CameraWrapLiveInfoBean[] newArray(int size) {
            return new CameraWrapLiveInfoBean[size];
        }
    };


}
