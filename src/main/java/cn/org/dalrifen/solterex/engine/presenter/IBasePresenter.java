/*
 * Minimal presenter contract: one onDestroy hook that sub-interfaces inherit.
 */
package cn.org.dalrifen.solterex.engine.presenter;

public interface IBasePresenter {
    void onDestroy();
}
