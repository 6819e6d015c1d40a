/*
 * Contract of a live class detail page: follows a speaker by uid.
 */
package cn.org.dalrifen.solterex.engine.presenter;

/**
 * The detail page of a live class: follows its speaker.
 */
public interface LiveClassDetailPresenter extends IBasePresenter {
    void addFocus(long subUid);
}
