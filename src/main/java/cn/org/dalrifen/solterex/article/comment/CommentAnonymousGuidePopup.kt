/*
 * A non-focusable popup as wide as its parent that shows the inflated guide layout. It closes when
 * that layout is tapped or, because isOutsideTouchable is set, when a touch lands outside it.
 */
package cn.org.dalrifen.solterex.article.comment

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R

class CommentAnonymousGuidePopup(context: Context): PopupWindow() {
    init {
        val contentView = View.inflate(context, R.layout.popup_comment_anonymous_guide, null)
        contentView.setOnClickListener {
            dismiss()
        }
        setContentView(contentView)
        setBackgroundDrawable(ColorDrawable(0x00))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isOutsideTouchable = true
    }
}
