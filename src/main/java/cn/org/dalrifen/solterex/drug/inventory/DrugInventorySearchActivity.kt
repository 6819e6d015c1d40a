package cn.org.dalrifen.solterex.drug.inventory

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActivityDrugInventorySearchBinding
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity

/**
 * 药品清单搜索：输入框的词随输入下发给清单列表，列表从第一页重新加载。
 */
class DrugInventorySearchActivity : BaseBindingActivity<ActivityDrugInventorySearchBinding>(ActivityDrugInventorySearchBinding::inflate) {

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
        val header = binding.searchHeader
        header.ivLeft.setOnClickListener { finish() }
        header.tvCancel.setOnClickListener { finish() }
        header.ivClear.setOnClickListener { header.etInput.setText("") }
        header.ivClear.visibility = View.GONE
        header.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val word = s?.toString()?.trim().orEmpty()
                header.ivClear.visibility = if (word.isEmpty()) View.GONE else View.VISIBLE
                fragment.setSearchWord(word)
            }
        })
        header.etInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                fragment.setSearchWord(v.text?.toString()?.trim().orEmpty())
                true
            } else {
                false
            }
        }
        // Built at once so the list shows before the first word is typed.
        fragment
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DrugInventorySearchActivity::class.java))
        }
    }
}
