/*
 * Sends usage and sharing reports to the services reached through ApiClient, each as one RxJava
 * request whose reply is mostly ignored and whose errors are swallowed. A share report can return
 * a points reward; on the main thread this is recorded through UserSessionHelper, or a toast is
 * shown instead. Play-record lists are uploaded one item at a time, each outcome goes to an
 * ItemCallback, and an EnterUpdateEvent is posted once the list is used up.
 */
package cn.org.dalrifen.solterex.net.commandhelper.Statistics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import api.ApiClient;

import app.course.EnterUpdateEvent;

import app.model.DurationReport;
import app.model.PointsReward;
import app.model.VideoPlayParams;

import app.network.body.ReportErrorBody;
import app.network.body.ShareStatisticsBody;
import app.network.body.TimeRangeTypeBody;
import app.network.body.VideoPlayBody;

import app.presenter.ApiCallback;
import app.presenter.SchedulerUtils;

import app.device.ApiResponse;
import app.device.ApiResponse2;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.EventBusHelper;
import cn.org.dalrifen.solterex.utils.ToastUtils;
import cn.org.dalrifen.solterex.utils.UserSessionHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import net.dorraro.NetworkMonitor;

import io.reactivex.Observer;


public class ShareStatsReporter {
    public static void uploadRecord(DurationReport record) {
        // A zero or negative duration sends no request at all.
        if (record.getDuration() <= 0) return;
        Long id = record.getTaskId();
        // The null check must come first because id == 0 unboxes the Long. A task id of 0 is
        // replaced by null before sending.
        if (id != null && id == 0) {
            record.setTaskId(null);
        }
        // The empty onSuccess means nothing is done with a successful response.
        ApiClient.getInstance().getContentService().reportDurationStat(record).compose( SchedulerUtils.applyIoScheduler()).subscribe(new ApiCallback<ApiResponse>(0, null) {
            @Override
            public void onSuccess(@NonNull ApiResponse resp) {
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void submitFeedback(String message, String contactInfo) {
        // Both the result and any error go to empty consumers, so a failed feedback report is
        // dropped without notice and is not retried.
        ApiClient.getInstance().getApiService().reportErrorInfo(new ReportErrorBody(message, contactInfo)).compose( SchedulerUtils.applyIoScheduler()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    public static void rewardPoints(int openType, int shareChannel, long objectId, int rewardType) {
        // Uses an empty message and titleStrategy -1, and gives no share title further down.
        rewardPointsWithMessage(openType, shareChannel, objectId, "", rewardType, -1);
    }

    public static void rewardPointsWithType(int openType, int shareChannel, long objectId, int rewardType, int titleStrategy) {
        rewardPointsWithMessage(openType, shareChannel, objectId, "", rewardType, titleStrategy);
    }

    public static void rewardPointsWithMessage(int openType, int shareChannel, long objectId, String share_msg, int rewardType, int titleStrategy) {
        requestPointsReward(openType, shareChannel, objectId, share_msg, rewardType, titleStrategy, null);
    }

    @SuppressLint("CheckResult")
    public static void requestPointsReward(int openType, int shareChannel, long objectId, String share_msg, int rewardType, int titleStrategy, String shareTitle) {
        // observeOn moves the result to the main thread before the toast or the session update
        // runs. Errors reach an empty consumer, so a failed request shows no toast.
        ApiClient.getInstance().getContentService().reportShareStatistics(new ShareStatisticsBody(openType, shareChannel, objectId, share_msg, titleStrategy, shareTitle))
                .compose( SchedulerUtils.applyIoScheduler()).observeOn( AndroidSchedulers.mainThread()).subscribe((ApiResponse2<PointsReward> res) -> {
                    // A null reply, a null body or points of 0 or less falls through to the toast.
                    // For example, points 0 with rewardType 26 shows the invite reward message,
                    // and any other type shows the general share message.
                    if ((res != null) && res.body != null && res.body.points > 0) {
                        UserSessionHelper.addPointsRecorded(res.body.points, rewardType, -1234);
                    } else {
                        ToastUtils.showResToastOnContext(DSApplication.appContext, rewardType == 26 ? R.string.app_share_invite_reward_msg : R.string.app_share_reward_msg);
                    }
                }, Functions.emptyConsumer());
    }

    public static void rewardPointsByMessage(int openType, int shareChannel, String share_msg) {
        // Sends objectId 0 and rewardType 0, so a reply without points shows the general share
        // message.
        rewardPointsWithMessage(openType, shareChannel, 0L, share_msg, 0, -1);
    }

    @SuppressLint("CheckResult")
    public static void addRecord(VideoPlayParams record) {
        // Unlike uploadRecord, this has no duration check and sends the record unchanged.
        ApiClient.getInstance().getContentService().saveCourseClassifyPlayDuration(record).compose( SchedulerUtils.applyIoScheduler()).subscribe(new ApiCallback<ApiResponse>(0, null) {
            @Override
            public void onSuccess(@NonNull ApiResponse resp) {
            }
        });
    }

    public static void reportList(List<VideoPlayBody> records, int cacheId, int reCount) {
        // updateRecordToLocal gets the inverse of success, so a failed upload is saved as still to report.
        reportListSequentially(records, (VideoPlayBody model, boolean success) -> ReportDBhelper.updateRecordToLocal(model, cacheId, reCount, !success));
    }

    // Uploads the records one after another, reporting each outcome to the callback
    public static void reportListSequentially(List<VideoPlayBody> records, ItemCallback callback) {
        // The empty list is the end of the chain. The event is posted when the last item has been
        // handled, and also straight away if the list starts out empty.
        if (records.isEmpty()) {
            EventBusHelper.post(new EnterUpdateEvent());
            return;
        }
        // Items are taken from the caller's own list, so it must be mutable and is emptied as the
        // chain runs.
        VideoPlayBody model = records.remove(0);
        // When offline, the item is marked failed without a request and the next one follows at
        // once, in the same call stack. An offline list is therefore used up on the calling
        // thread, and the recursion grows one level per item.
        if (!NetworkMonitor.isNetworkAvailable()) {
            if (callback != null) {
                callback.onItemProcessed(model, false);
            }

            reportListSequentially(records, callback);
            return;
        }
        // The next upload starts only from onNext or onError, so uploads never overlap and keep
        // the list order. onComplete does nothing, so a response that completes without onNext
        // does not move the chain on.
        ApiClient.getInstance().getContentService().uploadPlayRecord(model).compose( SchedulerUtils.applyIoScheduler()).subscribe(new Observer<ApiResponse>() {
            @Override
            public void onNext(ApiResponse t) {
                if (callback != null) {
                    callback.onItemProcessed(model, true);
                }
                reportListSequentially(records, callback);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onItemProcessed(model, false);
                }
                reportListSequentially(records, callback);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void queryPoints(long startTime, long endTime, int openType, long objectId) {
        // Millisecond times become seconds by integer division, so a start of 90500 ms is sent as
        // 90.
        ApiClient.getInstance().getContentService().reportAppDuration(new TimeRangeTypeBody(startTime / 1000, endTime / 1000, openType, objectId))
                .compose( SchedulerUtils.applyIoScheduler()).observeOn( AndroidSchedulers.mainThread()).subscribe((ApiResponse2<PointsReward> res) -> {
                    if ((res != null) && res.body != null) {
                        // Points are recorded with the fixed values 17 and 16 whenever a body
                        // arrives, even if the points are zero.
                        UserSessionHelper.addPointsRecorded(res.body.points, 17, 16);
                    }
                }, Functions.emptyConsumer());
    }

    /**
     * Called once for each item taken from the list, in list order, with success false both for
     * offline skips and for request errors.
     */
    public interface ItemCallback {
        void onItemProcessed(VideoPlayBody model, boolean success);
    }

    // The report overloads callers use; each runs the matching method above.

    /** An error report: the key and the text. */
    public static void report(String message, String contactInfo) {
        submitFeedback(message, contactInfo);
    }

    public static void report(int openType, int shareChannel, String shareMsg) {
        rewardPointsByMessage(openType, shareChannel, shareMsg);
    }

    public static void report(int openType, int shareChannel, long objectId, int rewardType) {
        rewardPoints(openType, shareChannel, objectId, rewardType);
    }

    /**
     * This is the only overload that passes a share title along.
     */
    public static void report(int openType, int shareChannel, long objectId, String shareMsg, int rewardType, int titleStrategy, String shareTitle) {
        requestPointsReward(openType, shareChannel, objectId, shareMsg, rewardType, titleStrategy, shareTitle);
    }

    public static void report(List<VideoPlayBody> records, int cacheId, int reCount) {
        reportList(records, cacheId, reCount);
    }
}
