/*
 * Builds a centered dialog with a transparent background from an inflated data-binding layout, and
 * wires three click targets inside it. secondImage and firstText both close the dialog and run
 * onConfirm, so they behave the same way. roundText closes the dialog and, unless isLoggedIn
 * returns true, sends a logged-in session to the auth result route and a logged-out one to the
 * login screen. Whether the dialog can be shown or dismissed depends on whether inflation in init
 * produced a binding.
 */
package app.course3

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.ImageTextBinding6
import app.route.RouteHelper
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew

/**
 * PromptDialog 类
 * 负责：
 * 1. 构建并展示提示弹窗；
 * 2. 通过构造参数接收标题、正文及 [isLoggedIn]、[onConfirm] 回调；
 * 3. 点击前两个按钮时关闭弹窗并调用 [onConfirm]；
 * 4. 点击第三个按钮时：[isLoggedIn] 返回 true 则仅关闭弹窗，否则按登录状态跳转；
 * 5. 根据登录状态分别向 [RouteHelper.navigate] 和 [LoginActivityNew] 跳转；
 */
@Suppress("MemberVisibilityCanBePrivate")
class PromptDialog(
    private val context: Context,
    private val title: String? = null,
    private val message: String? = null,
    private val isLoggedIn: (() -> Boolean)? = null,
    private val onConfirm: (() -> Unit)? = null
) {
    /** 图文布局 ViewBinding 实例 */
    private var binding: ImageTextBinding6? = null
    /** 底层 Dialog，仅在 binding 初始化成功后创建 */
    private var dialog: Dialog? = null

    private fun onConfirmClick(view: View) {
        dismissDialog()
        onConfirm?.invoke()
    }

    private fun onCancelClick(view: View) {
        dismissDialog()
        onConfirm?.invoke()
    }

    private fun onLoginClick(view: View) {
        dismissDialog()
        // A missing isLoggedIn callback counts as not logged in, so routing still happens.
        if (null == isLoggedIn || !isLoggedIn.invoke()) {
            // When the callback says no, the session helper decides where the user is sent.
            if (UserSessionHelper.isLoggedIn()) {
                RouteHelper.navigate("/app/userAuthResult")
            } else {
                LoginActivityNew.start(context)
            }
        }
    }

    /** 关闭弹窗，仅在弹窗当前处于显示状态时调用 */
    fun dismissDialog() {
        if (dialog?.isShowing == true) {
            dialog!!.dismiss()
        }
    }

    /** 显示弹窗，仅在弹窗尚未展示时调用 */
    fun showDialog() {
        // If inflation produced no binding, dialog stays null and this does nothing.
        if (dialog != null && !dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    init {
        // The layout is given as a raw resource integer rather than an R reference.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131493108, null, false)
        if (null != binding) {
            dialog = Dialog(context, R.style.CustomImageDialog).apply {
                setContentView(binding!!.root)
                // Tapping outside closes the dialog directly, without running onConfirm.
                setCanceledOnTouchOutside(true)
                window?.run {
                    setGravity(Gravity.CENTER)
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }
            // An empty or null title keeps the layout's own text.
            if (!title.isNullOrEmpty()) {
                binding!!.thirdText.text = title
            }
            if (!message.isNullOrEmpty()) {
                binding!!.secondText.text = message
            }
            binding!!.secondImage.setOnClickListener(View.OnClickListener { v -> onConfirmClick(v) })
            binding!!.firstText.setOnClickListener(View.OnClickListener { v -> onCancelClick(v) })
            binding!!.roundText.setOnClickListener(View.OnClickListener { v -> onLoginClick(v) })
        }
    }

}
