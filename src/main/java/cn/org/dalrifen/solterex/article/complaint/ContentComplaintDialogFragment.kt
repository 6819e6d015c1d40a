/*
 * Bottom-sheet dialog for reporting an article, where the user picks labels from a list and/or
 * types text, then submits the complaint. newInstance stores the article id and the labels in the
 * arguments, and onCreate copies them into articleId and complaintLabels. The label adapter and
 * onCommitClick both read that list. The commit button is re-evaluated whenever a label is toggled
 * or the text changes, using selectedCount and the input text. A successful submit shows a toast
 * and dismisses, and dismissListener is called on every dismissal.
 */
package cn.org.dalrifen.solterex.article.complaint

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.complaint.bean.ComplaintArticleBody
import cn.org.dalrifen.solterex.article.complaint.bean.ComplaintLabelBean
import cn.org.dalrifen.solterex.databinding.ArticleFragmentContentComplaintBinding
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.BottomSheetDialogFragmentHelper
import cn.org.dalrifen.solterex.utils.SoftInputHelper
import cn.org.dalrifen.solterex.view.BaseBottomDialogFragment
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils
import cn.org.dalrifen.solterex.view.fragment.DrugCorrectionDialogFragment

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import kotlin.jvm.JvmStatic

/**
 *文章内容举报
 */
class ContentComplaintDialogFragment : BaseBottomDialogFragment() {

