/*
 * A bottom sheet that collects a correction to a drug's instructions. It shows the drug fields
 * from a parcelled DrugCorrectionDialogParam. The user picks one correction type from a wrapping
 * list and types a description. The chosen index and the input text together enable the submit
 * button, and every change to either one also bumps the keyboard adjuster's skip count. A
 * successful submit hides the keyboard, builds a tip dialog and dismisses the sheet.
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
import api.ApiClient
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.BottomSheetHelper
import cn.org.dalrifen.solterex.utils.CommonDialogHelper
import cn.org.dalrifen.solterex.utils.KeyboardAdjuster
import cn.org.dalrifen.solterex.utils.KeyboardUtils
import cn.org.dalrifen.solterex.view.BaseBottomSheetFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.FormBinding
import app.gallery.ScreenUtils
import app.device.ApiResponse
import app.presenter.ApiCallback
import app.adapter2.BaseListAdapter

class DrugCorrectionDialog : BaseBottomSheetFragment() {

    /**
     * Called from onDismiss after the base class runs, so it fires whenever the dialog is
     * dismissed, whether by cancel or after a successful submit.
     */
    var dismissListener: DismissListener? = null
    /**
     * Created in onViewCreated, so it is null until then; every call uses ?. for that reason.
     */
    private var animator: KeyboardAdjuster? = null
    private lateinit var binding: FormBinding
    private lateinit var param: DrugCorrectionDialogParam

    // 记录选中的position
    private var selectedIndex: Int? = null
    /**
     * Kept as a field so onDestroyView can remove the same watcher instance it added.
     */
    private var textWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Without the argument set by newInstance, the sheet dismisses itself and returns early,
        // skipping the rest of onCreate.
        param = arguments?.getParcelable(ARG_CORRECTION_PARAM) ?: run {
            dismissAllowingStateLoss()
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormBinding.bind(inflater.inflate(R.layout.form, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image acts as the close control.
        binding.image.setOnClickListener { view -> onCancelClick(view) }
        bindViews()
        setupTypeList()
        setupInputWatcher()

        binding.button.setOnClickListener { view -> onSubmitClick(view) }
        // The sheet height is capped at 85% of the screen; for example, a 2000 px screen gives
        // 1700.
        animator =
            KeyboardAdjuster(
                binding.contentLayout,
                binding.layout,
                (ScreenUtils.getScreenHeight(context) * 0.85).toInt()
            )
        // Starts the counter at 0 and submit off because no choice or text change has happened yet.
        setCountText(0)
        updateSubmitEnabled()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet is expanded each time it becomes visible again.
        BottomSheetHelper.expandBottomSheet(view)
    }

    private fun updateSubmitEnabled() {
        // Both a type and some text are needed. A chosen type with empty text stays disabled,
        // while whitespace-only text such as "   " has length 3 and enables the button.
        binding.button.isEnabled = selectedIndex != null && binding.input.text.toString().isNotEmpty()
    }

    private fun setCountText(count: Int) {
        binding.text6.text = getString(R.string.count, count)
    }

    private fun setupInputWatcher() {
        textWatcher = object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                animator?.incrementSkipCount()
                // A null Editable counts as 0 characters.
                setCountText(s?.length ?: 0)
                updateSubmitEnabled()
            }
        }
        binding.input.addTextChangedListener(textWatcher)

        BottomSheetHelper.bindNoInterceptTouch(binding.input)
    }

    private fun bindViews() {
        binding.text5.text = param.drugName
        binding.text1.text = param.instruction
        val spec = param.spec
        // A null or empty spec shows the unavailable text instead of the formatted spec.
        if (spec?.isNotEmpty() == true) {
            binding.text3.text = getString(R.string.drug_selected_spec, spec)
        } else {
            binding.text3.text = getString(R.string.unavailable)
        }
        // A null or empty remark displays "-".
        binding.text2.text = param.remark?.takeIf { it.isNotEmpty() } ?: "-"
        binding.view2.visibility = View.VISIBLE
    }

    private fun setupTypeList() {
        val layoutManager = FlexboxLayoutManager(context)
        // Items wrap like chips and align to the start of each line.
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.list.layoutManager = layoutManager
        binding.list.adapter = object : BaseListAdapter<DrugCorrectionType>(
            param.typeList,
            R.layout.cell_drug_correction,
            object : BaseListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Tapping the already-selected type does nothing, so a selection can be
                    // changed but never cleared.
                    if (selectedIndex != position) {
                        // 要点击的不是已选中的
                        val prev = selectedIndex
                        selectedIndex = position
                        // Only the old and new rows are rebound so convert recomputes isSelected.
                        // For example, moving from 1 to 3 refreshes rows 1 and 3.
                        prev?.let { binding.list.adapter?.notifyItemChanged(it) }
                        binding.list.adapter?.notifyItemChanged(position)

                        animator?.incrementSkipCount()
                        updateSubmitEnabled()
                    }
                }
            },
        ) {
            override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
                val text = holder.findView<TextView>(R.id.text)
                text.text = param.typeList[position].name
                // True only for the current selection; while nothing is selected, every row is
                // false.
                text.isSelected = selectedIndex?.let { selectedIndex -> position == selectedIndex }
                    ?: false
            }
        }
    }

    override fun onDestroyView() {
        // The watcher and the keyboard listener are detached before super, while binding is still
        // usable.
        binding.input.removeTextChangedListener(textWatcher)
        animator?.unregisterListener()

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSubmitClick(view: View) {
        submitCorrection()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun submitCorrection() {
        // The body combines param fields with the current text and the chosen type's code. The !!
        // relies on the submit button being enabled only when selectedIndex is non-null.
        bindMainThread(
            ApiClient.getInstance().getContentService().submitDrugCorrection(
                DrugInstructionCorrectionBody(
                    param.drugId,
                    param.drugName,
                    param.instruction,
                    param.recordId,
                    binding.input.text.toString(),
                    param.typeList[selectedIndex!!].code,
                    param.remark
                )
            )
        ).subscribe(object : ApiCallback<ApiResponse>(0, this@DrugCorrectionDialog) {
            override fun onSuccess(t: ApiResponse) {
                KeyboardUtils.hideKeyboard(binding.input)
                // The tip dialog is built on the host activity before the sheet dismisses itself.
                CommonDialogHelper.createTwoButtonDialog(
                    activity,
                    null,
                    getString(R.string.exit_page_tip),
                    getString(R.string.got_it),
                    null,
                    getString(R.string.we_resolve_soon),
                    null,
                    null
                )
                dismissAllowingStateLoss()
            }
        })
    }

    interface DismissListener {
        fun onDismiss()
    }

    companion object {
        const val ARG_CORRECTION_PARAM = "correctionParam"

        /**
         * Stores param under ARG_CORRECTION_PARAM, the key that onCreate reads back.
         */
        fun newInstance(param: DrugCorrectionDialogParam): DrugCorrectionDialog {
            return DrugCorrectionDialog().apply {
                arguments = Bundle().apply { putParcelable(ARG_CORRECTION_PARAM, param) }
            }
        }
    }
}
