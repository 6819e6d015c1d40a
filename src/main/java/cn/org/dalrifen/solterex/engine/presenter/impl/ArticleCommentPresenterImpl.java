/*
 * Sends a comment, optionally with an image, for the screen behind ICommentView and returns the
 * new comment to it. sendComment stores the text and image in fields, shows the progress dialog,
 * and then either uploads the image through QiNiuUploadManager or goes straight to the request.
 * The upload listener fills in the image's server key and then makes that same request. On success
 * the comment is rebuilt locally from the stored fields, the current user and the returned id, and
 * handed back in an Intent.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.content.Intent;

import androidx.annotation.NonNull;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo;
import cn.org.dalrifen.solterex.engine.bean.CommentResultBean;
import cn.org.dalrifen.solterex.engine.bean.ImageInfo;
import cn.org.dalrifen.solterex.engine.bean.ReplyComment;
import cn.org.dalrifen.solterex.engine.presenter.ICommentPresenter;
import cn.org.dalrifen.solterex.engine.view.ICommentView;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.Result;
import cn.org.dalrifen.solterex.network.base.track.v1.BaseRequestTrack;
import cn.org.dalrifen.solterex.network.base.track.v1.TrackPriceBody;
import cn.org.dalrifen.solterex.network.body.AddCommentBody;
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackToastWrapper;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.ToastHelper;
import cn.org.dalrifen.solterex.utils.UserUtils;
import cn.org.dalrifen.solterex.utils.qiniu.QiNiuUploadManager;
import cn.org.dalrifen.solterex.view.params.CommentParams;

public class ArticleCommentPresenterImpl implements ICommentPresenter {

    private ICommentView view;
    private CommentParams params;
    /**
     * content and chatImage carry the pending comment from sendComment to the request and its
     * success callback, which run later.
     */
    private String content;
    private ChatImageInfo chatImage;

    public ArticleCommentPresenterImpl(ICommentView view, CommentParams params) {
        this.params = params;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        LogUtils.log("onDestroy");
        // Upload callbacks check view for null; other callbacks still running after this point
        // dereference view without a null check.
        this.view = null;
    }

    @Override
    public void sendComment(String content, ChatImageInfo chatImage) {
        // The dialog opens before either branch; the upload failure paths close it themselves.
        view.showProgressDlg();
        this.content = content;
        this.chatImage = chatImage;
        if (chatImage != null) {
            uploadImageThenSend();
        } else {
            sendCommentRequest();
        }
    }

    private void uploadImageThenSend() {
        // A false return from uploadImage is handled at once with a retry toast; true leaves the
        // outcome to the listener.
        if (!QiNiuUploadManager.Companion.getInstance().uploadImage(chatImage.compressPath,
                new QiNiuUploadManager.OnUploadListener() {
                    @Override
                    public void onSuccess(String key) {
                        LogUtils.log("complete: key" + key);
                        if (view == null) {
                            return;
                        }
                        // The key must be stored before the request, since sendCommentRequest
                        // sends chatImage.serverPath as the image address.
                        chatImage.serverPath = key;
                        sendCommentRequest();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (view == null) {
                            return;
                        }
                        view.closeProgressDlg();
                        view.showToast(errorMsg);
                    }
                })) {
            view.closeProgressDlg();
            view.showToast("请重试");
        }
    }

    private void sendCommentRequest() {
        int commType = params.getType();
        AddCommentBody body = new AddCommentBody(commType, params.getRelateId(), this.content);
        // Only type 2 sets a course type, to that same value: type 2 gives courseType 2, while
        // type 1 leaves it unset.
        if (commType == 2) {
            body.setCourseType(commType);
        }
        if (this.chatImage != null) {
            body.setImgInfo(new AddCommentBody.ImageInfo(this.chatImage.serverPath,
                    this.chatImage.width, this.chatImage.height));
        }
        body.setReplyUid(params.getReplyUserId());
        // The params' typeId is sent as the replied-to comment id.
        body.setReplyCommentId(params.getTypeId());
        // The body travels inside a BaseRequestTrack built with a new TrackPriceBody.
        BaseRequestTrack<AddCommentBody, TrackPriceBody> commentBaseBodyBaseRequestTrack = new BaseRequestTrack<>(new TrackPriceBody());
        commentBaseBodyBaseRequestTrack.body = body;
        view.autoCompose(ApiManager.getInstance().getService().addComment(commentBaseBodyBaseRequestTrack))
                .subscribe(new SimpleCallBackToastWrapper<Result<CommentResultBean>>(view) {
                    @Override
                    public void onErrorWrapper(String errorMessage, int errorCode) {
                        super.onErrorWrapper(errorMessage, errorCode);
                        // After the wrapper's own error handling, the code and message also go to
                        // checkAccountMute.
                        UserUtils.checkAccountMute(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(@NonNull Result<CommentResultBean> data) {
                        // The returned comment is built locally from the stored text, the current
                        // user and the server's commentId, and put under the "comment" key.
                        Intent result = new Intent();
                        ReplyComment bean = new ReplyComment();
                        bean.content = content;
                        bean.nickName = DSApplication.userInfo.nickName;
                        bean.uid = DSApplication.userInfo.uid;
                        // With an image, both the uploaded key and the local compressed path are
                        // kept; without one, pic stays null.
                        bean.pic = (chatImage == null
                                ? null
                                : new ImageInfo(chatImage.serverPath, chatImage.compressPath, chatImage.width, chatImage.height));
                        bean.commentId = data.body.commentId;
                        result.putExtra("comment", bean);
                        // Only type 1 adds authComment and points. The success toast shows only
                        // when points is 0, so, for example, 5 points shows none here.
                        if (params.getType() == 1) {
                            result.putExtra("authComment", data.body.authComment);
                            result.putExtra("points", data.body.points);
                            // 评论成功 toast
                            if (data.body.points == 0) {
                                ToastHelper.showWithIcon(view.getMyContext(),
                                        view.getMyContext().getApplicationContext().getString(R.string.comment_success), true);
                            }
                        }
                        view.finishAndSetData(result);
                    }
                });
    }

}
