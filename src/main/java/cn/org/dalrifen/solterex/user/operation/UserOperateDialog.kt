/*
 * Builds the app's privacy and login dialogs from inflated layouts and wires their buttons to
 * PrivacyManager and to caller callbacks. The full protocol dialog assembles its text from eight
 * string resources, each part plain, bold or clickable through appendStyledString, and is shown on
 * the main thread. The only-scan, kind-tips and revoke dialogs are built on the calling thread.
 * Revoking refuses the policy and then shows a kind-tips dialog whose confirm exits the app.
 * showTogglePrivacyDialog picks revoke or agree from PrivacyManager.isAgreed. All four dialogs are
 * non-cancelable, so only their buttons close them.
 */
package cn.org.dalrifen.solterex.user.operation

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

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import app.privacy.PrivacyManager
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.TempJumpH5Util
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlin.jvm.JvmStatic

object UserOperateDialog {

    /**
     * The text is content1 through content8 in order: parts 2 and 8 are bold black, part 4 links
     * to the terms page and part 6 to the privacy terms page.
     */
    private fun showPrivacyProtocolDialog( activity: Activity, callback: DialogManager.ConfirmCancelCallback? ) {
        val mLayoutInflater = activity.layoutInflater
        val layout = mLayoutInflater.inflate(R.layout.dialog_user_privacy_protocol, null)
        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogCustom_Transparent)
            .setView(layout)
            .setCancelable(false)
            .show()
        // Size is a fraction of the screen, truncated by toInt. For example, a 1080x2340 screen
        // gives a 918x1404 dialog.
        DialogManager.setDialogWidthHeight(
            dialog.window,
            (ScreenUtils.getScreenWidth(activity) * 0.85).toInt(),
            (ScreenUtils.getScreenHeight(activity) * 0.6).toInt()
        )

        val resources = activity.resources
        val des = SpannableStringBuilder(resources.getString(R.string.privacy_and_agreement_des_content1))

