/*
 * Shows custom-view toasts on the main thread with the application context, keeping a weak
 * reference to the latest toast so a new one can cancel it first. Text and resource calls funnel
 * into showToastCore and icon toasts into showIconToast. Both build a view, create the toast
 * through createToast, which records it, and hand it to displayToast to configure and show. On API
 * 25 the toast's internal handler is wrapped by reflection first. The snackbar variants fall back
 * to a toast without a view.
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
import cn.org.dalrifen.solterex.engine.AppEngine
import app.databinding.ImageCaptionBinding
import app.databinding.TextCaptionBinding
import java.lang.ref.WeakReference
import thread.ThreadUtils

/**
 * 原生Toast封装
 *
 * @see android.widget.Toast
 * */
object ToastUtils {

    /**
     * Weak so a finished toast can be collected; only the toast from the latest createToast call
     * is tracked, and earlier ones can no longer be cancelled here.
     */
    private var lastToast: WeakReference<Toast>? = null

    /**
     * 在Android 7.1（API 25）上用ProxyHandler包装Toast内部TN的mHandler
     */
    @Suppress("PrivateApi")
    @SuppressLint("SoonBlockedPrivateApi")
    fun fixToastHandler(toast: Toast?) {
        // Any other API level, or a null toast, returns without touching the toast.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 && toast != null) {
            try {
                val sMTN = Toast::class.java.getDeclaredField("mTN")
                sMTN.isAccessible = true
                // mHandler is looked up on the declared type of mTN, and its current value is
                // passed into ProxyHandler instead of being dropped.
                val sMTNField = sMTN.type.getDeclaredField("mHandler")
                sMTNField.isAccessible = true
                val tn = sMTN.get(toast)
                //hook住mHandler
                sMTNField.set(tn, ProxyHandler(sMTNField[tn] as Handler))
            } catch (e: Exception) {
                // Reflection failures are only logged, and the toast is still shown with its
                // unchanged handler.
                LogUtils.d(e)
            }
        }
    }

    fun createToast(context: Context): Toast {
        return Toast(context).apply {
            lastToast = WeakReference(this)
        }
    }

    fun displayToast(
        toast: Toast,
        view: View,
        gravity: Int,
        duration: Int
    ) {
        fixToastHandler(toast)
        toast.view = view
        // The offsets are fixed at zero, so only the gravity positions the toast.
        toast.setGravity(gravity, 0, 0)
        toast.duration = duration
        toast.show()
    }

    @JvmStatic
    fun showIconToast(context: Context?, str: String?, isShowCorrect: Boolean) {
        // Resolved before switching threads, so the posted block holds the application context
        // rather than the caller's.
        val appContext = resolveAppContext(context)
        ThreadUtils.runOnMainThread {
            // Unlike showToastCore, this always cancels the previous toast, and null or empty text
            // still shows the icon.
            cancelToast()
            val customView =
                ImageCaptionBinding.bind(
                    LayoutInflater.from(appContext)
                        .inflate(R.layout.image_caption, null)
                )
            customView.image.setImageResource(
                if (isShowCorrect) R.drawable.ic_correct else R.drawable.ic_wrong
            )
            customView.text.text = str
            val toast: Toast = createToast(appContext)
            displayToast(toast, customView.root, Gravity.CENTER, Toast.LENGTH_SHORT)
        }
    }

    /**
     * 显示Toast提示框
     *
     * @param resId 资源id
     * @param duration 显示时长
     */
    @JvmStatic
    @JvmOverloads
    fun showResToast(@StringRes resId: Int, duration: Int = 0, gravity: Int = Gravity.CENTER) {
        // Uses the engine's application context instead of a caller's; if it or the string is
        // null, showToastCore gets null text and shows nothing.
        val context = AppEngine.getInstance().getApplicationContext()
        val resources = context?.resources
        val str = resources?.getString(resId)
        showToastCore(context, str, duration, gravity)
    }

    /**
     * 显示Toast提示框
     *
     * @param resId 资源id
     * @param duration 显示时长
     */
    @JvmStatic
    @JvmOverloads
    fun showResToastAt(
        context: Context?,
        @StringRes resId: Int,
        duration: Int = 0,
        gravity: Int = Gravity.CENTER
    ) {
        val resources = context?.resources
        val str = resources?.getString(resId)
        showToastCore(context, str, duration, gravity)
    }

    /**
     * 展示闪现的文字内容
     *
     * @param context 上下文
     * @param text 显示的文本
     * @param duration 显示时长
     * @param gravity 显示的位置
     * @param isCancelLast 是否取消上一个Toast，默认为true
     */
    @JvmStatic
    @JvmOverloads
    fun showToastCore(
        context: Context?,
        text: String?,
        duration: Int = 0,
        gravity: Int = Gravity.CENTER,
        isCancelLast: Boolean = true
    ) {
        // Blank text returns before any thread switch, so nothing is shown and the previous toast
        // is not cancelled.
        if (text.isNullOrEmpty()) {
            return
        }
        val appContext = resolveAppContext(context)
        // Cancelling, inflating and showing run together inside one main-thread block.
        ThreadUtils.runOnMainThread {
            if (isCancelLast) {
                cancelToast()
            }
            val customView = TextCaptionBinding.inflate(LayoutInflater.from(appContext))
            customView.textView.text = text
            val toast: Toast = createToast(appContext)
            displayToast(toast, customView.root, gravity, duration)
        }
    }

    /**
     * 展示带位置属性的自定义Toast
     *
     * @param content Toast的内容
     * @param duration 显示时长
     * @param gravity 显示的位置
     */
    @JvmStatic
    @JvmOverloads
    fun showTextWithGravity(content: String?, duration: Int = 0, gravity: Int = Gravity.CENTER) {
        // With no caller context, resolveAppContext falls back to the engine's application
        // context.
        val context = resolveAppContext()
        showToastCore(context, content, duration, gravity)
    }

    /**
     * 在view上显示提示信息，view为空时改用Toast
     *
     * @param resId 文本资源id
     */
    fun showResTextOnView(view: View?, @StringRes resId: Int) {
        if (view != null) {
            // A non-null view gets only a Snackbar; only a null view falls back to a toast on the
            // application context.
            SnackbarUtil.showSnackbar(view, resId)
            return
        }
        // fallback
        showResToastAt(DSApplication.appContext, resId)
    }

    /**
     * 在view上显示提示信息，view为空时改用Toast
     *
     * @param message 文本
     */
    fun showTextOnView(view: View?, message: String) {
        if (view != null) {
            SnackbarUtil.showSnackbar(view, message)
            return
        }
        // fallback
        showToastCore(DSApplication.appContext, message)
    }

    /**
     * 取消上一个Toast
     */
    fun cancelToast() {
        // A toast that was collected or never created is skipped.
        val toast = lastToast?.get()
        if (toast != null) {
            toast.cancel()
        }
    }

    /**
     * 保证使用的是应用上下文，避免内存泄露
     *
     * @param context 传入的上下文
     * @return 应用上下文
     */
    fun resolveAppContext(context: Context? = null): Context {
        // The caller's context is reduced to its application context, and a null argument uses the
        // engine's context.
        return context?.applicationContext ?: AppEngine.getInstance().getApplicationContext()
    }


    // Names the callers use; each runs the matching call above.
    @JvmStatic
    fun showToast(context: Context?, @StringRes resId: Int) = showResToastAt(context, resId)

    @JvmStatic
    fun showToast(context: Context?, text: String?) = showToastCore(context, text)

    @JvmStatic
    fun show(context: Context?, @StringRes resId: Int) = showResToastAt(context, resId)

    @JvmStatic
    fun show(context: Context?, text: String?) = showToastCore(context, text)

    @JvmStatic
    fun show(context: Context?, text: String?, isShowCorrect: Boolean) = showIconToast(context, text, isShowCorrect)

    @JvmStatic
    fun showText(context: Context?, text: String?) = showToastCore(context, text)

    @JvmStatic
    fun showToastText(context: Context?, text: String?) = showToastCore(context, text)

    @JvmStatic
    fun showTextFull(context: Context?, text: String?) = showToastCore(context, text)

    @JvmStatic
    fun showTextAtWithFlag(context: Context?, text: String?) = showToastCore(context, text)

    @JvmStatic
    fun showTextWithOptions(context: Context?, text: String?) = showToastCore(context, text)

    /**
     * duration is passed straight to Toast, where 0 is LENGTH_SHORT and 1 is LENGTH_LONG.
     */
    @JvmStatic
    fun showTextWithDuration(context: Context?, text: String?, duration: Int) = showToastCore(context, text, duration)

    @JvmStatic
    fun showToastMessage(context: Context?, text: String?, duration: Int) = showToastCore(context, text, duration)

    /**
     * Takes no context and keeps center gravity.
     */
    @JvmStatic
    fun toastText(text: String?) = showTextWithGravity(text)

    @JvmStatic
    fun showTip(text: String?) = showTextWithGravity(text)

    @JvmStatic
    fun showResToastOnContext(context: Context?, @StringRes resId: Int) = showResToastAt(context, resId)

    @JvmStatic
    fun toastRes(context: Context?, @StringRes resId: Int) = showResToastAt(context, resId)

    /**
     * Same as showToast with a resource id, since 0 and Gravity.CENTER are already the defaults.
     */
    @JvmStatic
    fun showToastAtCenter(context: Context?, @StringRes resId: Int) = showResToastAt(context, resId, 0, Gravity.CENTER)

    /** An icon toast marking a failure. */
    @JvmStatic
    fun showFailed(context: Context?, text: String?) = showIconToast(context, text, false)

    /**
     * The correct mark shows when isShowCorrect is true, the wrong mark otherwise.
     */
    @JvmStatic
    fun showCustomToast(context: Context?, text: String?, isShowCorrect: Boolean) = showIconToast(context, text, isShowCorrect)

    /**
     * Only the duration changes; gravity stays centered.
     */
    @JvmStatic
    fun showResToastWithDuration(context: Context?, @StringRes resId: Int, duration: Int) = showResToastAt(context, resId, duration)
}
