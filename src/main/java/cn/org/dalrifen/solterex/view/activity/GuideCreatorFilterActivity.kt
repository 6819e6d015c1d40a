/*
 * A native screen that reuses GuideFragment. start puts the name and id into the Intent. onCreate
 * reads them back, titles the screen and adds the filtered fragment into the title frame's
 * container.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.TitleFrameBinding2
import cn.org.dalrifen.solterex.view.fragment.GuideFragment

/**
 * The guidelines of one creator, opened from the creator index (FilterGuideByCreatorActivity):
 * the creator's name as the title over the guide list filtered by the creator's id.
 */
class GuideCreatorFilterActivity : BaseBindingActivity<TitleFrameBinding2>(TitleFrameBinding2::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setTitle(intent.getStringExtra(EXTRA_NAME))
        binding.titleBar.setOnLeftClickListener { finish() }
        // The frame's own text line is hidden, so the creator's name appears only in the title
        // bar.
        binding.titleText.visibility = View.GONE
        // A restored activity keeps the list fragment the manager brought back.
        if (savedInstanceState == null) {
            // A missing id reads back as 0, and that 0 is then passed to GuideFragment as the
            // author filter.
            val creatorId = intent.getLongExtra(EXTRA_ID, 0L)
            supportFragmentManager.beginTransaction()
                .add(binding.container.id, GuideFragment.newInstance(authorId = creatorId))
                .commit()
        }
    }

    companion object {
        /**
         * Both keys are private to this class, so callers fill them through start.
         */
        private const val EXTRA_NAME = "name"
        private const val EXTRA_ID = "id"

        @JvmStatic
        fun start(context: Context?, name: String?, creatorId: Long) {
            // A null context opens nothing.
            context ?: return
            context.startActivity(
                Intent(context, GuideCreatorFilterActivity::class.java)
                    .putExtra(EXTRA_NAME, name)
                    .putExtra(EXTRA_ID, creatorId)
            )
        }
    }
}
