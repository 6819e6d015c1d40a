/*
 * Static helpers that supply per-device and per-user request values: the first CPU ABI, a
 * persistent GUID, the session token and the user id. cpu and GUID are cached in static fields
 * after their first lookup.
 */
package cn.org.dalrifen.solterex.network.base;

import android.os.Build;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.UIUtil;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class BaseRequestHelper {

    private static String cpu;

    @NotNull
    public static String getFirstCpu() {
        if (cpu != null) {
            return cpu;
        }
        String[] abis = Build.SUPPORTED_ABIS;
        // When the ABI list is null or empty, cpu stays null and is replaced by an empty string
        // below.
        if (abis != null && abis.length > 0) {
            cpu = abis[0];
        }

        if (cpu == null) {
            cpu = "";
        }
        return cpu;
    }
    private static String GUID;

    static {
        getGUID();
    }

    /**
     * Lookup order is the cached value, then the "config" preference, then a new UUID that is
     * saved back; found and new values both go into DSApplication.userInfo, which must be non-null
     * here.
     */
    public static String getGUID() {
        if (StringUtil.isGuidValid(GUID)) {
            return GUID;
        }
        GUID = SharedPreferencesCache.getStringConfigKey("config", UIUtil.getString(R.string.key_guid), "");
        if (StringUtil.isGuidValid(GUID)) {
            DSApplication.userInfo.setGuid(GUID);
            return GUID;
        }
        GUID = getUuid();
        DSApplication.userInfo.setGuid(GUID);
        SharedPreferencesCache.putStringConfigKey("config", UIUtil.getString(R.string.key_guid), GUID);

        return GUID;
    }
    public static String getSession() {
        return DSApplication.deviceToken;
    }
    public static long getUID() {
        // Returns 0 while no user info is loaded.
        return DSApplication.userInfo == null ? 0 : DSApplication.userInfo.uid;
    }

    @NotNull
    public static String getUuid() {
        // A random UUID has 36 characters; removing its 4 dashes leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
