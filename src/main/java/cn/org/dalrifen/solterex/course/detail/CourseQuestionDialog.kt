/*
 * Shows course questions in a bottom sheet, each labelled Q1, Q2 and so on, with its answers in a
 * nested list. newInstance stores the questions in the arguments under "list". onViewCreated
 * copies them into questions, sizes the list area, wires the close icon and attaches
 * questionAdapter. For each question, that adapter binds the title and builds a new inner adapter
 * whose rows are text or image answers.
 */
package cn.org.dalrifen.solterex.course.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseAnswerData
import cn.org.dalrifen.solterex.course.bean.CourseQuestionData
import app.databinding.AbstractLayoutBinding
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.BaseBottomSheetDialogFragment
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate

class CourseQuestionDialog: BaseBottomSheetDialogFragment<AbstractLayoutBinding>() {

    private val questions = ArrayList<CourseQuestionData>()

    companion object {
        fun newInstance(list: ArrayList<CourseQuestionData>): CourseQuestionDialog {
            val fragment = CourseQuestionDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("list", list)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_course_detail_question
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to an empty list, which leaves the sheet without rows
        // instead of failing.
        val list = arguments?.getParcelableArrayList<CourseQuestionData>("list") ?: arrayListOf()
        // Clear first so that a recreated view does not append the arguments a second time.
        questions.clear()
        questions.addAll(list)
        // Screen height minus a 16:9 area of screen width and the status bar
        binding.tuCunItems.layoutParams.height = UIUtil.getScreenHeight(binding.tuCunItems.context) - (UIUtil.getScreenWidth(binding.tuCunItems.context)/1.78).toInt() - UIUtil.getStatusBarHeight()
        binding.icon.setOnClickListener {
            dismiss()
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = questionAdapter
        }
    }

    private val questionAdapter = object : BaseListAdapterKT<CourseQuestionData>(questions, R.layout.course_item_detail_qa) {
        // Only index is used, both to look up the question and to derive its number.
        override fun bindData(holder: BaseListVH, position: Int, index: Int) {
            val item = questions[index]
            with(holder.itemView) {
                val tvQuestionNum: TextView = findViewById(R.id.tvQuestionNum)
                val tvQuestion: TextView = findViewById(R.id.tvQuestion)
                val rvAnswer: RecyclerView = findViewById(R.id.rvAnswer)
                // Index 0 shows as Q1, and the same number labels every answer, so question 3
                // shows A3.
                val questionNum = index + 1
                tvQuestionNum.text = "Q$questionNum"
                tvQuestion.text = item.title
                val list = item.list
                // A null or empty answer list hides the nested list with GONE. A non-empty one
                // sets it back to VISIBLE, because recycled rows may still be hidden from an
                // earlier question.
                if (!list.isNullOrEmpty()) {
                    rvAnswer.visibility = View.VISIBLE
                    rvAnswer.layoutManager = LinearLayoutManager(this@CourseQuestionDialog.context)
                    // A new layout manager and adapter are built on every bind. Layout id 0 is
                    // passed because the delegate below picks the layout for each row.
                    rvAnswer.adapter = object : BaseListAdapterKT<CourseAnswerData>(list, 0) {
                        init {
                            val multiTypeDelegate = object : MultiTypeDelegate<CourseAnswerData>() {
                                override fun getItemType(t: CourseAnswerData, position: Int): Int {
                                    // Type 2 selects the image layout, and any other value,
                                    // including unknown ones, falls back to text layout 1.
                                    return if (t.type == 2) 2 else 1
                                }
                            }
                            multiTypeDelegate.registerItemType(1, R.layout.course_item_detail_answer_text)
                            multiTypeDelegate.registerItemType(2, R.layout.course_item_detail_answer_img)
                            setMultiTypeDelegate(multiTypeDelegate)
                        }

                        override fun bindData(
                            holder: BaseListVH,
                            position: Int,
                            index: Int
                        ) {
                            val itemData = beans[index]
                            val answer = "A$questionNum"
                            if (itemData.type == 2) {
                                val tvAnswerNum = holder.retrieveView(R.id.tvImgAnswerNum) as TextView
                                tvAnswerNum.apply {
                                    text = answer
                                    // Only the first answer row shows the label. INVISIBLE, unlike
                                    // GONE, keeps the label's space in the later rows.
                                    visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
                                }
                                val w = itemData.width
                                val h = itemData.height
                                val ivAnswer = holder.retrieveView(R.id.ivAnswer) as ImageView
                                // Scales the image to the screen width less 60.dp and keeps its
                                // aspect ratio in whole pixels. For example, take a 1000x500 image
                                // on a 1080 px screen where 60.dp is 180 px: width is 900 and
                                // height is 500*900/1000 = 450.
                                if (w > 0 && h > 0) {
                                    val width = UIUtil.getScreenWidth(this@CourseQuestionDialog.context) - 60.dp
                                    val height = h * width / w
                                    ivAnswer.layoutParams.height = height
                                    ivAnswer.load(
                                        itemData.img,
                                        width = width,
                                        height = height
                                    )
                                } else {
                                    // Without a positive width and height there is no ratio, so
                                    // layoutParams.height is left as it is.
                                    ivAnswer.load(itemData.img)
                                }
                            } else {
                                val tvAnswerNum = holder.retrieveView(R.id.tvTextAnswerNum) as TextView
                                val tvAnswer = holder.retrieveView(R.id.tvAnswer) as TextView
                                tvAnswerNum.apply {
                                    text = answer
                                    visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
                                }
                                tvAnswer.text = itemData.content
                            }
                        }

                    }
                } else {
                    rvAnswer.visibility = View.GONE
                }
            }
        }

    }
}
