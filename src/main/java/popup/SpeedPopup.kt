package popup

import app.adapter2.BaseListAdapter
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.solterex.R
import app.databinding.RecyclerPairBinding2
import app.gallery.ScreenUtils

class SpeedPopup(val context: Context) : PopupWindow() {

  companion object {
    /**
     * The displayed order is fastest first; the default index, size − 1, is 1.0×.
     */
    val SPEED_OPTIONS = listOf(2f, 1.5f, 1.2f, 1.0f)
  }

  private val speedAdapter: BaseListAdapter<Float>
  var selectedIndex = SPEED_OPTIONS.size - 1
  private var showing = false
  var callback: ((Float) -> Unit)? = null

  init {
    val binding = RecyclerPairBinding2.bind(
      View.inflate(context, R.layout.recycler_pair_2, null)
    )
    binding.secondRecycler.layoutManager = LinearLayoutManager(context)
    speedAdapter = object : BaseListAdapter<Float>(
      SPEED_OPTIONS, R.layout.typeface,
      SpeedClickListener(binding, this)
    ) {
      override fun convert(holder: BaseViewHolder, position: Int, virtualPosition: Int) {
        // Example: 1.5f is shown as "1.5X".
        holder.setText(R.id.text, SPEED_OPTIONS[position].toString() + "X")
        holder.setViewSelected(R.id.text, position == selectedIndex)
      }
    }
    binding.secondRecycler.setAdapter(speedAdapter)

    contentView = binding.root
    width = ViewGroup.LayoutParams.WRAP_CONTENT
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    isOutsideTouchable = true
    setBackgroundDrawable(
      ColorDrawable(
        context.resources.getColor(R.color.blackE5)
      )
    )
  }

  fun resetSelection() {
    selectedIndex = SPEED_OPTIONS.size - 1
    speedAdapter.notifyDataSetChanged()
  }

  // Every second call only flips the flag back instead of showing
  fun show(view: View) {
    // The flag is cleared when a selection dismisses the popup. A tap outside leaves it set, so
    // the next call only resets the flag, and the one after shows the popup again.
    if (showing) {
      showing = false
      return
    }
    showing = true
    val anchorLocation = IntArray(2).also {
      view.getLocationOnScreen(it)
    }
    val width = view.width + ScreenUtils.dpToPx(context, 8f)
    showAtLocation(
      view,
      Gravity.NO_GRAVITY,
      anchorLocation[0] - ScreenUtils.dpToPx(context, 4f),
      anchorLocation[1] - view.height * 4
    )
    update(
      width,
      WindowManager.LayoutParams.WRAP_CONTENT
    )
  }

  private class SpeedClickListener(
    private val binding: RecyclerPairBinding2,
    private val popup: SpeedPopup
  ) : BaseListAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
      // Both the old and the new row are refreshed explicitly, because the popup is dismissed
      // right after the callback.
      binding.secondRecycler.adapter?.notifyItemChanged(popup.selectedIndex)
      popup.selectedIndex = position
      binding.secondRecycler.adapter?.notifyItemChanged(position)
      popup.callback?.invoke(SPEED_OPTIONS[position])
      popup.showing = false
      popup.dismiss()
    }
  }
}
