/*
 * Parcelable holder for one board-notes page: a first image string and a list of ActionsBean
 * entries.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 板书页里的内容实体
 */
public class ActionInfoBean implements Parcelable {


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes firstImg, then the list, and the Parcel constructor reads them in that same
        // order. List items go through ActionsBean's own writeToParcel and CREATOR, so a field
        // added there travels with no change here.
        dest.writeString(this.firstImg);
        dest.writeTypedList(actionList);
    }

    public ActionInfoBean() {
    }

    protected ActionInfoBean(Parcel in) {
        this.firstImg = in.readString();
        actionList = in.createTypedArrayList(ActionsBean.CREATOR);
    }

    public static final Parcelable.Creator<ActionInfoBean> CREATOR = new Parcelable.Creator<ActionInfoBean>() {
        @Override
        public ActionInfoBean createFromParcel(Parcel source) {
            return new ActionInfoBean(source);
        }

        @Override
        public ActionInfoBean[] newArray(int size) {
            return new ActionInfoBean[size];
        }
    };

    //第一张图
    private String firstImg;

    //板书的集合
    public ArrayList<ActionsBean> actionList;
}
