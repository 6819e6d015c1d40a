package cn.org.dalrifen.solterex.engine.presenter;

/**
 * Shares an article or video to one of the user's contacts.
 */
public interface SharePresenter2 extends IBasePresenter {
}
