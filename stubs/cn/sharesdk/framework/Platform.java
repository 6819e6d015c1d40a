/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves. A share or a sign-in is answered
 * as the service answers it, without reaching it: onError with the client-not-installed exception
 * when the platform's app is not on the device; else a share is kept (ShareSDK.getShares) and
 * completes, and a sign-in completes with the user a caller set (ShareSDK.setUserOfPlatform) or is
 * cancelled when none is set.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_WEBPAGE = 4;

    static final int ACTION_USER_INFOR = 8;
    static final int ACTION_SHARE = 9;

    /** What to share. */
    public static class ShareParams {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public ShareParams() {
        }

        public String getTitle() {
            return (String) values.get("title");
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public String getText() {
            return (String) values.get("text");
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public String getImageUrl() {
            return (String) values.get("imageUrl");
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public String getUrl() {
            return (String) values.get("url");
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;
    private boolean ssoDisabled;
    private boolean authorized;

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    /** The package of the platform's app, which shares and sign-ins go through. */
    protected abstract String getClientPackage();

    /** The exception the platform reports when its app is not installed. */
    protected abstract Throwable clientNotExist();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** With true, sign-in does not go through the platform's app (single sign-on off). */
    public void SSOSetting(boolean disable) {
        this.ssoDisabled = disable;
    }

    /** Forgets the signed-in account of this platform. */
    public void removeAccount(boolean removeCookie) {
        // removeCookie is ignored here, whereas ShareSDK also clears the platform's stored web
        // cookies when it is true.
        authorized = false;
    }

    public void share(final ShareParams params) {
        final PlatformActionListener l = listener;
        if (!clientInstalled()) {
            answerError(l, ACTION_SHARE, clientNotExist());
            return;
        }
        ShareSDK.recordShare(getName() + ": " + params);
        if (l != null) {
            main.post(() -> l.onComplete(Platform.this, ACTION_SHARE, new HashMap<>()));
        }
    }

    /** Signs in (when needed) and asks for the user's profile (the account's own when account is null). */
    public void showUser(String account) {
        // The account argument is never read: the answer is always the user set for this
        // platform's name, whereas ShareSDK fetches the profile of the account asked for.
        final PlatformActionListener l = listener;
        if (!clientInstalled() && !ssoDisabled) {
            answerError(l, ACTION_USER_INFOR, clientNotExist());
            return;
        }
        final HashMap<String, Object> user = ShareSDK.userOf(getName());
        authorized = user != null;
        if (l != null) {
            main.post(() -> {
                if (user != null) {
                    l.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<>(user));
                } else {
                    l.onCancel(Platform.this, ACTION_USER_INFOR);
                }
            });
        }
    }

    private void answerError(final PlatformActionListener l, final int action, final Throwable t) {
        if (l != null) {
            main.post(() -> l.onError(Platform.this, action, t));
        }
    }

    private boolean clientInstalled() {
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
