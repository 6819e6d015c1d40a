/*
 * Shows a course's detail and its two-tab catalog, and lets the user buy the course or watch a
 * free video. On start it registers for events, reads the parameters, binds the buttons and
 * requests the detail. A successful response fills the header, styles the buy button and builds
 * the indicator and pager through ClassesTabAdapter. The shared state is params and tabAdapter.
 * tabAdapter stays null until the first successful load, so the try-see button and event refreshes
 * do nothing before then. A CourseRefreshEvent whose typeId matches the course marks it as bought
 * and resets the catalog fragments that are still alive.
 */
package cn.org.dalrifen.solterex.ksbd.classes

import android.graphics.Rect
import android.os.Parcelable
import androidx.viewpager.widget.ViewPager
import api.ApiClient
import app.classes.ClassesBuyFragment
import app.classes.CourseRefreshEvent
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActivityClassesDetailBinding
import cn.org.dalrifen.solterex.ksbd.question.BuyButtonStyler
import cn.org.dalrifen.solterex.ksbd.question.CourseQuestionBody
import cn.org.dalrifen.solterex.ksbd.question.KsbdClassDetailData
import cn.org.dalrifen.solterex.ksbd.question.KsbdClassDetailInfo
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.PagerIndicatorHelper
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import ext.dpToPxInt
import ext.getString4
import app.color.setVisibleOrGone
import com.alibaba.android.arouter.facade.annotation.Route
import app.device.ApiResponse2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.presenter.ApiCallback
import app.route.RouteHelper

/**
 * 新课程目录购买详情页
 */
@Route(path = "/app/classesDetail")
class ClassesDetailActivity : BaseBindingActivity<ActivityClassesDetailBinding>(ActivityClassesDetailBinding::inflate) {

    /**
     * Stays null when neither the route extra nor the parcelable extra yields parameters. The
     * request then sends null vn and appId, and no refresh event can match.
     */
    private var params: ClassesDetailParams? = null
    /**
     * Assigned only in setupTabsAndPager. Each successful load, including a retry, replaces it
     * with a new adapter.
     */
    private var tabAdapter: ClassesTabAdapter? = null

    override fun initView() {
        // This registration is paired with the unregister in onDestroy. Without it,
        // onCourseRefreshEvent never runs.
        EventBusHelper.register(this)
        setSuccessViewWithParent(binding.llSuccess)

        // 兼容两种传参方式
        params = RouteHelper.getRouteExtra(intent)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // An empty route extra skips parsing. Malformed JSON is logged and gives null, so
                // the parcelable extra named "params" is tried next.
                try {
                    JsonUtils.gson.fromJson(it, ClassesDetailParams::class.java)
                } catch (e: Exception) {
                    e.printStackTrace(); null
                }
            }
            ?: intent.getParcelableExtra<Parcelable>("params") as? ClassesDetailParams

        // The click lambdas read params when clicked, not when bound, so the order relative to
        // parsing only matters for the initial load.
        bindClickListeners()
        loadDetail()

        // Retrying from the error view reruns the same detail request with the current params.
        setOnErrorViewClickListener(object : OnErrorViewClickListener {
            override fun onViewClick(type: ViewType?) = loadDetail()
        })
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    private fun bindClickListeners() {
        binding.btvTitle.setOnLeftClickListener { finish() }

        binding.tvBuyNow.setOnClickListener {
            // The dialog gets the same params object, which may be null.
            ClassesBuyFragment.newInstance(params)
                .show(supportFragmentManager, "classes_dialog")
        }

        binding.tvTrySee.setOnClickListener {
            // Index 0 is the free-video tab. Nothing happens if that fragment was never created or
            // has been collected.
            getCatalogFragment()?.openFirstVideo()
        }
    }

    // ========== 数据加载 ==========

    private fun loadDetail() {
        bindToLifecycle(
            ApiClient.getInstance().getContentService().ksbdClassDetail(
                2210010,
                CourseQuestionBody(params?.vn, params?.appId)
            )
        ).subscribe(object :
            ApiCallback<ApiResponse2<KsbdClassDetailData>>(6, this@ClassesDetailActivity) {
            // Only the success path is handled here. Failures are left to ApiCallback.
            override fun onSuccess(response: ApiResponse2<KsbdClassDetailData>) {
                hideLoading()
                // A null body returns after hiding loading, leaving the header, tabs and buttons
                // unfilled.
                val data = response.body ?: return
                val info = data.ksBaoVnInfo
                val freeVideo = data.freeVideo
                val courseList = data.list
                renderDetailInfo(info)
                setupTabsAndPager(info.isBuy, freeVideo, courseList)
                // The try-see button shows only when there is at least one free video. For
                // example, an empty freeVideo list hides it.
                setVisibleOrGone(binding.tvTrySee, freeVideo.isNotEmpty())
            }
        })
    }

