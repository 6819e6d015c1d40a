/*
 * A bottom sheet fragment that loads CourseEvaluateData from its arguments, shows its score and
 * content for editing, and sends the edited object to updateCurriculumEvaluate. Create it with
 * newInstance so the data is in the arguments; onViewCreated reads the data and closes the sheet
 * at once if it is missing. Submit starts disabled, and the rating bar's change listener then
 * controls whether it is enabled. On success it shows a toast, passes the server's body to
 * submitListener and dismisses, and dismissListener runs from onDismiss on every close.
 */
package app.course3

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.R
import app.databinding.RatingCommentBinding
import app.device.ApiResponse2
import app.presenter.ApiCallback
import api.ApiClient
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * CourseEvaluateDialog 类
 * 负责：
 * 1. 展示课程评分与评论的弹窗，用于用户对课程进行评价；
 * 2. 支持触发提交回调和关闭回调；
 * 3. 响应评分滑动事件，实时更新提交按钮的可用状态；
 * 4. 输入框内容变化时，校验最大长度限制并展示已输入字符数；
 * 5. 通过接口将评分数据上报服务端，成功后回调 [submitListener]；
 */
class CourseEvaluateDialog : BaseBottomSheetFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the data and onViewCreated reads it back.
         */
        const val INIT_DATA_ARG = "initData"

        /**
         * 新建课程评价弹窗实例
         * @param data 初始化数据，包含评分和评论内容，可为空
         */
        fun newInstance(data: CourseEvaluateData? = null): CourseEvaluateDialog {
            // Passing null still stores the key with a null value, which makes onViewCreated show
            // an error toast and dismiss.
            return CourseEvaluateDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(INIT_DATA_ARG, data)
                }
            }
        }
    }

    /** 提交成功回调，参数为服务端返回的评价数据 */
    var submitListener: ((CourseEvaluateData) -> Unit)? = null
    /** 弹窗关闭回调 */
    var dismissListener: (() -> Unit)? = null

    /** 评价数据，初始化时由外部传入，提交时更新 */
    private var evaluateData: CourseEvaluateData? = null
    /**
     * Assigned in onCreateView; if it is null, the whole setup block in onViewCreated is skipped.
     */
    private var binding: RatingCommentBinding? = null

    /** 根据评分值更新提交按钮的可用状态，评分大于 0 时才允许提交 */
    private fun updateSubmitEnabled(binding: RatingCommentBinding, ratingBar: MaterialRatingBar, rating: Float) {
        // ratingBar is unused; for example, a rating of 0.0 disables submit and 0.5 enables it.
        binding.subtitleView.isEnabled = rating > 0
    }

    /** 点击取消，关闭弹窗 */
    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /** 点击提交，收集评分和评论内容并调用接口上报 */
    @Suppress("UNUSED_PARAMETER")
    private fun onSubmitClick(binding: RatingCommentBinding, editText: EditText, view: View) {
        // A local copy lets the null check smart-cast, and it also guards against a submit click
        // arriving when no data was loaded.
        val data = evaluateData
        if (null == data) {
            ToastUtils.showToast(context, R.string.alert_network_exception)
            return
        }
        // toInt truncates, so a half-star rating of 3.5 is sent as 3.
        data.score = binding.ratingBar.rating.toInt()
        // Input made only of whitespace is sent as an empty string.
        data.content = editText.text.toString().trim()
        // The loaded object itself is changed before the request, so it keeps the new values even
        // if the request fails.
        bindMainThread(ApiClient.getInstance().getApiService().updateCurriculumEvaluate(data))
            .subscribe(object : ApiCallback<ApiResponse2<CourseEvaluateData>>(9, this@CourseEvaluateDialog) {
                override fun onSuccess(t: ApiResponse2<CourseEvaluateData>) {
                    ToastUtils.showToast(context, R.string.course_evaluate_submit_tip)
                    // A null body skips submitListener, but the dialog still closes.
                    t.body?.let { submitListener?.invoke(it) }
                    dismiss()
                }

                override fun onFailure(msg: String, code: Int) {
                    // The dialog stays open on failure so the user can try again; the code is also
                    // passed to the session helper.
                    super.onFailure(msg, code)
                    UserSessionHelper.handleCode613(code, msg)
                }

            })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Turning off dragging stops the user from swiping the sheet away, so it closes only
        // through cancel, submit or the code's own dismiss calls.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as? BottomSheetDialog)?.behavior?.isDraggable = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog builds the dialog that uses it.
        setStyle(STYLE_NORMAL, R.style.CustomRatingDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RatingCommentBinding.bind(inflater.inflate(R.layout.rating_comment, container, false))
        // binding was assigned on the previous line, so !! cannot throw here.
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every close, including after a successful submit and after the
        // missing-data dismiss.
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // Before this block the sheet is forced fully expanded, so the whole form is visible
        // without dragging.
        binding?.run {
            titleView.setOnClickListener { v -> onCancelClick(v) }
            val editText = commentInput
            // The submit click captures the input field so it can read the comment text at click
            // time.
            subtitleView.setOnClickListener { v -> onSubmitClick(this@run, editText, v) }
            subtitleView.setEnabled(false)
            ratingBar.setOnRatingChangeListener { ratingBar, rating ->
                updateSubmitEnabled(this@run, ratingBar, rating)
            }
            val maxLength = resources.getInteger(R.integer.max_comment_length)
            val exceedText = resources.getString(R.string.tv_comment_exceed_length, maxLength)
            editText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val sText = s?.toString()
                    val length = sText?.length ?: 0
                    // For example, with a limit of 200, pasting 205 characters cuts the text to
                    // 200. The setText call runs this watcher again with a length of 200, and the
                    // else branch then updates the count.
                    if (length > maxLength) {
                        ToastUtils.showToastText(context, exceedText)
                        val pureText = sText?.substring(0, maxLength)
                        editText.setText(pureText)
                        // setText resets the selection, so the cursor is moved back to the end of
                        // the cut text.
                        editText.setSelection(pureText?.length ?: 0)
                    } else {
                        // Shows the current length against the limit, for example 12 of 200
                        // characters.
                        countView.text = resources.getString(R.string.tv_comment_input_count_tip, length, maxLength)
                    }
                }

            })
            val bundle = arguments
            // The data is read after the listeners are set up, so the setText below also triggers
            // the watcher and fills in the count.
            evaluateData = bundle?.getParcelable(INIT_DATA_ARG)
            if (null == evaluateData) {
                ToastUtils.showToast(context, R.string.alert_network_exception)
                dismiss()
                // This return leaves onViewCreated, so the fields are not filled in.
                return
            }
            run {
                // A null score shows 0; null content becomes empty text, and the watcher then
                // shows a count of 0.
                ratingBar.rating = evaluateData?.score?.toFloat() ?: 0f
                editText.setText(evaluateData?.content)
            }
        }
    }

}
