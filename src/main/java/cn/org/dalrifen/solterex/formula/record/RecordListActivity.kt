/*
 * Hosts the record tabs. Titles come from a string array, and each becomes a pager page whose
 * fragment reports text back through the adapter callback. Reported texts are cached by tab index.
 * The header shows the cached text for the current tab and updates when that tab reports or when
 * the user changes page. The listener added in bindIndicator is removed in onDestroy.
 */
package cn.org.dalrifen.solterex.formula.record

import android.content.Context
import android.content.Intent
import androidx.viewpager.widget.ViewPager
import app.color.setVisibleOrGone
import cn.org.dalrifen.solterex.R
import app.databinding.MagicIndicatorPagerBinding
import cn.org.dalrifen.solterex.utils.PagerIndicatorHelper
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * Shows the record tabs in a pager and a header label holding the text reported by the current
 * page.
 */
class RecordListActivity : BaseBindingActivity<MagicIndicatorPagerBinding>(MagicIndicatorPagerBinding::inflate) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RecordListActivity::class.java))
        }
    }

    private lateinit var pagerAdapter: RecordPagerAdapter
    /**
     * Holds the last text each tab reported, keyed by tab index, so switching back to a tab
     * restores its header without reloading.
     */
    private val pageTexts: HashMap<Int, String> = HashMap()

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            updateHeader(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private fun loadTitles(): ArrayList<String> {
        val array = resources.getStringArray(R.array.record_tabs)
        return ArrayList(array.asList())
    }

    private fun bindIndicator() {
        val titles = loadTitles()
        // The indicator and the adapter read the same titles list, so tab labels and pages line up
        // by index.
        PagerIndicatorHelper.bindViewPager(object : PagerIndicatorHelper.IndicatorConfig {
            override val pager get() = binding.pager

            override val indicator get() = binding.indicator

            override fun getCount() = titles.size

            override fun getTitle(index: Int) = titles[index]

            override fun getTextSize() = 16f

            override fun getSelectScale() = 1f

            override fun isAdjustMode() = false

            // The first tab's title is wrapped in a badge view
            override fun decorateTitle(index: Int, title: IPagerTitleView): IPagerTitleView {
                if (index == 0) {
                    return BadgePagerTitleView(this@RecordListActivity).apply {
                        innerPagerTitleView = title
                    }
                }
                return super.decorateTitle(index, title)
            }
        })
        binding.pager.apply {
            adapter = RecordPagerAdapter(supportFragmentManager, titles) { index, text ->
                recordTextChanged(index, text)
            }.also { pagerAdapter = it }
            // Keeps up to three pages on each side of the current one alive, so nearby tabs are
            // not rebuilt while swiping.
            offscreenPageLimit = 3
            addOnPageChangeListener(pageChangeListener)
        }
    }

    private fun recordTextChanged(index: Int, text: String) {
        pageTexts[index] = text
        // A tab that is off screen only stores its text. For example, with tab 1 showing, a report
        // from tab 0 waits in the map until tab 0 is selected.
        if (index == binding.pager.currentItem) {
            updateHeader(index)
        }
    }

    private fun updateHeader(index: Int) {
        val text = pageTexts[index]
        // If a tab has not reported, or reported blank text, the whole header group is hidden.
        binding.contentGroup.setVisibleOrGone(!text.isNullOrBlank())
        binding.labelView.text = text
    }

    override fun initView() {
        bindIndicator()
        binding.titleView.apply {
            setTitle(R.string.arrow_point)
            setOnLeftClickListener { finish() }
        }
    }

    override fun onDestroy() {
        binding.pager.removeOnPageChangeListener(pageChangeListener)
        super.onDestroy()
    }
}
