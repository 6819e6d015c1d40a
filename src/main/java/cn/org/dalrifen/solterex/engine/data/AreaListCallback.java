/*
 * Callback that supplies the host activity for UI feedback and receives the hospital choices of
 * one district as UserMsgEditListBean items.
 */
package cn.org.dalrifen.solterex.engine.data;

import android.app.Activity;

import java.util.ArrayList;

import cn.org.dalrifen.solterex.engine.bean.UserMsgEditListBean;

/**
 * Receives the hospital list of a district from UserServerManager.getHospitalList.
 */
public interface AreaListCallback {
    /**
     * The screen the loading indicator and error toasts are shown on.
     */
    Activity getHost();

    void onGetHospitals(ArrayList<UserMsgEditListBean> list);
}
