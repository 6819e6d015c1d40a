/*
 * Bottom sheet listing share channels in horizontal rows. Parameters arrive as a Parcelable in the
 * fragment arguments. In onViewCreated, shareList and customShareList are merged, and the special
 * channel ids are moved into a second row, which is shown only when non-empty. Each tap passes the
 * dialog and the tapped bean to the onShareClick callback given to newInstance. Showing and
 * dismissing are wrapped so that exceptions are logged instead of thrown.
 */
package share

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.adapter2.BaseListAdapter.OnItemClickListener
import ext.dpToPxInt
import ext.getString4
import app.color.setVisibleOrGone
import app.decoration2.LinearDividerDecoration
import app.route.IntentExtras
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams
import cn.org.dalrifen.solterex.databinding.FragDlgShareBinding
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.loadImage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShareBottomDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragDlgShareBinding
    /**
     * Holds the parsed arguments once onViewCreated has read them; it stays null if the arguments
     * lack valid params.
     */
    private var shareParams: ShareBottomDialogParams? = null

    //分享icon点击回调
    private var onShareClick: ((ShareBottomDialog, ShareIconBean) -> Unit)? = null

    /**
     * Use newInstance rather than the constructor, since it alone sets the callback and the
     * arguments.
     */
    companion object {
        /**
         * @param shareParams 分享传递的参数
         * @param onShareClick 分享按钮点击回调
         */
        @JvmStatic
        fun newInstance(
            shareParams: ShareBottomDialogParams,
            onShareClick: ((ShareBottomDialog, ShareIconBean) -> Unit)? = null
        ): ShareBottomDialog {
            val shareBottomDialog = ShareBottomDialog()
            // The callback is kept in a field, while the parameters go into the arguments bundle.
            shareBottomDialog.onShareClick = onShareClick
            shareBottomDialog.arguments =
                with(IntentExtras) { Bundle().putParcelableToBundle(shareParams) }
            return shareBottomDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment attaches the returned root itself.
        binding = FragDlgShareBinding.bind(
            inflater.inflate(
                R.layout.frag_dlg_share,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getParcelable<Parcelable>("params") as? ShareBottomDialogParams)?.let {
            // Everything below is skipped when the params are missing or of another type, which
            // leaves only the cancel button wired.
            shareParams = it

            // Falls back to the generic share title when none is given.
            binding.tvTitle.text = it.shareTitle ?: getString4(R.string.common_share_to)
            val allShareIcons = mutableListOf<ShareIconBean>()
            val specialShareIcons = mutableListOf<ShareIconBean>()
            // Standard channels come first, then custom ones, and the order within each list is
            // kept.
            it.shareList?.let { shareList -> allShareIcons.addAll(shareList) }
            it.customShareList?.let { customShareList -> allShareIcons.addAll(customShareList) }
            // 截取并移除特殊渠道icon
            extractSpecialIcons(allShareIcons, specialShareIcons)
            // Runs after extraction, so the main row no longer contains the special ids.
            setupShareRecycler(binding.shareList, allShareIcons)
            showOtherIcons(specialShareIcons)
        }
        // Cancel goes through the overridden dismissAllowingStateLoss so that an exception on dismissal is logged rather
        // than thrown.
        binding.tvCancel.setOnClickListener { this.dismissAllowingStateLoss() }
    }

    //特殊渠道icon添加到其他分组下
    private fun showOtherIcons(specialShareIcons: MutableList<ShareIconBean>) {
        // With no special icons, the divider and second row keep their layout state.
        if (specialShareIcons.isEmpty()) return
        binding.vLine.setVisibleOrGone(true)
        binding.rvOther.setVisibleOrGone(true)
        setupShareRecycler(binding.rvOther, specialShareIcons)
    }

    /**
     * Moves matching beans from allShareIcons into specialShareIcons in place. The index advances
     * only when nothing is removed, because removeAt shifts the next item into the current slot.
     * Example: ids [7, 5, 8] give special [7, 8] and all [5], with the relative order kept. The
     * first five ids match the branches in ShareHelper.dispatchShareType for 7, 8, 9, 17 and 18,
     * and 103 falls into its above-100 custom branch.
     */
    private fun extractSpecialIcons(
        allShareIcons: MutableList<ShareIconBean>,
        specialShareIcons: MutableList<ShareIconBean>
    ) {
        if (allShareIcons.isEmpty()) return
        var index = 0
        while (index < allShareIcons.size) {
            val id = allShareIcons[index].id
            if (id == 7 ||
                id == 8 ||
                id == 9 ||
                id == 17 ||
                id == 18 ||
                id == 103
            ) {
                specialShareIcons.add(allShareIcons.removeAt(index))
            } else {
                index++
            }
        }
    }

    /**
     * The listener and the adapter get the same list, so a clicked position indexes the bean that
     * was drawn there. Each call adds one divider decoration, and it is called once per recycler.
     */
    private fun setupShareRecycler(recycler: RecyclerView, shareIconBeans: List<ShareIconBean>) {
        // 设置列表
        val itemClickListener = ShareItemClickListener(this, shareIconBeans)
        val shareIconAdapter = ShareIconAdapter(shareIconBeans, this, itemClickListener)
        val layoutManager = LinearLayoutManager(recycler.context, RecyclerView.HORIZONTAL, false)
        recycler.layoutManager = layoutManager
        recycler.addItemDecoration(
            LinearDividerDecoration.Builder(recycler.context).setColorRes(
                R.color.white
            ).setDividerSize(20.dpToPxInt())
                .build()
        )
        recycler.adapter = shareIconAdapter
    }

    private class ShareItemClickListener(
        private val dialog: ShareBottomDialog,
        private val shareIcons: List<ShareIconBean>,
    ) : OnItemClickListener {
        override fun onItemClick(position: Int) {
            // Does nothing if no callback was supplied.
            dialog.onShareClick?.invoke(dialog, shareIcons[position])
        }
    }

    private class ShareIconAdapter(
        private val shareIcons: List<ShareIconBean>,
        private val dialog: ShareBottomDialog,
        listener: OnItemClickListener,
    ) : BaseListAdapter<ShareIconBean>(
        beans = shareIcons,
        resourceId = R.layout.share_icon_item,
        listener = listener
    ) {
        override fun convert(
            holder: BaseViewHolder,
            viewType: Int,
            position: Int
        ) {
            // Binds the bean at this position from the list shared with the click listener.
            val shareIconBean = shareIcons[position]
            val text = holder.getView<View>(R.id.text) as TextView
            val icon = holder.getView<View>(R.id.icon) as ImageView
            val subscript = holder.getView<View>(R.id.subscript) as ImageView
            text.text = shareIconBean.title
            // Valid ids use bundled drawables; other beans load their icon from the bean's icon
            // value.
            if (ShareIconBean.isValidIconId(shareIconBean.id)) {
                val packageName = shareIconBean.packageName
                // Exceptions from the install check or the resource lookup are swallowed, which
                // leaves the icon unset.
                runCatching {
                    icon.setImageResource(
                        if (packageName.isNullOrEmpty() ||
                            SystemUtils.isAppInstalled(dialog.context, packageName)
                        ) shareIconBean.iconRes
                        else shareIconBean.unableIconRes
                    )
                }
            } else {
                icon.loadImage(shareIconBean.icon)
            }
            val canShowSubscript = shareIconBean.canShowSubscript
            // Hidden when not allowed, so a recycled holder never keeps an earlier badge.
            subscript.setVisibleOrGone(canShowSubscript)
            if (canShowSubscript) {
                subscript.setImageResource(shareIconBean.subscript)
            }
        }
    }


    /**
     * Showing can throw, for example when state has already been saved; it is logged instead of
     * crashing. The same applies to showNow and dismissAllowingStateLoss below.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            LogUtils.logException(e)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            super.showNow(manager, tag)
        } catch (e: Exception) {
            LogUtils.logException(e)
        }
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            LogUtils.logException(e)
        }
    }
}
