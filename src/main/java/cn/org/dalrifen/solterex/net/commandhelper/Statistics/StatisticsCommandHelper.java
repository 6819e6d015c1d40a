/*
 * Sends playback, sharing, watch-time, chapter-duration and error statistics to the backend
 * through ApiManager's RxJava services, mostly with empty or no-op result handlers, and sends
 * click events through ReportUploader. Share and watch-time results come back on the main thread,
 * where they may credit points through UserUtils or show a toast. Play records are uploaded one at
 * a time: savePlayRecord removes the head of the list, uploads it when a network is present,
 * reports the outcome to an ISavePlayRecord listener and recurses, posting LastWatchCourseEvent
 * once the list is used up.
 */
package cn.org.dalrifen.solterex.net.commandhelper.Statistics;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.course.home.LastWatchCourseEvent;
import cn.org.dalrifen.solterex.engine.bean.PointsResultBean;
import cn.org.dalrifen.solterex.engine.bean.SaveChapterDurationBody;
import cn.org.dalrifen.solterex.engine.bean.UserReportCourseWatchTime4MemberGrowthBody;
import cn.org.dalrifen.solterex.net.NetHelper;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.BaseResult;
import cn.org.dalrifen.solterex.network.base.Result;
import cn.org.dalrifen.solterex.network.body.DurationBody;
import cn.org.dalrifen.solterex.network.body.ReportErrorBody;
import cn.org.dalrifen.solterex.network.body.SaveVideoRecordBody;
import app.network.body.VideoPlayBody;
import cn.org.dalrifen.solterex.network.body.ShareStatisticsBody;
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper;
import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper;
import cn.org.dalrifen.solterex.utils.EventUitl;
import cn.org.dalrifen.solterex.utils.ToastHelper;
import cn.org.dalrifen.solterex.utils.UserUtils;
import app.report.ReportUploader;
import ext.ResourceExtKt;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.List;

/**
 * @brief 统计信息
 */
public class StatisticsCommandHelper {

    /**
     * Callback for savePlayRecord, called for each record after its upload attempt; save is true
     * only when the server delivered a result, and false when the device was offline or the
     * request failed.
     */
    private interface ISavePlayRecord {
        /**
         * @param currentBody 当前正在保存的记录
         * @param save 是否是保存到远程
         */
        void onComplete(SaveVideoRecordBody currentBody, boolean save);
    }

    /**
     * 运行在UI 线程
     */
    private static void onShareResult(int shareType, Result<PointsResultBean> baseResult) throws Exception {
        // Points are credited only when the response has a body with more than zero points, and
        // the callback type and the fixed -1234 are passed on to UserUtils. Otherwise, e.g. with 0
        // points or a null body, only a success toast is shown, using the course-share text when
        // the callback type is 26.
        if (null != baseResult && null != baseResult.body && baseResult.body.points > 0) {
            UserUtils.completeMissionGetYimi(baseResult.body.points, shareType, -1234);
        } else {
            ToastHelper.show(DSApplication.mCtx, shareType == 26 ? R.string.course_share_lock_success_des : R.string.share_success_des);
        }
    }

    /**
     * @brief 更新本地看课的记录
     * @param courseId 课程的id
     * @param chapterId 课程的章节
     * @param currentBody 当前保存的记录
     * @param isComplete 是否完成。
     */
    private static void updateLocalPlayRecord(int courseId, int chapterId, SaveVideoRecordBody currentBody,
                                       boolean isComplete) {
        // Writes the record's video type, type id, classify id and play duration to the local
        // store. Because isComplete carries the listener's remote-save flag, the last argument is
        // true exactly when the remote save failed or was skipped.
        ReportDBhelper.updateRecordToLocal(new VideoPlayBody(currentBody.getVdoType(), currentBody.getTypeId(),
                currentBody.getClassifyId(), currentBody.getPlayDuration()), courseId, chapterId, !isComplete);
    }

