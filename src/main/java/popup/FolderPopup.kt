/*
 * Shows local media folders in a vertical list inside a popup as wide as the screen and about
 * four-fifths of the height left after 128dp. Construction inflates the layout, sizes the window
 * and calls initViews, which builds the adapter over the shared folders list. setFolders refills
 * that list, and setSelectedIndex or a row tap moves the check mark by changing selectedIndex and
 * redrawing. A row tap also reports the folder's index, name and images to the
 * FolderSelectListener, while the cancel view only dismisses.
 */
package popup

import app.adapter2.BaseListAdapter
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
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalMediaFolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.gallery.ScreenUtils

class FolderPopup(
  private val context: Context,
  private val listenerFolder: FolderSelectListener
) : PopupWindow() {

  private val folders = mutableListOf<LocalMediaFolder>()
  private lateinit var folderAdapter: BaseListAdapter<LocalMediaFolder>

  private var recyclerView: RecyclerView? = null
  private var popupContext: Context? = context
  private var popupView: View? = null
  private var selectedIndex = 0

  private var enabled = false

  init {
    popupView = View.inflate(context, R.layout.folder_popup, null)
    this.contentView = popupView
    width = ScreenUtils.getScreenWidth(context)
    // Example: a 2000 px screen where 128dp equals 384 px gives (2000 - 384) * 0.8 = 1292.8,
    // truncated to 1292.
    height = ((ScreenUtils.getScreenHeight(context) -
        ScreenUtils.dpToPx(context, 128f)) * 0.8).toInt()
    isFocusable = false
    // Outside touches can close the popup, and the colour resource fills the popup background.
    isOutsideTouchable = true
    setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.colorA5000000)))
    initViews()
  }

  private inner class DividerDecoration : RecyclerView.ItemDecoration() {
    /**
     * Null only when popupContext is null, in which case no space is reserved and nothing is
     * drawn.
     */
    private var divider: Drawable? = popupContext?.let {
      ContextCompat.getDrawable(it, R.drawable.divider)
    }

    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
      outRect.set(0, 0, 0, divider?.intrinsicWidth ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView) {
      val dp16 = ScreenUtils.dpToPx(parent.context, 16f)
      val left = dp16
      val right = parent.width - dp16
      // Stops one short of the last child, so no divider is drawn under the bottom visible row;
      // each line is inset 16dp on both sides.
      for (i in 0 until parent.childCount - 1) {
        val child = parent.getChildAt(i)
        val params = child.layoutParams as RecyclerView.LayoutParams
        val top = child.bottom + params.bottomMargin
        val bottom = top + (divider?.intrinsicHeight ?: 0)

        divider?.setBounds(left, top, right, bottom)
        divider?.draw(canvas)
      }
    }
  }

  // Calls the hidden PopupWindow.setTouchModal through reflection
  private fun applyTouchModal(
    popupWindow: PopupWindow?,
    touchModal: Boolean
  ) {
    if (popupWindow == null)
      return

    try {
      val setTouchModal = PopupWindow::class.java.getDeclaredMethod(
        "setTouchModal",
        Boolean::class.javaPrimitiveType
      )
      setTouchModal.setAccessible(true)
      setTouchModal.invoke(popupWindow, touchModal)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * The list is changed in place rather than replaced, because the adapter was given this list
   * object when initViews created it.
   */
  fun setFolders(folders: List<LocalMediaFolder>) {
    this.folders.clear()
    this.folders.addAll(folders)
    recyclerView?.adapter?.notifyDataSetChanged()
  }

  fun initViews() {
    recyclerView = popupView?.findViewById(R.id.folder_list)
    recyclerView?.getLayoutParams()
    recyclerView?.addItemDecoration(DividerDecoration())
    recyclerView?.setLayoutManager(LinearLayoutManager(context))
    folderAdapter = object : BaseListAdapter<LocalMediaFolder>(
      folders,
      R.layout.folder,
      { position: Int -> onFolderSelected(position) }) {
      override fun convert(
        holder: BaseListAdapter<LocalMediaFolder>.BaseViewHolder,
        adapterPosition: Int,
        position: Int
      ) {
        // Both the row data and the check icon use the third convert argument, so the selected
        // icon goes to the row whose index equals selectedIndex.
        val folder = data[position]
        holder.setText(R.id.name, folder.name)
        holder.setText(
          R.id.count,
          String.format(this@FolderPopup.context.getString(cn.org.dalrifen.solterex.R.string.photos),
            folder.imageNum)
        )
        holder.setImageResource(
          R.id.check,
          if (selectedIndex == position) cn.org.dalrifen.solterex.R.drawable.select_1
          else cn.org.dalrifen.solterex.R.drawable.select_0
        )
      }
    }
    recyclerView?.setAdapter(folderAdapter)

    popupView?.findViewById<View?>(R.id.cancel)?.setOnClickListener(View.OnClickListener {
      dismiss()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    })
  }

  /**
   * Relies on folderAdapter having been set by initViews, which the constructor calls.
   */
  fun setSelectedIndex(selectedIndex: Int) {
    this.selectedIndex = selectedIndex
    folderAdapter.notifyDataSetChanged()
  }

  private fun onFolderSelected(position: Int) {
    // selectedIndex is updated before the redraw so the check icon moves to the tapped row before
    // the listener runs.
    selectedIndex = position
    val folder = folders[position]
    recyclerView?.adapter?.notifyDataSetChanged()
    listenerFolder.onFolderPicked(position, folder.name, folder.images)
  }

  interface FolderSelectListener {
    fun onFolderPicked(index: Int, name: String?, images: List<LocalFile>)
  }
}
