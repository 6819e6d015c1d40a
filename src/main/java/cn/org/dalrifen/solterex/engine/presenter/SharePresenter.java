/*
 * Contract of the share board used by content screens: set the handler, listener, callback and
 * station presenter, call share, and call release when the screen goes away.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import android.app.Activity;

import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;

/**
 * Shares a ShareInfoBean: shows the share board for the channels the bean allows, shares on the
 * chosen one and reports the result to the listener and callback set here.
 */
public interface SharePresenter {

    /**
     * The setters may be called before or after share, because SharePresenterImpl2 reads its
     * collaborators only when a channel is tapped.
     */
    void share(Activity activity, ShareInfoBean shareInfo);

    /** Hears every share result (complete, error, cancel). */
    void setShareListener(ShareListener listener);

    /** Does the channels the app handles itself (copy link, send to station). */
    void setShareHandler(ShareHandler handler);

    /** Hears completed shares only. */
    void setShareCallback(ShareCallback callback);

    /** Sends the shared content to the station when that channel is chosen. */
    void setPresenter(IShare2StationPresenter presenter);

    /** Drops the listeners and the screen references; call from the screen's onDestroy. */
    void release();
}
