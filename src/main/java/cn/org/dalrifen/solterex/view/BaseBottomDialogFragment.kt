/*
 * A base bottom sheet that implements IBasicView for subclasses: toasts, progress and login
 * prompts, upgrade dialogs and Rx stream composition. onDestroyView emits DESTROY_VIEW on
 * lifecycleSubject, and autoCompose and autoComposeZip end their streams at that event. onStart
 * marks the fragment as started and applies the window animation style after a 500 ms delay on
 * handler. onStop clears the flag and sets the animation to 0, and onDestroyView drops any pending
 * handler work. show, dismiss and showAllowingStateLoss log exceptions instead of throwing them.
 */
package cn.org.dalrifen.solterex.view

import android.os.Build
import android.os.Handler

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.view.IBasicView
import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.PromptUtil
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UpgradeUtil
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.FragmentEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

open class BaseBottomDialogFragment : BottomSheetDialogFragment(), IBasicView {

    /**
     * A BehaviorSubject replays its latest event, so once DESTROY_VIEW has been emitted, a stream
     * bound afterwards ends as soon as it subscribes.
     */
    private var lifecycleSubject : BehaviorSubject<FragmentEvent> = BehaviorSubject.create()
    /**
     * The handler is tied to the thread that constructs the fragment; posted work runs there until
     * onDestroyView clears it.
     */
    private val handler = Handler()

    private fun applyWindowAnimations() {
        if (dialog?.window != null) {
            dialog?.window?.setWindowAnimations(getAnimationStyle());
        }
    }

    private var started = false

    protected open fun getAnimationStyle(): Int {
        return R.style.common_bottomSheetDialogAnimation
    }

    @Override
    override fun showToast(msg: String?) {
        ToastHelper.show(AppEngine.getInstance().applicationContext, msg)
    }

    override fun showToast(@StringRes msgId: Int) {
        showToast(getString(msgId))
    }

    protected fun setStarted(started: Boolean) {
        this.started = started
    }

    protected fun isStart() : Boolean {
        return  started
    }

    private fun <T> getLifecycleTransformer(): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY_VIEW)
    }

    /**
     * Applies RxSchedulersHelper.ioMainThread and then ends the stream when the view is destroyed.
     */
    override fun <T> autoCompose(observable: Observable<T>): Observable<T> {
        return observable.compose(RxSchedulersHelper.ioMainThread<T>())
            .compose(getLifecycleTransformer<T>())
    }

    /**
     * Only moves delivery to the main thread; the upstream keeps whatever subscribe scheduler it
     * already has.
     */
    override fun <T> autoComposeZip(observable: Observable<T>): Observable<T> {
        return observable.observeOn(AndroidSchedulers.mainThread())
            .compose(getLifecycleTransformer<T>())
    }

    override fun showProgressDlg() {
        PromptUtil.showProgressDialog(activity)
    }

    override fun closeProgressDlg() {
        PromptUtil.closeProgressDialog()
    }

    override fun logouted(msg: String?) {
        showToast(msg)
        LoginActivityNew.start(context)
    }

    override fun upgrade(isForce: Boolean, msg: String?) {
        UpgradeUtil.showUpgradeDialog(isForce, msg)
    }

    override fun showLoginErrorDlg() {
        // requireActivity throws if the fragment is not attached to an activity.
        PromptUtil.showLoginDialog(requireActivity(), resources.getString(R.string.login_status_is_invalid_please_log_in_again))
    }

    override fun onDestroyView() {
        // Removes the pending applyWindowAnimations call so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    }

    override fun onStart() {
        super.onStart()
        started = true
        // If onStop comes within the 500 ms, this posted call still runs afterwards and applies
        // the style again.
        handler.postDelayed(this::applyWindowAnimations, 500L)
    }

    override fun onStop() {
        started = false;
        super.onStop()
        if (dialog?.window != null) {
            dialog?.window?.setWindowAnimations(0);
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        // FragmentManager.isStateSaved exists only from API 26. Below that the check is skipped,
        // and a show after state saving is left to the catch blocks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.isStateSaved) {
                return
            }
        }
        try {
            show(manager, tag)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    protected fun getHandler(): Handler {
        return handler
    }
}
