/*
 * Hosts two tabs, a question page and a course list, in one container and swaps them by hiding and
 * showing fragments in a transaction. Route parameters come from the route JSON first, then from
 * the Intent extra, and a pageType above zero opens the course tab. currentTab is the shared
 * state: selectTab compares against it, getOrAddFragment creates fragments lazily and updates
 * style and tracking, and the index is saved across recreation. A subject-change event refreshes
 * the header and reloads both fragments.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import cn.org.dalrifen.solterex.databinding.ActivityQuestionBankHomeBinding
import app.color.setTextColorResource
import app.route.RouteHelper

import analytics.EventTracker

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ksbd.classes.buy.OpenClassesListActivity
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity

import com.alibaba.android.arouter.facade.annotation.Route

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/questionBank")
class QuestionBankHomeActivity : BaseBindingActivity<ActivityQuestionBankHomeBinding>(ActivityQuestionBankHomeBinding::inflate) {

    /**
     * -1 means no tab is shown yet, so the equality check in selectTab lets the first selection
     * through.
     */
    @JvmField
    var currentTab: Int = -1

    /**试题页面*/
    @JvmField
    var questionFragment: QuestionFunFragment? = null

    /**课程列表页面*/
    @JvmField
    var courseFragment: CourseQuestionFragment? = null

    /**路由参数*/
    @JvmField
    var params: QuestionBankParams? = null

    /**
     * Looks up an already-created fragment without creating one; -1 or any unknown index gives
     * null, so nothing is hidden.
     */
    private fun getTabFragment(tab: Int): Fragment? {
        return when (tab) {
            0 -> questionFragment
            1 -> courseFragment
            else -> null
        }
    }

    override fun initView() {
        // 先解析路由携带的 json 参数，失败时读取 Intent 中的 Parcelable 参数
        val json = RouteHelper.getRouteJson(intent)
        // A parse failure is logged and treated like absent JSON, so the code falls back to the
        // Parcelable extra.
        val routeParams = if (!json.isNullOrEmpty()) {
            try {
                JsonUtils.gson.fromJson(json, QuestionBankParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // The as? cast yields null if the extra is missing or has another type, which leaves
        // params null.
        val data = routeParams ?: intent.getParcelableExtra<Parcelable>("params") as? QuestionBankParams
        params = data

        EventBusHelper.register(this)

        // A null params or pageType counts as 0, the question tab; for example, pageType 2 selects
        // tab 1.
        selectTab(if ((params?.pageType ?: 0) > 0) 1 else 0)

        // 设置头部
        binding.tvSubjectType.text = UserSessionHelper.getUserInfo().ksbdSubjectName
        binding.tvSubjectType.setOnClickListener {
            RouteHelper.navigate("/app/selectExamSubject")
        }
        binding.layoutTitleBar.setOnLeftClickListener {
            finish()
        }

        binding.tvBuy.setOnClickListener {
            startActivity(Intent(this, OpenClassesListActivity::class.java))
        }

        binding.tvQuestion.setOnClickListener {
            selectTab(0)
        }

        binding.tvCourse.setOnClickListener {
            selectTab(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // restore
        savedInstanceState?.let {
            // Restores the saved tab index; if the key is missing, getInt returns 0.
            currentTab = it.getInt(KEY_CURRENT_TAB_INDEX)
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in initView, so events stop reaching a destroyed activity.
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_TAB_INDEX, currentTab)
    }

    override fun onStart() {
        super.onStart()
        // Sends the view event for the current tab each time the activity becomes visible.
        updateTitle()
    }

    /**
     * Any tab other than 0, including -1, is reported as the course-list event.
     */
    fun updateTitle(tab: Int = currentTab) {
        val eventName = getString(
            if (tab == 0) {
                R.string.ev_title_bet_press_question
            } else {
                R.string.ev_title_bet_press_course_list
            }
        )
        EventTracker.sendConvertedEvent(eventName, mapOf(
            "app_name" to UserSessionHelper.getUserInfo().ksbdSubjectName
        ))
    }

    /**
     * Restyles the tabs and sends the tracking event before returning. A new fragment is created
     * once, cached in its field and added to R.id.fl only in the given transaction, so it appears
     * only when the caller commits.
     */
    fun getOrAddFragment(ft: FragmentTransaction, tab: Int): Fragment? {
        updateTabStyle(tab)

        updateTitle(tab)
        return when (tab) {
            0 -> {
                if (questionFragment == null) {
                    questionFragment = QuestionFunFragment()
                        .also { ft.add(R.id.fl, it) }
                }
                questionFragment
            }

            1 -> {
                if (courseFragment == null) {
                    courseFragment = CourseQuestionFragment.newInstance()
                        .also { ft.add(R.id.fl, it) }
                }
                courseFragment
            }

            else -> null
        }
    }

    fun updateTabStyle(tab: Int) {
        binding.tvQuestion.setTextColorResource(
            if (tab == 0) {
                R.color.color_333333
            } else {
                R.color.colorFF9FA4B5
            }
        )
        binding.tvCourse.setTextColorResource(
            if (tab != 0) {
                R.color.color_333333
            } else {
                R.color.colorFF9FA4B5
            }
        )
        binding.llTab.setBackgroundResource(
            if (tab == 0) {
                R.mipmap.topbar_lessonbox_pink_left_ksbd
            } else {
                R.mipmap.topbar_lessonbox_pink_right_ksbd
            }
        )
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubjectChanged(event: QuestionPlaceholder) {
        binding.tvSubjectType.text = UserSessionHelper.getUserInfo().ksbdSubjectName
        questionFragment?.loadFirstPage()
        courseFragment?.loadFirstPage()
    }

    fun selectTab(tab: Int) {
        // Reselecting the visible tab does nothing, which also avoids adding the fragment again
        // and sending the tracking event twice.
        if (tab == currentTab) {
            return
        }
        supportFragmentManager.beginTransaction().apply {
            // 隐藏老的
            getTabFragment(currentTab)?.let { hide(it) }

            // The transaction is committed only inside this let, so an index with no fragment
            // commits nothing.
            getOrAddFragment(this, tab)?.let {
                show(it).commitAllowingStateLoss()
            }
            currentTab = tab
        }
    }

    companion object {
        private const val KEY_CURRENT_TAB_INDEX = "k1"
    }
}
