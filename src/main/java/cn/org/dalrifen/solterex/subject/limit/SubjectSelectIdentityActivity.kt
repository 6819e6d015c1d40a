/*
 * Lets the user pick an identity type by hosting SelectIdentityFragment and answering its
 * IdentityCallback checks. The required type, range, auth mode and auth type arrive as intent
 * extras and are passed unchanged to AuthLimitDialog.queryAuthFlags once a type is chosen.
 * isTypeSelectable vets a switch before it happens, and onTypeChanged then decides whether to
 * close the screen or open the first auth step. The screen also closes on a FinishEvent or on a
 * matching AuthSubmitEvent, so it stays registered with EventBus from onCreate to onDestroy.
 */
package cn.org.dalrifen.solterex.subject.limit

import databinding.ActivitySubjectSelectIdentityBinding

import event.AuthSubmitEvent
import event.FinishEvent

import app.recommend.AuthLimitDialog

import cn.org.dalrifen.solterex.engine.manager.CommonDialogManager

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.activity.AuthStep1Activity
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.fragment.SelectIdentityFragment

import org.greenrobot.eventbus.EventBus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class SubjectSelectIdentityActivity : BaseActivity(), SelectIdentityFragment.IdentityCallback {
    private var identityFragment: SelectIdentityFragment? = null

    //需要的用户类型（必须）
    private var needType: String? = null

    //需要的用户范围类型（用户详细类型范围）
    private var needInfo: String? = null

    //info 所申请的认证方式
    private var needAuth: Int = 0

    //info 所申请的认证方式
    private var needAuthType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySubjectSelectIdentityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = binding.titleView
        title.showLeftIcon()
        title.setOnLeftClickListener {
            onBackPressed()
        }

        // These keys must match the ones written by the companion startActivity; needAuth falls
        // back to 0 when it is absent.
        needType = intent.getStringExtra("needType")
        needInfo = intent.getStringExtra("needInfo")
        needAuth = intent.getIntExtra("needAuth", 0)
        needAuthType = intent.getStringExtra("needAuthType")

        identityFragment = SelectIdentityFragment()
        supportFragmentManager.beginTransaction().add(R.id.fl_container, identityFragment!!).commit()

        // This registration pairs with the unregister in onDestroy, so the subscriber methods only
        // fire while the screen exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthSubmitEvent(event: AuthSubmitEvent) {
        // Only an authenticating submission that reports code 1 closes the screen; other actions
        // or codes are ignored.
        if ("SUBMIT_AUTHENTICATING" == event.action && 1 == event.code) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: FinishEvent) {
        finish()
    }

    override fun isTypeSelectable(type: Int): Boolean {
        // Choosing the user's current type returns true at once. For a different type, a completed
        // or pending authentication shows a dialog whose button closes the screen, and the call
        // still returns true. With neither state it returns false.
        if (DSApplication.userInfo.type != type) {
            if (UserUtils.isAuthSuccess()) {
                CommonDialogManager.showCommonDialog(this, getString(R.string.cannot_be_changed), getString(R.string.i_know), null, object : CommonDialogManager.OnPositiveClickListener<Any?>() {
                    override fun onPositiveClicked(di: DialogInterface?, params: Any?) {
                        di?.dismiss()
                        finish()
                    }

                }, null)
                return true
            } else if (UserUtils.isAuthing()) {
                val str = getString(R.string.cannot_switch_type, UserUtils.getUserInfo().getTypeName())
                CommonDialogManager.showCommonDialog(this, str, getString(R.string.i_know), null, object : CommonDialogManager.OnPositiveClickListener<Any?>() {
                    override fun onPositiveClicked(di: DialogInterface?, params: Any?) {
                        di?.dismiss()
                        finish()
                    }

                }, null)
                return true
            }
            return false
        }
        return true
    }

    override fun onTypeChanged(type: Int) {
        // Without a required type there is nothing to check, so the screen just closes.
        if (needType == null) {
            finish()
            return
        }

        UserUtils.modifyIdentityClearInfo()
        // The first value of the result holds flag bits, checked in order 0x20, 0x40, 0x80; the
        // old-style auth (0x80) opens the same auth screen as AuthLimitDialog's old-auth dialog.
        val limit = AuthLimitDialog.queryAuthFlags(1, needType, needInfo, needAuth, needAuthType, true)
        // Example: a result of 0x60 has 0x20 set, so the first branch wins and the screen closes
        // without opening AuthStep1Activity, even though 0x40 is also set.
        val result = limit.first
        //按校验结果的标志位处理
        if (result and 0x20 != 0) {
            finish()
        } else if (result and 0x40 != 0) {
            AuthStep1Activity.start(this, needType)
        } else if (result and 0x80 != 0) {
            AuthStep1Activity.start(this, needType)
        } else {
            // With no flag set, this FinishEvent also reaches this activity's own onFinishEvent
            // and any other registered subscriber, so they all close together.
            EventBus.getDefault().post(FinishEvent())
            finish()
        }
    }

    override fun isSkippable(): Boolean = false


    companion object {
        /**
         * JvmOverloads also gives Java callers a form without needAuth, which then defaults to 0.
         * A null context launches nothing.
         */
        @JvmStatic
        @JvmOverloads
        fun startActivity(
                context: Context?, needType: String?,
                needInfo: String?, needAuth: Int = 0, needAuthType: String?,
        ) {
            context?.let {
                context.startActivity<SubjectSelectIdentityActivity>(
                        "needType" to needType,
                        "needInfo" to needInfo,
                        "needAuth" to needAuth,
                        "needAuthType" to needAuthType
                )
            }
        }
    }
}