    private static void onWatchTimeResult(Result<PointsResultBean> baseResult) throws Exception {
        // Unlike onShareResult, any non-null body is passed on, even one with zero points, using
        // the fixed codes 17 and 16.
        if (baseResult != null && baseResult.body != null) {
            UserUtils.completeMissionGetYimi(baseResult.body.points, 17, 16);
        }
    }

    /**
     * Start and end times are taken in milliseconds and sent as whole seconds by integer division,
     * e.g. 1500 and 62999 become 1 and 62; duration is sent unchanged.
     */
    @SuppressLint("CheckResult")
    public static void staticsWatchTime(long startTime, long endTime, int chapterId, long duration) {
        //时间以秒上报
        DurationBody durationBody = new DurationBody(startTime / 1000, endTime / 1000, chapterId, duration);
        // The request runs on the io scheduler and onWatchTimeResult runs on the main thread;
        // request errors go to an empty consumer, so failures are dropped.
        ApiManager.getInstance().getKtServiceV2()
            .reportDuration(durationBody)
            .compose(RxSchedulersHelper.ioThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StatisticsCommandHelper::onWatchTimeResult, Functions.emptyConsumer());
    }


    /**
     * @brief 上报课程观看之类的
     * @param body 看课相关的信息
     */
    public static void reportCourseWatchTime4MemberGrowth(UserReportCourseWatchTime4MemberGrowthBody body) {
        // A zero or negative duration sends nothing.
        if (body.getDuration() <= 0) {
            return;
        }
        //不上传为taskId
        Long taskId = body.getTaskId();
        // The null check comes first because unboxing a null Long would throw. A task id of 0 is
        // cleared on the caller's own body object, while a value such as 5 is kept.
        if (taskId != null && taskId == 0) {
            body.setTaskId(null);
        }
        // The response is discarded: the success handler is empty and the result is never moved to
        // the main thread.
        ApiManager.getInstance().getKtServiceV2()
            .reportCourseWatchTime4MemberGrowth(body)
            .compose(RxSchedulersHelper.ioThread())
            .subscribe(new FlagCallbackWrapper<BaseResult>(0, null) {
                @Override
                public void onSuccess(@NonNull BaseResult baseResult) {

                }
            });
    }

    public static void reportShareSuccess(int articleType, int articleId, String tag) {
        // The shorter overloads fill in defaults: courseId 0 or an empty tag, callback type 0 and
        // channel -1 where these are not given. All of them end in the seven-argument form with
        // extraInfo set to null.
        reportShareSuccess(articleType, articleId, 0L, tag, 0, -1);
    }

    public static void reportShareSuccess(int articleType, int articleId, long courseId, int shareResultCallbackType) {
        reportShareSuccess(articleType, articleId, courseId, "", shareResultCallbackType, -1);
    }

    public static void reportShareSuccess(int articleType, int articleId, long courseId, int shareResultCallbackType,
                                          int shareChannel) {
        reportShareSuccess(articleType, articleId, courseId, "", shareResultCallbackType, shareChannel);
    }


    /**
     * @brief 上报分享信息
     */
    public static void reportShareSuccess(int articleType, int articleId, long courseId, String tag,
                                          int shareResultCallbackType, int shareChannel) {
        reportShareSuccess(articleType, articleId, courseId, tag, shareResultCallbackType, shareChannel, null);
    }

