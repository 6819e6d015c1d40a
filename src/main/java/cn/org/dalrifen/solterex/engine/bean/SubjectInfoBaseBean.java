/*
 * Holds the common fields of a subject, such as studio and subject ids, titles, media URLs, timing
 * and counters, plus two checks on liveStatus. It is Parcelable, and SubjectInfoBean extends it by
 * calling this class's writeToParcel and Parcel constructor first. The 17 fields written here
 * therefore form the front of the subclass's parcel.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectInfoBaseBean implements Parcelable {
    public long studioId;
    public String stuidoTitle;
    public long subjectId;
    public String subjectTitle;
    public String subjectImg;
    public String subjectIntro;
    public int subjectType;
    public long startTime;
    public int fee;
    public int liveStatus;/*9 = ended, 0 = not started*/
    public int videoStatus;
    public String videoUrl;
    public String livePullUrl;
    public int pvNum;
    public int scanDuration;
    public long playDuration;
    public String routeUrl;


    public boolean isEnded() {
        // Only status 9 counts as ended.
        return liveStatus == 9;
    }

    public boolean isLive() {
        // Any status other than 0 returns true, so an ended subject with status 9 also counts as
        // live; pair it with isEnded to tell running from finished.
        return liveStatus != 0;
    }

    public SubjectInfoBaseBean() {
    }

    public static final Creator<SubjectInfoBaseBean> CREATOR = new Creator<SubjectInfoBaseBean>() {

        @Override
        public SubjectInfoBaseBean createFromParcel(Parcel source) {
            return new SubjectInfoBaseBean(source);
        }

        @Override
        public SubjectInfoBaseBean[] newArray(int size) {
            return new SubjectInfoBaseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(studioId);
        dest.writeString(stuidoTitle);
        dest.writeLong(subjectId);
        dest.writeString(subjectTitle);
        dest.writeString(subjectImg);
        dest.writeString(subjectIntro);
        dest.writeInt(subjectType);
        dest.writeLong(startTime);
        dest.writeInt(fee);
        dest.writeInt(liveStatus);
        dest.writeInt(videoStatus);
        dest.writeString(videoUrl);
        dest.writeString(livePullUrl);
        dest.writeInt(pvNum);
        dest.writeInt(scanDuration);
        dest.writeLong(playDuration);
        dest.writeString(routeUrl);
    }

    public SubjectInfoBaseBean(Parcel source) {
        studioId = source.readLong();
        stuidoTitle = source.readString();
        subjectId = source.readLong();
        subjectTitle = source.readString();
        subjectImg = source.readString();
        subjectIntro = source.readString();
        subjectType = source.readInt();
        startTime = source.readLong();
        fee = source.readInt();
        liveStatus = source.readInt();
        videoStatus = source.readInt();
        videoUrl = source.readString();
        livePullUrl = source.readString();
        pvNum = source.readInt();
        scanDuration = source.readInt();
        playDuration = source.readLong();
        routeUrl = source.readString();
    }
}