        appendStyledString(resources, des, R.string.privacy_and_agreement_des_content2,
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.black)),
            StyleSpan(Typeface.BOLD)
        )
        des.append(resources.getString(R.string.privacy_and_agreement_des_content3))
        appendStyledString(resources, des, R.string.privacy_and_agreement_des_content4,
            object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    TempJumpH5Util.toTermActivity(activity)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                // Removes the default link underline and uses navigate_color, so the link reads as
                // coloured text.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(activity, R.color.navigate_color)
                    ds.clearShadowLayer()
                }
            })
        des.append(resources.getString(R.string.privacy_and_agreement_des_content5))
        appendPrivacySpan(activity, des)
        des.append(resources.getString(R.string.privacy_and_agreement_des_content7))
        appendStyledString(resources, des, R.string.privacy_and_agreement_des_content8,
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.black)),
            StyleSpan(Typeface.BOLD)
        )

        val mTvDes = layout.findViewById<TextView>(R.id.tv_des)
        mTvDes.text = des
        // Without LinkMovementMethod the ClickableSpans in des would not receive taps.
        mTvDes.movementMethod = LinkMovementMethod.getInstance()
        val mTvAgree = layout.findViewById<TextView>(R.id.tv_agree)
        val mTvDisagree = layout.findViewById<TextView>(R.id.tv_disagree)

        mTvAgree.setOnClickListener {
            onPrivacyAgreeClicked(dialog, callback, it)
        }

        mTvDisagree.setOnClickListener {
            onPrivacyDisagreeClicked(dialog, callback, it)
        }
    }

    @SensorsDataInstrumented
    private fun onPrivacyAgreeClicked(dialog: AlertDialog, callback: DialogManager.ConfirmCancelCallback?, v: View) {
        // Agreement is recorded and the dialog dismissed before onConfirm runs. A null callback is
        // simply skipped.
        PrivacyManager.agreePolicy()
        dialog.dismiss()
        if (null != callback) {
            callback.onConfirm(dialog)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onPrivacyDisagreeClicked(dialog: AlertDialog, callback: DialogManager.ConfirmCancelCallback?, v: View) {
        // Refusal reports onCancel. The callback passed from
        // UserOperateConstants.showArgeePrivacyDialog overrides only onConfirm.
        PrivacyManager.refusePolicy()
        dialog.dismiss()
        if (null != callback) {
            callback.onCancel(dialog)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun appendStyledString(resources: Resources, content: SpannableStringBuilder,
                                   @StringRes resId: Int, vararg spans: Any) {
        // startIdx is taken before the append, so every span covers exactly the new text. For
        // example, with 10 characters present and a 6-character string, the spans cover 10 to 16.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends from inheriting the style.
        val startIdx = content.length
        content.append(resources.getString(resId))
        for (span in spans) {
            content.setSpan(span, startIdx, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Shared by the protocol dialog and the only-scan dialog. The link opens the privacy terms
     * page with the given context.
     */
    private fun appendPrivacySpan(context: Context, des: SpannableStringBuilder) {
        val resources = context.resources
        appendStyledString(resources, des, R.string.privacy_and_agreement_des_content6, object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                TempJumpH5Util.toPrivacyTermActivity(context)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(context, R.color.navigate_color)
                ds.clearShadowLayer()
            }
        })
    }

    private fun showPrivacyProtocolDialogOnMain(activity: Activity, callback: DialogManager.ConfirmCancelCallback?) =
        showPrivacyProtocolDialog(activity, callback)

    /**
     * Returns without showing when the activity is null or finishing. The text depends on
     * PrivacyManager.isAgreed at the moment of showing: the authorize description when agreed, the
     * revoke description otherwise. There is one button, so this dialog reports only onConfirm.
     */
    internal fun showKindTipsDialog( activity : Activity?, callback: DialogManager.ConfirmCancelCallback) {
        if (activity == null || activity.isFinishing) {
            return
        }
        val res = activity.resources
        val mLayoutInflater = activity.layoutInflater
        val layout = mLayoutInflater.inflate(R.layout.dialog_kind_tips, null)
        val dialog = AlertDialog.Builder(activity)
            .setView(layout)
            .setCancelable(false)
            .show()
        DialogManager.setWindowWidth(activity, dialog, 0.8F)

        val mTvTitle = layout.findViewById<TextView>(R.id.tv_title)
        mTvTitle.text = res.getString(R.string.kind_tips)
        val mTvDes = layout.findViewById<TextView>(R.id.tv_des)
        mTvDes.text = res.getString(
            if (PrivacyManager.isAgreed)
                R.string.kind_tips_privacy_authorize_des
            else
                R.string.kind_tips_revoke_privacy_des
        )

        val mTvAgree = layout.findViewById<TextView>(R.id.tv_agree)
        mTvAgree.setOnClickListener {
            onKindTipsConfirmClicked(dialog, callback, it)
        }
    }

    @SensorsDataInstrumented
    private fun onKindTipsConfirmClicked(dialog: AlertDialog, callback: DialogManager.ConfirmCancelCallback, v: View) {
        dialog.dismiss()
        callback.onConfirm(dialog)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onOnlyScanCancelClicked(dialog: AlertDialog, callback: DialogManager.ConfirmCancelCallback, v: View) {
        PrivacyManager.refusePolicy()
        dialog.dismiss()
        callback.onCancel(dialog)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onOnlyScanConfirmClicked(dialog: AlertDialog, callback: DialogManager.ConfirmCancelCallback, v: View) {
        PrivacyManager.agreePolicy()
        dialog.dismiss()
        callback.onConfirm(dialog)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @JvmStatic
    fun showAgreePravicyDialog(activity: Activity?, callback: DialogManager.ConfirmCancelCallback?) {
        if (activity == null || activity.isFinishing) {
            return
        }
        // The null and finishing checks run on the caller's thread. Only building and showing the
        // dialog is posted to the main thread.
        CommonHelper.runOnMainThread { showPrivacyProtocolDialogOnMain(activity, callback) }
    }

    @JvmStatic
    fun showOnlyScanDialog(activity: Activity?, callback: DialogManager.ConfirmCancelCallback) {
        if (activity == null || activity.isFinishing) {
            return
        }
        val res = activity.resources
        val des = SpannableStringBuilder(res.getString(R.string.only_scan_tip1))
        appendPrivacySpan(activity, des)
        des.append(res.getString(R.string.only_scan_tip2))

        val mLayoutInflater = activity.layoutInflater
        val layout = mLayoutInflater.inflate(R.layout.dialog_bind_phone_tips, null)
        val dialog = AlertDialog.Builder(activity)
            .setView(layout)
            .setCancelable(false)
            .show()
        DialogManager.setWindowWidth(activity, dialog, 0.8F)

        val mTvTitle = layout.findViewById<TextView>(R.id.tv_title)
        mTvTitle.text = res.getString(R.string.kind_tips)

        val mTvDes = layout.findViewById<TextView>(R.id.tv_des)
        mTvDes.text = des
        mTvDes.movementMethod = LinkMovementMethod.getInstance()

        // Reuses the bind-phone layout: tv_change_num becomes the only-scan button and tv_login
        // the agree button, both relabelled here.
        val mTvCancel = layout.findViewById<TextView>(R.id.tv_change_num)
        mTvCancel.text = res.getString(R.string.only_scan)
        val mTvAgree = layout.findViewById<TextView>(R.id.tv_login)
        mTvAgree.text = res.getString(R.string.agree)

        mTvCancel.setOnClickListener {
            onOnlyScanCancelClicked(dialog, callback, it)
        }
        mTvAgree.setOnClickListener {
            onOnlyScanConfirmClicked(dialog, callback, it)
        }
    }

    /**
     * Cancel only dismisses. Confirm refuses the policy and leads to the exit prompt.
     */
    private fun showRevokePrivacyDialog( activity: Activity? ) {
        if (activity == null || activity.isFinishing) {
            return
        }
        val res = activity.resources
        val mLayoutInflater = activity.layoutInflater
        val layout = mLayoutInflater.inflate(R.layout.dialog_revoke_privacy_authorize, null)
        val dialog = AlertDialog.Builder(activity)
            .setView(layout)
            .setCancelable(false)
            .show()
        DialogManager.setWindowWidth(activity, dialog, 0.8F)

        val mTvTitle = layout.findViewById<TextView>(R.id.tv_title)
        mTvTitle.text = res.getString(R.string.revoke_privacy_authorize)

        val mTvDes = layout.findViewById<TextView>(R.id.tv_des)
        mTvDes.text = res.getString(R.string.revoke_privacy_authorize_des)

        val mTvCancel = layout.findViewById<TextView>(R.id.tv_disagree)
        val mTvConfirm = layout.findViewById<TextView>(R.id.tv_agree)

        mTvCancel.setOnClickListener {
            onRevokeCancelClicked(dialog, it)
        }
        mTvConfirm.setOnClickListener {
            onRevokeConfirmClicked(activity, dialog, it)
        }
    }

    @SensorsDataInstrumented
    private fun onRevokeCancelClicked(dialog: AlertDialog, v: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onRevokeConfirmClicked(activity: Activity, dialog: AlertDialog, v: View) {
        // 撤销隐私政策
        PrivacyManager.refusePolicy()
        // showKindTipsDialog reads PrivacyManager.isAgreed, so refusing first decides which text
        // it shows. Its confirm exits the app. It is opened before this dialog is dismissed.
        showKindTipsDialog(activity, object : DialogManager.ConfirmCancelCallback() {
            override fun onConfirm(dialog: DialogInterface?) {
                // 退出APP
                ActivityStack.getInstance().exitApp()
            }
        })
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun launchLoginActivity(activity: Activity?) = LoginActivityNew.start(activity)

    /**
     * The revoke path ignores callback. Only the agree path passes it on, to the kind-tips dialog
     * shown after the user agrees, so disagreeing there never reaches callback.
     */
    fun showTogglePrivacyDialog(activity: Activity?, callback: DialogManager.ConfirmCancelCallback) =
        if (PrivacyManager.isAgreed) {
            showRevokePrivacyDialog(activity)
        } else {
            showAgreePravicyDialog(activity, object : DialogManager.ConfirmCancelCallback() {
                override fun onConfirm(dialog: DialogInterface) {
                    showKindTipsDialog(activity, callback)
                }
            })
        }

    fun toLogin(activity: Activity?) {
        // The launch is posted to the main thread, and the activity, even when null, is handed to
        // LoginActivityNew.start unchanged.
        CommonHelper.runOnMainThread {
            launchLoginActivity(activity)
        }
    }
}
