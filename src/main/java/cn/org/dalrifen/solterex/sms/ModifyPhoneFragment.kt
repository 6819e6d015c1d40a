/*
 * Changes the signed-in user's phone number. The new number and SMS code are validated in
 * submitModify and sent through modifyMobile. On success the user is sent to the login screen with
 * the new number filled in, and the host activity is finished. SmsManager, built in onViewCreated,
 * sends codes to the new number; its countdown is stopped in onDestroyView. smsCallback logs each
 * SMS step to analytics and flags a number equal to the current one.
 */
package cn.org.dalrifen.solterex.sms

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.databinding.ActChangePhoneBinding
import cn.org.dalrifen.solterex.expansion.hideKeyboard
import cn.org.dalrifen.solterex.login.Callback
import cn.org.dalrifen.solterex.login.SmsManager
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.body.ModifyPhoneBody
import cn.org.dalrifen.solterex.network.rxjava.CallBackWrapper
import cn.org.dalrifen.solterex.network.rxjava.CommonCallbackWrapper
import cn.org.dalrifen.solterex.utils.CheckUtils
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.view.BaseFragment
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

class ModifyPhoneFragment : BaseFragment() {

    private lateinit var smsManager: SmsManager
    /**
     * Inflated lazily in onCreateView and kept for the fragment's lifetime.
     */
    private val binding: ActChangePhoneBinding by lazy { ActChangePhoneBinding.inflate(layoutInflater) }

    private val smsCallback = object : Callback {
        override fun checkPhoneFail(et: TextView, errorResId: Int) {
            val errorMsg = getString(errorResId)
            ToastHelper.showWithIcon(context, errorMsg, false)
            AnalyticsManager.getCode(context, 5, false, errorMsg)
        }

        override fun onSmsFail(msg: String?): Boolean {
            AnalyticsManager.getCode(context, 5, false, msg)
            return false
        }

        override fun onSmsSuccess() {
            AnalyticsManager.getCode(context, 5, true, "")
        }

        // Returns true, after a toast, only when the entered number equals the stored phone; any
        // other number, including when no phone is stored, returns false.
        override fun afterPhoneCheck(phone: String): Boolean {
            return if (phone == DSApplication.userInfo.phone) {
                ToastHelper.showWithIcon(context, getString(R.string.please_input_new_phone), false)
                true
            } else {
                false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        return binding.root
    }

    /**
     * checkPhone (with 5 and 2) runs first, then the trimmed code must be non-empty. Only when
     * both pass is the keyboard hidden and the request sent.
     */
    private fun submitModify() {
        val etNewPhone = binding.etNewPhone
        val newPhone = etNewPhone.text.toString().trim()
        val smsCode = binding.etCode.text.toString().trim()
        if (!CheckUtils.checkPhone(etNewPhone, 5, 2)) {
            return
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastHelper.showWithIcon(context, getString(R.string.empty_vcode), false)
            return
        }

        binding.etCode.hideKeyboard()
        modifyPhone(newPhone, smsCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBarChangephone.setOnLeftClickListener { activity?.finish() }
        binding.btnModifyPhone.setOnClickListener {
            submitModify()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The cast throws if the host is not a BaseActivity; btReget is the control handed to
        // SmsManager for resending codes.
        val activity = getActivity() as BaseActivity
        smsManager = SmsManager(activity, binding.etNewPhone, binding.btReget, binding.etCode, 3, smsCallback)

    }

    /**
     * ModifyPhoneBody takes the code first and the phone second. The dialog shown in onBegin is
     * closed in onPreSuccessOrError for either outcome, and errors go through the common handler
     * before the toast.
     */
    private fun modifyPhone(phone: String, smsCode: String) {
        autoCompose(ApiManager.getInstance().ktServiceV2.modifyMobile(ModifyPhoneBody(smsCode, phone)))
            .subscribe(object : CallBackWrapper<BaseResult>() {
                override fun onBegin(d: Disposable) {
                    showProgressDlg()
                }

                override fun onError(msg: String, code: Int) {
                    CommonCallbackWrapper.handleCommonError(this@ModifyPhoneFragment, msg, code)
                    showToast(msg)
                }

                override fun onPreSuccessOrError() {
                    closeProgressDlg()
                }

                override fun onSuccess(baseResult: BaseResult) {
                    if (EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().unregister(this)
                    }
                    // The toast asks the user to log in again, and the login screen opens with the
                    // new phone prefilled.
                    showToast(getString(R.string.modify_success_please_relogin))
                    LoginActivityNew.startWithPhone(context, phone)
                    activity?.finish()
                }
            })
    }

    /**
     * Stops the SMS countdown before the view is destroyed; this relies on smsManager having been
     * set in onViewCreated.
     */
    override fun onDestroyView() {
        smsManager.stopCountdown()
        super.onDestroyView()
    }
}
