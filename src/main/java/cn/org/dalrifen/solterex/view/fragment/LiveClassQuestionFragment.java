/*
 * Shows a live class's questions in a pull-to-refresh list. A refresh first fetches up to 20
 * featured questions (order 3), and only after they parse does it fetch one page of normal
 * questions, paged by startIndex and the commentStart cursor. Every request, including praise,
 * report and delete, goes through HttpHelper with a tag. Its result returns as a BaseNetEvent on
 * the main thread to onNetEvent, which branches on the tag and on loadMode to build, replace,
 * append to or re-sort the adapter's data. Adapter clicks arrive as BaseListClickEvent and open
 * the sort, reply/report/copy or delete dialogs; selectedComment and selectedPosition carry the
 * tapped row from the click to the later result handler.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.route.Router;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.callback.AddCommentCallback;
import cn.org.dalrifen.solterex.engine.bean.AddCommentBean;
import cn.org.dalrifen.solterex.engine.bean.ArticleVideoCommentBean;
import cn.org.dalrifen.solterex.engine.bean.CommentBean;
import cn.org.dalrifen.solterex.engine.bean.ImageInfo;
import cn.org.dalrifen.solterex.engine.bean.ImageInfoBean;
import cn.org.dalrifen.solterex.engine.bean.MeetingInfoBean;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseFragmentEvent;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.AppDialogUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.view.activity.CommentActivity;
import cn.org.dalrifen.solterex.view.activity.HomePageActivity_;
import cn.org.dalrifen.solterex.view.activity.PhotoViewActivity_;
import cn.org.dalrifen.solterex.view.adapter.VideoCommentAdapter;
import cn.org.dalrifen.solterex.view.customview.SelectListDialog;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;
import cn.org.dalrifen.solterex.view.params.CommentParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.frag_live_class_question)
public class LiveClassQuestionFragment extends FragForPager implements PullToRefreshRecyclerView.RefreshLoadMoreListener {
    /**
     * Holds the featured list, the normal list and the sort label shown in the list; this same
     * object is passed to the adapter's constructor and to setData.
     */
    private ArticleVideoCommentBean commentData = new ArticleVideoCommentBean();
    /**
     * Read in onNetEvent when a normal-question result arrives: 0 rebuilds the list and ends the
     * refresh spinner, 1 hands the page to updateNormalComment, 2 appends it and ends the
     * load-more spinner.
     */
    private int loadMode = 0;//0首次加载或刷新,1排序,2加载更多
    /**
     * Sent as "order" in every normal-question request; it takes the SORT_ constant values below.
     */
    private int sortMode = 0;//0最新评论1最早评论2最热评论
    /**
     * Sent as "start"; after each successful normal page it becomes the adapter's normal item
     * count, and a refresh or sort sets it back to 0.
     */
    private int startIndex = 0;//list使用
    /**
     * Paging cursor sent as "comment_start": after each non-empty page it is the commentId of that
     * page's last item, so a page ending with id 5120 makes the next load-more send 5120.
     * Descending orders restart it at Integer.MAX_VALUE and SORT_OLDEST restarts it at 0.
     */
    private long commentStart = 0x7fffffff;//默认从0x7fffffff开始
    @FragmentArg
    MeetingInfoBean meetingInfoBean;
    private static final int SORT_LATEST = 0;
    private static final int SORT_OLDEST = 1;
    private static final int SORT_BY_LIKES = 2;
    private SelectListDialog sortDialog;
    /**
     * These labels are matched as strings in showSortDialog's switch, so a changed label needs its
     * case changed too; only SORT_LATEST and SORT_BY_LIKES can be picked here.
     */
    private String[] sortOptions = new String[]{"最新提问", "按点赞数"};
    /**
     * Matched as strings in showReplyDialog's switch to pick reply, report or copy.
     */
    private String[] replyOptions = new String[]{"回复", "举报", "复制"};
    private String[] deleteOptions = new String[]{"删除"};
    private VideoCommentAdapter commentAdapter;
    /**
     * Each request passes its tag to HttpHelper, and onNetEvent compares event.tag against these
     * tags to route the result; events with any other tag are ignored.
     */
    private static final String WONDERFUL_QUESTION_TAG = "LiveClassQuestionFragment_load_wonderful_question";
    private static final String NORMAL_QUESTION_TAG = "LiveClassQuestionFragment_load_normal_question";
    private static final String SEND_QUESTION_TAG = "LiveClassQuestionFragment_send_question";
    private static final String SUPPORT_QUESTION_TAG = "LiveClassQuestionFragment_suport_question";
    private static final String REPORT_QUESTION_TAG = "LiveClassQuestionFragment_report_question";
    private static final String DELETE_QUESTION_TAG = "LiveClassQuestionFragment_detele_question";
    /**
     * Set on a row tap and read later by the dialog handlers and by the praise and delete result
     * handlers, which act on selectedPosition after the server replies.
     */
    private CommentBean selectedComment;
    private int selectedPosition;
    private ClipboardManager clipboardManager;
    /**
     * Set when the matching request is sent and cleared when its tagged result arrives, so
     * repeated taps while a request is in flight send nothing.
     */
    private boolean isSupporting;
    private boolean isReporting;
    private boolean isDeleting;
    /**
     * Stays null unless the host activity implements AddCommentCallback, which is why
     * onAddCommentEvent checks it before use.
     */
    private AddCommentCallback callback;
    private SelectListDialog replyDialog;

    @ViewById LinearLayout successLayout;
    @ViewById PullToRefreshRecyclerView questionList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AddCommentCallback) {
            callback = (AddCommentCallback) context;
        }

    }

    @Override
    public void onFirstUserVisible() {
        // The first fetch starts here, not in afterViews; afterViews only shows the loading layout
        // until this request answers.
        onRefresh();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in afterViews; without it a destroyed view would still get
        // EventBus events and touch nulled views.
        EventBus.getDefault().unregister(this);
    }

    @AfterViews
    public void afterViews() {
        // Must run before the refresh listener is set and before showLoadingLayout, since the status
        // layouts are set up against questionList.
        setContentView(questionList);
        // afterViews runs again each time the view is recreated, so the check avoids a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The error layout's retry calls loadWonderfulQuestions directly; unlike onRefresh it
        // leaves loadMode, startIndex and commentStart as they are.
        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新按钮点击
                loadWonderfulQuestions();
            }
        });
        // Removes the list's default item decoration.
        questionList.removeItemDecoration();
        questionList.setRefreshLoadMoreListener(this);
        showLoadingLayout();
    }

    /**
     * Fetches the first page of featured questions; the body is fixed (start 0, cursor
     * Integer.MAX_VALUE, limit 20, order 3) and does not depend on sortMode.
     */
    private void loadWonderfulQuestions() {
        EncryptedCommand iop = new EncryptedCommand("article_article", "get_comment_list") {
            @Override
            public Object buildBody() {
                JSONObject object = new JSONObject();
                try {
                    object.put("type", 4);
                    object.put("topic_id", meetingInfoBean.vdoid);
                    object.put("start", 0);
                    object.put("comment_start", Integer.MAX_VALUE);
                    object.put("limit", 20);
                    object.put("order",3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return object;
            }
        };
        new HttpHelper(iop, WONDERFUL_QUESTION_TAG).fetchData();
    }

    /**
     * 加载普通问题
     */
    private void loadNormalQuestions() {
        // The body takes start, cursor and order from the fields, so callers set startIndex,
        // commentStart, sortMode and loadMode before calling.
        EncryptedCommand iop = new EncryptedCommand("article_article", "get_comment_list") {
            @Override
            public Object buildBody() {
                JSONObject object = new JSONObject();
                try {
                    object.put("type", 4);
                    object.put("topic_id", meetingInfoBean.vdoid);
                    object.put("start", startIndex);//上来为0
                    object.put("comment_start", commentStart);
                    object.put("limit", 20);
                    object.put("order",sortMode);//默认0
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return object;
            }
        };
        new HttpHelper(iop, NORMAL_QUESTION_TAG).fetchData();
    }

    /**
     * Re-sorts only the normal questions: it stores the order, updates the label, restarts paging
     * at index 0 with the matching cursor and requests a page in loadMode 1; the featured list is
     * not fetched again.
     */
    public void sortComment(int sort) {
        sortMode = sort;
        switch (sort) {
            case SORT_LATEST:
                commentData.sortStr = "最新提问";
                break;
            case SORT_OLDEST:
                break;
            case SORT_BY_LIKES:
                commentData.sortStr = "按点赞数";
                break;
        }
        startIndex = 0;
        // Descending orders start from the highest possible id and the oldest-first order from 0,
        // the same rule onRefresh applies.
        if(sortMode==SORT_LATEST||sortMode==SORT_BY_LIKES){
            commentStart=0x7fffffff;
        }else if(sortMode==SORT_OLDEST){
            commentStart=0;
        }
        loadMode = 1;
        loadNormalQuestions();
    }

    /**
     * Result 0 means the body was parsed; 1 and 3 show the login error dialog; 10 and other codes
     * show an error layout or a toast, depending on the tag and loadMode.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseNetEvent event) {
        if (event.tag.equals(WONDERFUL_QUESTION_TAG)) {
            //精华问题
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    try {
                        // A missing "comments" array throws JSONException, which is only printed,
                        // so the normal questions are then never requested and the refresh spinner
                        // keeps running.
                        List<CommentBean> wonderfulQuestions = gson.fromJson(event.getObj().getJSONArray("comments").toString(), new TypeToken<List<CommentBean>>() {
                        }.getType());
                        // The label is set again here so that after a refresh it matches the
                        // current sortMode.
                        switch (sortMode) {
                            case SORT_LATEST:
                                commentData.sortStr = "最新提问";
                                break;
                            case SORT_OLDEST:
                                break;
                            case SORT_BY_LIKES:
                                commentData.sortStr = "按点赞数";
                                break;
                        }
                        // The featured list is replaced in place and the normal list is requested
                        // only after this parse succeeds, so both lists are filled before the
                        // adapter is built or updated.
                        if (commentData.wonderfulComments == null) {
                            commentData.wonderfulComments = new ArrayList<CommentBean>();
                        }
                        commentData.wonderfulComments.clear();
                        commentData.wonderfulComments.addAll(wonderfulQuestions);

                        //加载普通问题
                        loadNormalQuestions();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // On 1 or 3 the refresh spinner is stopped before the login dialog, because no
                // normal request follows.
                case 1:
                case 3:
                    questionList.setRefreshCompleted();
                    showLoginErrorDlg();
                    break;
                case 10:
                    showErrorLayout(10);
                    questionList.setRefreshCompleted();
                    break;
            }
        } else if (event.tag.equals(NORMAL_QUESTION_TAG)) {
            //普通问题
            if (loadMode == 2) {//加载更多
                // The spinner for the current mode is stopped before the result code is checked,
                // so it ends on success and on failure alike; loadMode 1 has no spinner to stop.
                questionList.setLoadMoreCompleted();
            } else if (loadMode == 0) {//刷新
                questionList.setRefreshCompleted();
            }
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    try {
                        List<CommentBean> normalQuestions = gson.fromJson(event.getObj().getJSONArray("comments").toString(), new TypeToken<List<CommentBean>>() {
                        }.getType());
                        boolean is_end = event.getObj().getBoolean("is_end");
                        // The server's is_end flag turns pull-to-load-more off once the last page
                        // has arrived, and back on after a refresh that is not the last page.
                        questionList.setPullLoadMoreEnable(!is_end);
                        // An empty page leaves the cursor as it was, so a later load-more asks
                        // from the same point.
                        if(normalQuestions!=null&&normalQuestions.size()>0){
                            commentStart = normalQuestions.get(normalQuestions.size()-1).commentId;
                        }
                        // On refresh an empty page shows the empty layout and leaves the previous
                        // normalComments untouched; a non-empty page replaces them and the adapter
                        // is created only the first time.
                        if (loadMode == 0) {//刷新
                            if (commentData.normalComments == null) {
                                commentData.normalComments = new ArrayList<CommentBean>();
                            }
                            if (normalQuestions == null || normalQuestions.size() == 0) {
                                showEmptyLayout();
                            } else {
                                commentData.normalComments.clear();
                                commentData.normalComments.addAll(normalQuestions);
                                if (commentAdapter != null) {
                                    commentAdapter.setData(commentData);
                                    showSuccessLayout();
                                } else {
                                    // The adapter is built once around commentData; later
                                    // refreshes pass the same object to setData.
                                    commentAdapter = new VideoCommentAdapter(commentData, true);
                                    questionList.setAdapter(commentAdapter);
                                    showSuccessLayout();
                                }
                            }
                        } else if (loadMode == 2) {//加载更多
                            // Appends the new page and shows a toast when is_end says this was the
                            // last one.
                            commentAdapter.addMoreComment(normalQuestions);
                            if (is_end) {
                                showToast("没有更多数据了");
                            }
                        } else if (loadMode == 1) {//排序处理
                            commentAdapter.updateNormalComment(normalQuestions, sortMode);
                        }
                        // The next page's start index is taken from the adapter's normal item
                        // count, e.g. 40 after two full pages of 20.
                        if (commentAdapter != null) {
                            startIndex = commentAdapter.getNormalSize();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                case 10:
                    // A failed refresh replaces the list with the error layout, while a failed
                    // load-more or sort keeps the list and shows the server message.
                    if (loadMode == 0) {//刷新
                        showErrorLayout(NET_ERROR);
                    } else {//加载更多或排序
                        showToast(event.failedMsg);
                    }
                    break;
            }
        } else if (event.tag.equals(SUPPORT_QUESTION_TAG)) {
            // The flag is cleared before the result is checked, so a new praise is allowed after
            // any result.
            isSupporting = false;
            switch (event.result) {
                case 0:
                    showToast("点赞成功");
                    // Marks the row at the position stored when it was tapped.
                    commentAdapter.updateComment(selectedPosition);
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                case 10:
                case 20:
                    showToast(event.getFailedMsg());
                    break;
                default:
                    showToast(event.getFailedMsg());
                    break;
            }
        } else if (event.tag.equals(REPORT_QUESTION_TAG)) {
            // Cleared for every result so a later report can be sent.
            isReporting = false;
            switch (event.result) {
                case 0:
                    showToast("举报成功");
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                case 10:
                case 20:
                    showToast(event.getFailedMsg());
                    break;
                default:
                    showToast(event.getFailedMsg());
                    break;
            }
        }else if(event.tag.equals(DELETE_QUESTION_TAG)){
            isDeleting = false;
            switch (event.result) {
                case 0:
                    showToast("删除成功");
                    // The emptiness check reads commentData.normalComments, the list the adapter
                    // was built with.
                    commentAdapter.delComment(selectedPosition);
                    if(commentData.normalComments.size()==0){
                        showEmptyLayout();
                    }
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                case 10:
                case 20:
                    showToast(event.getFailedMsg());
                    break;
                default:
                    showToast(event.getFailedMsg());
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onItemClicked(BaseListClickEvent event) {
        // Tags are string constants sent by the adapter; event.position is the row in the adapter,
        // featured rows included.
        if (event.tag.equals("ArticleVideoAdapter_click_sort_view")) {
            showSortDialog();
        } else if (event.tag.equals("ArticleVideoAdapter_click_support_view")) {
            selectedComment = (CommentBean) commentAdapter.getItemBean(event.position);
            selectedPosition = event.position;
            supportComment();
        } else if (event.tag.equals("ArticleVideoAdapter_click_reply_item_view")) {
            selectedComment = (CommentBean) commentAdapter.getItemBean(event.position);
            selectedPosition = event.position;
            // Questions written by the logged-in user get the delete dialog; others get reply,
            // report and copy.
            if (selectedComment.uid == DSApplication.userInfo.uid) {
                showDeleteDialog();
            } else {
                showReplyDialog();
            }
        }else if(event.tag.equals("ArticleVideoAdapter_click_user_icon")){
            CommentBean commentBean = (CommentBean)commentAdapter.getItemBean(event.position);
            Intent intent = new Intent(mActivity, HomePageActivity_.class);
            intent.putExtra("uid",commentBean.uid);
            toOtherActivity(intent);
        }else if(event.tag.equals("ArticleVideoAdapter_click_nick_name")){
            CommentBean commentBean = (CommentBean)commentAdapter.getItemBean(event.position);
            Intent intent = new Intent(mActivity, HomePageActivity_.class);
            intent.putExtra("uid",commentBean.replyUid);
            toOtherActivity(intent);
        }else if(event.tag.equals("ArticleVideoAdapter_click_coment_pic")){
            ImageInfo imageInfo;
            // Without event data the comment's own picture is shown; otherwise the event carries
            // the ImageInfo that was tapped. Either way the viewer gets a one-item list.
            if(event.data==null){
                CommentBean commentBean = (CommentBean)commentAdapter.getItemBean(event.position);
                imageInfo = commentBean.pic;
                LogUtils.log("查看大图:"+imageInfo.url);
            }else{
                imageInfo = (ImageInfo)event.data;
            }
            ArrayList<ImageInfoBean> list = new ArrayList<ImageInfoBean>();
            list.add(new ImageInfoBean(imageInfo.url,imageInfo.width,imageInfo.height));
            Intent intent = new Intent(getActivity(), PhotoViewActivity_.class);
            intent.putExtra("photoPath", list);
            intent.putExtra("is_right_btn_show", true);
            intent.putExtra("start_from",3);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Sends nothing if the question is already praised or a praise is in flight; the flag is set
     * before fetchData and cleared in onNetEvent.
     */
    private void supportComment() {
        if (selectedComment.isPraise) {
            //已经赞过，不处理

        } else if (isSupporting) {
            //还在赞，不处理
        } else {
            //点赞
            EncryptedCommand iop = new EncryptedCommand("article_article", "praise_comment") {
                @Override
                public Object buildBody() {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("type", 4);
                        // The body names the praised question and its author, the topic and the
                        // current user.
                        object.put("praise_comment_id", selectedComment.commentId);
                        object.put("praise_user_id", selectedComment.uid);
                        object.put("topic_id", meetingInfoBean.vdoid);
                        object.put("user_id", DSApplication.userInfo.uid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return object;
                }
            };
            isSupporting = true;
            new HttpHelper(iop, SUPPORT_QUESTION_TAG).fetchData();
        }
    }

    /**
     * addCommentBean is only handed to the auth check. The intent fields are built separately from
     * selectedComment, in the same way in both branches.
     */
    private void replyComment() {
        AddCommentBean addCommentBean = new AddCommentBean();
        addCommentBean.type = 4;
        addCommentBean.topicId = meetingInfoBean.vdoid;

        addCommentBean.replyNickName = selectedComment.nickName;
        addCommentBean.commentId = selectedComment.commentId;
        addCommentBean.userId = selectedComment.uid;
        addCommentBean.isReplayComment = true;
        addCommentBean.content = selectedComment.content;

        // When authComment is set, replying needs a logged-in, authenticated user. Otherwise
        // CommentActivity opens at once.
        if (meetingInfoBean.authComment) {//需要认证
            if (checkCanComment(addCommentBean)) {
                // The reply target goes to CommentActivity both as CommentParams through the
                // router and again as plain extras; image extras are added only when the question
                // has a picture with a non-empty URL.
                Intent intent = Router.ParamsFactory.build(getActivity(), CommentActivity.class,
                        new CommentParams(4, meetingInfoBean.vdoid, selectedComment.commentId, selectedComment.uid,
                                selectedComment.nickName, DSApplication.userInfo.uid, DSApplication.userInfo.nickName));
                intent.putExtra("comment_type", 4);
                intent.putExtra("article_or_video_id", meetingInfoBean.vdoid);
                intent.putExtra("comment_reply_name", selectedComment.nickName);
                intent.putExtra("comment_id", selectedComment.commentId);
                intent.putExtra("comment_user_id", selectedComment.uid);
                intent.putExtra("comment_reply_content", selectedComment.content);
                if(selectedComment.pic!=null&&!TextUtils.isEmpty(selectedComment.pic.url)){
                    intent.putExtra("comment_reply_image_url", selectedComment.pic.url);
                    intent.putExtra("comment_reply_image_width", selectedComment.pic.width);
                    intent.putExtra("comment_reply_image_height", selectedComment.pic.height);
                }
                intent.putExtra("is_reply_comment", true);
                toOtherActivity(intent);
            }
        } else {//不需要认证
            Intent intent = Router.ParamsFactory.build(getActivity(), CommentActivity.class,
                        new CommentParams(4, meetingInfoBean.vdoid, selectedComment.commentId, selectedComment.uid,
                                selectedComment.nickName, DSApplication.userInfo.uid, DSApplication.userInfo.nickName));
            intent.putExtra("comment_type", 4);
            intent.putExtra("article_or_video_id", meetingInfoBean.vdoid);
            intent.putExtra("comment_reply_name", selectedComment.nickName);
            intent.putExtra("comment_id", selectedComment.commentId);
            intent.putExtra("comment_user_id", selectedComment.uid);
            intent.putExtra("comment_reply_content", selectedComment.content);
            if(selectedComment.pic!=null&&!TextUtils.isEmpty(selectedComment.pic.url)){
                intent.putExtra("comment_reply_image_url", selectedComment.pic.url);
                intent.putExtra("comment_reply_image_width", selectedComment.pic.width);
                intent.putExtra("comment_reply_image_height", selectedComment.pic.height);
            }
            intent.putExtra("is_reply_comment", true);
            toOtherActivity(intent);
        }
    }

    private void reportComment() {
        // Only one report request at a time; the flag is cleared in onNetEvent under
        // REPORT_QUESTION_TAG.
        if (isReporting) {
            //正在举报，不处理
        } else {
            EncryptedCommand iop = new EncryptedCommand("article_article", "report_comment") {
                @Override
                public Object buildBody() {
                    JSONObject object = new JSONObject();
                    try {
                        // Unlike the list and praise requests, the body carries only the question
                        // id, with no type or topic.
                        object.put("report_comment_id", selectedComment.commentId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return object;
                }
            };
            new HttpHelper(iop, REPORT_QUESTION_TAG).fetchData();
            isReporting = true;
        }
    }

    private void copyComment() {
        // The clipboard service is looked up on first copy and reused.
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        ClipData clipData = ClipData.newPlainText("txt", selectedComment.content);
        clipboardManager.setPrimaryClip(clipData);
    }

    private void showSortDialog() {
        // Built once with its listener; the listener only calls sortComment, which reads no
        // per-row state.
        if (sortDialog == null) {
            sortDialog = new SelectListDialog(mActivity, sortOptions, SelectListDialog.Location.bottom);
            sortDialog.setOnSelectItemClicked(new SelectListDialog.OnSelectItemClicked() {
                @Override
                public void onItemClicked(String content) {
                    sortDialog.dismiss();
                    switch (content) {
                        case "最新提问":
                            sortComment(SORT_LATEST);
                            break;
                        case "按点赞数":
                            sortComment(SORT_BY_LIKES);
                            break;
                    }
                }
            });
        }
        sortDialog.show();
    }

    private void showReplyDialog() {
        if (replyDialog == null) {
            replyDialog = new SelectListDialog(mActivity, replyOptions, SelectListDialog.Location.bottom);
        }
        // The listener is set again on every show; it reads selectedComment when an option is
        // tapped, which is the row that opened the dialog.
        replyDialog.setOnSelectItemClicked(new SelectListDialog.OnSelectItemClicked() {
            @Override
            public void onItemClicked(String content) {
                replyDialog.dismiss();
                switch (content) {
                    case "回复":
                        replyComment();
                        break;
                    case "举报":
                        reportComment();
                        break;
                    case "复制":
                        copyComment();
                        break;
                }
            }
        });
        replyDialog.show();
    }

    private SelectListDialog deleteDialog;

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new SelectListDialog(mActivity, deleteOptions, SelectListDialog.Location.bottom);
        }
        deleteDialog.setOnSelectItemClicked(new SelectListDialog.OnSelectItemClicked() {
            @Override
            public void onItemClicked(String content) {
                deleteDialog.dismiss();
                switch (content) {
                    case "删除":
                        // Deletes the row that opened the dialog; the result handler removes
                        // selectedPosition from the adapter.
                        deleteComment(selectedComment.commentId);
                        break;
                }
            }
        });
        deleteDialog.show();
    }

    /**
     * Returns true only when the user is logged in and authFlag is 1. In every other case it shows
     * the matching dialog and returns false.
     */
    private boolean checkCanComment(AddCommentBean addCommentBean) {
        boolean isLogin = DSApplication.userInfo.isLogin;
        if (!isLogin) {
            showLoginErrorDlg();
            return false;
        } else {
            // The unauthenticated path shows the comment-limit (certification) dialog. It does not
            // open the editor.
            if (DSApplication.userInfo.authFlag != 1) {//未认证
                AppDialogUtils.showCommentLimitDialog(getActivity());
                return false;
            } else {//已认证
                return true;
            }
        }
    }

    private void deleteComment(long commentId) {
        // A second delete while one is in flight is ignored; the flag is cleared in onNetEvent
        // under DELETE_QUESTION_TAG.
        if (isDeleting) {
            //在删除，不处理

        }else{
            // Delete is sent to the "video_video" module, while the list, praise and report
            // requests go to "article_article".
            EncryptedCommand iop = new EncryptedCommand("video_video", "del_comment") {
                @Override
                public Object buildBody() {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("comment_id", commentId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return object;
                }
            };
            HttpHelper httpHelper = new HttpHelper(iop, DELETE_QUESTION_TAG);
            httpHelper.setShouldShowDlg(true);
            httpHelper.fetchData();
            isDeleting =true;
        }
    }

    @Override
    public void onRefresh() {
        startIndex = 0;
        if(sortMode==SORT_LATEST||sortMode==SORT_BY_LIKES){
            commentStart=0x7fffffff;
        }else if(sortMode==SORT_OLDEST){
            commentStart=0;
        }
        loadMode = 0;//首次加载和直接刷新共用
        loadWonderfulQuestions();
    }

    @Override
    public void onLoadMore() {
        // Reuses startIndex and commentStart left by the last successful page, so the server
        // continues after the last question shown.
        loadMode = 2;
        loadNormalQuestions();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddCommentEvent(BaseFragmentEvent event) {
        if (event.tag.equals("video_comment_tab_add_new_comment")) {
            addComment((CommentBean) event.data);
            if (callback != null) {
                callback.onAddComment();
            }
        }
    }

    /**
     * With an adapter the new question is inserted and the success layout shown, replacing an
     * empty layout; before any adapter exists a full refresh loads it from the server.
     */
    private void addComment(CommentBean comment) {
        if (commentAdapter != null) {
            showSuccessLayout();
            commentAdapter.addNewComment(comment);
        } else {
            onRefresh();
        }
    }

}
