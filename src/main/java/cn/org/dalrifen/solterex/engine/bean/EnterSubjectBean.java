/*
 * Carries the state of one subject entry between Android components through Parcel: IDs, roles,
 * message cursors, stream and share strings, and a list of integer amounts. writeToParcel and the
 * Parcel constructor form a matched pair that writes and reads each field back in one fixed order.
 * CREATOR is how the platform rebuilds instances from that stream.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EnterSubjectBean implements Parcelable {
    public long innerStudioID;
    public long subjectID;
    public int isFinish;//直播主题是否已经关闭
    public int uvNum;
    public long startTime;
    public int studioRole;

    public int subjectType;//会议类型

    public int subjectRole;

    public long lastAdvChatMsgID;
    public long lastNormalChatMsgID;

    public long curTime;
    public int state;


    public String live_rtmp;//手机的流接流地址
    public String uploadNiuUrl;//七牛的上传地址

    public String shareImg;
    public String shareTitle;
    public String shareBrief;
    public String wechatUrl;

    public String grantIntro;

    public List<Integer> grantMoneys;

    public int signup;

    /**
     * Leaves every field at its Java default: 0 for numbers, and null for the strings and
     * grantMoneys.
     */
    public EnterSubjectBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. Inserting, removing or
     * reordering a write without the same change below shifts every later read onto the wrong
     * bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.innerStudioID);
        dest.writeLong(this.subjectID);
        dest.writeInt(this.isFinish);
        dest.writeInt(this.uvNum);
        dest.writeLong(this.startTime);
        dest.writeInt(this.studioRole);
        dest.writeInt(this.subjectType);
        dest.writeInt(this.subjectRole);
        dest.writeLong(this.lastAdvChatMsgID);
        dest.writeLong(this.lastNormalChatMsgID);
        dest.writeLong(this.curTime);
        dest.writeInt(this.state);
        dest.writeString(this.live_rtmp);
        dest.writeString(this.uploadNiuUrl);
        dest.writeString(this.shareImg);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareBrief);
        dest.writeString(this.wechatUrl);
        dest.writeString(this.grantIntro);
        dest.writeList(this.grantMoneys);

        // Written after the list, so the reader must consume grantMoneys before it reads signup.
        dest.writeInt(this.signup);
    }

    protected EnterSubjectBean(Parcel in) {
        this.innerStudioID = in.readLong();
        this.subjectID = in.readLong();
        this.isFinish = in.readInt();
        this.uvNum = in.readInt();
        this.startTime = in.readLong();
        this.studioRole = in.readInt();
        this.subjectType = in.readInt();
        this.subjectRole = in.readInt();
        this.lastAdvChatMsgID = in.readLong();
        this.lastNormalChatMsgID = in.readLong();
        this.curTime = in.readLong();
        this.state = in.readInt();
        this.live_rtmp = in.readString();
        this.uploadNiuUrl = in.readString();
        this.shareImg = in.readString();
        this.shareTitle = in.readString();
        this.shareBrief = in.readString();
        this.wechatUrl = in.readString();
        this.grantIntro = in.readString();
        // A fresh list is created first because readList fills an existing list rather than
        // returning one, so after unparcelling grantMoneys is a non-null list.
        this.grantMoneys = new ArrayList<>();
        in.readList(this.grantMoneys, Integer.class.getClassLoader());
        this.signup = in.readInt();

    }

    /**
     * Required by Parcelable: createFromParcel delegates to the protected Parcel constructor, and
     * newArray lets the platform allocate typed arrays.
     */
    public static final Creator<EnterSubjectBean> CREATOR = new Creator<EnterSubjectBean>() {
        @Override
        public EnterSubjectBean createFromParcel(Parcel source) {
            return new EnterSubjectBean(source);
        }

        @Override
        public EnterSubjectBean[] newArray(int size) {
            return new EnterSubjectBean[size];
        }
    };
}