    private fun loadTabTitles(): ArrayList<String> {
        return resources.getStringArray(R.array.course_tabs).toMutableList() as ArrayList<String>
    }

    // ========== 渲染 ==========

    private fun renderDetailInfo(info: KsbdClassDetailInfo) {
        binding.tvTitle.text = info.title
        // A missing price or missing counts are shown as 0 rather than left blank.
        binding.tvPrice.text = AppTextUtils.formatPriceWithUnit(info.discountPrice ?: 0)
        binding.tvExpireTime.text = getString(R.string.course_end_time, info.endTime)
        binding.tvQuestionNum.text = getString(R.string.course_test_count, info.totalTestNum ?: 0)
        binding.tvClassHour.text = getString(R.string.course_video_count, info.totalVideoCount ?: 0)

        // The zero-price check on info.type decides whether the default button style applies when
        // the course is not bought.
        updateBuyButton(info.isBuy, BuyButtonStyler.isZeroPrice(info.type))
    }

    private fun setupTabsAndPager(
        isBuy: Boolean,
        freeVideo: List<ClassesCatalogListBean>,
        courseList: List<ClassesCatalogListBean>
    ) {
        // The titles array must hold at least two entries, because the pager code below indexes
        // titles[0] and titles[1].
        val titles = loadTabTitles()

        PagerIndicatorHelper.bindViewPager(object :
            PagerIndicatorHelper.IndicatorConfig {
            override val indicator: MagicIndicator = binding.miIndicator
            override val pager: ViewPager = binding.vpContain
            override fun getTitle(position: Int): String = titles[position]
            // The indicator's count follows the titles array, while the adapter always gets
            // exactly two tabs.
            override fun getCount(): Int = titles.size
            override fun getSelectedColorRes(): Int = R.color.colorPrimary
            override fun getNormalColorRes(): Int = R.color.text_secondary
            override fun getSelectScale(): Float = 1.2f
            override fun getTextSize(): Float = 15f
            override fun isAdjustMode(): Boolean = true
            override fun leftPadding(): Int = 2.dpToPxInt()
            override fun rightPadding(): Int = 2.dpToPxInt()
            override fun getTextPadding(): Rect = Rect(
                16.dpToPxInt(), 0,
                16.dpToPxInt(), 0
            )

            override fun decorateTitle(position: Int, titleView: IPagerTitleView): IPagerTitleView {
                // Only the first tab title is wrapped in a badge view. The others keep the default
                // decoration.
                if (position == 0) {
                    return BadgePagerTitleView(this@ClassesDetailActivity).apply {
                        setInnerPagerTitleView(titleView)
                    }
                }
                return super.decorateTitle(position, titleView)
            }
        })

        binding.vpContain.apply {
            tabAdapter = ClassesTabAdapter(
                supportFragmentManager,
                listOf(
                    CatalogTab(title = titles[0], list = freeVideo),
                    CatalogTab(title = titles[1], list = courseList)
                ),
                isBuy
            )
            adapter = tabAdapter
            // With two pages, this limit keeps both fragments instantiated. Their weak references
            // then stay reachable for try-see and refreshAll.
            offscreenPageLimit = 2
        }
    }

    private fun updateBuyButton(
        isBuy: Boolean,
        showDefault: Boolean = false
    ) {
        // The try-see button's label depends only on the purchase state, independent of
        // showDefault.
        binding.tvTrySee.text = getString4(if (isBuy) R.string.course_buy_in_catalog else R.string.course_buy_enter)
        // When the course is neither bought nor zero-priced, the buy button keeps its layout
        // styling.
        when {
            isBuy -> {
                BuyButtonStyler.applyBuyButtonState(binding.tvBuyNow, R.string.course_goto_study)
            }

            showDefault -> {
                BuyButtonStyler.applyDefaultBuyButton(binding.tvBuyNow)
            }
        }
    }

    // ========== 事件 ==========

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseRefreshEvent(event: CourseRefreshEvent) {
        // Events for other courses are ignored; the event's typeId is the class vn. With no params
        // no event passes.
        if (event.typeId != params?.vn) return
        // The event always forces the bought style, so showDefault is irrelevant here.
        updateBuyButton(true)
        // Only fragments still held by the adapter are reset. The adapter itself keeps the isBuy
        // value it was built with.
        refreshTabs()
    }

    private fun refreshTabs() {
        tabAdapter?.refreshAll()
    }

    /**
     * Returns null before the first load, or when the free-video fragment is gone.
     */
    private fun getCatalogFragment(): ClassesCatalogFragment? =
        tabAdapter?.getCachedFragment(0) as? ClassesCatalogFragment
}
