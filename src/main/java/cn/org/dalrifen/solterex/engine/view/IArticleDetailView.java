/*
 * Lists the calls used to update the article detail screen on top of the IBaseActivity contract.
 * They cover page states, web content, the comment list and scrolling, collect and support state,
 * admire info, complaint dialogs, rewards and topic-follow UI.
 */
package cn.org.dalrifen.solterex.engine.view;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.org.dalrifen.solterex.article.detail.admire.ArticleAdmireInfoData;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleDetailData;
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.engine.bean.FooterBean;
import cn.org.dalrifen.solterex.view.adapter.ArticleCommentAdapter;

/**
 * 文章详情更新UI
 *
 */

public interface IArticleDetailView extends IBaseActivity {

    /**
     * Lets callers check whether the success view is showing before changing the page state.
     */
    boolean isShowSuccessView();

    /**
     * Admire info may be null, so implementations must handle a missing result.
     */
    void initAdmireInfo(@Nullable ArticleAdmireInfoData result);

    void resetReply();

    /**
     * 显示加载中的layout
     */
    @Override
    void showLoadingLayout();

    /**
     * 显示view
     */
    void showSuccessUI(ArticleDetailData detailData);

    /**
     * 滚动到对应标签的位置
     */
    void scroll2ReplyItem(int groupPosition, int index);

    /**
     * 滚动到自己评论的下方
     */
    void scroll2OwnerCommentPosition(int groupPosition);

    /**
     * 加载要显示的网页的链接
     */
    void loadUrl(String url, boolean isShowOrigin);

    /**
     * 显示广告
     *
     * @param footerBean
     */
    void setAdImage(FooterBean footerBean);

    /**
     * Returns the TextView itself, so callers can change it directly.
     */
    TextView getAuthedInfoTextView();

    TextView getLiLaiAuthedTextView();

    /**
     * 显示评论数量
     *
     * @param count
     * @param isRefresh
     */
    void setCommentView(int count, boolean isRefresh);

    /**
     * 设置收藏UI
     *
     * @param isCollected
     */
    void setCollectView(boolean isCollected);

    /**
     * Takes both the support count and a support flag, so the two are updated in one call.
     */
    void setSupportView(int supportCount, boolean isSupport);

    /**
     * 显示评论的adapter
     *
     * @param adapter
     */
    void setAdapter(ArticleCommentAdapter adapter);

    /**
     * 设置提示评论的显示与隐藏
     *
     * @param isReplySuccess
     */
    void setCommentHint(boolean isReplySuccess);

    void unTrackPageTime();

    /**
     * A null comment is allowed and must be accepted by implementations.
     */
    void highlightComment(@Nullable CommentNewBean selectedComment);

    void setTextZoom(int textZoom);

    /**
     * 追踪文章操作
     *
     * @param hasCurrentCollectComment 是否有当前文章的收藏
     */
    void trackArticleOperation(int hasCurrentCollectComment);

    /**
     * 显示投诉的popupWindow
     */
    void showComplaintDialog();

    void showComplaint();

    FragmentManager supportFragmentMananger();

    void showReward(int offsetY);

    void enableReward();

    void receiveReward();

    /**
     * May return null; callers must check the parent before using it.
     */
    @Nullable
    ViewGroup getAwardTimingParent();

    /**
     * Passes a loading flag together with the attention flag in one call.
     */
    void setTopicAttentionLoading(boolean loading, boolean isAttention);

    /**
     * 显示或隐藏抢沙发主题的入口，注意不包括"已抢沙发成功"状态悬浮按钮。
     *
     * @param show ：true:显示；false：隐藏
     */
    void showGrabSofa(boolean show);
}
