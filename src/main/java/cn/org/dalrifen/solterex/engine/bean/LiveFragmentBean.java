/*
 * Carries one live video item between Android components. writeToParcel flattens the fields into a
 * Parcel, and the protected constructor, reached through CREATOR, reads them back in the same
 * order. Builder offers a chained way to fill the fields of a single instance.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is public and mutable, so callers can set values directly as well as through
 * Builder.
 */
public class LiveFragmentBean implements Parcelable {


    /**
     * 是否在直播
     */
    public boolean isLive = false;
    public long    vdoid;
    public String  videoTitle;
    public boolean isSignUp;
    public long endTime;
    public long startTime;
    public String distance;
    public String playUrl;
    public String url;
    public String newPlayUrl;
    public String rtmpUrl;
    public long time;

    public LiveFragmentBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly. Booleans come back as one byte each, with non-zero
     * meaning true. playUrl, newPlayUrl and url are read in that order, which differs from the
     * order the fields are declared. Reordering a read, or adding a field on only one side, shifts
     * every later value.
     */
    protected LiveFragmentBean(Parcel in) {
        isLive = in.readByte() != 0;
        vdoid = in.readLong();
        videoTitle = in.readString();
        isSignUp = in.readByte() != 0;
        endTime = in.readLong();
        startTime = in.readLong();
        distance = in.readString();
        playUrl = in.readString();
        newPlayUrl = in.readString();
        url = in.readString();
        rtmpUrl = in.readString();
        time = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here fixes the layout that the Parcel constructor reads, so a new
        // field has to be appended at the same position in both methods.
        dest.writeByte(isLive ? (byte) 1 : (byte) 0);
        dest.writeLong(vdoid);
        dest.writeString(videoTitle);
        dest.writeByte((byte) (isSignUp ? 1 : 0));
        dest.writeLong(endTime);
        dest.writeLong(startTime);
        dest.writeString(distance);
        dest.writeString(playUrl);
        dest.writeString(newPlayUrl);
        dest.writeString(url);
        dest.writeString(rtmpUrl);
        dest.writeLong(time);
    }

    public static final Parcelable.Creator<LiveFragmentBean> CREATOR = new Creator<LiveFragmentBean>() {
        @Override
        public LiveFragmentBean createFromParcel(Parcel source) {
            return new LiveFragmentBean(source);
        }

        @Override
        public LiveFragmentBean[] newArray(int size) {
            return new LiveFragmentBean[size];
        }
    };

    public static class Builder {
        /**
         * Every setter writes into this one instance. build returns this same object, not a copy,
         * so setter calls made after build still change the returned bean, and calling build twice
         * gives the same reference.
         */
        private LiveFragmentBean bean;

        public Builder() {
            bean = new LiveFragmentBean();
        }

        public Builder setLive(boolean live) {
            bean.isLive = live;
            return this;
        }

        public Builder setVdoid(long vdoid) {
            bean.vdoid = vdoid;
            return this;
        }

        public Builder setVideoTitle(String videoTitle) {
            bean.videoTitle = videoTitle;
            return this;
        }

        public Builder setSignUp(boolean isSignUp) {
            bean.isSignUp = isSignUp;
            return this;
        }

        public Builder setEndTime(long endTime) {
            bean.endTime = endTime;
            return this;
        }

        public Builder setStartTime(long startTime) {
            bean.startTime = startTime;
            return this;
        }

        public Builder setDistance(String distance) {
            bean.distance = distance;
            return this;
        }

        public Builder setPlayUrl(String url) {
            bean.playUrl = url;
            return this;
        }

        public Builder setNewPlayUrl(String newPlayUrl) {
            bean.newPlayUrl = newPlayUrl;
            return this;
        }

        public Builder setUrl(String url) {
            bean.url = url;
            return this;
        }

        public Builder setRtmpUrl(String rtmpUrl) {
            bean.rtmpUrl = rtmpUrl;
            return this;
        }

        public Builder setTime(long time) {
            bean.time = time;
            return this;
        }

        public LiveFragmentBean build() {
            return bean;
        }
    }
}
