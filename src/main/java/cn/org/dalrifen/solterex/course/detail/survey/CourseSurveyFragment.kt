/*
 * One tab page listing surveys through CourseSurveyAdapter over its own items list. Starting items
 * are copied in onCreate from the parent activity's joinedList or unjoinedList, chosen by the
 * isJoined argument, and later loads arrive through updateList, called by
 * CourseSurveyPagerAdapter. The view built in createSuccessView holds only the empty-survey text,
 * so an empty list calls restoreSuccessView, while a non-empty list calls showPlaceholderView for
 * the RecyclerView registered with setPlaceholderView. playedTime travels from the arguments to
 * the adapter.
 */
package cn.org.dalrifen.solterex.course.detail.survey

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ext.dpToPxInt
import app.course.detail.CoursePopupConfig
import app.decoration2.LinearDividerDecoration
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.CourseFragmentSurveyBinding
import app.databinding.ImageTextBinding3
import cn.org.dalrifen.solterex.view.BaseBindingFragment

class CourseSurveyFragment : BaseBindingFragment<CourseFragmentSurveyBinding>(CourseFragmentSurveyBinding::inflate) {

    /**
     * The same instance is handed to the adapter, so it is changed in place with clear and addAll
     * and never reassigned.
     */
    private val items: ArrayList<CoursePopupConfig> = ArrayList()
    private var playedTime: Long = 0L

    override fun createSuccessView(): View {
        val view = View.inflate(context, R.layout.image_text2, null)
        val tvText = ImageTextBinding3.bind(view)
        tvText.text.setText(R.string.course_survey_empty)
        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<CoursePopupConfig>) {
        // With no binding the update is dropped and items keep what onCreate copied.
        if (binding == null) return
        // On an empty list items keep their previous contents and only the empty view is shown.
        if (list.isEmpty()) {
            restoreSuccessView()
        } else {
            showPlaceholderView()
            this.items.clear()
            this.items.addAll(list)
            binding?.rv?.adapter ?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从 arguments 获取数据
        val isJoined = arguments ?.getBoolean(ARG_IS_JOINED) ?: false
        playedTime = arguments ?.getLong(ARG_PLAYED_TIME) ?: 0L

        // 从父 Activity 获取数据
        if (items.isEmpty()) {
            // If the host is not a CourseSurveyActivity, items stays empty and onViewCreated shows
            // the empty view.
            val parentActivity = activity as? CourseSurveyActivity
            if (parentActivity != null) {
                val list = if (isJoined) {
                    parentActivity.joinedList
                } else {
                    parentActivity.unjoinedList
                }
                this.items.addAll(list)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rv?.apply {
            setPlaceholderView(this)
            // Receives the items reference, so the notifyDataSetChanged in updateList redraws the
            // new contents.
            adapter = CourseSurveyAdapter(context, items, playedTime)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearDividerDecoration.Builder(context)
                    .setColorRes(R.color.border)
                    .setDividerSize(dpToPxInt(1))
                    .setPaddingStart(16)
                    .setPaddingEnd(16)
                    .setFlags(1)
                    .build()
            )
        }

        // Starts on the empty view when nothing was copied in onCreate.
        if (items.isEmpty()) {
            restoreSuccessView()
        }
    }

    companion object {
        private const val ARG_IS_JOINED = "isJoined"
        private const val ARG_PLAYED_TIME = "playedTime"
        /**
         * 创建 Fragment 实例
         * @param isJoined 是否已参与（true=已参与，false=未参与）
         * @param playedTime 已播放时间
         */
        fun newInstance(isJoined: Boolean, playedTime: Long): CourseSurveyFragment {
            // Values go through arguments, so the tab kind and played time come back when the
            // fragment is recreated.
            return CourseSurveyFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_JOINED, isJoined)
                    putLong(ARG_PLAYED_TIME, playedTime)
                }
            }
        }
    }
}
