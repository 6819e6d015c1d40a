/*
 * Shows upload records in tabbed pages. Tab titles come from the upload_tags string array, an
 * indicator is bound to the pager, and each page is a fragment supplied by RecordPagerAdapter.
 * Pages report a remark text through onTabTextChanged, and the text is cached by tab index in
 * tabTitles. updateTitle shows the cached text for the current page in labelView and hides
 * contentGroup when it is blank. The page-change listener is added in setupIndicator and removed
 * in onDestroy.
 */
package cn.org.dalrifen.solterex.drug.record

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

class RecordListActivity : BaseBindingActivity<MagicIndicatorPagerBinding>(
    MagicIndicatorPagerBinding::inflate
) {

    private lateinit var adapter: RecordPagerAdapter
    /**
     * Remark text per tab index, filled in whenever a page's load succeeds, so an index stays
     * absent until then.
     */
    private val tabTitles = HashMap<Int, String>()

    override fun initView() {
        setupIndicator()
        binding.titleView.setOnLeftClickListener { finish() }
    }

    @Suppress("UNCHECKED_CAST")
    private val tabs: ArrayList<String>
        get() = resources.getStringArray(R.array.upload_tags).toList() as ArrayList<String>

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            updateTitle(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // 空实现
        }

        override fun onPageScrollStateChanged(state: Int) {
            // 空实现
        }
    }

    override fun onDestroy() {
        binding.pager.removeOnPageChangeListener(pageChangeListener)
        super.onDestroy()
    }

    private fun setupIndicator() {
        val tabs = tabs
        PagerIndicatorHelper.bindViewPager(object : PagerIndicatorHelper.IndicatorConfig {
            override val indicator get() = binding.indicator

            override val pager get() = binding.pager

            override fun getCount() = tabs.size

            override fun getTitle(index: Int): String {
                return tabs[index]
            }

            override fun decorateTitle(index: Int, titleView: IPagerTitleView): IPagerTitleView {
                // Only the first tab gets a badge wrapper around its default title view.
                if (index == 0) {
                    return BadgePagerTitleView(this@RecordListActivity).apply {
                        innerPagerTitleView = titleView
                    }
                }
                return super.decorateTitle(index, titleView)
            }

            override fun getSelectScale(): Float = 1.0f

            override fun isAdjustMode(): Boolean = false

            override fun getTextSize(): Float = 16.0f
        })

        adapter = RecordPagerAdapter(
            fragmentManager = supportFragmentManager,
            tabList = tabs,
            onTabTextChanged = { index: Int, text: String ->
                tabTitles[index] = text
                updateTitle(binding.pager.currentItem)
            }
        )
        binding.pager.adapter = adapter
        // Keeps up to three pages on each side of the current one alive instead of destroying
        // them.
        binding.pager.setOffscreenPageLimit(3)
        binding.pager.addOnPageChangeListener(pageChangeListener)
    }

    private fun updateTitle(position: Int) {
        val text = tabTitles.get(position)
        // Null or blank text, as before a page has loaded, hides the group.
        binding.contentGroup.setVisibleOrGone(!text.isNullOrBlank())
        binding.labelView.setText(text)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, RecordListActivity::class.java))
        }

    }

}
