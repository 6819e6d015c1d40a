/*
 * Shows the detail screen for one feed post and the comments under it, reading the post data from
 * two parcelable Intent extras and a viewer uid. initViews wires the presenter, the comment list
 * and the scroll paging, then calls bindTrendsData, which fills the header, picks the picture
 * layout and builds the rich text body through getPicLayoutMode and bindContentSpans. Loading,
 * paging, praising, replying and deleting go through TrendsDetailsPresenterImpl, which calls back
 * into this activity through the CommentDialogView and CommentView methods. The image DAO must be
 * created before binding, because both the picture-mode check and the picture binding query it
 * when the bean's pictures are not already loaded.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.AddCommentBean;
import cn.org.dalrifen.solterex.engine.bean.CommentBean;
import cn.org.dalrifen.solterex.engine.bean.FriendFocusItemBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageListBean;
import cn.org.dalrifen.solterex.engine.bean.ImageInfoBean;
import cn.org.dalrifen.solterex.engine.bean.ImgInfoBean;
import cn.org.dalrifen.solterex.engine.view.CommentDialogView;
import cn.org.dalrifen.solterex.engine.view.CommentView;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.presenter.impl.TrendsDetailsPresenterImpl;
import cn.org.dalrifen.solterex.net.event.TrendsEvent;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.utils.PromptUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.adapter.TrendsGridItemAdapter;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.customview.SelectListDialog;
import cn.org.dalrifen.solterex.view.customview.TextViewFixTouchConsume;
import cn.org.dalrifen.solterex.view.itemdecoration.MyGridItemDecoration;
import cn.org.dalrifen.solterex.view.layoutmanager.WrapContentLinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 动态详情界面
 */
@EActivity(R.layout.activity_trends_detail)
public class TrendsDetailActivity extends BaseActivity implements View.OnClickListener, CommentDialogView, CommentView {

    @ViewById
    SimpleDraweeView headImageView;
    @ViewById
    ImageView vipBadgeView;
    @ViewById
    DSTextView nameView;
    @ViewById
    DSTextView subtitleView;
    @ViewById
    DSTextView timeView;
    @ViewById
    ImageView moreImageView;
    @ViewById
    TextViewFixTouchConsume contentView;
    @ViewById
    RecyclerView picGridView;
    @ViewById
    RelativeLayout picContainer;
    @ViewById
    SimpleDraweeView singlePicView;
    @ViewById
    SimpleDraweeView coverView;
    @ViewById
    DSTextView titleView;
    @ViewById
    DSTextView briefView;
    @ViewById
    DSTextView extraTagView;
    @ViewById
    DSTextView outerTagView;
    @ViewById
    DSTextView replyCountView;
    @ViewById
    androidx.recyclerview.widget.RecyclerView commentListView;
    @ViewById
    DSTextView commentNumView;
    @ViewById
    LinearLayout approveLayout;
    @ViewById
    DSTextView praiseView;
    @ViewById
    LinearLayout commentLayout;
    @ViewById
    DSTextView shareView;
    @ViewById
    NestedScrollView scrollView;
    @ViewById
    DSTextView emptyTextView;
    @ViewById
    DSTextView timeRangeView;

