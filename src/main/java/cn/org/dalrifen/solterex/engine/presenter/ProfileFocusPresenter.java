/*
 * Contract of the channel subscription screen: loadData fills the adapter's rows, the user ticks
 * rows, and the result of getSelectedFocus is passed to submitFocus to save them.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.engine.bean.Focus;

import java.util.List;

/**
 * Loads the clinical channels, lets the user tick them and saves the ticked ones as the user's
 * subscriptions.
 */
public interface ProfileFocusPresenter extends IBasePresenter {

    /** The list of all channels, each with its tick. */
    RecyclerView.Adapter getAdapter();

    void loadData();

    List<Focus> getSelectedFocus();

    void submitFocus(List<Focus> focuses);
}
