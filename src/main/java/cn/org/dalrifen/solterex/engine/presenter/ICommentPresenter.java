package cn.org.dalrifen.solterex.engine.presenter;

import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo;

/**
 * Sends a comment, optionally with one locally stored image.
 */
public interface ICommentPresenter extends IBasePresenter {

    /**
     * 添加评论
     *
     * @param content       评论内容
     * @param imgPath       图片地址文件（本地图片）
     */
    void sendComment(String content, ChatImageInfo imgPath);

}
