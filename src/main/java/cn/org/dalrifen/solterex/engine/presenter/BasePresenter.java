package cn.org.dalrifen.solterex.engine.presenter;

/**
 * A presenter that releases its view and subscriptions in onDestroy.
 */
public interface BasePresenter extends IBasePresenter {
}
