/*
 * Loads and manages the comment list of one recorded video, and carries out the actions on single
 * comments. Every request goes through HttpHelper with a tag that starts with this instance's
 * toString(). The single EventBus subscriber onNetEvent strips that prefix to route each reply.
 * List tags also carry the load mode as a trailing digit, so each reply knows whether to refresh,
 * re-sort or append. The adapter is created on the first successful full load and reused
 * afterwards. The presenter registers on construction, and onDestroy unregisters it and drops the
 * view.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import app.route.Router;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.bean.ArticleVideoCommentBean;
import cn.org.dalrifen.solterex.engine.bean.CommentBean;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;
import cn.org.dalrifen.solterex.engine.listener.CommentActionView;
import cn.org.dalrifen.solterex.engine.presenter.IBaseCommentPresenter;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.view.activity.CommentActivity;
import cn.org.dalrifen.solterex.view.adapter.VideoCommentAdapter;
import cn.org.dalrifen.solterex.view.fragment.VideoCommentFragment;
import cn.org.dalrifen.solterex.view.params.CommentParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The comments of a recorded video (comment type 2, topic = the video id), paged by the id of the
 * last comment shown, newest first or by likes; reply, like, delete, report and copy of a comment.
 */
public class VideoCommentPresenterImpl implements IBaseCommentPresenter {

    /**
     * Comment type sent with every list and like request, and order codes sent as "order" in the
     * list request.
     */
    private static final int COMMENT_TYPE_VIDEO = 2;
    private static final int ORDER_LATEST = 0;
    private static final int ORDER_BY_LIKES = 2;

    /**
     * Load modes. One of these is appended as a digit to the list tag, so the reply handler can
     * tell which kind of load it answers.
     */
    private static final int MODE_REFRESH = 0;
    private static final int MODE_SORT = 1;
    private static final int MODE_LOAD_MORE = 2;

    /**
     * Tag suffixes. Each request tag is this presenter's toString() followed by one of these,
     * which lets replies meant for other instances be ignored.
     */
    private static final String TAG_LIST = "VideoCommentPresenterImpl_list";
    private static final String TAG_DELETE = "VideoCommentPresenterImpl_delete";
    private static final String TAG_PRAISE = "VideoCommentPresenterImpl_praise";
    private static final String TAG_REPORT = "VideoCommentPresenterImpl_report";

    private CommentActionView view;
    private final SaveVideoBean videoBean;
    private final ArticleVideoCommentBean commentData = new ArticleVideoCommentBean();
    private VideoCommentAdapter adapter;

    private int order = ORDER_LATEST;
    private int loadMode = MODE_REFRESH;
    /** The id of the last comment shown: the next page starts after it. */
    private long commentStart = Integer.MAX_VALUE;
    /**
     * Id of the comment whose delete request is in flight, read when the delete reply arrives.
     * Only one is remembered, so a second delete before the first reply replaces it.
     */
    private long deletingId;
    /**
     * The comment whose like request is in flight. Its counter is raised only when the reply
     * succeeds.
     */
    private CommentBean praising;

    public VideoCommentPresenterImpl(CommentActionView view, SaveVideoBean videoBean) {
        this.view = view;
        this.videoBean = videoBean;
        // Default sort label, matching order = ORDER_LATEST.
        commentData.sortStr = "最新评论";
        // The guard avoids registering the same instance twice, which greenrobot EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onRefresh() {
        loadMode = MODE_REFRESH;
        // Resets the id cursor to its "no last comment yet" value, so the first page starts from
        // the top.
        commentStart = Integer.MAX_VALUE;
        fetchComments(0);
    }

    public void onLoadMore(int start) {
        loadMode = MODE_LOAD_MORE;
        // The offset comes from the adapter's count of normal comments, not from the argument. For
        // example, it is 20 after one full page, and 0 before any adapter exists.
        fetchComments(adapter == null ? 0 : adapter.getNormalSize());
    }

