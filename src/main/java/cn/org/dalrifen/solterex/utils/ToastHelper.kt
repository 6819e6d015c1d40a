/*
 * Shows messages as custom-view toasts, either a text layout or a success/failure icon layout, or
 * as a snackbar when a caller passes a view. Each show path resolves a context, usually cancels
 * the last toast, then builds and shows the new one inside CommonHelper.runOnMainThread.
 * createToast records each toast weakly so the next call can cancel it.
 */
package cn.org.dalrifen.solterex.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.databinding.DlgIconWithTextBinding
import cn.org.dalrifen.solterex.databinding.ToastMissionTipsBinding
import cn.org.dalrifen.solterex.engine.AppEngine
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object ToastHelper {
    /**
     * Holds only the newest toast, and weakly: once it is collected, get() yields null and nothing
     * is cancelled.
     */
    private var toastRef: WeakReference<Toast>? = null
    private fun cancelPreviousToast() {
        toastRef?.get()?.cancel()
    }

    private fun resolveContext(context: Context? = null): Context {
        // Uses the application context so the toast holds no activity. With no context given it
        // falls back to AppEngine's.
        return context?.applicationContext ?: AppEngine.getInstance().applicationContext
    }

    // On API 25, replaces the toast's internal handler with a SafelyHandlerWrapper
    @SuppressLint("SoonBlockedPrivateApi")
    private fun hookToastHandler(toast: Toast?) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 && toast != null) {
            try {
                // Reads Toast.mTN, then looks up mHandler on that field's declared type and writes
                // the wrapper back into mTN. Any reflection failure is logged and the toast is
                // shown unhooked.
                var field: Field = Toast::class.java.getDeclaredField("mTN")
                field.isAccessible = true
                val mTN: Any = field.get(toast)
                field = field.type.getDeclaredField("mHandler")
                field.isAccessible = true
                val mHandler = field[mTN] as Handler
                field[mTN] = SafelyHandlerWrapper(mHandler)
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
    }

    private fun createToast(context: Context): Toast {
        val toast = Toast(context)
        // Overwrites the tracked toast, so after a call with cancelPrevious false the older toast
        // can no longer be cancelled from here.
        toastRef = WeakReference(toast)
        return toast
    }

    private fun showToast(toast: Toast, contentView: View, gravity: Int, duration: Int) {
        hookToastHandler(toast)
        toast.view = contentView
        toast.setGravity(gravity, 0, 0)
        toast.duration = duration
        toast.show()
    }

    private fun showTextToast(context: Context, text: String, gravity: Int, duration: Int) {
        val binding: ToastMissionTipsBinding = ToastMissionTipsBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.toast_mission_tips, null)
        )
        binding.tvTips.text = text
        val toast = createToast(context)
        showToast(toast, binding.root, gravity, duration)
    }

    private fun showIconToast(context: Context, isSuccess: Boolean, text: String?) {
        val toastBinding: DlgIconWithTextBinding = DlgIconWithTextBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.dlg_icon_with_text, null)
        )
        // true picks icon_dscg and false picks icon_dsyqx. Icon toasts always sit centred with the
        // short duration.
        toastBinding.imgLgIcon.setImageResource(if (isSuccess) R.drawable.icon_dscg else R.drawable.icon_dsyqx)
        toastBinding.tvDlgMsg.text = text
        val toast: Toast = createToast(context)
        showToast(toast, toastBinding.root, Gravity.CENTER, Toast.LENGTH_SHORT)
    }

    fun toastOrSnackBar(v: View?, @StringRes stringRes: Int) {
        // A non-null view gets a snackbar on that view. Otherwise the message is toasted with
        // DSApplication.mCtx.
        if (v != null)  SnackBarUtil.show(v, stringRes)
        else show(DSApplication.mCtx, stringRes)
    }

    fun toastOrSnackBar(v: View?, msg: String) {
        if (v != null)  SnackBarUtil.show(v, msg)
        else show(DSApplication.mCtx, msg)
    }

    @JvmStatic
    fun showWithIcon(ctx: Context?, text: String?, isSuccess: Boolean) {
        // Unlike the text path, this always cancels the previous toast and does not skip a null or
        // empty text.
        cancelPreviousToast()
        val context = resolveContext(ctx)
        CommonHelper.runOnMainThread { showIconToast(context, isSuccess, text) }
    }
    @JvmStatic
    @JvmOverloads
    fun show(@StringRes textRes: Int, duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.CENTER) {
        val context = AppEngine.getInstance().applicationContext
        // A null context leaves text null, and the final show overload then returns without doing
        // anything.
        val text = context?.resources?.getString(textRes)
        show(context, text, duration, gravity)
    }
    @JvmStatic
    @JvmOverloads
    fun show(
        ctx: Context?,
        @StringRes textRes: Int,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.CENTER
    ) {
        val text = ctx?.resources?.getString(textRes)
        show(ctx, text, duration, gravity)
    }
    @JvmStatic
    @JvmOverloads
    fun show(
        text: String?,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.CENTER
    ) {
        show(resolveContext(), text, duration, gravity)
    }
    @JvmStatic
    @JvmOverloads
    fun show(
        context: Context?, text: String?,
        duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.CENTER,
        cancelPrevious: Boolean = true
    ) {
        // Returns before cancelling, so an empty message leaves any toast already on screen
        // untouched.
        if (text.isNullOrEmpty()) return
        // Cancelling happens on the calling thread, while building and showing the new toast is
        // handed to CommonHelper.runOnMainThread.
        if (cancelPrevious) cancelPreviousToast()
        val ctx = resolveContext(context)
        CommonHelper.runOnMainThread { showTextToast(ctx, text, gravity, duration) }
    }
}
