/*
 * Shows one article in a WebView, with a comment list, like/favorite/comment counters, a reward
 * control and option dialogs beneath it. initViews reads the article id and source type from the
 * launching Intent, builds ArticleDetailPresenter and a share presenter, and asks the presenter to
 * load the article. The presenter then calls back into the IArticleDetailView methods here
 * (loadUrl, setAdapter, setCommentView, setTextZoom and so on) to fill the screen, while clicks
 * and dialog choices are forwarded to it. The activity also times each visible period between
 * onStart and onStop and passes it to the presenter, and releases the WebView, handler and
 * presenters in onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.aop.CheckPhoneOnAct;
import cn.org.dalrifen.solterex.engine.bean.AddCommentBean;
import cn.org.dalrifen.solterex.engine.bean.CommentBean;
import cn.org.dalrifen.solterex.engine.listener.CommentDialogView;
import cn.org.dalrifen.solterex.engine.listener.IArticleDetailView;
import cn.org.dalrifen.solterex.engine.listener.SharePresentable;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import cn.org.dalrifen.solterex.engine.presenter.IBaseCommentPresenter;
import cn.org.dalrifen.solterex.engine.presenter.SharePresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.ActivityShareHandler;
import cn.org.dalrifen.solterex.engine.presenter.impl.ArticleDetailPresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.DefaultShareListener;
import cn.org.dalrifen.solterex.engine.presenter.impl.SharePresenterImpl2;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.activity.web.BaseWebViewActivity;
import cn.org.dalrifen.solterex.view.adapter.ArticleCommentAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.customview.NoTouchEventWebView;
import cn.org.dalrifen.solterex.view.customview.PairedScrollView;
import cn.org.dalrifen.solterex.view.customview.SelectListDialog;
import cn.org.dalrifen.solterex.view.customview.shadowimage.UIButton;
import cn.org.dalrifen.solterex.view.layoutmanager.WrapContentLinearLayoutManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_article_detail)
public class ArticleDetailActivity extends BaseActivity implements IArticleDetailView, CommentDialogView, SharePresentable {

    @ViewById
    PairedScrollView scrollView;

    @ViewById
    RecyclerView commentList;

    @ViewById
    NoTouchEventWebView contentWebView;

    @ViewById
    DSTextView supportText;

    @ViewById
    DSTextView commentText;

    @ViewById
    DSTextView collectText;

    @ViewById
    DSTextView receiveText;

    @ViewById
    RelativeLayout receiveRewardLayout;

    @ViewById
    LinearLayout receiveRewardContainer;

    /**
     * Intent extra keys read in initViews; a missing extra leaves the id or type at 0.
     */
    public static final String ARTICLE_ID = "articleID";

    public static final String FROM_TYPE = "fromType";

    private ArticleDetailPresenter presenter;
    private SharePresenter sharePresenter;
    /**
     * Both values come from the Intent once and are reused by the error-view retry so a reload
     * asks for the same article.
     */
    private long articleId;
    private int fromType;
    /**
     * Wall-clock timestamps set in onStart and onStop; each onStop reports the pair for the period
     * that just ended.
     */
    private long startTime;
    private long stopTime;
    private Handler handler;
    private Runnable scrollRunnable;
    /**
     * The dialogs are created on first use and then reused for the life of the activity.
     */
    private SelectListDialog moreDialog;
    private SelectListDialog sortDialog;
    private SelectListDialog replyDialog;
    private SelectListDialog deleteDialog;
    private WebSettings webSettings;
    private WrapContentLinearLayoutManager layoutManager;

    /**
     * The switch statements in the dialog listeners compare the chosen item against these same
     * literals, so any change to a label here must be made to its matching case as well, or that
     * choice falls through to default and does nothing.
     */
    private String[] moreItems = new String[]{"分享到", "复制链接", "字体设置"};
    private String[] sortItems = new String[]{"最新评论", "按点赞数"};
    private String[] replyItems = new String[]{"回复", "复制", "举报"};
    private String[] deleteItems = new String[]{"删除", "复制"};

    /**
     * Request code passed with toOtherActivityForResult; onActivityResult only handles results
     * carrying this code.
     */
    public static final int RES_ADD_COMMENT = 1;

    /**
     * Step codes given to presenter.changeFontSize: FONT_INIT applies the starting size, FONT_ADD
     * and FONT_SUB step it up or down.
     */
    public static final int FONT_INIT = 1;
    public static final int FONT_ADD = 2;
    public static final int FONT_SUB = 3;

    @AfterViews
    void initViews() {
        // handler and scrollRunnable belong to this instance. initViews creates them, and
        // onDestroy clears them.
        handler = new Handler();
        // The scroll view is registered as the success content, so showLoadingView, showErrorView
        // and showSuccessView swap it in and out.
        setSuccessViewWithParent(scrollView);
        Intent intent = getIntent();
        fromType = intent.getIntExtra(FROM_TYPE, 0);
        articleId = intent.getLongExtra(ARTICLE_ID, 0);
        presenter = new ArticleDetailPresenter(this);
        sharePresenter = new SharePresenterImpl2();
        sharePresenter.setShareListener(new DefaultShareListener());
        sharePresenter.setShareHandler(new ActivityShareHandler(this));
        // Loading starts before the layout manager and web settings below are assigned; the scroll
        // listener's null check on layoutManager covers scroll events arriving in that gap.
        presenter.loadArticle(articleId, fromType);
        commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // load more comments once the last item becomes visible
                if (dy >= 0 && layoutManager != null
                        && layoutManager.findLastVisibleItemPosition() == commentList.getAdapter().getItemCount() - 1) {
                    presenter.loadMoreComments();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        contentWebView.setVerticalScrollBarEnabled(false);
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(ArticleDetailActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // After each page load the WebView is given fill-parent margin params, replacing
                // whatever layout params it had.
                ViewGroup.MarginLayoutParams mMarginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                contentWebView.setLayoutParams(mMarginParams);
            }
        });
        webSettings = contentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Must run after webSettings is assigned above, because the resulting setTextZoom call
        // writes into webSettings.
        presenter.changeFontSize(FONT_INIT);
        RecyclerView.ItemAnimator animator = commentList.getItemAnimator();
        // Turning off change animations lets rows updated in place redraw directly instead of
        // cross-fading.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        layoutManager = new WrapContentLinearLayoutManager(this);
        commentList.setLayoutManager(layoutManager);
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType type) {
                // Tapping the error view retries with the same id and type read from the Intent.
                presenter.loadArticle(articleId, fromType);
            }
        });
        // Posted by loadUrl 300 ms after content starts loading; it only tells the presenter the
        // content has been handed to the WebView.
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                presenter.afterContentLoaded();
            }
        };

    }


    @CheckPhoneOnAct
    @Click(R.id.rl_favorite)
    void onAddFavoriteClicked() {
        // Each of the three action handlers uses the same gate: a logged-out user gets a login
        // toast, a logged-in user without a phone gets the bind-phone dialog, and only a user with
        // both reaches the presenter.
        if (DSApplication.userInfo.getLogin()) {
            if (!TextUtils.isEmpty(DSApplication.userInfo.phone)) {
                presenter.addFavorite();
            } else {
                DialogManager.showBindPhoneDialog(this);
            }
        } else {
            ToastUtil.showToast(this, "请先登录");
        }
    }

    @CheckPhoneOnAct
    @Click(R.id.rl_support)
    void onSupportClicked() {
        if (DSApplication.userInfo.getLogin()) {
            if (!TextUtils.isEmpty(DSApplication.userInfo.phone)) {
                presenter.addSupport();
            } else {
                DialogManager.showBindPhoneDialog(this);
            }
        } else {
            ToastUtil.showToast(this, "请先登录");
        }
    }

    @CheckPhoneOnAct
    @Click(R.id.rl_comment)
    void onCommentClicked() {
        if (DSApplication.userInfo.getLogin()) {
            if (!TextUtils.isEmpty(DSApplication.userInfo.phone)) {
                presenter.addComment();
            } else {
                DialogManager.showBindPhoneDialog(this);
            }
        } else {
            ToastUtil.showToast(this, "请先登录");
        }
    }

    @Override
    public void showErrorLayout(int errorType) {
        showErrorView(errorType);
    }

    @Override
    public void showLoadingLayout() {
        showLoadingView();
    }

    @Override
    public void loadUrl(String url, boolean isUrl) {
        // The flag decides whether the string is an address to navigate to or markup to render.
        if (isUrl) {
            contentWebView.loadUrl(url);
        } else {
            // In this branch the argument is HTML markup, not an address. It is loaded as UTF-8
            // text, so no URL decoding is applied to it.
            contentWebView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }
        // Every call schedules one more run of scrollRunnable; onDestroy removes any pending run
        // so it cannot fire after teardown.
        handler.postDelayed(scrollRunnable, 300);
        showSuccessView();
    }

    @Override
    public void setAdapter(ArticleCommentAdapter adapter) {
        // The list stays hidden until the presenter supplies an adapter.
        commentList.setAdapter(adapter);
        commentList.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        startTime = System.currentTimeMillis();
        super.onStart();
    }

    @Override
    protected void onStop() {
        stopTime = System.currentTimeMillis();
        // Example: onStart at 1000 ms and onStop at 61000 ms reports the pair (1000, 61000), a
        // 60-second visit; a later onStart begins a new period.
        presenter.reportReadTime(startTime, stopTime);
        super.onStop();
    }

    @Click({R.id.tv_copyright, R.id.rl_receiver_reward, R.id.bt_back, R.id.rl_share, R.id.bt_more})
    void onCommonClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.rl_share:
                sharePresenter.share(this, presenter.getShareInfo());
                break;
            case R.id.bt_more:
                showMoreDlg();
                break;
            case R.id.rl_receiver_reward:
                // The reward control is disabled before the request, so repeated taps do not send
                // more requests; the presenter can turn it back on through setReciveViewEnable.
                setReciveViewEnable(false);
                presenter.receiveReward();
                break;
            case R.id.tv_copyright:
                Intent intent = new Intent(ArticleDetailActivity.this, BaseWebViewActivity.class);
                intent.putExtra("base_web_title", getString(R.string.copyright));
                intent.putExtra("base_web_url", "http://test-web.example/copyright/index.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMoreDlg() {
        // This listener does not depend on any argument, so it is attached once when the dialog is
        // built.
        if (moreDialog == null) {
            moreDialog = new SelectListDialog(this, moreItems, SelectListDialog.Location.bottom);
            moreDialog.setOnSelectItemClicked(new SelectListDialog.OnSelectItemClicked() {
                @Override
                public void onItemClicked(String item) {
                    moreDialog.dismiss();
                    switch (item) {
                        case "分享到":
                            sharePresenter.share(ArticleDetailActivity.this, presenter.getShareInfo());
                            break;
                        case "字体设置":
                            showChooseFontDialog();
                            break;
                        case "复制链接":
                            presenter.copyLink();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        moreDialog.show();
    }

    @Override
    public void showSortDlg() {
        if (sortDialog == null) {
            sortDialog = new SelectListDialog(this, sortItems, SelectListDialog.Location.bottom);
            sortDialog.setOnSelectItemClicked(new SelectListDialog.OnSelectItemClicked() {
                @Override
                public void onItemClicked(String item) {
                    sortDialog.dismiss();
                    switch (item) {
                        case "最新评论":
                            presenter.sortComment(IBaseCommentPresenter.SortType.NEW);
                            break;
                        case "按点赞数":
                            presenter.sortComment(IBaseCommentPresenter.SortType.COUNT);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        sortDialog.show();
    }

    @Override
    public void showReplyDlg(CommentBean comment) {
        if (replyDialog == null) {
            replyDialog = new SelectListDialog(this, replyItems, SelectListDialog.Location.bottom);
        }
        // The listener is attached again on every call, even though the dialog is reused, because
        // it captures the comment passed in this time; otherwise a choice would act on the comment
        // from the first call.
        replyDialog.setOnSelectItemClicked(new SelectListDialog.OnSelectItemClicked() {
            @Override
            public void onItemClicked(String item) {
                replyDialog.dismiss();
                switch (item) {
                    case "回复":
                        presenter.addReplyComment(comment);
                        break;
                    case "复制":
                        presenter.copyStr(comment.content);
                        break;
                    case "举报":
                        presenter.reportComment(comment.comment_id);
                        break;
                    default:
                        break;
                }
            }
        });
        replyDialog.show();
    }

    @Override
    public void showDelDlg(CommentBean comment) {
        if (deleteDialog == null) {
            deleteDialog = new SelectListDialog(this, deleteItems, SelectListDialog.Location.bottom);
        }
        // Reattached on each call for the same reason as in showReplyDlg: the captured comment
        // changes between calls.
        deleteDialog.setOnSelectItemClicked(new SelectListDialog.OnSelectItemClicked() {
            @Override
            public void onItemClicked(String item) {
                deleteDialog.dismiss();
                switch (item) {
                    case "删除":
                        presenter.deleteComment(comment.comment_id);
                        break;
                    case "复制":
                        presenter.copyStr(comment.content);
                        break;
                    default:
                        break;
                }
            }
        });
        deleteDialog.show();
    }

    @Override
    public void showNoAuthDlg(int authType, final AddCommentBean bean) {

    }

    @Override
    public void showNoAuthDlg() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        // auth flag 3: verification is under review
        final boolean pending = DSApplication.userInfo.authFlag == 3;
        String contentDesc = pending ? "未认证用户每篇只能评论3次，您的认证正在审核中，请稍后再评。"
                : "未认证用户每篇只能评论3次，立即去认证发布更多评论吧！";
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // When verification is pending, the positive button only closes the dialog; otherwise it
        // also opens the profile screen with act_type 2.
        dialog.setPositiveButton(pending ? "等待" : "去认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!pending) {
                    Intent intent = new Intent(ArticleDetailActivity.this, CompleteProfileActivity_.class);
                    intent.putExtra("act_type", 2);
                    startActivity(intent);
                }
            }
        });
        dialog.setMessage(contentDesc);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void showChooseFontDialog() {
        // A new dialog is built on each call. The size buttons do not dismiss it, so the user can
        // step the size several times while it stays open.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setNoTitle(true);
        View view = View.inflate(this, R.layout.activity_detail_setting, null);
        UIButton largerButton = (UIButton) view.findViewById(R.id.bt_larger_text);
        UIButton smallerButton = (UIButton) view.findViewById(R.id.bt_smaller_text);
        largerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.changeFontSize(FONT_ADD);
            }
        });
        smallerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.changeFontSize(FONT_SUB);
            }
        });
        dialog.setCustomView(view);
        dialog.show();
    }

    @Override
    public void setTextZoom(int textZoom) {
        // WebSettings text zoom is a percentage of the normal size, where 100 means unscaled.
        webSettings.setTextZoom(textZoom);
    }

    @Override
    public void setCommentView(int commentCount) {
        // A count of zero shows the label word instead of "0"; any other count shows the number.
        if (commentCount == 0) {
            commentText.setText("评论");
        } else {
            commentText.setText(String.valueOf(commentCount));
        }
    }

    @Override
    public void setSupportView(int supportCount, int supportFlag) {
        // Example: count 12 with flag 1 shows "12" in the selected state; count 0 with flag 0
        // shows the label word, unselected.
        if (supportCount == 0) {
            supportText.setText("点赞");
        } else {
            supportText.setText(String.valueOf(supportCount));
        }
        if (supportFlag == 0) {
            supportText.setSelected(false);
        } else {
            supportText.setSelected(true);
        }
    }

    @Override
    public void setCollectView(int hasCollected) {
        // Any nonzero value counts as collected and selects the view.
        if (hasCollected == 0) {
            collectText.setSelected(false);
        } else {
            collectText.setSelected(true);
        }
    }

    @Override
    public void toOtherActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so nothing is added to the list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RES_ADD_COMMENT:
                    CommentBean bean = data.getParcelableExtra("comment");
                    boolean authComment = data.getBooleanExtra("authComment", false);
                    // The auth flag is handed over before the new comment, so the presenter
                    // already holds it when addCommentSuccess runs.
                    presenter.setAuthComment(authComment);
                    presenter.addCommentSuccess(bean);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending callback before dropping the handler keeps a delayed
        // afterContentLoaded from reaching a destroyed presenter.
        if (handler != null) {
            handler.removeCallbacks(scrollRunnable);
            handler = null;
        }
        scrollRunnable = null;
        if (contentWebView != null) {
            // The WebView is detached from its parent first, then stopped, stripped of JavaScript,
            // cleared and destroyed, in that order.
            ViewParent parent = contentWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(contentWebView);
            }
            contentWebView.stopLoading();
            contentWebView.getSettings().setJavaScriptEnabled(false);
            contentWebView.clearView();
            contentWebView.removeAllViews();
            contentWebView.destroy();
        }
        // Presenters are released before super.onDestroy, while the activity they point to is
        // still valid.
        presenter.onDestroy();
        sharePresenter.release();
        super.onDestroy();
    }

    @Override
    public void setReciveViewStr(String text) {
        receiveText.setText(text);
    }

    @Override
    public void setReciveViewEnable(boolean enable) {
        // This enables only the outer layout that receives the click; the text inside it is not
        // changed.
        receiveRewardLayout.setEnabled(enable);
    }

    @Override
    public void setReciveViewVisibility(int visible) {
        receiveRewardContainer.setVisibility(visible);
    }

    @Override
    public SharePresenter initSharePresent() {
        // Hands out the same instance built in initViews, so share settings stay in one object.
        return sharePresenter;
    }

    @Override
    public void onBackPressed() {
        LogUtils.log("onBackPressed");
        super.onBackPressed();
    }

}
