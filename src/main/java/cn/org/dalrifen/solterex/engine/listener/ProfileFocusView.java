package cn.org.dalrifen.solterex.engine.listener;

import cn.org.dalrifen.solterex.engine.view.IBaseView;

/**
 * The channel subscription screen: shows the channel list of a ProfileFocusPresenter.
 */
public interface ProfileFocusView extends IBaseView {

    /** The chosen channels were saved. */
    void setFocusSucces();

    /** The channel list or its choices changed. */
    void notifyDataSetChanged();

    /** Loading failed; errorCode is 10 (network) or 20 (server). */
    void showError(int errorCode);
}
