/*
 * A bottom-sheet dialog that lets a user rate a course with stars and text and then posts the
 * rating. newInstance puts a CourseEvaluateData into the arguments. onViewCreated reads it back
 * into data, pre-fills the form, and dismisses itself if the data is missing. Confirm writes the
 * rating and trimmed text into that same object, submits it, and on success passes the server's
 * copy to evaluateSuccess before dismissing. onDismiss then calls dismiss whichever way the dialog
 * closed.
 */
package cn.org.dalrifen.solterex.course.detail.evaluate

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.CourseEvaluateDialogBinding
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.BaseBottomDialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CourseEvaluateDialog : BaseBottomDialogFragment() {

    companion object {
        private const val KEY_INIT_DATA = "initData"

        /**
         * A null argument is still stored, and it makes the dialog show a toast and close itself
         * once its view is created.
         */
        fun newInstance(data: CourseEvaluateData? = null): CourseEvaluateDialog {
            return CourseEvaluateDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_INIT_DATA, data)
                }
            }
        }
    }

    /**
     * Called from onDismiss on every route: cancel, success, or the missing-data check.
     */
    var dismiss: (() -> Unit)? = null
    /**
     * Receives the response body from the server, not the locally edited object.
     */
    var evaluateSuccess: ((result: CourseEvaluateData) -> Unit)? = null
    private var binding: CourseEvaluateDialogBinding? = null
    /**
     * Filled in onViewCreated from the arguments; confirm changes this instance in place before
     * sending it.
     */
    private var data: CourseEvaluateData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, because the style is applied when onCreateDialog builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CourseEvaluateDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only a BottomSheetDialog exposes a behavior; any other dialog is returned unchanged.
        if (dialog is BottomSheetDialog) {
            dialog.apply {
                behavior.isDraggable = false //禁止通过拖动其他区域隐藏弹窗
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.course_evaluate_dialog, container, false)
        binding = CourseEvaluateDialogBinding.bind(view)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog.also { dialog ->
            if (dialog is BottomSheetDialog) {
                dialog.apply {
                    // Opens fully expanded, because dragging is disabled and the sheet could not
                    // be pulled open later.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        binding?.apply {
            tvCourseEvaluteDialogCancel.setOnClickListener { view ->
                dismissAllowingStateLoss()
            }

            val evaluateContent = etCourseEvaluateContent
            tvCourseEvaluteDialogConfirm.setOnClickListener { view ->
                val evaluateData = this@CourseEvaluateDialog.data
                if (evaluateData == null) {
                    ToastHelper.show(context, R.string.lack_of_necessary_parameters)
                    return@setOnClickListener
                }

                evaluateData.apply {
                    // toInt drops any fraction, so a rating of 3.5 would be sent as 3.
                    score = mrbPopupEvaluateRating.rating.toInt()
                    content = evaluateContent.text.toString().trim()
                }

                this@CourseEvaluateDialog.autoCompose(ApiManager.getInstance()
                        .service
                        .courseEvaluate(evaluateData))
                        .subscribe(object : FlagCallbackWrapper<Result<CourseEvaluateData>>(9, this@CourseEvaluateDialog) {
                            override fun onError(msg: String, code: Int) {
                                super.onError(msg, code)
                                UserUtils.checkAccountMute(code, msg)
                            }

                            override fun onSuccess(result: Result<CourseEvaluateData>) {
                                ToastHelper.show(context, R.string.thanks_your_evaluate)
                                // Dismissing only after a success leaves the form open after an
                                // error, so the user can retry.
                                evaluateSuccess?.invoke(result.body)
                                dismissAllowingStateLoss()
                            }
                        })

            }
            //初次进入为禁用状态，当有星级后才可点击
            tvCourseEvaluteDialogConfirm.isEnabled = false
            // Setting the rating back to 0 disables confirm again.
            mrbPopupEvaluateRating.setOnRatingChangeListener { ratingBar, rating ->
                tvCourseEvaluteDialogConfirm.isEnabled = rating > 0
            }
            val maxLen = resources.getInteger(R.integer.course_evaluate_max_content_length)
            val lenTip = resources.getString(R.string.format_course_evaluate_max_len_toast, maxLen)
            evaluateContent.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // If the text exceeds maxLen, it is cut to the first maxLen characters. setText
                // runs this watcher again, and that second pass, now at exactly maxLen, updates
                // the counter. For example, with maxLen 200, pasting up to 205 characters shows a
                // toast and then a count of 200 of 200. The cursor is moved to the end of the cut
                // text.
                override fun afterTextChanged(s: Editable?) {
                    val inputContent = s?.toString()
                    val contentLen = inputContent?.length ?: 0
                    if (contentLen > maxLen) {
                        ToastHelper.show(context, lenTip)
                        val cutContent = inputContent?.substring(0, maxLen)
                        evaluateContent.setText(cutContent)
                        evaluateContent.setSelection(cutContent?.length ?: 0)
                    } else {
                        tvEvaluateNum.text = resources.getString(R.string.format_evaluate_num, contentLen, maxLen)
                    }
                }
            })
            // Read after the listeners are attached, so the pre-filled text passes through the
            // length watcher and updates the counter.
            val initData = arguments?.getParcelable<CourseEvaluateData>(KEY_INIT_DATA)
            data = initData
            // also returns initData, so run executes only when the arguments held no data.
            initData?.also { evaluateData ->
                mrbPopupEvaluateRating.rating = evaluateData.score.toFloat()
                etCourseEvaluateContent.setText(evaluateData.content)
            } ?: run {
                ToastHelper.show(context, R.string.lack_of_necessary_parameters)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Invoked after super so the dialog has already handled its own dismissal.
        dismiss?.let { it() }
    }

}
