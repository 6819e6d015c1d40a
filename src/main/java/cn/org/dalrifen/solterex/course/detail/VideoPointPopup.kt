/*
 * Shows a transparent, non-focusable popup card for one video point. bindPoint loads the point's
 * image and title into the card; tapping the image or title dismisses the popup and passes the
 * point's nodeSecond as an Int with its title to onResult, while tapping labelText dismisses it
 * and calls onConfirm.
 */
package cn.org.dalrifen.solterex.course.detail

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.utils.loadImage
import app.databinding.ItemCardBinding

class VideoPointPopup(context: Context, private val callback: ActionCallback) : PopupWindow() {
    private val binding: ItemCardBinding
    /**
     * Null until bindPoint is called; until then a select tap does nothing.
     */
    private var point: VideoPointData? = null

    init {
        val contentView = View.inflate(context, R.layout.item_card, null)
        val binding = ItemCardBinding.bind(contentView)
        this.binding = binding
        val listener = View.OnClickListener { view: View ->
            onSelectClick(
                view
            )
        }
        binding.image.setOnClickListener(listener)
        binding.valueText.setOnClickListener(listener)
        binding.labelText.setOnClickListener { view: View ->
            onCancelClick(
                view
            )
        }

        this.contentView = contentView
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither focusable nor outside-touchable, so a tap outside the card does not dismiss it.
        isFocusable = false
        isOutsideTouchable = false
    }

    private fun onSelectClick(view: View) {
        val point = point
        if (point != null) {
            val second =point.nodeSecond
            // A point without nodeSecond keeps the popup open and reports nothing.
            if (second != null) {
                dismiss()
                callback.onResult(second.toInt(), this.point?.title)
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
        callback.onConfirm()
    }
    fun bindPoint(point:VideoPointData){
        this.point = point
        binding.image.loadImage(
            point.nodeUrl,
            placeDrawable = 2131165351,
            errorDrawable = 2131165349
        )
        binding.valueText.setText(point.title)
    }
}
