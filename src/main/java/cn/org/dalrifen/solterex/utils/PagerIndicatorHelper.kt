/*
 * Builds a MagicIndicator tab bar from an IndicatorConfig and links it to a ViewPager or
 * ViewPager2. bindNavigator makes a CommonNavigator whose TitleAdapter asks the config for the
 * count, titles, colors and indicator line, and both bind methods call it before wiring page
 * events. For ViewPager the library's ViewPagerHelper forwards scroll events; for ViewPager2 a
 * PageChangeListener forwards them and is returned so the caller can unregister it. Tapping a
 * title calls config.selectPage, which moves the pager, so control also flows from the indicator
 * back to the pager.
 */
package cn.org.dalrifen.solterex.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.color.dpToPx
import ext.dpToPx
import ext.dpToPxInt
import ext.getColor
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.customview.HomePageTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 通用的指示器绑定及构建类
 */
object PagerIndicatorHelper {

    /**
     * 将一个MagicIndicator与ViewPager进行绑定实现切换，绑定方式见[bindNavigator]
     * 此方法依赖于[bindNavigator]绑定
     */
    fun bindViewPager(builder: IndicatorConfig) {
        // The navigator is set up even when pager is not a ViewPager; in that case titles show but
        // scrolling is not followed.
        bindNavigator(builder)
        val viewPager = builder.pager
        if (viewPager is ViewPager) {
            ViewPagerHelper.bind(builder.indicator, viewPager)
        }
    }

    /**
     * 将一个MagicIndicator与ViewPager2进行绑定实现切换，绑定方式见[bindNavigator]
     * 此方法依赖于[bindNavigator]绑定
     */
    fun bindViewPager2(builder: IndicatorConfig, onPageChanged: ((index: Int) -> Unit)? = null): ViewPager2.OnPageChangeCallback? {
        bindNavigator(builder)
        val viewPager2 = builder.pager
        // Returns the registered callback so the caller can unregister it; null means pager was
        // not a ViewPager2 and nothing was registered.
        return if (viewPager2 is ViewPager2) {
            val listener = PageChangeListener(builder.indicator, onPageChanged)
            viewPager2.registerOnPageChangeCallback(listener)
            listener
        } else null
    }

    /**
     * 构建一个特色的CommonNavigator给MagicIndicator以实现格式化.
     */
    fun bindNavigator(config: IndicatorConfig) {
        val mi = config.indicator
        val navigator = CommonNavigator(mi.context)
        navigator.isAdjustMode = config.isAdjustMode()
        navigator.adapter = TitleAdapter(config)
        navigator.leftPadding = config.leftPadding()
        navigator.rightPadding = config.rightPadding()
        mi.navigator = navigator
        // Dividers are added after mi.navigator is set, reading the title container back from the
        // indicator; if the cast or the container is null, the step is skipped.
        if (config.showDividers()) {
            val cn = mi.navigator as? CommonNavigator
            cn?.titleContainer?.let {
                it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // SHOW_DIVIDER_MIDDLE places the drawable only between titles, not before the
                // first or after the last, with 16dp padding.
                it.dividerPadding = 16.dpToPxInt()
                it.dividerDrawable = ResourcesCompat.getDrawable(mi.resources, R.drawable.simple_splitter, null)
            }
        }
    }

    /**
     * Forwards every ViewPager2 callback to the indicator so its line follows scrolling; only
     * selection also reaches onPageChanged, after the indicator has been updated.
     */
    private class PageChangeListener(
            private val indicator: MagicIndicator,
            private val onPageChanged: ((index: Int) -> Unit)?,
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
            onPageChanged?.invoke(position)
        }
    }

    /**
     * Turns config values into title views, creating a new HomePageTitleView on each getTitleView
     * call.
     */
    private class TitleAdapter(private val config: IndicatorConfig) : CommonNavigatorAdapter() {
        override fun getCount(): Int = config.getCount()

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            val title = HomePageTitleView(context)
            title.normalColor = getColor(config.getNormalColorRes())
            title.selectedColor = getColor(config.getSelectedColorRes())
            title.textSize = config.getTextSize()
            // With the default config this is 16dp left and right and 0 at top and bottom.
            config.getTextPadding().let {
                title.setPadding(it.left, it.top, it.right, it.bottom)
            }
            title.text = config.getTitle(index)
            // Taps go through config.selectPage, so an override can change how a tap switches
            // pages.
            title.setOnClickListener { config.selectPage(index) }
            title.setSelectScale(config.getSelectScale())
            // decorateTitle receives the fully set-up view and may return a different one; the
            // default returns it unchanged.
            return config.decorateTitle(index, title)
        }

        override fun getIndicator(context: Context?): IPagerIndicator? = config.createIndicator(context)
    }

    /**
     * Only indicator, pager, getCount and getTitle must be implemented; every other member has a
     * default.
     */
    interface IndicatorConfig {

        val indicator: MagicIndicator
        /**
         * Typed as View so either pager kind fits; selectPage logs other types, and the bind
         * methods wire no page events for them.
         */
        val pager: View?
        fun getCount(): Int
        fun getTitle(index: Int): String?

        fun isAdjustMode(): Boolean = true
        fun getTextSize(): Float = 14f
        fun getTextPadding(): Rect = Rect(16.dpToPxInt(), 0, 16.dpToPxInt(), 0)
        @ColorRes
        fun getNormalColorRes(): Int = R.color.text_primary

        @ColorRes
        fun getSelectedColorRes(): Int = R.color.colorPrimary
        fun getTitleSpacing(): Float = 14f.dpToPx()
        fun getSelectScale(): Float = 1.28f
        fun decorateTitle(index: Int, title: IPagerTitleView): IPagerTitleView = title
        fun selectPage(index: Int) {
            // With a null pager, a tap does nothing.
            pager?.let {
                when (it) {
                    is ViewPager -> {
                        it.currentItem = index
                    }
                    is ViewPager2 -> {
                        // ViewPager2 switches without animation, while ViewPager goes through the
                        // currentItem setter.
                        it.setCurrentItem(index, false)
                    }
                    else -> {
                        LogUtils.logMessage("指示器暂未支持的绑定控件：$it")
                    }
                }
            }
        }

        fun showDividers(): Boolean {
            return false
        }

        fun createIndicator(context: Context?): IPagerIndicator? {
            return LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                setColors(getColor(R.color.colorPrimaryDark))
                lineWidth = 18f.dpToPx()
                lineHeight = 4f.dpToPx()
                roundRadius = 4f.dpToPx()
            }
        }

        /**
         * Applied to the CommonNavigator in bindNavigator; both are 0 by default.
         */
        fun leftPadding() = 0
        fun rightPadding() = 0
    }
}
