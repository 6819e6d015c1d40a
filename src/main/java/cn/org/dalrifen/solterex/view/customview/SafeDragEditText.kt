/*
 * An EditText that catches IndexOutOfBoundsException thrown while handling a drag event. It then
 * pulls the selection back within the text's range and reports the event as handled.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import androidx.appcompat.widget.AppCompatEditText
import ranges.clampInt

/**
 * 修复多选拖拽文本时，某些场景的崩溃问题
 */
class SafeDragEditText(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
// 始终使用 editTextStyle 作为默认样式属性
) : AppCompatEditText(context, attrs, androidx.appcompat.R.attr.editTextStyle) {

    fun clampSelection() {
        // With null text nothing changes. When both ends match, they are set as a single cursor
        // position rather than a range.
        val length = text?.length ?: return
        val startOffset = selectionStart.clampInt(0, length)
        val endOffset = selectionEnd.clampInt(0, length)
        if (startOffset == endOffset) {
            setSelection(startOffset)
        } else {
            setSelection(startOffset, endOffset)
        }
    }

    override fun onDragEvent(event: DragEvent?): Boolean {
        return try {
            super.onDragEvent(event)
        } catch (e: IndexOutOfBoundsException) {
            // The selection is clamped after the failed drag so the text is not left holding
            // offsets past its end.
            clampSelection()
            true
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)
}
