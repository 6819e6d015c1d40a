/*
 * Shows the privacy-policy, user-agreement and exit dialogs and records the user's choice through
 * PrivacyManager. showPolicyOrExit picks a path from PrivacyManager.isAgreed: if agreed, an exit
 * confirmation; otherwise the policy dialog, whose decline leads to a follow-up prompt. Each
 * dialog inflates its own layout, cannot be cancelled, and wires its buttons to handlers that
 * dismiss it before calling onLeftClick for a decline or onRightClick for agreement. Policy text
 * is built with SpannableStringBuilder, and its clickable spans open pages through WebNavigator.
 */
package app.agreement

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.dialog2.DialogHelper
import app.gallery.ScreenUtils
import app.privacy.PrivacyManager
import thread.ThreadUtils
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.WebNavigator
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew

/**
 * 统一的隐私政策 / 用户协议弹窗管理器。
 */
internal object AgreementDialogs {

    /**
     * The caller's callback is only handed to the follow-up prompt after a decline; the anonymous
     * callback overrides only onLeftClick, so agreeing reaches nothing of the caller's.
     */
    fun showPolicyOrExit(activity: Activity?, callback: DialogHelper.DialogCallback) {
        if (PrivacyManager.isAgreed) {
            // 已同意，点击退出：展示二次确认退出弹窗
            showExitConfirm(activity)
        } else {
            // 未同意，弹窗①隐私协议，拒绝后展示提示弹窗
            showPolicyDialog(activity, object : DialogHelper.DialogCallback() {
                // onDisagreeClick fires this after refusePolicy and dismiss, so the prompt appears
                // once the policy dialog has closed.
                override fun onLeftClick(dialog: DialogInterface) { // 点击拒绝
                    showPolicyConfirm(activity, callback)
                }
            })
        }
    }

    @JvmStatic
    fun showPolicyDialog(activity: Activity?, callback: DialogHelper.DialogCallback?) {
        // A null or finishing activity shows nothing and never calls the callback.
        if (activity != null && !activity.isFinishing) {
            // Unlike the other show methods, building is handed to ThreadUtils.runOnUiThread
            // instead of running on the calling thread.
            ThreadUtils.runOnUiThread({ showPolicyDialogContent(activity, callback) })
        }
    }

