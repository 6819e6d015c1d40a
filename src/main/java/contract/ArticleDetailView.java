/*
 * These are the calls a presenter uses to push article state into the detail screen. It hands over
 * the loaded article and its content, and drives the page states through createStateView,
 * getContentLayout, showErrorLayout and retry. It updates the comment list, the scroll position
 * and the follow, favorite, support and reward indicators as results arrive. Some methods go the
 * other way: they expose the author badge views and the FragmentManager so the caller can fill
 * them or show dialogs.
 */
package contract;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.base.BaseView;
import app.adapter.ArticleCommentAdapter;
import bean.FooterInfo;
import cn.org.dalrifen.solterex.article.detail.admire.ArticleAdmireInfoData;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleDetailData;
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;

/**
 * The article detail page as its presenter drives it: the article content and its state views,
 * the comment list and input, follow, favorite, support and reward state, and the footer.
 */
public interface ArticleDetailView extends BaseView {

    /**
     * data is nullable, so this is also called without a loaded article.
     */
    void onArticleLoaded(@Nullable ArticleDetailData data);

    /**
     * isUrl tells whether content is an address to load or the content itself. content may be null
     * either way.
     */
    void loadContent(@Nullable String content, boolean isUrl);

    void setTextZoom(int zoom);

    /** The view shown in place of the content for a page state (loading, empty, error). */
    View createStateView(int type);

    ViewGroup getContentLayout();

    void retry();

    void showFooterInfo(@Nullable FooterInfo info);

    void showBottomTip(boolean visible);

    void setCommentAdapter(@Nullable ArticleCommentAdapter adapter);

    void reloadComments();

    void showCommentNum(int num, boolean show);

    void setCommentSending(boolean sending);

    void setPendingComment(@Nullable CommentNewBean bean);

    void scrollToComment(int position);

    /**
     * The padded form of scrollToComment. resetCommentPadding is its counterpart.
     */
    void scrollToCommentWithPadding(int bottomPadding, int position);

    void resetCommentPadding();

    /**
     * Carries a request-in-progress flag next to the follow state, so both are reported together.
     */
    void onFollowStateChanged(boolean loading, boolean followed);

    void setFavorited(boolean favorited);

    void showSupport(int num, boolean supported);

    void showAdmireInfo(@Nullable ArticleAdmireInfoData data);

    void showRewardButton(int count);

    void enableRewardButton();

    void showRewardAnimation();

    void showComplaintDialog();

    void trackInteraction(int type);

    TextView getLiLaiAuthedView();

    TextView getAuthedDesView();

    FragmentManager getDialogFragmentManager();

    /** Opens the comment input (after the login and article state checks). */
    void writeComment();

    /** Whether the article content is the page state shown now. */
    boolean isShowSuccessView();

    void hideLoading();

    /** Shows the error page state for errorCode. */
    void showErrorLayout(int errorCode);

    /**
     * The overload of showErrorLayout that also passes a message.
     */
    void showErrorLayout(int errorCode, String msg);

    /** A blocking progress dialog, shown while a comment is removed from the list. */
    void showProgressDlg();

    void closeProgressDlg();
}
