/*
 * Search page that reuses DrugInventoryFragment. The lazy fragment property either finds the
 * fragment already in flContain or creates and commits a new one. bindSearchBox then sends both
 * typed input and the search action to that fragment's setSearchWord.
 */
package cn.org.dalrifen.solterex.drug.inventory

import android.content.Context
import android.content.Intent
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActivityDrugInventorySearchBinding
import cn.org.dalrifen.solterex.expansion.bindSearchBox
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity

/**
 * 药品清单搜索：输入框的词随输入下发给清单列表，列表从第一页重新加载。
 */
class DrugInventorySearchActivity : BaseBindingActivity<ActivityDrugInventorySearchBinding>(ActivityDrugInventorySearchBinding::inflate) {

    /**
     * commitNow rather than commit, so the fragment is attached before setSearchWord can reach it;
     * after recreation the restored fragment is found and reused instead.
     */
    private val fragment: DrugInventoryFragment by lazy {
        (supportFragmentManager.findFragmentById(R.id.flContain) as? DrugInventoryFragment)
            ?: DrugInventoryFragment.newInstance().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.flContain, it)
                    .commitNowAllowingStateLoss()
            }
    }

    override fun initView() {
        super.initView()
        binding.searchHeader.bindSearchBox(this, onInput = fragment::setSearchWord, onSearch = fragment::setSearchWord)
        binding.searchHeader.etInput.setHint(R.string.search_drug)
        // Built at once so the list shows before the first word is typed.
        fragment
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DrugInventorySearchActivity::class.java))
        }
    }
}
