/*
 * Callback of the area picker. It supplies the activity for loading and toasts and receives the
 * province, city and district lists in turn, and a province's id decides which level comes next.
 */
package cn.org.dalrifen.solterex.engine.data;

import android.app.Activity;

import java.util.ArrayList;

import cn.org.dalrifen.solterex.engine.bean.UserMsgEditListBean;

/**
 * The screen that asks UserServerManager for the area lists and receives them level by level.
 */
public interface HostProvider {
    /**
     * The screen the loading indicator and error toasts are shown on.
     */
    Activity getHost();

    void onGetProvinces(ArrayList<UserMsgEditListBean> list);

    void onGetCitys(ArrayList<UserMsgEditListBean> list);

    void onGetDistricts(ArrayList<UserMsgEditListBean> list);
}