    /**
     * Holds whichever report or delete confirmation dialog was built last; each of those methods
     * replaces it with a fresh dialog.
     */
    private MaterialDialog dialog;
    private TrendsDetailsPresenterImpl presenter;
    /**
     * Built by the presenter in initViews, so the presenter owns the comment data and this
     * activity only displays it and triggers redraws.
     */
    private BaseListAdapter<CommentBean> commentAdapter;
    private SelectListDialog replyDialog;
    private SelectListDialog deleteDialog;
    /**
     * Both beans come from the launching Intent and are read without null checks, so callers must
     * always supply EXTRA_HOME_BEAN and EXTRA_HOME_LIST_BEAN.
     */
    private HomePageBean homeBean;
    private HomePageListBean listBean;
    /**
     * Uid passed by the caller and compared against the logged-in user's uid to choose between the
     * delete and the report dialog, and against reply targets so a user is not sent to their own
     * home page.
     */
    private long currentUid;
    /**
     * The showReplyDlg and showDelDlg listeners switch on these exact label strings, so a label
     * changed here must also be changed in the matching case.
     */
    private String[] replyMenuItems = {"回复", "复制", "举报"};
    private String[] deleteMenuItems = {"删除", "复制"};
    /**
     * Computed once when the class loads; these are pixel values for the grid gap and for the
     * longest side of a single picture.
     */
    private final static int gridSpacing = DimenUtils.dp2px(4);
    private final static int maxImageWidth = DimenUtils.dp2px(200);
    /**
     * Intent keys read in initViews and onActivityResult; the home-page tag key is only used to
     * label the TrendsEvent posted after a new comment.
     */
    public static final String EXTRA_UID = "mUid";
    public static final String EXTRA_HOME_PAGE_TAG = "tag";
    public static final String EXTRA_HOME_LIST_BEAN = "extra_home_list_bean";
    public static final String EXTRA_HOME_BEAN = "extra_home_bean";
    /**
     * Request code that onActivityResult expects when a comment screen returns with a new comment.
     */
    public static final int RES_ADD_COMMENT = 1;
    /**
     * ORMLite DAO for picture rows, queried by the "msgID" column using the post's commentId.
     */
    private Dao<ImgInfoBean, Long> imgInfoDao;

