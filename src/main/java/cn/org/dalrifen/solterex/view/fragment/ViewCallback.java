package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.Nullable;

/**
 * Supplies an optional hint and receives the start, success and failure of a load.
 */
public interface ViewCallback {

    void onLoadStart();

    @Nullable String getHint();

    void onLoadSuccess();

    void onLoadFailure();
}