    @Override
    public void sortComment(SortType sortType) {
        // COUNT maps to order 2 (by likes). Every other sort type maps to 0 (latest), with the
        // label to match.
        order = sortType == SortType.COUNT ? ORDER_BY_LIKES : ORDER_LATEST;
        commentData.sortStr = sortType == SortType.COUNT ? "按点赞数" : "最新评论";
        // Sort mode lets the reply replace only the normal comments in an existing adapter. The
        // cursor is reset because the new order starts over.
        loadMode = MODE_SORT;
        commentStart = Integer.MAX_VALUE;
        fetchComments(0);
    }

    /**
     * Sends both an offset (start) and an id cursor (comment_start), with the page size fixed at
     * 20. buildBody reads the commentStart and order fields when the body is built, not when this
     * method is called.
     */
    private void fetchComments(final int start) {
        EncryptedCommand command = new EncryptedCommand("article_article", "get_comment_list") {
            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {
                    body.put("type", COMMENT_TYPE_VIDEO);
                    body.put("topic_id", videoBean.vdoid);
                    body.put("start", start);
                    body.put("comment_start", commentStart);
                    body.put("limit", 20);
                    body.put("order", order);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };
        // The load mode becomes the tag's last character, e.g.
        // "...VideoCommentPresenterImpl_list2" for a load more, and onNetEvent parses it back.
        new HttpHelper(command, toString() + TAG_LIST + loadMode).fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseNetEvent event) {
        // Drops replies after onDestroy (view is null) and replies tagged for other instances,
        // since every subscriber receives every BaseNetEvent.
        if (view == null || event.tag == null || !event.tag.startsWith(toString())) {
            return;
        }
        // Strips the instance prefix so the remainder can be matched against the tag constants.
        String tag = event.tag.substring(toString().length());
        if (tag.startsWith(TAG_LIST)) {
            // Everything after TAG_LIST is the load-mode digit. List replies handle their own
            // error codes.
            onCommentList(event, Integer.parseInt(tag.substring(TAG_LIST.length())));
        } else if (event.result != 0) {
            // For delete, like and report replies: result 1 or 3 opens the login dialog, 10 shows
            // the network hint, and any other non-zero code shows the server-busy toast.
            if (event.result == 1 || event.result == 3) {
                view.showLoginErrorDlg();
            } else {
                view.showToast(event.result == 10 ? "请检查网络" : "服务器正在开小差，请稍后再试...");
            }
        } else if (TAG_DELETE.equals(tag)) {
            removeComment(deletingId);
            view.showToast("删除成功");
        } else if (TAG_PRAISE.equals(tag) && praising != null) {
            praising.isPraise = true;
            praising.praise++;
            view.notifyDataSetChanged();
        } else if (TAG_REPORT.equals(tag)) {
            view.showToast("举报成功");
        }
    }

    /**
     * Applies the reply using the load mode decoded from its tag, not the current field. A newer
     * load started meanwhile therefore does not change how this reply is applied.
     */
    private void onCommentList(BaseNetEvent event, int loadMode) {
        // The matching progress indicator is stopped first, whatever the result.
        if (loadMode == MODE_LOAD_MORE) {
            view.setLoadMoreCompleted();
        } else {
            view.setRefreshCompleted();
        }
        switch (event.result) {
            case 0:
                try {
                    // Parses the "comments" array into CommentBeans. If the array is missing, the
                    // JSONException is only logged, and the indicators have already been stopped.
                    List<CommentBean> comments = new Gson().fromJson(event.getObj().getJSONArray("comments").toString(),
                            new TypeToken<List<CommentBean>>() {
                            }.getType());
                    // An is_end of true turns load more off. A missing key reads as false, so load
                    // more stays on.
                    view.setPullLoadMoreEnable(!event.getObj().optBoolean("is_end"));
                    if (comments == null) {
                        comments = new ArrayList<>();
                    }
                    // The cursor moves to the id of the last comment received, while an empty page
                    // keeps the old cursor.
                    if (comments.size() > 0) {
                        commentStart = comments.get(comments.size() - 1).commentId;
                    }
                    // Load more appends to the adapter created by an earlier full load.
                    if (loadMode == MODE_LOAD_MORE) {
                        adapter.addMoreComment(comments);
                    } else if (loadMode == MODE_SORT && adapter != null) {
                        adapter.updateNormalComment(comments, order);
                    } else {
                        // Copied into a new list, so commentData does not share the parsed list.
                        commentData.normalComments = new ArrayList<>(comments);
                        if (adapter == null) {
                            adapter = new VideoCommentAdapter(commentData);
                            view.setAdapter(adapter);
                        } else {
                            adapter.setData(commentData);
                        }
                        // The empty layout is shown only for full loads. An empty appended page
                        // leaves the list as it is.
                        if (comments.isEmpty()) {
                            view.showEmptyLayout();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
            case 3:
                view.showLoginErrorDlg();
                break;
            // A failed load more only shows a toast and keeps the existing list. A failed full
            // load shows the error layout with 10 for network errors and 20 for anything else.
            default:
                if (loadMode == MODE_LOAD_MORE) {
                    view.showToast("请检查网络");
                } else {
                    view.showErrorLayout(event.result == 10 ? 10 : 20);
                }
                break;
        }
    }

    @Override
    public void addCommentSuccess(CommentBean commentBean) {
        // A null comment is ignored. Before the first list load there is no adapter to insert
        // into, so the whole list is loaded instead.
        if (commentBean == null) {
            return;
        }
        if (adapter == null) {
            onRefresh();
        } else {
            adapter.addNewComment(commentBean);
            view.showSuccessLayout();
        }
    }

    @Override
    public void addReplyComment(CommentBean commentBean) {
        // Opens the comment screen as a reply. It passes the video as topic, the replied comment
        // and its author, and the current user; the result comes back under RES_ADD_COMMENT.
        Intent intent = Router.ParamsFactory.build(view.getMyContext(), CommentActivity.class,
                new CommentParams(COMMENT_TYPE_VIDEO, videoBean.vdoid, commentBean.commentId, commentBean.uid,
                        commentBean.nickName, DSApplication.userInfo.uid, DSApplication.userInfo.nickName));
        view.toOtherActivityForResult(intent, VideoCommentFragment.RES_ADD_COMMENT);
    }

    @Override
    public void deleteComment(final long commentId) {
        // Remembered before sending, so the reply can remove this comment from the list.
        deletingId = commentId;
        EncryptedCommand command = new EncryptedCommand("video_video", "del_comment") {
            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {
                    body.put("comment_id", commentId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };
        HttpHelper httpHelper = new HttpHelper(command, toString() + TAG_DELETE);
        // Only the delete request sets setShouldShowDlg(true); the like and report requests do
        // not.
        httpHelper.setShouldShowDlg(true);
        httpHelper.fetchData();
    }

    private void removeComment(long commentId) {
        // Walks every adapter item, skipping entries that are not CommentBeans, and removes only
        // the first comment with the id.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItemBean(i);
            if (item instanceof CommentBean && ((CommentBean) item).commentId == commentId) {
                adapter.delComment(i);
                return;
            }
        }
    }

    @Override
    public void supprotComment(final CommentBean commentBean) {
        // Null and already-liked comments are ignored, so a comment is never liked twice from
        // here.
        if (commentBean == null || commentBean.isPraise) {
            return;
        }
        praising = commentBean;
        EncryptedCommand command = new EncryptedCommand("article_article", "praise_comment") {
            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {
                    body.put("type", COMMENT_TYPE_VIDEO);
                    body.put("praise_comment_id", commentBean.commentId);
                    body.put("praise_user_id", commentBean.uid);
                    body.put("topic_id", videoBean.vdoid);
                    body.put("user_id", DSApplication.userInfo.uid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };
        // The reply is routed through TAG_PRAISE, which raises the local like count.
        new HttpHelper(command, toString() + TAG_PRAISE).fetchData();
    }

    @Override
    public void copyStr(String text) {
        // When no clipboard service is returned, nothing is copied and no toast is shown.
        Context context = view.getMyContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("txt", text));
            view.showToast("已复制");
        }
    }

    @Override
    public void reportComment(final long commentId) {
        EncryptedCommand command = new EncryptedCommand("article_article", "report_comment") {
            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {
                    body.put("report_comment_id", commentId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };
        // A successful report only shows a toast; the list is unchanged.
        new HttpHelper(command, toString() + TAG_REPORT).fetchData();
    }

    @Override
    public void onDestroy() {
        // Clearing the view makes onNetEvent ignore replies that arrive after this point.
        view = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
