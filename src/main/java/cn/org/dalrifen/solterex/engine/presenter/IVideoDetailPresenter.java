/*
 * Presenter contract for a video detail screen: list adapter, related items, following, and moving
 * playback to the next or a chosen item.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;

public interface IVideoDetailPresenter extends IBasePresenter {

    BaseListAdapter initAdapter();

    /**
     * 添加关注
     */
    void addFocus(long favoriteParams);

    void getRelativeList();

    /**
     * 播放下一条视频
     *
     * @return 是否成功播放下一条
     */
    boolean playNext();
    /**
     * 播放指定位置的视频
     */
    void playVideoByPosition(int currentPosition);

    /**
     * Overload that picks an item by parent and sub position.
     */
    void playVideoByPosition(int parentPosition, int subPosition);
}
