/*
 * Confirms a QR-code login. The companion start() launches this screen with the scanned id as an
 * extra, and onCreate reads it back, wraps it in one ConfirmLoginBody and first queries the code's
 * details with it. The same body is sent again by confirmLogin2 when the confirm button is tapped.
 * An error from either request goes through showErrorMessage to showLoginFailed, which swaps the
 * image and description and relabels the confirm button. After that, the button's current text
 * decides whether a tap sends the login or closes the screen.
 */
package cn.org.dalrifen.solterex.qrcode.confirm

import cn.org.dalrifen.solterex.databinding.QrcodeActivityConfirmLoginBinding

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.StatusBarUtil

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity

import org.greenrobot.eventbus.EventBus

import app.route.IntentExtras

import org.jetbrains.anko.startActivity

import cn.org.dalrifen.solterex.network.ApiManager

import cn.org.dalrifen.solterex.network.base.BaseResult

/**
 * 确认登录等页面
 */
class ConfirmLoginActivity : BaseBindingActivity<QrcodeActivityConfirmLoginBinding>(QrcodeActivityConfirmLoginBinding::inflate){

    companion object {
        const val QRCODE_INFO_EXTRA = "qrcode_info"

        /**
         * A null or empty id shows a tip toast and launches nothing; a null context makes the call
         * do nothing.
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
        fitsStatusBar(binding.btvTitle)
        setSuccessViewWithParent(binding.ivPc.parent as View)
        // Reads the same key that start() writes. A missing or empty id shows data_invalid and
        // closes the screen before any listener or request is set up.
        val id = with(IntentExtras) { intent.getStringParam(QRCODE_INFO_EXTRA) }
        if (id.isNullOrEmpty()) {
            showToast(R.string.data_invalid)
            finish()
            return
        }
        val qrCodeInfo = ConfirmLoginBody(id)
        binding.btvTitle.setOnLeftClickListener {
            finish()
        }
        binding.tvConfirmLogin.setOnClickListener {
            //点击确定按钮
            val text = binding.tvConfirmLogin.text.toString().trim()
            // Branches on the visible label. ensure_scan sends the confirmation, while
            // scan_cancel, which showLoginFailed sets after an error, just closes the screen; any
            // other label does nothing.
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
        queryQrCodeDetail2(qrCodeInfo)
    }

    fun queryQrCodeDetail2(qrCodeInfo: ConfirmLoginBody) {
        val apiClient = ApiManager.getInstance()
        val observable = apiClient.getService().queryQrCodeDetail(qrCodeInfo)
        // The request is tied to the activity lifecycle through bindLifecycle. On error the base
        // handling runs first, then the loading view is hidden and the failure view is shown.
        bindLifecycle(observable).subscribe(object : FlagCallbackWrapper<BaseResult>(14, this@ConfirmLoginActivity) {
            override fun onSuccess( t: BaseResult) {
                hideLoading()
            }

            override fun onError(message: String, code: Int) {
                super.onError(message, code)
                hideLoading()
                showErrorMessage(message)
            }
        })
    }

    /**
     * Shifts the image's vertical bias, shows the failure icon and message, hides the cancel
     * button and relabels confirm, so its next tap finishes the screen.
     */
    fun showLoginFailed(msg: String) {
        val params = binding.ivPc.layoutParams as ConstraintLayout.LayoutParams
        params.verticalBias = 0.3663f
        binding.ivPc.setImageResource(R.drawable.ic_failed_confirm_scan)
        binding.tvDes.text = msg
        binding.tvCancel.visibility = View.GONE
        binding.tvConfirmLogin.setText(R.string.scan_cancel)
    }

    fun confirmLogin2(qrCodeInfo: ConfirmLoginBody) {
        val apiClient = ApiManager.getInstance()
        val observable = apiClient.getService().confirmLogin(qrCodeInfo)
        bindLifecycle(observable).subscribe(object : FlagCallbackWrapper<BaseResult>(9, this@ConfirmLoginActivity) {
            override fun onSuccess( t: BaseResult) {
                showToast(R.string.ensure_scan_success)
                // Posts SweepLoginSuccessEvent before finishing so subscribers learn the login was
                // confirmed.
                EventBus.getDefault().post(SweepLoginSuccessEvent())
                finish()
            }

            override fun onError(message: String, code: Int) {
                super.onError(message, code)
                showErrorMessage(message)
            }
        })
    }

    /**
     * Pads the given top view by the status bar height so it sits below the status bar.
     */
    private fun fitsStatusBar(view: View) {
        view.setPadding(view.paddingLeft, StatusBarUtil.getStatusBarHeight(this), view.paddingRight, view.paddingBottom)
    }

    private fun showErrorMessage(msg: String) {
        showLoginFailed(msg)
    }
}
