/*
 * Shows the comment list for one video on a pager page and passes user actions to a
 * VideoCommentPresenterImpl, which reports back through the CommentDialogView and
 * CommentActionView methods. Loading starts on first visibility: onFirstUserVisible builds the
 * presenter and refreshes, and the presenter later hands over an adapter through setAdapter, which
 * attaches it and replaces the loading layout with the list. Pull-to-refresh and load-more events
 * go to the presenter, whose completion calls come back here to stop the list's indicators. Bottom
 * option dialogs route sort, reply, copy, report and delete choices to the presenter by label
 * text, and a comment written in another activity returns through onActivityResult.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.callback.AddCommentCallback;
import cn.org.dalrifen.solterex.engine.bean.AddCommentBean;
import cn.org.dalrifen.solterex.engine.bean.CommentBean;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;
import cn.org.dalrifen.solterex.engine.listener.CommentDialogView;
import cn.org.dalrifen.solterex.engine.listener.CommentActionView;
import cn.org.dalrifen.solterex.engine.presenter.IBaseCommentPresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.VideoCommentPresenterImpl;
import cn.org.dalrifen.solterex.utils.AppDialogUtils;
import cn.org.dalrifen.solterex.view.adapter.VideoCommentAdapter;
import cn.org.dalrifen.solterex.view.customview.SelectListDialog;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;
import cn.org.dalrifen.solterex.view.layoutmanager.GlobalSearchRecycleViewManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * description:      课程评论
 */
@EFragment(R.layout.frag_video_comment_base)
public class VideoCommentFragment extends FragForPager implements CommentDialogView, CommentActionView, PullToRefreshRecyclerView.RefreshLoadMoreListener {

    /**
     * Request code checked in onActivityResult; a RESULT_OK result with this code is handled as a
     * newly added comment.
     */
    public static final int RES_ADD_COMMENT = 1;

    /**
     * Filled from the fragment arguments before initView runs, and handed to the presenter when
     * the page first becomes visible.
     */
    @FragmentArg
    SaveVideoBean videoBean;

    @ViewById
    PullToRefreshRecyclerView commentListView;

