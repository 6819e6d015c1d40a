/*
 * Detects the soft keyboard opening and closing by reading the bottom of the window's visible
 * display frame on every global layout pass of the content view. The first pass only records that
 * bottom. Later, a lower bottom reports the difference as the keyboard height, and a higher bottom
 * reports a hide with the last stored height. Creating an instance also sets the soft input mode,
 * forces portrait orientation and registers the layout listener at once. unregisterLayoutListener
 * removes the listener again.
 */
package cn.org.dalrifen.solterex.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

class KeyboardHeightWatcher(activity: Activity) {

    private var activity: Activity? = null

    private var keyboardHeight = 0
    private var lastBottom = -1

    private var keyboardListener: KeyboardHeightListener? = null

    /**
     * Kept in a field so add and remove receive the same instance; a new lambda passed to remove
     * would match nothing.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout() }

    interface KeyboardHeightListener {
        fun onKeyboardShow(height: Int)
        fun onKeyboardHide(height: Int)
    }

    private fun onGlobalLayout() {
        val rect = Rect()
        val window = activity?.window
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val bottom = rect.bottom
        if (lastBottom != -1) {
            if (lastBottom != bottom) {
                // E.g. a bottom of 2000 falling to 1200 reports a height of 800; rising back to
                // 2000 then calls onKeyboardHide(800).
                if (lastBottom > bottom) {
                    //键盘展开
                    keyboardHeight = lastBottom - bottom
                    keyboardListener?.onKeyboardShow(keyboardHeight)
                } else {
                    //键盘收起
                    keyboardListener?.onKeyboardHide(keyboardHeight)
                }
                // Updated only when the bottom changes, so repeated layouts with the same bottom
                // trigger no callbacks.
                lastBottom = bottom
            }
        } else {
            //初始化有效空间大小
            lastBottom = bottom
        }
    }

    fun registerLayoutListener() {
        activity?.findViewById<View?>(android.R.id.content)?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun unregisterLayoutListener() {
        activity?.findViewById<View?>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    fun setKeyboardListener(listener: KeyboardHeightListener?) {
        this.keyboardListener = listener
    }

    init {
        this@KeyboardHeightWatcher.activity = activity
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Registration happens here, so calling registerLayoutListener again adds the same
        // listener a second time.
        registerLayoutListener()
    }
}
