/*
 * Default ShareListener for platform share results. Every result shows a toast from the
 * application context, so the listener needs no screen. Only onComplete does more: it posts a
 * share_points request that describes the shared item, then resets the cached profile timestamp.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.presenter.ShareListener;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.utils.SocialCustomlUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.sharesdk.framework.Platform;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Default share result listener: toasts each result and, on a completed share, reports it to the
 * server for share points (channel, type, id, url, points). The response comes back under the
 * bean's sharerResponseTag, or TAG_SHARE plus the type when none is set.
 */
public class DefaultShareListener implements ShareListener {

    @Override
    public void onComplete(final Platform platform, int action, HashMap<String, Object> hashMap, final ShareInfoBean shareInfo) {
        Context context = AppEngine.getInstance().getApplicationContext();
        ToastUtil.show(context, "分享成功");
        // The success toast shows even without a bean; only the points report needs one.
        if (shareInfo == null) {
            return;
        }
        EncryptedCommand command = new EncryptedCommand("user_user", "share_points") {
            @Override
            public Object buildBody() {
                JSONObject object = new JSONObject();
                try {
                    // The body is read from platform and shareInfo when buildBody runs, which is
                    // why both are captured as final parameters.
                    object.put("channel", platform.getName());
                    object.put("type", shareInfo.fromType);
                    object.put("id", shareInfo.id);
                    object.put("url", shareInfo.shareUrl);
                    object.put("points", shareInfo.sharePoint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return object;
            }
        };
        // With no sharerResponseTag and a fromType of 2, the tag is TAG_SHARE followed by "2", so
        // only a subscriber waiting on that exact string gets the reply.
        String tag = TextUtils.isEmpty(shareInfo.sharerResponseTag)
                ? SocialCustomlUtil.TAG_SHARE + shareInfo.fromType : shareInfo.sharerResponseTag;
        // The reply is not awaited here; whoever subscribes to the tag handles it.
        new HttpHelper(command, tag).fetchData();
        // A share may earn points, so the stored profile is marked stale.
        SharedPreferencesCache.putLongConfigKey("config", "profileRefreshTimeStamp", 0);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable, ShareInfoBean shareInfo) {
        ToastUtil.show(AppEngine.getInstance().getApplicationContext(), "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action, ShareInfoBean shareInfo) {
        ToastUtil.show(AppEngine.getInstance().getApplicationContext(), "取消分享");
    }
}