    /**
     * These labels are also the switch keys in the dialog listeners below, so editing a label
     * without editing its matching case makes that choice do nothing.
     */
    private String[] sortItems = {"最新评论","按点赞数"};
    private String[] replyItems = {"回复","复制","举报"};
    private String[] deleteItems = {"删除","复制"};
    /**
     * Each dialog is built the first time it is needed and then reused.
     */
    private SelectListDialog sortDialog;
    private SelectListDialog replyDialog;
    private SelectListDialog deleteDialog;
    private VideoCommentPresenterImpl presenter;
    private VideoCommentAdapter adapter;
    private GlobalSearchRecycleViewManager layoutManager;
    /**
     * Set only when the host context implements AddCommentCallback; otherwise it stays null and
     * onAddComment does nothing.
     */
    private AddCommentCallback callback;
    private long startTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof AddCommentCallback){
            callback = (AddCommentCallback) context;
        }
    }

    /**
     * Runs after the views are bound. The presenter does not exist yet, because it is created in
     * onFirstUserVisible, so no data is requested here.
     */
    @AfterViews
    void initView() {
        startTime = System.currentTimeMillis();
        setContentView(commentListView);
        showLoadingLayout();
        commentListView.setRefreshLoadMoreListener(this);
        commentListView.removeItemDecoration();
        // The retry action shows the loading layout again and asks the presenter for a fresh first
        // page.
        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoCommentFragment.this.showLoadingLayout();
                presenter.onRefresh();
            }
        });
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }


    /**
     * Called by the presenter once it has an adapter; showSuccessLayout replaces the loading state shown
     * in initView.
     */
    @Override
    public void setAdapter(VideoCommentAdapter adapter) {
        this.adapter = adapter;
        // With change animations off, notifying a changed item redraws it in place instead of
        // cross-fading the old and new rows.
        RecyclerView.ItemAnimator itemAnimator = commentListView.getRecyclerView().getItemAnimator();
        if(itemAnimator instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
        layoutManager = new GlobalSearchRecycleViewManager(mActivity);
        commentListView.setLayoutManager(layoutManager);
        commentListView.setAdapter(adapter);
        showSuccessLayout();
    }

    @Override
    public void onAddComment() {
        if(callback != null){
            callback.onAddComment();
        }
    }

    @Override
    public void showSortDlg() {
        // The listener is attached only once here, because it captures no per-comment data, unlike
        // the reply and delete dialogs.
        if(sortDialog == null){
            sortDialog = new SelectListDialog(mActivity, sortItems, SelectListDialog.Location.bottom);
            sortDialog.setOnSelectItemClicked(new SelectListDialog.OnSelectItemClicked() {
                @Override
                public void onItemClicked(String str) {
                    sortDialog.dismiss();
                    switch (str){
                        case "最新评论":
                            presenter.sortComment(IBaseCommentPresenter.SortType.NEW);
                            break;
                        case "按点赞数":
                            presenter.sortComment(IBaseCommentPresenter.SortType.COUNT);
                            break;
                    }
                }
            });
        }
        sortDialog.show();
    }

    @Override
    public void showReplyDlg(final CommentBean comment) {
        if(replyDialog == null){
            replyDialog = new SelectListDialog(mActivity,replyItems, SelectListDialog.Location.bottom);
        }
        // The listener is replaced on every call so it captures the comment passed this time;
        // keeping the first listener would act on whichever comment opened the dialog first.
        replyDialog.setOnSelectItemClicked(new SelectListDialog.OnSelectItemClicked() {
            @Override
            public void onItemClicked(String str) {
                replyDialog.dismiss();
                switch (str){
                    case "回复":
                        presenter.addReplyComment(comment);
                        break;
                    case "举报":
                        presenter.reportComment(comment.commentId);
                        break;
                    case "复制":
                        presenter.copyStr(comment.content);
                        break;
                }
            }
        });
        replyDialog.show();
    }

    @Override
    public void showDelDlg(final CommentBean comment) {
        if(deleteDialog == null){
            deleteDialog = new SelectListDialog(mActivity, deleteItems, SelectListDialog.Location.bottom);
        }
        // Replaced on each call for the same reason as in showReplyDlg: the delete and copy
        // actions must target the comment just chosen.
        deleteDialog.setOnSelectItemClicked(new SelectListDialog.OnSelectItemClicked() {
            @Override
            public void onItemClicked(String str) {
                deleteDialog.dismiss();
                switch (str){
                    case "删除":
                        presenter.deleteComment(comment.commentId);
                        break;
                    case "复制":
                        presenter.copyStr(comment.content);
                        break;
                }
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, and results with any request code other than RES_ADD_COMMENT, are
        // ignored.
        if(resultCode == Activity.RESULT_OK){
           switch (requestCode){
               case RES_ADD_COMMENT:
                   CommentBean comment = data.getParcelableExtra("comment");
                   presenter.addCommentSuccess(comment);
                   break;
           }
        }
    }

    @Override
    public void showNoAuthDlg(int errorCode,AddCommentBean bean) {
        AppDialogUtils.showCommentLimitDialog(mActivity);
    }

    @Override
    public void toOtherActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent,requestCode);
    }

    /**
     * The presenter is created here rather than in initView, so a page that is never shown never
     * loads comments.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        presenter = new VideoCommentPresenterImpl(this,videoBean);
        presenter.onRefresh();
    }

    @Override
    public void setRefreshCompleted() {
        commentListView.setRefreshCompleted();
    }

    @Override
    public void setLoadMoreCompleted() {
        commentListView.setLoadMoreCompleted();
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPullLoadMoreEnable(boolean flag) {
        commentListView.setPullLoadMoreEnable(flag);
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Passes the number of rows the adapter currently holds; with 20 comments shown, the
        // presenter receives 20.
        presenter.onLoadMore(adapter.getItemCount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is still null if the page was never shown, so the check avoids a call on
        // null.
        if(presenter != null){
            presenter.onDestroy();
        }
    }

    @Override
    protected View createDefaultEmptyView() {
        return LayoutInflater.from(mActivity).inflate(R.layout.layout_comment_empty_new, null);
    }
}
