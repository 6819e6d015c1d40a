/*
 * Carries text content, referenced people, images and an integer type, and can be passed between
 * Android components as a Parcelable. Both lists are written with writeTypedList and rebuilt
 * through the CREATOR of each element type.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendTrendsBean implements Parcelable,Serializable{
    public String content;
    public static final Parcelable.Creator<SendTrendsBean> CREATOR = new Parcelable.Creator<SendTrendsBean>() {
        @Override
        public SendTrendsBean createFromParcel(Parcel source) {
            return new SendTrendsBean(source);
        }

        @Override
        public SendTrendsBean[] newArray(int size) {
            return new SendTrendsBean[size];
        }
    };
    public List<FriendFocusItemBean> referPerson;
    public List<ImgInfoBean> picAry;
    public int type;
    /**
     * Starts with empty lists, so callers can add items without a null check.
     */
    public SendTrendsBean(){
        referPerson = new ArrayList<>();
        picAry = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeTypedList(referPerson);
        dest.writeTypedList(picAry);
        dest.writeInt(type);
    }

    /**
     * Reads the fields in writeToParcel order. A list that was null when it was written comes back
     * null rather than empty, unlike in a freshly constructed object.
     */
    protected SendTrendsBean(Parcel in) {
        content = in.readString();
        referPerson = in.createTypedArrayList(FriendFocusItemBean.CREATOR);
        picAry = in.createTypedArrayList(ImgInfoBean.CREATOR);
        type = in.readInt();
    }
}
