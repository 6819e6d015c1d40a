/*
 * Lets the parts of a screen get its share presenter from one place.
 */
package cn.org.dalrifen.solterex.engine.listener;

import cn.org.dalrifen.solterex.engine.presenter.SharePresenter;

/**
 * A screen that shares through a SharePresenter and hands it out to its parts.
 */
public interface SharePresentable {
    /**
     * Returns the SharePresenter the screen's parts share through.
     */
    SharePresenter initSharePresent();
}
