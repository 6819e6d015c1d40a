/*
 * Guides the user through two steps, binding WeChat and following the gzh account through its QR
 * code, and shows the status of each step on two buttons. Both flags start from the cached
 * DSApplication.userInfo. They are refreshed from the server on each resume, after a successful
 * bind and from a CountDownHelper callback. refreshState repaints the buttons and QR image. Once
 * both steps are done, it stops the timer and posts ApiEvent a single time. Saving the QR image
 * either runs at once or goes through a storage permission request first, and then opens the QR
 * scanner.
 */
package cn.org.dalrifen.solterex.course.detail

import org.greenrobot.eventbus.EventBus
import image.ImageLoader
import android.os.Build
import android.os.Bundle
import cn.org.dalrifen.solterex.engine.DSUrl
import app.databinding.NestedScrollBinding
import app.device.ApiResponse2
import app.media.ImageSaveTask
import app.network.body.InquireTypeBody
import app.permission.requestStorageThen
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.column.detail.WeChatNoticeBean
import cn.org.dalrifen.solterex.home.CountDownHelper
import cn.org.dalrifen.solterex.utils.AccountBinder
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import event.ApiEvent
import api.ApiClient
import cn.org.dalrifen.solterex.wxapi.WXHelper

/**
 * 公众号提醒页
 */
class OpenRemindActivity : BaseActivity() {
    val binding: NestedScrollBinding by lazy { NestedScrollBinding.inflate(layoutInflater) }

    /**
     * Counts as bound when the cached opened value is neither null nor empty.
     */
    private var bindWechat = !DSApplication.userInfo.opened.isNullOrEmpty()
    private var focusedGzh = DSApplication.userInfo.isFocusedYxjYszGzh
    private var qrcodeUrl: String = DSUrl.wechatQrcodeUrl
    private var timer: CountDownHelper? = null

    /** 是否已发送关注状态刷新事件（避免重复触发） */
    private var eventSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Paints the cached state before any server response arrives.
        refreshState()
        bindListeners()
    }

    private fun refreshState() {
        updateBindButton()
        updateFocusButton()
        ImageLoader.getInstance().load(qrcodeUrl, binding.imageLeft)
        // 微信绑定 + 公众号关注都完成后，停止倒计时并通知外部刷新
        if (bindWechat && focusedGzh && !eventSent) {
            timer?.stop()
            // Set before posting, so later refreshes from the timer or onResume never post
            // ApiEvent again.
            eventSent = true
            EventBus.getDefault().post(ApiEvent())
        }
    }

    fun bindListeners() {
        binding.titleView.setOnLeftClickListener {
            finish()
        }
        binding.text3.setOnClickListener {
            if (!bindWechat) {
                val accountBinder = AccountBinder(this, binding.text3) {
                    // After a bind succeeds the flag flips locally at once, and then the server is
                    // asked for the real status.
                    bindWechat = true
                    updateBindButton()
                    fetchWechatStatus()
                }
                accountBinder.showWechatLogin(4)
            }
        }
        binding.text1.setOnClickListener {
            if (!focusedGzh) {
                if (bindWechat) {
                    // Stored because the permission path reads pendingUrl only when its block
                    // runs, after the request completes.
                    pendingUrl = qrcodeUrl
                    val url = pendingUrl
                    // Above API 28 the image is saved without first requesting storage permission.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        runSaveTask(url)
                    } else {
                        requestSaveImage()
                    }
                } else {
                    ToastUtils.showToastCore(this, "请先绑定微信")
                }
            }
        }
    }

    fun updateBindButton() {
        val button = binding.text3
        // isSelected marks the step as done, and the button text switches between two resource
        // strings.
        if (bindWechat) {
            button.isSelected = true
            button.text = button.resources.getString(2131755312)
        } else {
            button.isSelected = false
            button.text = button.resources.getString(2131755901)
        }
    }

    fun updateFocusButton() {
        val button = binding.text1
        if (focusedGzh) {
            button.isSelected = true
            button.text = button.resources.getString(2131755253)
        } else {
            button.isSelected = false
            button.text = button.resources.getString(2131756698)
        }
    }

    /**
     * 微信绑定状态和关注状态（每次页面可见/绑定完成时刷新）
     */
    fun fetchWechatStatus() {
        val service = ApiClient.getInstance().getContentService()
        bindLifecycle(service.queryWechatNoticeCondition(InquireTypeBody(1)))
            .subscribe(object : ApiCallback<ApiResponse2<WeChatNoticeBean>>(0, this@OpenRemindActivity) {
                override fun onSuccess(response: ApiResponse2<WeChatNoticeBean>) {
                    response.body?.let {
                        bindWechat = it.isBindWechat
                        focusedGzh = it.isFocusGzh
                        // The server's QR URL replaces the current one, and refreshState below
                        // reloads the image from it.
                        qrcodeUrl = it.gzhQrcodeUrl
                        // The QR URL is also cached in DSUrl, so the next page open starts
                        // with the server's value.
                        DSUrl.wechatQrcodeUrl = qrcodeUrl
                        // Only the follow state is written back to the shared user info.
                        DSApplication.userInfo.isFocusedYxjYszGzh = focusedGzh
                        refreshState()
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        fetchWechatStatus()
        // A new CountDownHelper is created on every resume, and its callback polls the status
        // again. refreshState stops it once both steps are done.
        timer = CountDownHelper(3) {
            fetchWechatStatus()
        }.also { it.start() }
    }

    private var pendingUrl: String = ""
    /**
     * The block reads pendingUrl when it runs, not when the request is made.
     */
    val requestSaveImage by requestStorageThen {
        runSaveTask(pendingUrl)
    }

    fun runSaveTask(url: String) {
        // The QR scanner opens from the save task's callback, after the image has been handled.
        ImageSaveTask(this) {
            WXHelper.openScanQRCode(this)
        }.execute(url)
    }
}
