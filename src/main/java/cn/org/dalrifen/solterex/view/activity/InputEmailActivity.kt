/*
 * Lets the user edit their email, enabling saving only when the field holds non-blank text. On
 * save it checks the value, sends it as the "email" user property through the API service, and on
 * success returns it to the caller before closing. The text watcher is the single place that
 * decides the clear icon and save button state, so every path that changes the text (typing,
 * clearing, prefill) passes through it.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.View
import api.ApiClient
import app.network.body.UserProperty
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActInputEmailBinding
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackToastWrapper
import watcher.SimpleTextWatcher

/**
 * 输入邮箱页面
 */
class InputEmailActivity : BaseBindingActivity<ActInputEmailBinding>(ActInputEmailBinding::inflate) {

    /**
     * 初始化页面
     */
    override fun initView() {
        super.initView()
        
        // The field keeps its own save flag on but is excluded from the parent's state dispatch,
        // so its text is not restored by the hierarchy save; the prefill below sets it whenever
        // initView runs.
        binding.acEmail.isSaveEnabled = true
        binding.acEmail.isSaveFromParentEnabled = false

        binding.acEmail.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: ""
                // Only the trimmed text decides the state, so "  " disables save, but saveEmail
                // still sends the untrimmed text.
                if (text.trim().isNotEmpty()) {
                    binding.imgClear.visibility = View.VISIBLE
                    binding.btnSave.isEnabled = true
                } else {
                    binding.btnSave.isEnabled = false
                    binding.imgClear.visibility = View.INVISIBLE
                }
            }
        })

        binding.titleBar.setOnLeftClickListener {
            closeActivity()
        }

        // 清除按钮点击
        binding.imgClear.setOnClickListener {
            // Clearing fires the watcher, which hides this icon and disables save.
            binding.acEmail.text.clear()
        }
        
        // 保存按钮点击
        binding.btnSave.setOnClickListener {
            saveEmail()
        }

        // 预填当前邮箱
        DSApplication.userInfo.email?.let { email ->
            if (email != "未填写") {
                // setText also fires the watcher, so a prefilled email starts with save enabled.
                binding.acEmail.setText(email)
                binding.acEmail.setSelection(email.length) // 光标移到最后
            }
        }
    }
    
    private fun closeActivity() {
        finish()
    }

    private fun saveEmail() {
        val email = binding.acEmail.text.toString()
        // The only check is for an "@" anywhere, so "a@" passes and "abc" shows the error toast
        // without a request.
        if (!email.contains("@")) {
            showToast(getString(R.string.email_format_error))
            return
        }
        
        val observable = ApiClient.getInstance().getApiService().saveUserInfo(UserProperty("email", email))
        // Only success is overridden, so on failure the screen stays open with the entered text.
        bindLifecycle(observable).subscribe(object : SimpleCallBackToastWrapper<BaseResult>(this@InputEmailActivity) {
            override fun onSuccess(baseResult: BaseResult) {
                val intent = Intent().apply {
                    putExtra("newValue", email)
                }
                // The caller reads the saved address from the "newValue" extra.
                this@InputEmailActivity.setResult(Activity.RESULT_OK, intent)
                this@InputEmailActivity.finish()
            }
        })
    }
}
