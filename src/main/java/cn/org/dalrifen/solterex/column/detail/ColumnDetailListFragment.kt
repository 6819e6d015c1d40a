/*
 * Hosts the column-detail list Flutter page in a fragment with its own engine and ties it to
 * ColumnDetailListChannel. On each resume it queries the server for WeChat binding and Gzh follow
 * state and pushes the result to Dart. It also restarts a TumorDialogTimeTaskHelper that repeats
 * that query, and onDestroy stops the timer and flushes the cached attention change. Image saving
 * requested from Dart goes through the channel's image callback, which shows a permission hint and
 * then calls downloadImageWithPermissionCheck. The permission result comes back through
 * onRequestPermissionsResult, and column subscription changes from EventBus are forwarded to Dart.
 */
package cn.org.dalrifen.solterex.column.detail

import android.Manifest
import android.app.Activity

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.DSUrl
import cn.org.dalrifen.solterex.engine.task.async.DownloadImageTask
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.home.TumorDialogTimeTaskHelper
import cn.org.dalrifen.solterex.net.event.ColumnFocusChangeEvent
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.InquireWeChatNoticeBody
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.PromptUtil
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.wxapi.WXHelper

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class ColumnDetailListFragment : BaseFlutterFragment<ColumnDetailListChannel>() {

    /**
     * Recreated on every onResume. It is held so the previous timer can be stopped before a new
     * one starts, and it is cleared in onDestroy.
     */
    private var timeTaskHelper: TumorDialogTimeTaskHelper? = null

    /**
     * Last known server state, reused to answer Dart when a query fails; it stays false until the
     * first success.
     */
    private var isBindWechat = false

    private var isFocusGzh = false

    /**
     * Seeded from the shared DSUrl value and written back to it on success, so later readers of
     * DSUrl.wechatQrcodeUrl see the latest URL.
     */
    private var gzhQrcodeUrl: String = DSUrl.wechatQrcodeUrl

    private fun loadWeChatNotice() {
        // The request runs on the io scheduler and its callbacks on the main thread, so the fields
        // and the channel are touched only on the main thread.
        ApiManager.getInstance().ktServiceV2
            .inquireWeChatNotice(InquireWeChatNoticeBody(2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : FlagCallbackWrapper<Result<WeChatNoticeBean>>(0) {
                override fun onSuccess(result: Result<WeChatNoticeBean>) {
                    // Any exception while copying the body is logged and swallowed, leaving Dart
                    // without an update for that round.
                    try {
                        isBindWechat = result.body.isBindWechat
                        isFocusGzh = result.body.isFocusGzh
                        gzhQrcodeUrl = result.body.gzhQrcodeUrl
                        DSUrl.wechatQrcodeUrl = gzhQrcodeUrl
                        // Updates the global user info so later default-argument calls of
                        // syncWeChatInfo see the new follow state.
                        DSApplication.userInfo.isFocusedYxjYszGzh = isFocusGzh
                        channel?.syncWeChatInfo(isBindWechat, isFocusGzh, gzhQrcodeUrl)
                    } catch (e: Exception) {
                        LogUtils.e(e)
                    }
                }

                // On failure Dart still gets a reply, built from the last known values.
                override fun onError(msg: String, code: Int) {
                    super.onError(msg, code)
                    channel?.syncWeChatInfo(isBindWechat, isFocusGzh, gzhQrcodeUrl)
                }
            })

    }


    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Runs only once storage permission is held, either directly or through the pending request's
     * grant. It closes the hint dialog shown by the image callback and downloads url with a lambda
     * that opens the WeChat QR scanner.
     */
    fun downloadImage(url: String) {
        PromptUtil.closePermissionHintDialog()
        DownloadImageTask(requireActivity() as BaseActivity) {
            WXHelper.openScanQRCode(requireActivity())
        }.execute(url)
    }

    companion object {
        /**
         * Builds a fragment that creates its own Flutter engine at the column_detail_list route
         * with a transparent surface. The launch values go into the arguments bundle read by
         * ColumnDetailListChannel, and if arguments were null they are dropped and the channel
         * uses its defaults.
         */
        fun newFragment(typeId: String, from4: String, placeSource: String): FlutterFragment {
            return FlutterFragment.NewEngineFragmentBuilder(ColumnDetailListFragment::class.java)
                .initialRoute("column_detail_list")
                .transparencyMode(TransparencyMode.transparent)
                .build<ColumnDetailListFragment>().apply {
                    arguments?.let {
                        it.putString("typeId", typeId)
                        it.putString("from4", from4)
                        it.putString("placeSource", placeSource)
                    }
                }
        }
    }

    override fun initChannel(
        activity: Activity,
        dartExecutor: DartExecutor
    ): ColumnDetailListChannel {
        // The image callback shows the hint dialog before checking permission; if permission is
        // already held, downloadImage closes that dialog at once.
        return ColumnDetailListChannel(
            activity,
            dartExecutor,
            arguments
        ) { imgUrl ->
            PromptUtil.showPermissionHintDialog(
                activity,
                1,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            )
            downloadImageWithPermissionCheck(imgUrl)
        }
    }

    override fun onDestroy() {
        // Flushes the attention change before super.onDestroy, then stops polling so no further
        // query fires.
        channel?.sendAttentionState()
        timeTaskHelper?.stopTimer()
        timeTaskHelper = null
        super.onDestroy()
    }

    /**
     * Both denial paths close the hint dialog and show the same storage-permission toast.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onPermissionDeniedExternal() {
        PromptUtil.closePermissionHintDialog()
        ToastHelper.show(requireContext(), R.string.read_sdcard_permmission_des)
    }

    /**
     * Reached when permission is refused and the system no longer offers a rationale, as decided
     * in the dispatcher's result handler.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onPermissionNeverAsk() {
        PromptUtil.closePermissionHintDialog()
        ToastHelper.show(requireContext(), R.string.read_sdcard_permmission_des)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the dispatcher extension, which matches the request code and
        // completes or drops the pending download.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * 返回页面时刷新微信绑定与公众号关注状态，并定时轮询
     */
    override fun onResume() {
        super.onResume()
        loadWeChatNotice()
        // Stops any timer left from an earlier resume so only one poller runs at a time.
        timeTaskHelper?.stopTimer()
        timeTaskHelper = TumorDialogTimeTaskHelper(3) {
            loadWeChatNotice()
        }.also {
            it.startTimer()
        }
    }

    /**
     * 专栏订阅情况变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun topicFocusChange(event: ColumnFocusChangeEvent) {
        // Forwards each subscription change to Dart; nothing is sent while channel is null.
        channel?.syncAttention(event.newFocus, event.topicId)
    }


}
