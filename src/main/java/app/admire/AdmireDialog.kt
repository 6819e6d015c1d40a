/*
 * A dialog fragment that reads AdmireDialogData from its arguments, shows its items in a
 * three-column grid and lets the user pick one. It then sends the picked item's value to the
 * content service. The shared state is selectedIndex: selectItem updates it, refreshes the summary
 * texts and the submit button, and asks the adapter to redraw the old and new cells, whose convert
 * reads the same field. Callers should create it through newInstance so the bundle holds the data;
 * otherwise onViewCreated shows an error toast and dismisses. On success, SubmitCallback shows a
 * toast, dismisses the dialog and posts the request body to the event bus.
 */
package app.admire

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.BaseListAdapter
import app.presenter.ActivityView
import app.color.setGone
import app.color.setVisible
import app.color.setVisibleOrGone
import app.config.UrlConfig
import app.decoration2.GridSpaceDecoration
import app.device.ApiResponse
import image.ImageLoader
import api.ApiClient
import app.presenter.ApiCallback
import app.route.IntentExtras
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.detail.admire.AdmireBody
import cn.org.dalrifen.solterex.databinding.ArticleDialogAdmireBinding
import cn.org.dalrifen.solterex.ugc.admire.AdmireDialogData
import cn.org.dalrifen.solterex.ugc.admire.AdmireItemDatta
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.TextViewHelper
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.BaseBindingFragment2
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdmireDialog : BaseBindingFragment2<ArticleDialogAdmireBinding>() {
    private lateinit var dialogData: AdmireDialogData
    /**
     * -1 means nothing is selected yet; selectItem then skips redrawing a previous cell.
     */
    private var selectedIndex = -1

    override fun getLayoutResId(): Int {
        return R.layout.article_dialog_admire
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ReasonInputDialog)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.ivClose.setOnClickListener { this.onDismissClick(it) }

        // This is null both when there are no arguments and when the bundle lacks the parcelable.
        val dialogData =
            arguments?.let { with(IntentExtras) { it.getParcelableFromBundle<AdmireDialogData>() } }
        if (dialogData == null) {
            ToastUtils.showToast(context, R.string.load_data_error_tips)
            dismissAllowingStateLoss()
            // Returning before the lateinit field is assigned keeps any later code from reading it
            // uninitialized.
            return
        }

        this.dialogData = dialogData
        // pointsCost is used as an index into items, not as an amount; it must be a valid position
        // or items[index] in selectItem throws.
        selectItem(dialogData.pointsCost)

        ImageLoader.getInstance()
            .load(dialogData.title, mBinding.civAvatar, R.drawable.ic_logo, R.dimen.dp_60)
        mBinding.tvAuthorName.text = dialogData.subtitle
        mBinding.tvAdmire.setOnClickListener { this.onSubmitClick(it) }
        mBinding.tvAdmireNotice.setOnClickListener { this.onRuleClick(it) }

        val recyclerView = mBinding.rvAdmire
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.adapter = object : BaseListAdapter<AdmireItemDatta>(
            dialogData.items,
            R.layout.admire_cell,
            { i: Int -> onItemSelected(i) }
        ) {
            override fun convert(
                holder: BaseViewHolder,
                dataType: Int,
                position: Int
            ) {
                val itemData = getData()[position]
                // After notifyItemChanged, a rebound cell compares its position with the current
                // selectedIndex to get its new look.
                val isSelected = (selectedIndex == position)

                val labelTextView = holder.getView<RoundTextView>(R.id.labelText1)
                val itemText1 =
                    holder.getView<TextView>(R.id.itemText1)
                itemText1.text =
                    AppTextUtils.getFormattedString(R.string.admire_cell_title, itemData.value)
                itemText1.isSelected = isSelected
                with(TextViewHelper) { itemText1.setDrawables(0, itemData.iconRes, 0, 0) }
                // The label border is deepBlue3 when selected and deepOrange2 otherwise.
                labelTextView.setStrokeColor(
                    recyclerView.context.resources.getColor(
                        if (isSelected) R.color.deepBlue3 else R.color.deepOrange2
                    )
                )

                val labelTextView2 = holder.getView<RoundTextView>(R.id.labelText2)
                // The secondary label appears only on the selected cell, and only when that item
                // has a non-empty label.
                if (isSelected && !itemData.label.isNullOrEmpty()) {
                    setVisible(labelTextView2)
                    labelTextView2.text = itemData.label
                } else {
                    setGone(labelTextView2)
                }
            }
        }
        recyclerView.addItemDecoration(GridSpaceDecoration(10, recyclerView.context))
    }

    fun selectItem(index: Int) {
        val oldIndex = selectedIndex
        // Tapping the already-selected cell returns here, leaving the views as they are.
        if (oldIndex == index) return

        selectedIndex = index

        val adapter = mBinding.rvAdmire.adapter
        if (oldIndex != -1 && adapter != null) adapter.notifyItemChanged(oldIndex)
        // The new position is always redrawn, but the old one only when a selection existed
        // before.
        if (adapter != null) adapter.notifyItemChanged(index)

        val selectedItem = dialogData.items[index]
        val hasLabel = !selectedItem.label.isNullOrEmpty()
        // A labelled item shows a zero count and is never checked against pendingCount
        val count = if (hasLabel) 0 else selectedItem.value

        mBinding.tvYimi.text = count.toString()
        mBinding.tvTotalYimi.text = dialogData.pendingCount.toString()

        // For example, pendingCount 5 and item value 10 with no label gives true: the warning
        // shows and submit is disabled. A labelled item never counts as low.
        val isPendingLow = dialogData.pendingCount < selectedItem.value && !hasLabel
        setVisibleOrGone(mBinding.tvYimiIll, isPendingLow)

        mBinding.tvAdmire.isEnabled = !isPendingLow
        // A labelled item shows the OK text instead of the submit text.
        mBinding.tvAdmire.setText(if ((hasLabel)) R.string.dialog_ok else R.string.submit)
    }

    private fun onItemSelected(index: Int) {
        selectItem(index)
    }

    @SensorsDataInstrumented
    fun onDismissClick(v: View?) {
        dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    fun onSubmitClick(v: View?) {
        submitAdmire()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    fun onRuleClick(v: View?) {
        BaseH5Activity.openWithDefaults(
            getContext(),
            getString(R.string.admire_rule_activity_title),
            UrlConfig.appreciationNoticeUrl
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun submitAdmire() {
        // Sends the value of whichever item selectItem last recorded.
        val admireBody = AdmireBody(dialogData.dialogId, dialogData.items[selectedIndex].value)
        ApiClient.getInstance().getContentService()
            .giveReward(admireBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SubmitCallback(admireBody, getContext()))
    }

    internal inner class SubmitCallback(private val body: AdmireBody?, context: Context?) :
        ApiCallback<ApiResponse>(9, context as? ActivityView) {
        override fun onSuccess(response: ApiResponse) {
            ToastUtils.showToast(getContext(), R.string.admire_submit_tips)
            dismissAllowingStateLoss()
            // Other event-bus subscribers receive the same body that was sent to the server.
            body?.let { EventBusHelper.post(it) }
        }
    }

    companion object {
        fun newInstance(dialogData: AdmireDialogData): AdmireDialog {
            val dialog = AdmireDialog()
            val bundle = Bundle()
            // Stores the data under IntentExtras' key, which onViewCreated reads back with the
            // matching getter.
            with(IntentExtras) { bundle.putParcelableToBundle(dialogData) }
            dialog.setArguments(bundle)
            return dialog
        }
    }
}
