/*
 * Builds a small popup list from TopRightWindowBean.buildDefaultList and anchors it below a view,
 * toward the view's end. The init block inflates the list layout, creates a 102 dp wide
 * PopupWindow that is not focusable and ignores outside touches, and fills the RecyclerView with
 * TopRightAdapter. Tapping an item sends its position to the listener from setOnItemClickListener
 * and closes the popup; toggle opens or closes it.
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
import app.databinding.ListContentBinding
import app.decoration2.LinearDividerDecoration
import app.adapter2.BaseListAdapter
import ext.dpToPxInt
import app.color.setCompoundDrawables

class TopRightPopupWindow(context: Context) {
    private val popupWindow: PopupWindow

    init {
        // 创建弹窗布局
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.list_content, null)
        // The binding is nullable here; if it is null, the list is never set up.
        val binding = DataBindingUtil.bind<ListContentBinding>(view)
        popupWindow = PopupWindow(view, dpToPxInt(102), ViewGroup.LayoutParams.WRAP_CONTENT)

        popupWindow.setBackgroundDrawable(null) // 设置透明背景
        popupWindow.setOutsideTouchable(false) // 设置外部不可点击

        // Without focus or outside touches, back presses and taps outside do not close it; toggle,
        // dismissPopup or an item tap does.
        popupWindow.setFocusable(false)

        popupWindow.setOnDismissListener { this.onDismiss() }

        binding?.rvList?.apply {
            layoutManager = LinearLayoutManager(context)
            val list = TopRightWindowBean.buildDefaultList()
            val adapter = TopRightAdapter(list)
            this.adapter = adapter
            addItemDecoration(
                LinearDividerDecoration.Builder(context)
                    .setDividerSize(dpToPxInt(1))
                    .setPaddingStart(20)
                    .setPaddingEnd(20)
                    .build()
            )
            adapter.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // The listener runs before the popup closes, and it is null until
                    // setOnItemClickListener is called.
                    onItemClickListener?.invoke(position)
                    dismissPopup()
                }
            })
        }
    }

    private fun onDismiss() {}

    fun dismissPopup() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * Declared after init, so this null initializer runs after the init block. init only captures
     * the field inside the click handler, so a listener set later is still seen.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    // 设置每个列表项的点击回调接口
    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun toggle(view: View) {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        } else {
            // Shifted 12 dp toward the start; Gravity.END aligns the popup's end edge with the
            // anchor's end edge.
            popupWindow.showAsDropDown(view, dpToPxInt(-12), 0, Gravity.BOTTOM or Gravity.END)
        }
    }

    private class TopRightAdapter(data: ArrayList<TopRightWindowBean>) :
        BaseListAdapter<TopRightWindowBean>(
            data,
            R.layout.top_right_itemview
        ) {

        override fun convert(
            holder: BaseViewHolder,
            itemViewType: Int, position: Int
        ) {

            // Each row shows the bean's name, with its icon set as a compound drawable.
            val bean = getData()[position]

            val tv = holder.getView<TextView>(R.id.title_text)
            tv.text = bean.name
            tv.setCompoundDrawables(10, bean.imageIcon)
        }
    }
}