    @AfterViews
    public void initViews() {
        // The DAO and the presenter are created first: initAdapter needs the presenter, and
        // bindTrendsData calls getPicLayoutMode, which uses the DAO.
        imgInfoDao = DBhelper.getHelper().getDao(ImgInfoBean.class);
        presenter = new TrendsDetailsPresenterImpl(this);

        emptyTextView.setText("");
        setSuccessViewWithParent(commentListView);
        commentListView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // The list gets a wrap-content linear layout manager because it sits inside the
        // NestedScrollView and must measure its full height.
        commentAdapter = presenter.initAdapter();
        commentListView.setAdapter(commentAdapter);


        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires whenever the view cannot scroll further down, i.e. at the bottom; the
                // current adapter item count is passed as the offset.
                if (!v.canScrollVertically(1)) { // 底部
                    presenter.onLoadMore(commentAdapter.getItemCount());
                }
            }
        });

        // Tapping the error view shows the loading state again and asks the presenter for a fresh
        // first page.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType type) {
                showLoadingView();
                presenter.onRefresh();
            }
        });

        // The extras are read before bindTrendsData because every field it binds comes from these
        // two beans; the uid defaults to 0 when absent.
        homeBean = getIntent().getParcelableExtra(EXTRA_HOME_BEAN);
        listBean = getIntent().getParcelableExtra(EXTRA_HOME_LIST_BEAN);
        currentUid = getIntent().getLongExtra(EXTRA_UID, 0);
        bindTrendsData();

        // The header is bound from the Intent straight away, while the comment list shows a
        // loading state until the presenter's refresh completes.
        showLoadingView();
        presenter.onRefresh();

    }

    /**
     * Fills the author header, picture area, content text, time label and counters from homeBean
     * and listBean; the branches are chosen by the numeric type codes on each bean.
     */
    private void bindTrendsData() {
        if(homeBean.headUrl != null){
            headImageView.setImageURI(Uri.parse(homeBean.headUrl));
        }
        // homeBean.type 9 is checked before vFlag, so a bean with both set shows the org badge;
        // with neither, the badge view is hidden.
        if (homeBean.type == 9) {
            vipBadgeView.setImageResource(R.drawable.org_normal);
        } else if (homeBean.vFlag == 1) {
            vipBadgeView.setImageResource(R.drawable.dav_normal);
        } else {
            vipBadgeView.setVisibility(View.GONE);
        }

        // The cover is set here from the raw URL and may be replaced further down, either by a
        // fixed drawable for list types 6 and 4 or by a compressed load for the other types.
        if (null != listBean.pic && !TextUtils.isEmpty(listBean.pic)) {
            coverView.setImageURI(Uri.parse(listBean.pic));
        }
        nameView.setText(homeBean.name);
        // Types 7 and 8 keep the text body; only type 8 can show pictures, and types 1, 2, 6 and 4
        // show the linked-content card instead of a grid.
        if (listBean.type == 7) {
            picContainer.setVisibility(View.GONE);
            picGridView.setVisibility(View.GONE);
            singlePicView.setVisibility(View.GONE);
        } else if (listBean.type == 8) {
            // The mode codes come from getPicLayoutMode: 3 means no pictures, 4 one picture, 5
            // several, as its comments state.
            switch (getPicLayoutMode()) {
                case 3://没有图片不显示
                    picContainer.setVisibility(View.GONE);
                    picGridView.setVisibility(View.GONE);
                    singlePicView.setVisibility(View.GONE);
                    break;
                case 4://只有一张图片
                    picContainer.setVisibility(View.GONE);
                    picGridView.setVisibility(View.GONE);
                    singlePicView.setVisibility(View.VISIBLE);

                    // When loading is 0 the pictures are not on the bean yet, so they are read
                    // from the local database and stored back into picAry before use.
                    if (listBean.loading == 0) {
                        try {
                            listBean.picAry = imgInfoDao.queryForEq("msgID", listBean.commentId);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                    // Scales the picture so its longer side equals maxImageWidth and the other
                    // side keeps the aspect ratio.
                    ImgInfoBean img = listBean.picAry.get(0);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) singlePicView.getLayoutParams();

                    // For example, with maxImageWidth at 600 px, an 800 by 400 picture becomes 600
                    // by 400*600/800 = 300 px; integer division drops any fraction.
                    if (img.width > img.height) {
                        layoutParams.width = maxImageWidth;
                        layoutParams.height = img.height * maxImageWidth / img.width;
                    } else if (img.width < img.height) {
                        layoutParams.height = maxImageWidth;
                        layoutParams.width = img.width * maxImageWidth / img.height;
                    } else {
                        // A square picture keeps its own pixel size rather than being scaled to
                        // maxImageWidth.
                        layoutParams.width = img.width;
                        layoutParams.height = img.height;
                    }
                    singlePicView.setLayoutParams(layoutParams);
                    singlePicView.setImageURI(Uri.parse(img.url));
                    singlePicView.setOnClickListener(this);
                    break;
                case 5://多张图片
                    picContainer.setVisibility(View.GONE);
                    picGridView.setVisibility(View.VISIBLE);
                    singlePicView.setVisibility(View.GONE);
                    // The manager starts with 3 columns and is set to the real span count below
                    // before it is attached.
                    GridLayoutManager layoutManager = new GridLayoutManager(picGridView.getContext(), 3);
                    //获取显示图片的集合

                    if (listBean.loading == 0) {
                        try {
                            listBean.picAry = imgInfoDao.queryForEq("msgID", listBean.commentId);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                    int spanCount;
                    // Two or four pictures use 2 columns, giving a 1x2 or 2x2 block; every other
                    // count uses 3 columns, so 5 pictures fill one row of 3 and one of 2.
                    if (listBean.picAry.size() == 2 || listBean.picAry.size() == 4) {
                        spanCount = 2;
                    } else
                        spanCount = 3;
                    layoutManager.setSpanCount(spanCount);
                    picGridView.setLayoutManager(layoutManager);
                    MyGridItemDecoration decoration = new MyGridItemDecoration(spanCount,
                            gridSpacing, false, 0);
                    picGridView.addItemDecoration(decoration);
                    // The adapter gets the picture list and a tag built from the presenter's
                    // mTagFix plus a fixed suffix; setGridWidth(0) is passed as-is to the adapter.
                    TrendsGridItemAdapter adapter = new TrendsGridItemAdapter(listBean.picAry, presenter.mTagFix + "trends_detail_activity");
                    adapter.setGridWidth(0);
                    picGridView.setAdapter(adapter);
                    break;
            }
        } else if (listBean.type == 1 || listBean.type == 2 || listBean.type == 6 || listBean.type == 4) {
            picContainer.setVisibility(View.VISIBLE);
            picGridView.setVisibility(View.GONE);
        }


        // The body text is built after the picture area so its spans can use the final listBean
        // values.
        bindContentSpans();

        // For types 6 and 4 a fixed icon replaces the cover and the time label shows the scheduled
        // range, an in-progress text or an ended text.
        if (listBean.type == 6 || listBean.type == 4) {
            timeRangeView.setVisibility(View.VISIBLE);
            coverView.setImageResource(R.drawable.icon_xttz);
            // startTime and endTime are in seconds, so they are multiplied by 1000L to compare
            // with currentTimeMillis; the long literal keeps the product from overflowing int.
            if (System.currentTimeMillis() < listBean.startTime * 1000L) {
                Date startDate = new Date(listBean.startTime * 1000L);
                Date endDate = new Date(listBean.endTime * 1000L);
                // Renders like "3月05日  14:00-15:30 （周二）": month, day and start time, then end time
                // with the weekday name in the Chinese locale.
                SimpleDateFormat startFormat = new SimpleDateFormat("M月dd日  HH:mm", Locale.CHINA);
                SimpleDateFormat endFormat = new SimpleDateFormat("HH:mm （E）", Locale.CHINA);
                String startTimeStr = startFormat.format(startDate);
                String endTimeStr = endFormat.format(endDate);
                timeRangeView.setText(startTimeStr + "-" + endTimeStr);
            } else if (System.currentTimeMillis() > listBean.startTime * 1000L && System.currentTimeMillis() < listBean.endTime * 1000L) {
                timeRangeView.setText("直播中");
            } else {
                timeRangeView.setText("已结束");
            }
        } else {
            timeRangeView.setVisibility(View.GONE);
            // For the other types the cover is reloaded through FrescoUtils with compression level
            // 6, replacing the plain URL set earlier.
            if (null != listBean.pic && !TextUtils.isEmpty(listBean.pic)) {
                FrescoUtils.showImageWithCompress(coverView, listBean.pic, 6);
            }
        }


        // Accounts with type 9 show organization and title, and vFlag 1 shows hospital and
        // department; in both, the first part is dropped when it is empty.
        if (homeBean.type == 9 || homeBean.vFlag == 1) {
            if (homeBean.type == 9) {
                if (TextUtils.isEmpty(homeBean.organization)) {
                    subtitleView.setText(homeBean.title);
                } else {
                    subtitleView.setText(homeBean.organization + "  " + homeBean.title);
                }
            } else {
                if (TextUtils.isEmpty(homeBean.hospital)) {
                    subtitleView.setText(homeBean.department);
                } else {
                    subtitleView.setText(homeBean.hospital + "  " + homeBean.department);
                }
            }
        } else {
            // Other accounts get a subtitle chosen by type: a field from the bean or a fixed
            // label; a type not listed leaves the subtitle as it is.
            if (homeBean.type == 1) {
                subtitleView.setText(homeBean.department);
            } else if (homeBean.type == 4) {
                subtitleView.setText(homeBean.title);
            } else if (homeBean.type == 5) {
                subtitleView.setText("医学生  " + homeBean.major);
            } else if (homeBean.type == 2) {
                subtitleView.setText("医院管理者");
            } else if (homeBean.type == 6) {
                subtitleView.setText("其他");
            } else if (homeBean.type == 3) {
                subtitleView.setText("药师");
            }
        }
        titleView.setText(listBean.title);
        briefView.setText(listBean.brief);
        // Types 6 and 4 have the time label under the brief, so the brief is held to one line; all
        // others allow two.
        if (listBean.type == 6 || listBean.type == 4) {
            briefView.setMaxLines(1);
        } else {
            briefView.setMaxLines(2);
        }
        // The extra tag shows the post time formatted by TimeHelper, and the two other tag views
        // are always hidden on this screen.
        extraTagView.setText(TimeHelper.getLongtoStringFormatMMddmmss(listBean.time));
        outerTagView.setVisibility(View.GONE);
        replyCountView.setVisibility(View.GONE);
        // The praise view shows the count when it is above zero and the word for "like" otherwise;
        // the comment count stays blank at zero.
        praiseView.setSelected(listBean.isPraise);
        praiseView.setText(listBean.praise > 0 ? String.valueOf(listBean.praise) : "赞");
        commentNumView.setText(listBean.replyCount > 0 ? String.valueOf(listBean.replyCount) : "");
    }

    /**
     * One handler for the back, more, praise, comment and linked-content buttons, dispatched by
     * view id.
     */
    @Click({R.id.bt_back, R.id.iv_homepage_item_delete, R.id.ll_trends_detail_approve_click, R.id.ll_trends_detail_comment_click, R.id.rl_homepage_item_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back://返回
                finish();
                break;
            case R.id.iv_homepage_item_delete://删除或者举报
                // Post owners get the delete confirmation and other viewers get the report
                // confirmation, both acting on the post's commentId.
                if (currentUid == DSApplication.userInfo.uid) {
                    showDeleteTrendsDilog(listBean.commentId);
                } else {
                    showAccustaionDilog(listBean.commentId);
                }
                break;
            case R.id.rl_homepage_item_video:
                // Type 1 opens an article, types 6 and 4 open the live page unless the end time
                // has passed, and any other type opens a video, all with source code 8.
                if (listBean.type == 1) {
                    ArticleNavigator.openArticle(this, listBean.topicId, 8);
                } else if (listBean.type == 6 || listBean.type == 4) {
                    // Before the start and during the broadcast both open the live page; only
                    // after endTime does the user get a toast instead.
                    if (System.currentTimeMillis() < listBean.startTime * 1000L) {
                        ArticleNavigator.openLive(this, listBean.topicId, 8);
                    } else if (System.currentTimeMillis() > listBean.startTime * 1000L && System.currentTimeMillis() < listBean.endTime * 1000L) {
                        ArticleNavigator.openLive(this, listBean.topicId, 8);
                    } else {
                        showToast("直播已结束，结束48小时后将发布在“视频“栏目");
                    }
                } else {
                    ArticleNavigator.openVideo(this, listBean.topicId, 8);
                }
                break;
            case R.id.ll_trends_detail_approve_click://点赞
                // Praising and commenting are done by the presenter, which reports back through
                // supportTrendSuccess or onActivityResult.
                presenter.supportTrendsComment();
                break;
            case R.id.ll_trends_detail_comment_click://评论
                presenter.addTrendsComment();
                break;
        }
    }

    private void logShareTrends() {
        LogUtils.logc("分享动态");
    }

    /**
     * Called by the presenter after it changes the comment list it gave to the adapter.
     */
    @Override
    public void notifyDataSetChanged() {
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Options menu for someone else's comment; the dialog is built once and reused across calls.
     */
    @Override
    public void showReplyDlg(final CommentBean comment) {
        if (replyDialog == null) {
            replyDialog = new SelectListDialog(this, replyMenuItems, SelectListDialog.Location.bottom);
        }
        // The listener is set again on every call so it captures the comment that was just tapped,
        // not the one from the first call.
        replyDialog.setOnSelectItemClicked(new SelectListDialog.OnSelectItemClicked() {
            @Override
            public void onItemClicked(String string) {
                replyDialog.dismiss();
                switch (string) {
                    case "回复":
                        presenter.addReplyComment(comment);
                        break;
                    case "复制":
                        presenter.copyStr(comment.content);
                        break;
                    case "举报":
                        presenter.reportComment(comment.commentId);
                        break;
                }
            }
        });

        replyDialog.show();
    }

    /**
     * Options menu for the user's own comment, built once and rebound to the current comment on
     * each call, as in showReplyDlg.
     */
    @Override
    public void showDelDlg(final CommentBean comment) {
        if (deleteDialog == null) {
            deleteDialog = new SelectListDialog(this, deleteMenuItems, SelectListDialog.Location.bottom);
        }
        deleteDialog.setOnSelectItemClicked(new SelectListDialog.OnSelectItemClicked() {
            @Override
            public void onItemClicked(String string) {
                deleteDialog.dismiss();
                switch (string) {
                    case "复制":
                        presenter.copyStr(comment.content);
                        break;
                    case "删除":
                        presenter.deleteComment(comment.commentId);
                        break;
                }
            }
        });
        deleteDialog.show();
    }

    /**
     * Marks the praise view as selected and shows the original count plus one; listBean.praise
     * itself is left unchanged.
     */
    @Override
    public void supportTrendSuccess() {
        showToast("点赞成功");
        praiseView.setSelected(true);
        praiseView.setText(String.valueOf(listBean.praise + 1));
    }

    /**
     * Left empty here; comment paging comes from the scroll listener in initViews, so these
     * presenter callbacks have nothing to update.
     */
    @Override
    public void setRefreshCompleted() {

    }

    @Override
    public void setLoadMoreCompleted() {

    }

    @Override
    public void setPullLoadMoreEnable(boolean enable) {

    }

    @Override
    public void showSortDlg() {
    }

    /**
     * Handles the result of the add-comment screen: the returned comment goes to the presenter,
     * the counter is raised, and other screens are notified.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RES_ADD_COMMENT:
                    // If the list was showing its empty or error view, it is switched to content
                    // so the new comment can be seen.
                    if (getViewType() != ViewType.SUCCESS) {
                        showContent();
                    }
                    CommentBean bean = data.getParcelableExtra("comment");
                    presenter.addCommentSuccess(bean);
                    // Pre-increment updates the stored replyCount and shows the new value at once,
                    // for example 4 becomes 5.
                    commentNumView.setText(String.valueOf(++listBean.replyCount));
                    // The event carries the tag this screen was opened with and the code 3, so
                    // listeners can match it to their own list.
                    TrendsEvent event = new TrendsEvent(getIntent().getStringExtra(EXTRA_HOME_PAGE_TAG), 3);
                    EventBus.getDefault().post(event);
                    break;
            }
        }
    }

    /**
     * Shows the comment total reported by the presenter, blank when it is zero or negative.
     */
    @Override
    public void updateNum(int num) {
        commentNumView.setText(num > 0 ? String.valueOf(num) : "");
    }

    /**
     * Builds a confirmation dialog from the shared delete layout, with the report prompt and a
     * relabelled confirm button.
     */
    public void showAccustaionDilog(final long commentId) {
        dialog = new MaterialDialog(this);
        dialog.setCancelable(true);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_delete_friend, null);
        ((DSTextView) contentView.findViewById(R.id.tv_tips)).setText(AppEngine.getInstance().getApplicationContext().getString(R.string.accusation_trends));
        contentView.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((DSButton) contentView.findViewById(R.id.bt_confirm)).setText("确定举报");
        contentView.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming reports the post through the presenter and then closes the dialog;
                // cancelling only closes it.
                presenter.reportComment(commentId);
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Same layout as the report dialog but with the delete prompt; confirming asks the presenter
     * to delete this post.
     */
    public void showDeleteTrendsDilog(final long commentId) {
        dialog = new MaterialDialog(this);
        dialog.setCancelable(true);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_delete_friend, null);
        ((DSTextView) contentView.findViewById(R.id.tv_tips)).setText(AppEngine.getInstance().getApplicationContext().getString(R.string.delete_trends));
        contentView.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestDeleteTrends(commentId);
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Supplies the view shown when the comment list is empty, inflated against the list's parent
     * for layout params but not attached to it.
     */
    @Override
    protected View createDefaultEmptyView() {
        LinearLayout emptyView = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_comment_empty, (ViewGroup) commentListView.getParent(), false);
        // Keeps the layout's top padding and zeroes the left, right and bottom padding.
        emptyView.setPadding(0, emptyView.getPaddingTop(), 0, 0);
        return emptyView;
    }

    /**
     * Lets the presenter close this screen, for example after the post is deleted.
     */
    @Override
    public void finishView() {
        finish();
    }

    /**
     * Both arguments are ignored; the same no-permission prompt is shown in every case.
     */
    @Override
    public void showNoAuthDlg(int noAuthType, AddCommentBean bean) {
        PromptUtil.showNoAuthDlg(this);
    }

    /**
     * The presenter is told after the activity's own teardown so it can release its own resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Builds the styled body text: types 7 and 8 get a clickable link for each mentioned person,
     * while types 1, 2, 6 and 4 get a reply prefix and an optional picture link.
     */
    private void bindContentSpans() {
        if (listBean.type == 7 || listBean.type == 8) {
            String content = listBean.content;
            SpannableStringBuilder contentSSBBuilder = new SpannableStringBuilder(content);
            if (null != listBean.referPerson && listBean.referPerson.size() > 0) {
                // Search offset that moves forward after each match, so when the same nickname is
                // mentioned twice, successive people map to successive occurrences.
                int findStart = 0;
                for (FriendFocusItemBean friendFocusItemBean : listBean.referPerson) {
                    // Nicknames that are blank after trimming are skipped; nickName must not be
                    // null, because trim is called on it directly.
                    if (!TextUtils.isEmpty(friendFocusItemBean.nickName.trim())) {
                        int index = content.indexOf("@" + friendFocusItemBean.nickName, findStart);
                        if (index == -1) {
                            // If the mention is not found after the current offset, it is searched
                            // again from the start so an out-of-order mention still gets a link.
                            index = content.indexOf("@" + friendFocusItemBean.nickName, 0);
                        }
                        if (index != -1) {
                            // The span covers the "@" and the nickname: for "@Ann" at index 10 it
                            // spans 10 to 14, end exclusive.
                            contentSSBBuilder.setSpan(new MyClickableSpan(this, friendFocusItemBean.uid), index, index + friendFocusItemBean.nickName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            findStart = index + friendFocusItemBean.nickName.length();
                        }
                    }
                }
                // Without this movement method the ClickableSpans would not react to taps.
                contentView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            }
            contentView.setText(contentSSBBuilder);
        } else if (listBean.type == 1 || listBean.type == 2 || listBean.type == 6 || listBean.type == 4) {
            SpannableStringBuilder contentSSBBuilder = new SpannableStringBuilder(listBean.content);
            // Only replies to another user, with replyUid above zero, get the prefix and its link.
            if (listBean.replyUid > 0) {
                // The three inserts at position 0 run in reverse, so the text reads "回复@" +
                // replyName + ": " + content.
                contentSSBBuilder.insert(0, ": ").insert(0, listBean.replyName).insert(0, "回复@");
                ClickableSpan replySpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        long replyUid = listBean.replyUid;
                        // Tapping the link opens the replied user's home page unless that user is
                        // the current viewer.
                        if (replyUid != currentUid) {
                            Intent intent = new Intent(TrendsDetailActivity.this, HomePageActivity_.class);
                            intent.putExtra("uid", replyUid);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.blue_link));
                    }
                };
                String string = contentSSBBuilder.toString();
                // The first "@" is always the one just inserted at index 2, so the link covers "@"
                // plus the name: for name "Li" it spans 2 to 5.
                int index = string.indexOf("@");
                contentSSBBuilder.setSpan(replySpan, index, index + listBean.replyName.length() + "@".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 回复评论的图片
            if (null != listBean.commentPic && !TextUtils.isEmpty(listBean.commentPic.url)) {
                // Bounds must be set before an ImageSpan can draw the drawable; here they are its
                // intrinsic size.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_wzpll_pic);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // The marker text is appended and then located with lastIndexOf, so its position
                // does not depend on how long the content before it is.
                contentSSBBuilder.append("[pic]查看图片");
                ImageSpan imgSpan = new ImageSpan(drawable);
                int startIndex = contentSSBBuilder.toString().lastIndexOf("[pic]查看图片");
                // The icon replaces the single character at offset 2 within the marker; the other
                // marker characters stay as text.
                contentSSBBuilder.setSpan(imgSpan, startIndex + 2, startIndex + 2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The whole marker, from its start to the end of the text, opens the full-screen
                // photo viewer for the comment picture.
                contentSSBBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ArrayList<ImageInfoBean> infos = new ArrayList<>();
                        infos.add(new ImageInfoBean(listBean.commentPic.url, listBean.commentPic.width, listBean.commentPic.height));
                        Intent intent = new Intent(TrendsDetailActivity.this, PhotoViewActivity_.class);
                        intent.putExtra("photoPath", infos);
                        intent.putExtra("is_right_btn_show", true);
                        // The viewer receives a one-item list with the picture's URL and size,
                        // plus a flag for its right button and source code 3.
                        intent.putExtra("start_from", 3);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.blue_link));
                        ds.setUnderlineText(false);
                    }
                }, startIndex, contentSSBBuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            contentView.setText(contentSSBBuilder);
            // Set after setText so the reply and picture links respond to taps.
            contentView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        }
    }

    // 判断动态页面图片显示的样式：多张时显示网格；一张时显示那么大；0张时不显示。
    private int getPicLayoutMode() {
        // Only type 8 can show pictures; once loading is 1 the count comes from picAry, and
        // otherwise the local database is queried by the post's commentId.
        if (listBean.type == 8) {
            if (listBean.loading == 1) {
                if (listBean.picAry == null || listBean.picAry.size() == 0) {
                    return 3;   //没有图片
                }
                if (listBean.picAry.size() == 1) {
                    return 4;   //只有一张图片
                }
                return 5;       //多张图片
            }
            // The database is queried here and again when binding, since only the count is
            // returned from this method.
            try {
                List<ImgInfoBean> imgBeans = imgInfoDao.queryForEq("msgID", listBean.commentId);
                if (null == imgBeans || imgBeans.size() == 0) {
                    return 3;   //没有图片
                }
                if (imgBeans.size() == 1) {
                    return 4;   //只有一张图片
                }
                return 5;       //多张图片
            } catch (SQLException e) {
                // A database error falls through to the final return, so the picture area is
                // hidden.
                e.printStackTrace();
            }
        }
        // Any type other than 8 also ends here with mode 3, the no-picture layout.
        return 3;   //其余状态，都不显示图片
    }

    /**
     * In the shown code only singlePicView registers this listener; tapping it opens the photo
     * viewer with the post's picture list.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, PhotoViewAct_.class);
        intent.putParcelableArrayListExtra("imgs", (ArrayList) listBean.picAry);
        toOtherActivity(intent);
    }

    /**
     * Clickable span for an "@" mention that opens the mentioned user's home page.
     */
    private static class MyClickableSpan extends ClickableSpan {

        /**
         * A static class with a weak reference, so spans kept by the text view do not hold the
         * activity alive on their own.
         */
        private WeakReference<TrendsDetailActivity> activityRef;
        private long uid;

        public MyClickableSpan(TrendsDetailActivity activity, long uid) {
            activityRef = new WeakReference<>(activity);
            this.uid = uid;
        }

        @Override
        public void onClick(View widget) {
            // The activity is read through the weak reference at tap time and used to start the
            // home page with the mentioned uid.
            Intent intent = new Intent(activityRef.get(), HomePageActivity_.class);
            intent.putExtra("uid", uid);
            activityRef.get().startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The link colour is taken from the activity's resources, and the underline is turned
            // off to match the other links in the body.
            ds.setColor(activityRef.get().getResources().getColor(R.color.blue_link));
            ds.setUnderlineText(false);
        }
    }
}
