/*
 * Shows a list of Focus items as a three-column grid inside a bottom sheet and highlights the
 * entry at currentIndex. Tapping an item passes its position to selectItemCallback and then
 * dismisses the sheet, while tapping the header image only dismisses it. Each time the dialog is
 * shown, the sheet is resized to half the screen height, fully expanded, and made non-hideable.
 */
package cn.org.dalrifen.solterex.home

import app.adapter2.BaseListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.Focus
import cn.org.dalrifen.solterex.utils.ViewUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.RecyclerHeaderBinding2
import app.decoration2.GridSpaceDecoration

class CategoryPickerDialog(
    context: Context,
    list: List<Focus>,
    currentIndex: Int,
    selectItemCallback: (Int) -> Unit
) : BottomSheetDialog(context, R.style.FullScreenTheme) {

    init {
        val binding = RecyclerHeaderBinding2.inflate(LayoutInflater.from(context))

        binding.recyclerViewPerception.layoutManager = GridLayoutManager(context, NUM_COLUMNS)
        binding.recyclerViewPerception.addItemDecoration(
            GridSpaceDecoration(
                9,
                0,
                12,
                context
            )
        )
        // The listener keeps a reference to this dialog so that a click can close it after the
        // callback runs.
        binding.recyclerViewPerception.adapter = CategoryAdapter(
            list,
            currentIndex,
            CategorySelectListener(selectItemCallback, this)
        )

        binding.imageHead.setOnClickListener { dismiss() }

        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        // The sizing steps run in the show listener, so they are applied again on every show.
        setOnShowListener {
            val screenHeight = ViewUtil.getScreenHeight(context)
            // Integer division drops the remainder: a 2341 px screen gives a 1170 px sheet.
            val bottomSheetHeight = screenHeight / HALF_SCREEN_DIVISOR

            val view = binding.root
            // If the root has no layout params yet, new FrameLayout params are created with
            // MATCH_PARENT width. In both cases the height is set to the half-screen value.
            view.layoutParams = (view.layoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, bottomSheetHeight
            )).apply { height = bottomSheetHeight }

            // design_bottom_sheet is the Material container that wraps the content. It gets the
            // same height, and its background is cleared so that only the content's own background
            // shows.
            val sheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
            sheet?.apply {
                layoutParams = layoutParams?.apply { height = bottomSheetHeight }
                setBackgroundResource(android.R.color.transparent)
            }

            // The peek height equals the full sheet height, so the collapsed and expanded states
            // look the same. With hiding turned off, dragging down cannot dismiss the sheet.
            behavior.peekHeight = bottomSheetHeight
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = false
        }
    }

    private class CategoryAdapter(
        private val items: List<Focus>,
        private val currentIndex: Int,
        listener: BaseListAdapter.OnItemClickListener
    ) : BaseListAdapter<Focus>(items, R.layout.item_category_list2, listener) {

        /**
         * isSelected is assigned on every bind, so a recycled holder loses a stale highlight and
         * the item layout can style the current entry.
         */
        override fun convert(holder: BaseListAdapter<Focus>.BaseViewHolder, layoutResId: Int, position: Int) {
            val textView = holder.getView(R.id.tv) as TextView
            textView.text = items[position].name
            textView.isSelected = position == currentIndex
        }
    }

    /** 选中回调：通知外部后关闭弹窗。 */
    private class CategorySelectListener(
        private val callback: (Int) -> Unit,
        private val dialog: CategoryPickerDialog
    ) : BaseListAdapter.OnItemClickListener {
        /**
         * The callback runs before dismiss, so the caller receives the position while the dialog
         * is still showing.
         */
        override fun onItemClick(position: Int) {
            callback(position)
            dialog.dismiss()
        }
    }

    companion object {
        private const val NUM_COLUMNS = 3
        private const val HALF_SCREEN_DIVISOR = 2
    }
}
