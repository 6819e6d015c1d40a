/*
 * Supplies tabCount CourseSurveyFragment pages, the joined list at position 1 and the unjoined
 * list elsewhere, all with the same time. Weak references by position let updateLists push data
 * into live fragments without keeping them alive. init seeds these references from fragments
 * already held by the activity's FragmentManager.
 */
package cn.org.dalrifen.solterex.course.detail.survey

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.course.detail.CoursePopupConfig
import java.lang.ref.WeakReference

class CourseSurveyPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val tabCount: Int,
    private val time: Long
) : FragmentStateAdapter(fragmentActivity) {
    /** 缓存 Fragment 实例，position -> 弱引用 Fragment */
    private val fragmentRefs = SparseArray<WeakReference<CourseSurveyFragment>>()

    /**
     * Every fragment in the manager is cast to CourseSurveyFragment, which throws for any other
     * type, and its list index is used as its page position.
     */
    init {
        // 初始化时，从 FragmentManager 中读取已存在的 Fragment
        fragmentActivity.supportFragmentManager.fragments.forEachIndexed { index, fragment ->
            fragmentRefs.put(index, WeakReference(fragment as CourseSurveyFragment))
        }
    }

    override fun getItemCount(): Int = tabCount

    /**
     * Position 1 builds the joined page; every other position builds an unjoined page.
     */
    override fun createFragment(position: Int): Fragment {
        // 组装参数返回Fragment，通过 arguments 传递参数
        val fragment = CourseSurveyFragment.newInstance(
            isJoined = position == 1,
            playedTime = time
        )

        // 缓存 Fragment 引用
        fragmentRefs.put(position, WeakReference(fragment))

        return fragment
    }

    /**
     * 更新 Fragment 数据
     */
    fun updateLists(
        joinedList: List<CoursePopupConfig>,
        unjoinList: List<CoursePopupConfig>
    ) {
        // 直接操作缓存的 Fragment 实例，刷新 UI
        fragmentRefs[0]?.get()?.updateList(unjoinList)
        // A missing position or a collected fragment is skipped; position 0 gets the unjoined list
        // and 1 the joined list.
        fragmentRefs[1]?.get()?.updateList(joinedList)
    }
}
