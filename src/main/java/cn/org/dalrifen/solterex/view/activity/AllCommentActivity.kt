/*
 * Shows every comment for one item by placing a CourseCommentFragment in flContent. The fragment's
 * arguments come from intent extras that start writes. The title's left button closes the screen,
 * and tapping the input view asks the same fragment instance to reload its first page.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.detail.CourseCommentFragment
import cn.org.dalrifen.solterex.databinding.CourseActivityAllCommentBinding
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs
import app.ui.item.CommentHelper

class AllCommentActivity : BaseBindingActivity<CourseActivityAllCommentBinding>({
    CourseActivityAllCommentBinding.inflate(it)
}) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btvTitle.setOnLeftClickListener {
            finish()
        }

        // Missing extras fall back to defaults: type 1 (converted by CommentHelper.toTypeCode), id
        // -1L and price 0. For example, start(ctx, 2, 88L, 500) yields typeId 88 and price 500.
        val fragment = CourseCommentFragment.newInstance(
            HotCommentDetailArgs(
                from = 3,
                false,
                type = CommentHelper.toTypeCode(intent.getIntExtra(TYPE_EXTRA, 1)),
                typeId = intent.getLongExtra(ID_EXTRA, -1L),
                price = intent.getIntExtra(PRICE_EXTRA, 0)
            )
        )

        // replace rather than add, so a recreated activity swaps in the new fragment instead of
        // stacking a second one in flContent.
        supportFragmentManager.commit {
            replace(R.id.flContent, fragment)
        }

        // Reuses the fragment reference built above, so the reload reaches the instance actually
        // committed.
        binding.tvInput.setOnClickListener {
            fragment.loadFirstPage()
        }
    }

    companion object {
        const val TYPE_EXTRA = "type"
        const val ID_EXTRA = "id"
        const val PRICE_EXTRA = "price"

        /**
         * A null context starts nothing; the three extras use the same keys onCreate reads.
         */
        fun start(context: Context?, type: Int, id: Long, price: Int) {
            context?.startActivity(
                Intent(context, AllCommentActivity::class.java)
                    .putExtra(TYPE_EXTRA, type)
                    .putExtra(ID_EXTRA, id)
                    .putExtra(PRICE_EXTRA, price)
            )
        }
    }
}
