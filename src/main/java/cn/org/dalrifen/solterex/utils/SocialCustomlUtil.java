/*
 * Shares content to WeChat, WeChat Moments, QQ and QZone through ShareSDK, and shows the share
 * dialog fragment. A singleton builds platform-specific ShareParams from a ShareInfoBean, attaches
 * one internal PlatformActionListener and starts the share. That listener forwards every
 * completion, error or cancel to each listener registered through addShareActionListener. The
 * string overloads wrap title, brief and URL in a fresh bean before taking the same path.
 */
package cn.org.dalrifen.solterex.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.view.fragment.dialogfragment.SocialShareDialogFragment;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialCustomlUtil {

    /**
     * Platform codes read by shareInfo. Only the first four lead to a share; any other value,
     * including SEND2STATION and COPY, does nothing there.
     */
    public static final int WEIXIN = 1;
    public static final int WEIXINCIRCLE = 2;
    public static final int QQ_2 = 3;
    public static final int QQZone = 4;
    public static final int SEND2STATION = 5;
    public static final int COPY = 6;

    public static final int SHARE_TYPE_LIVE_VIDEO = -1;
    public static final int SHARE_TYPE_ARTICLE = 1;
    public static final int SHARE_TYPE_VIDEO = 2;
    public static final int SHARE_TYPE_URL = 3;

    public static final String TAG_SHARE = "submit_share_points_type";

    public static final long DEFAULT_ID = 0L;

    /**
     * Source-retention marker annotations with no members; they are dropped from compiled classes.
     */
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareFromType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
    }

    /**
     * Every platform in this class reports to this one listener, which passes each event to the
     * registered listeners in the order they were added; a listener added twice is called twice.
     */
    PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // A callback must not add or remove listeners, since the for-each loop over the
            // ArrayList would then throw ConcurrentModificationException.
            if (shareActionListeners != null) {
                for (PlatformActionListener activityListener : shareActionListeners) {
                    activityListener.onComplete(platform, i, hashMap);
                }
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (shareActionListeners != null) {
                for (PlatformActionListener activityListener : shareActionListeners) {
                    activityListener.onError(platform, i, throwable);
                }
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (shareActionListeners != null) {
                for (PlatformActionListener activityListener : shareActionListeners) {
                    activityListener.onCancel(platform, i);
                }
            }
        }
    };

    /**
     * Removing the old dialog and showing the new one happen in one transaction under the same
     * tag, so an existing dialog is replaced rather than stacked.
     */
    public static void show(FragmentActivity activity, ShareInfoBean bean) {

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("video_topic_share_dialog");

        if (prev != null) {
            ft.remove(prev);
        }

        SocialShareDialogFragment.newInstance(bean).show(ft, "video_topic_share_dialog");

    }


    private volatile static SocialCustomlUtil instance;

    /**
     * Double-checked locking on the class, with a volatile field, gives one shared instance, so
     * listeners added through it see shares started from anywhere.
     */
    public static SocialCustomlUtil getInstance() {

        if (instance == null) {
            synchronized (SocialCustomlUtil.class) {
                if (instance == null) {
                    instance = new SocialCustomlUtil();
                }
            }
        }

        return instance;
    }

    private SocialCustomlUtil() {

    }


    public void shareInfo(int shareType, ShareInfoBean shareInfoBean) {
        switch (shareType) {
            case WEIXIN:
                shareWeChat(shareInfoBean);
                break;
            case WEIXINCIRCLE:
                shareWeChatMoments(shareInfoBean);
                break;
            case QQ_2:
                shareQQ(shareInfoBean);
                break;
            case QQZone:
                shareQZone(shareInfoBean);
                break;
        }
    }


    /**
     * Beans built by these overloads have no image set; only title, brief and URL are filled.
     */
    public void shareInfo(int shareType, String title, String brief, String url) {
        switch (shareType) {
            case WEIXIN:
                shareWeChat(title, brief, url);
                break;
            case WEIXINCIRCLE:
                shareWeChatMoments(title, brief, url);
                break;
            case QQ_2:
                shareQQ(title, brief, url);
                break;
            case QQZone:
                shareQZone(title, brief, url);
                break;
        }
    }


    private void shareWeChat(String title, String brief, String url) {
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        shareInfoBean.setShareTitle(title).setShareBrief(brief).setShareUrl(url);

        shareWeChat(shareInfoBean);
    }

    private void shareWeChat(ShareInfoBean shareInfoBean) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_TEXT);

        // Shared as a web page card with title, text, link and image taken from the bean.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareInfoBean.shareTitle);
        sp.setText(shareInfoBean.shareBrief);
        sp.setUrl(shareInfoBean.shareUrl);
        sp.setImageUrl(shareInfoBean.shareImg);

        // The shared listener is set on the platform before share so its callbacks reach the
        // registered listeners.
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        weixin.setPlatformActionListener(listener);
        weixin.share(sp);
    }


    private void shareWeChatMoments(String title, String brief, String url) {
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        shareInfoBean.setShareTitle(title).setShareBrief(brief).setShareUrl(url);

        shareWeChatMoments(shareInfoBean);
    }

    private void shareWeChatMoments(ShareInfoBean shareInfoBean) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_TEXT);

        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareInfoBean.shareTitle);
        sp.setText(shareInfoBean.shareBrief);
        sp.setUrl(shareInfoBean.shareUrl);
        sp.setImageUrl(shareInfoBean.shareImg);

        Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME);
        weixin.setPlatformActionListener(listener);
        weixin.share(sp);
    }

    private void shareQQ(String title, String brief, String url) {
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        shareInfoBean.setShareTitle(title).setShareBrief(brief).setShareUrl(url);

        shareQQ(shareInfoBean);
    }

    /**
     * QQ takes the link as the title URL rather than a plain URL, and the site fields are filled
     * from the bean too.
     */
    private void shareQQ(ShareInfoBean shareInfoBean) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareInfoBean.shareTitle);
        sp.setTitleUrl(shareInfoBean.shareUrl);
        sp.setText(shareInfoBean.shareBrief);
        sp.setImageUrl(shareInfoBean.shareImg);
        sp.setSite(shareInfoBean.shareTitle);
        sp.setSiteUrl(shareInfoBean.shareBrief);

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(listener);
        qq.share(sp);
    }


    private void shareQZone(String title, String brief, String url) {
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        shareInfoBean.setShareTitle(title).setShareBrief(brief).setShareUrl(url);

        shareQZone(shareInfoBean);
    }

    private void shareQZone(ShareInfoBean shareInfoBean) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareInfoBean.shareTitle);
        sp.setTitleUrl(shareInfoBean.shareUrl);
        sp.setText(shareInfoBean.shareBrief);
        sp.setImageUrl(shareInfoBean.shareImg);
        sp.setSite(shareInfoBean.shareTitle);
        // QZone uses the share URL both as the title link and as the site link.
        sp.setSiteUrl(shareInfoBean.shareUrl);

        Platform qZone = ShareSDK.getPlatform(QZone.NAME);
        qZone.setPlatformActionListener(listener);
        qZone.share(sp);
    }


    /**
     * Held strongly until removed: a caller that adds a listener must remove it, or the singleton
     * keeps calling it and keeps it referenced.
     */
    private List<PlatformActionListener> shareActionListeners = new ArrayList<>();

    public void addShareActionListener(PlatformActionListener listener) {
        shareActionListeners.add(listener);
    }

    public void removeShareActionListener(PlatformActionListener listener) {
        // Removes only the first equal entry, so a listener added twice stays registered once.
        shareActionListeners.remove(listener);
    }
}
