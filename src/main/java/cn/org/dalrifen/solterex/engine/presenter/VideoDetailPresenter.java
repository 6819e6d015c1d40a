/*
 * Contract of a video detail page: builds the adapter of the episode list, plays an episode by
 * list position or steps to the next one, and follows the author.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import cn.org.dalrifen.solterex.engine.bean.ClassifyBean;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;

/**
 * A video's detail page: the episode list, playing an episode and following the author.
 */
public interface VideoDetailPresenter extends IBasePresenter {
    BaseListAdapter<ClassifyBean> initAdapter();

    void playVideoByPosition(int position);

    void playVideoByPosition(int position, int seek);

    /**
     * Plays the next episode; false when there is none.
     */
    boolean playNext();

    void addFocus(long uid);
}
