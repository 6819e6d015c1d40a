/*
 * Configures a MagicIndicator tab bar from a Builder and links it to a ViewPager or ViewPager2.
 * Both init functions first run setupIndicator. It installs a CommonNavigator whose adapter asks
 * the builder for the count, the styled HomePageTitleView titles and the underline indicator, and
 * it optionally adds dividers between titles. initIndicator then binds a classic ViewPager through
 * ViewPagerHelper, while initIndicator2 registers a ViewPager2 callback that forwards page events
 * to the indicator. Title clicks go to Builder.onItemClick, which by default switches the pager
 * page, and are then reported to the Sensors Data tracker.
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
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.view.customview.HomePageTitleView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 导航指示器（MagicIndicator）的助手/工具
 */
object IndicatorHelper {

    /**
     * 初始化指示器
     */
    fun initIndicator(builder: Builder) {
        // If getViewPager is not a ViewPager, the navigator is still installed but no page change
        // drives it.
        setupIndicator(builder)
        (builder.getViewPager() as? ViewPager)?.let { viewPager->
            ViewPagerHelper.bind(builder.getIndicator(), viewPager)
        }
    }

    /**
     * 初始化指示器2
     */
    fun initIndicator2(builder: Builder, onViewPagerPageSelected: ((position: Int) -> Unit)? = null): ViewPager2.OnPageChangeCallback? {
        setupIndicator(builder)
        // Returns null without registering anything when the bound view is not a ViewPager2; the
        // navigator has already been installed either way.
        val vp2 = (builder.getViewPager() as? ViewPager2) ?: return null
        val vpIndicator = builder.getIndicator()
        // Each pager event is forwarded to the MagicIndicator so its underline and titles follow
        // scrolling; on selection the optional listener runs after the indicator has updated.
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                vpIndicator.onPageSelected(position)
                onViewPagerPageSelected?.invoke(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                vpIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                vpIndicator.onPageScrollStateChanged(state)
            }
        }
        // The returned callback is the caller's handle for unregisterOnPageChangeCallback, since
        // nothing in this helper removes it.
        vp2.registerOnPageChangeCallback(callback)
        return callback
    }

    private fun setupIndicator(builder: Builder) {
        val indicator = builder.getIndicator()
        // The adapter reads the builder on every call instead of caching, so count and titles
        // reflect the builder's state at the moment the navigator asks.
        val navigator = CommonNavigator(indicator.context).apply {
            isAdjustMode = builder.isAdjustMode()
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return builder.getCount()
                }

                override fun getTitleView(context: Context?, index: Int): IMeasurablePagerTitleView {
                    return HomePageTitleView(context).apply {
                        // The builder's colors are resource ids, resolved to color ints here
                        // through getResColor.
                        normalColor = builder.getNormalTextColor().getResColor()
                        selectedColor = builder.getSelectedTextColor().getResColor()
                        textSize = builder.getNormalTextSize()
                        builder.getItemPadding().run {
                            setPadding(
                                left,
                                top,
                                right,
                                bottom
                            )
                        }
                        text = builder.getTitle(index)
                        setOnClickListener {
                            handleItemClick(builder, index, it)
                        }
                        // The configured view is then handed to builder.getTitleView, which by
                        // default returns it unchanged but may restyle or replace it for a given
                        // index.
                        setSelectScale(builder.getMaxScale())
                    }.let { builder.getTitleView(index, it) }
                }

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    return builder.getIndicator(context)
                }
            }
            leftPadding = builder.getLeftPadding()
            rightPadding = builder.getRightPadding()
        }
        // Dividers are set up after the navigator is assigned, because the title container is read
        // back through indicator.navigator.
        indicator.navigator = navigator
        // With isDivider, the splitter drawable appears only between titles (SHOW_DIVIDER_MIDDLE),
        // not before the first or after the last title.
        if (builder.isDivider()) {
            (indicator.navigator as? CommonNavigator)?.getTitleContainer()?.apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerPadding = 16.getDp()
                dividerDrawable = ResourcesCompat.getDrawable(
                    indicator.resources,
                    R.drawable.common_shape_indicator_splitter,
                    null
                )
            }
        }
    }

    /**
     * 处理导航指示器的item点击事件
     *
     * @param builder Builder
     * @param index   索引
     * @param view    点击事件的控件
     */
    @SensorsDataInstrumented
    private fun handleItemClick(builder: Builder, index: Int, view: View) {
        // The builder handles the click first, and only then is the click reported to the Sensors
        // Data SDK.
        builder.onItemClick(index)
        // 神策SDK
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    /**
     * Only the indicator, count, pager and titles must be implemented; the other members have
     * defaults, such as adjust mode on, 14 text size and 1.28 maximum selected scale.
     */
    interface Builder {
        /** 指示器 */
        fun getIndicator(): MagicIndicator
        /** 数量 */
        fun getCount(): Int
        /** 联动的控件 */
        fun getViewPager(): View?
        /** 适合模式：默认为[true] */
        fun isAdjustMode(): Boolean = true
        /** 是否显示分隔符 */
        fun isDivider(): Boolean = false
        /** 左间距 */
        fun getLeftPadding(): Int = 0
        /** 右间距 */
        fun getRightPadding(): Int = 0
        /** 文本正常颜色 */
        @ColorRes
        fun getNormalTextColor(): Int = R.color.color66
        /** 文本选择颜色 */
        @ColorRes
        fun getSelectedTextColor(): Int = R.color.color33
        /** 文本大小：默认为 14*/
        fun getNormalTextSize(): Float = 14F
        /** 标题选中的最大缩放比 */
        fun getMaxScale(): Float = 1.28F
        /** item间的padding */
        fun getItemPadding(): Rect = Rect(16.getDp(), 0, 16.getDp(), 0)
        /** 每个index获得标题 */
        fun getTitle(index: Int): String?
        /** 获取指示器，主要用于修改指示器样式 */
        fun getIndicator(context: Context?): IPagerIndicator? {
            // Default underline has a fixed width of 18 dp (MODE_EXACTLY), is 4 dp high and has 4
            // dp rounded ends.
            return LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                setColors(R.color.c_d93639.getResColor())
                lineWidth = 18F.getDp()
                lineHeight = 4F.getDp()
                roundRadius = 4F.getDp()
            }
        }
        /** 给每个index的标题设置样式并获得 */
        fun getTitleView(
            index: Int,
            view: IMeasurablePagerTitleView
        ): IMeasurablePagerTitleView {
            return view
        }
        /** 导航指示按钮点击 */
        fun onItemClick(index: Int) {
            // A null pager makes the click a no-op; ViewPager gets its currentItem set, ViewPager2
            // jumps without animation, and any other view is only logged.
            val vp = getViewPager() ?: return
            when (vp) {
                is ViewPager -> vp.currentItem = index
                is ViewPager2 -> vp.setCurrentItem(index, false)
                else -> LogUtils.log("指示器暂未支持的绑定控件：$vp")
            }
        }

        /** 指示器下划线的宽度 */
        fun underLineWidth(): Float {
            // Returns 14 dp, while the default getIndicator line is 18 dp wide; setupIndicator
            // does not read this value.
            return 14F.getDp()
        }
    }

}
