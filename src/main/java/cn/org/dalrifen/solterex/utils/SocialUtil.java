/*
 * Opens the third-party share panel for a piece of content and reacts to what the user does in it.
 * A single `share` call configures `OnekeyShare` with title, text, link and image, and attaches a
 * "copy link" button. Article and video shares also get a "send to site" button. When a platform
 * share completes, a points request is sent to the server. The two shorter overloads fill in
 * default points and an empty portrait URL, then delegate to the full method.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.ArticleVideoShareBean;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import de.greenrobot.event.EventBus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialUtil {

    /**
     * Retained only in source, so it is dropped at compile time; it marks int fields or parameters
     * meant to hold one of the `SHARE_TYPE_*` codes but does not enforce them.
     */
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface shareType {}

    public static final long DEFAULT_ID = 0;
    /**
     * These type codes are sent as `type` in the share-points request and appended to its request
     * tag; only `SHARE_TYPE_ARTICLE` and `SHARE_TYPE_VIDEO` add the in-site send button.
     */
    public static final int SHARE_TYPE_VIDEO = 2;
    public static final int SHARE_TYPE_ARTICLE = 1;
    public static final int SHARE_TYPE_URL = 3;
    public static final int SHARE_TYPE_LIVE_VIDEO = -1;

    /**
     * Tag set on the `EventBus` event posted by the in-site send button, so subscribers can tell
     * this event apart from other list-click events.
     */
    public static String CLICK_TAG = "send_ysz_content_to_chat";
    /**
     * Prefix of the `HttpHelper` request tag; the share type and portrait URL are appended to it
     * per request.
     */
    public static String TAG_SHARE = "submit_share_points_type";

    /**
     * Static and overwritten by every `share` call; the in-site send listener reads it only at
     * click time, so it carries the image URL resolved by the most recent call.
     */
    public static String shareImg = "";

    /**
     * Builds the share panel and shows it immediately with the application context; all button
     * listeners and platform callbacks capture the final parameters.
     */
    public static void share(final String title, final String brief, final String shareUrl,
                              final String imgUrl, final long id, @shareType final int type, final int points, final String portraitUrl) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(shareUrl);
        oks.setUrl(shareUrl);
        oks.setText(brief);

        // An empty or missing image URL falls back to a fixed default picture, and that same
        // resolved URL is what `shareImg` records.
        String photoUrl = StringUtil.isEmpty(imgUrl) ? "http://img.sharehost.example/www/doctor.png" : imgUrl;
        shareImg = photoUrl;
        oks.setImageUrl(photoUrl);
        oks.setUrl(shareUrl);
        //site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(AppEngine.getInstance().getApplicationContext().getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(shareUrl);
        // Callback from the share library after a platform is chosen; only a completed share
        // triggers the points request.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.show(AppEngine.getInstance().getApplicationContext(), "分享成功");
                // Request body is produced by `buildBody`, using the platform that reported
                // completion as `channel`; a JSON error is only printed, and the partly filled
                // object is still returned.
                EncryptedCommand command = new EncryptedCommand("user_user", "share_points") {
                    @Override
                    public Object buildBody() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("channel", platform.getName());
                            object.put("type", type);
                            object.put("id", id);
                            object.put("url", shareUrl);
                            object.put("points", points);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return object;
                    }
                };
                // Example: type 1 with portraitUrl "" gives the tag "submit_share_points_type1".
                new HttpHelper(command, TAG_SHARE + type + portraitUrl).fetchData();

                // Setting the profile refresh timestamp to 0 marks the cached profile as stale, so
                // it can reload with the updated points.
                SharedPreferencesCache.putLongConfigKey("config", "profileRefreshTimeStamp", 0);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.show(AppEngine.getInstance().getApplicationContext(), "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.show(AppEngine.getInstance().getApplicationContext(), "取消分享");
            }
        });

        // Icon for the custom "copy link" button, decoded from app resources on each call.
        SoftReference<Bitmap> sb = new SoftReference<>(BitmapFactory.decodeResource(AppEngine.getInstance().getApplicationContext().getResources(), R.drawable.icon_copy));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only the share URL, as plain text labelled "text", not the title or
                // brief.
                ClipboardManager cm = (ClipboardManager) AppEngine.getInstance().getApplicationContext().getSystemService(AppEngine.getInstance().getApplicationContext().CLIPBOARD_SERVICE);
                /* 创建一个新的文本clip对象 */
                ClipData clip = ClipData.newPlainText("text", shareUrl);
                /* 把clip对象放在剪贴板中 */
                cm.setPrimaryClip(clip);
                Toast.makeText(AppEngine.getInstance().getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
            }
        };
        oks.setCustomerLogo(sb.get(), "复制链接", listener);
        // Only article (1) and video (2) shares get the in-site send button; URL (3) and
        // live-video (-1) shares do not.
        if (type == SHARE_TYPE_ARTICLE || type == SHARE_TYPE_VIDEO) {
            SoftReference<Bitmap> bitmap = new SoftReference<>(BitmapFactory.decodeResource(AppEngine.getInstance().getApplicationContext().getResources(), R.drawable.ic_doctor));
            View.OnClickListener shareListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `authFlag == 1` means the user is identity-verified; otherwise only a toast
                    // is shown and no event is posted.
                    if (DSApplication.userInfo.authFlag == 1) {//已实名认证
                        // The bean carries id, title, brief and the static `shareImg`; it is
                        // posted on the default `EventBus` for whichever screen handles
                        // `CLICK_TAG`.
                        BaseListClickEvent event = new BaseListClickEvent<ArticleVideoShareBean>();
                        event.tag = CLICK_TAG;
                        ArticleVideoShareBean bean = new ArticleVideoShareBean();
                        bean.id = id;
                        bean.title = title;
                        bean.brief = brief;
                        bean.shareImg = shareImg;
                        event.data = bean;
                        EventBus.getDefault().post(event);
                    } else {
                        ToastUtil.show(AppEngine.getInstance().getApplicationContext(), "您未实名认证，请先认证");
                    }

                }
            };
            oks.setCustomerLogo(bitmap.get(), "发送到站内", shareListener);
        }


        // 启动分享GUI
        oks.show(AppEngine.getInstance().getApplicationContext());
    }

    /**
     * Passes an empty portrait URL, so the request tag becomes just `TAG_SHARE` plus the type.
     */
    public static void share(final String title, final String brief, final String shareUrl,
                             final String imgUrl, final long id, @shareType final int type, final int points) {
        share(title, brief, shareUrl, imgUrl, id, type, points, "");
    }

    /**
     * Defaults the points value to 1.
     */
    public static void share(final String title, final String brief, final String shareUrl,
                             final String imgUrl, final long id, @shareType final int type) {
        share(title, brief, shareUrl, imgUrl, id, type, 1);
    }

}
