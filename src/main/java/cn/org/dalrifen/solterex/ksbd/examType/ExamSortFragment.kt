/*
 * Two-list picker that loads exam categories from the content service into the left list and shows
 * the selected category's subjects in the right list. Selecting a category replaces the subjects
 * and stores its end flag in isEndReached. That flag decides what a subject tap does: it either
 * sends a SaveExamSubjectBody to subjectCallback or sends the class id to classCallback. Both
 * callbacks come only from newInstance.
 */
package cn.org.dalrifen.solterex.ksbd.examType

import app.adapter2.BaseListAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.FragmentExamTypeSortBinding
import app.databinding.ImageTextBinding3
import cn.org.dalrifen.solterex.utils.RecyclerViewUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.BaseBindingFragment
import app.color.addItemOffsetDecoration
import ext.dpToPxInt
import app.color.setBackgroundColorRes
import app.color.setVisibleOrGone
import app.color.whenNotEmpty
import ext.whenNotEmptyElse
import app.device.ApiResponse2
import app.device.BaseBean

class ExamSortFragment : BaseBindingFragment<FragmentExamTypeSortBinding>(FragmentExamTypeSortBinding::inflate),
    BaseListAdapter.OnItemClickListener {

    /**
     * True only when the selected category's end flag is true; a null flag counts as false.
     */
    var isEndReached = false

    /**
     * Stays null unless passed to newInstance, in which case the matching subject taps do nothing.
     */
    private var classCallback: ((Long) -> Unit)? = null
    private var subjectCallback: ((SaveExamSubjectBody) -> Unit)? = null

    private val sortList = ArrayList<ExamSortBean>()
    private val sortAdapter by lazy {
        ExamSortAdapter(sortList, this)
    }

    private val subjectList = ArrayList<ExamSubjectBean>()
    private val subjectAdapter by lazy {
        ExamSubjectAdapter(subjectList)
    }

    override fun onItemClick(position: Int) {
        val bean = sortList[position]
        // If select returns false, the subject list and isEndReached stay as they were.
        if (!sortAdapter.select(position)) {
            return
        }
        loadSubjects(bean.list)
        isEndReached = bean.end == true
    }

    /**
     * Image-and-text view on the global background that carries the kb_select_class_invalid_data
     * message.
     */
    override fun createSuccessView(): View {
        val view = View.inflate(context, R.layout.image_text_3, null)
        ImageTextBinding3.bind(view).apply {
            root.setBackgroundColorRes(R.color.global_background)
            text.setText(R.string.kb_select_class_invalid_data)
        }
        return view
    }

    /**
     * Requests all categories with both filters at their "0" defaults. A failure shows its
     * message. A success first shows the placeholder, then picks restoreSuccessView or setSortList
     * depending on whether listData is empty.
     */
    private fun loadSortTypes() {
        val observable = ApiClient.getInstance().getContentService().getAllExamSubjects(ExamSortTypeBody())
        bindSchedulers(observable).subscribe(
            object : ApiCallback<ApiResponse2<BaseBean<ExamSortBean>>>(
                6,
                this@ExamSortFragment
            ) {
                override fun onFailure(msg: String, errorCode: Int) {
                    super.onFailure(msg, errorCode)
                    showErrorMessage(msg)
                }

                override fun onSuccess(result: ApiResponse2<BaseBean<ExamSortBean>>) {
                    showPlaceholderView()
                    result.body?.listData.whenNotEmptyElse({
                        restoreSuccessView()
                    }, {
                        setSortList(it)
                    })
                }
            })
    }

    /**
     * Precondition: list must be non-empty, because the first entry is read directly after the
     * copy.
     */
    private fun setSortList(list: kotlin.collections.List<ExamSortBean>) {
        sortList.clear()
        sortList.addAll(list)
        sortAdapter.notifyDataSetChanged()
        // A null sub-list on the first row skips loadSubjects, so any previous subjects stay on
        // screen.
        sortList[0].list?.let { loadSubjects(it) }
        // The first row is preselected, so its end flag applies as a tap on it would.
        sortAdapter.select(0)
        isEndReached = sortList[0].end == true
    }

    /**
     * Always empties the subject list first, so null or empty input leaves it blank. Non-empty
     * input is added and the list scrolls back to position 0.
     */
    private fun loadSubjects(list: kotlin.collections.List<ExamSubjectBean>?) {
        subjectList.clear()
        subjectAdapter.notifyDataSetChanged()
        list.whenNotEmpty {
            subjectList.addAll(it)
            subjectAdapter.notifyDataSetChanged()
            RecyclerViewUtils.scrollToPosition(binding.rvSortChildList, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPlaceholderView(binding.flView)
        // The label is hidden when the stored subject name is null or blank.
        binding.tvSelectType.let {
            val subjectName = UserSessionHelper.getUserInfo().ksbdSubjectName
            it.text = "已选类型：$subjectName"
            it.setVisibleOrGone(!subjectName.isNullOrBlank())
        }
        binding.rvSortList.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = sortAdapter
        }
        binding.rvSortChildList.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = subjectAdapter
            // Every subject item gets a 16dp right offset.
            it.addItemOffsetDecoration { _, rect ->
                rect.right = 16.dpToPxInt()
            }
        }
        loadSortTypes()
        subjectAdapter.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val bean = subjectList[position]
                // A leaf category saves the subject directly, otherwise the class is opened
                if (isEndReached) {
                    // A missing name or appEName is sent as an empty string, and a missing appId
                    // as 0.
                    subjectCallback?.invoke(
                        SaveExamSubjectBody(
                            bean.name ?: "",
                            bean.appEName ?: "",
                            bean.appId ?: 0
                        )
                    )
                } else {
                    // A missing class id is passed on as 0.
                    classCallback?.invoke(bean.ksbClassId ?: 0)
                }
            }
        })
    }

    companion object {

        /**
         * The callbacks are set as fields, not fragment arguments, so only instances made here
         * carry them.
         */
        fun newInstance(
            classCallback: ((Long) -> Unit)? = null,
            subjectCallback: ((SaveExamSubjectBody) -> Unit)? = null
        ) = ExamSortFragment().apply {
            this.classCallback = classCallback
            this.subjectCallback = subjectCallback
        }
    }
}
