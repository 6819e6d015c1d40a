/*
 * Shows a picker of local media folders, each row giving the folder name, its image count and an
 * arrow icon that marks the selected folder. bindFolder refills the folders list in place and
 * refreshes the adapter. A row tap records selectedIndex, redraws every row and passes the
 * folder's position, name and images to OnFolderItemClickListener, while setSelectedIndex moves
 * the mark without a tap. ItemDivider draws inset dividers between visible rows.
 */
package cn.org.dalrifen.solterex.view.customview.popupwindows

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalMediaFolder
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils

/**
 * <pre>
 *     desc: 选择相册的弹出框
 * </pre>
 */
class PhotoFolderPopupWindow(private val context: Context, private val listener: OnFolderItemClickListener) : PopupWindow() {
    private lateinit var folderAdapter: BaseListAdapterKT<LocalMediaFolder>
    private var folderRecyclerView: RecyclerView? = null
    private var touchModal = false
    private var selectedIndex = 0
    private val folders: MutableList<LocalMediaFolder> = ArrayList()
    private var appContext: Context? = context
    private var contentView: View? = null

    init {
        contentView = View.inflate(context, R.layout.pop_photo_folder, null)
        setContentView(contentView)
        width = ScreenUtils.getScreenWidth(context)
        // For a 2000 px screen at density 3: (2000 - 384) * 0.8 = 1292.8, truncated to 1292 px.
        height = ((ScreenUtils.getScreenHeight(context) - ScreenUtils.dip2px(context, 128f)) * 0.8).toInt()
        isFocusable = false
        // Touches outside the window dismiss it, and tapping v_bg inside the layout does too.
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
        initView()
    }

    fun bindFolder(folders: List<LocalMediaFolder>) {
        this.folders.clear()
        // The list is cleared and refilled rather than replaced because the click lambda reads
        // this same instance by position.
        this.folders.addAll(folders)
        folderRecyclerView?.adapter?.notifyDataSetChanged()
    }

    fun initView() {
        folderRecyclerView = contentView?.findViewById(R.id.rv_folders)
        val layoutParams = folderRecyclerView?.layoutParams
        folderRecyclerView?.addItemDecoration(ItemDivider())
        folderRecyclerView?.layoutManager = LinearLayoutManager(context)
        folderAdapter = object : BaseListAdapterKT<LocalMediaFolder>(folders, R.layout.item_photo_folder, { position: Int ->
            selectedIndex = position
            val folder = folders[position]
            // Every row is rebound because both the old and the new selected rows change their
            // arrow icon.
            folderRecyclerView?.adapter?.notifyDataSetChanged()
            listener.onItemClick(position, folder.name, folder.images)
        }) {
            override fun bindData(vh: BaseListVH, viewType: Int, position: Int) {
                val folder = beans[position]
                vh.setText(R.id.tv_folder_name, folder.name)
                vh.setText(R.id.tv_photo_num, String.format(context.getString(R.string.format_photo_folder_photo_num), folder.imageNum))
                vh.setImageResource(R.id.iv_arrow, if (selectedIndex == position) R.drawable.item_photo_folder_selected_icon else R.drawable.common_arrow_right_icon)
            }
        }
        folderRecyclerView?.adapter = folderAdapter
        contentView?.findViewById<View>(R.id.v_bg)?.setOnClickListener {
            dismiss()
        }
    }

    fun setSelectedIndex(i: Int) {
        selectedIndex = i
        // folderAdapter is lateinit, but init always assigns it through initView, so this works
        // right after construction.
        folderAdapter.notifyDataSetChanged()
    }

    /**
     * Compat for [PopupWindow.setTouchModal], invoked by reflection.
     *
     * @param window PopupWindow.
     * @param modal  Refer to [PopupWindow.setTouchModal].
     */
    private fun setTouchModalCompat(window: PopupWindow?, modal: Boolean) {
        if (window == null) {
            return
        }
        try {
            // A missing method or blocked access lands in the catch, which only prints the stack
            // trace.
            val method = PopupWindow::class.java.getDeclaredMethod("setTouchModal", Boolean::class.java)
            method.isAccessible = true
            method.invoke(window, modal)
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    interface OnFolderItemClickListener {
        fun onItemClick(position: Int, folderName: String?, images: List<LocalFile>)
    }

    /**
     * RecyclerView Item divider
     */
    inner class ItemDivider : RecyclerView.ItemDecoration() {
        // default divider
        private var divider: Drawable? = null

        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            // Space is reserved only below each item, taken from the drawable's intrinsic width,
            // and is 0 when there is no drawable.
            outRect[0, 0, 0] = if (divider != null) divider!!.intrinsicWidth else 0
        }

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView) {
            // get start and end position
            val start = ScreenUtils.dip2px(parent.context, 16f)
            // On a 1080 px wide list at density 3, dividers span from 48 to 1032 px.
            val end = parent.width - start

            // get child count
            val childCount = parent.childCount - 1

            // loop draw
            for (i in 0 until childCount) {
                // The loop stops one short of childCount, so 5 visible rows get 4 dividers, under
                // rows 0 to 3.
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Each divider starts at the child's bottom plus its bottom margin and is as tall
                // as the drawable's intrinsic height.
                val top = child.bottom + params.bottomMargin
                // calculate bottom
                val bottom = top + if (divider != null) divider!!.intrinsicHeight else 0
                // draw divider
                divider?.setBounds(start, top, end, bottom)
                divider?.draw(canvas)
            }
        }

        /**
         * This runs at construction; a null appContext leaves divider null, so offsets are 0 and
         * nothing is drawn.
         */
        init {
            // initialize
            divider = if (appContext != null) ContextCompat.getDrawable(appContext!!, R.drawable.item_divider) else null
        }
    }
}
