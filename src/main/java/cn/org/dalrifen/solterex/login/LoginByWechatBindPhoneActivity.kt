/*
 * Lets a user coming from WeChat sign-in attach a phone number to the account. start() passes
 * openid, nickName and unionid as extras, and onCreate reads them back and wires the phone and
 * code fields to watchers that gate the buttons. The send-code label validates the phone, requests
 * an SMS code and, on success, starts a CodeCountDownTimer held in codeTimer, which
 * cancelCodeTimer and onDestroy stop. The confirm button posts the phone, the code and the three
 * ids, and bindWechatPhone branches on the returned UserInfo. binding is lateinit, so the watchers
 * and BindConflictCallback may touch it only after onCreate has inflated it.
 */
package cn.org.dalrifen.solterex.login

import input.InputUtils

import cn.org.dalrifen.solterex.databinding.ActivityLoginByWechatBindPhoneBinding

import app.database2.DatabaseHelper

import cn.org.dalrifen.solterex.engine.manager.DialogManager

import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.SmsCodeBody
import cn.org.dalrifen.solterex.network.body.WeChatLoginBindPhoneBody

import cn.org.dalrifen.solterex.network.rxjava.CallBackWrapper

import cn.org.dalrifen.solterex.engine.task.CodeCountDownTimer

import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.analytics.sensor.LoginAnalytics

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.network.kt.ApiClient
import cn.org.dalrifen.solterex.utils.FormatPhoneTextWatcher
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.utils.ValidationUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.FeedBackActivity

import java.sql.SQLException

import kotlin.jvm.JvmStatic

/**
 * 绑定手机
 */
class LoginByWechatBindPhoneActivity : BaseActivity() {
    /**
     * The three WeChat ids come from the launching intent and stay null if an extra is missing;
     * the bind request is sent only when all three are non-empty.
     */
    private var openId: String?= null
    private var nickName: String?= null
    private var unionId: String?= null

    private var codeTimer: CodeCountDownTimer? = null
    private var phoneWatcher: FormatPhoneTextWatcher? = null
    lateinit var binding: ActivityLoginByWechatBindPhoneBinding

    /**
     * 取消计时器
     */
    fun cancelCodeTimer() {
        // codeTimer is null until the first successful code request; cancelling does not clear it,
        // so later calls reach the same timer again.
        if (null != codeTimer) {
            codeTimer!!.cancel()
        }
    }

    private fun requestCode() {
        // Send-code request; the 3 and the 4 passed to the reporter are fixed codes for this
        // screen. Returning false from the failure callback leaves error handling to
        // ApiClient (a toast).
        ApiClient.request(this, { ApiManager.getInstance().ktServiceV2.getSmsCode(SmsCodeBody(phoneNumber, 3)) }, { _, errMsg ->
            AnalyticsManager.getCode(this, 4, false, errMsg)
            false
        }, { _, _ ->
            cancelCodeTimer()
            val tvSendCode = binding.tvClickLabel
            // The previous countdown was cancelled just above before this one replaces it in
            // codeTimer, so two timers never drive the label at once.
            codeTimer = CodeCountDownTimer(tvSendCode)
            tvSendCode.isEnabled = false
            tvSendCode.setTag(R.id.text_timer, true)
            codeTimer?.start()
            AnalyticsManager.getCode(this, 4, true, "")
        })
    }

    /**
     * Trims surrounding whitespace, then removes inner spaces, so a formatted "123 4567 8901"
     * becomes the 11-character "12345678901" that both watchers compare against 11.
     */
    val phoneNumber: String
        get() {
            val phoneNumber = binding.etPhone.text.toString().trim { it <= ' ' }
            return phoneNumber.replace(" ", "")
        }

    /**
     * Hands the user and a source code to UserUtils.loginSuccess. This screen passes 4 after a
     * fresh binding, and BindConflictCallback passes 2 on confirm.
     */
    fun openUserPage(userInfo: UserInfo, openSource: Int) {
        UserUtils.loginSuccess(this, userInfo, openSource)
    }