    /**
     * 登录页弹窗④：用户协议弹窗
     */
    @JvmStatic
    fun showUserAgreementDialog(activity: Activity?, callback: DialogHelper.DialogCallback) {
        if (activity != null && !activity.isFinishing) {
            val res = activity.resources
            // The message is start text, then the clickable policy link, then end text, in that
            // order.
            val builder = SpannableStringBuilder(res.getString(R.string.string_software_policy_tip_start))
            appendPolicyLink(activity, builder)
            builder.append(res.getString(R.string.string_software_policy_tip_end))
            val view = activity.layoutInflater.inflate(R.layout.policy_agreement_agree, null)

            val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).show()
            // Sizing runs after show(), with a width ratio of 0.8f.
            DialogHelper.applyWidthRatio(activity, dialog, 0.8f)

            var textView = view.findViewById<TextView>(R.id.tv_title)
            textView.text = res.getString(R.string.string_dialog_title)

            textView = view.findViewById<TextView>(R.id.tv_content)
            textView.text = builder
            // Without LinkMovementMethod the ClickableSpan in the text would not receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()

            val close = view.findViewById<TextView>(R.id.tv_refuse)
            close.text = res.getString(R.string.string_action_cancel)
            textView = view.findViewById<TextView>(R.id.tv_confirm)
            textView.text = res.getString(R.string.string_action_agree_and_use)

            // Refuse calls refusePolicy and then onLeftClick; confirm calls agreePolicy and then
            // onRightClick; both dismiss the dialog first.
            close.setOnClickListener { v -> onDeclineConfirmClick(dialog, callback, v) }
            textView.setOnClickListener { v -> onAgreeConfirmClick(dialog, callback, v) }
        }
    }

    /**
     * Follow-up prompt with a single tv_cancel button that dismisses it and forwards onLeftClick
     * to the given callback.
     */
    private fun showPolicyConfirm(activity: Activity?, callback: DialogHelper.DialogCallback) {
        if (activity != null && !activity.isFinishing) {
            val res = activity.resources
            val layoutInflater = activity.layoutInflater
            // 弹窗③提示弹窗，文案随是否已同意而不同
            run {
                val view =
                    layoutInflater.inflate(R.layout.policy_agreement_confirm, null)

                val dialog =
                    AlertDialog.Builder(activity).setView(view).setCancelable(false).show()
                DialogHelper.applyWidthRatio(activity, dialog, 0.8f)

                var textView = view.findViewById<TextView>(R.id.tv_title)
                textView.text = res.getString(R.string.string_dialog_title)

                textView = view.findViewById<TextView>(R.id.tv_content)
                // The text depends on isAgreed as read at this moment; onExitClick calls
                // agreePolicy just before showing this prompt.
                textView.text = res.getString(if (PrivacyManager.isAgreed) R.string.string_positive_comment else R.string.string_negative_comment)

                val close = view.findViewById<TextView>(R.id.tv_cancel)
                close.setOnClickListener { v -> onDeclineClick(dialog, callback, v) }
            }
        }
    }

    /**
     * tv_ok only closes this dialog, while tv_cancel runs onExitClick.
     */
    fun showExitConfirm(activity: Activity?) {
        if (activity != null && !activity.isFinishing) {
            val res = activity.resources
            // 已同意，点击退出，展示二次确认退出弹窗⑤
            run {
                val view = activity.layoutInflater.inflate(R.layout.policy_agreement_exit, null)

                val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).show()
                DialogHelper.applyWidthRatio(activity, dialog, 0.8f)

                var textView = view.findViewById<TextView>(R.id.tv_title)
                textView.text = res.getString(R.string.string_logout_confirm_title)

                textView = view.findViewById<TextView>(R.id.tv_content)
                textView.text = res.getString(R.string.string_logout_confirm)

                val close = view.findViewById<TextView>(R.id.tv_ok)
                val exit = view.findViewById<TextView>(R.id.tv_cancel)
                close.setOnClickListener { v -> onCloseClick(dialog, v) }
                exit.setOnClickListener { v -> onExitClick(activity, dialog, v) }
            }
        }
    }


    // 隐私政策链接
     class PrivacyLinkSpan(private val context: Context) : ClickableSpan() {
        /**
         * Opens the privacy policy with the Context captured when the span was built.
         */
        override fun onClick(widget: View) {
            WebNavigator.openPrivacyPolicy(context)
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link style first, so the underline, color and shadow
            // changes below override it.
            super.updateDrawState(ds)
            // 去掉下划线
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.primary_color)
            ds.clearShadowLayer()
        }
    }

    // 用户协议链接
     class AgreementLinkSpan(private val activity: Activity) : ClickableSpan() {
        /**
         * Holds the Activity, which keeps it alive for as long as the span's text is held.
         */
        override fun onClick(widget: View) {
            WebNavigator.openTermsPage(activity)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // 去掉下划线
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(activity, R.color.primary_color)
            ds.clearShadowLayer()
        }
    }

    // 用户同意
    fun onAgreeClick(dialog: AlertDialog, callback: DialogHelper.DialogCallback?, v: View) {
        // 同意协议
        PrivacyManager.agreePolicy()
        // The dialog is dismissed before the callback runs, so a callback that opens another
        // dialog does not stack it over this one.
        dialog.dismiss()
        // With a null callback, the choice is only recorded and the dialog closed.
        callback?.onRightClick(dialog)
    }

    // 用户不同意
    fun onDisagreeClick(dialog: AlertDialog, callback: DialogHelper.DialogCallback?, v: View) {
        // 拒绝协议
        PrivacyManager.refusePolicy()
        dialog.dismiss()
        callback?.onLeftClick(dialog)
    }

    // 退出应用的回调
    private class LogoutCallback : DialogHelper.DialogCallback() {
        /**
         * When the follow-up prompt from onExitClick is closed, the whole app exits.
         */
        override fun onLeftClick(di: DialogInterface) {
            ActivityStack.getInstance().exitApp() // 退出
        }
    }

    // 去登录
    fun showLoginPage(activity: Activity?) {
        // The login page is started inside ThreadUtils.runOnUiThread; the activity may be null and
        // is passed on unchanged.
        ThreadUtils.runOnUiThread({ openLoginPage(activity) })
    }

    private fun openLoginPage(activity: Activity?) {
        // 打开登录页
        LoginActivityNew.start(activity)
    }


    // close
    fun onCloseClick(dialog: AlertDialog, v: View) {
        dialog.dismiss()
    }

    // 确定退出
    fun onExitClick(activity: Activity, dialog: AlertDialog, v: View) {
        // agreePolicy runs before showPolicyConfirm so the prompt reads the agreed state, and this
        // dialog is dismissed only after the prompt is shown.
        PrivacyManager.agreePolicy()
        showPolicyConfirm(activity, LogoutCallback())
        dialog.dismiss()
    }

    // 隐私协议弹窗：宽为屏幕的 85%，高为屏幕的 60%，内容含用户协议与隐私政策链接。
    private fun showPolicyDialogContent(
        activity: Activity,
        callback: DialogHelper.DialogCallback?,
    ) {
        // 获取并自定义弹窗
        val view = activity.layoutInflater.inflate(R.layout.policy_agreement, null)
        val dialog = AlertDialog.Builder(activity, R.style.MyTransparentDialog)
            .setView(view).setCancelable(false)
            .show()
        // The window is sized from screen fractions and truncated: for example, a 1080×2340 screen
        // gives 918×1404.
        DialogHelper.setWindowSize(dialog.window, (ScreenUtils.getScreenWidth(activity) * 0.85).toInt(),(ScreenUtils.getScreenHeight(activity) * 0.6).toInt())

        val res = activity.resources
        // The text is built as: plain start, red bold highlight, mid text, agreement link, "and"
        // text, policy link, end text, and a final red bold highlight.
        val spanBuilder = SpannableStringBuilder(res.getString(R.string.string_software_policy_tip_start_dialog))
        appendSpannedText(
            res,
            spanBuilder,
            R.string.string_software_policy_tip_start_highlight,
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.red)),
            StyleSpan(Typeface.BOLD)
        )
        spanBuilder.append(res.getString(R.string.string_software_policy_tip_mid))

        // This span needs an Activity, while the policy link only needs a Context.
        appendSpannedText(res, spanBuilder, R.string.string_software_policy_tip_mid_agree, AgreementLinkSpan(activity))

        spanBuilder.append(res.getString(R.string.string_software_policy_tip_mid_and))

        appendPolicyLink(activity, spanBuilder)

        spanBuilder.append(res.getString(R.string.string_software_policy_tip_end_with_comment))

        appendSpannedText(
            res,
            spanBuilder,
            R.string.string_software_policy_tip_end_highlight,
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.red)),
            StyleSpan(Typeface.BOLD)
        )
        val textView = view.findViewById<TextView>(R.id.tv_content)
        textView.text = spanBuilder
        textView.movementMethod = LinkMovementMethod.getInstance()

        val next = view.findViewById<TextView>(R.id.tv_ok)
        val exit = view.findViewById<TextView>(R.id.tv_cancel)
        // tv_ok agrees and tv_cancel declines; both go through the nullable-callback handlers.
        next.setOnClickListener { v -> onAgreeClick(dialog, callback, v) }
        exit.setOnClickListener { v -> onDisagreeClick(dialog, callback, v) }
    }

    /**
     * Appends one string resource and applies every given span over exactly that appended range;
     * with no spans it is a plain append.
     */
    private fun appendSpannedText(
        res: Resources,
        spanBuilder: SpannableStringBuilder,
        @StringRes resId: Int,
        vararg spans: Any,
    ) {
        // The start offset is taken before appending: for example, length 10 plus "abc" gives
        // spans over 10..13.
        val start = spanBuilder.length
        spanBuilder.append(res.getString(resId))
        for (span in spans) {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this styling or link.
            spanBuilder.setSpan(span, start, spanBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun appendPolicyLink(context: Context, spanBuilder: SpannableStringBuilder) {
        val res = context.resources
        appendSpannedText(res, spanBuilder, R.string.string_software_policy_tip_mid_policy, PrivacyLinkSpan(context))
    }

    // 关闭提示弹窗并回调
    fun onDeclineClick(dialog: AlertDialog, callback: DialogHelper.DialogCallback, v: View) {
        // This is the non-null counterpart used by showPolicyConfirm; it leaves PrivacyManager
        // untouched.
        dialog.dismiss()
        callback.onLeftClick(dialog)
    }

    // 同意协议
    fun onAgreeConfirmClick(dialog: AlertDialog, callback: DialogHelper.DialogCallback, v: View) {
        // Used by the user-agreement dialog; it records agreement before closing, like
        // onAgreeClick.
        PrivacyManager.agreePolicy()
        dialog.dismiss()
        callback.onRightClick(dialog)
    }

    // 不同意协议
    fun onDeclineConfirmClick(dialog: AlertDialog, callback: DialogHelper.DialogCallback, v: View) {
        // Records the refusal before dismissing, so onLeftClick sees the refused state.
        PrivacyManager.refusePolicy()

        dialog.dismiss()
        callback.onLeftClick(dialog)
    }
}
