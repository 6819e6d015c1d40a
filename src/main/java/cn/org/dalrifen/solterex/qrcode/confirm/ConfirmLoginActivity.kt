package cn.org.dalrifen.solterex.qrcode.confirm

import cn.org.dalrifen.solterex.databinding.QrcodeActivityConfirmLoginBinding

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import subscriber.PagedResponseSubscriber

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity

import org.greenrobot.eventbus.EventBus

import app.route.IntentExtras

import org.jetbrains.anko.startActivity

import api.ApiClient

import cn.org.dalrifen.solterex.network.base.BaseResult

/**
 * 确认登录等页面
 */
class ConfirmLoginActivity : BaseBindingActivity<QrcodeActivityConfirmLoginBinding>(QrcodeActivityConfirmLoginBinding::inflate){

    companion object {
        const val QRCODE_INFO_EXTRA = "qrcode_info"

        /**
         * Empty or null qrcode shows a tip and starts nothing; a null context is ignored.
         */
        fun start(context: Context?, qrcode: String?) {
            if (qrcode.isNullOrEmpty()) {
                ToastUtils.showTip("二维码id为空")
                return
            }
            context?.let {
                context.startActivity<ConfirmLoginActivity>(QRCODE_INFO_EXTRA to qrcode)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitsStatusBar(binding.statusBar)
        // A missing or empty id finishes the page at once, because every request below needs it.
        val id = with(IntentExtras) { intent.getString(QRCODE_INFO_EXTRA) }
        if (id.isNullOrEmpty()) {
            showToast(R.string.data_invalid)
            finish()
            return
        }
        val qrCodeInfo = QrCodeInfo(id)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            //点击确定按钮
            val text = binding.tvConfirm.text.toString().trim()
            // The confirm button doubles as a close button once showLoginFailed has changed its
            // text to scan_cancel, so the text decides the action.
            if (text == getString(R.string.ensure_scan)) {
                confirmLogin2(qrCodeInfo)
            } else if (text == getString(R.string.scan_cancel)) {
                finish()
            }
        }
        binding.tvCancel.setOnClickListener {
            //点击取消按钮
            finish()
        }
        // Detail query runs on open; only a failure changes the page, switching it to the failed
        // state.
        queryQrCodeDetail2(qrCodeInfo)
    }

    fun queryQrCodeDetail2(qrCodeInfo: QrCodeInfo) {
        val apiClient = ApiClient.getInstance()
        val observable = apiClient.getService().queryQrCodeDetail(qrCodeInfo)
        bindLifecycle(observable).subscribe(object : PagedResponseSubscriber<BaseResult>(14, this) {
            override fun onSuccess( t: BaseResult) {
                dismissLoading()
            }

            override fun onFailure(message: String, code: Int) {
                super.onFailure(message, code)
                dismissLoading()
                showErrorMessage(message)
            }
        })
    }

    /**
     * Switches the page to its failed state: a failure image, the message, no cancel button, and a
     * confirm button that now closes the page.
     */
    fun showLoginFailed(msg: String) {
        val params = binding.ivResult.layoutParams as ConstraintLayout.LayoutParams
        // Vertical position of the result image in the failed layout.
        params.H = 0.3663f
        binding.ivResult.setImageResource(R.drawable.ic_failed_confirm_scan)
        binding.tvMessage.text = msg
        binding.tvCancel.visibility = View.GONE
        binding.tvConfirm.setText(R.string.scan_cancel)
    }

    fun confirmLogin2(qrCodeInfo: QrCodeInfo) {
        val apiClient = ApiClient.getInstance()
        val observable = apiClient.getService().confirmLogin(qrCodeInfo)
        bindLifecycle(observable).subscribe(object : PagedResponseSubscriber<BaseResult>(9, this) {
            override fun onSuccess( t: BaseResult) {
                showToast(R.string.ensure_scan_success)
                // Posts LoginConfirmedEvent before finishing so subscribers learn the login was
                // confirmed.
                EventBus.getDefault().post(LoginConfirmedEvent())
                finish()
            }

            override fun onFailure(message: String, code: Int) {
                // The confirm request does not call dismissLoading on failure, unlike the detail
                // query.
                super.onFailure(message, code)
                showErrorMessage(message)
            }
        })
    }

    private fun showErrorMessage(msg: String) {
        showLoginFailed(msg)
    }
}
