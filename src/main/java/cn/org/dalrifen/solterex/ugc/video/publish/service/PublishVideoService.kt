/*
 * Runs one video publish in a background IntentService, as a chain in this order: make a
 * first-frame image if needed, then upload the first frame, then the cover, then the video file
 * through QiniuUploader, then post a PublishVideoBody to the content API. Each stage skips its
 * upload when its value is already an http URL. An upload callback resumes the chain, swapping the
 * local path for the returned URL and saving a draft. onHandleIntent blocks on a CountDownLatch
 * until stopService releases it, which both handleFailure and onPublishSucceeded call. Progress
 * goes out as EventBus events and in the foreground notification.
 */
package cn.org.dalrifen.solterex.ugc.video.publish.service

import android.app.IntentService
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.device.ApiResponse
import app.presenter.ApiCallback
import app.route.RouteHelper
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ugc.video.publish.PublishVideoBody
import cn.org.dalrifen.solterex.ugc.video.publish.PublishVideoParam
import cn.org.dalrifen.solterex.ugc.video.publish.VideoDraft
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.BitmapUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.MediaStoreUtils
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.activity.PushTransparentJumpActivity
import thread.ThreadUtils
import cn.org.dalrifen.solterex.net.event.FocusEvent
import event.VideoPublishProgressEvent
import api.ApiClient
import upload.QiniuUploader
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch

class PublishVideoService : IntentService(AppTextUtils.getStringById(R.string.service_publish_video)) {

    /**
     * Once set, later intents handled by this instance are rejected by the guard in
     * onHandleIntent.
     */
    private var currentParam: PublishVideoParam? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var lastProgressTime: Long = 0
    /**
     * Count of one, so it is released by the first stopService call and stays open after that.
     */
    private val publishDone = CountDownLatch(1)

    private fun postProgressEvent(progress: Int) {
        EventBusHelper.post(VideoPublishProgressEvent(progress))
    }

    /**
     * Reuses the foreground builder so title and icon stay; a null builder makes this a no-op.
     */
    private fun updateNotification(progress: Int, max: Int = 100) {
        notificationBuilder?.let { builder ->
            MediaStoreUtils.NotificationHelper.postNotificationSafely {
                NotificationManagerCompat.from(this@PublishVideoService)
                    .notify(
                        notificationId,
                        builder
                            .setContentText("$progress%")
                            .setProgress(max, progress, false)
                            .build()
                    )
            }
        }
    }

    private fun updateProgress(progress: Int) {
        // Progress updates closer than 200 ms to the previous one are dropped
        val now = SystemClock.elapsedRealtime()
        // Example: calls at 1000 ms and 1150 ms, so the second is dropped. The final 100 and the
        // failure value -1 bypass this check because they go straight to postProgressEvent.
        if (now - lastProgressTime < 200) return
        lastProgressTime = now
        postProgressEvent(progress)
        updateNotification(progress)
    }

    private fun uploadCover(param: PublishVideoParam) {
        val cover = param.cover
        if (cover.isNullOrEmpty()) {
            // With no cover, the first frame's URL serves as the cover and no cover upload
            // happens.
            param.cover = param.firstImg
            uploadVideo(param)
        } else if (AppTextUtils.isHttpUrl(cover)) {
            uploadVideo(param)
        } else {
            // A false return means the upload did not start; otherwise the chain resumes in
            // CoverUploadCallback.
            if (!QiniuUploader.get().uploadImage(cover, CoverUploadCallback(param, this))) {
                handleFailure("上传封面图")
            }
        }
    }

    private fun uploadFirstFrame(param: PublishVideoParam) {
        updateProgress(5)
        val firstImg = param.firstImg
        if (firstImg.isNullOrEmpty()) {
            LogUtils.logWarn("视频发布失败：上传视频第一帧")
        } else if (AppTextUtils.isHttpUrl(firstImg)) {
            uploadCover(param)
        } else {
            // On success the chain resumes in FirstFrameUploadCallback.
            if (!QiniuUploader.get()
                    .uploadImage(firstImg, FirstFrameUploadCallback(param, this))
            ) {
                handleFailure("上传首帧")
            }
        }
    }

    private fun uploadVideo(param: PublishVideoParam) {
        val path = param.path
        if (path.isNullOrEmpty()) {
            handleFailure("视频路径为空")
        } else if (AppTextUtils.isHttpUrl(path)) {
            // A remote path means the video is already uploaded, so the request is sent directly.
            sendPublishBody(param)
        } else {
            if (!QiniuUploader.get().uploadUgc(path, VideoUploadCallback(param, this))) {
                handleFailure("上传视频")
            }
        }
    }

