/*
 * The search header decides which fragment fills flContent. initView wires the input and submit
 * callbacks, and showRecommend puts up the recommendation page. search either creates the result
 * list with the first word or hands later words to the list already shown. resultFragment tells
 * which page is current by casting the fragment in flContent.
 */
package cn.org.dalrifen.solterex.column.search

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ArticleActivityColumnSearchBinding
import cn.org.dalrifen.solterex.expansion.bindSearchBox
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
        // Only emptying the box while results are shown swaps back, so typing over the
        // recommendation page does not rebuild it.
        header.bindSearchBox(this, onInput = { word ->
            if (word.isEmpty() && resultFragment() != null) {
                showRecommend()
            }
        }, onSearch = ::search)
        header.etInput.setHint(R.string.search_column)
        // After a recreation the fragment manager has already restored the shown list.
        if (supportFragmentManager.findFragmentById(R.id.flContent) == null) {
            showRecommend()
        }
    }

    /**
     * Null while the recommendation page is shown.
     */
    private fun resultFragment(): ColumnSearchFragment? =
        supportFragmentManager.findFragmentById(R.id.flContent) as? ColumnSearchFragment

    private fun showRecommend() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, CloumnSearchRecommentdFragment())
            .commitAllowingStateLoss()
    }

    private fun search(word: String) {
        // Empty submissions are ignored and keep the current page.
        if (word.isEmpty()) return
        KeyboardUtils.hideKeyboard(binding.columnSearchHeader.etInput)
        val shown = resultFragment()
        // An existing result list is given the new word instead of being replaced.
        if (shown != null) {
            shown.search(word)
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContent, ColumnSearchFragment.newInstance(word))
                .commitAllowingStateLoss()
        }
    }
}