    /**
     * @brief 上报分享信息
     * @param shareType 分享的类型
     * @param appId 分享的id
     * @param shareResultCallbackType 返回上传成功之后自己处理的逻辑
     */
    @SuppressLint("CheckResult")
    public static void reportShareSuccess(int shareType, int appId, long courseId, String complete,
                                          int shareResultCallbackType, int type, String extraInfo) {
        // Arguments are passed by position, so a caller's articleType, articleId, tag and
        // shareChannel arrive here as shareType, appId, complete and type. The callback type is
        // not sent; it only selects how onShareResult responds on the main thread.
        ApiManager.getInstance()
            .getKtServiceV2()
            .shareStatistics(new ShareStatisticsBody(shareType, appId, courseId, complete, type, extraInfo))
            .compose(RxSchedulersHelper.ioThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onShareResult(shareResultCallbackType, result), Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    public static void saveChapterDuration(SaveChapterDurationBody durationBody) {
        // As with the member-growth report, the result is ignored by an empty success handler.
        ApiManager.getInstance().getKtServiceV2()
            .saveCourseChapterDuration(durationBody)
            .compose(RxSchedulersHelper.ioThread())
            .subscribe(new FlagCallbackWrapper<BaseResult>(0, null) {
                @Override
                public void onSuccess(@NonNull BaseResult baseResult) {
                }
            });
    }


    /**
     * @brief 保存 课程播放记录
     * @param bodyList body 的集合
     * @param courseId 课程的id
     * @param chapterId 课程的章节
     */
    public static void saveCoursePlayRecord(List<SaveVideoRecordBody> bodyList, int courseId, int chapterId)  {
        // Binds the course and chapter into the listener, so each processed record also updates
        // the local copy whether or not it reached the server.
        savePlayRecord(bodyList,
                (currentBody, isComplete) -> updateLocalPlayRecord(courseId, chapterId, currentBody, isComplete));
    }

    public static void savePlayRecord(List<SaveVideoRecordBody> bodyList, ISavePlayRecord listener) {
        // Base case of the recursion, reached after the last record or straight away for an empty
        // list, so LastWatchCourseEvent is posted when the list is used up.
        if (bodyList.isEmpty()) {
            EventUitl.post(new LastWatchCourseEvent());
            return;
        }
        // Removes the head from the caller's own list, which must therefore be mutable; the list
        // shrinks by one per step, e.g. three records give three steps and then the empty case.
        SaveVideoRecordBody currentBody = bodyList.remove(0);
        boolean needUploadRemote =  NetHelper.isHasNet();
        // Network presence is checked for each record. An offline record is reported with false
        // and the next record is handled at once on the same thread, without any request.
        if (!needUploadRemote) {
            if (listener != null) {
                listener.onComplete(currentBody, false);
            }
            savePlayRecord(bodyList, listener);
            return;
        }
        // The next record is started only from onNext or onError, so uploads run strictly one
        // after another in list order.
        ApiManager.getInstance()
                .getKtServiceV2()
                .savePlayRecord(currentBody)
                .compose(RxSchedulersHelper.ioThread())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // A delivered result counts as a remote save, whatever it contains.
                        if (listener != null) {
                            listener.onComplete(currentBody, true);
                        }
                        savePlayRecord(bodyList, listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still moves the chain on, so one bad record does not
                        // hold up the rest.
                        if (listener != null) {
                            listener.onComplete(currentBody, false);
                        }
                        savePlayRecord(bodyList, listener);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @SuppressLint("CheckResult")
    public static void reportErrorInfo(String errorInfo, String reason) {
        // Uses the service from getService rather than getKtServiceV2; both the result and any
        // error are discarded.
        ApiManager.getInstance().getService()
                .reportErrorInfo(new ReportErrorBody(errorInfo, reason))
                .compose(RxSchedulersHelper.ioThread())
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    /**
     * Reports a click on an entry of the older lists as a Click event of the app's event
     * reporting: type is the kind of entry clicked (e.g. 12 for a web page), categoryId the list's
     * category and target what was opened. tag is the caller's tag; nothing is cancelled by it.
     */
    public static void staticsClickEvent(String tag, int type, long categoryId, String target) {
        // Builds the event properties: type and categoryId are always added, and target only when
        // it is non-null, so a null target leaves the key out rather than mapping it to null.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("type", type);
        properties.put("categoryId", categoryId);
        if (target != null) {
            properties.put("target", target);
        }
        // The event name comes from the Click string resource; tag is not added to the properties.
        ReportUploader.Companion.getInstance().trackEvent(ResourceExtKt.getString4(R.string.Click), properties);
    }

    /** A click with no category or target. */
    public static void staticsClickEvent(String tag, int type) {
        // Sends categoryId 0 and leaves target out.
        staticsClickEvent(tag, type, 0L, null);
    }

}
