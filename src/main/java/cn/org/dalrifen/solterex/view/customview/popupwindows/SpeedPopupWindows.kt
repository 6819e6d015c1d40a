/*
 * Shows a popup list of the playback speeds in speedList, highlights the chosen row and passes the
 * picked value to selectListener before closing itself. The init block builds an adapter whose
 * bindData reads selectIndex, and its click listener updates selectIndex, redraws the affected
 * rows and dismisses. showByAttachedView places the window around an anchor view. skipNextShow,
 * shared by that method and the click listener, decides whether a call opens the window or is
 * swallowed.
 */
package cn.org.dalrifen.solterex.view.customview.popupwindows

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.PopwindowSpeedPlayBinding
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils

class SpeedPopupWindows(val context: Context) : PopupWindow() {
    private lateinit var adapter: BaseListAdapterKT<Float>

    init {
        val binding: PopwindowSpeedPlayBinding =
            PopwindowSpeedPlayBinding.bind(View.inflate(context, R.layout.popwindow_speed_play, null))

        binding.rvSpeed.layoutManager = LinearLayoutManager(context)
        var recyclerItemListener = object : BaseListAdapterKT.BaseListItemClickListener {
            override fun onItemClickListener(position: Int) {
                // Both the previously selected row and the new row are redrawn so the highlight is
                // correct when the window is shown again.
                binding.rvSpeed.adapter?.notifyItemChanged(selectIndex)
                selectIndex = position
                binding.rvSpeed.adapter?.notifyItemChanged(position)
                // Cleared because a pick closes the window without a tap on the anchor, so the
                // next showByAttachedView call must open it.
                skipNextShow = false
                selectListener?.invoke(speedList[position])
                dismiss()
            }
        }
        // Each row shows the speed's Float text followed by X, so 2f reads 2.0X, and only the row
        // at selectIndex is marked selected.
        adapter = object : BaseListAdapterKT<Float>(speedList, R.layout.item_speed_play, recyclerItemListener) {
            override fun bindData(holder: BaseListVH, position: Int, itemType: Int) {
                holder.setText(R.id.textview, speedList[position].toString() + "X")
                holder.setViewSelected(
                    R.id.textview,
                    position == selectIndex
                )
            }
        }
        binding.rvSpeed.adapter = adapter
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(context.getResources().getColor(R.color.black)))
    }

    /**
     * Starts at the last entry, 1f, which resetSpeedIndex also restores.
     */
    var selectIndex = speedList.size - 1
        set(value) {
            field = value
        }

    var selectListener: ((speed: Float) -> Unit)? = null

    public fun resetSpeedIndex() {
        selectIndex = speedList.size - 1
        adapter.notifyDataSetChanged()
    }

    // Toggles on each call so that a second tap on the anchor view does not reopen the window
    private var skipNextShow = false
    public fun showByAttachedView(view: View) {
        if (skipNextShow) {
            skipNextShow = false
            return
        }
        skipNextShow = true
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val popWidth: Int
        // The window is 8 dp wider than the anchor and starts 4 dp to its left, so it overhangs 4
        // dp on each side. Its top sits four anchor heights above the anchor's top.
        popWidth = view.width + ScreenUtils.dip2px(context, 8f)
        showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            location[0] - ScreenUtils.dip2px(context, 4f),
            location[1] - view.height * 4
        )
        // Resizes the window after it is shown to popWidth, while its height still wraps the list.
        update(popWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        val speedList: List<Float> = listOf(2f, 1.5f, 1.2f, 1f)
    }
}
