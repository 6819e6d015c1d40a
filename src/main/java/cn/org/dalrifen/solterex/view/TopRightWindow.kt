/*
 * Popup menu anchored below a view, 102 dp wide, whose RecyclerView shows the TopRightWindowBean
 * default entries, each with a name and a left icon. Everything is built once in init; callers set
 * a position listener and call showWindow, which toggles the popup. A click on any row reports its
 * position and then closes the popup.
 */
package cn.org.dalrifen.solterex.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.solterex.R
import app.databinding.RecyclerBinding
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.setDrawables
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration

/**
 * Fixed width drop-down menu anchored at the top right, listing the entries from
 * TopRightWindowBean.buildDefaultList.
 */
class TopRightWindow(context: Context) {

  /**
   * Read at click time, so setting it after construction still takes effect; while it is null,
   * rows only close the popup.
   */
  private var onItemClickListener: ((position: Int) -> Unit)? = null

  private var popupWindow: PopupWindow

  private var mViewBinding: RecyclerBinding? = null

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_top_right_three_dot_list, null)
    mViewBinding = DataBindingUtil.bind(view)

    /*-------------------------------- PopupMenu item列表 -------------------------------*/
    val width = getDp(102)

    popupWindow = PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT)
    popupWindow.setBackgroundDrawable(null)
    // Neither outside-touchable nor focusable, so closing is left to an item click, showWindow's
    // toggle or dismissWindow.
    popupWindow.isOutsideTouchable = false
    popupWindow.isFocusable = false

    popupWindow.setOnDismissListener { }

    mViewBinding?.apply {
      rvList?.apply {
        layoutManager = LinearLayoutManager(context)
        val list = TopRightWindowBean.buildDefaultList()
        val adapter = object: BaseListAdapterKT<TopRightWindowBean>(list, R.layout.item_dialog_top_right_three_dot) {
          override fun bindData(holder: BaseListVH, itemViewType: Int, position: Int) {
            val bean = beans[position]
            val tvName = holder.retrieveView<TextView>(R.id.tvName)
            tvName.text=bean.name
            tvName.setDrawables(10, leftDrawable = bean.imageIcon)
          }
        }
        setAdapter(adapter)
        // A 1 dp divider separates the rows, inset by 20 at each end; the 20 is not passed through
        // getDp.
        addItemDecoration(
          MyLinearDividerDecoration.Builder(context)
            .setHeightOrWidth(getDp(1))
            .setPaddingLeftOrTop(20)
            .setPaddingRightOrBottom(20)
            .builder())

        adapter.setItemClickListener(object : BaseListAdapterKT.BaseListItemClickListener {
          override fun onItemClickListener(position: Int) {
            onItemClickListener?.invoke(position)
            dismissWindow() // 每个item点击完关闭弹窗结束
          }

        })
      }
    }

    /*---------------------------------- PopupMenu END ----------------------------------*/
  }

  fun setOnItemClickListener(onItemClickListener: (position: Int) -> Unit) {
    this.onItemClickListener = onItemClickListener
  }

  /**
   * Does nothing when the popup is already closed.
   */
  fun dismissWindow() {
    if (popupWindow.isShowing) {
      popupWindow.dismiss()
    }
  }

  /**
   * Calling this while the popup is open closes it instead of reopening it; otherwise the popup
   * drops below the view with a -12 dp x offset, aligned by END|BOTTOM.
   */
  fun showWindow(view: View) {
    if (popupWindow.isShowing)
      popupWindow.dismiss()
    else
      popupWindow.showAsDropDown(view, getDp(-12), 0, Gravity.END or Gravity.BOTTOM)
  }
}
