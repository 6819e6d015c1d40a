/*
 * Supplies the shared behaviour of the app's bottom sheet dialogs: show and dismiss calls that log
 * failures, Rx helpers that end streams when the view is destroyed, toast and progress shortcuts
 * for the ActivityView callbacks, and window-animation handling. lifecycleSubject receives
 * DESTROY_VIEW in onDestroyView, and bindUntilDestroyView turns that event into the end signal for
 * bound streams. onStart marks the sheet started and schedules restoring the window animation on
 * mainHandler after 500 ms. onStop clears the flag and the animation, and onDestroyView drops
 * pending handler work.
 */
package cn.org.dalrifen.solterex.view

import android.os.Build
import android.os.Handler
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.AppDialogUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UpdateDialogHelper
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.subjects.BehaviorSubject
import app.presenter.ActivityView
import app.dialog2.DialogHelper
import io.reactivex.Observable
import app.presenter.SchedulerUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class BaseBottomSheetFragment : BottomSheetDialogFragment(), ActivityView {

    /**
     * DESTROY_VIEW is the only event pushed here. Because a BehaviorSubject replays its latest
     * event, a stream bound after the view is destroyed ends at once.
     */
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()
    private val mainHandler = Handler()
    /**
     * True between onStart and onStop; setStarted can also change it.
     */
    private var started = false

    fun getMainHandler(): Handler = mainHandler

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            LogUtils.d(e)
        }
    }

    /**
     * Closes the sheet the safe way callers use (PaymentDialogFragment, UploadChoiceDialog):
     * through [dismiss], so a failing close is only logged.
     */
    fun onStartSafely() {
        dismiss()
    }

    fun setStarted(started: Boolean) {
        this.started = started
    }

    /**
     * Returns without doing anything when there is no dialog or window yet, for example when the
     * delayed post runs after the dialog is gone.
     */
    private fun restoreWindowAnimations(self: BaseBottomSheetFragment) {
        val d = self.dialog ?: return
        val w = d.window ?: return
        w.setWindowAnimations(self.animationStyle)
    }

    open val animationStyle: Int
        get() = R.style.BottomSheetDialogAnimate

    /**
     * From API 26 on, showing is skipped when manager.isStateSaved is true; on older releases it is always
     * attempted. Failures are only logged.
     */
    fun showSafely(manager: FragmentManager, tag: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !manager.isStateSaved) {
            try {
                show(manager, tag)
            } catch (e: Exception) {
                LogUtils.d(e)
            }
        }
    }

    val isStarted: Boolean
        get() = started

    /**
     * Applies the SchedulerUtils transformer first and the lifecycle binding second, so the stream
     * completes on DESTROY_VIEW.
     */
    open fun <T> bindMainThread(observable: Observable<T>): Observable<T> {
        val io2Main = SchedulerUtils.applyIoToMainScheduler<T>()
        val bindUntilDestroyView = bindUntilDestroyView<T>()
        return observable.compose(io2Main).compose(bindUntilDestroyView)
    }

    /**
     * Only subscribeOn is set, so items are also delivered on an io thread; callers must not touch
     * views from them.
     */
    open fun <T> bindBackgroundThread(observable: Observable<T>): Observable<T> {
        val io = Schedulers.io()
        val subscribeOn = observable.subscribeOn(io)
        val bindUntilDestroyView = bindUntilDestroyView<T>()
        return subscribeOn.compose(bindUntilDestroyView)
    }

    private fun <T> bindUntilDestroyView(): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY_VIEW)
    }

    open fun showErrorDialog() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val activity = requireActivity()
        DialogHelper.showAlert(activity, R.string.dialog_no_network)
    }

    override fun showToast(text: String?) {
        ToastUtils.showText(AppEngine.getInstance().getApplication(), text)
    }

    override fun showProgress() {
        AppDialogUtils.showProgress(getActivity())
    }

    override fun hideProgress() {
        AppDialogUtils.dismissProgress()
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    open fun showToastByRes(@StringRes resId: Int) {
        showToast(getString(resId))
    }

    open fun showLoginError(text: String?) {
        showToast(text)
        LoginActivityNew.start(getContext())
    }

    open fun dismissDialog() {
        AppDialogUtils.showProgress(getActivity())
    }

    open fun hideLoading() {
        AppDialogUtils.dismissProgress()
    }

    open fun handleResult(success: Boolean, info: String?) {
        UpdateDialogHelper.checkUpdate(success, info)
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback, so the delayed animation restore cannot run
        // after the view is gone.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        // Emitted after super.onDestroyView, which ends every stream bound through
        // bindUntilDestroyView.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
    }

    override fun onStart() {
        super.onStart()
        started = true
        // Puts back the style from animationStyle 500 ms after start, undoing the zero that onStop
        // sets.
        mainHandler.postDelayed(Runnable { restoreWindowAnimations(this@BaseBottomSheetFragment) }, 500)
    }

    override fun onStop() {
        started = false
        super.onStop()
        val d = dialog
        val w = d?.window
        // With animations cleared, the window comes back without its entry animation when the
        // sheet starts again; onStart restores them later.
        w?.setWindowAnimations(0)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            LogUtils.d(e)
        }
    }
}
