/*
 * Hosts the inventory list, which a DrugInventoryFragment placed in flContain does the listing
 * for. The activity only wires the back button, the record icon to RecordListActivity, and both
 * the search text and its background to DrugInventorySearchActivity.
 */
package cn.org.dalrifen.solterex.drug.inventory

import android.content.Context
import android.content.Intent
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActivityDrugInventoryBinding
import cn.org.dalrifen.solterex.drug.record.RecordListActivity
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity

/**
 * 药品说明书上传清单（路由 /app/uploaderDrugList）：列出待上传的药品，点进去上传说明书；
 * 右上记录进入上传记录，搜索框进入清单搜索。
 */
class DrugInventoryActivity : BaseBindingActivity<ActivityDrugInventoryBinding>(ActivityDrugInventoryBinding::inflate) {

    override fun initView() {
        super.initView()
        binding.layoutTitle.setOnLeftClickListener { finish() }
        binding.ivRecord.setOnClickListener { RecordListActivity.start(this) }
        binding.tvSearch.setOnClickListener { DrugInventorySearchActivity.start(this) }
        binding.vSearchBg.setOnClickListener { DrugInventorySearchActivity.start(this) }
        // After recreation the fragment manager restores the earlier fragment here, so a new one
        // is added only when flContain is empty; without the check the list would be created
        // twice.
        if (supportFragmentManager.findFragmentById(R.id.flContain) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContain, DrugInventoryFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DrugInventoryActivity::class.java))
        }
    }
}
