/*
 * Contract for the article detail presenter: supporting and favoriting an article, posting and
 * paging comments, building and finishing shares, the web view font size, reading-time statistics
 * and reward timing.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.engine.bean.ShareBean;
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean;

import java.util.ArrayList;

/**
 * Extends IBasePresenter, so onDestroy is part of this contract too.
 */
public interface IArticleDetailPresenter extends IBasePresenter {

    /**
     * 赞赏
     */
    void supportArticle(int payFor);

    /**
     * 收藏
     */
    void add2Favorite(int favoriteType);

    /**
     * 评论
     */
    void addArticleComment();

    /**
     * 加载更多评论
     */
    void loadMoreComment();

    /**
     * 分享的item数据
     *
     * @param hasStar 是否收藏
     */
    ArrayList<ShareIconBean> getShareUIList(boolean hasStar);

    /**
     * 分享完成
     *
     * @param way          分享方式
     * @param sharedResult 分享结果
     */
    void shareComplete(int way, int sharedResult);

    /**
     * 加载分享的数据
     */
    @Nullable ShareBean getShareDataBean();

    /**
     * 设置 webView 字体大小
     */
    void setWebViewTextSize(int fontSize);

    /**
     * 评论后成功
     */
    int addArticleCommentSuccess(CommentNewBean data);

    /**
     * 设置评论状态
     */
    void setCommentStatus(boolean status);

    /**
     * 更新使用的时间
     */
    void statisticUsedTime(long startTime, long endTime);

    /**
     * @return 当前文字大小
     */
    int getWebViewTextSizeStep();

    /**
     * 领取完成
     */
    void receiveReward();

    /**
     * Pairs with stopRewardTime; neither takes arguments, so any timing state lives in the
     * implementation.
     */
    void startRewardTime();
    void stopRewardTime();
}
