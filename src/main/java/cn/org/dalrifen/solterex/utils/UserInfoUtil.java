/*
 * Turns a user JSON object into a UserInfo with the shared Gson instance, then hands it to
 * UserUtils.saveUserInfo, which does all the storing.
 */
package cn.org.dalrifen.solterex.utils;

import cn.org.dalrifen.solterex.engine.bean.UserInfo;

import org.json.JSONObject;

/**
 * Stores the "user" object of a login or bind response as the signed-in user.
 */
public class UserInfoUtil {

    /**
     * Reads the user JSON into a UserInfo and saves it as UserUtils.saveUserInfo does (session,
     * in-memory user, database and preferences).
     */
    public static void saveUserInfo(JSONObject user) {
        // The object goes through toString first, because Gson parses JSON text and not org.json
        // objects.
        UserInfo userInfo = JsonUtil.INSTANCE.getGson().fromJson(user.toString(), UserInfo.class);
        UserUtils.saveUserInfo(userInfo);
    }
}
