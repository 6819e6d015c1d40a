/*
 * Implements the share board. share builds a dialog from the bean's has*Item flags, and a tap
 * calls shareOn, which tries in order the station presenter, the share handler and finally
 * SocialCustomlUtil's platform share. For a platform share this object registers itself once as a
 * platform listener and sets sharing, so the first result after its own share is forwarded with
 * the remembered bean and later results are ignored. A ShareHandlerImpl is preset, while the
 * listener, the callback and the station presenter must be set by the caller; release undoes the
 * registration and drops them all.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.app.Activity;
import android.app.AlertDialog;

import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.enums.ShareItemBean;
import cn.org.dalrifen.solterex.engine.presenter.IShare2StationPresenter;
import cn.org.dalrifen.solterex.engine.presenter.ShareCallback;
import cn.org.dalrifen.solterex.engine.presenter.ShareHandler;
import cn.org.dalrifen.solterex.engine.presenter.ShareListener;
import cn.org.dalrifen.solterex.engine.presenter.SharePresenter;
import cn.org.dalrifen.solterex.utils.SocialCustomlUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Share presenter: shows a board with the channels the ShareInfoBean allows. The chosen channel
 * goes to the station presenter (send to station), then to the share handler (copy link ...), and
 * otherwise to the platform share of SocialCustomlUtil, whose results this presenter hands, with
 * the shared bean, to the listener and the callback.
 */
public class SharePresenterImpl2 implements SharePresenter, PlatformActionListener {
    private ShareListener shareListener;
    /**
     * Preset so COPY works without setup; setShareHandler(null) leaves only the station channel
     * and the platform share.
     */
    private ShareHandler shareHandler = new ShareHandlerImpl();
    private ShareCallback shareCallback;
    private IShare2StationPresenter stationPresenter;
    /**
     * The bean of the last tapped channel; the result callbacks pass it on because the platform
     * callbacks don't carry it.
     */
    private ShareInfoBean shareInfo;
    /** True while a platform share started here waits for its result; SocialCustomlUtil tells every registered listener. */
    private boolean sharing;
    /**
     * Guards against adding this listener to SocialCustomlUtil twice, and against removing it when
     * it was never added.
     */
    private boolean registered;

    @Override
    public void share(Activity activity, final ShareInfoBean shareInfo) {
        // A finishing activity can't show the dialog, so the call is dropped with no feedback.
        if (activity == null || activity.isFinishing() || shareInfo == null) {
            return;
        }
        // The list order is the board order, and titles[i] stays aligned with items.get(i), so the
        // tapped index maps back to its channel; e.g. with only QQ and COPY allowed, index 1 means
        // COPY.
        final List<ShareItemBean> items = new ArrayList<>();
        if (shareInfo.hasWeChatItem) items.add(ShareItemBean.WECHAT);
        if (shareInfo.hasWeChatCircleItem) items.add(ShareItemBean.WEIXINCIRCLE);
        if (shareInfo.hasQQItem) items.add(ShareItemBean.QQ);
        if (shareInfo.hasQQZoneItem) items.add(ShareItemBean.QQZone);
        if (shareInfo.hasStationItem) items.add(ShareItemBean.SEND2STATION);
        if (shareInfo.hasCopyItem) items.add(ShareItemBean.COPY);
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).title;
        }
        new AlertDialog.Builder(activity)
                .setItems(titles, (dialog, which) -> shareOn(items.get(which).type, shareInfo))
                .show();
    }

    private void shareOn(int channel, ShareInfoBean shareInfo) {
        // Stored before dispatch so the platform callbacks can report which bean was shared.
        this.shareInfo = shareInfo;
        // Without a station presenter, SEND2STATION falls through to the share handler, where an
        // ActivityShareHandler can still take it.
        if (channel == SocialCustomlUtil.SEND2STATION && stationPresenter != null) {
            stationPresenter.onSend2Station(shareInfo);
            return;
        }
        if (shareHandler != null && shareHandler.handleShare(channel, shareInfo)) {
            return;
        }
        // Registered lazily on the first platform share, so a presenter that only copies links
        // never joins SocialCustomlUtil's listeners.
        if (!registered) {
            SocialCustomlUtil.getInstance().addShareActionListener(this);
            registered = true;
        }
        // Set before the share starts so that a result arriving during the call is still accepted.
        sharing = true;
        SocialCustomlUtil.getInstance().shareInfo(channel, shareInfo);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Results of shares started by other presenters, and any second result for the same share,
        // stop here.
        if (!sharing) return;
        sharing = false;
        if (shareListener != null) {
            shareListener.onComplete(platform, action, hashMap, shareInfo);
        }
        // The callback hears completions only, and after the listener.
        if (shareCallback != null) {
            shareCallback.onShareComplete(platform, action, hashMap, shareInfo);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        if (!sharing) return;
        sharing = false;
        if (shareListener != null) {
            shareListener.onError(platform, action, throwable, shareInfo);
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (!sharing) return;
        sharing = false;
        if (shareListener != null) {
            shareListener.onCancel(platform, action, shareInfo);
        }
    }

    @Override
    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    @Override
    public void setShareHandler(ShareHandler handler) {
        this.shareHandler = handler;
    }

    @Override
    public void setShareCallback(ShareCallback callback) {
        this.shareCallback = callback;
    }

    @Override
    public void setPresenter(IShare2StationPresenter presenter) {
        this.stationPresenter = presenter;
    }

    @Override
    public void release() {
        // Without this, the SocialCustomlUtil instance would keep a reference to this presenter
        // and everything it holds.
        if (registered) {
            SocialCustomlUtil.getInstance().removeShareActionListener(this);
            registered = false;
        }
        if (stationPresenter != null) {
            stationPresenter.release();
            stationPresenter = null;
        }
        // A handler that also serves as a station presenter, such as ActivityShareHandler, gets
        // its activity released as well.
        if (shareHandler instanceof IShare2StationPresenter) {
            ((IShare2StationPresenter) shareHandler).release();
        }
        // Dropping these fields cuts the references back to the screen that set them.
        shareHandler = null;
        shareListener = null;
        shareCallback = null;
        shareInfo = null;
    }
}
