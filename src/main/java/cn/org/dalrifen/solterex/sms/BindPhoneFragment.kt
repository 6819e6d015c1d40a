/*
 * Binds a phone number to the current WeChat-linked account. The confirm button runs
 * validateAndSubmit, which checks the number and code and then calls checkPhoneStatus. That server
 * check decides the next step: bind at once, ask before binding a number that is already
 * registered, or point the user to feedback. bindPhone saves the returned user, or the entered
 * phone if no user comes back, and then finishes the host activity. One progress dialog can span
 * both requests, and SmsManager handles sending codes from onViewCreated until onDestroyView.
 */
package cn.org.dalrifen.solterex.sms

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.databinding.ActBindPhoneBinding
import cn.org.dalrifen.solterex.engine.bean.CheckPhoneAndWeixinInfo
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.expansion.hideKeyboard
import cn.org.dalrifen.solterex.login.Callback
import cn.org.dalrifen.solterex.login.SmsManager
import cn.org.dalrifen.solterex.net.event.BindRegistedPhoneEvent
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.BindPhoneBody
import cn.org.dalrifen.solterex.network.body.CheckPhoneAndWeixinBody
import cn.org.dalrifen.solterex.network.rxjava.CallBackWrapper
import cn.org.dalrifen.solterex.network.rxjava.CommonCallbackWrapper
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.CheckUtils
import cn.org.dalrifen.solterex.utils.SnackBarUtil
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.BaseFragment
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.ChangePhoneActivity
import cn.org.dalrifen.solterex.view.activity.FeedBackActivity

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.reactivex.disposables.Disposable

import java.sql.SQLException

import org.greenrobot.eventbus.EventBus

class BindPhoneFragment : BaseFragment() {

    /**
     * Set in onViewCreated and stopped in onDestroyView, so it is only usable between those two
     * callbacks.
     */
    private lateinit var smsManager: SmsManager
    /**
     * Inflated lazily on first access, which is in onCreateView; the same binding is then returned
     * for the fragment's lifetime.
     */
    private val binding: ActBindPhoneBinding by lazy { ActBindPhoneBinding.inflate(layoutInflater) }

    /**
     * needEB is true only from the registered-phone dialog; that call shows its own progress
     * dialog and posts BindRegistedPhoneEvent on success. When false (status 0), the dialog opened
     * by checkPhoneStatus is still showing and is closed in onPreSuccessOrError. A null opened,
     * phone or code is sent as an empty string.
     */
    private fun bindPhone(needEB: Boolean, phone: String?, code: String?) {
        val service = ApiManager.getInstance().service
        val opened = DSApplication.userInfo.opened

        autoCompose(service.bindPhoneOfWeChat(BindPhoneBody(opened ?: "", phone.orEmpty(), code.orEmpty(), "")))
            .subscribe(object : CallBackWrapper<Result<UserInfo>>() {
                override fun onBegin(d: Disposable) {
                    if (needEB) {
                        showProgressDlg()
                    }
                }

                override fun onError(msg: String, code: Int) {
                    CommonCallbackWrapper.handleCommonError(this@BindPhoneFragment, msg, code)
                    showToast(msg)
                }

                // Runs before either outcome, so the one open progress dialog is closed whichever
                // request opened it.
                override fun onPreSuccessOrError() {
                    closeProgressDlg()
                }

                override fun onSuccess(userInfoResult: Result<UserInfo>) {
                    // Only a body with a non-zero uid replaces the stored user; an awardPoints
                    // above zero, e.g. 5, is passed on together with the fixed value 21.
                    if (userInfoResult.body != null && userInfoResult.body!!.uid != 0L) {
                        UserUtils.saveUserInfo(userInfoResult.body)
                        if (userInfoResult.body!!.awardPoints > 0) {
                            UserUtils.completeMissionGetYimi(userInfoResult.body!!.awardPoints, 21)
                        }
                    } else {
                        // Without a usable user in the reply, only the phone is written into the
                        // in-memory user and persisted with createOrUpdate. A failed write shows a
                        // toast, but the flow still goes on to finish the activity.
                        DSApplication.userInfo.phone = phone
                        val dao = DBhelper.getHelper().get<UserInfo, Long>(UserInfo::class.java)
                        try {
                            dao.createOrUpdate(DSApplication.userInfo)
                        } catch (e: SQLException) {
                            e.printStackTrace()
                            showToast(getString(R.string.save_local_fail))
                        }
                    }
                    if (needEB) {
                        EventBus.getDefault().post(BindRegistedPhoneEvent())
                    }

                    // The limit check runs only when the host is a ChangePhoneActivity; any other
                    // host is just finished.
                    val activity = activity as? ChangePhoneActivity?
                    activity?.checkLimit()
                    getActivity()?.finish()
                }
            })
    }