    private fun bindWechatPhone(phone: String, code: String, openid: String, nickName: String, unionId: String) {
        bindToLifecycle(ApiManager.getInstance().service.wechatLoginBindPhone(WeChatLoginBindPhoneBody(openid, nickName, unionId, phone, code)))
            .subscribe(object : CallBackWrapper<Result<UserInfo>>() {
                override fun onError(msg: String, errorCode: Int) {
                    // 10003 is treated as an account error and gets its own handling instead of a
                    // toast; every failure is still reported to LoginAnalytics.
                    if (errorCode == 10003)
                        showLoginErrorDlg()
                    else
                        showToast(msg)
                    LoginAnalytics.loginAndSignUp(LoginAnalytics.LOGIN_TYPE_WEIXIN, msg, false)
                }

                override fun onSuccess(userInfoResult: Result<UserInfo>) {
                    // A null body or a user id of 0 means no existing account. The phone is then
                    // written into the global DSApplication.userInfo and persisted, and the screen
                    // stays open; a failed save only prints the stack trace and shows a toast.
                    val userInfo = userInfoResult.body
                    // 未登录过
                    if (userInfo == null || userInfo.getUserId() == 0L) {
                        DSApplication.userInfo.phone = phone
                        val dao = DatabaseHelper.getInstance().getDao(UserInfo::class.java)
                        try {
                            dao.createOrUpdate(DSApplication.userInfo)
                        } catch (e: SQLException) {
                            e.printStackTrace()
                            showToast(getString(R.string.save_error))
                        }
                    } else if (userInfo.bindWechatFlag == 0) {
                        // 未绑定过微信
                        showToast(getString(R.string.bind_success))
                        // This branch is reached when bindWechatFlag is 0: the account exists but
                        // has no WeChat link, so binding completes and the user is logged in with
                        // source 4. Any other flag value goes to the conflict dialog.
                        openUserPage(userInfo, 4)
                    } else {
                        // 已登录过，并且，已经绑定过微信，微信冲突
                        DialogManager.showBindPhoneTipsDialog(this@LoginByWechatBindPhoneActivity, BindConflictCallback(this@LoginByWechatBindPhoneActivity,userInfo))
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginByWechatBindPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getStringExtra returns null for a missing key, which later blocks the confirm button
        // from sending anything.
        intent?.run {
            openId = getStringExtra(EXTRA_OPENID)
            nickName = getStringExtra(EXTRA_NICK_NAME)
            unionId = getStringExtra(EXTRA_UNION_ID)
        }
        val btnLogin = binding.btnConfirm
        val etCode = binding.etCode
        val etPhone = binding.etPhone
        // The watcher registers itself on etPhone.
        phoneWatcher = FormatPhoneTextWatcher(etPhone, PhoneTextWatcherListener(etCode, this, btnLogin))
        etCode.addTextChangedListener(CodeTextWatcher(btnLogin, this))
        binding.tvGotoFeedback.setOnClickListener {
            FeedBackActivity.start(this@LoginByWechatBindPhoneActivity)
        }
        binding.tvClickLabel.setOnClickListener {
            // The send-code label and the confirm button validate the phone with the same
            // arguments (4, 1).
            if (ValidationUtils.checkPhone(etPhone, 4, 1)) {
                requestCode()
            }
            // Focus moves to the code field even when the phone check fails.
            etCode.requestFocus()
        }
        btnLogin.setOnClickListener {
            if (ValidationUtils.checkPhone(etPhone, 4, 1)) {
                InputUtils.hideSoftInput(etCode)
                // If any id is missing, the click only hides the keyboard and no request is made.
                if (!openId.isNullOrEmpty() && !nickName.isNullOrEmpty() && !unionId.isNullOrEmpty()) {
                    bindWechatPhone(phoneNumber, etCode.text.toString().trim { it <= ' ' }, openId!!, nickName!!, unionId!!)
                }
            }
        }
    }

    override fun onDestroy() {
        // The timer is stopped before the activity is torn down, so it cannot keep ticking against
        // the label of a destroyed screen.
        cancelCodeTimer()
        super.onDestroy()
    }

    companion object Launcher {
        const val EXTRA_OPENID = "openid"
        const val EXTRA_NICK_NAME = "nickName"
        const val EXTRA_UNION_ID = "unionid"

        /**
         * 启动绑定手机
         *
         * @param context 上下文
         * @param openid  openid
         * @param nickName nickName
         * @param unionid unionid
         */
        @JvmStatic
        fun start(
            context: Context?,
            openid: String,
            nickName: String,
            unionid: String,
            bundle: Bundle?
        ) {
            // A null context makes start a no-op. The caller's bundle is copied in first, so the
            // three id extras override any entries with the same keys.
            context?.run {
                val intent = Intent(context, LoginByWechatBindPhoneActivity::class.java).apply {
                    bundle?.let {
                        putExtras(it)
                    }
                    putExtra(EXTRA_OPENID, openid)
                    putExtra(EXTRA_NICK_NAME, nickName)
                    putExtra(EXTRA_UNION_ID, unionid)
                }
                context.startActivity(intent)
            }
        }
    }
}
