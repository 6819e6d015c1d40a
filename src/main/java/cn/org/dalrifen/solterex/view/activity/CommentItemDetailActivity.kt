/*
 * Shows HotCommentDetailFragment for one comment. It takes HotCommentDetailArgs as a parcelable
 * extra under the key extraArgs, which start writes and onCreate reads. The screen closes with the
 * same exit transition from the title bar's right button, from a touch on the title text, or on
 * back; checkVersion hands off to UpdateTipDialog.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs
import app.databinding.TitleFrameBinding2
import app.update.UpdateTipDialog

class CommentItemDetailActivity : BaseActivity() {
    private lateinit var binding: TitleFrameBinding2

    companion object {
        @JvmStatic
        fun start(context: Context?, args: HotCommentDetailArgs) {
            if (context != null) {
                context.startActivity(
                    Intent(context, CommentItemDetailActivity::class.java)
                        .putExtra("extraArgs", args)
                )
                // The enter transition is applied only when the context is an Activity, since
                // overridePendingTransition is an Activity method.
                if (context is Activity) {
                    (context as Activity).overridePendingTransition(
                        2130772041,
                        0
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleFrameBinding2.inflate(layoutInflater)
        setContentView(binding.getRoot())
        val args = intent.getParcelableExtra<HotCommentDetailArgs>("extraArgs")
        // Without args, show a toast and close before any fragment is attached.
        if (args == null) {
            showToast(2131756105)
            finish()
            return
        }
        // commitAllowingStateLoss still commits if state has already been saved, accepting that
        // the transaction may be lost on restore.
        supportFragmentManager.beginTransaction().replace(
            binding.container.id,
            HotCommentDetailFragment.newInstance(args)
        ).commitAllowingStateLoss()
        // Closes with the same exit transition that the title text touch and back also use.
        binding.titleBar.setOnRightClickListener({
            finish()
            overridePendingTransition(0, 2130772046)
        })
        // Any touch on the text below the title closes the screen. Returning true consumes the
        // event so it goes no further.
        binding.titleText.setOnTouchListener({ view, event ->
            binding.titleText.performClick()
            finish()
            overridePendingTransition(0, 2130772046)
            true
        })
    }

    /**
     * The version check here is delegated to UpdateTipDialog.
     */
    fun checkVersion() {
        UpdateTipDialog.checkVersion(this)
    }

    override fun onBackPressed() {
        // Back closes the screen first, then applies the exit transition.
        super.onBackPressed()
        overridePendingTransition(0, 2130772046)
    }
}
