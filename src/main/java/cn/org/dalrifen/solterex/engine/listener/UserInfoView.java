/*
 * Callbacks an InfoPresenter drives on a profile screen; setImageUrl from ICommonInfoView is
 * implemented here by handing the url to showHeadIcon as a parsed Uri, so implementers only write
 * showHeadIcon.
 */
package cn.org.dalrifen.solterex.engine.listener;

import android.net.Uri;

import cn.org.dalrifen.solterex.engine.view.ICommonInfoView;

/**
 * A profile screen of the signed-in user (expert, institution) driven by an InfoPresenter: it shows
 * DSApplication.userInfo, stores it, and shows the new head picture.
 */
public interface UserInfoView extends ICommonInfoView {

    /** Shows the fields of DSApplication.userInfo. */
    void showUserInfo();

    /** Stores DSApplication.userInfo in the local user table. */
    void saveUserInfo();

    void showMessage(String msg);

    void showHeadIcon(Uri uri);

    /** Upload progress of the head picture, in percent. */
    void onStatusChanged(int status);

    @Override
    default void setImageUrl(String url) {
        // A null url is ignored, so the head picture shown stays unchanged.
        if (url != null) {
            showHeadIcon(Uri.parse(url));
        }
    }
}
