/*
 * Declares user account and lookup operations: authentication, sign-in, verification codes,
 * profile read and update, password change, and paged province, city, district and hospital lists
 * that return results through callback objects.
 */
package cn.org.dalrifen.solterex.engine.manager;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import cn.org.dalrifen.solterex.engine.data.AreaListCallback;
import cn.org.dalrifen.solterex.engine.data.HostProvider;
import cn.org.dalrifen.solterex.engine.data.AuthCallback;
import cn.org.dalrifen.solterex.view.activity.ChangePswAct;

public interface UserServerManager {
    /**
     * Three auth overloads: by token with a callback for the result, or from an activity by user
     * name, optionally with a back2Top flag.
     */
    void auth(long token, AuthCallback cb);

    void auth(Activity activity, String userName);

    void auth(Activity activity, String userName, boolean back2Top);

    void signIn(String userName, String passWord, Context activity, boolean isReset);

    void getVcode(String userName, Context act, String historyNonce, TextView view);

    void setUserInfo(String userName, String userHead, String realName, Activity act);

    void getUserInfo(String userName);

    void getProvinceList(HostProvider provinceListCallback);

    void getCityList(HostProvider cityListCallback, String provinceId, int pageCountAfterFirst);

    void getDistrictList(HostProvider districtListCallback, String cityId, int pageCountAfterFirst, int position);

    void getHospitalList(AreaListCallback areaListCallback, String districtId, int pageCountAfterFirst);

    void changePsw(ChangePswAct act, String userName, String newPsw);

    /**
     * Second setUserInfo overload, which takes work dates and a district ID with its title array
     * instead of a head image and real name.
     */
    void setUserInfo(String name, String workDate, String entranceTime, Activity act, int districtID, String[] districtTitle);
}
