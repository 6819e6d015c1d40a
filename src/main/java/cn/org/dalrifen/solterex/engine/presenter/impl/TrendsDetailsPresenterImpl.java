/*
 * Runs the detail screen of one trend post and its comment list. It reads the post beans, author
 * uid and source tag from the launching Activity's intent, sends encrypted requests through
 * HttpHelper, and gets their results back as BaseNetEvent posts on the main thread through
 * EventBus. Every request and click tag starts with this instance's mTagFix, so each subscriber
 * can ignore events meant for other presenters. One comment list feeds the adapter: refresh
 * replaces it, load-more appends to it, and like and reply-delete results change single rows
 * through selectedPosition. The view must also be an Activity, initAdapter must run before list
 * results arrive, and onDestroy ends the instance's use.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.AddCommentBean;
import cn.org.dalrifen.solterex.engine.bean.CommentBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageListBean;
import cn.org.dalrifen.solterex.engine.bean.ImgInfoBean;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.view.CommentDialogView;
import cn.org.dalrifen.solterex.engine.view.CommentView;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.engine.presenter.DetailPresenter;
import cn.org.dalrifen.solterex.engine.presenter.IBaseCommentPresenter;
import cn.org.dalrifen.solterex.engine.presenter.ListPresenter2;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.TrendsEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.activity.CommentActivity;
import cn.org.dalrifen.solterex.view.params.CommentParams;
import app.route.Router;
import cn.org.dalrifen.solterex.view.activity.HomePageActivity_;
import cn.org.dalrifen.solterex.view.activity.PhotoViewAct_;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.TextViewFixTouchConsume;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view passed in is cast to Activity, Context and, for the dialogs, CommentDialogView, so it
 * has to satisfy all of those casts.
 */
