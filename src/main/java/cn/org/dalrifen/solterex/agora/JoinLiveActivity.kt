/*
 * Form screen for joining a live. The password field's text becomes the display name, the phone
 * field must hold the numeric live id, and the code field's text is sent with that id to
 * enterAgoraLive. A usable reply is packed with the two checkbox choices into AgoraLiveParams. The
 * live status then picks the living screen or the apply screen, with AgoraLiveCache deciding the
 * in-between cases.
 */
package cn.org.dalrifen.solterex.agora

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.agora.apply.LiveApplyActivity
import cn.org.dalrifen.solterex.agora.living.AgoraLivingActivity
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveData
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.databinding.LoginFormBinding
import api.ApiClient
import app.network.body.LivePasswordBody
import app.device.ApiResponse2
import app.color.hideKeyboard

@Route(path = "/app/agoraLive")
class JoinLiveActivity : BaseActivity() {
    /**
     * Set in onCreate, so updateSubmitButton and joinLive must not run before it.
     */
    private lateinit var binding: LoginFormBinding
    /**
     * One watcher is shared by all three fields, so any edit re-checks the button.
     */
    private val textWatcher = JoinLiveActivityTextWatcher()

    companion object JoinLiveActivityLauncher {

        @JvmStatic
        fun start(context: Context?) {
            context?.startActivity(Intent(context, JoinLiveActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginFormBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)

        binding.titleView.setOnLeftClickListener { finish() }
        binding.submitBtn.setOnClickListener { joinLive() }

        binding.passwordEdit.addTextChangedListener(textWatcher)
        binding.phoneEdit.addTextChangedListener(textWatcher)
        binding.codeEdit.addTextChangedListener(textWatcher)
        // Sets the starting state before any typing; with all fields empty the button starts
        // disabled.
        updateSubmitButton()
    }

    /**更新提交按钮*/
    private fun updateSubmitButton() {
        if (isFinishing) return

        // The text is trimmed, so input of only spaces counts as empty and keeps the button
        // disabled.
        binding.submitBtn.isEnabled =
                binding.passwordEdit.text.toString().trim().isNotEmpty() &&
                        binding.phoneEdit.text.toString().trim().isNotEmpty() &&
                        binding.codeEdit.text.toString().trim().isNotEmpty()
    }

    private fun joinLive() {
        val password = binding.passwordEdit.text.toString().trim()
        val idStr = binding.phoneEdit.text.toString().trim()
        val agoraId = binding.codeEdit.text.toString().trim()
        binding.codeEdit.hideKeyboard()
        // A field value that is not a whole number, such as "12a", shows the join error toast.
        val liveId = idStr.toLongOrNull()
        if (liveId == null) {
            ToastUtils.showResToastAt(this, R.string.format_join_live_error)
            return
        }
        // Only onSuccess is overridden here; errors from the request are left to ApiCallback.
        bind(ApiClient.getInstance().getContentService().enterAgoraLive(LivePasswordBody(liveId, agoraId))).subscribe(object :
            ApiCallback<ApiResponse2<AgoraLiveData>>(9, this@JoinLiveActivity) {
            override fun onSuccess(t: ApiResponse2<AgoraLiveData>) {

                val response = t.body
                // A missing body, or a body without sys or live, shows the same error toast and
                // opens no screen.
                if (response == null) {
                    ToastUtils.showResToastAt(this@JoinLiveActivity, R.string.format_join_live_error)
                    return
                }
                val activity = this@JoinLiveActivity
                val live = response.live
                if (response.sys == null || live == null) {
                    ToastUtils.showResToastAt(activity, R.string.format_join_live_error)
                    return
                }
                // The remember box sets the mic choice and the agree box sets the camera choice.
                val openMike = binding.rememberCheckBox.isChecked
                val openCamera = binding.agreeCheckBox.isChecked
                val userName = password
                val params = AgoraLiveParams(userName, openMike, openCamera, response)
                // Status 0 opens the living screen directly. Status 9 opens the apply screen and
                // clears this user's consent row for the id. Any other status, such as 1, opens
                // the living screen only if a consent row exists for the current uid and this id,
                // and otherwise opens the apply screen.
                when (live.liveStatus) {
                    0 -> {
                        AgoraLivingActivity.start(activity, params)
                    }
                    9 -> {
                        LiveApplyActivity.start(activity, params)
                        AgoraLiveCache.getInstance().deleteAgreeCache(liveId)
                    }
                    else -> {
                        if (AgoraLiveCache.getInstance().hasAgreeCache(liveId)) {
                            AgoraLivingActivity.start(activity, params)
                        } else {
                            LiveApplyActivity.start(activity, params)
                        }
                    }
                }
            }
        })
    }


    /**
     * It is an inner class so it can call updateSubmitButton; only afterTextChanged does any work.
     */
    private inner class JoinLiveActivityTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) = updateSubmitButton()

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {}

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {}
    }
}