    /**
     * Running count of selected labels, clamped to 0..complaintLabels.size, so updateCommitButton
     * can check for a selection without scanning the list.
     */
    private var selectedCount = 0
    private var textWatcher: TextWatcher? = null
    private var softInputHelper: SoftInputHelper? = null
    var dismissListener: DrugCorrectionDialogFragment.OnDismissListener? = null
    /**
     * Stays -1 when the arguments carry no id.
     */
    private var articleId: Long = -1
    private val complaintLabels = ArrayList<ComplaintLabelBean>()
    private lateinit var binding: ArticleFragmentContentComplaintBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DrugCorrectionDialog)
        arguments?.run {
            articleId = getLong(KEY_ID, -1)
            // Fills the list that backs the adapter; if the argument is absent the list stays
            // empty and only free text can enable commit.
            getParcelableArrayList<ComplaintLabelBean>(KEY_COMPLAINT_LIST)?.also {
                complaintLabels.addAll(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ArticleFragmentContentComplaintBinding.bind(
            inflater.inflate(R.layout.article_fragment_content_complaint, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the watcher and clears the soft-input helper while the binding still holds the
        // views, before super tears them down.
        binding.etComplaint.removeTextChangedListener(textWatcher)
        softInputHelper?.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, with the fragment's own view.
        BottomSheetDialogFragmentHelper.expandedAndDisableSlide(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivComplaintClose.setOnClickListener { onCloseClick() }
        initInput()
        initRecyclerView()
        binding.btnComplaintCommit.setOnClickListener { onCommitClick() }
        // 兼容处理软键盘
        val clRoot = binding.clRoot
        val clContent = binding.clContent
        // Height handed to SoftInputHelper is 85% of the screen, e.g. a 2000 px tall screen gives
        // 1700.
        val height = (0.85 * ScreenUtils.getScreenHeight(
            context
        )).toInt()
        softInputHelper = SoftInputHelper(clRoot, clContent, height)
        // The watcher fires only on changes, so the counter is set to 0 here for the initial empty
        // input.
        updateInputCount(0)
    }

    private fun initInput() {
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                softInputHelper?.ignoreChange()
                // Counts the raw length, including spaces.
                updateInputCount(s?.length ?: 0)
                // 有内容的情况下能提交
                updateCommitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        binding.etComplaint.addTextChangedListener(textWatcher)
        // 允许输入框内容滚动
        BottomSheetDialogFragmentHelper.enableEditTextScroll(binding.etComplaint)
    }

    private fun initRecyclerView() {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.rvComplaint.layoutManager = layoutManager
        binding.rvComplaint.adapter = object : BaseListAdapterKT<ComplaintLabelBean>(complaintLabels,
                R.layout.drug_recycler_item_correction_dialog,
                object : BaseListAdapterKT.BaseListItemClickListener {
                    override fun onItemClickListener(pos: Int) {
                        val item = complaintLabels[pos]
                        // Flips the item's flag and redraws only that row; bindData copies the
                        // flag onto the TextView's selected state.
                        item.isSelected = !item.isSelected
                        binding.rvComplaint.adapter?.notifyItemChanged(pos)
                        // Keeps selectedCount in step with the toggle; e.g. with 3 labels,
                        // selecting all gives 3, and a decrement from 0 stays at 0.
                        selectedCount = if (item.isSelected) {
                            (++selectedCount).coerceAtMost(complaintLabels.size)
                        } else {
                            (--selectedCount).coerceAtLeast(0)
                        }
                        softInputHelper?.ignoreChange()
                        updateCommitButton()
                    }

                }) {
            override fun bindData(holder: BaseListVH, position: Int, itemViewType: Int) {
                val textView = holder.retrieveView<TextView>(R.id.tvCorrectionItem)
                // Reads the same list the click listener mutates, so position indexes match.
                val complaintLabel = complaintLabels[position]
                textView.text = complaintLabel.labelDesc
                textView.isSelected = complaintLabel.isSelected
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListVH {
                // Every new row's label gets the selector background, which renders the selected
                // state set in bindData.
                return super.onCreateViewHolder(parent, viewType).also { vh ->
                    vh.retrieveView<TextView>(R.id.tvCorrectionItem)
                            .setBackgroundResource(R.drawable.article_selector_detail_complaint_dialog_item)
                }
            }
        }
    }

    private fun updateCommitButton() {
        // Enabled when at least one label is selected or the untrimmed text is non-empty.
        binding.btnComplaintCommit.isEnabled = selectedCount > 0 || binding.etComplaint.text.toString().length > 0
    }

    private fun updateInputCount(count: Int) {
        binding.tvInputNum.text = getString(R.string.format_drug_correction_input_num, count)
    }

    private fun onCloseClick() {
        // Dismisses without throwing if the fragment's state has already been saved.
        dismissAllowingStateLoss()
    }

    private fun onCommitClick() {
        // Joins the selected labels with commas; e.g. labels a and b give "a,b," and the trailing
        // comma is removed to give "a,b". With nothing selected the string stays empty.
        val sbLabel = StringBuilder()
        complaintLabels.forEach {
            if (it.isSelected) {
                sbLabel.append(it.label).append(",")
            }
        }
        if (sbLabel.isNotEmpty()) {
            sbLabel.deleteCharAt(sbLabel.lastIndex)
        }
        // Sends the article id, the joined labels and the trimmed text; FlagCallbackWrapper is
        // given 9 and this fragment.
        autoCompose(ApiManager.getInstance().ktServiceV2.complaintArticle(ComplaintArticleBody(articleId,
                sbLabel.toString(),
                binding.etComplaint.text.toString().trim())))
                .subscribe(object: FlagCallbackWrapper<BaseResult>(9, this@ContentComplaintDialogFragment) {
                    override fun onSuccess(t: BaseResult) {
                        showToast(getString(R.string.feedback_success))
                        // Dismissing here also triggers onDismiss and so dismissListener.
                        dismissAllowingStateLoss()
                    }
                })
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_COMPLAINT_LIST = "complaintList"

        @JvmStatic
        fun newInstance(id: Long, complaintList: ArrayList<ComplaintLabelBean>) = ContentComplaintDialogFragment().apply {
            val bundle = Bundle()
            bundle.putLong(KEY_ID, id)
            bundle.putParcelableArrayList(KEY_COMPLAINT_LIST, complaintList)
            arguments = bundle
        }
    }
}
