/*
 * Shows a list of course questions, each with a nested list of its answers. newInstance stores the
 * questions in the arguments under "list"; onViewCreated copies them into the questions field,
 * which the outer adapter reads by position, then sizes the list area and attaches the adapter.
 * Each question row builds its own AnswerAdapter, which picks a text or image layout per answer
 * and labels only the first answer row.
 */
package cn.org.dalrifen.solterex.course.detail

import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseAnswerData
import cn.org.dalrifen.solterex.course.bean.CourseQuestionData
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.BaseBindingFragment2
import ext.dpToPxInt
import app.databinding.AbstractLayoutBinding

class CourseQuestionFragment : BaseBindingFragment2<AbstractLayoutBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_course_question
    }
    /**
     * Refilled in place in onViewCreated rather than replaced, so the outer adapter's convert,
     * which reads this field, sees the argument data.
     */
    var questions = ArrayList<CourseQuestionData>()


    private val questionAdapter: BaseListAdapter<CourseQuestionData> =
        object : BaseListAdapter<CourseQuestionData>(questions, R.layout.item_question) {
            override fun convert(holder: BaseViewHolder, adapterId: Int, position: Int) {
                val item = questions[position]
                val item_view = holder.itemView
                val fragment = this@CourseQuestionFragment
                val questionIndexText = item_view.findViewById<TextView>(R.id.question_index)
                val questionText = item_view.findViewById<TextView>(R.id.question_text)
                val answerList = item_view.findViewById<RecyclerView>(R.id.answer_list)
                // Numbers from one, so the row at position 0 shows Q1.
                questionIndexText.text = "Q" + (position + 1)
                questionText.text = item.title
                val answers = item.list
                // A null or empty answer list hides the nested RecyclerView.
                if (answers != null && !answers.isEmpty()) {
                    answerList.visibility = View.VISIBLE
                    answerList.setLayoutManager(LinearLayoutManager(fragment.context))
                    // Each bind creates a fresh layout manager and AnswerAdapter, passing the
                    // one-based question number for the answer labels.
                    answerList.setAdapter(AnswerAdapter(answers, position + 1, fragment))
                } else {
                    answerList.visibility = View.GONE
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing "list" entry leave the list empty.
        val data = this.arguments?.getParcelableArrayList<CourseQuestionData>("list") ?: ArrayList()
        questions.clear()
        questions.addAll(data)
        // The area height is screen height minus screen width divided by 1.78 minus the status
        // bar: on a 1080x2340 screen with an 80 px bar, 1080/1.78 truncates to 606 and the height
        // is 1654.
        mBinding.tuCunItems.layoutParams.height =
            ViewUtil.getScreenHeight(mBinding.tuCunItems.context) - (ViewUtil.getScreenWidth(mBinding.tuCunItems.context) / 1.78).toInt() - ViewUtil.getStatusBarHeight()
        mBinding.icon.setOnClickListener { view: View ->
            onFooterClick(
                view
            )
        }
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(mBinding.recyclerView.getContext()))
        mBinding.recyclerView.setAdapter(questionAdapter)
    }

    private fun onFooterClick(view: View) {
        dismiss()
    }

    private class AnswerAdapter(
        list: List<CourseAnswerData>, private val questionIndex: Int,
        private val fragment: CourseQuestionFragment
    ) : BaseListAdapter<CourseAnswerData>(list) {
        override fun convert(holder: BaseViewHolder, adapterId: Int, position: Int) {
            val item = this.data[position]
            // Every answer of one question shares the same label.
            val label = "A$questionIndex"
            // Type 2 equals COURSE_ANSWER_IMAGE, matching the layout the type delegate chose for
            // this row.
            if (item.type == 2) {
                showLabel(holder.findView<View>(2131297940) as TextView, label, position)
                val width = item.width
                val height = item.height
                val imageView = holder.findView<View>(R.id.image) as ImageView
                if (width > 0 && height > 0) {
                    val screenWidth = ViewUtil.getScreenWidth(fragment.context) - 60.dpToPxInt()
                    // Keeps the image's aspect ratio at the screen width less 60 dp: an image 800
                    // wide and 600 tall with 1000 px available gets 600*1000/800 = 750 px, with
                    // integer division truncating.
                    val screenHeight = height * screenWidth / width
                    imageView.layoutParams.height = screenHeight
                    imageView.loadImage(item.img, imageWidth = screenWidth, imageHeight = screenHeight)
                } else {
                    // Unless both dimensions are positive, the image loads without a target size.
                    imageView.loadImage(item.img)
                }
            } else {
                val labelText = holder.findView<View>(2131298075) as TextView
                val contentText = holder.findView<View>(R.id.content_text) as TextView
                showLabel(labelText, label, position)
                contentText.text = item.content
            }
        }

        private fun showLabel(view: TextView, label: String, position: Int) {
            view.text = label
            // INVISIBLE rather than GONE keeps the label's space, so later answer rows stay
            // aligned with the first.
            view.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        }

        private class AnswerTypeDelegate : MultiTypeDelegate<CourseAnswerData>() {
            init {
                registerSingle(COURSE_ANSWER_TEXT, R.layout.item_answer)
                registerSingle(COURSE_ANSWER_IMAGE, R.layout.item_answer_img)
            }

            /**
             * Any type other than image, including unknown values, falls back to the text layout.
             */
            override fun getItemType(t: CourseAnswerData, position: Int): Int {
                return if (t.type == COURSE_ANSWER_IMAGE) {
                    COURSE_ANSWER_IMAGE
                } else {
                    COURSE_ANSWER_TEXT
                }
            }
        }

        init {
            setMultiTypeDelegate(AnswerTypeDelegate())
        }
    }

    companion object {
        private const val COURSE_ANSWER_TEXT = 1
        private const val COURSE_ANSWER_IMAGE = 2
        fun newInstance(list: ArrayList<CourseQuestionData>): CourseQuestionFragment {
            val fragment = CourseQuestionFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("list", list)
            fragment.arguments = bundle
            return fragment
        }
    }
}
