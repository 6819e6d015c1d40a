package cn.org.dalrifen.solterex.column.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ArticleActivityColumnSearchBinding
import cn.org.dalrifen.solterex.utils.KeyboardUtils
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 专栏搜索：输入框为空时显示推荐专栏（CloumnSearchRecommentdFragment）；提交搜索后换成结果列表
 * （ColumnSearchFragment），之后的搜索只把新词交给结果列表；清空输入框回到推荐专栏。
 */
@Route(path = "/app/columnSearch")
class ColumnSearchActivity : BaseBindingActivity<ArticleActivityColumnSearchBinding>(ArticleActivityColumnSearchBinding::inflate) {

    override fun initView() {
        super.initView()
        val header = binding.columnSearchHeader
        header.ivLeft.setOnClickListener { finish() }
        header.tvCancel.setOnClickListener { finish() }
        header.ivClear.setOnClickListener { header.etInput.setText("") }
        header.ivClear.visibility = View.GONE
        header.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val empty = s?.toString()?.trim().isNullOrEmpty()
                header.ivClear.visibility = if (empty) View.GONE else View.VISIBLE
                if (empty && resultFragment() != null) {
                    showRecommend()
                }
            }
        })
        // The shared header layout sets no IME action, so the search key is asked for here.
        header.etInput.isSingleLine = true
        header.etInput.imeOptions = EditorInfo.IME_ACTION_SEARCH
        header.etInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.text?.toString()?.trim().orEmpty())
                true
            } else {
                false
            }
        }
        // After a recreation the fragment manager has already restored the shown list.
        if (supportFragmentManager.findFragmentById(R.id.flContent) == null) {
            showRecommend()
        }
    }

    private fun resultFragment(): ColumnSearchFragment? =
        supportFragmentManager.findFragmentById(R.id.flContent) as? ColumnSearchFragment

    private fun showRecommend() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, CloumnSearchRecommentdFragment())
            .commitAllowingStateLoss()
    }

    private fun search(word: String) {
        if (word.isEmpty()) return
        KeyboardUtils.hideKeyboard(binding.columnSearchHeader.etInput)
        val shown = resultFragment()
        if (shown != null) {
            shown.search(word)
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContent, ColumnSearchFragment.newInstance(word))
                .commitAllowingStateLoss()
        }
    }
}
