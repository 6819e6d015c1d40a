/*
 * Shows a bottom-sheet dialog in which the user picks one admire option from a three-column grid
 * and sends it to the server. onViewCreated reads the dialog data from the fragment arguments,
 * fills the header, selects the starting option and builds the grid adapter. selectItem keeps the
 * single chosen position in selectedIndex, rebinds only the affected cells and updates the cost,
 * balance, shortage notice and button. admire posts the chosen option and, on success, closes the
 * dialog and posts the request body as an event.
 */
package cn.org.dalrifen.solterex.ugc.admire

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.detail.admire.AdmireBody
import cn.org.dalrifen.solterex.databinding.ArticleDialogAdmireBinding
import cn.org.dalrifen.solterex.engine.DSUrl
import cn.org.dalrifen.solterex.engine.view.IBasicView
import cn.org.dalrifen.solterex.expansion.setGone
import cn.org.dalrifen.solterex.expansion.setVisibility
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.route.RouteParam
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.TextViewHelper
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.view.BaseBottomSheetDialogFragment
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView
import cn.org.dalrifen.solterex.view.itemdecoration.MyGridOffestDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdmireDialog : BaseBottomSheetDialogFragment<ArticleDialogAdmireBinding>() {

    /**
     * Set only in onViewCreated once the arguments yield valid data; reading it earlier, or after
     * a failed read, throws because it is lateinit.
     */
    private lateinit var param: AdmireDialogData

    /**
     * Grid position of the chosen option; -1 means nothing is chosen yet, so the first selectItem
     * call has no previous cell to refresh.
     */
    private var selectedIndex: Int = -1

    override fun getLayoutId() = R.layout.article_dialog_admire

    companion object {
        /**
         * Passes the data through the arguments bundle rather than a constructor, so Android
         * restores it when the fragment is recreated.
         */
        fun newInstance(ad: AdmireDialogData): AdmireDialog {
            return AdmireDialog().also {
                it.arguments = Bundle().apply {
                    with(RouteParam) { putObj(ad) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        (arguments?.getParcelable<Parcelable>("params") as? AdmireDialogData)?.let {
            param = it
        } ?: apply {
            ToastHelper.show(context, R.string.lack_of_necessary_parameters)
            dismissAllowingStateLoss()
            return
        }
        // pointsCost is used as the starting grid index. The adapter does not exist yet, so the
        // notify calls do nothing, but the adapter built below reads selectedIndex when it first
        // binds, so this cell still shows as selected.
        selectItem(param.pointsCost)
        ImageLoaderUtil.getInstance().loadCircleImage(param.title,
            binding.civAvatar, R.drawable.icon_default_avatar, R.dimen.user_head_size)
        binding.tvAuthorName.text = param.subtitle
        binding.tvAdmire.setOnClickListener {
            admire()
        }
        binding.tvAdmireNotice.setOnClickListener {
            BaseH5Activity.startAct(context, getString(R.string.admire_notice), DSUrl.admireNoticeUrl)
        }
        binding.rvAdmire.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = object : BaseListAdapterKT<AdmireItemDatta>(
                param.items,
                R.layout.article_recycler_item_admire,
                {
                    // A tap on a cell passes its position to selectItem.
                    selectItem(it)
                }
            ) {
                override fun bindData(holder: BaseListVH, type: Int, position: Int) {
                    val item = beans[position]
                    // Example: with selectedIndex 2, only the third cell gets the red stroke, the
                    // selected text state and its label, if it has one.
                    val selected = selectedIndex == position
                    val rtvBg = holder.retrieveView<RoundTextView>(R.id.rtvBg)
                    val tvYimi = holder.retrieveView<TextView>(R.id.tvYimi)
                    tvYimi.text = StringUtil.getStringFormat(R.string.yimi_value, item.value)
                    tvYimi.isSelected = selected
                    with(TextViewHelper) { tvYimi.setDrawables(0, item.iconRes) }
                    val color = if (selected) R.color.c_d93639 else R.color.c_f5f5f5
                    rtvBg.setStrokeColor(context.resources.getColor(color))
                    val rtvDes = holder.retrieveView<RoundTextView>(R.id.rtvDes)
                    if (selected && !item.label.isNullOrEmpty()) {
                        rtvDes.setVisibility()
                        rtvDes.text = item.label
                    } else {
                        rtvDes.setGone()
                    }
                }
            }
            addItemDecoration(MyGridOffestDecoration(10, context))
        }
    }

    private fun selectItem(index: Int) {
        // Tapping the cell that is already selected changes nothing.
        if (selectedIndex == index) return
        val oldSelectedIndex = selectedIndex
        selectedIndex = index
        // Only the old and new cells are rebound, not the whole grid.
        if (oldSelectedIndex != -1) {
            binding.rvAdmire.adapter?.notifyItemChanged(oldSelectedIndex)
        }
        binding.rvAdmire.adapter?.notifyItemChanged(selectedIndex)
        val selectedItem = this.param.items[index]
        // An item without a description text costs points; one with text is free
        val isPaid = selectedItem.label.isNullOrEmpty()
        binding.tvYimi.text = (if (isPaid) selectedItem.value else 0).toString()
        binding.tvTotalYimi.text = this.param.pendingCount.toString()
        // Example: pendingCount 5 and a paid item costing 10 show the shortage notice and disable
        // the button; a free item never does.
        val admirePointNotEnough = isPaid && param.pendingCount < selectedItem.value
        binding.tvYimiIll.setIsShow(admirePointNotEnough)
        binding.tvAdmire.run {
            isEnabled = !admirePointNotEnough
            setText(if (isPaid) R.string.admire else R.string.free_admire)
        }
    }

    private fun admire() {
        // A free option shows a cost of 0 but still sends its own value here.
        val body = AdmireBody(param.dialogId, param.items[selectedIndex].value)
        ApiManager.getInstance().ktServiceV2.admire(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: FlagCallbackWrapper<BaseResult>(9, (context as? IBasicView)){
                override fun onSuccess(t: BaseResult) {
                    // The toast and dismissal run only while the fragment is still attached, but
                    // the event is posted either way.
                    if (this@AdmireDialog.isAdded) {
                        ToastHelper.show(context, R.string.admire_success)
                        this@AdmireDialog.dismissAllowingStateLoss()
                    }
                    EventUitl.post(body)
                }
            })
    }
}
