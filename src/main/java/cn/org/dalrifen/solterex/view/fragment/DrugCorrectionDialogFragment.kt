/*
 * Shows a bottom-sheet dialog where the user reports a correction to a drug's instructions. It
 * reads its parcelable parameter from the arguments, shows the drug name, the manufacturer text
 * and the current content, and offers a flexbox list of correction types plus a free-text
 * description. Both the selectedIndex setter and the text watcher recompute the commit button, so
 * the button is enabled only when a type is chosen and the description is non-empty. Commit posts
 * the report through ServiceV2; on success it hides the keyboard, creates a confirmation dialog
 * and dismisses the sheet, and every dismissal is passed on to dismissListener.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.DrugDialogCorrectionFragmentBinding
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.kt.ServiceV2
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.BottomSheetDialogFragmentHelper
import cn.org.dalrifen.solterex.utils.CommonDialogHelper
import cn.org.dalrifen.solterex.utils.SoftInputHelper
import cn.org.dalrifen.solterex.utils.SoftInputUtils
import cn.org.dalrifen.solterex.view.BaseBottomDialogFragment
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DrugCorrectionDialogFragment : BaseBottomDialogFragment() {
    /**
     * Assigned in onCreate only when the argument is present, and read later by the info binding,
     * the type list and the submit body.
     */
    private lateinit var param: DrugCorrectionDialogParam
    private lateinit var binding: DrugDialogCorrectionFragmentBinding

    private var textWatcher: TextWatcher? = null
    private var softInputHelper: SoftInputHelper? = null
    /**
     * Null means no correction type is chosen yet; otherwise it is a row position in
     * param.typeList.
     */
    private var selectedIndex: Int? = null
        set(value) {
            // Skipping an unchanged value avoids redundant row refreshes and commit-state updates.
            if (field == value) {
                return
            }
            val old = field
            field = value
            // Rebinding the previous row lets bindData clear its selected state.
            old?.let {
                binding.rvCorrection.adapter?.notifyItemChanged(it)
            }

            // The setter is only called from the item click listener with a row position, so value
            // is non-null here.
            binding.rvCorrection.adapter?.notifyItemChanged(value!!)
            // Same call the text watcher makes after each edit; the commit state is then
            // recomputed because it depends on selectedIndex.
            softInputHelper?.ignoreChange()
            updateCommitState()
        }

    var dismissListener: OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.DrugCorrectionDialog)
        val param: DrugCorrectionDialogParam? =
            arguments?.getParcelable(ARG_CORRECTION_PARAM)
        // Without a parameter the dialog closes at once and param stays unassigned.
        if (param == null) {
            dismissAllowingStateLoss()
            return
        }
        this.param = param
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the dialog fragment attaches the returned root
        // itself.
        binding =
            DrugDialogCorrectionFragmentBinding.bind(inflater.inflate(R.layout.drug_dialog_correction_fragment, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super so the binding is still usable while the watcher is removed and the
        // helper is cleared.
        binding.etCorrectionDes.removeTextChangedListener(textWatcher)
        softInputHelper?.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        BottomSheetDialogFragmentHelper.expandedAndDisableSlide(view)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCorrectionClose.setOnClickListener {
            onCloseClick(
                it
            )
        }
        bindDrugInfo()
        initTypeList()
        initInputWatcher()
        binding.btnCorrectionCommit.setOnClickListener {
            onCommitClick(
                it
            )
        }

        // The helper gets the root, the content and a height limit of 85 percent of the screen,
        // e.g. 1700 px on a 2000 px screen.
        val clRoot = binding.clRoot
        val clContent = binding.clContent
        val height = ScreenUtils.getScreenHeight(context)
        softInputHelper = SoftInputHelper(clRoot, clContent, (height * 0.85).toInt())
        // The watcher only fires on edits, so the counter is initialised to 0 here.
        updateInputNum(0)
    }

    /**
     * 提交纠错信息
     */
    private fun submitCorrection() {
        val service: ServiceV2 = ApiManager.getInstance().ktServiceV2
        // The body maps manufacturer from param.instruction and content from param.remark, while
        // remark carries the user's typed description.
        autoCompose(
            service.drugInstructionCorrection(
                DrugInstructionCorrectionBody(
                    drugId = param.drugId,
                    drugName = param.drugName,
                    manufacturer =  param.instruction,
                    preId =  param.recordId,
                    remark =  binding.etCorrectionDes.text.toString(),
                    type =  param.typeList[selectedIndex!!].code,
                    content =  param.remark
                )))
            .subscribe(object : FlagCallbackWrapper<BaseResult>(0, this@DrugCorrectionDialogFragment) {
                override fun onSuccess(t: BaseResult) {
                    // The keyboard is hidden before the confirmation is created and the sheet is
                    // dismissed.
                    SoftInputUtils.hideSoftInput(binding.etCorrectionDes)

                    CommonDialogHelper.createTwoButtonDialog(
                        activity, null, getString(R.string.drug_correction_feedback_success),
                         getString(R.string.exit1), null, getString(R.string.know), null, null
                    )
                    dismissAllowingStateLoss()
                }
            })
    }

    /**
     * 初始化输入的观察者
     */
    private fun initInputWatcher() {
        textWatcher = object : TextWatcher {
            // Only afterTextChanged does work: it refreshes the character counter and the commit
            // button after every edit, including deletions down to empty.
            override fun afterTextChanged(s: Editable?) {
                softInputHelper?.ignoreChange()
                updateInputNum(s?.length ?: 0)
                updateCommitState()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }
        binding.etCorrectionDes.addTextChangedListener(textWatcher)
        BottomSheetDialogFragmentHelper.enableEditTextScroll(binding.etCorrectionDes)
    }

    /**
     * 绑定药品信息和纠错内容
     */
    private fun bindDrugInfo() {
        binding.tvDrugTitle.text = param.drugName
        binding.tvCompanyName.text = param.instruction
        val menu = param.spec
        // A null or empty spec gives the generic title; otherwise the spec is inserted into the
        // formatted title.
        binding.tvCorrectionMenu.text = if (menu.isNullOrEmpty()) {
            getString(R.string.error_feedback)
        } else {
            getString(R.string.drug_format_instatruction_correction_feedback, menu)
        }
        // A null or empty remark is shown as "-".
        binding.tvCorrectionContent.text = param.remark.let {
            if (it.isNullOrEmpty()) {
                "-"
            } else {
                it
            }
        }
        binding.view2.visibility = View.VISIBLE
    }

    /**
     * 初始化纠错类型列表
     */
    private fun initTypeList() {
        // FLEX_START packs the type chips from the start of each line and wraps them onto new
        // lines.
        val manager = FlexboxLayoutManager(context)
        manager.justifyContent = JustifyContent.FLEX_START
        binding.rvCorrection.layoutManager = manager
        binding.rvCorrection.adapter = object : BaseListAdapterKT<DrugCorrectionType>(
            param.typeList, R.layout.drug_recycler_item_correction_dialog,
            object : BaseListAdapterKT.BaseListItemClickListener {
                override fun onItemClickListener(position: Int) {
                    // Tapping the already selected chip does nothing, so a selection can be
                    // changed but not cleared.
                    if (selectedIndex == position) {
                        return
                    }
                    selectedIndex = position
                }
            }
        ) {
            override fun bindData(holder: BaseListVH, position: Int, viewType: Int) {
                holder.retrieveView<TextView>(R.id.tvCorrectionItem).apply {
                    text = param.typeList[position].name
                    // The selected look follows selectedIndex, and the setter's notifyItemChanged
                    // calls trigger this rebind.
                    isSelected = selectedIndex == position
                }
            }
        }
    }

    /**
     * 选中纠错类型且填写了描述时才可提交
     */
    private fun updateCommitState() {
        // Any character counts, so a description of only spaces still enables the button.
        binding.btnCorrectionCommit.isEnabled =
            selectedIndex != null && binding.etCorrectionDes.text.toString().isNotEmpty()
    }

    /**
     * 更新输入字数的显示
     * @param len 输入的内容的长度
     */
    private fun updateInputNum(len: Int) {
        // len is the Editable length in characters, so the counter shows 0 for an empty field.
        binding.tvInputNum.text = getString(R.string.format_drug_correction_input_num, len)
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    companion object {
        private const val ARG_CORRECTION_PARAM = "correctionParam"

        /**
         * Creating the dialog here is what puts the parameter where onCreate looks for it.
         */
        fun newInstance(param: DrugCorrectionDialogParam) =
            DrugCorrectionDialogFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable(ARG_CORRECTION_PARAM, param)
                }
            }
    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {
        // Dismisses first, then reports the click to the Sensors Data auto-track helper.
        dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onCommitClick(v: View) {
        // Submits the correction, then reports the click to the Sensors Data auto-track helper.
        submitCorrection()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