    private fun stopService() {
        // Passing false keeps the posted notification, so the success or failure status
        // notification stays visible.
        stopForeground(false)
        stopSelf()
        // Releases the await in onHandleIntent.
        publishDone.countDown()
    }

    private fun showForegroundNotification() {
        // Priority -1 is the low priority level, and sound and vibration are cleared so progress
        // updates stay quiet.
        val builder = NotificationCompat.Builder(this, "CHANNEL_ID4")
            .setContentTitle("视频发布中")
            .setContentText("0%")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(-1)
            .setProgress(100, 0, false)
            .setVibrate(null)
            .setSound(null)
        notificationBuilder = builder
        val notification = builder.build()
        // Android Q and later take a foreground service type, here data sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                notificationId,
                notification,
                android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(notificationId, notification)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The foreground notification starts before any intent is read, even if no publish data
        // turns up.
        showForegroundNotification()
    }

    override fun onHandleIntent(intent: Intent?) {
        if (currentParam != null) {
            LogUtils.logWarn("已经在发布视频中，不处理新的发布任务")
            return
        }
        val param = if (intent != null) {
            // Route-extra JSON is tried first; the "params" Parcelable is the fallback when the
            // JSON is missing, empty or fails to parse.
            val json = RouteHelper.getRouteExtra(intent)
            val param = if (!json.isNullOrEmpty()) {
                try {
                    JsonUtils.gson.fromJson(json, PublishVideoParam::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            } ?: (intent.getParcelableExtra<Parcelable>("params") as? PublishVideoParam)
            param
        } else {
            null
        }
        currentParam = param
        if (param == null) {
            LogUtils.logWarn("未获取到视频发布数据")
        } else {
            publishing = true
            prepareFirstFrame(param)
            // Blocks this worker thread while the asynchronous uploads and the API call run.
            publishDone.await()
        }
    }

    private fun prepareFirstFrame(param: PublishVideoParam) {
        // A local first frame is extracted only when the param has none.
        if (param.firstImg.isNullOrEmpty()) {
            val path = param.path
            val savePath = StorageUtils.getPngCachePath(path)
            val bitmap = BitmapUtils.getVideoFirstFrame(path)
            if (BitmapUtils.saveBitmapAsPng(bitmap, savePath)) {
                param.firstImg = savePath
                // Height at least width counts as true, so 1080x1920 gives true and 1920x1080
                // gives false; a square frame also gives true.
                param.screenType = (bitmap?.height ?: 0) >= (bitmap?.width ?: 0)
                uploadFirstFrame(param)
            } else {
                handleFailure("获取视频第一帧")
            }
        } else {
            uploadFirstFrame(param)
        }
    }

    /**
     * Derived from hashCode, so the progress notification and the status notification share one id
     * and the status replaces the progress.
     */
    private val notificationId: Int
        private get() = hashCode()

    private fun showStatusNotification(@StringRes title: Int, @StringRes text: Int) {
        MediaStoreUtils.NotificationHelper.postNotificationSafely {
            val manager = NotificationManagerCompat.from(this@PublishVideoService)
            val notifyId = notificationId
            manager.cancel(notifyId)
            // The request code is hashCode; FLAG_MUTABLE is added only when
            // MediaStoreUtils.isAtLeastR holds.
            val pendingIntent = PendingIntent.getActivity(
                this,
                hashCode(),
                PushTransparentJumpActivity.createIntent(this),
                if (MediaStoreUtils.isAtLeastR) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notification = NotificationCompat.Builder(this@PublishVideoService, "CHANNEL_ID4")
                .setContentTitle(AppTextUtils.getStringById(title))
                .setContentText(AppTextUtils.getStringById(text))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
            manager.notify(notifyId, notification)
        }
    }

    /**
     * The draft is saved before stopService, so it is stored before the latch is released and the
     * worker thread resumes.
     */
    private fun handleFailure(stage: String) {
        publishing = false
        LogUtils.logWarn("视频发布失败：$stage")
        ThreadUtils.runOnMainThread {
            ToastUtils.showResToastAt(
                this@PublishVideoService,
                R.string.service_publish_video_fail_toast
            )
        }
        showStatusNotification(
            R.string.service_publish_video_fail,
            R.string.service_publish_unfinished
        )
        // Saved at STATE_VIDEO whatever the failing stage; the param holds URLs for stages that
        // finished.
        saveDraftOnFailure()
        postProgressEvent(-1)
        stopService()
    }

    private fun onPublishSucceeded(param: PublishVideoParam) {
        publishing = false
        ThreadUtils.runOnMainThread {
            ToastUtils.showResToastAt(
                this@PublishVideoService,
                R.string.service_publish_video_success_toast
            )
        }
        // Posted directly, so the 200 ms throttle cannot drop it.
        postProgressEvent(100)
        showStatusNotification(
            R.string.service_publish_video_success,
            R.string.service_publish_finished
        )
        // Deletes the draft of the session uid.
        VideoDraft.deleteByUserId()
        stopService()
        // Posted after stopService has already released the latch.
        EventBusHelper.post(FocusEvent(1))
    }

    private fun sendPublishBody(param: PublishVideoParam) {
        updateProgress(95)
        val api = ApiClient.getInstance().getContentService()
        // path, duration, size, screenType and videoName must be non-null here; a missing
        // subjectTagId becomes 0. Duration is divided by 1000, so 65432 becomes 65.
        val body = PublishVideoBody(
            param.firstImg,
            param.cover,
            param.path!!,
            param.title,
            param.duration!! / 1000,
            param.size!!,
            param.screenType!!,
            param.videoName!!,
            param.subjectTagId ?: 0L
        )
        // typeId and id are not constructor arguments, so they are copied separately.
        body.apply {
            typeId = param.typeId
            id = param.id
        }
        // The request is subscribed on the io scheduler; both callback branches end the chain
        // through stopService.
        api.publishVideo(body).subscribeOn(Schedulers.io()).subscribe(object : ApiCallback<ApiResponse>(0) {
            override fun onFailure(msg: String, code: Int) {
                super.onFailure(msg, code)
                handleFailure(msg)
            }

            override fun onSuccess(response: ApiResponse) {
                onPublishSucceeded(param)
            }
        })
    }

    private fun saveDraftOnFailure() {
        VideoDraft.save(currentParam, VideoDraft.Companion.STATE_VIDEO)
    }

    private fun saveUploadingDraft() {
        // Used after each successful upload (first frame, cover and video), always with
        // STATE_COVER.
        VideoDraft.save(currentParam, VideoDraft.Companion.STATE_COVER)
    }

    /**
     * Each callback mutates the shared param in place and calls back into the service to continue
     * or fail.
     */
    private class CoverUploadCallback(
        private val param: PublishVideoParam,
        private val service: PublishVideoService
    ) : QiniuUploader.UploadCallbackAdapter() {
        override fun onSuccess(url: String?) {
            param.cover = url
            service.saveUploadingDraft()
            service.uploadVideo(param)
        }

        override fun onError(error: String?) {
            service.handleFailure("上传封面图 - $error")
        }

        override fun onProgress(key: String?, percent: Double) {
            // Treating percent as a 0 to 1 fraction, this maps to 15–25; for example, 0.5 gives
            // 20.
            service.updateProgress(15 + (percent * 10).toInt())
        }
    }

    private class FirstFrameUploadCallback(
        private val param: PublishVideoParam,
        private val service: PublishVideoService
    ) : QiniuUploader.UploadCallbackAdapter() {
        override fun onSuccess(url: String?) {
            param.firstImg = url
            service.saveUploadingDraft()
            service.uploadCover(param)
        }

        override fun onError(error: String?) {
            service.handleFailure("上传首帧 - $error")
        }

        override fun onProgress(key: String?, percent: Double) {
            // A fraction maps to 5–15; for example, 0.3 gives 8.
            service.updateProgress(5 + (percent * 10).toInt())
        }
    }

    private class VideoUploadCallback(
        private val param: PublishVideoParam,
        private val service: PublishVideoService
    ) : QiniuUploader.UploadCallbackAdapter() {
        override fun onSuccess(url: String?) {
            param.path = url
            service.saveUploadingDraft()
            service.sendPublishBody(param)
        }

        override fun onError(error: String?) {
            service.handleFailure("上传视频 - $error")
        }

        override fun onProgress(key: String?, percent: Double) {
            // The video covers 25–95; for example, 0.5 gives 25 + 35 = 60.
            service.updateProgress(25 + (percent * 70).toInt())
        }
    }

    /**
     * Companion state is shared across all service instances in the process.
     */
    companion object {
        // True while a publish task is running
        var publishing = false
    }
}
