/*
 * Shows hot comments under a title bar. start packs HotCommentDetailArgs into the intent, and
 * onCreate reads them, sets the title and hint, and attaches a fragment. The fragment reports back
 * through setCommentHint and setIsLoading. Taps on the title text go through onBackAction, which
 * opens either the limit dialog or the fragment's comment dialog.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs
import cn.org.dalrifen.solterex.utils.AppDialogUtils
import app.databinding.TitleFrameBinding2
import kotlin.jvm.JvmStatic

/**
 * 显示评论的Activity
 */
open class HotCommentDetailActivity : BaseActivity(), IHotComment.IActivity {
    companion object {
        @JvmStatic
        fun start(context: Context?, arg: HotCommentDetailArgs) {
            // A null context makes this do nothing, and the extra key must match the one read in
            // onCreate.
            context?.apply {
                startActivity(
                    Intent(context, HotCommentDetailActivity::class.java)
                        .putExtra("extraArgs", arg)
                )
            }
        }
    }

    private lateinit var binding: TitleFrameBinding2
    private lateinit var arg: HotCommentDetailArgs
    private var hintText: String? = null
    private var contentCallback: IHotComment.IFragment? = null

    override fun setCommentHint(authed: Boolean) {
        binding.titleText.visibility = if (authed) View.GONE else View.VISIBLE
    }

    override fun setIsLoading(isLoading: Boolean) {
        binding.titleText.hint = if (isLoading) getString(R.string.hf_loading) else hintText
    }

    private fun onBackAction() {
        // Comments that need auth show the limit dialog instead of the comment input.
        if (arg.authComment) {
            AppDialogUtils.showCommentLimitDialog(this@HotCommentDetailActivity)
            return
        }

        if (contentCallback != null) {
            contentCallback!!.showCommentDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleFrameBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        val nullableArgs = intent.getParcelableExtra<HotCommentDetailArgs>("extraArgs")
        // Without the extras the screen toasts and closes; returning here leaves the lateinit arg
        // unset, so nothing below may run.
        if (null == nullableArgs) {
            showToast(R.string.wrong_msg)
            finish()
            return
        }
        arg = nullableArgs

        hintText =
            if (arg.from == 1) {
                binding.titleBar.setTitle(R.string.question_my)
                getString(
                    R.string.your_evaluate_to_doctor,
                    (if (TextUtils.isEmpty(arg.nickName)) getString(R.string.default_doc_name) else arg.nickName)
                )
            } else {
                binding.titleBar.setTitle(R.string.heat_topic)
                getString(R.string.hot_topic_hint)
            }

        binding.titleBar.setOnLeftClickListener { finish() }
        binding.titleText.setOnClickListener { onBackAction() }
        setIsLoading(false)
        // After recreation the fragment manager restores the fragment, so only a new one is added;
        // adding again would stack a duplicate.
        val restored = supportFragmentManager.findFragmentById(binding.container.id)
        val fragment = restored ?: createFragment()
        // The refresh hook is only wired up when the fragment implements IHotComment.IFragment.
        // Otherwise taps on the title only ever lead to the dialog path or do nothing.
        if (fragment is IHotComment.IFragment) {
            contentCallback = fragment
        }
        if (restored == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.container.id, fragment)
                .commit()
        }
    }

    /**
     * Subclasses may override this, and arg is already set when it runs.
     */
    open fun createFragment(): Fragment {
        return HotCommentFragment.newInstance(arg)
    }

}
