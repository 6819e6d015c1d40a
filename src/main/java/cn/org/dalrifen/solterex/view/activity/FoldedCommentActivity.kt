/*
 * Shows folded comments in a FoldCommentFragment under a title bar. start passes the article id,
 * the authComment flag and the author uid as extras, and onCreate hands the whole extras bundle to
 * the fragment.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.FoldCommentFragment

import app.databinding.TitleBarBinding6

/**
 * 折叠评论列表
 */
class FoldedCommentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TitleBarBinding6.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleView.setOnLeftClickListener { finish() }
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = FoldCommentFragment.newInstance(intent.extras)
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, aid: Long, authComment: Boolean, authorUid: Long) {
            context?.startActivity(
                Intent(context, FoldedCommentActivity::class.java)
                    .putExtra("id", aid)
                    .putExtra("authComment", authComment)
                    .putExtra("authorUid", authorUid)
            )
        }
    }
}