public class TrendsDetailsPresenterImpl
        implements IBaseCommentPresenter, ListPresenter2, DetailPresenter {

    /**
     * onItemClick opens the image viewer only for click events whose tag is
     * "click_homepage_to_num_tag" followed by mTagFix, this value and "_17".
     */
    public static final String TAG_CLICK_IMG_MULTI = "trends_detail_activity";
    /**
     * Each per-action suffix below is appended to mTagFix. The fetch tag also gets the loadMode
     * digit, so the response shows whether it answers a refresh or a load-more.
     */
    private static final String fetchListTag = "TrendsDetailsPresenterImpl_fetch_list";
    private static final String reportCommentTag = "TrendsDetailsPresenterImpl_report_comment";
    private static final String supportCommentTag = "TrendsDetailsPresenterImpl_support_comment";
    private static final String supportTrendsTag = "TrendsDetailsPresenterImpl_support_trends";
    private static final String deleteTrendsTag = "TrendsDetailsPresenterImpl_delete_trends";
    private static final String deleteTrendsReplyTag = "TrendsDetailsPresenterImpl_delete_trends_reply";

    private static final String listItemClickTag = "TrendsDetailsPresenterImpl_list_item_click";
    private CommentView view;
    /**
     * Built from the default toString, which includes the identity hash, so tags from another
     * presenter instance normally fail the equality and prefix checks in the subscribers.
     */
    public String mTagFix = toString();
    private BaseListAdapter<CommentBean> commentAdapter;
    private static final int MODE_REFRESH = 1;
    private static final int MODE_LOAD_MORE = 2;
    private ClipboardManager clipboardManager;

    /**
     * loadingMore blocks a second load-more until the fetch response arrives. isEnd starts true,
     * so onLoadMore does nothing until a successful fetch copies the server's end flag.
     */
    private boolean loadingMore = false;
    private boolean isEnd = true;
    private int loadMode = MODE_REFRESH;
    /**
     * This list is handed to the adapter in initAdapter, and every change made to it here is
     * followed by an adapter notify call with the matching position.
     */
    private List<CommentBean> comments = new ArrayList<>();
    private HomePageBean homePageBean;
    private HomePageListBean homePageListBean;
    private long authorUid;


    private boolean isSupporting = false;
    private boolean isReporting = false;
    private boolean isDeletingReply = false;
    /**
     * Sent as comment_start and set to the id of the last comment in the latest non-empty page.
     * The Integer.MAX_VALUE start value, widened to long, is the first-page value, and onRefresh
     * restores it.
     */
    private long lastCommentId = Integer.MAX_VALUE;
    /**
     * Stays -1 until a row is tapped. The comment-like and reply-delete responses index comments
     * with it, so it must still point at the same row when the response comes back.
     */
    private int selectedPosition = -1;
    private String sourceTag;
    /**
     * Set only by a successful list fetch, and addTrendsComment refuses to open the comment screen
     * until it is true.
     */
    private boolean dataLoaded = false;

    public TrendsDetailsPresenterImpl(CommentView view) {
        this.view = view;
        // Registered at construction, so list responses can arrive as soon as a fetch is sent;
        // commentAdapter is dereferenced on success, so initAdapter must already have run.
        EventBus.getDefault().register(this);
        homePageBean = (HomePageBean) ((Activity) this.view).getIntent().getParcelableExtra("extra_home_bean");
        homePageListBean = (HomePageListBean) ((Activity) this.view).getIntent().getParcelableExtra("extra_home_list_bean");
        // Falls back to 0 when "mUid" is absent. It is only sent as praise_user_id when liking the
        // trend itself.
        authorUid = ((Activity) this.view).getIntent().getLongExtra("mUid", 0);
        sourceTag = ((Activity) this.view).getIntent().getStringExtra("tag");

    }

    @Override
    public void sortComment(SortType sortType) {

    }

    /**
     * Requests one page of up to 20 comments. start is the list offset, and lastCommentId is read
     * when buildBody runs; onRefresh resets it to the default before fetching.
     */
    @Override
    public void fetchData(final int start) {
        EncryptedCommand encryptedCommand = new EncryptedCommand("article_article", "get_comment_list") {
            @Override
            public Object buildBody() {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Type 3 is also used by the comment-like request and by both CommentParams
                    // built below.
                    jsonObject.put("type", 3);
                    jsonObject.put("topic_id", homePageListBean.commentId);
                    jsonObject.put("start", start);
                    //最后一条评论的id,第一次使用默认值
                    jsonObject.put("comment_start", lastCommentId);
                    jsonObject.put("limit", 20);
                    jsonObject.put("order", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject;
            }
        };
        // For a refresh the tag ends in "_fetch_list1", and for a load-more it ends in
        // "_fetch_list2". onFetchListEvent compares the tag with the refresh form to decide
        // whether to clear or append.
        HttpHelper httpHelper = new HttpHelper(encryptedCommand, mTagFix + fetchListTag + loadMode);
        httpHelper.fetchData();
    }

    @Override
    public void addReplyComment(CommentBean bean) {
        // This bean is used only by checkAuthForComment, which passes it to showNoAuthDlg. The
        // comment screen gets its data from CommentParams instead.
        AddCommentBean addCommentBean = new AddCommentBean();
        addCommentBean.type = 3;
        addCommentBean.topicId = homePageListBean.commentId;
        addCommentBean.replyNickName = bean.nickName;
        addCommentBean.commentId = bean.commentId;
        addCommentBean.userId = bean.uid;
        addCommentBean.isReplayComment = true;
        addCommentBean.content = bean.content;
        // The auth check runs only when the trend has authComment set. When checkAuthForComment
        // returns false it has already shown its own dialog, and no screen is opened.
        if (!homePageListBean.authComment || checkAuthForComment(addCommentBean)) {
            // comment type 3 on this trend, replying to bean
            Intent intent = Router.ParamsFactory.build((Context) view, CommentActivity.class,
                    new CommentParams(3, homePageListBean.commentId, bean.commentId, bean.uid, bean.nickName,
                            DSApplication.userInfo.uid, DSApplication.userInfo.nickName));
            view.toOtherActivityForResult(intent, 1);
        }
    }

    @Override
    public void addTrendsComment() {
        // homePageListBean comes from the intent, but this still waits for the first successful
        // list fetch; until then only a toast is shown.
        if (dataLoaded) {
            AddCommentBean addCommentBean = new AddCommentBean();
            addCommentBean.type = 3;
            addCommentBean.topicId = homePageListBean.commentId;
            addCommentBean.isReplayComment = false;
            if (!homePageListBean.authComment || checkAuthForComment(addCommentBean)) {
                // Passes 0, 0 and an empty nickname where addReplyComment passes the replied
                // comment's id, uid and nickname.
                Intent intent = Router.ParamsFactory.build((Context) view, CommentActivity.class,
                        new CommentParams(3, homePageListBean.commentId, 0, 0, "",
                                DSApplication.userInfo.uid, DSApplication.userInfo.nickName));
                view.toOtherActivityForResult(intent, 1);
            }
        } else {
            view.showToast("数据尚未加载完毕，请稍后重试");
        }

    }

    @Override
    public void supprotComment(final CommentBean comment) {
        // An already-liked comment only gets a toast. Otherwise isSupporting blocks a second
        // request until onSupportCommentEvent clears it, and the row to update is taken from
        // selectedPosition, set by the row's click handler before this call.
        if (comment.isPraise) {
            view.showToast("您已经赞过了");
        } else if (!isSupporting) {
            EncryptedCommand encryptedCommand = new EncryptedCommand("article_article", "praise_comment") {
                @Override
                public Object buildBody() {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", 3);
                        jsonObject.put("praise_comment_id", comment.commentId);
                        jsonObject.put("praise_user_id", comment.uid);
                        jsonObject.put("topic_id", homePageListBean.commentId);
                        jsonObject.put("user_id", DSApplication.userInfo.uid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }
            };
            isSupporting = true;
            HttpHelper httpHelper = new HttpHelper(encryptedCommand, mTagFix + supportCommentTag);
            httpHelper.fetchData();
        }
    }

    @Override
    public void deleteComment(long commentId) {
        // The same del_comment call as requestDeleteTrends. Only the tag differs, and it sends the
        // response to the reply branch of onDeleteCommentEvent, which removes the row at
        // selectedPosition.
        if (!isDeletingReply) {
            EncryptedCommand encryptedCommand = new EncryptedCommand("video_video", "del_comment") {
                @Override
                public Object buildBody() {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("comment_id", commentId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }
            };
            HttpHelper httpHelper = new HttpHelper(encryptedCommand,
                    (Activity) view, mTagFix + deleteTrendsReplyTag);
            // This HttpHelper is given the Activity and asked to show its dialog while the delete
            // runs, unlike the other requests here.
            httpHelper.setShouldShowDlg(true);
            httpHelper.fetchData();
            isDeletingReply = true;
        }
    }

    @Override
    public void supportTrendsComment() {
        // homePageListBean.isPraise is set by onSupportTrendEvent on success, so later taps only
        // toast. The trend's own commentId fills both praise_comment_id and topic_id.
        if (!homePageListBean.isPraise) {
            EncryptedCommand encryptedCommand = new EncryptedCommand("article_article", "praise_comment") {

                @Override
                public Object buildBody() {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", 3);
                        jsonObject.put("praise_comment_id", homePageListBean.commentId);
                        jsonObject.put("praise_user_id", authorUid);
                        jsonObject.put("topic_id", homePageListBean.commentId);
                        jsonObject.put("user_id", DSApplication.userInfo.uid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }
            };
            isSupporting = true;
            HttpHelper httpHelper = new HttpHelper(encryptedCommand, mTagFix + supportTrendsTag);
            httpHelper.fetchData();
        } else {
            view.showToast("您已经赞过了");
        }
    }

    @Override
    public void reportComment(long commentId) {
        // Only one report request at a time. Success changes no local state and only shows a
        // toast.
        if (!isReporting) {
            EncryptedCommand encryptedCommand = new EncryptedCommand("article_article", "report_comment") {

                @Override
                public Object buildBody() {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("report_comment_id", commentId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }
            };
            HttpHelper httpHelper = new HttpHelper(encryptedCommand, mTagFix + reportCommentTag);
            httpHelper.fetchData();
            isReporting = true;
        }
    }

    @Override
    public void requestDeleteTrends(final long commentId) {
        // On success onDeleteCommentEvent posts a TrendsEvent, may clear cached image rows, and
        // closes the screen.
        EncryptedCommand encryptedCommand = new EncryptedCommand("video_video", "del_comment") {
            @Override
            public Object buildBody() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("comment_id", commentId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject;
            }
        };
        HttpHelper httpHelper = new HttpHelper(encryptedCommand, mTagFix + deleteTrendsTag);
        httpHelper.fetchData();
    }

    @Override
    public void copyStr(String text) {
        // The clipboard service is looked up once and kept for later copies.
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) ((Activity) view).getSystemService(Context.CLIPBOARD_SERVICE);
        }
        ClipData clipData = ClipData.newPlainText("text", text);
        clipboardManager.setPrimaryClip(clipData);
        view.showToast("复制成功");
    }

    @Override
    public void addCommentSuccess(CommentBean bean) {
        // New comments go to the top of the list, and notifying position 0 moves the other rows
        // down without rebinding them. lastCommentId is left unchanged, and initAdapter must have
        // run.
        comments.add(0, bean);
        commentAdapter.notifyItemInserted(0);
    }

    @Override
    public void onDestroy() {
        // Must be the last call, because almost every other method dereferences view.
        view = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Mode and cursor are reset before fetchData, so the request starts at offset 0 with the
        // first-page comment_start and its tag ends in the refresh digit.
        loadMode = MODE_REFRESH;
        lastCommentId = Integer.MAX_VALUE;
        fetchData(0);
    }

    @Override
    public void onLoadMore(int ordinal) {
        // Ignored once the server reports the end or while a load-more is pending. The ordinal is
        // sent as start together with the current lastCommentId cursor.
        if (!isEnd && !loadingMore) {
            loadingMore = true;
            loadMode = MODE_LOAD_MORE;
            fetchData(ordinal);
        }
    }

    @Override
    public BaseListAdapter initAdapter() {
        // The adapter posts row clicks under mTagFix plus listItemClickTag, and onItemClick
        // matches that tag.
        commentAdapter = new BaseListAdapter<CommentBean>(comments, R.layout.item_comment, mTagFix + listItemClickTag) {

            @Override
            public void bindItem(final ItemViewHolder holder, final CommentBean bean, int position) {
                // Rows are recycled, so every view state below is set on both sides of its
                // condition; otherwise a reused row would keep the previous comment's badge, medal
                // or link text.
                holder.setSelected(R.id.tv_comment_support, bean.isPraise);
                holder.setSelected(R.id.img_support_icon, bean.isPraise);
                holder.setImageUrl(R.id.sdv_avatar, bean.headUrl, 6);
                holder.setText(R.id.tv_nickname, bean.nickName);
                holder.setText(R.id.tv_date, bean.time);
                // The flag is visible for any non-zero type. Types 1, 2 and 3 pick a drawable, and
                // any other type keeps whatever background the view already had.
                holder.setVisibility(R.id.tv_auth_flag, bean.type == 0 ? View.GONE : View.VISIBLE);
                switch (bean.type) {
                    case 1:
                        holder.setBackgroundRes(R.id.tv_auth_flag, R.drawable.icon_approve);
                        break;
                    case 2:
                        holder.setBackgroundRes(R.id.tv_auth_flag, R.drawable.icon_expert);
                        break;
                    case 3:
                        holder.setBackgroundRes(R.id.tv_auth_flag, R.drawable.icon_institution);
                        break;
                    default:
                        break;
                }

                if (TextUtils.isEmpty(bean.medalPic)) {
                    holder.setVisibility(R.id.sdv_medal, View.GONE);
                } else {
                    holder.setVisibility(R.id.sdv_medal, View.VISIBLE);
                    holder.setImageUrl(R.id.sdv_medal, bean.medalPic, 6);
                }

                holder.setOnClickListener(R.id.rl_support, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time instead of using the bound position,
                        // because inserts at the top shift rows without rebinding them.
                        selectedPosition = holder.getAdapterPosition();
                        supprotComment(comments.get(selectedPosition));
                    }
                });
                // INVISIBLE hides a zero count but keeps its space, so the like icon does not
                // move.
                if (bean.praise == 0) {
                    holder.setViewVisibility(R.id.tv_comment_support, View.INVISIBLE);
                } else {
                    holder.setViewVisibility(R.id.tv_comment_support, View.VISIBLE);
                    holder.setText(R.id.tv_comment_support, String.valueOf(bean.praise));
                }

                // replyUid 0 means a plain comment. Any other value shows the reply layout, with a
                // linked nickname and the replied comment's raw text.
                if (bean.replyUid == 0) {
                    holder.setText(R.id.tv_content, bean.content);
                    holder.setPadding(R.id.ll_content, DimenUtils.dp2px(20));
                    holder.setVisibility(R.id.ll_raw_content, View.GONE);
                } else {
                    holder.setText(R.id.tv_content, bean.content);
                    holder.setPadding(R.id.ll_content, DimenUtils.dp2px(10));
                    holder.setVisibility(R.id.ll_raw_content, View.VISIBLE);

                    // With replyNickName "Ann" and content "hi", the text is the two-character
                    // prefix followed by "@Ann:hi". The span set below runs from index 2 to 2 + 3
                    // + 1 = 6, which is exactly "@Ann".
                    SpannableStringBuilder spanStr = new SpannableStringBuilder("回复@" + bean.replyNickName + ":" + bean.content);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Tapping your own name does nothing. Any other uid opens
                            // HomePageActivity_ with that uid.
                            if (bean.replyUid != DSApplication.userInfo.uid) {
                                Intent intent = new Intent((Context) view, HomePageActivity_.class);
                                intent.putExtra("uid", bean.replyUid);
                                view.toOtherActivity(intent);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Link text is drawn in one fixed color with no underline.
                            ds.setColor(Color.parseColor("#0066cc"));
                            ds.setUnderlineText(false);
                        }

                    };
                    // the clickable range covers "@" plus the replied user's nickname
                    spanStr.setSpan(clickableSpan, 2, 2 + bean.replyNickName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_content, spanStr);
                    // Spans only get taps when the TextView has a movement method, and this one
                    // comes from TextViewFixTouchConsume.
                    holder.setMovementMethod(R.id.tv_content, TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

                    // There is no prefix here, so for "Ann" the span runs from 0 to 4 and covers
                    // "@Ann", before ": " and the raw content.
                    SpannableStringBuilder raw = new SpannableStringBuilder("@" + bean.replyNickName + ": " + bean.rawContent);
                    ClickableSpan rawSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (bean.replyUid != DSApplication.userInfo.uid) {
                                Intent intent = new Intent((Context) view, HomePageActivity_.class);
                                intent.putExtra("uid", bean.replyUid);
                                view.toOtherActivity(intent);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#0066cc"));
                            ds.setUnderlineText(false);
                        }
                    };
                    raw.setSpan(rawSpan, 0, bean.replyNickName.length() + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_raw_content, raw);
                    holder.setLinkMovementMethod(R.id.tv_raw_content, TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

                }

            }
        };
        return commentAdapter;
    }

    /**
     * Each subscriber taking BaseNetEvent gets every such event, so each one filters by tag.
     * startsWith accepts both mode digits, and the mode is then read from the tag, not from the
     * field, which a later call may already have changed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFetchListEvent(BaseNetEvent event) {
        if (event.tag.startsWith(mTagFix + fetchListTag)) {
            int loadMode = event.tag.equals(mTagFix + fetchListTag + MODE_REFRESH)
                    ? MODE_REFRESH : MODE_LOAD_MORE;
            if (loadMode == MODE_REFRESH) {
                view.setRefreshCompleted();
            } else if (loadMode == MODE_LOAD_MORE) {
                view.setLoadMoreCompleted();
                loadingMore = false;
            }
            switch (event.result) {
                case 0:
                    // The cursor moves only when the page is not empty, so an empty page leaves
                    // lastCommentId at the previous page's last id.
                    dataLoaded = true;
                    isEnd = event.isEnd;
                    Gson gson = new Gson();
                    try {
                        List<CommentBean> temp = gson.fromJson(event.obj.getJSONArray("comments").toString(), new TypeToken<List<CommentBean>>() {
                        }.getType());
                        if (temp != null && temp.size() > 0) {
                            lastCommentId = temp.get(temp.size() - 1).commentId;
                        }
                        // A refresh clears the rows before adding the new page, and a load-more
                        // appends to them.
                        if (loadMode == MODE_REFRESH) {
                            comments.clear();
                        }
                        comments.addAll(temp);
                        // Emptiness is judged on the whole list after merging. If it is empty, a
                        // refresh shows the empty layout and a load-more shows a toast.
                        if (comments.size() == 0) {
                            if (loadMode == MODE_REFRESH) {
                                view.showEmptyLayout();
                            } else {
                                view.showToast("没有更多数据了");
                            }
                        } else {
                            view.showSuccessLayout();
                            commentAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Results 1 and 3 show the login dialog. For 10 and any other failure, a refresh
                // shows the error layout with code 10 or 20, and a load-more only shows the
                // server's message.
                case 1:
                case 3:
                    view.showLoginErrorDlg();
                    break;
                case 10:
                    if (loadMode == MODE_REFRESH) {
                        view.showErrorLayout(10);
                    } else {
                        view.showToast(event.failedMsg);
                    }
                    break;
                default:
                    if (loadMode == MODE_REFRESH) {
                        view.showErrorLayout(20);
                    } else {
                        view.showToast(event.failedMsg);
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSupportTrendEvent(BaseNetEvent event) {
        isSupporting = false;
        if (event.tag.equals(mTagFix + supportTrendsTag)) {
            if (event.result != 0) {
                showFailure(event.result, event.failedMsg);
            } else {
                // isPraise is set locally, so supportTrendsComment refuses another like. The
                // TrendsEvent posted next carries the sourceTag read from the intent.
                homePageListBean.isPraise = true;
                view.supportTrendSuccess();
                TrendsEvent trendsEvent = new TrendsEvent(sourceTag, TrendsEvent.TYPE_SUPPROT);
                EventBus.getDefault().post(trendsEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSupportCommentEvent(BaseNetEvent event) {
        if (event.tag.equals(mTagFix + supportCommentTag)) {
            isSupporting = false;
            if (event.result != 0) {
                showFailure(event.result, event.failedMsg);
            } else {
                view.showToast("点赞成功");
                // Uses the position recorded when the like was tapped. It increments the count and
                // rebinds that row, so both the selected state and the new number show.
                comments.get(selectedPosition).isPraise = true;
                comments.get(selectedPosition).praise++;
                commentAdapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReportCommentEvent(BaseNetEvent event) {
        if (event.tag.equals(mTagFix + reportCommentTag)) {
            // The flag is cleared whether the report succeeded or failed, so the user can report
            // again.
            isReporting = false;
            if (event.result != 0) {
                showFailure(event.result, event.failedMsg);
            } else {
                view.showToast("举报成功");
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDeleteCommentEvent(BaseNetEvent event) {
        if (event.tag.equals(mTagFix + deleteTrendsTag)) {
            if (event.result != 0) {
                showFailure(event.result, event.failedMsg);
            } else {
                TrendsEvent trendsEvent = new TrendsEvent(sourceTag, TrendsEvent.TYPE_DELET);
                EventBus.getDefault().post(trendsEvent);

                // Only a type 8 trend whose loading is 0 has its ImgInfoBean rows deleted, matched
                // by msgID against the trend commentId. A SQLException is only printed, and the
                // toast and finishView still run.
                if (this.homePageListBean.type == 8 &&
                        this.homePageListBean.loading == 0) {
                    Dao<ImgInfoBean, Integer> dao = DBhelper.getHelper().getDao(ImgInfoBean.class);
                    try {
                        DeleteBuilder<ImgInfoBean, Integer> deleteBuilder = dao.deleteBuilder();
                        deleteBuilder.where().eq("msgID", this.homePageListBean.commentId);
                        deleteBuilder.delete();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

                view.showToast("删除成功");
                // The trend no longer exists on the server, so the detail screen is closed.
                view.finishView();
            }
        } else if (event.tag.equals(mTagFix + deleteTrendsReplyTag)) {
            isDeletingReply = false;
            switch (event.result) {
                case 0:
                    view.showToast("删除成功");
                    // Pre-decrement: a replyCount of 5 becomes 4 before updateNum receives it, and
                    // the bean keeps the new value.
                    view.updateNum(--homePageListBean.replyCount);
                    // The row is removed at selectedPosition. The adapter is notified only if rows
                    // remain; otherwise the empty layout replaces the list.
                    comments.remove(selectedPosition);
                    if (comments.size() > 0) {
                        commentAdapter.notifyItemRemoved(selectedPosition);
                    } else {
                        view.showEmptyLayout();
                    }
                    break;
                case 1:
                case 3:
                    // A login failure here shows a toast through ToastUtil, not the login dialog
                    // used by the other handlers.
                    ToastUtil.showToastWithFlag((Context) view, "登录态失效，请重新登录", false);
                    break;
                case 10:
                case 20:
                    view.showToast(event.getFailedMsg());
                    break;

                default:
                    view.showToast(event.getFailedMsg());
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onItemClick(BaseListClickEvent event) {
        // A tap on your own comment opens the delete dialog, and a tap on anyone else's opens the
        // reply dialog. selectedPosition is kept for the delete or like that may follow.
        if (event.tag.equals(mTagFix + listItemClickTag)) {
            selectedPosition = event.position;
            if (comments.get(selectedPosition).uid == DSApplication.userInfo.uid) {
                ((CommentDialogView) view).showDelDlg(comments.get(selectedPosition));
            } else {
                ((CommentDialogView) view).showReplyDlg(comments.get(selectedPosition));
            }
        } else if (event.tag.equals(
                "click_homepage_to_num_tag" + mTagFix + TAG_CLICK_IMG_MULTI + "_17")) {
            // The image viewer gets the trend's whole picAry plus the index that was tapped.
            Intent intent = new Intent((Context) view, PhotoViewAct_.class);
            intent.putParcelableArrayListExtra("imgs", (ArrayList)
                    homePageListBean.picAry);
            intent.putExtra("position", event.getPosition());
            view.toOtherActivity(intent);
        }
    }

    /**
     * Results 1 and 3 show the login dialog, 10 and 20 show the server message, and any other code
     * shows nothing.
     */
    private void showFailure(int result, String failedMsg) {
        switch (result) {
            case 1:
            case 3:
                view.showLoginErrorDlg();
                break;
            case 10:
                view.showToast(failedMsg);
                break;
            case 20:
                view.showToast(failedMsg);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only for a logged-in user with authFlag 1. Other logged-in users get the
     * no-auth dialog with the "comment_times" value from the "config" preferences, default 3.
     * Logged-out users get the login dialog. Both of those cases return false.
     */
    private boolean checkAuthForComment(AddCommentBean addCommentBean) {
        if (DSApplication.userInfo.isLogin) {
            if (DSApplication.userInfo.authFlag != 1) {
                int times = SharedPreferencesCache.getIntConfigKey("config", "comment_times", 3);
                ((CommentDialogView) this.view).showNoAuthDlg(times, addCommentBean);
                return false;
            }
        } else {
            view.showLoginErrorDlg();
            return false;
        }
        return true;
    }
}
