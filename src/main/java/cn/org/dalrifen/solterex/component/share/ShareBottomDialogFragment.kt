/*
 * Bottom-sheet dialog that shows share icons in one or two horizontal rows. newInstance stores the
 * parameters in the arguments bundle and keeps the click callback on the instance. onViewCreated
 * reads the parameters back, merges the channel and custom lists, and moves action icons into a
 * second row. Both rows are bound by setupShareRecycler, and a tap in either row passes the
 * fragment and the tapped bean to itemClickCallback.
 */
package cn.org.dalrifen.solterex.component.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.FragDlgShareBinding
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.route.RouteParam
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SystemUtil
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShareBottomDialogFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            params: ShareBottomDialogParams,
            itemClickCallback: ((fragment: ShareBottomDialogFragment, item: ShareIconBean) -> Unit)? = null
        ): ShareBottomDialogFragment {
            val fragment = ShareBottomDialogFragment()
            // The callback lives only on this instance and is not in the arguments, so a fragment
            // that the system recreates has no callback until one is set again.
            fragment.itemClickCallback = itemClickCallback
            // Stores params through RouteParam's bundle extension; onViewCreated reads them back
            // through the same scope with getObj.
            fragment.arguments = with(RouteParam) { Bundle().putObj(params) }
            return fragment
        }
    }

    // 数据
    var itemClickCallback: ((fragment: ShareBottomDialogFragment, item: ShareIconBean) -> Unit)? =
        null
    private var params: ShareBottomDialogParams? = null

    // 各种 View
    private lateinit var binding: FragDlgShareBinding

    /** 拆分需要另一行展示的分享图标 */
    private fun splitSpecialIcons(
        list: MutableList<ShareIconBean>,
        mutableListOf: MutableList<ShareIconBean>
    ) {
        if (list.isNullOrEmpty()) {
            return
        }
        // The index advances only when nothing is removed, because removeAt shifts the next
        // element into slot i. For example, ids [3,7,8,5] move 7 and then 8 to the second list and
        // leave [3,5], keeping the original order in both lists.
        var i = 0
        while (i < list.size) {
            val id = list[i].id
            // These are the non-channel action ids that ShareIconClick dispatches (text size, UGC
            // edit and delete, play setting, small play), plus 103, which falls in its custom
            // range above 100.
            if (id == 7 || id == 8 || id == 9 || id == 17 || id == 18 || id == 103) {
                mutableListOf.add(list.removeAt(i))
            } else {
                i++
            }
        }
    }

    private fun setupShareRecycler(view: RecyclerView, list: MutableList<ShareIconBean>) {
        val itemClickListener = object : BaseListAdapterKT.BaseListItemClickListener {
            override fun onItemClickListener(dataPosition: Int) {
                // Indexes the same list the adapter was built with, so the callback receives the
                // bean shown at that position.
                itemClickCallback?.invoke(this@ShareBottomDialogFragment, list[dataPosition])
            }
        }
        view.layoutManager =
            LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // A transparent 20dp divider works only as a gap between icons.
        view.addItemDecoration(
            MyLinearDividerDecoration.Builder(view.context)
                .setColor(R.color.transparent)
                .setHeightOrWidth(getDp(20))
                .builder()
        )
        view.adapter = object :
            BaseListAdapterKT<ShareIconBean>(list, R.layout.frag_dlg_share_item, itemClickListener) {

            override fun bindData(
                holder: BaseListVH,
                position: Int,
                dataPosition: Int
            ) {
                val dataBean = list[dataPosition]
                val tvShareTitle =
                    holder.retrieveView<TextView>(R.id.tvShareTitle)
                val ivShareIcon =
                    holder.retrieveView<ImageView>(R.id.ivShareIcon)
                val ivShareSubscript =
                    holder.retrieveView<ImageView>(R.id.ivShareSubscript)

                tvShareTitle.text = dataBean.title
                // Built-in icon ids use bundled drawables. Any other id is loaded from the bean's
                // icon value through the load extension.
                if (ShareIconBean.isValidIconId(dataBean.id)) {
                    val pkgName = dataBean.packageName
                    // Shows the disabled icon when the target app is not installed
                    runCatching {
                        // A null or empty package name skips the install check, so the normal icon
                        // is used; any exception in this block is swallowed and the icon view is
                        // left unset.
                        val unAble = !pkgName.isNullOrEmpty() && false == SystemUtil.isPkgInstalled(
                            this@ShareBottomDialogFragment.context,
                            pkgName
                        )
                        ivShareIcon.setImageResource(if (unAble) dataBean.unableIconRes else dataBean.iconRes)
                    }
                } else {
                    ivShareIcon.load(dataBean.icon)
                }
                // Hides the subscript when canShowSubscript is false, and sets its image only when
                // it is shown.
                dataBean.canShowSubscript.also {
                    ivShareSubscript.setIsShow(it)
                    if (it) {
                        ivShareSubscript.setImageResource(dataBean.subscript)
                    }
                }
            }
        }
    }

    private fun showOtherShareList(list: MutableList<ShareIconBean>) {
        // The divider and the second row are made visible only when at least one icon was split
        // off; otherwise they are left as the layout defines them.
        if (list.isNullOrEmpty()) {
            return
        }
        binding.vLine.setIsShow(true)
        binding.rvOther.setIsShow(true)
        setupShareRecycler(binding.rvOther, list)
    }

    // ------------ region ---- 生命周期 ---------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it is called here and not in
        // onViewCreated.
        setStyle(STYLE_NORMAL, R.style.GuideAdGuideDetailShare)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragDlgShareBinding.bind(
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
        // region ---- 加载数据 ---------------------------------------------------------------------------------------
        params = arguments?.let { with(RouteParam) { it.getObj<ShareBottomDialogParams>() } }
        params?.apply {
            // A null shareTitle falls back to the default share-to string.
            binding.tvTitle.text = shareTitle ?: getStr(R.string.share_to_des)

            val list = mutableListOf<ShareIconBean>()
            val other = mutableListOf<ShareIconBean>()
            // Channel entries come first and custom entries after, which sets their order in the
            // first row.
            shareList?.run {
                list.addAll(this)
            }
            customShareList?.run {
                list.addAll(this)
            }

            splitSpecialIcons(list, other)

            // 分享到 列表
            setupShareRecycler(binding.shareList, list)

            showOtherShareList(other)

        }
        // region ---- 加载数据 ---------------------------------------------------------------------------------------
        binding.tvCancel.setOnClickListener(this::onCancelClick)

    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // show, showNow and dismissAllowingStateLoss log and swallow any Exception, such as the
        // IllegalStateException raised after state has been saved, so a failed call simply leaves
        // no dialog change.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            super.showNow(manager, tag)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}
