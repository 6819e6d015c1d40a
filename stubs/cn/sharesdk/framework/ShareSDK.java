/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves. A share or a sign-in is answered
 * as the service answers it, without reaching it: onError with the client-not-installed exception
 * when the platform's app is not on the device; else a share is kept (ShareSDK.getShares) and
 * completes, and a sign-in completes with the user a caller set (ShareSDK.setUserOfPlatform) or is
 * cancelled when none is set.
 */
package cn.sharesdk.framework;

import android.app.Application;
import android.content.Context;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static final Map<String, HashMap<String, Object>> USERS = new HashMap<>();
    private static final List<String> SHARES = Collections.synchronizedList(new ArrayList<>());

    private ShareSDK() {
    }

    /** The platform of that name (one object per name), or null for a platform not in the app. */
    public static Platform getPlatform(String name) {
        synchronized (PLATFORMS) {
            Platform platform = PLATFORMS.get(name);
            if (platform == null) {
                Context context = applicationContext();
                if (Wechat.NAME.equals(name)) {
                    platform = new Wechat(context);
                } else if (WechatMoments.NAME.equals(name)) {
                    platform = new WechatMoments(context);
                } else if (QQ.NAME.equals(name)) {
                    platform = new QQ(context);
                } else if (QZone.NAME.equals(name)) {
                    platform = new QZone(context);
                } else {
                    // Only these four names are known to this stub, so any other name, such as a
                    // platform the real ShareSDK would load from its configuration, gives null
                    // here.
                    return null;
                }
                PLATFORMS.put(name, platform);
            }
            return platform;
        }
    }

    /** The user profile a platform answers a sign-in with (null: the user does not sign in). */
    public static void setUserOfPlatform(String name, Map<String, Object> user) {
        synchronized (USERS) {
            if (user == null) {
                USERS.remove(name);
            } else {
                USERS.put(name, new HashMap<>(user));
            }
        }
    }

    static HashMap<String, Object> userOf(String name) {
        synchronized (USERS) {
            return USERS.get(name);
        }
    }

    static void recordShare(String share) {
        SHARES.add(share);
    }

    /** The shares made so far (platform and parameters), oldest first. */
    public static List<String> getShares() {
        synchronized (SHARES) {
            return new ArrayList<>(SHARES);
        }
    }

    /** The application, found the way the SDK finds it when it is not given one. */
    private static Context applicationContext() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method current = activityThread.getMethod("currentApplication");
            return (Application) current.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to share from", e);
        }
    }
}