    /**
     * Reports each SMS step to analytics with the fixed value 4; onSmsFail returns false after
     * logging.
     */
    private val smsCallback = object : Callback {
        override fun checkPhoneFail(et: TextView, errorResId: Int) {
            val errorMsg = getString(errorResId)
            ToastHelper.showWithIcon(context, errorMsg, false)
            AnalyticsManager.getCode(context, 4, false, errorMsg)
        }

        override fun onSmsFail(msg: String?): Boolean {
            AnalyticsManager.getCode(context, 4, false, msg)
            return false
        }

        override fun onSmsSuccess() {
            AnalyticsManager.getCode(context, 4, true, "")
        }
    }


    /**
     * Queries the phone with type 2 before any bind. The progress dialog opened in onBegin stays
     * open on status 0 because bindPhone closes it; every other branch closes it here.
     */
    private fun checkPhoneStatus(phone: String, smsCode: String) {
        val service = ApiManager.getInstance().service
        autoCompose(service.checkPhoneAndWeixin(CheckPhoneAndWeixinBody(2, null, phone)))
            .subscribe(object : FlagCallbackWrapper<Result<CheckPhoneAndWeixinInfo>>(0, this@BindPhoneFragment) {
                override fun onBegin(d: Disposable) {
                    showProgressDlg()
                }

                // The dialog is closed before the base error handling runs, and the message is
                // then shown in a snackbar on the root view.
                override fun onError(msg: String, code: Int) {
                    closeProgressDlg()
                    super.onError(msg, code)
                    SnackBarUtil.show(binding.root, msg)
                }

                override fun onSuccess(phoneAndWeixinInfoResult: Result<CheckPhoneAndWeixinInfo>) {
                    val body = phoneAndWeixinInfoResult.body
                    //状态-1按空数据处理
                    if (body == null || body.status == -1) {
                        SnackBarUtil.show(binding.root, R.string.error_response_data_is_empty)
                        closeProgressDlg()
                        return
                    }

                    when (body.status) {
                        //手机号已注册
                        1, 2 -> {
                            // Binding waits for the user's confirmation; the phone and code are
                            // captured for that later call.
                            showRegisteredPhoneDialog(phone, smsCode)
                        }
                        //手机号可绑定微信
                        0 -> {
                            // The return skips the closeProgressDlg below, so the dialog stays up
                            // through the bind request.
                            bindPhone(false, phone, smsCode)
                            return
                        }
                        //当前微信已绑定手机号，需联系客服处理
                        3 -> showWeixinBoundDialog()
                        else -> SnackBarUtil.show(binding.root,
                            "不能识别的状态码：" + body.status)
                    }
                    // Reached by statuses 1, 2, 3 and unknown values; for example, 7 shows the
                    // unrecognised-status snackbar and then closes the dialog.
                    closeProgressDlg()
                }
            })
    }

    /**
     * Validation happens before any request. checkPhone (with 4 and 2) must pass and the trimmed
     * code must be non-empty, and the keyboard is hidden only when both pass.
     */
    private fun validateAndSubmit() {
        val etPhone = binding.etPhone
        val phone = etPhone.text.toString().trim()
        val smsCode = binding.etCode.text.toString().trim()

        if (!CheckUtils.checkPhone(etPhone, 4, 2)) {
            return
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastHelper.showWithIcon(context, getString(R.string.empty_vcode), false)
            return
        }
        binding.etCode.hideKeyboard()
        checkPhoneStatus(phone, smsCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            getActivity()?.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnConfirm.setOnClickListener {
            validateAndSubmit()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvGotoFeedback.setOnClickListener {
            FeedBackActivity.start(context)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The cast throws if the host is not a BaseActivity. The phone field, send label and code
        // field go to SmsManager, which reports through smsCallback.
        val activity = getActivity() as BaseActivity
        smsManager = SmsManager(activity, binding.etPhone, binding.tvClickLabel, binding.etCode, 3, smsCallback)

    }

    /**
     * Stops the SMS countdown before the view is destroyed; this relies on onViewCreated having
     * set smsManager.
     */
    override fun onDestroyView() {
        smsManager.stopCountdown()
        super.onDestroyView()
    }

    /**
     * Returns without a dialog when the fragment has no context. Confirming calls bindPhone with
     * needEB true, so that path shows its own progress and posts the event; cancelling only
     * dismisses.
     */
    private fun showRegisteredPhoneDialog(phone: String, vcode: String) {
        val context = context ?: return
        AlertDialog.Builder(context, R.style.AlertDialogCustom_Destructive)
            .setMessage(R.string.phone_registed_bind_can_logout_it)
            .setPositiveButton(R.string.confirm) { dialog, which ->
                dialog.dismiss()
                bindPhone(true, phone, vcode)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .show()
    }

    /**
     * Offers the feedback screen as the only way forward; no bind request is made from this
     * dialog.
     */
    private fun showWeixinBoundDialog() {
        val context = context ?: return
        AlertDialog.Builder(context, R.style.AlertDialogCustom_Destructive)
            .setMessage(R.string.current_weixin_has_buy_phone_registed_unable_to_bind_contacts_us)
            .setPositiveButton(R.string.contact_us) { dialog, which ->
                dialog.dismiss()
                FeedBackActivity.start(context)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .show()
    }
}
