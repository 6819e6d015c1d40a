/*
 * Shows a course's surveys in two tabs, not yet joined and joined, on a ViewPager2 whose pages are
 * CourseSurveyFragment instances. onCreate reads the CourseSurveyParam from the intent, builds the
 * pager and its tab indicator, then loads the survey list. Each response is split by the completed
 * flag into the two public lists, which fragments created later copy in their onCreate, while
 * fragments already alive get the new data through the pager adapter. A CourseSurveyConstants
 * event on the EventBus, or a tap on the error view, reloads the list, and onDestroy undoes the
 * EventBus registration and the page callback.
 */
package cn.org.dalrifen.solterex.course.detail.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import api.ApiClient
import app.course.detail.CoursePopupConfig
import app.device.ApiResponse2
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import app.presenter.ApiCallback
import app.route.IntentExtras
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.CourseActivitySurveyBinding
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.PagerIndicatorHelper
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.Subscribe

class CourseSurveyActivity : BaseBindingActivity<CourseActivitySurveyBinding>(CourseActivitySurveyBinding::inflate) {

    /**
     * Order matters: index 0 is the unjoined tab and index 1 the joined tab, matching
     * CourseSurveyPagerAdapter, which makes the joined fragment only for position 1, and
     * decorateTitle, which wraps only index 0.
     */
    private val tabTitleIds = listOf(
        R.string.course_survey_tab_unjoin,   // 0: 未参与
        R.string.course_survey_tab_joined    // 1: 已参与
    )
    /**
     * Public so a CourseSurveyFragment created after a load can copy its starting items from here;
     * both lists are cleared and refilled on every successful load.
     */
    val unjoinedList: MutableList<CoursePopupConfig> = arrayListOf()
    val joinedList: MutableList<CoursePopupConfig> = arrayListOf()

    private lateinit var param: CourseSurveyParam

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning early leaves the lateinit param unset, so nothing below that reads it runs;
        // pageChangeCallback also stays null, which the null check in onDestroy handles.
        val param = with(IntentExtras) { intent.getParcelableParam<CourseSurveyParam>() }
        if (param == null) {
            showParamError(R.string.error_page_jump)
            return
        }

        this.param = param

        binding.bttvTitle.apply {
            setTitle(param.title)
            setOnLeftClickListener { finish() }
        }

        val viewPager = binding.vp2
        setSuccessViewWithParent(viewPager)
        // A retry repeats the same request with the stored param.
        setOnErrorViewClickListener(object : BaseActivity.OnErrorViewClickListener {
            override fun onViewClick(type: BaseActivity.ViewType?) {
                loadSurveyList()
            }
        })

        val count = tabTitleIds.size
        // param.time is passed to every page and reaches CourseSurveyAdapter as the played time
        // that gates opening a survey.
        viewPager.adapter = CourseSurveyPagerAdapter(this, count, param.time)

        // The returned callback is kept so onDestroy can unregister it from the pager.
        pageChangeCallback = PagerIndicatorHelper.bindViewPager2(
            object : PagerIndicatorHelper.IndicatorConfig {
                override val indicator: MagicIndicator = binding.miIndicator
                override val pager: ViewPager2
                    get() = binding.vp2

                override fun getCount(): Int = tabTitleIds.size

                override fun getTitle(index: Int): String {
                    return getString(tabTitleIds[index])
                }

                // Only tab 0 is wrapped in a BadgePagerTitleView; no badge content is set on it
                // here.
                override fun decorateTitle(index: Int, titleView: IPagerTitleView): IPagerTitleView {
                    return if (index == 0) {
                        val badgeTitleView = BadgePagerTitleView(this@CourseSurveyActivity)
                        badgeTitleView.innerPagerTitleView = titleView
                        badgeTitleView
                    } else {
                        super.decorateTitle(index, titleView)
                    }
                }
            })

        // Runs after the adapter is set, so onSuccess can reach it through binding.vp2.adapter.
        loadSurveyList()

        // Registration happens only after a valid param, since the early return skips it.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        pageChangeCallback?.let { binding.vp2.unregisterOnPageChangeCallback(it) }
        super.onDestroy()
    }

    private fun loadSurveyList() {
        bindLifecycle(
            ApiClient.getInstance().getContentService().getClassifySurveyList(
                CourseCatalogSurveyBody(param.courseType, param.catalogId)
            )
        )
            .subscribe(object : ApiCallback<ApiResponse2<PageResult<CoursePopupConfig>>>(6, this@CourseSurveyActivity) {
                override fun onSuccess(response: ApiResponse2<PageResult<CoursePopupConfig>>) {
                    showSuccessView()

                    // Items go into local lists first: completed true goes to joined, anything
                    // else to unjoined. For example three items with one completed give one joined
                    // and two unjoined. A null body or listData leaves both empty, which still
                    // clears the activity lists and passes empty lists to live fragments.
                    val unjoined = arrayListOf<CoursePopupConfig>()
                    val joined = arrayListOf<CoursePopupConfig>()
                    response.body?.listData?.forEach {
                        if (it.completed) {
                            joined.add(it)
                        } else {
                            unjoined.add(it)
                        }
                    }

                    // The activity lists are refreshed before live fragments, so a fragment
                    // created later starts with the same data.
                    this@CourseSurveyActivity.unjoinedList.clear()
                    this@CourseSurveyActivity.unjoinedList.addAll(unjoined)
                    this@CourseSurveyActivity.joinedList.clear()
                    this@CourseSurveyActivity.joinedList.addAll(joined)

                    // 刷新已存在fragment
                    binding.vp2.adapter ?.let {
                        (it as? CourseSurveyPagerAdapter)?.updateLists(joined, unjoined)
                    }
                }
            })
    }

    /**
     * Any posted CourseSurveyConstants triggers a full reload; the event's contents are not read.
     */
    @Subscribe
    fun onSurveyChanged(event: CourseSurveyConstants) {
        loadSurveyList()
    }

    companion object {
        /**
         * @param context 上下文
         */
        fun start(context: Context?, param: CourseSurveyParam) {
            // With a null context nothing is started.
            context ?: return
            val intent = Intent(context, CourseSurveyActivity::class.java)
            with(IntentExtras) { intent.putParcelableParams(param) }
            context.startActivity(intent)
        }
    }
}
