/*
 * Profile editing runs over screen results: the picked image arrives under
 * REQUEST_PICK_HEADER_ICON, the crop under REQUEST_ZOOM_HEADER_ICON, and each result leads to the
 * next call on this presenter.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import android.content.Context;
import android.net.Uri;

/**
 * Edits the signed-in user's profile from a UserInfoView: picks, crops and uploads the head
 * picture, and edits the profile items.
 */
public interface InfoPresenter extends ICommonInfoPresenter {
    /** Request code of the picture pick; the screen hands the picked Uri to startHeaderIconZoom. */
    int REQUEST_PICK_HEADER_ICON = 3;
    /** Request code of the crop; the screen then calls uploadHeaderIcon. */
    int REQUEST_ZOOM_HEADER_ICON = 20;

    /**
     * Begins the head picture change that startHeaderIconZoom and uploadHeaderIcon finish.
     */
    void changeHeaderIcon();

    void startHeaderIconZoom(Uri uri);

    /** Uploads the cropped head picture. */
    void uploadHeaderIcon(Context context);

    /** Opens the editing of the profile item whose row has this view id. */
    void openActByItem(int viewId);
}
