/*
 * Sends a comment, optionally with an image, by the same steps as ArticleCommentPresenterImpl.
 * sendComment keeps the text and image in fields, opens the progress dialog, and either uploads
 * the image with QiNiuUploadManager before the request or sends the request at once. The request
 * body carries no course type here. On success a CommentBean is assembled from the reply and user
 * data, and the view is closed with finishView rather than handed a result.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import androidx.annotation.NonNull;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo;
import cn.org.dalrifen.solterex.engine.bean.CommentBean;
import cn.org.dalrifen.solterex.engine.bean.CommentResultBean;
import cn.org.dalrifen.solterex.engine.bean.ImageInfo;
import cn.org.dalrifen.solterex.engine.presenter.ICommentPresenter;
import cn.org.dalrifen.solterex.engine.view.ICommentView;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.Result;
import cn.org.dalrifen.solterex.network.base.track.v1.BaseRequestTrack;
import cn.org.dalrifen.solterex.network.base.track.v1.TrackPriceBody;
import cn.org.dalrifen.solterex.network.body.AddCommentBody;
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackToastWrapper;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.UserUtils;
import cn.org.dalrifen.solterex.utils.qiniu.QiNiuUploadManager;
import cn.org.dalrifen.solterex.view.params.CommentParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommentPresenterImpl implements ICommentPresenter {

    private ICommentView view;
    private final CommentParams params;
    /**
     * Set by sendComment and read later by the request and its success callback, so a second
     * sendComment before these finish replaces them.
     */
    private String content;
    private ChatImageInfo chatImage;

    public CommentPresenterImpl(ICommentView view, CommentParams params) {
        this.params = params;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        LogUtils.log("onDestroy");
        // The request callbacks use view without checking it, so they must not fire after destroy.
        this.view = null;
    }

    @Override
    public void sendComment(String content, ChatImageInfo chatImage) {
        // Shown before either branch; only the upload failure paths close it in this class.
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
        // A false return from uploadImage is treated as an immediate failure with a retry toast;
        // true leaves the result to the listener.
        if (!QiNiuUploadManager.Companion.getInstance().uploadImage(chatImage.compressPath,
                new QiNiuUploadManager.OnUploadListener() {
                    @Override
                    public void onSuccess(String key) {
                        LogUtils.log("complete: key" + key);
                        // Returning here after destroy also means no comment request is sent for
                        // the uploaded image.
                        if (view == null) {
                            return;
                        }
                        // serverPath must be set first, since the request body reads it for the
                        // image info.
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
        if (this.chatImage != null) {
            body.setImgInfo(new AddCommentBody.ImageInfo(this.chatImage.serverPath,
                    this.chatImage.width, this.chatImage.height));
        }
        body.setReplyUid(params.getReplyUserId());
        // typeId is what the body sends as the replied-to comment id.
        body.setReplyCommentId(params.getTypeId());
        // The body is wrapped in a BaseRequestTrack with a new TrackPriceBody.
        BaseRequestTrack<AddCommentBody, TrackPriceBody> commentBaseBodyBaseRequestTrack = new BaseRequestTrack<>(new TrackPriceBody());
        commentBaseBodyBaseRequestTrack.body = body;
        view.autoCompose(ApiManager.getInstance().getService().addComment(commentBaseBodyBaseRequestTrack))
                .subscribe(new SimpleCallBackToastWrapper<Result<CommentResultBean>>(view) {
                    @Override
                    public void onErrorWrapper(String errorMessage, int errorCode) {
                        super.onErrorWrapper(errorMessage, errorCode);
                        // The wrapper's default error handling runs first, then checkAccountMute
                        // gets the code and message.
                        UserUtils.checkAccountMute(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(@NonNull Result<CommentResultBean> data) {
                        // data.time is in seconds. Multiplying by 1000 gives the milliseconds that
                        // Date expects, formatted as month-day hour:minute with the China locale.
                        long time = data.time;
                        Date date = new Date(time * 1000);
                        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
                        String formatTime = format.format(date);
                        // Built from the current user's id, avatar, nickname, medal picture and
                        // user type, plus the stored text and, when there is an image, both its
                        // server key and local path.
                        CommentBean commentBean = new CommentBean(DSApplication.userInfo.uid,
                                DSApplication.userInfo.headUrl, DSApplication.userInfo.nickName, formatTime,
                                false, 0, content,
                                (chatImage == null
                                        ? null
                                        : new ImageInfo(chatImage.serverPath, chatImage.compressPath, chatImage.width, chatImage.height)), UserUtils.getUserType(),
                                DSApplication.userInfo.getMedalSmallPicUrl());
                        commentBean.commentId = data.body.commentId;
                        // The reply target fields come from the params, not from the server reply.
                        commentBean.replyUid = params.getReplyUserId();
                        commentBean.replyNickName = params.getReplyUserName();
                        // finishView is called with no result data.
                        view.finishView();
                    }
                });
    }

}
