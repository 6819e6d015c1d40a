/*
 * Shows SelectContentLikeFragment in mode 1 and closes once it reports that the selection was
 * submitted.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Bundle
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.fragment.SelectContentLikeFragment
import cn.org.dalrifen.solterex.databinding.MeActivitySetContentLikeBinding

class SetContentLikeActivity : BaseBindingActivity<MeActivitySetContentLikeBinding>(
    MeActivitySetContentLikeBinding::inflate),
    SelectContentLikeFragment.ContentLikeCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btvPreferencesTitle.setOnLeftClickListener { finishActivity() }

        // 填充列表
        if (savedInstanceState != null) {
            (supportFragmentManager.findFragmentById(R.id.flPreferencesContent) as? SelectContentLikeFragment)
                ?.listener = this
            return
        }
        val contentLikeFragment = SelectContentLikeFragment.newInstance(1)
        contentLikeFragment.listener = this
        // commitAllowingStateLoss lets the add go through even if state has already been saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.flPreferencesContent, contentLikeFragment)
            .commitAllowingStateLoss()
    }

    private fun finishActivity() {
        finish()
    }

    override fun onSelectionSubmitted() {
        finish()
    }
}
