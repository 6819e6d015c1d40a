/*
 * Shows a popup with the nicknames of live-room members in a vertical list with dividers. The
 * caller owns the member list. The adapter is given that same MutableList instance, so after
 * adding or removing members the caller must call notifyChange to refresh the rows.
 */
package cn.org.dalrifen.solterex.agora

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.AgoraPopupLivingMemberBinding
import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration

class AgoraLivingMemberPopupWindow(context: Context, list: MutableList<AgoraLivingMember>) : PopupWindow() {

    private var binding = AgoraPopupLivingMemberBinding.bind(
        View.inflate(
            context,
            R.layout.agora_popup_living_member, null
        )
    )
    private var recyclerView: RecyclerView? = binding.recyclerView

    init {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = object : BaseListAdapterKT<AgoraLivingMember>(
            list,
            R.layout.agora_recycler_item_living_memeber_popup
        ) {
            override fun bindData(
                holder: BaseListVH,
                viewType: Int,
                position: Int
            ) {
                val nickNameTv = holder.retrieveView<TextView>(R.id.tvMemberItem)
                // Reads the constructor's list, the same instance handed to the adapter, so the
                // rows show whatever the caller last put in it.
                nickNameTv.text = list[position].nickName
            }
        }
        recyclerView?.addItemDecoration(
            MyLinearDividerDecoration.Builder(context)
                .setHeightOrWidth(UIUtil.dip2px(1))
                .setColor(R.color.class_divider)
                .builder()
        )
        contentView = binding.root
        width = context.resources.getDimensionPixelOffset(R.dimen.agora_living_member_popup_width)
        height = context.resources.getDimensionPixelOffset(R.dimen.agora_living_member_popup_height)
        setBackgroundDrawable(context.resources.getDrawable(R.drawable.agora_shape_living_member_popup))
        // Focusable lets the popup take key events such as back. Together with outside-touchable
        // and the background set above, a tap outside the popup closes it.
        isFocusable = true
        isOutsideTouchable = true
    }

    fun notifyChange() {
        // Rebinds every row. It is needed after the caller changes the list, because nothing else
        // tells the adapter about the change.
        recyclerView?.adapter?.notifyDataSetChanged()
    }
}
